package com.raldevik.util.soa.utils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Walks the element children of one element, with look-ahead. One iterator is shared by all
 * levels of an object, each level taking only the elements of its own properties.
 */
public class ChildIterator
{
    private Node next;

    public ChildIterator(Element parent)
    {
        next = skipToElement(parent.getFirstChild());
    }

    private static Node skipToElement(Node node)
    {
        while (node != null && node.getNodeType() != Node.ELEMENT_NODE)
            node = node.getNextSibling();
        return node;
    }

    public boolean hasNext()
    {
        return next != null;
    }

    /**
     * The next element, without moving past it; null at the end.
     */
    public Element peek()
    {
        return (Element) next;
    }

    public Element next()
    {
        Element current = (Element) next;
        if (current != null)
            next = skipToElement(current.getNextSibling());
        return current;
    }
}
