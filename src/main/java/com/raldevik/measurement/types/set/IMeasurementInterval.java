/*
 * Declares a serializable interval record with count, downtime, quality, timestamp and value. It
 * has the same count, downtime and value fields as IInstrumentValue, but it carries a quality and
 * a timestamp where IInstrumentValue carries an instrument name. copyFrom fills it from another
 * instance.
 */
package com.raldevik.measurement.types.set;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurementInterval extends DataClass {
    /**
     * Qualified schema type name used to pair this interface with its schema type.
     */
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/set","MeasurementInterval");

    public long getCount();

    public void setCount(long count);

    public double getDowntime();

    public void setDowntime(double downtime);

    public double getQuality();

    public void setQuality(double quality);

    public long getTimestamp();

    public void setTimestamp(long timestamp);

    public double getValue();

    public void setValue(double value);

    /**
     * Copies src into this object using deser and valuesMap, and may throw SerializationException.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementInterval src, int clonePersistenceState) throws SerializationException;
}
