package com.raldevik.util.soa.utils;

import com.raldevik.protocol.MessageException;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A SOAP 1.1 message whose Body holds one data object.
 */
public class DataClassMessage
{
    public static final String SOAP_ENVELOPE_NAMESPACE = "http://schemas.xmlsoap.org/soap/envelope/";

    private final Element content;
    private final Deserializer deserializer;

    /**
     * @param content the element holding the data object
     * @param deserializer the types the object is read with
     */
    public DataClassMessage(Element content, Deserializer deserializer)
    {
        this.content = content;
        this.deserializer = deserializer;
    }

    public Element getContent()
    {
        return content;
    }

    /**
     * Reads the content as an object of iface, or of the type its xsi:type names.
     *
     * @param attachments no message carries attachments here; not read
     */
    public DataClass getDataClassContent(Class iface, boolean attachments) throws DeserializationException
    {
        return DeserializationUtilities.deserializeElement(deserializer, content, iface, new DeserializationContext());
    }

    /**
     * A SOAP envelope whose Body holds payload as the element {namespace}element, with the xsi:type
     * of its schema type.
     */
    public static Document createEnvelope(DataClass payload, String namespace, String element)
            throws SerializationException
    {
        Document envelope = newEnvelope();
        NamespaceGenerator namespaces = new NamespaceGenerator();
        namespaces.addNamespace(payload.getSchemaType().getNamespaceURI());
        Element content = payload.serializeFragment(getBody(envelope), namespaces, namespace, element);
        content.setAttributeNS(NamespaceGenerator.XSI_NAMESPACE, "xsi:type", namespaces.qualify(payload.getSchemaType()
                .getNamespaceURI(), payload.getSchemaType().getLocalPart()));
        return envelope;
    }

    /**
     * An envelope with an empty Body.
     */
    public static Document newEnvelope()
    {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document document = factory.newDocumentBuilder().newDocument();
            Element envelope = document.createElementNS(SOAP_ENVELOPE_NAMESPACE, "soapenv:Envelope");
            document.appendChild(envelope);
            envelope.appendChild(document.createElementNS(SOAP_ENVELOPE_NAMESPACE, "soapenv:Body"));
            return document;
        } catch (Exception e) {
            throw new SerializationException("Cannot create a SOAP envelope", e);
        }
    }

    public static Element getBody(Document envelope)
    {
        return (Element) envelope.getElementsByTagNameNS(SOAP_ENVELOPE_NAMESPACE, "Body").item(0);
    }

    /**
     * The message in an envelope: its first Body child.
     *
     * @throws SOAPFaultException when the Body holds a Fault
     * @throws MessageException when it is no SOAP envelope or its Body is empty
     */
    public static DataClassMessage fromEnvelope(Document envelope, Deserializer deserializer)
            throws MessageException, SOAPFaultException
    {
        Element body = getBody(envelope);
        Element content = body == null ? null : new ChildIterator(body).peek();
        if (content == null)
            throw new MessageException("The reply holds no SOAP Body content");
        if (SOAP_ENVELOPE_NAMESPACE.equals(content.getNamespaceURI()) && "Fault".equals(content.getLocalName()))
            throw new SOAPFaultException(childText(content, "faultcode"), childText(content, "faultstring"));
        return new DataClassMessage(content, deserializer);
    }

    private static String childText(Element fault, String name)
    {
        for (ChildIterator it = new ChildIterator(fault); it.hasNext();) {
            Element child = it.next();
            if (name.equals(child.getLocalName()))
                return child.getTextContent();
        }
        return null;
    }

    public static Document parse(InputStream in) throws MessageException
    {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            return factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new MessageException("Cannot parse the message: " + e.getMessage(), e);
        }
    }

    public static void write(Document envelope, OutputStream out) throws MessageException
    {
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(envelope), new StreamResult(out));
        } catch (Exception e) {
            throw new MessageException("Cannot write the message: " + e.getMessage(), e);
        }
    }
}
