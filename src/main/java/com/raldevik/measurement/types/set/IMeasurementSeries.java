/*
 * Declares a serializable series made of a typed list of intervals, an instrument key and a
 * segmentation filter clause. It differs from ICompositeMeasurementSeries in naming its source by
 * an IInstrumentKey rather than by a source id and type. copyFrom fills it from another instance.
 */
package com.raldevik.measurement.types.set;

import com.raldevik.measurement.types.IInstrumentKey;
import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurementSeries extends DataClass {
    /**
     * Qualified schema type name used to pair this interface with its schema type.
     */
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/set","MeasurementSeries");

    public TypedList getIntervals();

    public void setIntervals(TypedList intervals);

    public IInstrumentKey getKey();

    public void setKey(IInstrumentKey key);

    public IFilterClause getSegmentation();

    public void setSegmentation(IFilterClause segmentation);

    /**
     * Copies src into this object using deser and valuesMap, and may throw SerializationException.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementSeries src, int clonePersistenceState) throws SerializationException;
}
