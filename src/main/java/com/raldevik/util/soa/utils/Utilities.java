/*
 * Data objects are written, copied and created by walking their property descriptor arrays. Each
 * serialize entry point wraps a DOM node, an XMLCreator or a Fast Infoset serializer in a Writer
 * and runs one shared walk: writeFragment opens the object's element and asks the object to write
 * its contents, which comes back into writeContents once per class level, while nested values
 * re-enter through their own fragment methods. The shared NamespaceGenerator tracks fragment
 * depth, so only the outermost fragment collects and declares every namespace, and inner fragments
 * declare only what is not yet declared. collectNamespaces and copyFrom reuse the same descriptor
 * loop, skipping version markers and expunged properties.
 */
package com.raldevik.util.soa.utils;

import com.raldevik.util.TypedList;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.xml.QName;
import com.raldevik.util.xml.XMLCreator;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Logger;

import javax.xml.XMLConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Writes, copies and creates data objects from their property descriptors. An object is written
 * as an element whose children are its properties, each level of the class in descriptor order;
 * the same walk writes a DOM, XML text or Fast Infoset.
 */
public class Utilities
{
    private static final Logger log = Logger.getLogger(Utilities.class.getName());

    /**
     * Returns the shared immutable empty map, so a caller that tries to put into it gets an
     * UnsupportedOperationException.
     */
    public static Map emptyMap()
    {
        return Collections.EMPTY_MAP;
    }

    /**
     * Reports an index that no level of the class answers for iface.
     */
    public static void unknownProperty(int index, Class iface)
    {
        // Always throws; a null iface prints as "null" in the message instead of causing a
        // NullPointerException.
        throw new IllegalArgumentException("Unknown property index " + index + " for "
                + (iface == null ? null : iface.getName()));
    }

    public static void noGlobalElementForType(QName schemaType) throws SerializationException
    {
        // Always throws; SerializationException is unchecked, so the throws clause only documents
        // it.
        throw new SerializationException("No global element is defined for the schema type " + schemaType
                + "; an element name must be given");
    }

    /**
     * Warns that a property no longer kept was set; nothing is stored.
     */
    public static void expungedPropertySet(String property, QName schemaType)
    {
        // Only logs a warning; nothing here stores or rejects the value.
        log.warning("The property " + property + " of " + schemaType + " is no longer kept; the value is dropped");
    }

    /**
     * A new object of the same class as object, made by its public (Map) constructor.
     */
    public static Object newInstance(Object object, Map valuesMap) throws SerializationException
    {
        try {
            // getConstructor finds only a public constructor taking exactly one Map, so the
            // object's class must declare one.
            return object.getClass().getConstructor(new Class[] { Map.class }).newInstance(new Object[] { valuesMap });
        } catch (InvocationTargetException e) {
            // An exception thrown inside the constructor arrives wrapped; its cause is unwrapped
            // so the SerializationException carries the real error.
            throw new SerializationException("Cannot create " + object.getClass().getName(), e.getCause());
        } catch (Exception e) {
            // Every other failure, such as a missing constructor or an abstract class, is wrapped
            // as it is.
            throw new SerializationException("Cannot create " + object.getClass().getName(), e);
        }
    }

    // ---------------------------------------------------------------- DOM

    /**
     * Appends object to parent (an Element or a Document) as the element {tagUri}tagLocal.
     */
    public static Element serializeFragment(DataClass object, Node parent, NamespaceGenerator namespaces,
            String tagUri, String tagLocal) throws SerializationException
    {
        DomWriter writer = new DomWriter(parent, namespaces);
        try {
            // No runtime type tag is passed on the DOM path; DomWriter.fragment adds xsi:type to
            // the returned element after this call.
            writeFragment(object, writer, tagUri, tagLocal, null);
        } catch (IOException e) {
            // DomWriter itself never throws IOException, but the shared walk declares it, so it is
            // wrapped here.
            throw new SerializationException("Cannot write " + tagLocal, e);
        }
        // The first element this writer started is the fragment's own element; nested elements are
        // created by other writers and never replace it.
        return writer.fragment;
    }

