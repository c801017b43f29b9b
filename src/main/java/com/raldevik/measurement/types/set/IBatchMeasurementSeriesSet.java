/*
 * Declares a serializable data type that holds a single typed list of measurement sets, with a
 * getter and setter and a copyFrom that fills this object from another instance.
 */
package com.raldevik.measurement.types.set;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IBatchMeasurementSeriesSet extends DataClass {
    /**
     * Qualified schema type name for this data type.
     */
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/set","BatchMeasurementSeriesSet");

    public TypedList getMeasurementSets();

    public void setMeasurementSets(TypedList measurementSets);

    /**
     * Copies src into this object using deser and valuesMap, and may throw SerializationException.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IBatchMeasurementSeriesSet src, int clonePersistenceState) throws SerializationException;
}
