/*
 * A client proxy that turns each call of the measurement-source interface into a request/response
 * exchange through its base class. The base class is built from a URL, an endpoint or a Pipeline.
 * Each one-argument constructor forwards to its two-argument form with null managers. The
 * two-argument form hands the transport to the base, then builds an SOAManager for this
 * interface's namespace and keeps that manager's deserializer. Each operation sends its input with
 * the namespace, two operation names, a false flag and a URI, then reads the reply payload as the
 * declared result type.
 */
package com.raldevik.measurement.interfaces.source;

import com.raldevik.measurement.interfaces.source.manager.SOAManager;
import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementSinceRequest;
import com.raldevik.protocol.MessageException;
import com.raldevik.protocol.TransportException;
import com.raldevik.util.soa.types.ILongType;
import com.raldevik.util.soa.utils.DataClassMessage;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.InterfaceProxy;
import com.raldevik.util.soa.utils.ProxyBase;
import com.raldevik.util.soa.utils.SOAPFaultException;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.wsclient.WSEndpoint;

public class BasicMeasurementSource extends ProxyBase implements IBasicMeasurementSource, InterfaceProxy
{
    /**
     * Set once in every constructor and never reassigned; getDeserializer hands out this same
     * instance for the proxy's whole life.
     */
    private Deserializer deserializer;

    public BasicMeasurementSource( String url ) throws TransportException
    {
        this( url, null );
    }

    /**
     * A null or empty managersToAdd makes SOAManager use its default cached implementation. A
     * non-empty array selects or creates an implementation keyed by the set of those classes.
     */
    public BasicMeasurementSource( String url, Class[] managersToAdd ) throws TransportException
    {
        // super must run before the manager is built. The URL forms declare TransportException, so
        // that exception can only come from this step.
        super( url );
        SOAManager manager = new SOAManager( managersToAdd );
        deserializer = manager.getDeserializer();
    }

    public BasicMeasurementSource( WSEndpoint endpoint )
    {
        this( endpoint, null );
    }

    public BasicMeasurementSource( WSEndpoint endpoint, Class[] managersToAdd )
    {
        super( endpoint );
        SOAManager manager = new SOAManager( managersToAdd );
        deserializer = manager.getDeserializer();
    }

    public BasicMeasurementSource( Pipeline pipeline )
    {
        this( pipeline, null );
    }

    public BasicMeasurementSource( Pipeline pipeline, Class[] managersToAdd )
    {
        super( pipeline );
        SOAManager manager = new SOAManager( managersToAdd );
        deserializer = manager.getDeserializer();
    }

    /**
     * Any serialization, transport, SOAP fault or deserialization failure propagates to the caller
     * unchanged; nothing is caught here.
     */
    public IMeasurementSet getMeasurementsSince( IMeasurementSinceRequest input )
            throws DeserializationException, MessageException, SerializationException, SOAPFaultException
    {
        DataClassMessage resp_dcmsg = sendAndGetPayload(
                input,
                "http://schemas.raldevik.com/measurement/interfaces/source",
                "getMeasurementsSinceRequest",
                "getMeasurementsSince",
                false,
                "http://soa.raldevik.com/getMeasurementsSince" );
        // The cast holds because the requested class and the cast type are the same interface.
        return ( IMeasurementSet ) resp_dcmsg.getDataClassContent( IMeasurementSet.class, false );
    }

    /**
     * Follows the same send-then-read pattern as getMeasurementsSince, with a long value going
     * both out and back.
     */
    public ILongType adjustMeasurementPeriod( ILongType input )
            throws DeserializationException, MessageException, SerializationException, SOAPFaultException
    {
        DataClassMessage resp_dcmsg = sendAndGetPayload(
                input,
                "http://schemas.raldevik.com/measurement/interfaces/source",
                "adjustMeasurementPeriodRequest",
                "adjustMeasurementPeriod",
                false,
                "http://soa.raldevik.com/adjustMeasurementPeriod" );
        return ( ILongType ) resp_dcmsg.getDataClassContent( ILongType.class, false );
    }

    public Deserializer getDeserializer()
    {
        return deserializer;
    }

    /**
     * Static, and equal to the namespace string that both operations send and that the interface's
     * SOAManager reports.
     */
    public static String getInterfaceProxyNamespace()
    {
        return "http://schemas.raldevik.com/measurement/interfaces/source";
    }
}
