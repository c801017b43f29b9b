/*
 * Builds measurements and sends them to a StandInService for the tests. measurement fills a
 * MeasurementTransfer made by MeasurementCreator, and send wraps an array of them in a
 * MeasurementSet and posts it through a BasicMeasurementSink. url gives the loopback address for
 * the service's port, which both the sink and the Statistician tests use.
 */
package com.raldevik.stubs;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.interfaces.sink.BasicMeasurementSink;
import com.raldevik.measurement.types.MeasurementCreator;
import com.raldevik.measurement.types.impl.MeasurementTransfer;
import com.raldevik.measurement.types.impl.MeasurementSet;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.Deserializer;

/**
 * Measurements for the tests that run against the stand-in service.
 */
public class Fixture
{
    /**
     * Uses the measurement package's SOAManager, whereas the request and segmentation tests each
     * take their own package's.
     */
    public static final Deserializer DESER = new com.raldevik.measurement.types.manager.SOAManager().getDeserializer();

    public static MeasurementTransfer measurement(String source, String type, String instrument, long timestamp,
            double value1, double quality)
    {
        MeasurementTransfer m = (MeasurementTransfer) MeasurementCreator.newMeasurementTransfer(DESER);
        m.setSourceId(source);
        m.setSourceType(EnumManagedObjectType.getInstance(type));
        m.setInstrument(instrument);
        m.setTimestampMS(timestamp);
        m.setValue1(value1);
        m.setQuality(quality);
        return m;
    }

    /**
     * Sends the measurements through the sink proxy; true when the service stored them.
     */
    public static boolean send(String url, MeasurementTransfer[] measurements) throws Exception
    {
        // The measurements are copied in array order into a TypedList of MeasurementTransfer, the
        // list that setMeasurements is given.
        TypedList list = new TypedList(MeasurementTransfer.class);
        for (int i = 0; i < measurements.length; i++)
            list.add(measurements[i]);
        MeasurementSet set = (MeasurementSet) MeasurementCreator.newMeasurementSet(DESER);
        set.setMeasurements(list);
        return new BasicMeasurementSink(url).sendMeasurements(set).getValue();
    }

    public static String url(StandInService service)
    {
        // A loopback HTTP address with a trailing slash, on whatever port the service reports.
        return "http://127.0.0.1:" + service.getPort() + "/";
    }
}
