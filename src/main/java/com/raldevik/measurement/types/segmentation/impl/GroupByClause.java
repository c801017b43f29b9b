/*
 * Adds to the generated group-by clause a list getter that never returns null, duplicate-checked
 * axis insertion and a cached set of axis value strings. putAxis and setGroupByAxes clear the
 * cache, so getAxes rebuilds it from the list on its next call, and equality and hashing compare
 * the axis lists deeply.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.measurement.types.segmentation.IGroupByAxis;
import com.raldevik.util.TypedList;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class GroupByClause extends GroupByClause_Base
{

	public GroupByClause( Map valuesMap ) { super(valuesMap); }

	public GroupByClause() { this(com.raldevik.util.soa.utils.Utilities.emptyMap()); }

	// Cached axis values; reset when an axis is added or the axis list is set
	Set _axes = null;
	
	public TypedList getGroupByAxes()
	{
		TypedList gba = super.getGroupByAxes();
		if(gba == null)
		{
			gba = new TypedList(IGroupByAxis.class);
			// Stores the new empty list through the superclass setter, which does not clear _axes.
			super.setGroupByAxes(gba);
		}
		return gba;

	}
	
	public boolean putAxis(String axis)
	{	
		return putAxis(axis, true);
	}
	
	public boolean putAxis(String axis, boolean allowBlank)
	{	
		TypedList axes = getGroupByAxes();
		if (axes == null)
		{
			axes = new TypedList(IGroupByAxis.class, 1);
			setGroupByAxes(axes);
		}	
		
		IGroupByAxis axs = new GroupByAxis(allowBlank);
		axs.setValue(axis);
		// Duplicates are found through GroupByAxis.equals, which compares values, so a repeated
		// value returns false without being added.
		if(axes.contains(axs))
		{
			return false;
		}
		_axes = null;
		
		axes.add(axs);

		return true;
	}

	public void setGroupByAxes(TypedList theGroupByAxes)
	{
		super.setGroupByAxes(theGroupByAxes);
		_axes = null;
	}

	/**
	 * Returns the cached set itself; putAxis and setGroupByAxes clear it.
	 */
	public Set getAxes()
	{
		if ( _axes != null)
		{
			return _axes;
		}
		_axes = new HashSet();
		if (getGroupByAxes() == null)
		{
			return _axes;
		}
		
		Iterator i = getGroupByAxes().iterator();
		while(i.hasNext())
		{
			IGroupByAxis gba = (IGroupByAxis) i.next();
			_axes.add(gba.getValue());
		}
		return _axes;
	}

	public boolean equals(Object obj)
	{
		if( ! (obj instanceof GroupByClause))
		{
			return false;
		}
		
		// Both lists come from getGroupByAxes, so a clause with no list compares like one with an
		// empty list, and the comparison may create that list.
		return com.raldevik.measurement.types.impl.Utilities.deepEquality(getGroupByAxes(), ((GroupByClause)obj).getGroupByAxes());
	}

	public int hashCode()
	{
		return com.raldevik.measurement.types.impl.Utilities.deepHashCode(getGroupByAxes(), 1);
	}		
}
