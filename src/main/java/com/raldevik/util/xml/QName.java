/*
 * Holds a namespace URI and a local part as an unchangeable value. equals and hashCode compare
 * both parts, so names can serve as map keys. Either part may be null, and null matches only null.
 */
package com.raldevik.util.xml;

/**
 * A namespace-qualified XML name.
 */
public class QName
{
    private final String namespaceURI;
    private final String localPart;

    public QName(String namespaceURI, String localPart)
    {
        this.namespaceURI = namespaceURI;
        this.localPart = localPart;
    }

    public String getNamespaceURI()
    {
        return namespaceURI;
    }

    public String getLocalPart()
    {
        return localPart;
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof QName))
            return false;
        QName other = (QName) o;
        return equal(namespaceURI, other.namespaceURI) && equal(localPart, other.localPart);
    }

    private static boolean equal(String a, String b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode()
    {
        // Hashes as namespace hash times 31 plus local hash, with a null part counting as 0, so
        // equal names always hash alike.
        return (namespaceURI == null ? 0 : namespaceURI.hashCode()) * 31 + (localPart == null ? 0 : localPart.hashCode());
    }

    public String toString()
    {
        // Renders as {uri}local; a null part prints as the word null.
        return "{" + namespaceURI + "}" + localPart;
    }
}
