/*
 * Concrete source item that adds a convenience constructor and a readable type:id form to
 * SourceItem_Base.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.cdo.EnumManagedObjectType;

import java.util.Map;

public class SourceItem extends SourceItem_Base 
{
    // Constructors
    public SourceItem() 
    {
        super();
    }
    
    public SourceItem(Map valuesMap)
    {
        super(valuesMap);
    }
    
    public SourceItem(String objectId, EnumManagedObjectType moType) 
    {
        super();
        setSourceId(objectId);
        setSourceType(moType);
    }

    /**
     * A null type prints as "null", so a null type with id 42 gives "null:42".
     */
    public String toString()
    {
        EnumManagedObjectType sourceType = getSourceType();
        String typeStr = (sourceType == null) ? null : sourceType.toString();
        return typeStr + ":" + getSourceId();
    }
}
