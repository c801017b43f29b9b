/*
 * Builds XML text in a buffer from a sequence of start, attribute, text and end calls. After
 * startElement the start tag is left open so attributes can follow, and the next start, text or
 * end call closes it. An element ended while its start tag is still open is written as an empty
 * element. Open element names are kept on a stack, so endElement writes the matching close tag.
 */
package com.raldevik.util.xml;

import java.util.LinkedList;

/**
 * Writes an XML document as text, escaping attribute values and text; toString gives the
 * document written so far.
 */
public class XMLCreator
{
    private final StringBuffer buffer = new StringBuffer();
    /**
     * Stack of open element names with the newest first; calling endElement when it is empty
     * throws from removeFirst.
     */
    private final LinkedList openElements = new LinkedList();
    /**
     * True while the last start tag still lacks its closing '>'. addAttribute appends without
     * checking this, so it must only be called while it is true.
     */
    private boolean startTagOpen;

    public void startElement(String qualifiedName)
    {
        closeStartTag();
        buffer.append('<').append(qualifiedName);
        openElements.addFirst(qualifiedName);
        startTagOpen = true;
    }

    /**
     * Adds an attribute to the element just started.
     */
    public void addAttribute(String qualifiedName, String value)
    {
        buffer.append(' ').append(qualifiedName).append("=\"");
        escape(value, true);
        buffer.append('"');
    }

    public void addText(String text)
    {
        closeStartTag();
        escape(text, false);
    }

    public void endElement()
    {
        String name = (String) openElements.removeFirst();
        // Example: startElement("a") then endElement() gives <a/>, and with addText("x") between
        // them it gives <a>x</a>.
        if (startTagOpen) {
            buffer.append("/>");
            startTagOpen = false;
        } else {
            buffer.append("</").append(name).append('>');
        }
    }

    private void closeStartTag()
    {
        if (startTagOpen) {
            buffer.append('>');
            startTagOpen = false;
        }
    }

    private void escape(String text, boolean attribute)
    {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
            case '<':
                buffer.append("&lt;");
                break;
            case '>':
                buffer.append("&gt;");
                break;
            case '&':
                buffer.append("&amp;");
                break;
            case '"':
                // Double quotes delimit attribute values, so they are escaped there; in text they
                // are written as they are.
                buffer.append(attribute ? "&quot;" : "\"");
                break;
            // Carriage returns become a character reference so that XML line-end handling does not
            // drop them when the text is parsed.
            case '\r':
                buffer.append("&#13;");
                break;
            default:
                buffer.append(c);
            }
        }
    }

    public String toString()
    {
        return buffer.toString();
    }
}
