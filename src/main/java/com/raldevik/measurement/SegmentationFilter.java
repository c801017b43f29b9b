/*
 * Contract for filters keyed by segment name, where each name maps to a single value or a list of
 * values. A filter tests Segmented objects, merges other filters into itself, and compares its
 * structure with another filter.
 */
package com.raldevik.measurement;

import com.raldevik.util.TypedList;

import java.util.List;

public interface SegmentationFilter 
{
   public void putFilter(String name, String value);

   public void putFilter(String name, List values);

   public void putFilters(SegmentationFilter filters);

   public boolean matches(Segmented object);
       
   public TypedList getFilters();

   public Object getFilter(String name);
       
   public boolean matchesStructure(SegmentationFilter filter);
}