    public static void serializeContents(DataClass object, Element element, NamespaceGenerator namespaces,
            SOAPropertyDescriptor[] propDescs, String typeNamespace, String versionName, Class iface)
            throws SerializationException
    {
        try {
            // A fresh DomWriter rooted at element, so each property element is appended under the
            // level's element.
            writeContents(object, new DomWriter(element, namespaces), propDescs, typeNamespace, versionName, iface);
        } catch (IOException e) {
            throw new SerializationException("Cannot write " + object.getSchemaType(), e);
        }
    }

    // ---------------------------------------------------------------- XML text

    public static void serializeFragmentToString(DataClass object, XMLCreator creator, NamespaceGenerator namespaces,
            String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException
    {
        try {
            writeFragment(object, new TextWriter(creator, namespaces), tagUri, tagLocal, runtimeTypeTag);
        } catch (IOException e) {
            throw new SerializationException("Cannot write " + tagLocal, e);
        }
    }

    /**
     * @param attributes true for the attribute pass, which writes nothing: no descriptor is an
     * attribute
     */
    public static void serializeContentsToString(boolean attributes, DataClass object, XMLCreator creator,
            NamespaceGenerator namespaces, SOAPropertyDescriptor[] propDescs, String typeNamespace,
            String versionName, Class iface) throws SerializationException
    {
        // Every descriptor becomes a child element, so the attribute pass returns at once.
        if (attributes)
            return;
        try {
            writeContents(object, new TextWriter(creator, namespaces), propDescs, typeNamespace, versionName, iface);
        } catch (IOException e) {
            throw new SerializationException("Cannot write " + object.getSchemaType(), e);
        }
    }

    // ---------------------------------------------------------------- Fast Infoset

    public static void serializeFragmentToFI(DataClass object, FastInfosetSerializer fiss,
            NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
            throws SerializationException, IOException
    {
        // Unlike the DOM and text paths, an IOException here reaches the caller unwrapped.
        writeFragment(object, new FIWriter(fiss, namespaces), tagUri, tagLocal, runtimeTypeTag);
    }

    /**
     * @param attributes true for the attribute pass, which writes nothing
     */
    public static void serializeContentsToFI(boolean attributes, DataClass object, FastInfosetSerializer fiss,
            NamespaceGenerator namespaces, SOAPropertyDescriptor[] propDescs, String typeNamespace,
            String versionName, Class iface) throws SerializationException, IOException
    {
        // The same attribute-pass rule as the text path: nothing is written when attributes is
        // true.
        if (!attributes)
            writeContents(object, new FIWriter(fiss, namespaces), propDescs, typeNamespace, versionName, iface);
    }

    // ---------------------------------------------------------------- namespaces and copies

    /**
     * Registers the namespaces one level of object writes, and those of its nested objects.
     */
    public static void collectNamespaces(DataClass object, NamespaceGenerator namespaces,
            SOAPropertyDescriptor[] propDescs, String typeNamespace, Class iface)
    {
        // The type namespace is registered even when the level has no properties.
        namespaces.addNamespace(typeNamespace);
        // One holder is reused for every property; primitive values are read into it by
        // getSOAProperty.
        PropertyDataHolder holder = new PropertyDataHolder();
        for (int i = 0; i < propDescs.length; i++) {
            SOAPropertyDescriptor desc = propDescs[i];
            // Version markers and expunged properties write no element, so they add no namespace.
            if (desc.getKind() == SOAPropertyDescriptor.KIND_VERSION || desc.hasFlag(SOAPropertyDescriptor.FLAG_EXPUNGED))
                continue;
            namespaces.addNamespace(desc.getNamespace());
            if (desc.getKind() != SOAPropertyDescriptor.KIND_DATA_CLASS)
                continue;
            // The declared type's namespace is registered even when the value is null or has
            // another schema type.
            QName declared = schemaTypeOf(desc.getType());
            if (declared != null)
                namespaces.addNamespace(declared.getNamespaceURI());
            Object value = object.getSOAProperty(desc.getIndex(), iface, holder, false);
            // A single value is wrapped in a one-item list so a single object, a list and a null
            // share one loop; null items are skipped.
            List values = value instanceof List ? (List) value : Collections.singletonList(value);
            for (Iterator it = values.iterator(); it.hasNext();) {
                // Each nested item registers its own levels and recurses into its own nested
                // objects.
                DataClass item = (DataClass) it.next();
                if (item != null)
                    item.collectNamespaces(namespaces);
            }
        }
    }

    /**
     * Copies one level of properties from src to dest: nested objects are cloned, lists and
     * dates copied.
     *
     * @param extension always null in the generated classes; not read
     */
    public static void copyFrom(DataClass src, DataClass dest, Deserializer deser, SOAPropertyDescriptor[] propDescs,
            Map valuesMap, int clonePersistenceState, Object extension, Class iface) throws SerializationException
    {
        // The same holder is passed to getSOAProperty and then setSOAProperty, so a primitive the
        // getter puts into it is there for the setter.
        PropertyDataHolder holder = new PropertyDataHolder();
        for (int i = 0; i < propDescs.length; i++) {
            SOAPropertyDescriptor desc = propDescs[i];
            if (desc.getKind() == SOAPropertyDescriptor.KIND_VERSION || desc.hasFlag(SOAPropertyDescriptor.FLAG_EXPUNGED))
                continue;
            Object value = src.getSOAProperty(desc.getIndex(), iface, holder, false);
            if (value instanceof TypedList) {
                TypedList list = (TypedList) value;
                // A new TypedList with the same member class and the source size as capacity; each
                // item goes through copyValue, so nested objects in lists are cloned too.
                TypedList copy = new TypedList(list.getMemberClass(), list.size());
                for (Iterator it = list.iterator(); it.hasNext();)
                    copy.add(copyValue(it.next(), deser, valuesMap, clonePersistenceState));
                value = copy;
            } else {
                value = copyValue(value, deser, valuesMap, clonePersistenceState);
            }
            dest.setSOAProperty(desc.getIndex(), iface, holder, value, false);
        }
    }

    private static Object copyValue(Object value, Deserializer deser, Map valuesMap, int clonePersistenceState)
    {
        // A nested object is cloned with the same deserializer, values map and persistence state,
        // recursing down the tree.
        if (value instanceof DataClass)
            return ((DataClass) value).clone(deser, valuesMap, clonePersistenceState);
        // Date is mutable, so the copy gets its own instance with the same milliseconds.
        if (value instanceof Date)
            return new Date(((Date) value).getTime());
        // Strings, enums, boxed primitives and any other value are shared as they are.
        return value;
    }

    /**
     * The s_schemaType of a data class interface, or null.
     */
    private static QName schemaTypeOf(Class iface)
    {
        try {
            // Reads the public static field s_schemaType by reflection; a missing field, a
            // non-QName value or a null iface all end in the catch and give null.
            return (QName) iface.getField("s_schemaType").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String formatDate(Date date)
    {
        // A new format on each call, because SimpleDateFormat is not thread-safe; the pattern
        // always writes milliseconds and a literal Z for UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    // ---------------------------------------------------------------- the walk

    private static void writeFragment(DataClass object, Writer writer, String tagUri, String tagLocal,
            String runtimeTypeTag) throws IOException
    {
        NamespaceGenerator namespaces = writer.namespaces;
        // enterFragment returns true only at depth zero; the finally below restores the depth even
        // on failure, or the next write would be treated as nested and the declared set never
        // cleared.
        boolean outermost = namespaces.enterFragment();
        try {
            List declarations = new ArrayList();
            if (outermost) {
                // The whole tree is collected before any element is written, so the root element
                // can declare every namespace the document uses.
                object.collectNamespaces(namespaces);
                // A null tag namespace is ignored by addNamespace.
                namespaces.addNamespace(tagUri);
                // declareAll returns every registered namespace plus xsi and marks them all
                // declared, so inner fragments skip them.
                declarations.addAll(namespaces.declareAll());
                // Only FIWriter does anything here; the DOM and text writers keep the no-op
                // default.
                writer.startDocument();
            } else {
                // An inner fragment declares its tag namespace only when the root did not, and
                // never twice on the same element.
                addUndeclared(namespaces, tagUri, declarations);
                if (runtimeTypeTag != null)
                    addUndeclared(namespaces, namespaceOfTag(namespaces, runtimeTypeTag), declarations);
            }
            writer.startElement(tagUri, tagLocal, declarations);
            // The type attribute must follow startElement, since it belongs to the element just
            // opened.
            if (runtimeTypeTag != null)
                writer.typeAttribute(runtimeTypeTag);
            // This calls back into the object's own contents method, which reaches writeContents
            // once for each level of its class.
            writer.contents(object);
            writer.endElement();
            if (outermost)
                writer.endDocument();
        } finally {
            namespaces.leaveFragment();
        }
    }

    /**
     * The namespace of the prefix of a "prefix:local" type tag.
     */
    private static String namespaceOfTag(NamespaceGenerator namespaces, String typeTag)
    {
        // For "ns2:Item" the prefix "ns2" is looked up among the prefixes given out; a tag with no
        // colon makes indexOf return -1 and substring throw.
        return namespaces.getNamespace(typeTag.substring(0, typeTag.indexOf(':')));
    }

    private static void addUndeclared(NamespaceGenerator namespaces, String namespace, List declarations)
    {
        // isDeclared is true for null, so a null namespace is never declared.
        if (!namespaces.isDeclared(namespace) && !declarations.contains(namespace))
            declarations.add(namespace);
    }

    private static void writeContents(DataClass object, Writer writer, SOAPropertyDescriptor[] propDescs,
            String typeNamespace, String versionName, Class iface) throws IOException
    {
        PropertyDataHolder holder = new PropertyDataHolder();
        // Counts the version wrappers opened so far; all of them stay open until the end of the
        // level.
        int versionElements = 0;
        for (int i = 0; i < propDescs.length; i++) {
            SOAPropertyDescriptor desc = propDescs[i];
            if (desc.getKind() == SOAPropertyDescriptor.KIND_VERSION) {
                // A version marker opens a versionName element and leaves it open, so every later
                // property nests inside; for descriptors a, V, b, V, c the output is a, then a
                // wrapper holding b and a second wrapper holding c.
                writer.startElement(typeNamespace, versionName, undeclared(writer.namespaces, typeNamespace));
                versionElements++;
                continue;
            }
            // An expunged property is neither read nor written.
            if (desc.hasFlag(SOAPropertyDescriptor.FLAG_EXPUNGED))
                continue;
            Object value = object.getSOAProperty(desc.getIndex(), iface, holder, false);
            if (!desc.hasFlag(SOAPropertyDescriptor.FLAG_LIST)) {
                // A non-list property writes at most one element; primitives come from the holder
                // the getter just filled.
                writeValue(writer, desc, value, holder);
            } else if (value != null) {
                // A list writes one element per item with no wrapper; a null list writes nothing.
                for (Iterator it = ((List) value).iterator(); it.hasNext();)
                    writeValue(writer, desc, it.next(), holder);
            }
        }
        // Closes every open version wrapper, innermost first, keeping start and end calls
        // balanced.
        while (versionElements-- > 0)
            writer.endElement();
    }

    private static List undeclared(NamespaceGenerator namespaces, String namespace)
    {
        // A fresh list per element, holding the namespace only if it still needs declaring.
        List declarations = new ArrayList();
        addUndeclared(namespaces, namespace, declarations);
        return declarations;
    }

    private static void writeValue(Writer writer, SOAPropertyDescriptor desc, Object value, PropertyDataHolder holder)
            throws IOException
    {
        // A boxed int or long is read from the returned object so that null can omit the element;
        // an unboxed one reads the holder, so 0 is written as "0".
        boolean boxed = desc.hasFlag(SOAPropertyDescriptor.FLAG_BOXED);
        String text;
        switch (desc.getKind()) {
        case SOAPropertyDescriptor.KIND_INT:
            text = boxed ? toText(value) : String.valueOf(holder.intValue);
            break;
        case SOAPropertyDescriptor.KIND_LONG:
            text = boxed ? toText(value) : String.valueOf(holder.longValue);
            break;
        case SOAPropertyDescriptor.KIND_DOUBLE:
            // Double and boolean always read the holder, whatever the boxed flag says.
            text = String.valueOf(holder.doubleValue);
            break;
        case SOAPropertyDescriptor.KIND_BOOLEAN:
            text = String.valueOf(holder.booleanValue);
            break;
        case SOAPropertyDescriptor.KIND_DATE:
            // Dates are written in UTC with milliseconds; a null date writes nothing.
            text = value == null ? null : formatDate((Date) value);
            break;
        case SOAPropertyDescriptor.KIND_DATA_CLASS:
            // A nested object writes its own fragment; a null one writes nothing.
            if (value != null)
                writeNested(writer, desc, (DataClass) value);
            return;
        default:
            // Strings, enums and any other kind are written through toString.
            text = toText(value);
        }
        // A null value omits the element entirely rather than writing an empty one.
        if (text == null)
            return;
        // Each simple element declares its namespace only if no enclosing element has.
        writer.startElement(desc.getNamespace(), desc.getTag(), undeclared(writer.namespaces, desc.getNamespace()));
        writer.text(text);
        writer.endElement();
    }

    private static String toText(Object value)
    {
        return value == null ? null : value.toString();
    }

    /**
     * A reference to a global element is written as the value's own global element; any other
     * nested object under the property's element, with xsi:type when its schema type is not the
     * declared one.
     */
    private static void writeNested(Writer writer, SOAPropertyDescriptor desc, DataClass value) throws IOException
    {
        if (desc.hasFlag(SOAPropertyDescriptor.FLAG_GLOBAL_ELEMENT)) {
            // A global element reference passes no tag and no type, so the element name is left to
            // the value's own fragment method.
            writer.fragment(value, null, null, null);
            return;
        }
        QName schemaType = value.getSchemaType();
        String runtimeTypeTag = null;
        // When the runtime schema type differs from the declared one, for example a value of
        // {u}Derived in a property declared {u}Base, xsi:type becomes "ns0:Derived" if u was given
        // ns0; an interface with no s_schemaType gives null, so xsi:type is always written.
        if (!schemaType.equals(schemaTypeOf(desc.getType())))
            runtimeTypeTag = writer.namespaces.qualify(schemaType.getNamespaceURI(), schemaType.getLocalPart());
        writer.fragment(value, desc.getNamespace(), desc.getTag(), runtimeTypeTag);
    }

    /**
     * One output form of the walk.
     */
    private abstract static class Writer
    {
        final NamespaceGenerator namespaces;

        Writer(NamespaceGenerator namespaces)
        {
            this.namespaces = namespaces;
        }

        String qualifiedName(String namespace, String localName)
        {
            // An element with no namespace gets no prefix.
            return namespace == null ? localName : namespaces.getPrefix(namespace) + ":" + localName;
        }

        /**
         * No-op by default; only FIWriter overrides the document hooks.
         */
        void startDocument() throws IOException
        {
        }

        void endDocument() throws IOException
        {
        }

        /**
         * Starts an element that declares the given namespaces.
         */
        abstract void startElement(String namespace, String localName, List declarations) throws IOException;

        abstract void typeAttribute(String typeTag) throws IOException;

        abstract void text(String text) throws IOException;

        abstract void endElement() throws IOException;

        /**
         * Writes the properties of object through its own serializeContents method.
         */
        abstract void contents(DataClass object) throws IOException;

        /**
         * Writes value through its own serializeFragment method.
         */
        abstract void fragment(DataClass value, String tagUri, String tagLocal, String runtimeTypeTag)
                throws IOException;
    }

    private static class DomWriter extends Writer
    {
        private final Document document;
        private Node current;
        Element fragment;

        DomWriter(Node parent, NamespaceGenerator namespaces)
        {
            super(namespaces);
            // The owner document is needed to create nodes, whether parent is the Document itself
            // or an Element in it.
            document = parent instanceof Document ? (Document) parent : parent.getOwnerDocument();
            current = parent;
        }

        void startElement(String namespace, String localName, List declarations)
        {
            Element element = document.createElementNS(namespace, qualifiedName(namespace, localName));
            for (Iterator it = declarations.iterator(); it.hasNext();) {
                String declared = (String) it.next();
                // DOM requires namespace declarations as attributes in the xmlns namespace, named
                // with the prefix the generator gave out.
                element.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:" + namespaces.getPrefix(declared),
                        declared);
            }
            current.appendChild(element);
            current = element;
            // Only the first element this writer starts is kept as the fragment.
            if (fragment == null)
                fragment = element;
        }

        void typeAttribute(String typeTag)
        {
            ((Element) current).setAttributeNS(NamespaceGenerator.XSI_NAMESPACE, "xsi:type", typeTag);
        }

        void text(String text)
        {
            current.appendChild(document.createTextNode(text));
        }

        void endElement()
        {
            // Steps back to the parent, so start and end calls must stay balanced.
            current = current.getParentNode();
        }

        void contents(DataClass object)
        {
            // current is the element writeFragment just started, so the cast holds.
            object.serializeContents((Element) current, namespaces);
        }

        void fragment(DataClass value, String tagUri, String tagLocal, String runtimeTypeTag)
        {
            // The DOM fragment method takes no type tag, so xsi:type is set on the returned
            // element here.
            Element element = value.serializeFragment(current, namespaces, tagUri, tagLocal);
            if (runtimeTypeTag != null) {
                String typeNamespace = namespaceOfTag(namespaces, runtimeTypeTag);
                // The type's namespace is declared on the nested element only when no ancestor has
                // declared it.
                if (!namespaces.isDeclared(typeNamespace))
                    element.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:"
                            + namespaces.getPrefix(typeNamespace), typeNamespace);
                element.setAttributeNS(NamespaceGenerator.XSI_NAMESPACE, "xsi:type", runtimeTypeTag);
            }
        }
    }

    private static class TextWriter extends Writer
    {
        private final XMLCreator creator;

        TextWriter(XMLCreator creator, NamespaceGenerator namespaces)
        {
            super(namespaces);
            this.creator = creator;
        }

        void startElement(String namespace, String localName, List declarations)
        {
            creator.startElement(qualifiedName(namespace, localName));
            for (Iterator it = declarations.iterator(); it.hasNext();) {
                String declared = (String) it.next();
                // Declarations are added as attributes right after the start tag, before any child
                // content.
                creator.addAttribute("xmlns:" + namespaces.getPrefix(declared), declared);
            }
        }

        void typeAttribute(String typeTag)
        {
            creator.addAttribute("xsi:type", typeTag);
        }

        void text(String text)
        {
            creator.addText(text);
        }

        void endElement()
        {
            creator.endElement();
        }

        void contents(DataClass object)
        {
            object.serializeContentsToString(creator, namespaces);
        }

        void fragment(DataClass value, String tagUri, String tagLocal, String runtimeTypeTag)
        {
            value.serializeFragmentToString(creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
        }
    }

    private static class FIWriter extends Writer
    {
        private final FastInfosetSerializer fiss;

        FIWriter(FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        {
            super(namespaces);
            this.fiss = fiss;
        }

        void startDocument() throws IOException
        {
            fiss.startDocument();
        }

        void endDocument() throws IOException
        {
            fiss.endDocument();
        }

        void startElement(String namespace, String localName, List declarations) throws IOException
        {
            // Fast Infoset takes empty strings, not null, for an element with no namespace.
            fiss.startElement(namespace == null ? "" : namespaces.getPrefix(namespace), localName,
                    namespace == null ? "" : namespace);
            for (Iterator it = declarations.iterator(); it.hasNext();) {
                String declared = (String) it.next();
                // Each declaration is sent right after its element starts.
                fiss.namespace(namespaces.getPrefix(declared), declared);
            }
        }

        void typeAttribute(String typeTag) throws IOException
        {
            // The fixed "xsi" prefix matches the one getPrefix returns for the XSI namespace.
            fiss.attribute("xsi", NamespaceGenerator.XSI_NAMESPACE, "type", typeTag);
        }

        void text(String text) throws IOException
        {
            fiss.characters(text);
        }

        void endElement() throws IOException
        {
            fiss.endElement();
        }

        void contents(DataClass object) throws IOException
        {
            // The object writes its contents through its own FI method, which comes back into
            // writeContents.
            object.serializeContentsToFI(fiss, namespaces);
        }

        void fragment(DataClass value, String tagUri, String tagLocal, String runtimeTypeTag) throws IOException
        {
            // The runtime type tag is passed on, so writeFragment writes xsi:type for the nested
            // element.
            value.serializeFragmentToFI(fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
        }
    }
}
