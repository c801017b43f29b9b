package com.raldevik.measurement.types.request;

import java.util.Date;

/**
 * A time window with start and end dates, split into segments of getWindowLength milliseconds.
 * getIntervalNumber counts how many segments fit between the two dates, so a one-hour window with
 * a length of 900000 ms holds 4 segments. When sliding, getEndTime is read as the relative time.
 */
public interface ITimeWindow
{
   /**
    * Gets whether or not the interval window is sliding.
    */
   public boolean isSliding();

   /**
    * Gets the length of the window (milliseconds) used to segment the intervals within this time window.
    * @return  the interval length in milliseconds.
    */
   public long getWindowLength();

   /**
    * This operation will align the given anchor time with the start time of the *interval*. If the window is not sliding or an interval already corresponds to the given anchor time, no alignment occurs. Returns true if the start and end times of the window were adjusted, otherwise false.
    * @param  anchorTime   the relative start time to align the window on.
    * @return  true if the start and end times of the window were adjusted, otherwise false.
    */
   public boolean align(Date anchorTime);

   /**
    * Gets the start time of this time window.
    * @return  this time window's start time.
    */
   public Date getStartTime();

   /**
    * Gets the end (or relative if isSliding() == true) time of this window.
    * @return  the end or relative time of the window.
    */
   public Date getEndTime();

   /**
    * Gets the number of window segments that fit within this window's start and end dates.
    * @return  the number or segments for this window.
    */
   public int getIntervalNumber();

   /**
    * This will return a shallow copy of this time window, copying over the start and end dates as well as the sliding condition.
    * @return  a copy of this time window.
    */
   public ITimeWindow copy();
}
