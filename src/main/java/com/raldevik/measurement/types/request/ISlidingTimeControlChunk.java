/*
 * Data-class contract with schema type QName SlidingTimeControlChunk. It is an ITimeControl that
 * declares two length and unit pairs, a long length with EnumTimeUnit units and a long chunk
 * length with its own chunk units, so the two can use different units. It also declares a copyFrom
 * from another ISlidingTimeControlChunk.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ISlidingTimeControlChunk extends DataClass, ITimeControl {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "SlidingTimeControlChunk");

    public long getChunkLength();

    public void setChunkLength(long chunkLength);

    public EnumTimeUnit getChunkUnits();

    public void setChunkUnits(EnumTimeUnit chunkUnits);

    public long getLength();

    public void setLength(long length);

    public EnumTimeUnit getUnits();

    public void setUnits(EnumTimeUnit units);

    public void copyFrom(Deserializer deser, Map valuesMap, ISlidingTimeControlChunk source, int clonePersistenceState)
            throws SerializationException;
}
