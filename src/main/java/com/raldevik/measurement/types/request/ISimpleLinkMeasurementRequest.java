/*
 * Data-class contract with schema type QName SimpleLinkMeasurementRequest. It extends
 * ILinkMeasurementRequest, inheriting its time, cache and key settings, and adds TypedList get/set
 * pairs for an instrument list and a link list, plus a copyFrom overload for this narrower type.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ISimpleLinkMeasurementRequest extends DataClass, ILinkMeasurementRequest {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "SimpleLinkMeasurementRequest");

    public TypedList getInstrumentList();

    public void setInstrumentList(TypedList instrumentList);

    public TypedList getLinkList();

    public void setLinkList(TypedList linkList);

    public void copyFrom(Deserializer deser, Map valuesMap, ISimpleLinkMeasurementRequest source, int clonePersistenceState)
            throws SerializationException;
}
