/*
 * Holds a name string and a value string and exposes both to the shared serialization helpers
 * through a two-entry property table and index-based accessors. The serialize, deserialize,
 * namespace and copy paths each pass propDescs, the types namespace and the NVSetVersion name to
 * Utilities or DeserializationUtilities, which do the element work. Unlike the primitive types,
 * both properties travel as objects through the accessors' return value and value argument rather
 * than through the PropertyDataHolder. Instance methods delegate to static forms typed on INVSet,
 * and calls naming any other class go to DataClassBase.
 */
package com.raldevik.util.soa.types.impl;

import com.raldevik.util.soa.types.INVSet;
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
 * Data class holding one name and its value.
 */
public class NVSet extends DataClassBase implements INVSet
{
    /**
     * The map is accepted but unused, so both _name and _value start out null.
     */
    public NVSet(Map valuesMap)
    {
    }

    /**
     * Routes the no-argument form through the map constructor with Utilities.emptyMap().
     */
    public NVSet()
    {
        this(Utilities.emptyMap());
    }

    private String _name;
    private String _value;

    public String getName()
    {
        return _name;
    }

    public void setName(String theName)
    {
        _name = theName;
    }

    public String getValue()
    {
        return _value;
    }

    public void setValue(String theValue)
    {
        _value = theValue;
    }

    /**
     * Array positions 0 and 1 line up with the name and value cases in the switches below; keep
     * the two in step when adding or reordering properties.
     */
    private static SOAPropertyDescriptor[] propDescs =
    {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/util/soa/types", "name"), "name", null, 8, 0, 0, "name", "http://schemas.raldevik.com/util/soa/types"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/util/soa/types", "value"), "value", null, 8, 1, 0, "value", "http://schemas.raldevik.com/util/soa/types")
    };

    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        // Exact class identity decides dispatch: only calls naming INVSet are answered here, and
        // every other class is passed to DataClassBase.
        if (clazz != INVSet.class)
            return super.getSOAProperty(index, clazz, holder, forSDI);

        switch (index)
        {
            case 0: // name
                // Strings come back as the return value and the holder is left untouched, unlike
                // the primitive types, which fill holder fields and return null.
                return getName();
            case 1: // value
                return getValue();
            default:
                // Index 2 or above, or any negative index, goes to Utilities.unknownProperty, with
                // null returned if that call returns.
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != INVSet.class)
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            case 0: // name
                // The value argument is cast to String, so a non-String value causes a
                // ClassCastException here; a null value clears the name.
                setName((String)value);
                break;
            case 1: // value
                // Same cast rule as the name case: any non-String value throws ClassCastException,
                // and null clears the value.
                setValue((String)value);
                break;
            default:
                Utilities.unknownProperty(index, clazz);
                break;
        }
    }

    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
        throws TypeNotFoundException
    {
        if (clazz != INVSet.class)
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        // With no cases in the switch, every index naming INVSet reaches unknownProperty and
        // returns null.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != INVSet.class)
        {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
            return;
        }

        // No data-class property is handled here either, so any index goes to unknownProperty.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return;
        }
    }

    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal)
        throws SerializationException
    {
        // For a null local name, noGlobalElementForType is given the schema type, and
        // serializeFragment below is reached only if that call returns.
        if (tagLocal == null)
            Utilities.noGlobalElementForType(INVSet.s_schemaType);
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Forwards to the static overload so any INVSet implementation is written by the same
        // code.
        serializeContents(this, element, namespaces);
    }

    static public void serializeContents(INVSet object, Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "NVSetVersion", INVSet.class);
    }

    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException
    {
        if (tagLocal == null)
            Utilities.noGlobalElementForType(INVSet.s_schemaType);
        Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        serializeContentsToString(this, creator, namespaces);
    }

    public void serializeAttributesToString(XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        serializeAttributesToString(this, creator, namespaces);
    }

    static public void serializeAttributesToString(INVSet object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Differs from serializeContentsToString only in the leading true flag.
        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "NVSetVersion", INVSet.class);
    }

    static public void serializeContentsToString(INVSet object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "NVSetVersion", INVSet.class);
    }

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException, IOException
    {
        if (tagLocal == null)
            Utilities.noGlobalElementForType(INVSet.s_schemaType);
        Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        serializeContentsToFI(this, fiss, namespaces);
    }

    public void serializeAttributesToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        serializeAttributesToFI(this, fiss, namespaces);
    }

    static public void serializeAttributesToFI(INVSet object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        // Fast Infoset attribute variant; the leading true flag is the only difference from the
        // contents variant.
        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "NVSetVersion", INVSet.class);
    }

    static public void serializeContentsToFI(INVSet object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "NVSetVersion", INVSet.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    static public void collectNamespaces(INVSet object, NamespaceGenerator namespaces)
    {
        // Gathers namespaces using the same descriptor table and namespace as the serializers,
        // without the NVSetVersion name.
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", INVSet.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    static public void deserializeContents(INVSet object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        // A null values map is replaced by an empty one before the helper is called, so it never
        // receives null from here.
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        // The namespace and NVSetVersion name are the same ones the serialize methods use, so
        // reading and writing stay aligned.
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/util/soa/types", "NVSetVersion", null, INVSet.class);
    }

    /**
     * Empty for this class; clone still calls it through the interface on the new object.
     */
    public void deserializationComplete()
        throws DeserializationException
    {
    }

    public DataClass clone(Deserializer deser, Map valuesMap)
        throws SerializationException
    {
        // Fills in clonePersistenceState as 1; the three-argument overload lets the caller choose.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    static public INVSet clone(INVSet object, Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        // With a null deserializer, Utilities.newInstance creates the copy from the source object;
        // otherwise deser.newInstance decides which INVSet implementation to build.
        INVSet newObj = (INVSet)(deser == null ? Utilities.newInstance(object, valuesMap) : deser.newInstance(INVSet.class, valuesMap));
        // Both strings are copied before deserializationComplete is called, so the hook sees the
        // finished object.
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, INVSet src, int clonePersistenceState)
        throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(INVSet object, Deserializer deser, Map valuesMap, INVSet src, int clonePersistenceState)
        throws SerializationException
    {
        // Utilities.copyFrom expects the source before the destination, the opposite of this
        // method's parameter order.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, INVSet.class);
    }

    public QName getSchemaType()
    {
        // Returns the INVSet interface constant, not a name stored on the instance.
        return INVSet.s_schemaType;
    }
}
