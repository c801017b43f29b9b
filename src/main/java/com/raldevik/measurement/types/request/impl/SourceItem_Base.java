/*
 * Converts a source id string and a managed-object-type enum to and from DOM, XML text and Fast
 * Infoset, using the propDescs table and the shared Utilities and DeserializationUtilities
 * helpers. Its static serialize, deserialize, copy and namespace methods call no superclass step
 * and work on the two descriptors alone. The instance methods forward to static forms that take
 * ISourceItem. The fragment methods fill in no default element name; a null tagLocal is passed to
 * Utilities.noGlobalElementForType.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.types.request.ISourceItem;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.utils.ChildIterator;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.DataClassBase;
import com.raldevik.util.soa.utils.DeserializationContext;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.DeserializationUtilities;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.NamespaceGenerator;
import com.raldevik.util.soa.utils.PropertyDataHolder;
import com.raldevik.util.soa.utils.SOAPropertyDescriptor;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.soa.utils.TypeNotFoundException;
import com.raldevik.util.soa.utils.Utilities;
import com.raldevik.util.xml.QName;
import com.raldevik.util.xml.XMLCreator;

import java.io.IOException;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Data class for a request source item: a source id and its managed object type.
 */
public abstract class SourceItem_Base extends DataClassBase implements ISourceItem
{
    // Properties
    private String _sourceId;
    /**
     * Both fields stay null until they are set.
     */
    private EnumManagedObjectType _sourceType;

    // Constructors
    protected SourceItem_Base (Map valuesMap)
    {
        // valuesMap is not passed on; DataClassBase is built with its no-argument constructor.
        super();
    }

    protected SourceItem_Base ()
    {
        this(Utilities.emptyMap());
    }

    // sourceId
    public String getSourceId ()
    {
        return _sourceId;
    }

    public void setSourceId (String theSourceId)
    {
        // Stores the reference as given, so null and empty strings are both accepted.
        _sourceId = theSourceId;
    }

    // sourceType
    public EnumManagedObjectType getSourceType ()
    {
        return _sourceType;
    }

    public void setSourceType (EnumManagedObjectType theSourceType)
    {
        _sourceType = theSourceType;
    }

