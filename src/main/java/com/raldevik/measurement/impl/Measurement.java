/*
 * Abstract serialization base for IMeasurement objects in the measurement schema namespace. It
 * supplies the SOA property accessors, the DOM, string and Fast Infoset serializers, namespace
 * collection, deserialization and copying, and leaves the Measurement accessors to subclasses.
 * Each instance method forwards to a static overload that takes the object explicitly, and each
 * static overload hands off to Utilities or DeserializationUtilities with the shared propDescs
 * table, the namespace URI and IMeasurement.class. Because propDescs is empty, none of these calls
 * is given any IMeasurement-level property to handle.
 */
package com.raldevik.measurement.impl;

import com.raldevik.measurement.IMeasurement;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.utils.ChildIterator;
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

public abstract class Measurement extends DataClassBase implements IMeasurement
{
    /**
     * The valuesMap argument is neither stored nor read; only DataClassBase's no-argument
     * constructor runs implicitly.
     */
    protected Measurement(Map valuesMap)
    {
        
    }

    protected Measurement()
    {
        // Chains to the map constructor with Utilities.emptyMap(), so both constructors follow the
        // same path.
        this(Utilities.emptyMap());
    }

    /**
     * Descriptor table passed to every Utilities and DeserializationUtilities call in this class;
     * it has no entries, which is why every property switch below has only a default branch.
     */
    private static SOAPropertyDescriptor[] propDescs = 
    {
    };

    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        // Only requests keyed to IMeasurement.class are handled here; any other class token is
        // passed unchanged to the inherited DataClassBase implementation.
        if (clazz != IMeasurement.class)
            return super.getSOAProperty(index, clazz, holder, forSDI);

        switch (index)
        {
            // With no descriptors, every index ends up here: the index and class go to
            // Utilities.unknownProperty, and the getter returns null.
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        // Uses the same class-token dispatch as the getter, so values for other levels reach
        // DataClassBase.
        if (clazz != IMeasurement.class)
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            // Every index is unknown at this level, so after Utilities.unknownProperty the value
            // is not stored anywhere.
            default:
                Utilities.unknownProperty(index, clazz);
                return;
        }
    }

    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
        throws TypeNotFoundException
    {
        // No property at this level is exposed as a data class, so only other class tokens can
        // produce a result.
        if (clazz != IMeasurement.class)
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        switch (index)
        {
            default:
                // Reached for any index with IMeasurement.class; the method returns null after
                // reporting the index.
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        // Non-IMeasurement class tokens go to the superclass, just as they do in the other three
        // accessors.
        if (clazz != IMeasurement.class)
        {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            default:
                // Any index is reported as unknown, and the supplied value is not stored.
                Utilities.unknownProperty(index, clazz);
                return;
        }
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Delegates to the static form so that code holding only an IMeasurement can run the same
        // routine.
        serializeContents(this, element, namespaces);
    }

    static public void serializeContents(IMeasurement object, Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Writes the object's contents into the given DOM element, passing propDescs, the
        // namespace URI, the string "MeasurementVersion" and IMeasurement.class as the class
        // token.
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementVersion", IMeasurement.class);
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

    static public void serializeAttributesToString(IMeasurement object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // The attribute variant passes true as the first argument and the contents variant below
        // passes false; apart from that, the two calls are identical.
        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementVersion", IMeasurement.class);
    }

    static public void serializeContentsToString(IMeasurement object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementVersion", IMeasurement.class);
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

    static public void serializeAttributesToFI(IMeasurement object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        // Same true/false split as the string serializers, but the output goes to a
        // FastInfosetSerializer, which can also throw IOException.
        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementVersion", IMeasurement.class);
    }

    static public void serializeContentsToFI(IMeasurement object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementVersion", IMeasurement.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    static public void collectNamespaces(IMeasurement object, NamespaceGenerator namespaces)
    {
        // Namespace collection passes the descriptors, the namespace URI and the class token, but
        // not the "MeasurementVersion" string that the serializers use.
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement", IMeasurement.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    static public void deserializeContents(IMeasurement object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        // A null values map is replaced with Utilities.emptyMap(), so DeserializationUtilities
        // never receives null for it.
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementVersion", null, IMeasurement.class);
    }

    /**
     * Empty hook: nothing at this level is adjusted after deserialization, but subclasses may
     * override it.
     */
    public void deserializationComplete()
        throws DeserializationException
    {
    }

    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurement src, int clonePersistenceState)
        throws SerializationException
    {
        // The instance form makes this object the copy target and src the source.
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(IMeasurement object, Deserializer deser, Map valuesMap, IMeasurement src, int clonePersistenceState)
        throws SerializationException
    {
        // Utilities.copyFrom takes the source first and the target second, the reverse of this
        // method's own object-then-src order.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IMeasurement.class);
    }

    public QName getSchemaType()
    {
        // Every instance reports the interface's shared QName constant, whatever its concrete
        // subclass is.
        return IMeasurement.s_schemaType;
    }

}
