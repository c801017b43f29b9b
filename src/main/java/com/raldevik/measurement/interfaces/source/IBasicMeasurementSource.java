/*
 * Declares the two operations of a measurement source: one returns a measurement set for a "since"
 * request, the other takes and returns a long value. Either can fail while serializing,
 * deserializing, in messaging, or with a SOAP fault.
 */
package com.raldevik.measurement.interfaces.source;

import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementSinceRequest;
import com.raldevik.protocol.MessageException;
import com.raldevik.util.soa.types.ILongType;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.SOAPFaultException;
import com.raldevik.util.soa.utils.SerializationException;

public interface IBasicMeasurementSource
{
    public IMeasurementSet getMeasurementsSince( IMeasurementSinceRequest input )
            throws DeserializationException, MessageException, SerializationException, SOAPFaultException;

    public ILongType adjustMeasurementPeriod( ILongType input )
            throws DeserializationException, MessageException, SerializationException, SOAPFaultException;
}
