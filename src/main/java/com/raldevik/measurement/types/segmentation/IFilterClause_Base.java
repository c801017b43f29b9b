package com.raldevik.measurement.types.segmentation;

import com.raldevik.util.xml.QName;

/**
 * Interface to encapsulate one or more IAxisFilters.
 */
public interface IFilterClause_Base
    extends com.raldevik.util.soa.utils.DataClass {

    /**
         * The filters in this clause.
         */
    com.raldevik.util.TypedList getAxisFilters();

    /**
     * The filters in this clause.
     */
    void setAxisFilters(com.raldevik.util.TypedList axisFilters);


    // Copies the given values into the given object.
    public void copyFrom(com.raldevik.util.soa.utils.Deserializer deserializer, java.util.Map valuesMap, IFilterClause object, int state) throws com.raldevik.util.soa.utils.SerializationException;

    // The schema QName.
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/segmentation", "FilterClause");

}
