/*
 * Contract for a data class that carries one long, with its schema type name and a copyFrom that
 * fills this object from another implementation; LongType implements it and keys its property
 * dispatch on this interface's class.
 */
package com.raldevik.util.soa.types;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

/**
 * A single long value.
 */
public interface ILongType extends DataClass
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/util/soa/types", "LongType");

    public long getValue();
    public void setValue(long value);

    /**
     * Copies the properties of src into this object.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, ILongType src, int clonePersistenceState)
        throws SerializationException;
}
