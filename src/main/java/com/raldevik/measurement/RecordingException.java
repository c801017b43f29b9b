/*
 * Checked exception that carries only a message string.
 */
package com.raldevik.measurement;

public class RecordingException extends Exception
{
    public RecordingException(String msg)
    {
        super(msg);
    }
}
