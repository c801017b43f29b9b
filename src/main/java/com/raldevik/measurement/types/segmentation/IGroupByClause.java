package com.raldevik.measurement.types.segmentation;

/**
 * Interface to encapsulate axes and aggregations with which to segment results.
 */
public interface IGroupByClause
    extends IGroupByClause_Base {
    /**
     * The boolean result's meaning rests with the implementing class.
     */
    boolean putAxis(String axis);

    boolean putAxis(String axis, boolean allowBlank);

    java.util.Set getAxes();
}
