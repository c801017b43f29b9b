package com.raldevik.statistics.interfaces;

import com.raldevik.measurement.types.request.IBatchLinkMeasurementRequest;
import com.raldevik.measurement.types.request.IBatchMeasurementRequest;
import com.raldevik.measurement.types.request.ILinkMeasurementRequest;
import com.raldevik.measurement.types.request.IMeasurementRequest;
import com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeriesSet;
import com.raldevik.measurement.types.set.IMeasurementSeriesSet;
import com.raldevik.protocol.MessageException;
import com.raldevik.protocol.TransportException;
import com.raldevik.statistics.interfaces.manager.SOAManager;
import com.raldevik.util.soa.utils.DataClassMessage;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.InterfaceProxy;
import com.raldevik.util.soa.utils.ProxyBase;
import com.raldevik.util.soa.utils.SOAPFaultException;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.wsclient.WSEndpoint;

/**
 * Client proxy for IStatistician. Each operation sends its argument as an element named after the
 * operation plus "Request", in the interfaces namespace, with a matching SOAP action. It then
 * reads the reply as the interface the method returns.
 */
public class Statistician extends ProxyBase implements IStatistician, InterfaceProxy
{
  private Deserializer deserializer;

  public Statistician(String endpoint)
  throws TransportException
  {
    // A null class array gets the same shared SOAManager impl as an empty one.
    this(endpoint,
         null);
  }

  public Statistician(String endpoint, Class[] managersToAdd)
  throws TransportException
  {
    super(endpoint);
    // Impls are cached by the set of classes, so proxies built with the same managersToAdd, in any
    // order, share one set of type mappings.
    SOAManager manager = new SOAManager(managersToAdd);
    deserializer = manager.getDeserializer();
  }

  public Statistician(WSEndpoint wsEndpoint)
  {
    this(wsEndpoint,
         null);
  }

  public Statistician(WSEndpoint wsEndpoint, Class[] managersToAdd)
  {
    super(wsEndpoint);
    SOAManager manager = new SOAManager(managersToAdd);
    deserializer = manager.getDeserializer();
  }

  public Statistician(Pipeline pipeline)
  {
    this(pipeline,
         null);
  }

  public Statistician(Pipeline pipeline, Class[] managersToAdd)
  {
    super(pipeline);
    SOAManager manager = new SOAManager(managersToAdd);
    deserializer = manager.getDeserializer();
  }

  /**
   * Computes statistics over a number of measurements.
   * @param req Users specification of what statistics are requested and their parameters; must not be null
   * @return Mathematically computed statistics over a number of measurements; may not be null
   */
  public IMeasurementSeriesSet getStatistics(IMeasurementRequest req)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException
  {
    // The namespace, element name, operation name and action must match what the service expects.
    // The namespace must also equal getInterfaceProxyNamespace.
    DataClassMessage data = sendAndGetPayload(req,
                                              "http://schemas.raldevik.com/statistics/interfaces",
                                              "getStatisticsRequest",
                                              "getStatistics",
                                              false,
                                              "http://soa.raldevik.com/getStatistics");
    // The class passed and the cast must name the same interface; a mismatch is not caught at
    // compile time.
    return (IMeasurementSeriesSet)data.getDataClassContent(IMeasurementSeriesSet.class, false);
  }

  /**
   * Computes statistics over a number of measurements for a batch of measurement requests.
   * @param batchReq User specification for multiple requests for statistics; must not be null
   * @return Set of composite statistics for each request in the same order as the request; may not be null but individual statistics or array elements may be null.
   */
  public IBatchMeasurementSeriesSet getStatisticsBatch(IBatchMeasurementRequest batchReq)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException
  {
    // The batch and link operations follow the same pattern as getStatistics. Only the four names
    // and the reply type change.
    DataClassMessage data = sendAndGetPayload(batchReq,
                                              "http://schemas.raldevik.com/statistics/interfaces",
                                              "getStatisticsBatchRequest",
                                              "getStatisticsBatch",
                                              false,
                                              "http://soa.raldevik.com/getStatisticsBatch");
    return (IBatchMeasurementSeriesSet)data.getDataClassContent(IBatchMeasurementSeriesSet.class, false);
  }

  /**
   * Computes statistics over a number of measurements.
   * @param req Users specification of what statistics are requested and their parameters; must not be null
   * @return Mathematically computed statistics over a number of measurements with detailed statistics information in CompositeMeasurementSeries elements; may not be null
   */
  public ICompositeMeasurementSeriesSet getCompositeStatistics(IMeasurementRequest req)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException
  {
    // Sends the same request type as getStatistics. Only the element name, operation name and
    // action tell the service to return composite series.
    DataClassMessage data = sendAndGetPayload(req,
                                              "http://schemas.raldevik.com/statistics/interfaces",
                                              "getCompositeStatisticsRequest",
                                              "getCompositeStatistics",
                                              false,
                                              "http://soa.raldevik.com/getCompositeStatistics");
    return (ICompositeMeasurementSeriesSet)data.getDataClassContent(ICompositeMeasurementSeriesSet.class, false);
  }

  /**
   * Computes statistics over a number of measurements for a link.
   * @param netReq The specification of the link and what statistical information is desired; must not be null
   * @return Statistical information for both sides of the link in a single MeasurementSeriesSet; may not be null
   */
  public IMeasurementSeriesSet getLinkStatistics(ILinkMeasurementRequest netReq)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException
  {
    DataClassMessage data = sendAndGetPayload(netReq,
                                              "http://schemas.raldevik.com/statistics/interfaces",
                                              "getLinkStatisticsRequest",
                                              "getLinkStatistics",
                                              false,
                                              "http://soa.raldevik.com/getLinkStatistics");
    return (IMeasurementSeriesSet)data.getDataClassContent(IMeasurementSeriesSet.class, false);
  }

  /**
   * Computes statistics over a number of measurements for a batch of link measurement requests.
   * @param netBatchReq Specification of the links and what statistical information is desired; must not be null
   * @return Set of statistical information for both sides of each link in a single MeasurementSeriesSet; may not be null but individual statistics or array elements may be null.
   */
  public IBatchMeasurementSeriesSet getLinkStatisticsBatch(IBatchLinkMeasurementRequest netBatchReq)
    throws DeserializationException,
           MessageException,
           SerializationException,
           SOAPFaultException
  {
    DataClassMessage data = sendAndGetPayload(netBatchReq,
                                              "http://schemas.raldevik.com/statistics/interfaces",
                                              "getLinkStatisticsBatchRequest",
                                              "getLinkStatisticsBatch",
                                              false,
                                              "http://soa.raldevik.com/getLinkStatisticsBatch");
    return (IBatchMeasurementSeriesSet)data.getDataClassContent(IBatchMeasurementSeriesSet.class, false);
  }

  /**
   * Set once in the constructor from the SOAManager built with managersToAdd, so it reflects any
   * imported managers given there.
   */
  public Deserializer getDeserializer()
  {
    return deserializer;
  }

  /**
   * Static so it can be read without a proxy instance. It repeats the namespace literal used in
   * every send call, and all of them must change together.
   */
  public static String getInterfaceProxyNamespace()
  {
    return "http://schemas.raldevik.com/statistics/interfaces";
  }
}
