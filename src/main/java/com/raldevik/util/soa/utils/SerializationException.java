package com.raldevik.util.soa.utils;

/**
 * Thrown when a data object cannot be written, read or copied.
 */
public class SerializationException extends RuntimeException
{
    public SerializationException(String message)
    {
        super(message);
    }

    public SerializationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
