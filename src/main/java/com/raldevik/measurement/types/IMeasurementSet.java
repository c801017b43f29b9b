/*
 * Declares the data contract for a measurement set: a boolean flag, a TypedList of measurements
 * and a result key string, each with a getter and setter. It also carries a schema QName and a
 * typed copyFrom that fills this object from another set.
 */
package com.raldevik.measurement.types;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurementSet extends DataClass {

    final static QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types", "MeasurementSet");

    public boolean getHaveMore();
    public void setHaveMore(boolean haveMore);
    public com.raldevik.util.TypedList getMeasurements();
    public void setMeasurements(com.raldevik.util.TypedList measurements);
    public java.lang.String getResultKey();
    public void setResultKey(java.lang.String resultKey);

    void copyFrom(Deserializer deser, Map valuesMap, IMeasurementSet src, int clonePersistenceState)
        throws SerializationException;
}
