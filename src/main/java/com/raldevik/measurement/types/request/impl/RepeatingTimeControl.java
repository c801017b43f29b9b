/*
 * Computes a sliding time window of a fixed length in a given unit, with boundaries stepped from
 * an anchor time, and caches its start and end as calendars. Every setter that changes length,
 * units, anchor or offset clears the cache and rebuilds it. align sets the time the window is
 * placed around, and getStartTime, getEndTime and getNextEndTime read the cached window.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.EnumTimeUnit;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class RepeatingTimeControl
	extends com.raldevik.measurement.types.request.impl.RepeatingTimeControl_Base {
	/**
	 * Cached window bounds; both are null until calcWindow succeeds, and reset clears them.
	 */
	Calendar _wStart=null;
	Calendar _wEnd=null;
	public RepeatingTimeControl() {
		super();
	}

	public Object clone() {
		RepeatingTimeControl tc = new RepeatingTimeControl();
		tc.setLength(getLength());
		tc.setUnits(getUnits());
		tc.setAnchorTime(super.getAnchorTime());
		tc.setOffset(getOffset());
		tc.setRelativeTime(getRelativeTime());
		// Rebuilds the cache once the relative time has been copied, because setRelativeTime is
		// not overridden here to do so.
		tc.calcWindow();
		return tc;
	}
	
	public RepeatingTimeControl(Map valuesMap) {
		super(valuesMap);
	}
	public boolean isSliding() { return true; }
	
	private void reset() {
		_wStart=null;
		_wEnd=null;
	}

	/**
	 * Caches the window that ends at the first boundary at or after the relative time, stepped
	 * from the anchor, then shifted by offset. Returns false without caching while the relative
	 * time or anchor is null or length or the window length is zero.
	 */
	private boolean calcWindow() {
		if ( (_wStart != null) && (_wEnd !=null) ) return true;
		if (getRelativeTime()==null) return false;
		if (super.getAnchorTime()==null) return false;
		if (super.getLength()==0) return false;
		_wStart = Calendar.getInstance();
		_wEnd = Calendar.getInstance();
		_wEnd.setTime(super.getAnchorTime());
		// Both caches are already non-null here, so the nested getEndTime call returns the anchor
		// time at once instead of recursing.
		if (getWindowLength() == 0) {
			System.err.println(this.hashCode()+" the time window length is zero!");
			Thread.dumpStack();
			reset();
			return false;
		}
		// Truncated count of whole windows between anchor and relative time, used to jump _wEnd
		// close before the loops fine-tune it.
		long c = (getRelativeTime().getTime() - super.getAnchorTime().getTime()) / getWindowLength();
		_wEnd.add(getField(),(int)(c * getLength()));
		// The loops leave _wEnd on the first boundary at or after the relative time. For example,
		// with a 10 MINUTES length, anchor 10:00 and relative 10:25, a count of 2 gives 10:20, the
		// else loop moves it to 10:30, and the window is 10:20–10:30. A boundary equal to the
		// relative time is kept unchanged.
		if (_wEnd.getTimeInMillis() > getRelativeTime().getTime()) {
			do {
				if (_wEnd.getTimeInMillis() > getRelativeTime().getTime())
					_wEnd.add(getField(),(int)(-1*getLength()));
				else break;
				if (_wEnd.getTimeInMillis() < getRelativeTime().getTime()) {
					_wEnd.add(getField(),(int)getLength());
					break;
				}
			} while (_wEnd.getTimeInMillis() != getRelativeTime().getTime());
		} else {
			if (_wEnd.getTimeInMillis() < getRelativeTime().getTime()) {
				do {
					if (_wEnd.getTimeInMillis() < getRelativeTime().getTime()) {
						_wEnd.add(getField(),(int)getLength());
					}
					else break;
				} while (_wEnd.getTimeInMillis() < getRelativeTime().getTime());
			}
		}
		
		// The offset is in the same calendar unit as the length.
		if (getOffset() != 0) _wEnd.add(getField(), getOffset());
		_wStart.setTime(_wEnd.getTime());
		_wStart.add(getField(), (int)(-1*getLength()));
		return true;
	}

	private int getField() {
		// Units that are null or not listed reach the RuntimeException.
		if (EnumTimeUnit.SECONDS.equals(super.getUnits())) return Calendar.SECOND;
		else if (EnumTimeUnit.MINUTES.equals(super.getUnits())) return Calendar.MINUTE;
		else if (EnumTimeUnit.HOURS.equals(super.getUnits())) return Calendar.HOUR_OF_DAY;
		else if (EnumTimeUnit.DAYS.equals(super.getUnits())) return Calendar.DAY_OF_YEAR;
		else if (EnumTimeUnit.MONTHS.equals(super.getUnits())) return Calendar.MONTH;
		else throw new RuntimeException("invalid unit value");
	}
	
	public String toString() {
		String unitString;
		if(getUnits() == null)
		{
			unitString = null;
		}
		else
		{
			unitString = getUnits().toString();
		}
		// Reads only the cached fields without calling calcWindow, so the range appears only once
		// a window has been computed.
		return "["+
			"repeating "+ getLength() + unitString +
			((_wEnd != null && _wStart != null)? "("+shortFormat(getStartTime())+"-"+shortFormat(getEndTime())+")" : "")+
			"]";
	}

	/**
	 * Truncates the anchor time to the unit's precision. Milliseconds are always cleared. HOURS
	 * and DAYS keep the hour, and MONTHS keeps the day of month.
	 */
	private java.util.Date alignTime(java.util.Date theBeginTime) {
		if(theBeginTime == null)
			return theBeginTime;
		java.util.Calendar t = java.util.Calendar.getInstance();
		t.setTime(theBeginTime);
		t.set(java.util.Calendar.MILLISECOND,0);
		if (EnumTimeUnit.MINUTES.equals(super.getUnits()))
		{
			t.set(java.util.Calendar.SECOND,0);
		}
		else if (EnumTimeUnit.HOURS.equals(super.getUnits()) || EnumTimeUnit.DAYS.equals(super.getUnits()))
		{
			t.set(java.util.Calendar.SECOND,0);
			t.set(java.util.Calendar.MINUTE,0);
		}
		else if (EnumTimeUnit.MONTHS.equals(super.getUnits()))
		{
			t.set(java.util.Calendar.SECOND,0);
			t.set(java.util.Calendar.MINUTE,0);
			t.set(java.util.Calendar.HOUR_OF_DAY,0);
		}
		return t.getTime();
	}
	
	public boolean align(Date now) {
		// The cache is cleared first so the window is rebuilt for the new relative time.
		reset();
		setRelativeTime(now);
		calcWindow();
		// Returns false when the offset is positive.
		if (getOffset() > 0) {
			return false;
		} else return true;
	}
	
	public Date getEndTime() {
		calcWindow();
		if (_wEnd!=null) return _wEnd.getTime();
		else return null;
	}

	public int getIntervalNumber() {
		return 1;
	}

	
	//precondition: next time needs to be align firstly
	public java.util.Date getNextEndTime(int count) {
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(getEndTime());
		// Steps count windows past the current end. For example, an end of 10:30 with a 10 minute
		// length and count 2 gives 10:50.
		c.add(getField(), count*(int)getLength());
		return c.getTime();
	}	
	
	public Date getStartTime() {
		calcWindow();
		if (_wStart != null) return _wStart.getTime();
		else return null;
	}	

	public void setUnits(EnumTimeUnit theUnits) {
		super.setUnits(theUnits);
		// Each setter clears and rebuilds the cache so the getters reflect the new value.
		reset();
		calcWindow();
	}

	public void setAnchorTime(Date theBeginTime) {
		super.setAnchorTime(alignTime(theBeginTime));
		reset();
		calcWindow();
	}

	public void setLength(long theLength) {
		super.setLength(theLength);
		reset();
		calcWindow();
	}

	public void setOffset(int theOffset) {
		super.setOffset(theOffset);
		reset();
		calcWindow();
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return super.equals(obj)
				&& getAnchorTime().equals(((RepeatingTimeControl) obj).getAnchorTime())
				&& (getOffset() == ((RepeatingTimeControl)obj).getOffset());
	}

	public int hashCode() {
		return super.hashCode() ^ getAnchorTime().hashCode() ^ getOffset();
	}

	public long getWindowLength() {
		return TimeControl.getWindowLength(getEndTime(),getLength(),getUnits());
	}	
	
	
}
