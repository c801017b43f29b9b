/*
 * Client proxy that posts a measurement set to a remote sink and returns the service's boolean
 * reply. Each constructor passes its transport source (URI, endpoint or pipeline) to ProxyBase. It
 * then asks a SOAManager for a deserializer, using the optional manager classes to select the
 * cached configuration. sendMeasurements performs the round trip through sendAndGetPayload and
 * decodes the reply as IBooleanType.
 */
package com.raldevik.measurement.interfaces.sink;

import com.raldevik.measurement.interfaces.sink.manager.SOAManager;
import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.protocol.MessageException;
import com.raldevik.util.soa.types.IBooleanType;
import com.raldevik.util.soa.utils.DataClassMessage;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.ProxyBase;
import com.raldevik.util.soa.utils.SOAPFaultException;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.wsclient.WSEndpoint;

public class BasicMeasurementSink extends ProxyBase implements IBasicMeasurementSink, com.raldevik.util.soa.utils.InterfaceProxy {
	
	private Deserializer deserializer;
	
	/**
	 * Passing null as the manager classes selects the same default cache entry as an empty array.
	 */
	public BasicMeasurementSink(String uri)
		throws com.raldevik.protocol.TransportException {
		this(uri, null);
	}
	
	public BasicMeasurementSink(String uri, Class[] soaManagersToUse)
		throws com.raldevik.protocol.TransportException {
		super(uri);
		// Proxies created with equal sets of manager classes share one underlying SOAManagerImpl,
		// while each keeps its own deserializer reference.
		SOAManager soaMgr = new SOAManager(soaManagersToUse);
		deserializer = soaMgr.getDeserializer();
	}

	public BasicMeasurementSink(WSEndpoint endpoint) {
		this(endpoint, null);
	}
	
	public BasicMeasurementSink(WSEndpoint endpoint, Class[] soaManagersToUse) {
		super(endpoint);
		SOAManager soaMgr = new SOAManager(soaManagersToUse);
		deserializer = soaMgr.getDeserializer();
	}

	public BasicMeasurementSink(com.raldevik.util.soa.utils.ProxyBase.Pipeline pipeline) {
		this(pipeline, null);
	}

	public BasicMeasurementSink(com.raldevik.util.soa.utils.ProxyBase.Pipeline pipeline, Class[] soaManagersToUse) {
		super(pipeline);
		SOAManager soaMgr = new SOAManager(soaManagersToUse);
		deserializer = soaMgr.getDeserializer();
	}

	public IBooleanType sendMeasurements(IMeasurementSet measurementSet) 
		throws DeserializationException, MessageException, SerializationException, SOAPFaultException
		{
		// The arguments are the sink namespace, the request element, the operation name, a false
		// flag and the SOAP action; the namespace must stay equal to getInterfaceProxyNamespace.
		DataClassMessage sendMeasurementsMsg = 
			sendAndGetPayload(measurementSet,
                          "http://schemas.raldevik.com/measurement/interfaces/sink",
                          "sendMeasurementsRequest",
                          "sendMeasurements", false, "http://soa.raldevik.com/sendMeasurements");
		// The reply is decoded as IBooleanType and cast; any other payload shape fails here with a
		// DeserializationException or a ClassCastException.
		return (IBooleanType)(sendMeasurementsMsg.getDataClassContent(com.raldevik.util.soa.types.IBooleanType.class, false));
	}
	
	public Deserializer getDeserializer() {
		return deserializer;
	}
	
	/**
	 * Returns the same namespace string that sendMeasurements uses for its request element.
	 */
	public static String getInterfaceProxyNamespace() {
		return "http://schemas.raldevik.com/measurement/interfaces/sink";
	}
}
