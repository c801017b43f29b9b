package com.raldevik.measurement.types.segmentation;

import com.raldevik.util.xml.QName;

/**
 * Interface to encapsulate axes and aggregations with which to
 * segment results.
 */
public interface IGroupByClause_Base
    extends com.raldevik.util.soa.utils.DataClass {

    /**
         * The ordered list of axes that are designated for grouping in the aggregation
         * process.
         */
    com.raldevik.util.TypedList getGroupByAxes();

    /**
     * The ordered list of axes that are designated for grouping in the aggregation
     * process.
     */
    void setGroupByAxes(com.raldevik.util.TypedList groupByAxes);


    // Copies the given values into the given object.
    public void copyFrom(com.raldevik.util.soa.utils.Deserializer deserializer, java.util.Map valuesMap, IGroupByClause object, int state) throws com.raldevik.util.soa.utils.SerializationException;

    // The schema QName.
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/segmentation", "GroupByClause");

}
