/*
 * Data-class contract with schema type QName BatchLinkMeasurementRequest. It declares get/set
 * pairs for a TypedList of link measurement requests and an int maxQuerySeconds, and a copyFrom
 * that takes a Deserializer, a values map, a source of this same type and an int clone persistence
 * state and may throw SerializationException.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IBatchLinkMeasurementRequest extends DataClass {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "BatchLinkMeasurementRequest");

    public TypedList getLinkMeasurementRequests();

    public void setLinkMeasurementRequests(TypedList linkMeasurementRequests);

    public int getMaxQuerySeconds();

    public void setMaxQuerySeconds(int maxQuerySeconds);

    public void copyFrom(Deserializer deser, Map valuesMap, IBatchLinkMeasurementRequest source, int clonePersistenceState)
            throws SerializationException;
}
