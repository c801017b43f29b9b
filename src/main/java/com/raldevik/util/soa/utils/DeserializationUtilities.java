/*
 * Reads DOM elements into data objects. deserializeElement chooses the interface from xsi:type or
 * the caller, creates the object through the Deserializer and has it read its own children.
 * deserializeContents matches one level's descriptors, in order, against a ChildIterator and
 * stores each value through setSOAProperty. Nested data objects recurse back into
 * deserializeElement, so a tree is read depth-first and each object is completed only after its
 * children.
 */
package com.raldevik.util.soa.utils;

import com.raldevik.util.TypedList;
import com.raldevik.util.xml.QName;

import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.w3c.dom.Element;

/**
 * Reads data objects from DOM elements.
 */
public class DeserializationUtilities
{
    /**
     * Reads one level of an object: for each descriptor, in order, the elements of that property
     * that come next in children. At a version marker the rest is read from the version element
     * {typeNamespace}versionName when it comes next, and otherwise left at its defaults.
     *
     * @param attributes the element holding attribute properties; no descriptor is an attribute,
     * so it is not read
     */
    public static void deserializeContents(DataClass object, Deserializer deser, ChildIterator children,
            Map valuesMap, DeserializationContext dctx, SOAPropertyDescriptor[] propDescs, String typeNamespace,
            String versionName, Element attributes, Class iface) throws DeserializationException
    {
        // One holder serves every property of this level; primitive values travel in it, so each
        // read overwrites the last.
        PropertyDataHolder holder = new PropertyDataHolder();
        for (int i = 0; i < propDescs.length; i++) {
            SOAPropertyDescriptor desc = propDescs[i];
            if (desc.getKind() == SOAPropertyDescriptor.KIND_VERSION) {
                // Returning here leaves this descriptor and every later one unread, so they keep
                // their defaults.
                if (!isNamed(children.peek(), typeNamespace, versionName))
                    return;
                // next() moves the outer iterator past the version element; the remaining
                // descriptors are then matched only among its children.
                children = new ChildIterator(children.next());
                continue;
            }
            // A list takes every consecutive matching element, and the first element that does not
            // match ends it.
            if (desc.hasFlag(SOAPropertyDescriptor.FLAG_LIST)) {
                TypedList list = null;
                while (matches(children.peek(), desc, deser)) {
                    // The list is created lazily, so when nothing matches the property is never
                    // set and keeps its default rather than getting an empty list.
                    if (list == null)
                        list = new TypedList(desc.getKind() == SOAPropertyDescriptor.KIND_STRING ? String.class
                                : desc.getType());
                    list.add(readValue(object, deser, children.next(), desc, holder, dctx, iface));
                }
                if (list != null)
                    object.setSOAProperty(desc.getIndex(), iface, holder, list, false);
            } else if (matches(children.peek(), desc, deser)) {
                Object value = readValue(object, deser, children.next(), desc, holder, dctx, iface);
                object.setSOAProperty(desc.getIndex(), iface, holder, value, false);
            }
        }
    }

    private static boolean isNamed(Element element, String namespace, String localName)
    {
        return element != null && localName.equals(element.getLocalName())
                && namespace.equals(element.getNamespaceURI());
    }

    private static boolean matches(Element element, SOAPropertyDescriptor desc, Deserializer deser)
    {
        // peek() gives null once the children run out, which ends list loops and skips the
        // remaining properties.
        if (element == null)
            return false;
        if (isNamed(element, desc.getNamespace(), desc.getTag()))
            return true;
        // A differently named element still matches when the property is a global element and the
        // name is in its substitution group.
        return desc.hasFlag(SOAPropertyDescriptor.FLAG_GLOBAL_ELEMENT)
                && deser.isSubstitutableFor(nameOf(element), desc.getElement());
    }

    private static QName nameOf(Element element)
    {
        return new QName(element.getNamespaceURI(), element.getLocalName());
    }

