/*
 * Data-class contract with schema type QName SourceItem. It declares get/set pairs for a String
 * sourceId and an EnumManagedObjectType sourceType, the same pair that ILinkItem declares, and a
 * copyFrom from another ISourceItem that may throw SerializationException.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ISourceItem extends DataClass {
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/request", "SourceItem");

    public String getSourceId() ;

    public void setSourceId(String sourceId) ;

    public EnumManagedObjectType getSourceType() ;

    public void setSourceType(EnumManagedObjectType sourceType) ;

    public void copyFrom(Deserializer deser, Map valuesMap,
                                  ISourceItem source, int clonePersistenceState)
            throws SerializationException;
}
