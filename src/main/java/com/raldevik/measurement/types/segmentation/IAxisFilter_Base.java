package com.raldevik.measurement.types.segmentation;

import com.raldevik.util.xml.QName;

/**
 * Interface to identify a named axis and its
 * associated value.
 */
public interface IAxisFilter_Base
    extends com.raldevik.util.soa.utils.DataClass {

    /**
         * The name of the property by which this result set is to be filtered.
         */
    String getAxis();

    /**
     * The name of the property by which this result set is to be filtered.
     */
    void setAxis(String axis);

    /**
         * An array of values within this set of filters.
         */
    com.raldevik.util.TypedList getSegmentationValues();

    /**
     * An array of values within this set of filters.
     */
    void setSegmentationValues(com.raldevik.util.TypedList segmentationValues);


    // Copies the given values into the given object.
    public void copyFrom(com.raldevik.util.soa.utils.Deserializer deserializer, java.util.Map valuesMap, IAxisFilter object, int state) throws com.raldevik.util.soa.utils.SerializationException;

    // The schema QName.
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilter");

}
