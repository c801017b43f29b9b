/*
 * Declares the single remote sink operation: a measurement set is sent and a boolean-type reply
 * comes back, with serialization, transport and fault errors raised as checked exceptions.
 */
package com.raldevik.measurement.interfaces.sink;

import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.protocol.MessageException;
import com.raldevik.util.soa.types.IBooleanType;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.SOAPFaultException;
import com.raldevik.util.soa.utils.SerializationException;

public interface IBasicMeasurementSink {
	public IBooleanType sendMeasurements(IMeasurementSet measurementSet) throws DeserializationException, MessageException, SerializationException, SOAPFaultException;
}
