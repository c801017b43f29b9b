/*
 * Accessor contract for one measurement record: identifiers for the record and its source, the
 * source's managed-object type, an instrument name, a time interval, a timestamp, three numeric
 * values, a weight, a quality, a recording time and a source-down value. It extends Segmented and
 * adds ways to add, read and remove named segment values, and to get the supported segments as a
 * Set.
 */
package com.raldevik.measurement;

import com.raldevik.cdo.EnumManagedObjectType;

import java.util.Set;

public interface Measurement extends Segmented
{
    
    public String getId();
    public void setId(String id);
    public String getSourceId();
    public void setSourceId(String sourceId);
    public EnumManagedObjectType getSourceType();
    public void setSourceType(EnumManagedObjectType sourceType);
    public String getInstrument();
    public void setInstrument(String instrument);
    public long getTimeInterval();
    public void setTimeInterval(long timeInterval);
    public long getTimestamp();
    public void setTimestamp(long timestamp);
    public double getValue1();
    public void setValue1(double value1);
    public double getValue2();
    public void setValue2(double value2);
    public double getValue3();
    public void setValue3(double value3);
    public double getWeight();
    public void setWeight(double weight);
    public double getQuality();
    public void setQuality(double quality);
    public long getRecordingTime();
    public void setRecordingTime(long value);
    public double getSourceDown();
    public void setSourceDown(double value);
    public void addSegment(String segment, String value);
    public String getSegmentValue(String segment);
    public String removeSegment(String segment);
    public Set getSupportedSegments();
}
