/*
 * Group-by axis identified by its string value, with an allowBlank flag that is true unless set
 * through the boolean constructor; equality and hashing use only the value, and toString returns
 * it.
 */
package com.raldevik.measurement.types.segmentation.impl;

import java.util.Map;

public class GroupByAxis extends GroupByAxis_Base
{
	private boolean _allowBlank = true;

	public GroupByAxis( Map valuesMap ) { }

	public GroupByAxis(boolean allowBlank) {
		this(com.raldevik.util.soa.utils.Utilities.emptyMap());
		_allowBlank = allowBlank;
	}

	public boolean allowBlank() {
		return _allowBlank;
	}
	
	// Equal to another axis with the same value, or to a String holding that value
	public boolean equals(Object o)
	{
		if(getValue() == null || o == null)
			return false;
		
		if(o instanceof GroupByAxis)
		{
			return  getValue().equals(((GroupByAxis)o).getValue());
		}
		if(o instanceof String)
		{
			return  getValue().equals(o);
		}
		return false;
	}
	
	/**
	 * Hashes only the value, matching equals; a null value hashes to 0.
	 */
	public int hashCode()
	{
		if(getValue() != null)
			return getValue().hashCode();
		return 0;
	}
	
	public String toString()
	{
		return getValue();
	}
}
