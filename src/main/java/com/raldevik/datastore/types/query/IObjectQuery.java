package com.raldevik.datastore.types.query;

import com.raldevik.util.xml.QName;

/**
 * A query that tests the fields of each object.
 */
public interface IObjectQuery extends IQuery
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/datastore/types/query", "ObjectQuery");
}
