package com.raldevik.statistics.interfaces;

import com.raldevik.measurement.types.request.IBatchLinkMeasurementRequest;
import com.raldevik.measurement.types.request.IBatchMeasurementRequest;
import com.raldevik.measurement.types.request.ILinkMeasurementRequest;
import com.raldevik.measurement.types.request.IMeasurementRequest;
import com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeriesSet;
import com.raldevik.measurement.types.set.IMeasurementSeriesSet;
import com.raldevik.protocol.MessageException;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.SOAPFaultException;
import com.raldevik.util.soa.utils.SerializationException;

/**
 * Contract of the remote statistics service; Statistician in this package implements it as a
 * client proxy. Every operation declares the same four checked exceptions, so callers handle
 * failures in writing the request, in the message exchange, in reading the reply, and SOAP faults
 * alike. The batch operations return results in request order, and their entries may be null, so
 * each element must be checked before use. getStatistics and getCompositeStatistics take the same
 * request type and differ only in the detail of the returned series. The link operations return
 * both sides of a link in one set.
 */
public interface IStatistician
{
  /**
   * Computes statistics over a number of measurements.
   * @param req Users specification of what statistics are requested and their parameters; must not be null
   * @return Mathematically computed statistics over a number of measurements; may not be null
   */
  public IMeasurementSeriesSet getStatistics(IMeasurementRequest req)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException;

  /**
   * Computes statistics over a number of measurements for a batch of measurement requests.
   * @param batchReq User specification for multiple requests for statistics; must not be null
   * @return Set of composite statistics for each request in the same order as the request; may not be null but individual statistics or array elements may be null.
   */
  public IBatchMeasurementSeriesSet getStatisticsBatch(IBatchMeasurementRequest batchReq)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException;

  /**
   * Computes statistics over a number of measurements.
   * @param req Users specification of what statistics are requested and their parameters; must not be null
   * @return Mathematically computed statistics over a number of measurements with detailed statistics information in CompositeMeasurementSeries elements; may not be null
   */
  public ICompositeMeasurementSeriesSet getCompositeStatistics(IMeasurementRequest req)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException;

  /**
   * Computes statistics over a number of measurements for a link.
   * @param netReq The specification of the link and what statistical information is desired; must not be null
   * @return Statistical information for both sides of the link in a single MeasurementSeriesSet; may not be null
   */
  public IMeasurementSeriesSet getLinkStatistics(ILinkMeasurementRequest netReq)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException;

  /**
   * Computes statistics over a number of measurements for a batch of link measurement requests.
   * @param netBatchReq Specification of the links and what statistical information is desired; must not be null
   * @return Set of statistical information for both sides of each link in a single MeasurementSeriesSet; may not be null but individual statistics or array elements may be null.
   */
  public IBatchMeasurementSeriesSet getLinkStatisticsBatch(IBatchLinkMeasurementRequest netBatchReq)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException;
}
