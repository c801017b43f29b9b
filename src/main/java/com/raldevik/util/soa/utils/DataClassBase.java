package com.raldevik.util.soa.utils;

/**
 * Root of the data class levels: an index that reaches it belongs to no level, so it is reported.
 */
public abstract class DataClassBase implements DataClass
{
    public Object getSOAProperty(int index, Class iface, PropertyDataHolder holder, boolean forSDI)
    {
        Utilities.unknownProperty(index, iface);
        return null;
    }

    public void setSOAProperty(int index, Class iface, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        Utilities.unknownProperty(index, iface);
    }

    public Object getSOAPropertyAsDataClass(int index, Class iface, PropertyDataHolder holder, boolean forSDI)
            throws TypeNotFoundException
    {
        Utilities.unknownProperty(index, iface);
        return null;
    }

    public void setSOAPropertyAsDataClass(int index, Class iface, PropertyDataHolder holder, Object value,
            boolean forSDI)
    {
        Utilities.unknownProperty(index, iface);
    }
}
