package com.raldevik.measurement.types.set;

import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.InstanceCreator;

import java.util.Map;

/**
 * Static factories for the set data types. Each method asks the given InstanceCreator for the
 * interface and casts the result. The concrete class therefore depends on the creator's mapping,
 * and a result of any other type fails with ClassCastException at the cast.
 */
public final class MeasurementSetCreator {
    /**
     * Never instantiated, since all members are static.
     */
    private MeasurementSetCreator()
    {
    }

    /**
     * Create a new IBatchMeasurementSeriesSet.
     * @param creator The creator used to create the instance.
     * @return The IBatchMeasurementSeriesSet instance.
     */
    public static IBatchMeasurementSeriesSet newBatchMeasurementSeriesSet( InstanceCreator creator ) throws DeserializationException
    {
        // A null creator throws NullPointerException here. Failures inside the creator surface as
        // DeserializationException.
        return (IBatchMeasurementSeriesSet) creator.newInstance( IBatchMeasurementSeriesSet.class );
    }

    /**
     * Create a new IBatchMeasurementSeriesSet.
     * @param creator The creator used to create the instance.
     * @param valuesMap The starting values for the newly created object.
     * @return The IBatchMeasurementSeriesSet instance.
     */
    public static IBatchMeasurementSeriesSet newBatchMeasurementSeriesSet( InstanceCreator creator, Map valuesMap ) throws DeserializationException
    {
        // valuesMap is handed to the creator unchanged. How its entries become field values is
        // decided by the creator.
        return (IBatchMeasurementSeriesSet)creator.newInstance( IBatchMeasurementSeriesSet.class, valuesMap );
    }

    /**
     * Create a new ICompositeMeasurementInterval.
     * @param creator The creator used to create the instance.
     * @return The ICompositeMeasurementInterval instance.
     */
    public static ICompositeMeasurementInterval newCompositeMeasurementInterval( InstanceCreator creator ) throws DeserializationException
    {
        // The single-argument overloads pass no starting values, so fields keep whatever defaults
        // the created class gives them.
        return (ICompositeMeasurementInterval) creator.newInstance( ICompositeMeasurementInterval.class );
    }

    /**
     * Create a new ICompositeMeasurementInterval.
     * @param creator The creator used to create the instance.
     * @param valuesMap The starting values for the newly created object.
     * @return The ICompositeMeasurementInterval instance.
     */
    public static ICompositeMeasurementInterval newCompositeMeasurementInterval( InstanceCreator creator, Map valuesMap ) throws DeserializationException
    {
        // Same cast rule as the other factories: a creator mapping this interface to an unrelated
        // class fails here.
        return (ICompositeMeasurementInterval)creator.newInstance( ICompositeMeasurementInterval.class, valuesMap );
    }

    /**
     * Create a new ICompositeMeasurementSeries.
     * @param creator The creator used to create the instance.
     * @return The ICompositeMeasurementSeries instance.
     */
    public static ICompositeMeasurementSeries newCompositeMeasurementSeries( InstanceCreator creator ) throws DeserializationException
    {
        return (ICompositeMeasurementSeries) creator.newInstance( ICompositeMeasurementSeries.class );
    }

    /**
     * Create a new ICompositeMeasurementSeries.
     * @param creator The creator used to create the instance.
     * @param valuesMap The starting values for the newly created object.
     * @return The ICompositeMeasurementSeries instance.
     */
    public static ICompositeMeasurementSeries newCompositeMeasurementSeries( InstanceCreator creator, Map valuesMap ) throws DeserializationException
    {
        return (ICompositeMeasurementSeries)creator.newInstance( ICompositeMeasurementSeries.class, valuesMap );
    }

    /**
     * Create a new ICompositeMeasurementSeriesSet.
     * @param creator The creator used to create the instance.
     * @return The ICompositeMeasurementSeriesSet instance.
     */
    public static ICompositeMeasurementSeriesSet newCompositeMeasurementSeriesSet( InstanceCreator creator ) throws DeserializationException
    {
        return (ICompositeMeasurementSeriesSet) creator.newInstance( ICompositeMeasurementSeriesSet.class );
    }

