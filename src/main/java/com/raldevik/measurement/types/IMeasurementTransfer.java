/*
 * Declares the data contract for a transferred measurement, with getters and setters for ids,
 * source type, timing values, quality, weight, three numbered values and a TypedList reached
 * through get_segmentation. It also carries the schema QName for the type and a typed copyFrom
 * that fills this object from another transfer.
 */
package com.raldevik.measurement.types;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

/**
 * The interface extends both DataClass and IMeasurement, so any implementation must supply the
 * serialization members of the first and whatever the second declares, on top of the accessors
 * listed here.
 */
public interface IMeasurementTransfer extends DataClass, com.raldevik.measurement.IMeasurement {

    final static QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types", "MeasurementTransfer");

    public com.raldevik.util.TypedList get_segmentation();
    public void set_segmentation(com.raldevik.util.TypedList segmentation);
    public java.lang.String getId();
    public void setId(java.lang.String id);
    public java.lang.String getInstrument();
    public void setInstrument(java.lang.String instrument);
    public double getQuality();
    public void setQuality(double quality);
    public long getRecordingTime();
    public void setRecordingTime(long recordingTime);
    public double getSourceDown();
    public void setSourceDown(double sourceDown);
    public java.lang.String getSourceId();
    public void setSourceId(java.lang.String sourceId);
    public com.raldevik.cdo.EnumManagedObjectType getSourceType();
    public void setSourceType(com.raldevik.cdo.EnumManagedObjectType sourceType);
    /**
     * The timing values are plain longs and the measured values plain doubles, so they can't be
     * null and an unset one reads as 0.
     */
    public long getTimeInterval();
    public void setTimeInterval(long timeInterval);
    public long getTimestampMS();
    public void setTimestampMS(long timestampMS);
    public double getValue1();
    public void setValue1(double value1);
    public double getValue2();
    public void setValue2(double value2);
    public double getValue3();
    public void setValue3(double value3);
    public double getWeight();
    public void setWeight(double weight);

    /**
     * Like the other measurement types, copyFrom takes the deserializer, the values map and a
     * clone persistence state, and it reports failure through SerializationException.
     */
    void copyFrom(Deserializer deser, Map valuesMap, IMeasurementTransfer src, int clonePersistenceState)
        throws SerializationException;
}
