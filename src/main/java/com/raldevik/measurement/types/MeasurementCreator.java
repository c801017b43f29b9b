/*
 * Static factories that create measurement data objects through a caller-supplied InstanceCreator,
 * one pair for each of the four interfaces. Each method passes the interface class to
 * creator.newInstance and casts the result back to that interface. The overload that takes a
 * valuesMap passes the map on unchanged, and the other calls the single-argument newInstance. The
 * class is final and has a private constructor, so it is only used through these static methods.
 */
package com.raldevik.measurement.types;

import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.InstanceCreator;

import java.util.Map;

@SuppressWarnings("all")
public final class MeasurementCreator {

    /**
     * Private and empty, so no instance of the factory can be created from outside.
     */
    private MeasurementCreator() {}

    public static IInstrumentKey newInstrumentKey(InstanceCreator creator) throws DeserializationException {
        // If the creator returns an object that doesn't implement IInstrumentKey, the cast throws
        // ClassCastException. Any DeserializationException from the creator reaches the caller
        // unchanged.
        return (IInstrumentKey) creator.newInstance(IInstrumentKey.class);
    }

    public static IInstrumentKey newInstrumentKey(InstanceCreator creator, Map valuesMap) throws DeserializationException {
        return (IInstrumentKey) creator.newInstance(IInstrumentKey.class, valuesMap);
    }

    public static IMeasurementSet newMeasurementSet(InstanceCreator creator) throws DeserializationException {
        return (IMeasurementSet) creator.newInstance(IMeasurementSet.class);
    }

    public static IMeasurementSet newMeasurementSet(InstanceCreator creator, Map valuesMap) throws DeserializationException {
        return (IMeasurementSet) creator.newInstance(IMeasurementSet.class, valuesMap);
    }

    public static IMeasurementSinceRequest newMeasurementSinceRequest(InstanceCreator creator) throws DeserializationException {
        return (IMeasurementSinceRequest) creator.newInstance(IMeasurementSinceRequest.class);
    }

    public static IMeasurementSinceRequest newMeasurementSinceRequest(InstanceCreator creator, Map valuesMap) throws DeserializationException {
        return (IMeasurementSinceRequest) creator.newInstance(IMeasurementSinceRequest.class, valuesMap);
    }

    public static IMeasurementTransfer newMeasurementTransfer(InstanceCreator creator) throws DeserializationException {
        return (IMeasurementTransfer) creator.newInstance(IMeasurementTransfer.class);
    }

    public static IMeasurementTransfer newMeasurementTransfer(InstanceCreator creator, Map valuesMap) throws DeserializationException {
        return (IMeasurementTransfer) creator.newInstance(IMeasurementTransfer.class, valuesMap);
    }
}
