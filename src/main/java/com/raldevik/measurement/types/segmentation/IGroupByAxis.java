package com.raldevik.measurement.types.segmentation;

/**
 * Interface to encapsulate an axis along which a aggregation
 * process is performed.
 */
public interface IGroupByAxis
    extends IGroupByAxis_Base {
    /**
     * Option to perform a strict grouping operation where null as well as blank/empty/absent values are allowed.
     *
     * @return true if null values are allowed for the axis represented by this group by axis, false if the
     *              null value should not represent a valid grouping value
     */
    boolean allowBlank();
}
