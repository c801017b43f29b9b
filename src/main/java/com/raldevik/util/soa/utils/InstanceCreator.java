package com.raldevik.util.soa.utils;

import java.util.Map;

/**
 * Creates the registered implementation of a data class interface.
 */
public interface InstanceCreator
{
    public Object newInstance(Class iface) throws DeserializationException;

    public Object newInstance(Class iface, Map valuesMap) throws DeserializationException;
}
