/*
 * Pairs one axis name with the values allowed on that axis and tests a single value against them.
 * setValue turns a scalar or a list into SegmentationValue entries stored through the base class.
 * getValue turns those entries back into a scalar or a list of strings. matches checks membership
 * through a set built from the entries, and setValue drops that set so it is rebuilt. Equality and
 * hashing use the axis together with the entries.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.measurement.types.segmentation.ISegmentationValue;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.Utilities;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class to hold an axis name and the values that must appear in the axis
 */

public class AxisFilter
  extends AxisFilter_Base
{
  /**
   * Cache of the stored value strings, used by matches; null means it has not been built yet.
   */
  Set _values = null;
  
  public AxisFilter(Map valuesMap)
  {
  }
  
  public AxisFilter()
  {
    this(Utilities.emptyMap());
  }

  public AxisFilter(String name, String value) {
    this();
    setAxis(name);
    setValue(value);
  }

  public AxisFilter(String name, List values) {
    this();
    setAxis(name);
    setValue(values);
  }

  /**
   * The shape of the result depends on the entry count: a null or empty list gives null, one entry
   * gives its string such as "east", and entries "east","west" give a TypedList of those two
   * strings in stored order.
   */
  public Object getValue()
  {
    if (getSegmentationValues() == null || getSegmentationValues().size() == 0) return null;
    if (getSegmentationValues().size()==1) {
      return ((SegmentationValue)getSegmentationValues().get(0)).getValue();
    }
    TypedList l = new TypedList(String.class, getSegmentationValues().size());
    Iterator i = getSegmentationValues().iterator();
    while (i.hasNext()) {
      l.add(((SegmentationValue)i.next()).getValue());
    }
    return l;
  }

  /**
   * The set is built on the first call and reused after that. A null argument matches only if a
   * stored value is null. A filter with no value list matches nothing.
   */
  public boolean matches(String value)
  {
    if (getSegmentationValues() == null) return false;
    if (_values==null) {
      _values = new HashSet();
      Iterator i = getSegmentationValues().iterator();
      while (i.hasNext()) {
        ISegmentationValue sv = (ISegmentationValue)i.next();
        _values.add(sv.getValue());
      }
    }
    return _values.contains(value);
  }
  
  public Object getKey() {
    return getAxis();
  }
  
  /**
   * Each list element becomes one entry holding its toString, and null elements stay null. Any
   * other argument, null included, becomes a one-entry list. For example, the list [1, 2] is
   * stored as entries "1" and "2". The method returns the list that was replaced.
   */
  public Object setValue(Object valueOrList)
  {
    Object oldValue = getSegmentationValues();
    if (valueOrList instanceof List)   {
      List list = (List)valueOrList;
      int size = list.size();
      TypedList newValue = new TypedList(SegmentationValue.class, size);
      for (int i=0; i<size; i++) {
        Object value = list.get(i);
        SegmentationValue sv = new SegmentationValue();
        sv.setValue(value != null ? value.toString() : null);
        newValue.add(sv);
      }
      setSegmentationValues(newValue);
    }
    else {
      TypedList newValue = new TypedList(SegmentationValue.class, 1);
      SegmentationValue sv = new SegmentationValue();
      sv.setValue(valueOrList != null ? valueOrList.toString() : null);
      newValue.add(sv);
      setSegmentationValues(newValue);
    }
    // Dropping the cache makes the next matches call rebuild it from the new entries.
    _values = null;
    return oldValue;
  }

  public boolean equals(Object obj) {
    if (!(obj instanceof AxisFilter))  return false;
    AxisFilter filter = (AxisFilter)obj;
    // A null axis makes the filter unequal to everything, itself included.
    if (getAxis()==null || !getAxis().equals(filter.getAxis()))
      return false;
    return com.raldevik.measurement.types.impl.Utilities.deepEquality(getSegmentationValues(), filter.getSegmentationValues());
  }

  public int hashCode()
  {
    // This agrees with equals, under which a filter with a null axis never compares equal.
    if (getAxis()==null) return 0;
    int code = getAxis().hashCode();
    return com.raldevik.measurement.types.impl.Utilities.deepHashCode(getSegmentationValues(), code);
  }

  public String toString() {
    StringBuffer result = new StringBuffer();
    // This produces output such as "(region=east,west)", or "(region=)" when the value list is
    // null.
    result.append("(").append(getAxis()).append("=");
    boolean isFirst = true;
    if (getSegmentationValues() != null)
      for (Iterator iter=getSegmentationValues().iterator(); iter.hasNext();) {
        if (!isFirst)
          result.append(",");
        SegmentationValue v = (SegmentationValue)iter.next();
        result.append(v.getValue());
        isFirst = false;
      }
    result.append(")");
    return result.toString();
  }
}
