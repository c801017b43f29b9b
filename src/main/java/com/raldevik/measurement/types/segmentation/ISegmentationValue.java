package com.raldevik.measurement.types.segmentation;

import com.raldevik.util.xml.QName;

/**
 * Interface to hold a single value of an axis filter.
 */
public interface ISegmentationValue
    extends com.raldevik.util.soa.utils.DataClass {

    /**
         * The individual filter value.
         */
    String getValue();

    /**
     * The individual filter value.
     */
    void setValue(String value);


    // Copies the given values into the given object.
    public void copyFrom(com.raldevik.util.soa.utils.Deserializer deserializer, java.util.Map valuesMap, ISegmentationValue object, int state) throws com.raldevik.util.soa.utils.SerializationException;

    // The schema QName.
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/segmentation", "SegmentationValue");

}
