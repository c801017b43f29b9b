/*
 * Matches Segmented objects whose value on one named axis equals a fixed value, treating null and
 * empty values as the empty string. It is immutable: the axis, the normalised value and the hash
 * are fixed in the constructor, and every putFilter method throws. Comparison with other
 * SegmentationFilter kinds goes through their getFilters lists.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.measurement.SegmentationFilter;
import com.raldevik.measurement.Segmented;
import com.raldevik.measurement.types.impl.Utilities;
import com.raldevik.util.StringUtil;
import com.raldevik.util.TypedList;

import java.util.List;
import java.util.Map;

public class SingleAxisSegmentationFilter
    implements SegmentationFilter
{
    private String _axis;
    private String _value;
    private int _hashCode;

    public SingleAxisSegmentationFilter(String axis, String value)
    {
        _axis = axis;
        _value = StringUtil.isEmpty(value) ? "" : value;
        // The hash is seeded with 1, mixed with the axis hash and then with the value hash. The
        // axis must be non-null, because its hashCode is called here.
        _hashCode = Utilities.intHashCode(_axis.hashCode(), 1);
        _hashCode = Utilities.intHashCode(_value.hashCode(), _hashCode);
    }

    public boolean matches(Segmented segmentationValues)
    {
        // empty segmentation values will match empty filters
        String value = segmentationValues.getSegmentValue(_axis);
        // Normalising here matches the constructor, so a filter on region with an empty value
        // matches a segment whose region is null.
        if (StringUtil.isEmpty(value))
            value = "";
        return _value.equals(value);
    }
    
    public TypedList getFilters()
    {
        // Builds a new one-element list on each call, so callers can modify it without affecting
        // this filter.
        TypedList filters = new TypedList(Map.Entry.class, 1);
        Map.Entry axisFilter = new AxisFilter(_axis, _value);
        filters.add(axisFilter);
        return filters;
    }

    public void putFilter(String axis, String value)
    {
        throw new UnsupportedOperationException("PutFilter is not supported on SingleAxisFilters");
    }

    public void putFilter(String axis, List values)
    {
        throw new UnsupportedOperationException("PutFilter is not supported on SingleAxisFilters");
    }

    public void putFilters(SegmentationFilter filters)
    {
        throw new UnsupportedOperationException("PutFilters is not supported on SingleAxisFilters");
    }

    public Object getFilter(String name)
    {
        if (_axis.equals(name))
            return _value;
        return null;
    }
    
    @Override
    public boolean equals(Object other)
    {
        if (other instanceof SingleAxisSegmentationFilter)
            return _axis.equals(((SingleAxisSegmentationFilter)other)._axis) && 
                   _value.equals(((SingleAxisSegmentationFilter)other)._value);
        else if (other instanceof SegmentationFilter)
            return Utilities.deepEquality(getFilters(), ((SegmentationFilter)other).getFilters());
        return false;
    }
    
    @Override
    public int hashCode()
    {
        return _hashCode;
    }
    
    @Override
    public String toString()
    {
        return "(" + _axis + "=" + _value + ")";
    }

    public boolean matchesStructure(SegmentationFilter filter)
    {
        TypedList filters = filter.getFilters();
        // Only the axis key is compared; values are ignored, so (region=east) has the same
        // structure as (region=west).
        if (filters.size() != 1)
            return false;
        Map.Entry e = (Map.Entry)filters.get(0);
        return e.getKey().equals(_axis);
    }
}
