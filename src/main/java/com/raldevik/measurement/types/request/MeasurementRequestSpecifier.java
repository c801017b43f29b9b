/*
 * Read-only view of a measurement query, adding instrument names, source items, a top-N limit and
 * grouping and downtime flags to segmentation and cache settings.
 */
package com.raldevik.measurement.types.request;

import java.util.Collection;

public interface MeasurementRequestSpecifier
   extends SegmentationSpecifier, CacheSpecifier
{
   public Collection getInstrumentNames();

   public Collection getSourceItems();

   public Integer getTopN();

   public boolean getGroupBySourceId();

   public boolean getIncludeDowntime();

}
