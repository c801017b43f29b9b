/*
 * Adapts the FastInfoset package's StAX document serializer so that callers only ever see
 * IOException. Each public method forwards to one StAX write call, and any XMLStreamException is
 * rethrown through failed() with the original kept as its cause. Callers drive it in StAX order:
 * startDocument first, then nested startElement calls, each followed by its namespace and
 * attribute calls before any characters or child elements and matched by an endElement, and
 * endDocument last, which also flushes.
 */
package com.raldevik.util.fastinfoset;

import com.sun.xml.fastinfoset.stax.StAXDocumentSerializer;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.stream.XMLStreamException;

/**
 * Writes a Fast Infoset document to a stream, through the FastInfoset package's StAX serializer.
 */
public class FastInfosetSerializer
{
    /**
     * Created once per instance over the caller's stream and shared by every write method; nothing
     * in this class closes that stream.
     */
    private final StAXDocumentSerializer writer;

    public FastInfosetSerializer(OutputStream out)
    {
        writer = new StAXDocumentSerializer(out);
    }

    public void startDocument() throws IOException
    {
        try {
            writer.writeStartDocument();
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    /**
     * Ends the document and flushes it to the stream.
     */
    public void endDocument() throws IOException
    {
        try {
            writer.writeEndDocument();
            // Flushing after the end event pushes buffered bytes to the stream, which is left open
            // for the caller.
            writer.flush();
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    public void startElement(String prefix, String localName, String namespace) throws IOException
    {
        try {
            writer.writeStartElement(prefix, localName, namespace);
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    public void namespace(String prefix, String namespace) throws IOException
    {
        try {
            writer.writeNamespace(prefix, namespace);
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    public void attribute(String prefix, String namespace, String localName, String value) throws IOException
    {
        try {
            writer.writeAttribute(prefix, namespace, localName, value);
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    public void characters(String text) throws IOException
    {
        try {
            writer.writeCharacters(text);
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    public void endElement() throws IOException
    {
        try {
            writer.writeEndElement();
        } catch (XMLStreamException e) {
            throw failed(e);
        }
    }

    private static IOException failed(XMLStreamException e)
    {
        // The message is copied and initCause attaches the StAX exception, so code that catches
        // only IOException still finds the underlying failure in the cause chain.
        IOException io = new IOException(e.getMessage());
        io.initCause(e);
        return io;
    }
}
