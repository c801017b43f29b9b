package com.raldevik.protocol;

/**
 * The service could not be reached.
 */
public class TransportException extends MessageException
{
    public TransportException(String message)
    {
        super(message);
    }

    public TransportException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
