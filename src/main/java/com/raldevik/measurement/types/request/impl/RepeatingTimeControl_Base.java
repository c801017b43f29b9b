/*
 * Adds four repeating-window settings to TimeControl (anchor time, length, offset and units) and
 * lets a generic SOA framework read and write them by numeric index through getSOAProperty and
 * setSOAProperty. Those index methods handle only calls made for IRepeatingTimeControl and pass
 * calls for other interfaces up to TimeControl. The static serialize, collect, deserialize and
 * copy helpers run TimeControl's version first and then the Utilities version driven by propDescs,
 * so inherited properties are processed before these four. Each instance method forwards to its
 * static form with this, so other IRepeatingTimeControl implementations can reuse the statics.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.utils.ChildIterator;
import com.raldevik.util.soa.utils.DataClass;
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
import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class RepeatingTimeControl_Base extends TimeControl implements com.raldevik.measurement.types.request.IRepeatingTimeControl
{
    /**
     * Hands the initial values map to TimeControl; this class's own fields are not set from it
     * here.
     */
    protected RepeatingTimeControl_Base(Map valuesMap)
    {
        super(valuesMap);
    }

    /**
     * Chains to the map constructor with Utilities.emptyMap(), so TimeControl always receives a
     * map object rather than null.
     */
    protected RepeatingTimeControl_Base()
    {
        this(Utilities.emptyMap());
    }

    /**
     * Stays null until set; getSOAProperty index 0 returns it as is.
     */
    private Date _anchorTime;

    @Override
    public Date getAnchorTime() { return _anchorTime; }
    @Override
    public void setAnchorTime(Date theAnchorTime) { _anchorTime = theAnchorTime; }

    /**
     * A primitive, so it defaults to 0 and passes through PropertyDataHolder.longValue rather than
     * the returned Object.
     */
    private long _length;

    @Override
    public long getLength() { return _length; }
    @Override
    public void setLength(long theLength) { _length = theLength; }

    /**
     * A primitive defaulting to 0 that passes through PropertyDataHolder.intValue.
     */
    private int _offset;

    @Override
    public int getOffset() { return _offset; }
    @Override
    public void setOffset(int theOffset) { _offset = theOffset; }

    /**
     * Null until set or deserialized.
     */
    private EnumTimeUnit _units;

    @Override
    public EnumTimeUnit getUnits() { return _units; }
    @Override
    public void setUnits(EnumTimeUnit theUnits) { _units = theUnits; }

    /**
     * The fifth constructor argument of each entry lines up with the case numbers in
     * getSOAProperty and setSOAProperty (anchorTime 0, length 1, offset 2, units 3), so reordering
     * or adding a property means changing the descriptors and both switches together. Only units
     * names a value class, EnumTimeUnit.
     */
    private static SOAPropertyDescriptor[] propDescs = {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "anchorTime"), "anchorTime", null, 11, 0, 0, "anchorTime", "http://schemas.raldevik.com/measurement/types/request"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "units"), "units", EnumTimeUnit.class, 9, 3, 0, "units", "http://schemas.raldevik.com/measurement/types/request"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "length"), "length", null, 4, 1, 0, "length", "http://schemas.raldevik.com/measurement/types/request"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "offset"), "offset", null, 3, 2, 0, "offset", "http://schemas.raldevik.com/measurement/types/request")
    };

    public Object getSOAProperty(int index, Class actualInterface, PropertyDataHolder dataHolder, boolean forSDI)
    {
        // The comparison is by identity, so a call for any other interface, including a
        // subinterface, goes to TimeControl.
        if (actualInterface != com.raldevik.measurement.types.request.IRepeatingTimeControl.class)
        {
            return super.getSOAProperty(index, actualInterface, dataHolder, forSDI);
        }
        switch (index)
        {
            case 0:
                return getAnchorTime();
            // Primitives are returned through the holder: the caller must read
            // dataHolder.longValue, because the method returns null here.
            case 1:
                dataHolder.longValue = getLength();
                return null;
            // Like length, offset goes out through dataHolder.intValue, and the null return is
            // expected.
            case 2:
                dataHolder.intValue = getOffset();
                return null;
            case 3:
                return getUnits();
            default:
                // Indexes outside 0 to 3 end here; null is returned only if unknownProperty
                // returns normally.
                Utilities.unknownProperty(index, actualInterface);
                return null;
        }
    }

    public void setSOAProperty(int index, Class actualInterface, PropertyDataHolder dataHolder, Object valueObj, boolean forSDI)
    {
        if (actualInterface != com.raldevik.measurement.types.request.IRepeatingTimeControl.class)
        {
            super.setSOAProperty(index, actualInterface, dataHolder, valueObj, forSDI);
            return;
        }
        switch (index)
        {
            case 0:
                setAnchorTime((Date)valueObj);
                break;
            // The value is read from the holder, so valueObj is ignored for primitive indexes 1
            // and 2.
            case 1:
                setLength(dataHolder.longValue);
                break;
            case 2:
                setOffset(dataHolder.intValue);
                break;
            // The cast fails with ClassCastException if valueObj is not an EnumTimeUnit; raw
            // strings take the -4 path instead.
            case 3:
                setUnits((EnumTimeUnit)valueObj);
                break;
            // Sets no field: it turns the String in valueObj into an EnumTimeUnit with getInstance
            // and leaves it in dataHolder.objectValue for the caller, for example before a later
            // call with index 3.
            case -4:
                dataHolder.objectValue = EnumTimeUnit.getInstance((String)valueObj);
                break;
            default:
                Utilities.unknownProperty(index, actualInterface);
        }
    }

    public Object getSOAPropertyAsDataClass(int index, Class actualInterface, PropertyDataHolder dataHolder, boolean forSDI) throws TypeNotFoundException
    {
        if (actualInterface != com.raldevik.measurement.types.request.IRepeatingTimeControl.class)
        {
            return super.getSOAPropertyAsDataClass(index, actualInterface, dataHolder, forSDI);
        }
        // None of this type's properties is a data class, so every index for IRepeatingTimeControl
        // reaches unknownProperty.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, actualInterface);
                return null;
        }
    }

    public void setSOAPropertyAsDataClass(int index, Class actualInterface, PropertyDataHolder dataHolder, Object value, boolean forSDI)
    {
        if (actualInterface != com.raldevik.measurement.types.request.IRepeatingTimeControl.class)
        {
            super.setSOAPropertyAsDataClass(index, actualInterface, dataHolder, value, forSDI);
            return;
        }
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, actualInterface);
        }
    }

    public Element serializeFragment(Node parentTag, NamespaceGenerator namespaces, String fragmentNamespace, String fragmentName) throws SerializationException
    {
        // The defaults apply only when fragmentName is null; a given name with a null namespace is
        // passed on unchanged.
        if (fragmentName == null)
        {
            fragmentNamespace = "http://schemas.raldevik.com/measurement/types/request";
            fragmentName = "repeatingTimeControl";
        }
        return Utilities.serializeFragment(this, parentTag, namespaces, fragmentNamespace, fragmentName);
    }

    public void serializeContents(Element dataTag, NamespaceGenerator namespaces) throws SerializationException
    {
        serializeContents(this, dataTag, namespaces);
    }

    public static void serializeContents(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, Element dataTag, NamespaceGenerator namespaces) throws SerializationException
    {
        // The parent content is written before this type's, so these four properties follow the
        // inherited ones in the element.
        TimeControl.serializeContents(obj, dataTag, namespaces);
        Utilities.serializeContents(obj, dataTag, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "RepeatingTimeControlVersion", com.raldevik.measurement.types.request.IRepeatingTimeControl.class);
    }


    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String fragmentNamespace, String fragmentName, String runtimeTypeTag) throws SerializationException
    {
        if (fragmentName == null)
        {
            fragmentNamespace = "http://schemas.raldevik.com/measurement/types/request";
            fragmentName = "repeatingTimeControl";
        }
        Utilities.serializeFragmentToString(this, creator, namespaces, fragmentNamespace, fragmentName, runtimeTypeTag);
    }

    public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
    {
        serializeContentsToString(this, creator, namespaces);
    }

    /**
     * The same as serializeContentsToString except that the leading flag is true, paired with
     * TimeControl's attribute pass instead of its content pass.
     */
    public static void serializeAttributesToString(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
    {
        TimeControl.serializeAttributesToString(obj, creator, namespaces);
        Utilities.serializeContentsToString(true, obj, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "RepeatingTimeControlVersion", com.raldevik.measurement.types.request.IRepeatingTimeControl.class);
    }

    public static void serializeContentsToString(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
    {
        TimeControl.serializeContentsToString(obj, creator, namespaces);
        Utilities.serializeContentsToString(false, obj, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "RepeatingTimeControlVersion", com.raldevik.measurement.types.request.IRepeatingTimeControl.class);
    }


    public void serializeFragmentToFI(FastInfosetSerializer fiSerializer, NamespaceGenerator namespaces, String fragmentNamespace, String fragmentName, String runtimeTypeTag) throws SerializationException, IOException
    {
        if (fragmentName == null)
        {
            fragmentNamespace = "http://schemas.raldevik.com/measurement/types/request";
            fragmentName = "repeatingTimeControl";
        }
        Utilities.serializeFragmentToFI(this, fiSerializer, namespaces, fragmentNamespace, fragmentName, runtimeTypeTag);
    }

    public void serializeContentsToFI(FastInfosetSerializer fiSerializer, NamespaceGenerator namespaces) throws SerializationException, IOException
    {
        serializeContentsToFI(this, fiSerializer, namespaces);
    }

    /**
     * The Fast Infoset counterpart of serializeAttributesToString, again with the flag set to
     * true.
     */
    public static void serializeAttributesToFI(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, FastInfosetSerializer fiSerializer, NamespaceGenerator namespaces) throws SerializationException, IOException
    {
        TimeControl.serializeAttributesToFI(obj, fiSerializer, namespaces);
        Utilities.serializeContentsToFI(true, obj, fiSerializer, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "RepeatingTimeControlVersion", com.raldevik.measurement.types.request.IRepeatingTimeControl.class);
    }

    public static void serializeContentsToFI(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, FastInfosetSerializer fiSerializer, NamespaceGenerator namespaces) throws SerializationException, IOException
    {
        TimeControl.serializeContentsToFI(obj, fiSerializer, namespaces);
        Utilities.serializeContentsToFI(false, obj, fiSerializer, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "RepeatingTimeControlVersion", com.raldevik.measurement.types.request.IRepeatingTimeControl.class);
    }


    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    /**
     * Gathers the parent's namespaces first, then those of the propDescs properties, so the
     * generator knows every namespace before any serialize call uses it.
     */
    public static void collectNamespaces(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, NamespaceGenerator namespaces)
    {
        TimeControl.collectNamespaces(obj, namespaces);
        Utilities.collectNamespaces(obj, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", com.raldevik.measurement.types.request.IRepeatingTimeControl.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator dataIter, Map valuesMap, DeserializationContext contextHandler) throws DeserializationException
    {
        deserializeContents(this, deser, dataIter, valuesMap, contextHandler);
    }

    public static void deserializeContents(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, Deserializer deser, ChildIterator dataIter, Map valuesMap, DeserializationContext contextHandler) throws DeserializationException
    {
        // The null map is replaced before the parent step, so TimeControl and
        // DeserializationUtilities both get a non-null map.
        if (valuesMap == null)
        {
            valuesMap = Utilities.emptyMap();
        }
        TimeControl.deserializeContents(obj, deser, dataIter, valuesMap, contextHandler);
        DeserializationUtilities.deserializeContents(obj, deser, dataIter, valuesMap, contextHandler, propDescs, "http://schemas.raldevik.com/measurement/types/request", "RepeatingTimeControlVersion", null, com.raldevik.measurement.types.request.IRepeatingTimeControl.class);
    }
    public DataClass clone (Deserializer deser, Map valuesMap) throws SerializationException
    {
        // With no explicit value, clonePersistenceState defaults to 1.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone (Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    /**
     * Without a Deserializer, the new instance comes from Utilities.newInstance based on obj; with
     * one, deser creates an instance for the IRepeatingTimeControl interface. The state is then
     * copied in and deserializationComplete is called last, so that hook sees the fully copied
     * object.
     */
    public static com.raldevik.measurement.types.request.IRepeatingTimeControl clone(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
    {
        com.raldevik.measurement.types.request.IRepeatingTimeControl theClone = (deser == null ? (com.raldevik.measurement.types.request.IRepeatingTimeControl)(Utilities.newInstance(obj, valuesMap)) : (com.raldevik.measurement.types.request.IRepeatingTimeControl)(deser.newInstance(com.raldevik.measurement.types.request.IRepeatingTimeControl.class, valuesMap)));

        theClone.copyFrom(deser, valuesMap, obj, clonePersistenceState);
        theClone.deserializationComplete();
        return theClone;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, com.raldevik.measurement.types.request.IRepeatingTimeControl other, int clonePersistenceState) throws SerializationException
    {
        copyFrom(this, deser, valuesMap, other, clonePersistenceState);
    }

    /**
     * TimeControl.copyFrom takes the target first, while Utilities.copyFrom takes the source
     * (other) first and the target (obj) second; keep this order if editing.
     */
    public static void copyFrom(com.raldevik.measurement.types.request.IRepeatingTimeControl obj, Deserializer deser, Map valuesMap, com.raldevik.measurement.types.request.IRepeatingTimeControl other, int clonePersistenceState) throws SerializationException
    {
        TimeControl.copyFrom(obj, deser, valuesMap, other, clonePersistenceState);
        Utilities.copyFrom(other, obj, deser, propDescs, valuesMap, clonePersistenceState, null, com.raldevik.measurement.types.request.IRepeatingTimeControl.class);
    }

    /**
     * Returns the interface's schema-type constant rather than a QName built here.
     */
    public QName getSchemaType() { return com.raldevik.measurement.types.request.IRepeatingTimeControl.s_schemaType; }
}
