package com.raldevik.util.soa.utils;

import com.raldevik.protocol.MessageException;
import com.raldevik.protocol.TransportException;
import com.raldevik.wsclient.WSEndpoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.w3c.dom.Document;

/**
 * Base of the client proxies: sends a request object in a SOAP envelope and hands back the reply.
 */
public abstract class ProxyBase
{
    /**
     * Performs one exchange: a SOAP envelope out, a SOAP envelope back.
     */
    public abstract static class Pipeline
    {
        public abstract Document exchange(Document envelope, String soapAction) throws MessageException;
    }

    /**
     * Exchanges envelopes by HTTP POST with one address.
     */
    private static class HttpPipeline extends Pipeline
    {
        private final URL url;

        HttpPipeline(URL url)
        {
            this.url = url;
        }

        public Document exchange(Document envelope, String soapAction) throws MessageException
        {
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            DataClassMessage.write(envelope, request);
            int status;
            InputStream in;
            try {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
                connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
                OutputStream out = connection.getOutputStream();
                request.writeTo(out);
                out.close();
                status = connection.getResponseCode();
                in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            } catch (IOException e) {
                throw new TransportException("Cannot reach " + url + ": " + e, e);
            }
            if (status < 400)
                return DataClassMessage.parse(in);
            // An error status carries a Fault or is itself the error.
            try {
                Document reply = DataClassMessage.parse(in);
                if (reply.getElementsByTagNameNS(DataClassMessage.SOAP_ENVELOPE_NAMESPACE, "Fault").getLength() > 0)
                    return reply;
            } catch (MessageException e) {
                // no envelope; reported below
            }
            throw new MessageException("HTTP status " + status + " from " + url);
        }
    }

    private final Pipeline pipeline;

    public ProxyBase(String url) throws TransportException
    {
        try {
            pipeline = new HttpPipeline(new URL(url));
        } catch (MalformedURLException e) {
            throw new TransportException("Bad service address " + url, e);
        }
    }

    public ProxyBase(WSEndpoint endpoint)
    {
        try {
            pipeline = new HttpPipeline(new URL(endpoint.getUrl()));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Bad service address " + endpoint.getUrl());
        }
    }

    public ProxyBase(Pipeline pipeline)
    {
        this.pipeline = pipeline;
    }

    /**
     * The types replies are read with.
     */
    public abstract Deserializer getDeserializer();

    /**
     * Sends payload as the element {namespace}element of a SOAP request and returns the first
     * element of the reply's Body.
     *
     * @param operation the operation; the reply element is {namespace}operationResponse
     * @param oneWay always false in the proxies: every operation has a reply
     * @param soapAction the SOAPAction of the request
     * @throws SOAPFaultException when the service answers a Fault
     */
    protected DataClassMessage sendAndGetPayload(DataClass payload, String namespace, String element,
            String operation, boolean oneWay, String soapAction) throws MessageException, SerializationException,
            SOAPFaultException
    {
        Document reply = pipeline.exchange(DataClassMessage.createEnvelope(payload, namespace, element), soapAction);
        return DataClassMessage.fromEnvelope(reply, getDeserializer());
    }
}
