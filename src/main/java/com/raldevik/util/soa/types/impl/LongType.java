/*
 * Holds one long and exposes it to the shared serialization helpers through a one-entry property
 * table and index-based accessors. Each serialize, deserialize, namespace and copy path passes
 * propDescs, the types namespace and the LongTypeVersion name to Utilities or
 * DeserializationUtilities, which do the element work while this class only reads or writes the
 * value by index. Instance methods forward to static forms typed on ILongType, so those forms also
 * work on other implementations of the interface. Requests that name a class other than ILongType
 * fall through to DataClassBase.
 */
package com.raldevik.util.soa.types.impl;

import com.raldevik.util.soa.types.ILongType;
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
 * Data class holding a single long value.
 */
public class LongType extends DataClassBase implements ILongType
{
    /**
     * The map argument is ignored, so a new object's _value starts at 0.
     */
    public LongType(Map valuesMap)
    {
    }

    /**
     * Passes Utilities.emptyMap() so both constructors share one body.
     */
    public LongType()
    {
        this(Utilities.emptyMap());
    }

    private long _value;

    public long getValue()
    {
        return _value;
    }

    public void setValue(long theValue)
    {
        _value = theValue;
    }

    /**
     * One descriptor at array position 0, matching case 0 in the property switches below; a new
     * property would need a descriptor here and cases in both switches.
     */
    private static SOAPropertyDescriptor[] propDescs =
    {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/util/soa/types", "value"), "value", null, 4, 0, 0, "value", "http://schemas.raldevik.com/util/soa/types")
    };

    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        // Compared by class identity: only calls naming ILongType are handled here, and all others
        // are forwarded unchanged to DataClassBase.
        if (clazz != ILongType.class)
            return super.getSOAProperty(index, clazz, holder, forSDI);

        switch (index)
        {
            case 0: // value
                // The long goes out through holder.longValue and the return value stays null, so
                // callers must read the holder rather than the result.
                holder.longValue = getValue();
                return null;
            default:
                // Indexes other than 0 for this class go to Utilities.unknownProperty, and null is
                // returned if that call returns.
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != ILongType.class)
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            case 0: // value
                // Reads the new value from holder.longValue; the value argument is not used for
                // this primitive property.
                setValue(holder.longValue);
                break;
            default:
                Utilities.unknownProperty(index, clazz);
                break;
        }
    }

    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
        throws TypeNotFoundException
    {
        if (clazz != ILongType.class)
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        // With no cases, every index naming ILongType lands in unknownProperty and null is
        // returned.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != ILongType.class)
        {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
            return;
        }

        // Likewise, no index is handled here for this class.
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
        // When the local name is null, noGlobalElementForType gets the schema type before
        // serializeFragment is reached, and that call only runs if this one returns.
        if (tagLocal == null)
            Utilities.noGlobalElementForType(ILongType.s_schemaType);
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // The instance method hands off to the static overload so any ILongType can be serialized
        // the same way.
        serializeContents(this, element, namespaces);
    }

    static public void serializeContents(ILongType object, Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "LongTypeVersion", ILongType.class);
    }

    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException
    {
        if (tagLocal == null)
            Utilities.noGlobalElementForType(ILongType.s_schemaType);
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

    static public void serializeAttributesToString(ILongType object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Only the leading true flag separates this attribute writer from
        // serializeContentsToString.
        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "LongTypeVersion", ILongType.class);
    }

    static public void serializeContentsToString(ILongType object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "LongTypeVersion", ILongType.class);
    }

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException, IOException
    {
        if (tagLocal == null)
            Utilities.noGlobalElementForType(ILongType.s_schemaType);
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

    static public void serializeAttributesToFI(ILongType object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        // Fast Infoset attribute writer; the leading true flag is its only difference from
        // serializeContentsToFI.
        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "LongTypeVersion", ILongType.class);
    }

    static public void serializeContentsToFI(ILongType object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", "LongTypeVersion", ILongType.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    static public void collectNamespaces(ILongType object, NamespaceGenerator namespaces)
    {
        // Collects namespaces from the same descriptor table and namespace used for serialization,
        // without a version name.
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/util/soa/types", ILongType.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    static public void deserializeContents(ILongType object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        // A null values map becomes an empty map before deserialization, so the helper never gets
        // null from here.
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        // The namespace and LongTypeVersion name match those passed by the serialize methods, so
        // both directions use the same values.
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/util/soa/types", "LongTypeVersion", null, ILongType.class);
    }

    /**
     * Has nothing to do for this class, but clone still calls it through the interface on whatever
     * object it created.
     */
    public void deserializationComplete()
        throws DeserializationException
    {
    }

    public DataClass clone(Deserializer deser, Map valuesMap)
        throws SerializationException
    {
        // Uses a default clonePersistenceState of 1; call the three-argument form to pass a
        // different state.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    static public ILongType clone(ILongType object, Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        // Without a deserializer the new object comes from Utilities.newInstance using the source
        // object; with one, deser.newInstance chooses the ILongType implementation.
        ILongType newObj = (ILongType)(deser == null ? Utilities.newInstance(object, valuesMap) : deser.newInstance(ILongType.class, valuesMap));
        // The copy happens before deserializationComplete, so the completion hook runs on a fully
        // populated object.
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, ILongType src, int clonePersistenceState)
        throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(ILongType object, Deserializer deser, Map valuesMap, ILongType src, int clonePersistenceState)
        throws SerializationException
    {
        // Argument order flips here: Utilities.copyFrom takes src before the destination object.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, ILongType.class);
    }

    public QName getSchemaType()
    {
        // Reports the ILongType constant, not a value stored on the instance.
        return ILongType.s_schemaType;
    }
}
