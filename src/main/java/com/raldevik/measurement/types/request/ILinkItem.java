/*
 * Data-class contract with schema type QName LinkItem. It declares get/set pairs for the strings
 * operation, sourceId, toManagedObjectId and toOperation and for an EnumManagedObjectType
 * sourceType, and a copyFrom from another ILinkItem that takes a Deserializer, a values map and an
 * int clone persistence state and may throw SerializationException.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ILinkItem extends DataClass  {
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/request", "LinkItem");

    public String getOperation() ;

    public void setOperation(String operation) ;

    public String getSourceId() ;

    public void setSourceId(String sourceId) ;

    public EnumManagedObjectType getSourceType() ;

    public void setSourceType(EnumManagedObjectType sourceType) ;

    public String getToManagedObjectId() ;

    public void setToManagedObjectId(String toManagedObjectId) ;

    public String getToOperation() ;

    public void setToOperation(String toOperation) ;

    public void copyFrom(Deserializer deser, Map valuesMap,
                                  ILinkItem source, int clonePersistenceState)
            throws SerializationException;
}
