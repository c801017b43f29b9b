/*
 * Represents a descending sort order that has no properties of its own. Each property accessor
 * sends calls for other interfaces to the superclass and reports any index for IOrderByDesc as
 * unknown. Serialization to DOM, string and Fast Infoset output, namespace collection,
 * deserialization and copying all go through shared Utilities or DeserializationUtilities helpers.
 * Each of these passes the empty propDescs array, the query namespace and, except namespace
 * collection, the name "OrderByDescVersion". The content, attribute, namespace, deserialization,
 * clone and copy instance methods forward to static variants that take any IOrderByDesc.
 */
package com.raldevik.datastore.types.query.impl;

import com.raldevik.datastore.types.query.IOrderByDesc;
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
 * Results in descending order.
 */
public class OrderByDesc extends DataClassBase implements IOrderByDesc
{
    /**
     * The body is empty because the type declares no properties, so nothing is taken from the
     * values map.
     */
    public OrderByDesc(Map valuesMap)
    {
    }

    public OrderByDesc()
    {
        // Gets an empty map from Utilities to pass to the map constructor, so the no-argument form
        // behaves the same way.
        this(Utilities.emptyMap());
    }


    /**
     * Empty, so every helper that receives this array finds no properties of this type to write,
     * read, collect or copy.
     */
    private static SOAPropertyDescriptor[] propDescs =
    {

    };

    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        // The check is an identity comparison on the Class object, so only IOrderByDesc itself is
        // handled here and every other class goes to the superclass.
        if (clazz != IOrderByDesc.class)
            return super.getSOAProperty(index, clazz, holder, forSDI);

        // Only the default branch exists because there are no property indexes. Any index, for
        // example 0, reaches unknownProperty, and null is returned if that call returns normally.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != IOrderByDesc.class)
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        // As in the getter, no index is valid, so the value is never stored.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                break;
        }
    }

    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
        throws TypeNotFoundException
    {
        if (clazz != IOrderByDesc.class)
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        // No property can be returned as a data class, so every index is reported as unknown.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != IOrderByDesc.class)
        {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
            return;
        }

        // Every index falls to the default branch here as well, and the method returns without
        // keeping the value.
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
        // A null local name selects the global element of this type.
        if (tagLocal == null)
        {
            tagUri = "http://schemas.raldevik.com/datastore/types/query";
            tagLocal = "orderByDesc";
        }
        // When tagLocal is given, the caller's tagUri is kept as passed, even if it is null.
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        serializeContents(this, element, namespaces);
    }

    static public void serializeContents(IOrderByDesc object, Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // The contents come from the empty propDescs together with the query namespace and the
        // version name that every serialize and deserialize helper here uses.
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "OrderByDescVersion", IOrderByDesc.class);
    }

    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException
    {
        // A null local name selects the global element of this type.
        if (tagLocal == null)
        {
            tagUri = "http://schemas.raldevik.com/datastore/types/query";
            tagLocal = "orderByDesc";
        }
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

    static public void serializeAttributesToString(IOrderByDesc object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // The leading true is the only argument that differs from the content variant below, which
        // passes false to the same helper.
        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "OrderByDescVersion", IOrderByDesc.class);
    }

    static public void serializeContentsToString(IOrderByDesc object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "OrderByDescVersion", IOrderByDesc.class);
    }

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException, IOException
    {
        // A null local name selects the global element of this type.
        if (tagLocal == null)
        {
            tagUri = "http://schemas.raldevik.com/datastore/types/query";
            tagLocal = "orderByDesc";
        }
        // The element name chosen above reaches the Fast Infoset helper together with
        // runtimeTypeTag, unchanged.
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

    static public void serializeAttributesToFI(IOrderByDesc object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        // As in the string form, true here and false in the content variant are the only
        // difference between the two calls.
        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "OrderByDescVersion", IOrderByDesc.class);
    }

    static public void serializeContentsToFI(IOrderByDesc object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "OrderByDescVersion", IOrderByDesc.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    static public void collectNamespaces(IOrderByDesc object, NamespaceGenerator namespaces)
    {
        // Unlike the serialize and deserialize calls, this one passes no version name.
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", IOrderByDesc.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    static public void deserializeContents(IOrderByDesc object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        // A null map is replaced with an empty one, so the helper always receives a map.
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/datastore/types/query", "OrderByDescVersion", null, IOrderByDesc.class);
    }

    /**
     * Has no effect because there are no fields to finish setting up. clone still calls it, so any
     * work added here also runs on copies.
     */
    public void deserializationComplete()
        throws DeserializationException
    {
    }

    public DataClass clone(Deserializer deser, Map valuesMap)
        throws SerializationException
    {
        // Uses a fixed clone persistence state of 1. The three-argument overload lets the caller
        // choose the state.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    static public IOrderByDesc clone(IOrderByDesc object, Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        // Without a deserializer, Utilities builds the instance from the source object. With one,
        // the deserializer chooses the class mapped to IOrderByDesc, so the copy need not be an
        // OrderByDesc.
        IOrderByDesc newObj = (IOrderByDesc)(deser == null ? Utilities.newInstance(object, valuesMap) : deser.newInstance(IOrderByDesc.class, valuesMap));
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        // Runs after copyFrom, so completion work sees the copied state.
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, IOrderByDesc src, int clonePersistenceState)
        throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(IOrderByDesc object, Deserializer deser, Map valuesMap, IOrderByDesc src, int clonePersistenceState)
        throws SerializationException
    {
        // The helper takes the source before the target, which is the reverse of this method's
        // parameter order.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IOrderByDesc.class);
    }

    public QName getSchemaType()
    {
        // The same constant that the query SOAManager maps to IOrderByDesc, so deserialized
        // elements of this schema type resolve back to this interface.
        return IOrderByDesc.s_schemaType;
    }

    /**
     * Every descending order equals every other.
     */
    public boolean equals(Object o)
    {
        // Uses instanceof, so null gives false and instances of subclasses compare as equal.
        return o instanceof OrderByDesc;
    }

    public int hashCode()
    {
        // Equal objects must share a hash, so every instance uses the class name's hash, a
        // constant.
        return OrderByDesc.class.getName().hashCode();
    }
}
