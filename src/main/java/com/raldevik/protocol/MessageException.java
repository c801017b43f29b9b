package com.raldevik.protocol;

/**
 * A message could not be exchanged with the service.
 */
public class MessageException extends Exception
{
    public MessageException(String message)
    {
        super(message);
    }

    public MessageException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