    /**
     * Create a new ICompositeMeasurementSeriesSet.
     * @param creator The creator used to create the instance.
     * @param valuesMap The starting values for the newly created object.
     * @return The ICompositeMeasurementSeriesSet instance.
     */
    public static ICompositeMeasurementSeriesSet newCompositeMeasurementSeriesSet( InstanceCreator creator, Map valuesMap ) throws DeserializationException
    {
        return (ICompositeMeasurementSeriesSet)creator.newInstance( ICompositeMeasurementSeriesSet.class, valuesMap );
    }

    /**
     * Create a new IInstrumentValue.
     * @param creator The creator used to create the instance.
     * @return The IInstrumentValue instance.
     */
    public static IInstrumentValue newInstrumentValue( InstanceCreator creator ) throws DeserializationException
    {
        return (IInstrumentValue) creator.newInstance( IInstrumentValue.class );
    }

    /**
     * Create a new IInstrumentValue.
     * @param creator The creator used to create the instance.
     * @param valuesMap The starting values for the newly created object.
     * @return The IInstrumentValue instance.
     */
    public static IInstrumentValue newInstrumentValue( InstanceCreator creator, Map valuesMap ) throws DeserializationException
    {
        return (IInstrumentValue)creator.newInstance( IInstrumentValue.class, valuesMap );
    }

    /**
     * Create a new IMeasurementInterval.
     * @param creator The creator used to create the instance.
     * @return The IMeasurementInterval instance.
     */
    public static IMeasurementInterval newMeasurementInterval( InstanceCreator creator ) throws DeserializationException
    {
        // Intervals are often made in bulk. Reuse one creator rather than looking it up per call,
        // as every call goes through it.
        return (IMeasurementInterval) creator.newInstance( IMeasurementInterval.class );
    }

    /**
     * Create a new IMeasurementInterval.
     * @param creator The creator used to create the instance.
     * @param valuesMap The starting values for the newly created object.
     * @return The IMeasurementInterval instance.
     */
    public static IMeasurementInterval newMeasurementInterval( InstanceCreator creator, Map valuesMap ) throws DeserializationException
    {
        // A null valuesMap is passed straight through, and this method does not check it.
        return (IMeasurementInterval)creator.newInstance( IMeasurementInterval.class, valuesMap );
    }

    /**
     * Create a new IMeasurementSeries.
     * @param creator The creator used to create the instance.
     * @return The IMeasurementSeries instance.
     */
    public static IMeasurementSeries newMeasurementSeries( InstanceCreator creator ) throws DeserializationException
    {
        return (IMeasurementSeries) creator.newInstance( IMeasurementSeries.class );
    }

    /**
     * Create a new IMeasurementSeries.
     * @param creator The creator used to create the instance.
     * @param valuesMap The starting values for the newly created object.
     * @return The IMeasurementSeries instance.
     */
    public static IMeasurementSeries newMeasurementSeries( InstanceCreator creator, Map valuesMap ) throws DeserializationException
    {
        return (IMeasurementSeries)creator.newInstance( IMeasurementSeries.class, valuesMap );
    }

    /**
     * Create a new IMeasurementSeriesSet.
     * @param creator The creator used to create the instance.
     * @return The IMeasurementSeriesSet instance.
     */
    public static IMeasurementSeriesSet newMeasurementSeriesSet( InstanceCreator creator ) throws DeserializationException
    {
        return (IMeasurementSeriesSet) creator.newInstance( IMeasurementSeriesSet.class );
    }

    /**
     * Create a new IMeasurementSeriesSet.
     * @param creator The creator used to create the instance.
     * @param valuesMap The starting values for the newly created object.
     * @return The IMeasurementSeriesSet instance.
     */
    public static IMeasurementSeriesSet newMeasurementSeriesSet( InstanceCreator creator, Map valuesMap ) throws DeserializationException
    {
        // When adding a new set type, add a pair of overloads here in the same form, with and
        // without valuesMap.
        return (IMeasurementSeriesSet)creator.newInstance( IMeasurementSeriesSet.class, valuesMap );
    }
}
