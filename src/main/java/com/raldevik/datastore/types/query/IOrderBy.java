/*
 * Common supertype of the ascending and descending orderings; it declares only its schema type
 * name.
 */
package com.raldevik.datastore.types.query;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.xml.QName;

/**
 * The order of a query's results.
 */
public interface IOrderBy extends DataClass
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/datastore/types/query", "OrderBy");
}
