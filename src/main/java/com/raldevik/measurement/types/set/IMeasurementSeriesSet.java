/*
 * Declares a serializable set holding a typed list of measurements, a string result key and a time
 * control. Apart from the time control it has the same fields as ICompositeMeasurementSeriesSet,
 * and copyFrom fills it from another instance of this type.
 */
package com.raldevik.measurement.types.set;

import com.raldevik.measurement.types.request.ITimeControl;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurementSeriesSet extends DataClass {
    /**
     * Qualified schema type name used to pair this interface with its schema type.
     */
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/set","MeasurementSeriesSet");

    public TypedList getMeasurements();

    public void setMeasurements(TypedList measurements);

    public String getResultKey();

    public void setResultKey(String resultKey);

    public ITimeControl getTimeControl();

    public void setTimeControl(ITimeControl timeControl);

    /**
     * Copies src into this object using deser and valuesMap, and may throw SerializationException.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementSeriesSet src, int clonePersistenceState) throws SerializationException;
}
