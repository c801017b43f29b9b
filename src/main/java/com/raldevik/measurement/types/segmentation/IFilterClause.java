package com.raldevik.measurement.types.segmentation;

/**
 * Interface to encapsulate one or more IAxisFilters.
 */
public interface IFilterClause
    extends IFilterClause_Base, com.raldevik.measurement.SegmentationFilter {
}
