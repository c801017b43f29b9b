package com.raldevik.util.soa.utils;

import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.xml.QName;
import com.raldevik.util.xml.XMLCreator;

import java.io.IOException;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An object of a schema type. Each level of a data class answers get/setSOAProperty for the
 * indices of its own descriptors when asked with its own interface, and passes other interfaces
 * to its superclass.
 */
public interface DataClass
{
    public Object getSOAProperty(int index, Class iface, PropertyDataHolder holder, boolean forSDI);

    public void setSOAProperty(int index, Class iface, PropertyDataHolder holder, Object value, boolean forSDI);

    public Object getSOAPropertyAsDataClass(int index, Class iface, PropertyDataHolder holder, boolean forSDI)
            throws TypeNotFoundException;

    public void setSOAPropertyAsDataClass(int index, Class iface, PropertyDataHolder holder, Object value,
            boolean forSDI);

    /**
     * Writes this object as the element {tagUri}tagLocal appended to parent; a null tagLocal
     * selects the global element of the type, where it has one.
     */
    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal)
            throws SerializationException;

    public void serializeContents(Element element, NamespaceGenerator namespaces) throws SerializationException;

    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri,
            String tagLocal, String runtimeTypeTag) throws SerializationException;

    public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces)
            throws SerializationException;

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri,
            String tagLocal, String runtimeTypeTag) throws SerializationException, IOException;

    public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces)
            throws SerializationException, IOException;

    public void collectNamespaces(NamespaceGenerator namespaces);

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap,
            DeserializationContext dctx) throws DeserializationException;

    /**
     * Called once every property has been read or copied.
     */
    public void deserializationComplete() throws DeserializationException;

    public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException;

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
            throws SerializationException;

    public QName getSchemaType();
}
