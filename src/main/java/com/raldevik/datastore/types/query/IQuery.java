/*
 * Root of the query types, extended by IObjectQuery and through it by ICriterion; it declares only
 * a schema type.
 */
package com.raldevik.datastore.types.query;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.xml.QName;

/**
 * A query over a datastore table.
 */
public interface IQuery extends DataClass
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/datastore/types/query", "Query");
}
