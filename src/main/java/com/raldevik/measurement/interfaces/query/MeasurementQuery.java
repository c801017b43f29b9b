/*
 * Client proxy that sends a measurement data query to a remote service and returns the decoded
 * measurements. Each constructor hands its transport source (URI, endpoint or pipeline) to
 * ProxyBase. It then builds a SOAManager from the optional extra manager classes and keeps that
 * manager's deserializer. queryMeasurements relies on ProxyBase.sendAndGetPayload for the round
 * trip and casts the returned payload content.
 */
package com.raldevik.measurement.interfaces.query;

import com.raldevik.measurement.IMeasurements;
import com.raldevik.measurement.interfaces.query.manager.SOAManager;
import com.raldevik.measurement.types.request.IMeasurementDataQuery;
import com.raldevik.protocol.MessageException;
import com.raldevik.util.soa.utils.DataClassMessage;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.ProxyBase;
import com.raldevik.util.soa.utils.SOAPFaultException;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.wsclient.WSEndpoint;

public class MeasurementQuery extends ProxyBase implements IMeasurementQuery, com.raldevik.util.soa.utils.InterfaceProxy {
	
	private Deserializer deserializer;
	
	/**
	 * The one-argument constructors pass null as the manager classes, which SOAManager treats the
	 * same as an empty array, selecting the shared default cache entry.
	 */
	public MeasurementQuery(String uri)
		throws com.raldevik.protocol.TransportException {
		this(uri, null);
	}
	
	public MeasurementQuery(String uri, Class[] soaManagersToUse)
		throws com.raldevik.protocol.TransportException {
		super(uri);
		// Managers built with an equal set of classes reuse one cached SOAManagerImpl, so building
		// many proxies does not rebuild the type mappings each time.
		SOAManager soaMgr = new SOAManager(soaManagersToUse);
		deserializer = soaMgr.getDeserializer();
	}

	public MeasurementQuery(WSEndpoint endpoint) {
		this(endpoint, null);
	}
	
	public MeasurementQuery(WSEndpoint endpoint, Class[] soaManagersToUse) {
		super(endpoint);
		SOAManager soaMgr = new SOAManager(soaManagersToUse);
		deserializer = soaMgr.getDeserializer();
	}

	public MeasurementQuery(com.raldevik.util.soa.utils.ProxyBase.Pipeline pipeline) {
		this(pipeline, null);
	}

	public MeasurementQuery(com.raldevik.util.soa.utils.ProxyBase.Pipeline pipeline, Class[] soaManagersToUse) {
		super(pipeline);
		SOAManager soaMgr = new SOAManager(soaManagersToUse);
		deserializer = soaMgr.getDeserializer();
	}

	public IMeasurements queryMeasurements(IMeasurementDataQuery query) 
		throws DeserializationException, MessageException, SerializationException, SOAPFaultException {
		// The arguments are the request namespace, the request element name, the operation name, a
		// false flag and the SOAP action URI; the namespace must match getInterfaceProxyNamespace.
		DataClassMessage queryMeasurementsMsg = 
			sendAndGetPayload(query,
                          "http://schemas.raldevik.com/measurement/interfaces/query",
                          "queryMeasurementsRequest",
                          "queryMeasurements", false, "http://soa.raldevik.com/queryMeasurements");
		// The payload is decoded into the IMeasurements class and cast; a payload of another shape
		// surfaces here as a DeserializationException or a ClassCastException.
		return (IMeasurements)(queryMeasurementsMsg.getDataClassContent(com.raldevik.measurement.IMeasurements.class, false));
	}
	
	public Deserializer getDeserializer() {
		return deserializer;
	}
	
	public static String getInterfaceProxyNamespace() {
		return "http://schemas.raldevik.com/measurement/interfaces/query";
	}
}
