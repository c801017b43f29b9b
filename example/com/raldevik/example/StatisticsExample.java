/*
 * Builds four measurements from one deserializer, wraps them in a measurement set and sends them
 * through the sink, then builds a sliding-window request naming both router sources and prints the
 * series set the Statistician returns. The send happens before the query, so the stored values can
 * fall into the statistics. Measurement objects come from the measurement types manager's
 * deserializer, while the interval and the request come from the Statistician's own deserializer.
 * Results are walked series by series and, within each series, interval by interval.
 */
package com.raldevik.example;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.interfaces.sink.BasicMeasurementSink;
import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.measurement.types.MeasurementCreator;
import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.ISimpleMeasurementRequest;
import com.raldevik.measurement.types.request.ISlidingTimeControlInterval;
import com.raldevik.measurement.types.request.RequestCreator;
import com.raldevik.measurement.types.request.impl.SimpleMeasurementRequest;
import com.raldevik.measurement.types.request.impl.SourceItem;
import com.raldevik.measurement.types.request.impl.TimeControl;
import com.raldevik.measurement.types.set.IMeasurementInterval;
import com.raldevik.measurement.types.set.IMeasurementSeries;
import com.raldevik.measurement.types.set.IMeasurementSeriesSet;
import com.raldevik.statistics.interfaces.Statistician;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.Deserializer;

import java.util.Iterator;

/**
 * Sends a few measurements to the service through BasicMeasurementSink, then asks the
 * Statistician for their statistics over the last ten minutes, in two intervals of five, and
 * prints each series with the count and mean value of each interval.
 *
 * Usage: StatisticsExample serviceUrl (for example http://127.0.0.1:18089/)
 */
public class StatisticsExample
{
    public static void main(String[] args) throws Exception
    {
        // The first argument is the base URL for both the sink and the Statistician; no other
        // argument is read.
        String url = args[0];
        // Router is registered on first use, and this one instance types the measurements and both
        // source items below.
        EnumManagedObjectType router = EnumManagedObjectType.getInstance("Router");

        // A sliding window ends at the last whole minute, so the measurements are stamped just
        // before the current minute began.
        long t = System.currentTimeMillis() / 60000 * 60000 - 5000;
        // All four measurements and the set that carries them are created from this deserializer.
        Deserializer types = new com.raldevik.measurement.types.manager.SOAManager().getDeserializer();
        TypedList measurements = new TypedList(IMeasurementTransfer.class);
        // With the clock at 125,250 ms, t is 125,250 / 60000 * 60000 - 5000 = 115,000, so the two
        // router-1 cpu values are stamped 113,000 and 114,000.
        measurements.add(measurement(types, "router-1", router, "cpu", t - 2000, 30));
        measurements.add(measurement(types, "router-1", router, "cpu", t - 1000, 50));
        measurements.add(measurement(types, "router-1", router, "memory", t - 1000, 512));
        // router-2 gets a single cpu value, stamped at t itself.
        measurements.add(measurement(types, "router-2", router, "cpu", t, 75));
        IMeasurementSet set = MeasurementCreator.newMeasurementSet(types);
        set.setMeasurements(measurements);
        // The sink's result is printed through its value as it is returned.
        System.out.println("Stored: " + new BasicMeasurementSink(url).sendMeasurements(set).getValue());

        Statistician statistician = new Statistician(url);
        // The request objects use the Statistician's deserializer, not the one that built the
        // measurements.
        ISlidingTimeControlInterval lastTenMinutes = RequestCreator.newSlidingTimeControlInterval(statistician
                .getDeserializer());
        lastTenMinutes.setLength(10);
        lastTenMinutes.setUnits(EnumTimeUnit.MINUTES);
        // Ten minutes split into two intervals gives 10 / 2 = 5 minutes per interval.
        lastTenMinutes.setIntervalCount(2);
        ISimpleMeasurementRequest request = RequestCreator.newSimpleMeasurementRequest(statistician.getDeserializer());
        request.setRequestKey("example");
        request.setTimeControl(lastTenMinutes);
        // The list starts with router-1 and then gets router-2 appended, so the request names both
        // sources of the stored measurements.
        TypedList sources = SimpleMeasurementRequest.singletonList("router-1", router);
        sources.add(new SourceItem("router-2", router));
        request.setSourceList(sources);

        IMeasurementSeriesSet statistics = statistician.getStatistics(request);
        System.out.println("Statistics " + statistics.getResultKey() + " over " + statistics.getTimeControl());
        // Raw iterators are used, so each element is cast: first to a series from the result set,
        // then to an interval within that series.
        for (Iterator it = statistics.getMeasurements().iterator(); it.hasNext();) {
            IMeasurementSeries series = (IMeasurementSeries) it.next();
            System.out.println("  " + series.getKey());
            for (Iterator i = series.getIntervals().iterator(); i.hasNext();) {
                IMeasurementInterval interval = (IMeasurementInterval) i.next();
                System.out.println("    until " + TimeControl.shortFormat(interval.getTimestamp()) + "  count "
                        + interval.getCount() + "  mean " + interval.getValue());
            }
        }
    }

    /**
     * Builds one measurement with a single value; every field comes from the caller except
     * quality, which is always set to 1.
     */
    private static IMeasurementTransfer measurement(Deserializer types, String source, EnumManagedObjectType type,
            String instrument, long timestamp, double value)
    {
        IMeasurementTransfer m = MeasurementCreator.newMeasurementTransfer(types);
        m.setSourceId(source);
        m.setSourceType(type);
        m.setInstrument(instrument);
        m.setTimestampMS(timestamp);
        m.setValue1(value);
        m.setQuality(1);
        return m;
    }
}
