package com.raldevik.stubs;

import com.raldevik.measurement.types.request.IBatchLinkMeasurementRequest;
import com.raldevik.measurement.types.request.IBatchMeasurementRequest;
import com.raldevik.measurement.types.request.ILinkMeasurementRequest;
import com.raldevik.measurement.types.request.IMeasurementRequest;
import com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeriesSet;
import com.raldevik.measurement.types.set.IMeasurementSeriesSet;

/**
 * STAND-IN for the service's statistics: computes the replies of the Statistician operations from
 * the measurements held by a MeasurementStore.
 */
public class Statistics
{
    private final MeasurementStore store;

    public Statistics(MeasurementStore store)
    {
        this.store = store;
    }

    public IMeasurementSeriesSet getStatistics(IMeasurementRequest request)
    {
        throw new IllegalArgumentException("getStatistics is not served yet");
    }

    public ICompositeMeasurementSeriesSet getCompositeStatistics(IMeasurementRequest request)
    {
        throw new IllegalArgumentException("getCompositeStatistics is not served yet");
    }

    public IBatchMeasurementSeriesSet getStatisticsBatch(IBatchMeasurementRequest batch)
    {
        throw new IllegalArgumentException("getStatisticsBatch is not served yet");
    }

    public IMeasurementSeriesSet getLinkStatistics(ILinkMeasurementRequest request)
    {
        throw new IllegalArgumentException("getLinkStatistics is not served yet");
    }

    public IBatchMeasurementSeriesSet getLinkStatisticsBatch(IBatchLinkMeasurementRequest batch)
    {
        throw new IllegalArgumentException("getLinkStatisticsBatch is not served yet");
    }
}
