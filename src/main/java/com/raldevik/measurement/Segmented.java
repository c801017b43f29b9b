/*
 * Minimal contract for objects that return a value for a named segment.
 */
package com.raldevik.measurement;

public interface Segmented 
{
	public String getSegmentValue(String segment);
}
