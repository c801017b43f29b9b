package com.raldevik.util.soa.utils;

/**
 * Thrown when XML cannot be read into a data object.
 */
public class DeserializationException extends SerializationException
{
    public DeserializationException(String message)
    {
        super(message);
    }

    public DeserializationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
