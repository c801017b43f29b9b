package com.raldevik.measurement.types.segmentation;

import com.raldevik.util.xml.QName;

/**
 * Interface to encapsulate an expression for testing an
 * Alarm status against the aggregation result.
 */
public interface IHavingClause_Base
    extends com.raldevik.util.soa.utils.DataClass {

    /**
         * The ObjectQuery which represents this AggregateQuery having clause.
         */
    com.raldevik.datastore.types.query.IObjectQuery getObjectQuery();

    /**
     * The ObjectQuery which represents this AggregateQuery having clause.
     */
    void setObjectQuery(com.raldevik.datastore.types.query.IObjectQuery objectQuery);


    // Copies the given values into the given object.
    public void copyFrom(com.raldevik.util.soa.utils.Deserializer deserializer, java.util.Map valuesMap, IHavingClause object, int state) throws com.raldevik.util.soa.utils.SerializationException;

    // The schema QName.
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/segmentation", "HavingClause");

}
