/*
 * Carries the fault code and fault string of a SOAP Fault reply as a checked exception; the
 * message joins them as "code: string", and each getter returns its part unchanged.
 */
package com.raldevik.util.soa.utils;

/**
 * A SOAP Fault answered by the service.
 */
public class SOAPFaultException extends Exception
{
    private final String faultCode;
    private final String faultString;

    public SOAPFaultException(String faultCode, String faultString)
    {
        super(faultCode + ": " + faultString);
        this.faultCode = faultCode;
        this.faultString = faultString;
    }

    public String getFaultCode()
    {
        return faultCode;
    }

    public String getFaultString()
    {
        return faultString;
    }
}
