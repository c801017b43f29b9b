package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.measurement.SegmentationFilter;
import com.raldevik.measurement.Segmented;
import com.raldevik.measurement.types.segmentation.IAxisFilter;
import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.measurement.types.segmentation.ISegmentationValue;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.Utilities;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class for segmentation filters.
 * A segmentation filter consists of one or more {@link AxisFilter}
 * objects.
 * 
 * @see AxisFilter
 * @exclude
 */
public class FilterClause extends FilterClause_Base {

  /**
   * Orders filters by axis name only. Every filter stored or searched must have a non-null axis,
   * or compareTo throws.
   */
  private static AxisComparator _axisComparator = new AxisComparator();
  
  public FilterClause(Map valuesMap) {
  }

  public FilterClause() {
    this(Utilities.emptyMap());
  }

  public FilterClause(IFilterClause source) {
    setAxisFilters(new TypedList(IAxisFilter.class, source.getFilters()));
  }

  public FilterClause(SegmentationFilter source) {
    putFilters(source);
  }
  
  /**
   * Never returns null: an empty list is created and stored on first access, so getFilters() is
   * never null either.
   */
  public TypedList getAxisFilters()
  {
    TypedList l = super.getAxisFilters();
    if (l==null) {
      l = new TypedList(IAxisFilter.class);
      setAxisFilters(l);
    }
    return l;
  }

  /**
   * Erases all axis values for this filter.
   **/
  public void clear() {
    TypedList l = getAxisFilters();
    if (l!=null)
      l.clear();
  }

  /**
   * Adds a new axis value to this filter.
   *
   * @param axis the name of the axis 
   * @param value the value that must appear in the axis
   */
  public void putFilter(String axis, String value) {
    // A null value is stored as an empty string.
    if (value == null)  {
      value = "";
    }
    AxisFilter filter = new AxisFilter();
    TypedList valueList = new TypedList(ISegmentationValue.class, 1);
    ISegmentationValue sv = new SegmentationValue();
    sv.setValue(value);
    valueList.add(sv);
    filter.setAxis(axis);
    filter.setValue(valueList);
    putAxisFilter(filter);
  }

  public void putFilter(String axis, List values) {
    AxisFilter filter = new AxisFilter();
    int size = values.size();
    TypedList valueList = new TypedList(ISegmentationValue.class, size);
    for (int i=0; i<size; i++) {
      ISegmentationValue sv = new SegmentationValue();
      // Elements must be non-null; each one is stored as its toString().
      sv.setValue(values.get(i).toString());
      valueList.add(sv);
    }
    filter.setAxis(axis);
    filter.setValue(valueList);
    putAxisFilter(filter);
  }

  public void putFilter(String axis, Object value) {
    if (value instanceof List)
      putFilter(axis, (List)value);
    else
      putFilter(axis, value != null ? value.toString() : null);
  }

  /**
   * Adds the every filter axis value in the given segmentation filter to this filter.
   *
   * @param filters the filter containing axis values to be added to this filter
   */
  public void putFilters(SegmentationFilter filters) {
    TypedList axes = filters.getFilters();
    if (axes!=null) {
      int size = axes.size();
      for (int i=0; i<size; i++) {
        // Each source entry is read as axis name to value. The value goes through
        // putFilter(String, Object), so Lists keep all their elements.
        Map.Entry entry = (Map.Entry)axes.get(i);
        putFilter(entry.getKey().toString(), entry.getValue());
      }
    }
  }

  /**
   * Adds a new axis value to this filter.
   * @param filter the new axis value
   */
  private void putAxisFilter(IAxisFilter filter) {
    // Keeps the list sorted by axis with at most one filter per axis. A filter for an existing
    // axis replaces the old one.
    TypedList axes = getFilters();
    if (axes==null) {
      axes = new TypedList(IAxisFilter.class, 6);
      axes.add(filter);
    }
    else {
      int index = axes.binarySearch(filter, _axisComparator);
      if (index>=0) // Found equal
        axes.set(index, filter);
      else {
        // A miss gives -(insertion point)-1; for example, -3 means insert at index 2.
        index = -index-1;
        if (index==axes.size()) // Add last
          axes.add(filter);
        else
          axes.add(index, filter);
      }
    }
    setAxisFilters(axes);
  }

