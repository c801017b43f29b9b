/*
 * Adds to IOrderBy its own schema type constant, which hides the inherited one, and a copyFrom
 * that takes another descending ordering plus a deserializer, values map and clone persistence
 * state.
 */
package com.raldevik.datastore.types.query;

import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

/**
 * Descending order.
 */
public interface IOrderByDesc extends IOrderBy
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/datastore/types/query", "OrderByDesc");


    /**
     * Copies the properties of src into this object.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IOrderByDesc src, int clonePersistenceState)
        throws SerializationException;
}
