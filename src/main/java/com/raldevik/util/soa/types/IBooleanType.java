/*
 * Contract for a data class that carries one boolean, with its schema type name and a copyFrom
 * that fills this object from another implementation; BooleanType implements it and keys its
 * property dispatch on this interface's class.
 */
package com.raldevik.util.soa.types;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

/**
 * A single boolean value.
 */
public interface IBooleanType extends DataClass
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/util/soa/types", "BooleanType");

    public boolean getValue();
    public void setValue(boolean value);

    /**
     * Copies the properties of src into this object.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IBooleanType src, int clonePersistenceState)
        throws SerializationException;
}
