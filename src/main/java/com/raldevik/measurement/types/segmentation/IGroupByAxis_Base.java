package com.raldevik.measurement.types.segmentation;

import com.raldevik.util.xml.QName;

/**
 * Interface to encapsulate an axis along which a aggregation
 * process is performed.
 */
public interface IGroupByAxis_Base
    extends com.raldevik.util.soa.utils.DataClass {

    /**
         * The name of the axis that will participate in the aggregation process
         * identified by either a path or named data item. Path data items must use
         * the '.' character to identify a nested value, while named data items should
         * be prefixed with either the '%' or '$' character to identify standard and
         * user defined data values.
         * <p/>
         * For the source category, the subattribute should be one of:
         * <ul>
         * <li>{@code typeClsfId}- Type classifier ID assigned to a source
         * </ul>
         */
    String getValue();

    /**
     * The name of the axis that will participate in the aggregation process
     * identified by either a path or named data item. Path data items must use
     * the '.' character to identify a nested value, while named data items should
     * be prefixed with either the '%' or '$' character to identify standard and
     * user defined data values.
     * <p/>
     * For the source category, the subattribute should be one of:
     * <ul>
     * <li>{@code typeClsfId}- Type classifier ID assigned to a source
     * </ul>
     */
    void setValue(String value);


    // Copies the given values into the given object.
    public void copyFrom(com.raldevik.util.soa.utils.Deserializer deserializer, java.util.Map valuesMap, IGroupByAxis object, int state) throws com.raldevik.util.soa.utils.SerializationException;

    // The schema QName.
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/segmentation", "GroupByAxis");

}
