package com.raldevik.util.soa.utils;

/**
 * Carries one property value between the runtime and a data class's get/setSOAProperty: a
 * primitive in the field of its kind, an object (such as an enum parsed from text) in objectValue.
 */
public class PropertyDataHolder
{
    public int intValue;
    public long longValue;
    public double doubleValue;
    public boolean booleanValue;
    public Object objectValue;
}