  /**
   * Queries the value in an axis.
   *
   * @param name the name of the axis to query
   * @return the value in the axis
   */
  public Object getFilter(String name) {
    TypedList axes = getFilters();
    if (axes!=null) {
      // A probe filter used only for the search: the comparator looks at the axis alone, so the ""
      // value is never used.
      IAxisFilter f = new AxisFilter(name, "");
      int index = axes.binarySearch(f, _axisComparator);
      if (index>=0) {
        Object r = axes.get(index);
        return ((AxisFilter)r).getValue();
      }
    }
    return null;
  }

  /**
   * Queries all of the values in the filter
   *
   * @return the axis filters making up this filter
   */
  public TypedList getFilters() {
    return getAxisFilters();
  }
  
  /**
   * Compares two filter clause objects for equality.
   *
   * The comparison goes down to includes axis names and axis value
   * lists.
   *
   * @param filters0 the first filter
   * @param filters1 the second filter
   * @return true if the two filters have all the same axes and same
   * values in the axes.
   */
  public static boolean areFiltersEqual(TypedList filters0, TypedList filters1) {
    // Lists are compared position by position. Lists built through putAxisFilter are sorted by
    // axis, so equal clauses line up.
    if (filters0==filters1)
      return true;
    if (filters0==null || filters1==null || filters0.size()!=filters1.size())
      return false;
    Iterator iter0 = filters0.iterator();
    Iterator iter1 = filters1.iterator();
    while (iter0.hasNext()) {
      IAxisFilter filter0 = (IAxisFilter)iter0.next();
      IAxisFilter filter1 = (IAxisFilter)iter1.next();
      if (!areFiltersEqual(filter0, filter1))
        return false;
    }
    return true;
  }

  public static boolean areFiltersEqual(IAxisFilter filter0, IAxisFilter filter1) {
    if (filter0.getAxis()==null || !filter0.getAxis().equals(filter1.getAxis()))
      return false;
    // filter0 must hold at least one value, because getValue() returns null for none.
    return filter0.getValue().equals(filter1.getValue());
  }

  /**
   * Every axis must match (logical AND). An empty clause matches any input.
   */
  public boolean matches(Segmented segmentationValues) {
    TypedList axes = getFilters();
    if (axes==null)
      return true;
    Iterator iter = axes.iterator();
    while (iter.hasNext()) {
      IAxisFilter filter = (IAxisFilter)iter.next();
      if (!filter.matches(segmentationValues.getSegmentValue(filter.getAxis())))
        return false;
    }
    return true;
  }
  
  public boolean equals(Object obj) {
    if (!(obj instanceof SegmentationFilter))  return false;
    SegmentationFilter filter = (SegmentationFilter)obj;
    return com.raldevik.measurement.types.impl.Utilities.deepEquality(getFilters(), filter.getFilters());
  }

  /**
   * Checks whether the given filter has the same axes as this filter;
   * the values in the axes may differ.
   */
  public boolean matchesStructure(SegmentationFilter filter)
  {
    TypedList filters = filter.getFilters();
    // filter.getFilters() must be non-null, and its entries are read as axis name keys.
    if (filters.size() != getAxisFilters().size()) return false;
    Iterator i = filters.iterator();
    while (i.hasNext()) {
      Map.Entry e = (Map.Entry)i.next();
      if (getFilter((String)e.getKey()) == null) return false;
    }
    return true;
  }

  public int hashCode() {
    return com.raldevik.measurement.types.impl.Utilities.deepHashCode(getFilters(), 1);
  }

  public String toString() {
    return toStringBuffer(null).toString();
  }

  /**
   * Appends each axis filter's string with no separator. With AxisFilter entries this gives, for
   * example, "(a=1)(b=2,3)".
   */
  public StringBuffer toStringBuffer(StringBuffer result) {
    result = result != null ? result : new StringBuffer();
    TypedList axes = getFilters();
    if (axes!=null) {
      Iterator iter = axes.iterator();
      while (iter.hasNext()) {
        IAxisFilter filter = (IAxisFilter)iter.next();
        result.append(filter.toString());
      }
    }
    return result;
  }

  private static class AxisComparator implements Comparator {
    public int compare(Object o1, Object o2) {
      IAxisFilter axis0 = (IAxisFilter)o1;
      IAxisFilter axis1 = (IAxisFilter)o2;
      return axis0.getAxis().compareTo(axis1.getAxis());
    }
  }
}
