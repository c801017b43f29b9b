/*
 * Declares a serializable data type for one time point: a long timestamp plus a typed list of
 * values, with accessor pairs and a copyFrom from another instance.
 */
package com.raldevik.measurement.types.set;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ICompositeMeasurementInterval extends DataClass {
    /**
     * Qualified schema type name used to pair this interface with its schema type.
     */
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/set","CompositeMeasurementInterval");

    public long getTimestamp();

    public void setTimestamp(long timestamp);

    public TypedList getValues();

    public void setValues(TypedList values);

    /**
     * Copies src into this object using deser and valuesMap, and may throw SerializationException.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, ICompositeMeasurementInterval src, int clonePersistenceState) throws SerializationException;
}
