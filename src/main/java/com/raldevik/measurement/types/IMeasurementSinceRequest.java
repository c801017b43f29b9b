/*
 * Declares the data contract for a since-request: two long time values, an int poll size and an
 * EnumMeasurementApproach type, each with a getter and setter. It also carries the schema QName
 * for the type and a typed copyFrom that fills this object from another request.
 */
package com.raldevik.measurement.types;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurementSinceRequest extends DataClass {

    final static QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types", "MeasurementSinceRequest");

    public long getLastCommittedTime();
    public void setLastCommittedTime(long lastCommittedTime);
    public int getPollSize();
    public void setPollSize(int pollSize);
    public long getSince();
    public void setSince(long since);
    public com.raldevik.cdo.EnumMeasurementApproach getType();
    public void setType(com.raldevik.cdo.EnumMeasurementApproach type);

    void copyFrom(Deserializer deser, Map valuesMap, IMeasurementSinceRequest src, int clonePersistenceState)
        throws SerializationException;
}
