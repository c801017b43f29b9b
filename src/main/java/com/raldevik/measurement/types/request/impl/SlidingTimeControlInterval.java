/*
 * Models a sliding time window that ends at the relative time and reaches back by a window length
 * computed from length and units. Start and end times, the window length and the text form all
 * derive from that relative time, which align sets. Equality and hashing use units, length and
 * interval count only.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.impl.Utilities;

import java.util.Date;
import java.util.Map;

  public class SlidingTimeControlInterval extends SlidingTimeControlInterval_Base
  {
    public SlidingTimeControlInterval() {
    }
    public SlidingTimeControlInterval(Map valuesMap) {
      super(valuesMap);
    }

    /**
    * Clone this object.
    *
    * @return   New instance with same values as this object.
    */
    public Object clone()
    {
      // The copy carries interval count, length, units and relative time, so its window matches
      // this one.
      SlidingTimeControlInterval tc = new SlidingTimeControlInterval();
      tc.setIntervalCount(getIntervalCount());
      tc.setLength(getLength());
      tc.setUnits(getUnits());
      tc.setRelativeTime(getRelativeTime());
  
      return tc;
    }
    public Date getEndTime()
    {
      return this.getRelativeTime();
    }
    /**
     * Start is end minus window plus one: end 10000 ms with a 1000 ms window gives 9001. Throws
     * NullPointerException when relative time is unset.
     */
    public Date getStartTime()
    {
      // Keep the window inclusive of both ends
      long t = getEndTime().getTime() - getWindowLength() + 1;
      return new Date(t);
    }
    public boolean isSliding(){
      return true;
    }

    public long getWindowLength(){
      return TimeControl.getWindowLength(getRelativeTime(), getLength(), getUnits());
    }
    /**
    * Return string representation of this time control
    */
    public String toString()
    {
      // The start-end range is added only when relative time is set.
      return "sliding " + 
                    getLength() + getUnits().toString() + "/" + getIntervalCount() +
                    ( (getRelativeTime() != null) ? 
                      "(" + TimeControl.shortFormat(getStartTime()) + "-" +
                            TimeControl.shortFormat(getEndTime()) + ")" : "");
    }

    public boolean equals(Object o)
    {
      if ( this == o ) return true;
      if ( o == null || getClass() != o.getClass() ) return false;
      SlidingTimeControlInterval other = (SlidingTimeControlInterval)o;
  
      // Relative time is ignored, so differently aligned windows compare equal, matching hashCode.
      return (getUnits().equals(other.getUnits()) &&
              getLength() == other.getLength() &&
              getIntervalCount() == other.getIntervalCount());
    }

    public int hashCode()
    {
      int result = 1;
      result = Utilities.longHashCode(getLength(), result);
      result = Utilities.longHashCode(getIntervalCount(), result);
      result ^= super.getUnits().toString().hashCode();
      return result;
    }

    public boolean align(Date time)
    {
      long align = 60000L;
      // Round down to the whole minute, then back off one millisecond
      long ctime = (time.getTime()/align)*align - 1;
      this.setRelativeTime(new Date(ctime));
      return true;
    }
    public int getIntervalNumber()
    {
      return getIntervalCount();
    }
  }
