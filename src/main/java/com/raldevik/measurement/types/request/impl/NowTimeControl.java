package com.raldevik.measurement.types.request.impl;

import java.util.Date;
import java.util.Map;

/**
 * A sliding time control with a zero-length window. Start and end are both the instant given to
 * the last align call, and both are null before the first call.
 */
public class NowTimeControl extends NowTimeControl_Base {
    
    /** returned date of {@link #getStartTime()} and {@link #getEndTime()}
     */
    Date _relativeTime = null;
    
    /** 
     * Default constructor
     */
    public NowTimeControl() {}
    
    /**
     * Constructor that takes a map of property/initializer
     * name/value pairs
     * @param valuesMap map of name/value pairs for pricipal properties
     */
    public NowTimeControl(Map valuesMap) {
        super(valuesMap);
    }
    
    /** Method clones a <code>NowTimeControl</code>
     * @return returns a cloned instance of the <code>NowTimeControl</code>
     */
    public Object clone() {
        // The clone does not carry the aligned time, so it starts with null start and end until it
        // is aligned.
        return new NowTimeControl();
    }
    
    /** Method returns the time this control was last aligned to.
     * @return returns the time this control was last aligned to.
     */
    public Date getEndTime() {
        return _relativeTime;
    }
    
    /** Method returns the time this control was last aligned to,
     * synonymous to the end time.
     * @return returns the time this control was last aligned to.
     */
    public Date getStartTime() {
        // Start and end are always the same instant, which matches a window length of 0.
        return getEndTime();
    }
    
        
    /**
     * Method determines if this time window is sliding.  
     * A sliding time control is a time range defined by a 
     * {@link #getStartTime} that is updated over time (i.e. an interval of
     * "the past five minutes") such that the contents of the set being 
     * returned is constantly changing.  A non-sliding window does not 
     * change once the query is executed.
     * @return returns true if the time window is sliding
     */
    public boolean isSliding() {
        return true;
    }
    
    
    /**
     * Method returns the length of the time window of this time control.  Stated
     * differently, the difference between the end/start of the time window.
     * @return returns the length of the time window of this time control.
     */
    public long getWindowLength() {
        return 0;
    }
    
    
    /**
     * Method realigns this control to the passed in time.
     * @param currentWindowEnd the time to align the {@link TimeControl} to
     * @return returns true if the alignment was successful
     */
    public boolean align(Date currentWindowEnd) {
        // Stores the given reference as is, with no copy and no check, so null is accepted. It
        // always reports success.
        _relativeTime = currentWindowEnd;
        return true;
    }
  
    public String toString() {
        return "[now=" + TimeControl.shortFormat(_relativeTime) + "]";
    }
    
    
    /** 
    * Two instances are equal only if they are the same object.
    * @param obj reference to another object for comparison
    * @return a boolean indicating object equality.
    */
    public boolean equals(Object obj) {
        // Equality is identity. Two distinct instances are never equal, even when aligned to the
        // same time.
        if (this == obj)
            return true;
        if (obj == null || this.getClass() != obj.getClass())
            return false;
        
        return false;
    }
    
    /** Method returns a hashCode for a unique object
    * value equality indicator.
    * @return an int containing the hashCode of an object.
    */
    public int hashCode() {
        // Every instance shares the class hash, which stays consistent with identity equality.
        return this.getClass().hashCode();
    }
    
    
    /**
     * Method returns the number of intervals in the current time control
     * @return returns an int indicating the number of intervals fit into the time control
     */
    public int getIntervalNumber() {
        return 1;
    }
}
