/*
 * Contract for a data class that carries a name string and a value string, with its schema type
 * name and a copyFrom that fills this object from another implementation; NVSet implements it and
 * keys its property dispatch on this interface's class.
 */
package com.raldevik.util.soa.types;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

/**
 * A name and its value.
 */
public interface INVSet extends DataClass
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/util/soa/types", "NVSet");

    public String getName();
    public void setName(String name);
    public String getValue();
    public void setValue(String value);

    /**
     * Copies the properties of src into this object.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, INVSet src, int clonePersistenceState)
        throws SerializationException;
}
