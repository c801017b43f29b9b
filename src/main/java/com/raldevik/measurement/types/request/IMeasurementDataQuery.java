/*
 * Data-class contract with schema type QName MeasurementDataQuery. It declares get/set pairs for
 * an IQuery query specification and a String table, and a copyFrom from another
 * IMeasurementDataQuery that takes a Deserializer, a values map and an int clone persistence state
 * and may throw SerializationException.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.datastore.types.query.IQuery;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurementDataQuery extends DataClass {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQuery");

    public IQuery getQuerySpecification();

    public void setQuerySpecification(IQuery querySpecification);

    public String getTable();

    public void setTable(String table);

    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementDataQuery source, int clonePersistenceState)
            throws SerializationException;
}
