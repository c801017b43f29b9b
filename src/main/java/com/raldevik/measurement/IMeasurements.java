/*
 * Serializable container contract that holds a TypedList of measurements under the Measurements
 * schema QName, with a getter, a setter, and a copyFrom that fills this object from another
 * IMeasurements through a Deserializer.
 */
package com.raldevik.measurement;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurements extends DataClass
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement","Measurements");
    public TypedList getMeasurements();
    public void setMeasurements(TypedList theMeasurements);
    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurements src, int clonePersistenceState)
        throws SerializationException;
   }
