/*
 * Data-class contract with schema type QName NowTimeControl. It is an ITimeControl that declares
 * no properties of its own, only a copyFrom from another INowTimeControl that may throw
 * SerializationException.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface INowTimeControl extends DataClass, ITimeControl {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "NowTimeControl");

    public void copyFrom(Deserializer deser, Map valuesMap, INowTimeControl source, int clonePersistenceState)
            throws SerializationException;
}
