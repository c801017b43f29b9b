/*
 * Data-class contract with schema type QName SimpleMeasurementRequest. It extends
 * IMeasurementRequest, inheriting its time, cache, clause and key settings, and adds TypedList
 * get/set pairs for an instrument list and a source list, plus a copyFrom overload for this
 * narrower type.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ISimpleMeasurementRequest extends DataClass, IMeasurementRequest {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "SimpleMeasurementRequest");

    public TypedList getInstrumentList();

    public void setInstrumentList(TypedList instrumentList);

    public TypedList getSourceList();

    public void setSourceList(TypedList sourceList);

    public void copyFrom(Deserializer deser, Map valuesMap, ISimpleMeasurementRequest source, int clonePersistenceState)
            throws SerializationException;
}
