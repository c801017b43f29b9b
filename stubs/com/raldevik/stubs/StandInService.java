/*
 * The constructor builds one Deserializer from the statistics manager with the sink, source and
 * query managers added to it, binds to the loopback address and starts serving at once, so no
 * separate start call is needed. handle parses each request envelope and strips a trailing
 * "Request" from the body element's local name to get the operation. call then dispatches on
 * namespace plus operation to the shared MeasurementStore or to Statistics, which was built over
 * that same store. Any exception while reading, dispatching or building the reply yields HTTP 500
 * with a Fault whose code is soapenv:Client for an IllegalArgumentException and soapenv:Server
 * otherwise.
 */
package com.raldevik.stubs;

import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementSinceRequest;
import com.raldevik.measurement.types.request.IBatchLinkMeasurementRequest;
import com.raldevik.measurement.types.request.IBatchMeasurementRequest;
import com.raldevik.measurement.types.request.ILinkMeasurementRequest;
import com.raldevik.measurement.types.request.IMeasurementDataQuery;
import com.raldevik.measurement.types.request.IMeasurementRequest;
import com.raldevik.protocol.MessageException;
import com.raldevik.util.soa.types.ILongType;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.DataClassMessage;
import com.raldevik.util.soa.utils.Deserializer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * STAND-IN for the measurement and statistics web service, which cannot be had here: a small
 * SOAP 1.1 server on 127.0.0.1 that serves the four interface namespaces of the client proxies.
 * It reads every request with this library's managers and data classes, keeps the measurements
 * it is sent in memory, computes each reply from them and answers {namespace}operationResponse,
 * or a SOAP Fault to a request it cannot serve.
 *
 * Start it with the port on the command line (0 picks a free one).
 */
public class StandInService implements HttpHandler
{
    static final String SINK_NAMESPACE = "http://schemas.raldevik.com/measurement/interfaces/sink";
    static final String SOURCE_NAMESPACE = "http://schemas.raldevik.com/measurement/interfaces/source";
    static final String QUERY_NAMESPACE = "http://schemas.raldevik.com/measurement/interfaces/query";
    static final String STATISTICS_NAMESPACE = "http://schemas.raldevik.com/statistics/interfaces";

    private final HttpServer server;
    private final Deserializer deserializer;
    private final MeasurementStore store = new MeasurementStore();
    private final Statistics statistics = new Statistics(store);

    public StandInService(int port) throws IOException
    {
        deserializer = new com.raldevik.statistics.interfaces.manager.SOAManager(new Class[] {
                com.raldevik.measurement.interfaces.sink.manager.SOAManager.class,
                com.raldevik.measurement.interfaces.source.manager.SOAManager.class,
                com.raldevik.measurement.interfaces.query.manager.SOAManager.class }).getDeserializer();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        StandInService service = new StandInService(Integer.parseInt(args[0]));
        System.out.println("Stand-in service listening on http://127.0.0.1:" + service.getPort() + "/");
    }

    public void handle(HttpExchange exchange) throws IOException
    {
        int status = 200;
        Document reply;
        try {
            DataClassMessage request = DataClassMessage.fromEnvelope(DataClassMessage.parse(exchange.getRequestBody()),
                    deserializer);
            Element content = request.getContent();
            String operation = content.getLocalName().replaceFirst("Request$", "");
            reply = DataClassMessage.createEnvelope(call(content.getNamespaceURI(), operation, request), content
                    .getNamespaceURI(), operation + "Response");
        } catch (Exception e) {
            status = 500;
            reply = fault(e instanceof IllegalArgumentException ? "soapenv:Client" : "soapenv:Server", String
                    .valueOf(e.getMessage()));
        }
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, 0);
        OutputStream out = exchange.getResponseBody();
        try {
            DataClassMessage.write(reply, out);
        } catch (MessageException e) {
            throw new IOException(e.getMessage());
        }
        out.close();
    }

    private DataClass call(String namespace, String operation, DataClassMessage request) throws Exception
    {
        String name = namespace + " " + operation;
        if (name.equals(SINK_NAMESPACE + " sendMeasurements"))
            return store.sendMeasurements((IMeasurementSet) request.getDataClassContent(IMeasurementSet.class, false));
        if (name.equals(SOURCE_NAMESPACE + " getMeasurementsSince"))
            return store.getMeasurementsSince((IMeasurementSinceRequest) request.getDataClassContent(
                    IMeasurementSinceRequest.class, false));
        if (name.equals(SOURCE_NAMESPACE + " adjustMeasurementPeriod"))
            return store.adjustMeasurementPeriod((ILongType) request.getDataClassContent(ILongType.class, false));
        if (name.equals(QUERY_NAMESPACE + " queryMeasurements"))
            return store.queryMeasurements((IMeasurementDataQuery) request.getDataClassContent(
                    IMeasurementDataQuery.class, false));
        if (name.equals(STATISTICS_NAMESPACE + " getStatistics"))
            return statistics.getStatistics((IMeasurementRequest) request.getDataClassContent(IMeasurementRequest.class,
                    false));
        if (name.equals(STATISTICS_NAMESPACE + " getCompositeStatistics"))
            return statistics.getCompositeStatistics((IMeasurementRequest) request.getDataClassContent(
                    IMeasurementRequest.class, false));
        if (name.equals(STATISTICS_NAMESPACE + " getStatisticsBatch"))
            return statistics.getStatisticsBatch((IBatchMeasurementRequest) request.getDataClassContent(
                    IBatchMeasurementRequest.class, false));
        if (name.equals(STATISTICS_NAMESPACE + " getLinkStatistics"))
            return statistics.getLinkStatistics((ILinkMeasurementRequest) request.getDataClassContent(
                    ILinkMeasurementRequest.class, false));
        if (name.equals(STATISTICS_NAMESPACE + " getLinkStatisticsBatch"))
            return statistics.getLinkStatisticsBatch((IBatchLinkMeasurementRequest) request.getDataClassContent(
                    IBatchLinkMeasurementRequest.class, false));
        throw new IllegalArgumentException("No operation " + operation + " in " + namespace);
    }

    private static Document fault(String code, String message)
    {
        Document envelope = DataClassMessage.newEnvelope();
        Element fault = envelope.createElementNS(DataClassMessage.SOAP_ENVELOPE_NAMESPACE, "soapenv:Fault");
        DataClassMessage.getBody(envelope).appendChild(fault);
        fault.appendChild(envelope.createElement("faultcode")).setTextContent(code);
        fault.appendChild(envelope.createElement("faultstring")).setTextContent(message);
        return envelope;
    }
}
