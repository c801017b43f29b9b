/*
 * Static factory that asks an InstanceCreator for a new IMeasurements, with or without a values
 * map, and casts the result; the private constructor keeps the class from being instantiated.
 */
package com.raldevik.measurement;

import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.InstanceCreator;

import java.util.Map;

public final class MeasurementCreator
{
    private MeasurementCreator()
    {
    }

    public static IMeasurements newMeasurements(InstanceCreator creator)
        throws DeserializationException
    {
        return (IMeasurements)creator.newInstance(IMeasurements.class);
    }

    public static IMeasurements newMeasurements(InstanceCreator creator, Map valuesMap)
        throws DeserializationException
    {
        // The values map is handed to the creator unchanged; any DeserializationException it
        // throws propagates to the caller.
        return (IMeasurements)creator.newInstance(IMeasurements.class, valuesMap);
    }
}
