/*
 * Declares a serializable value for a named instrument: a long count, a double downtime and a
 * double value, with accessor pairs and a copyFrom from another instance.
 */
package com.raldevik.measurement.types.set;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IInstrumentValue extends DataClass {
    /**
     * Qualified schema type name used to pair this interface with its schema type.
     */
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/set","InstrumentValue");

    public long getCount();

    public void setCount(long count);

    public double getDowntime();

    public void setDowntime(double downtime);

    public String getInstrument();

    public void setInstrument(String instrument);

    public double getValue();

    public void setValue(double value);

    /**
     * Copies src into this object using deser and valuesMap, and may throw SerializationException.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IInstrumentValue src, int clonePersistenceState) throws SerializationException;
}