    // property descriptor array for this class
    private static SOAPropertyDescriptor[] propDescs = { new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "sourceId"),
            "sourceId", null, 8, // string
                    0, // array index
                    1, // flags
                    "sourceId", // element tag
                    "http://schemas.raldevik.com/measurement/types/request"), new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "sourceType"), "sourceType",
            EnumManagedObjectType.class, 9, // enum
                    1, // array index
                    1, // flags
                    "sourceType", // element tag
                    "http://schemas.raldevik.com/measurement/types/request") };

    /**
     * Indexed read keyed by the array index in propDescs: 0 returns the source id and 1 returns
     * the enum. Both are returned as objects, so nothing is placed in the holder, unlike the int
     * and long properties of SlidingTimeControlInterval_Base.
     */
    public Object getSOAProperty (int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        // Any class other than exactly ISourceItem goes to DataClassBase through super.
        if (clazz != ISourceItem.class) return super.getSOAProperty(index, clazz, holder, forSDI);

        switch (index) {
        case 0:
            return getSourceId();
        case 1:
            return getSourceType();
        // Any other index is reported through Utilities.unknownProperty; if that call returns,
        // null is returned.
        default:
            Utilities.unknownProperty(index, clazz);
        }
        return null;
    }

    /**
     * Indexed write where both properties are taken from value by a cast. Index 0 needs a String
     * or null, and index 1 needs an EnumManagedObjectType or null; any other type raises a
     * ClassCastException.
     */
    public void setSOAProperty (int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != ISourceItem.class) {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index) {
        // converts the serialized text of the source type enum
        case -2:
            // The -2 case pairs with the sourceType array index 1 as -(1 + 1). The parsed enum
            // goes into holder.objectValue, and sourceType itself is not changed.
            holder.objectValue = EnumManagedObjectType.getInstance((String) value);
            break;
        case 0:
            setSourceId((String) value);
            break;
        case 1:
            setSourceType((EnumManagedObjectType) value);
            break;
        default:
            Utilities.unknownProperty(index, clazz);
            break;
        }
    }

    /**
     * Neither property is a data class, so for ISourceItem every index goes to
     * Utilities.unknownProperty.
     */
    public Object getSOAPropertyAsDataClass (int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
            throws TypeNotFoundException
    {
        if (clazz != ISourceItem.class) return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        switch (index) {
        default:
            Utilities.unknownProperty(index, clazz);
        }
        return null;
    }

    /**
     * Writes follow the same rule as the read above.
     */
    public void setSOAPropertyAsDataClass (int index, Class clazz, PropertyDataHolder holder, Object value,
            boolean forSDI)
    {
        if (clazz != ISourceItem.class) {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index) {
        default:
            Utilities.unknownProperty(index, clazz);
            break;
        }
    }

    /**
     * Unlike types that fill in a default tag, this method chooses no default name; a null
     * tagLocal is reported to Utilities.noGlobalElementForType together with ISourceItem's schema
     * type.
     */
    public Element serializeFragment (Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal)
            throws SerializationException
    {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(ISourceItem.s_schemaType);
        }
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents (Element element, NamespaceGenerator namespaces) throws SerializationException
    {
        serializeContents(this, element, namespaces);
    }

    /**
     * Writes sourceId and sourceType from propDescs with no superclass step beforehand.
     */
    public static void serializeContents (ISourceItem object, Element element, NamespaceGenerator namespaces)
            throws SerializationException
    {
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SourceItemVersion",
                ISourceItem.class);
    }

    /**
     * Text form of serializeFragment with the same null-tagLocal check; runtimeTypeTag is passed
     * straight through to the helper.
     */
    public void serializeFragmentToString (XMLCreator creator, NamespaceGenerator namespaces, String tagUri,
            String tagLocal, String runtimeTypeTag) throws SerializationException
    {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(ISourceItem.s_schemaType);
        }
        Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToString (XMLCreator creator, NamespaceGenerator namespaces)
            throws SerializationException
    {
        serializeContentsToString(this, creator, namespaces);
    }

    public void serializeAttributesToString (XMLCreator creator, NamespaceGenerator namespaces)
            throws SerializationException
    {
        serializeAttributesToString(this, creator, namespaces);
    }

    /**
     * Attribute pass of the shared text helper, marked by the true flag; serializeContentsToString
     * below makes the content pass with false.
     */
    public static void serializeAttributesToString (ISourceItem object, XMLCreator creator, NamespaceGenerator namespaces)
            throws SerializationException
    {
        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request",
                "SourceItemVersion", ISourceItem.class);
    }

    public static void serializeContentsToString (ISourceItem object, XMLCreator creator, NamespaceGenerator namespaces)
            throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request",
                "SourceItemVersion", ISourceItem.class);
    }

    /**
     * Fast Infoset form of serializeFragment with the same null-tagLocal check.
     */
    public void serializeFragmentToFI (FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri,
            String tagLocal, String runtimeTypeTag) throws SerializationException, IOException
    {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(ISourceItem.s_schemaType);
        }
        Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToFI (FastInfosetSerializer fiss, NamespaceGenerator namespaces)
            throws SerializationException, IOException
    {
        serializeContentsToFI(this, fiss, namespaces);
    }

    public void serializeAttributesToFI (FastInfosetSerializer fiss, NamespaceGenerator namespaces)
            throws SerializationException, IOException
    {
        serializeAttributesToFI(this, fiss, namespaces);
    }

    /**
     * Fast Infoset attribute pass with the flag set to true; the content pass below uses false.
     */
    public static void serializeAttributesToFI (ISourceItem object, FastInfosetSerializer fiss,
            NamespaceGenerator namespaces) throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SourceItemVersion",
                ISourceItem.class);
    }

    public static void serializeContentsToFI (ISourceItem object, FastInfosetSerializer fiss,
            NamespaceGenerator namespaces) throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SourceItemVersion",
                ISourceItem.class);
    }

    public void collectNamespaces (NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    /**
     * Collects namespaces from the two descriptors, both of which are in the request namespace.
     */
    public static void collectNamespaces (ISourceItem object, NamespaceGenerator namespaces)
    {
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", ISourceItem.class);
    }

    public void deserializeContents (Deserializer deser, ChildIterator children, Map valuesMap,
            DeserializationContext dctx) throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    /**
     * A null valuesMap becomes Utilities.emptyMap() before reading, and the children are read
     * straight into the two properties with no superclass pass first.
     */
    public static void deserializeContents (ISourceItem object, Deserializer deser, ChildIterator children,
            Map valuesMap, DeserializationContext dctx) throws DeserializationException
    {
        if (valuesMap == null) {
            valuesMap = Utilities.emptyMap();
        }

        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs,
                "http://schemas.raldevik.com/measurement/types/request", "SourceItemVersion", null, ISourceItem.class);
    }

    /**
     * Does nothing, but clone still calls it on each copy, so any work added here also runs after
     * cloning.
     */
    public void deserializationComplete () throws DeserializationException
    {
    }

    /**
     * Uses 1 as the default clonePersistenceState.
     */
    public DataClass clone (Deserializer deser, Map valuesMap) throws SerializationException
    {
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone (Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    /**
     * When deser is null, the new instance comes from Utilities.newInstance based on object;
     * otherwise it comes from deser for ISourceItem. The fields are copied before
     * deserializationComplete runs.
     */
    public static ISourceItem clone (ISourceItem object, Deserializer deser, Map valuesMap, int clonePersistenceState)
            throws SerializationException
    {
        ISourceItem newObj = (ISourceItem) (deser == null ? Utilities.newInstance(object, valuesMap) : deser
                .newInstance(ISourceItem.class, valuesMap));
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom (Deserializer deser, Map valuesMap, ISourceItem src, int clonePersistenceState)
            throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom (ISourceItem object, Deserializer deser, Map valuesMap, ISourceItem src,
            int clonePersistenceState) throws SerializationException
    {
        // Copies both properties from src to object according to propDescs; there is no superclass
        // copy step.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, ISourceItem.class);
    }

    /**
     * Returns the interface's schema type constant, which the fragment methods also report when
     * tagLocal is null.
     */
    public QName getSchemaType ()
    {
        return ISourceItem.s_schemaType;
    }

}
