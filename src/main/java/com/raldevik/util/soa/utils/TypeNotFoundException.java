package com.raldevik.util.soa.utils;

/**
 * Thrown when no implementation or interface is registered for a type.
 */
public class TypeNotFoundException extends DeserializationException
{
    public TypeNotFoundException(String message)
    {
        super(message);
    }
}
