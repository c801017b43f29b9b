/*
 * Joins the DataClass serialization contract with the Measurement accessors, fixes the schema
 * QName for a measurement, and declares copying field values from another IMeasurement through a
 * Deserializer.
 */
package com.raldevik.measurement;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurement extends DataClass, Measurement
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement","Measurement");
    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurement src, int clonePersistenceState)
        throws SerializationException;
}