    /**
     * The value of one element: an object, or null with the primitive left in the holder.
     */
    private static Object readValue(DataClass object, Deserializer deser, Element element,
            SOAPropertyDescriptor desc, PropertyDataHolder holder, DeserializationContext dctx, Class iface)
            throws DeserializationException
    {
        String text = element.getTextContent();
        try {
            switch (desc.getKind()) {
            case SOAPropertyDescriptor.KIND_INT:
                // trim() allows surrounding whitespace; bad digits throw NumberFormatException, an
                // IllegalArgumentException, which is caught below.
                holder.intValue = Integer.parseInt(text.trim());
                // Unboxed values return null and leave the number in the holder for the setter.
                return desc.hasFlag(SOAPropertyDescriptor.FLAG_BOXED) ? Integer.valueOf(holder.intValue) : null;
            case SOAPropertyDescriptor.KIND_LONG:
                holder.longValue = Long.parseLong(text.trim());
                return desc.hasFlag(SOAPropertyDescriptor.FLAG_BOXED) ? Long.valueOf(holder.longValue) : null;
            case SOAPropertyDescriptor.KIND_DOUBLE:
                holder.doubleValue = Double.parseDouble(text.trim());
                return null;
            case SOAPropertyDescriptor.KIND_BOOLEAN:
                text = text.trim();
                // Only "true" and "1" give true; any other text, such as "TRUE", gives false
                // without an error.
                holder.booleanValue = "true".equals(text) || "1".equals(text);
                return null;
            case SOAPropertyDescriptor.KIND_STRING:
                return text;
            case SOAPropertyDescriptor.KIND_ENUM:
                // The negated, shifted index keeps this call apart from a normal set: index 3
                // becomes -4. The value returned is whatever that call left in holder.objectValue.
                object.setSOAProperty(-(desc.getIndex() + 1), iface, holder, text.trim(), false);
                return holder.objectValue;
            case SOAPropertyDescriptor.KIND_DATE:
                return DatatypeFactory.newInstance().newXMLGregorianCalendar(text.trim()).toGregorianCalendar()
                        .getTime();
            case SOAPropertyDescriptor.KIND_DATA_CLASS:
                Class type = desc.getType();
                if (desc.hasFlag(SOAPropertyDescriptor.FLAG_GLOBAL_ELEMENT)) {
                    // A registered substituting element may name its own interface, which replaces
                    // the descriptor's type; unregistered elements keep that type.
                    Class elementType = deser.getInterfaceForElement(nameOf(element));
                    if (elementType != null)
                        type = elementType;
                }
                return deserializeElement(deser, element, type, dctx);
            default:
                throw new DeserializationException("Unknown kind " + desc.getKind() + " of " + desc.getProperty());
            }
        } catch (IllegalArgumentException e) {
            // The raw text goes into the message to show which value failed.
            throw new DeserializationException("Bad value \"" + text + "\" for " + desc.getProperty(), e);
        } catch (DatatypeConfigurationException e) {
            throw new DeserializationException("No date parser", e);
        }
    }

    /**
     * Reads an element as an object of iface, or of the type its xsi:type names, and completes it.
     */
    public static DataClass deserializeElement(Deserializer deser, Element element, Class iface,
            DeserializationContext dctx) throws DeserializationException
    {
        // DOM gives an empty string for a missing attribute, hence the length test.
        String xsiType = element.getAttributeNS(NamespaceGenerator.XSI_NAMESPACE, "type");
        if (xsiType.length() > 0) {
            int colon = xsiType.indexOf(':');
            // With no colon, prefix is null and the default namespace is looked up, and
            // substring(colon + 1) keeps the whole string; "ns1:LongType" gives prefix "ns1" and
            // local part "LongType".
            String prefix = colon < 0 ? null : xsiType.substring(0, colon);
            iface = deser.getInterfaceForSchemaType(new QName(element.lookupNamespaceURI(prefix), xsiType
                    .substring(colon + 1)));
        }
        DataClass object = (DataClass) deser.newInstance(iface, Utilities.emptyMap());
        object.deserializeContents(deser, new ChildIterator(element), Utilities.emptyMap(), dctx);
        // This runs only after every child of the element has been read.
        object.deserializationComplete();
        return object;
    }
}
