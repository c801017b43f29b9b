/*
 * Data-class contract with schema type QName RepeatingTimeControl. It is an ITimeControl that
 * declares get/set pairs for a Date anchor time, a long length, an int offset and EnumTimeUnit
 * units, and a copyFrom from another IRepeatingTimeControl.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Date;
import java.util.Map;

public interface IRepeatingTimeControl extends DataClass, ITimeControl {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "RepeatingTimeControl");

    public Date getAnchorTime();

    public void setAnchorTime(Date anchorTime);

    public long getLength();

    public void setLength(long length);

    public int getOffset();

    public void setOffset(int offset);

    /**
     * The EnumTimeUnit type lets units be a non-predefined value, since getInstance accepts any
     * non-empty name.
     */
    public EnumTimeUnit getUnits();

    public void setUnits(EnumTimeUnit units);

    public void copyFrom(Deserializer deser, Map valuesMap, IRepeatingTimeControl source, int clonePersistenceState)
            throws SerializationException;
}
