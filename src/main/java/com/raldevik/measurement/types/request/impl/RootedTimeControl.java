/*
 * Describes a window that ends at a fixed final time and reaches back over length units, with the
 * start derived from the end and the window length. It supplies its own copy, text form,
 * millisecond alignment, equality and hashing.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.impl.Utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * The time structure applied to metric requests for non sliding window values
 * which are rooted at a fixed final point in time.
 */
public class RootedTimeControl extends RootedTimeControl_Base
{
    public RootedTimeControl() { super(); }
    public RootedTimeControl(Map valuesMap)
    {
        super(valuesMap);
    }

    /**
     * Builds the copy directly with setters instead of the Deserializer-based clone, copying only
     * final time, interval count, length, units and relative time.
     */
    public Object clone()
    {

        RootedTimeControl tc = new RootedTimeControl();
        tc.setFinalTime(getFinalTime());
        tc.setIntervalCount(getIntervalCount());
        tc.setLength(getLength());
        tc.setUnits(getUnits());
        tc.setRelativeTime(getRelativeTime());
        return tc;
    }

    public Date getEndTime()
    {
        return getFinalTime();
    }

    public Date getStartTime()
    {
        // Both ends are inclusive: with an end of 10,000 ms and a window of 5,000 ms the start is
        // 5,001 ms. The final time must be non-null.
        long t = getEndTime().getTime() - getWindowLength() + 1;

        return new Date(t);
    }

    public boolean isSliding()
    {
        return false;
    }

    public long getWindowLength()
    {
        // The end time is passed along with length and units, so the window length is computed
        // relative to this control's final time.
        return TimeControl.getWindowLength(getEndTime(), getLength(), getUnits());
    }

    public String toString()
	{
		StringBuilder b = new StringBuilder();
		// Gives text such as "[start->length units(intervalCount)]"; units must be non-null, or
		// toString throws.
		b.append("[");
		b.append(shortFormat(getStartTime()));
		b.append("->");
		b.append(getLength());
		b.append(getUnits().toString());
		b.append("(");
		b.append(getIntervalCount());
		b.append(")]");

		return b.toString();
	}

    /**
     * Truncates the final time to whole seconds.
     */
    public boolean align(Date now)
    {
        // The now argument is unused, and the result is always true; only milliseconds are cleared
        // (12:00:05.750 becomes 12:00:05.000), using a Calendar in the default time zone.
        Calendar boundary = Calendar.getInstance();
        boundary.setTime(getFinalTime());
        boundary.set(Calendar.MILLISECOND, 0);

        setFinalTime(boundary.getTime());

        return true;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        
        // Comparing exact classes means a subclass instance never equals a RootedTimeControl.
        if (obj == null || this.getClass() != obj.getClass()) {
        	return false;
        }
        
        RootedTimeControl other = (RootedTimeControl)obj;
        
        if (!getFinalTime().equals(other.getFinalTime()))
        {
        	return false;
        }

        // Null units on this object make it unequal to everything except itself, even another
        // object whose units are also null.
        if (this.getUnits() == null)
        	return false;
        
        if (!getUnits().equals(other.getUnits()))
        {
        	return false;
        }

        // Relative time is not compared, so two controls that differ only there are equal.
        return (getLength() == other.getLength() && 
                        getIntervalCount() == other.getIntervalCount());
    }

    public int hashCode()
    {
        int result = 1;
        // Hashes only the fields that equals compares, so equal objects get equal hashes; units
        // are hashed through their string form.
        result = Utilities.longHashCode(getLength(), result);
        result = Utilities.longHashCode(getIntervalCount(), result);
        
        if (getFinalTime() != null) result ^= getFinalTime().hashCode();
        if (getUnits() != null) result ^= getUnits().toString().hashCode();

        return result;	
    }
    
    /**
     * Returns the same value as getIntervalCount.
     */
    public int getIntervalNumber()
    {
    	return getIntervalCount();
    }
}
