package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.ITimeWindow;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Implementation of the data type ITimeControl.
 */
public abstract class TimeControl extends TimeControl_Base {
	  public static final long MAX_TIME_MS = 253402243200000L;
	  

	  public TimeControl(){  
		  super();
	  }

	  public TimeControl(Map valuesMap) {
		    super(valuesMap);
		  }


	public ITimeWindow copy() {
		  return (ITimeWindow)clone();
	  }

	  /**
	   * Cloning is refused, so copy() always ends in this exception.
	   */
	  @Override
	public Object clone() {
	    throw new RuntimeException("No Clone");
	  }

	/**
	 * Returns end minus a boundary shifted back by length units; a null end means now. 2 HOURS
	 * gives 7200000. MONTHS and DAYS follow the calendar, so a month ending on the first of March spans
	 * 28 or 29 days. Any other unit yields 0.
	 */
	public static long getWindowLength(Date end, long length, EnumTimeUnit units) {
		Calendar boundary = Calendar.getInstance();	
		int modifier = -1; 

		if (end != null) {
			boundary.setTime(end);
		}
		else {
			end = boundary.getTime();
		}

		if (EnumTimeUnit.SECONDS.equals(units))
			boundary.add(Calendar.SECOND, modifier * (int)length);
		else if (EnumTimeUnit.MINUTES.equals(units))
			boundary.add(Calendar.MINUTE, modifier * (int)length);
		else if (EnumTimeUnit.HOURS.equals(units))
			boundary.add(Calendar.HOUR_OF_DAY, modifier * (int)length);
		else if (EnumTimeUnit.DAYS.equals(units))
			boundary.add(Calendar.DATE, modifier * (int)length);
		else if (EnumTimeUnit.MONTHS.equals(units))
			boundary.add(Calendar.MONTH, modifier * (int)length);
		else {
			return 0L;
		}

		return (end.getTime() - boundary.getTime().getTime());
	}
	
	private static DateFormat _shortFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static synchronized String shortFormat(Date date) {
		// A null date gives the text "null", not an empty string.
		if (date == null)
			return "null";
		else
			return _shortFormat.format(date);
	}
	
	public static String shortFormat(long time) {
		Calendar t = Calendar.getInstance();
		t.setTimeInMillis(time);
		return shortFormat(t);
	}

	public static String shortFormat(Calendar time) {
		DecimalFormat df = new DecimalFormat("00");
		DecimalFormat yf = new DecimalFormat("0000");
		// MONTH is zero-based, hence the +1. The year is padded to four digits and every other
		// field to two.
		return yf.format(time.get(Calendar.YEAR)) + "-" + df.format(time.get(Calendar.MONTH) + 1) + "-" +
		df.format(time.get(Calendar.DATE)) + " " + 
		df.format(time.get(Calendar.HOUR_OF_DAY)) + ":" + 
		df.format(time.get(Calendar.MINUTE)) + ":" +
		df.format(time.get(Calendar.SECOND));
	}

}
