/*
 * Concrete serializable data class whose single schema property, "measurements", is a TypedList;
 * its one descriptor names IMeasurement.class. Like the abstract measurement base, each instance
 * method forwards to a static overload that takes the object, and that overload calls Utilities or
 * DeserializationUtilities with propDescs, the namespace URI, "MeasurementsVersion" and
 * IMeasurements.class. Unlike that base, it also serializes whole fragments: a null local tag name
 * is first passed to Utilities.noGlobalElementForType. It also clones itself by creating a fresh
 * instance, copying into it, and then running deserializationComplete on the copy.
 */
package com.raldevik.measurement.impl;

import com.raldevik.measurement.IMeasurement;
import com.raldevik.measurement.IMeasurements;
import com.raldevik.util.TypedList;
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

public class Measurements extends DataClassBase implements IMeasurements
{
    /**
     * The valuesMap argument is neither stored nor read, so a new object starts with a null
     * measurements list.
     */
    public Measurements(Map valuesMap)
    {
        
    }

    public Measurements()
    {
        // Chains to the map constructor with Utilities.emptyMap(), so both constructors leave the
        // object in the same state.
        this(Utilities.emptyMap());
    }

    /**
     * Backing field for the single property; it is null until setMeasurements assigns it, either
     * directly or through setSOAProperty with index 0.
     */
    private TypedList _measurements;
    public TypedList getMeasurements()
    {
        // Returns the stored reference, not a copy, and it may be null.
        return _measurements;
    }

    public void setMeasurements(TypedList theMeasurements)
    {
        // Keeps the caller's list reference as given, and accepts null.
        _measurements = theMeasurements;
    }

    /**
     * Holds exactly one descriptor: the element QName, the property name "measurements",
     * IMeasurement.class, and further numeric and string settings read by Utilities. Its position
     * in the array is 0, the index that the switches below treat as measurements.
     */
    private static SOAPropertyDescriptor[] propDescs = 
    {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement", "Measurements"), "measurements", IMeasurement.class, 20, 0, 4132, "Measurements", "http://schemas.raldevik.com/measurement"),
    };

    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        // Only IMeasurements.class requests are answered here; every other class token goes to
        // DataClassBase.
        if (clazz != IMeasurements.class)
            return super.getSOAProperty(index, clazz, holder, forSDI);

        switch (index)
        {
            case 0: // measurements
                // Returns the raw TypedList field, which can be null.
                return getMeasurements();
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != IMeasurements.class)
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            case 0: // measurements
                // The cast throws ClassCastException for any value that is not a TypedList, while
                // null passes the cast and clears the list.
                setMeasurements((TypedList)value);
                break;
            default:
                // Any index other than 0 is reported to Utilities.unknownProperty, and the value
                // is not stored.
                Utilities.unknownProperty(index, clazz);
                break;
        }
    }

    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
        throws TypeNotFoundException
    {
        if (clazz != IMeasurements.class)
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        // No property here is exposed as a data class, so every index is unknown, including 0.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != IMeasurements.class)
        {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
            return;
        }

        // As in the getter, index 0 gets no data-class handling; the value is reported as unknown
        // and not stored.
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
        // Fragment serialization needs a local element name; when tagLocal is null, the schema
        // type is first handed to Utilities.noGlobalElementForType, and then
        // Utilities.serializeFragment is called with the same arguments.
        if (tagLocal == null)
            Utilities.noGlobalElementForType(IMeasurements.s_schemaType);
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Delegates to the static form so that any IMeasurements implementation can be serialized
        // by the same routine.
        serializeContents(this, element, namespaces);
    }

    static public void serializeContents(IMeasurements object, Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Writes the measurements property into the DOM element as described by propDescs, tagged
        // with the "MeasurementsVersion" string and IMeasurements.class.
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementsVersion", IMeasurements.class);
    }

    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException
    {
        // Applies the same null tagLocal check as serializeFragment, before string output that
        // also carries runtimeTypeTag.
        if (tagLocal == null)
            Utilities.noGlobalElementForType(IMeasurements.s_schemaType);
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

    static public void serializeAttributesToString(IMeasurements object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // The attribute variant passes true as the first argument and the contents variant below
        // passes false; otherwise the two calls match.
        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementsVersion", IMeasurements.class);
    }

    static public void serializeContentsToString(IMeasurements object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementsVersion", IMeasurements.class);
    }

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException, IOException
    {
        // Applies the same null tagLocal check before Fast Infoset output; besides
        // SerializationException, this path can throw IOException.
        if (tagLocal == null)
            Utilities.noGlobalElementForType(IMeasurements.s_schemaType);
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

    static public void serializeAttributesToFI(IMeasurements object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        // Fast Infoset output follows the same true/false split as the string serializers above.
        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementsVersion", IMeasurements.class);
    }

    static public void serializeContentsToFI(IMeasurements object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementsVersion", IMeasurements.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    static public void collectNamespaces(IMeasurements object, NamespaceGenerator namespaces)
    {
        // Namespace collection walks the same descriptor table but does not pass the
        // "MeasurementsVersion" string.
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement", IMeasurements.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    static public void deserializeContents(IMeasurements object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        // A null values map is replaced with Utilities.emptyMap(), so DeserializationUtilities
        // never sees null for it.
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/measurement", "MeasurementsVersion", null, IMeasurements.class);
    }

    /**
     * Empty hook that clone calls after copying; a subclass override would run at that point.
     */
    public void deserializationComplete()
        throws DeserializationException
    {
    }

    public DataClass clone(Deserializer deser, Map valuesMap)
        throws SerializationException
    {
        // The two-argument clone passes 1 as the persistence state, while the three-argument form
        // lets the caller choose it.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    static public IMeasurements clone(IMeasurements object, Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        // With no deserializer, Utilities.newInstance builds the copy from the source object;
        // otherwise deser.newInstance creates an IMeasurements with the values map. The cast
        // assumes that either result implements IMeasurements.
        IMeasurements newObj = (IMeasurements)(deser == null ? Utilities.newInstance(object, valuesMap) : deser.newInstance(IMeasurements.class, valuesMap));
        // The copy runs before deserializationComplete, so the completion hook, including any
        // subclass override, sees a fully filled object.
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurements src, int clonePersistenceState)
        throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(IMeasurements object, Deserializer deser, Map valuesMap, IMeasurements src, int clonePersistenceState)
        throws SerializationException
    {
        // Utilities.copyFrom takes the source first and the target second, the reverse of this
        // method's own object-then-src order.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IMeasurements.class);
    }

    public QName getSchemaType()
    {
        // Returns the interface's shared QName constant, the same one that the fragment methods
        // pass when tagLocal is null.
        return IMeasurements.s_schemaType;
    }

}
