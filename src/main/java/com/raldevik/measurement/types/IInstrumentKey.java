/*
 * Declares the contract for an instrument key with two string properties, a string source id and
 * an EnumManagedObjectType source type, each with a getter and setter. It also carries a schema
 * QName, which InstrumentKey_Base returns from getSchemaType and passes to noGlobalElementForType.
 */
package com.raldevik.measurement.types;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IInstrumentKey extends DataClass {

    final static QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types", "InstrumentKey");

    public java.lang.String getInstrumentClass();
    public void setInstrumentClass(java.lang.String instrumentClass);
    public java.lang.String getInstrumentType();
    public void setInstrumentType(java.lang.String instrumentType);
    public java.lang.String getSourceId();
    public void setSourceId(java.lang.String sourceId);
    public com.raldevik.cdo.EnumManagedObjectType getSourceType();
    public void setSourceType(com.raldevik.cdo.EnumManagedObjectType sourceType);

    /**
     * InstrumentKey_Base implements this by copying every descriptor-listed property from src into
     * this object, and clone calls it on a freshly created instance before
     * deserializationComplete.
     */
    void copyFrom(Deserializer deser, Map valuesMap, IInstrumentKey src, int clonePersistenceState)
        throws SerializationException;
}
