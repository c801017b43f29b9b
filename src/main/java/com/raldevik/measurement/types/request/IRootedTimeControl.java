/*
 * Data-class contract with schema type QName RootedTimeControl. It is an ITimeControl that
 * declares get/set pairs for a Date final time, an int interval count, a long length and
 * EnumTimeUnit units, and a copyFrom from another IRootedTimeControl.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Date;
import java.util.Map;

public interface IRootedTimeControl extends DataClass, ITimeControl {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "RootedTimeControl");

    public Date getFinalTime();

    public void setFinalTime(Date finalTime);

    public int getIntervalCount();

    public void setIntervalCount(int intervalCount);

    /**
     * Length is a long count measured in the units below, as in the other time controls.
     */
    public long getLength();

    public void setLength(long length);

    public EnumTimeUnit getUnits();

    public void setUnits(EnumTimeUnit units);

    public void copyFrom(Deserializer deser, Map valuesMap, IRootedTimeControl source, int clonePersistenceState)
            throws SerializationException;
}
