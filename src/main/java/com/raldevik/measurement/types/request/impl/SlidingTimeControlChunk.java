/*
 * Represents a sliding time window that ends at the relative time and is split into chunks given
 * by chunk length and units. The start time is derived from the end by subtracting the window
 * length computed by TimeControl. Alignment moves the end to just before a minute boundary.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.impl.Utilities;

import java.util.Date;
import java.util.Map;

public class SlidingTimeControlChunk extends SlidingTimeControlChunk_Base
{
	public SlidingTimeControlChunk()
	{
		super();
	}
	public SlidingTimeControlChunk(Map valuesMap)
	{
		super(valuesMap);
	}
	/**
	 * Copies all five settable values into a new instance, including the relative time that equals
	 * and hashCode ignore.
	 */
	public Object clone()
	{
		SlidingTimeControlChunk tc = new SlidingTimeControlChunk();
		tc.setLength(getLength());
		tc.setUnits(getUnits());
		tc.setChunkLength(getChunkLength());
		tc.setChunkUnits(getChunkUnits());
                tc.setRelativeTime(getRelativeTime());
		return tc;
	}

    public Date getEndTime(){
        return getRelativeTime();
    }

    public Date getStartTime()
    {
        // Both ends are inclusive: an end of 10000 ms with a 3000 ms window gives a start of 7001,
        // so 7001..10000 covers 3000 ms.
        long t = getEndTime().getTime() - getWindowLength() + 1;
        return new Date(t);
    }

    public boolean isSliding(){
        return true;
    }

    public long getWindowLength()
    {
        return TimeControl.getWindowLength(getRelativeTime(),getLength(),getUnits());
    }

        public String toString()
	{
          return "sliding " + getLength() + getUnits().toString() + "/" + getChunkLength() + "-" + getChunkUnits().toString() + (getRelativeTime() != null ? "(" + TimeControl.shortFormat(getStartTime()) + "-" + TimeControl.shortFormat(getEndTime()) + ")" : "");
        }

    public boolean equals(Object obj){
        if(this == obj)
                return true;

        if(obj == null || getClass() != obj.getClass())
                return false;

        // object must be SlidingTimeControlChunk
        SlidingTimeControlChunk other = (SlidingTimeControlChunk)obj;

        // Relative time is not compared, so windows that differ only in end time are equal. Null
        // units throw NullPointerException.
        return getUnits().equals(other.getUnits()) && getLength() == other.getLength() &&
                        getChunkUnits().equals(other.getChunkUnits()) && getChunkLength() == other.getChunkLength();
    }

    public int hashCode(){
        int result = 1;
        // Uses the same four fields as equals, so equal objects hash alike.
        result = Utilities.longHashCode(getLength(), result);
        result ^= super.getUnits().toString().hashCode();
        result = Utilities.longHashCode(getChunkLength(), result);
        result ^= super.getChunkUnits().toString().hashCode();
        
        return result;
    }

    public boolean align(Date time){
        long align = 1*60*1000;
       // align is 1 min
        long ctime = time.getTime()/align * align - 1;
         setRelativeTime(new Date(ctime));

        return true;
    }

    public int getIntervalNumber(){
            long w = getWindowLength();
            long c = TimeControl.getWindowLength(getRelativeTime(),getChunkLength(),getChunkUnits());
            // Counts the chunks per window, with a minimum of 1. For example, 3600000 / 600000
            // gives 6; integer division drops any remainder.
            return (int)(w/c < 1 ? 1 : w/c);
        }

        
}
