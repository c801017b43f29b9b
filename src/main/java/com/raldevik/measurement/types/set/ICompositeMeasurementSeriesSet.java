/*
 * Declares a serializable data type that holds a typed list of measurements under a string result
 * key, with accessors and a copyFrom from another instance of the same type.
 */
package com.raldevik.measurement.types.set;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ICompositeMeasurementSeriesSet extends DataClass {
    /**
     * Qualified schema type name used to pair this interface with its schema type.
     */
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/set","CompositeMeasurementSeriesSet");

    public TypedList getMeasurements();

    public void setMeasurements(TypedList measurements);

    public String getResultKey();

    public void setResultKey(String resultKey);

    /**
     * Copies src into this object using deser and valuesMap, and may throw SerializationException.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, ICompositeMeasurementSeriesSet src, int clonePersistenceState) throws SerializationException;
}
