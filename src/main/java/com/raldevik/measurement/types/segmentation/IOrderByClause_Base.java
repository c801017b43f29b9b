package com.raldevik.measurement.types.segmentation;

import com.raldevik.util.xml.QName;

/**
 * Interface to encapsulate an order by expression.
 */
public interface IOrderByClause_Base
    extends com.raldevik.util.soa.utils.DataClass {

    /**
         * The order
         */
    com.raldevik.datastore.types.query.IOrderBy getOrderBy();

    /**
     * The order
     */
    void setOrderBy(com.raldevik.datastore.types.query.IOrderBy orderBy);


    // Copies the given values into the given object.
    public void copyFrom(com.raldevik.util.soa.utils.Deserializer deserializer, java.util.Map valuesMap, IOrderByClause object, int state) throws com.raldevik.util.soa.utils.SerializationException;

    // The schema QName.
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClause");

}
