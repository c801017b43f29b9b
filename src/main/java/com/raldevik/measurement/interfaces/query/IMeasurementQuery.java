/*
 * Declares the single remote measurement query: a data query goes in and a measurements result
 * comes back, with serialization, transport and SOAP fault failures raised as checked exceptions.
 */
package com.raldevik.measurement.interfaces.query;

import com.raldevik.measurement.IMeasurements;
import com.raldevik.measurement.types.request.IMeasurementDataQuery;
import com.raldevik.protocol.MessageException;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.SOAPFaultException;
import com.raldevik.util.soa.utils.SerializationException;

public interface IMeasurementQuery {
	public IMeasurements queryMeasurements(IMeasurementDataQuery query) throws DeserializationException, MessageException, SerializationException, SOAPFaultException;
}
