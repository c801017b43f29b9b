/*
 * Holds an interval count, a length and a time unit on top of TimeControl, and moves them between
 * objects, DOM elements, XML text and Fast Infoset. The static propDescs table ties each field to
 * its element name, type code and index, and the indexed get/set accessors answer for those same
 * indices. Each static serialize-contents, serialize-attributes, namespace, deserialize and copy
 * method first passes the object to TimeControl and then handles this class's own properties, so
 * inherited data always comes first. serializeContents, serializeContentsToString,
 * serializeContentsToFI, collectNamespaces, deserializeContents, clone and copyFrom each have an
 * instance form that forwards to a static form, and the static form can be applied to any
 * ISlidingTimeControlInterval.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.ISlidingTimeControlInterval;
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
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class SlidingTimeControlInterval_Base extends TimeControl implements ISlidingTimeControlInterval
{
    // Properties
    private int          _intervalCount;
    /**
     * The fields start at Java defaults (0, 0L and null) until they are set, and no check limits
     * their range, so zero or negative counts and lengths are stored as given.
     */
    private long         _length;
    private EnumTimeUnit _units;

    // Constructors
    protected SlidingTimeControlInterval_Base (Map valuesMap)
    {
        // Passes valuesMap on to TimeControl; this class keeps nothing from it itself.
        super(valuesMap);
    }
    
    protected SlidingTimeControlInterval_Base ()
    {
        // Delegates to the map constructor with Utilities.emptyMap(), the same value
        // deserializeContents substitutes for a null map.
        this(Utilities.emptyMap());
    }

    // intervalCount
    public  int getIntervalCount ()
    {
        return _intervalCount;
    }

    public void setIntervalCount (int theIntervalCount)
    {
        _intervalCount = theIntervalCount;
    }

    // length
    public long getLength ()
    {
        return _length;
    }

    public void setLength (long theLength)
    {
        _length = theLength;
    }

    // units
    public EnumTimeUnit getUnits ()
    {
        return _units;
    }

    public void setUnits (EnumTimeUnit theUnits)
    {
        _units = theUnits;
    }

    // property descriptor array for this class
    private static SOAPropertyDescriptor[] propDescs = {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "intervalCount"),
                                  "intervalCount",
                                  null,
                                  3,  // int
                                  0,          // array index
                                  0,  // flags
                                  "intervalCount",          // element tag
                                  "http://schemas.raldevik.com/measurement/types/request"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "length"),
                                  "length",
                                  null,
                                  4,  // long
                                  1,          // array index
                                  0,  // flags
                                  "length",          // element tag
                                  "http://schemas.raldevik.com/measurement/types/request"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "units"),
                                  "units",
                                  EnumTimeUnit.class,
                                  9,  // enum
                                  2,          // array index
                                  0,  // flags
                                  "units",          // element tag
                                  "http://schemas.raldevik.com/measurement/types/request")
    };

    /**
     * Indexed read keyed by the array index in propDescs: 0 is intervalCount, 1 is length and 2 is
     * units. The int and long values are placed in the shared holder and the method returns null,
     * while the enum is returned as the object. A caller must therefore read holder.intValue or
     * holder.longValue for indices 0 and 1.
     */
    public Object getSOAProperty (int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        // A request is answered here only when clazz is exactly ISlidingTimeControlInterval; any
        // other class goes to super, so each level of the hierarchy resolves its own indices.
        if ( clazz != ISlidingTimeControlInterval.class )
            return super.getSOAProperty(index, clazz, holder, forSDI);

        switch (index)
        {
            case 0:
                holder.intValue = getIntervalCount();
                return null;
            case 1:
                holder.longValue = getLength();
                return null;
            case 2:
                return getUnits();
            // Any index outside 0..2 is reported to Utilities.unknownProperty, and if that call
            // returns, control falls out of the switch and null is returned.
            default:
                Utilities.unknownProperty(index, clazz);
        }
        return null;
    }

    /**
     * Indexed write that mirrors getSOAProperty. Indices 0 and 1 take their values from
     * holder.intValue and holder.longValue. Index 2 casts value to EnumTimeUnit, so null clears
     * units and a value of any other type fails with a ClassCastException.
     */
    public void setSOAProperty (int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if ( clazz != ISlidingTimeControlInterval.class )
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            // converts the serialized text of the units enum
            case -3:
                // The case number pairs with the units array index 2 as -(2 + 1) = -3, the same
                // pattern SourceItem_Base uses for its enum at index 1 (-2). The parsed
                // EnumTimeUnit is left in holder.objectValue, and no field is changed.
                holder.objectValue = EnumTimeUnit.getInstance((String) value);
                break;
            case 0:
                setIntervalCount(holder.intValue);
                break;
            case 1:
                setLength(holder.longValue);
                break;
            case 2:
                setUnits((EnumTimeUnit) value);
                break;
            default:
                Utilities.unknownProperty(index, clazz);
                break;
        }
    }

    /**
     * None of this class's properties is a data class, so for ISlidingTimeControlInterval every
     * index goes to Utilities.unknownProperty and then, if that returns, to null.
     */
    public Object getSOAPropertyAsDataClass (int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
            throws TypeNotFoundException
    {
        if ( clazz != ISlidingTimeControlInterval.class )
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
        }
        return null;
    }

    /**
     * Writes follow the same rule: nothing is assigned for this interface, and only requests for
     * other classes reach super.
     */
    public void setSOAPropertyAsDataClass (int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if ( clazz != ISlidingTimeControlInterval.class )
        {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                break;
        }
    }



    /**
     * Builds a DOM element under parent. A null tagLocal selects the default
     * slidingTimeControlInterval element in the request namespace and overrides any tagUri that
     * was passed.
     */
    public Element serializeFragment (Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal)
           throws SerializationException
    {
        if ( tagLocal == null )
        {
            tagUri   = "http://schemas.raldevik.com/measurement/types/request";
            tagLocal = "slidingTimeControlInterval";
        }
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents (Element element, NamespaceGenerator namespaces)
           throws SerializationException
    {
        // Runs the static form on this object, so instances and other implementations share one
        // code path.
        serializeContents(this, element, namespaces);
    }

    /**
     * Writes TimeControl's content into element first and then this class's three properties from
     * propDescs, so the inherited content comes before intervalCount, length and units.
     */
    public static void serializeContents (ISlidingTimeControlInterval object, Element element, NamespaceGenerator namespaces)
           throws SerializationException
    {
        TimeControl.serializeContents(object, element, namespaces);
            Utilities.serializeContents(object, element, namespaces, propDescs,
                                        "http://schemas.raldevik.com/measurement/types/request", "SlidingTimeControlIntervalVersion", ISlidingTimeControlInterval.class);
    }

    /**
     * Text form of serializeFragment with the same default-tag rule; runtimeTypeTag is passed
     * unchanged to Utilities.serializeFragmentToString.
     */
    public void serializeFragmentToString (XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
           throws SerializationException
    {
        if ( tagLocal == null )
        {
            tagUri   = "http://schemas.raldevik.com/measurement/types/request";
            tagLocal = "slidingTimeControlInterval";
        }


        Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToString (XMLCreator creator, NamespaceGenerator namespaces)
           throws SerializationException
    {
        serializeContentsToString(this, creator, namespaces);
    }

    /**
     * Attribute pass of the text output, run after TimeControl has written its own attributes. The
     * true flag separates this pass from the content pass below, which calls the same helper with
     * false.
     */
    public static void serializeAttributesToString (ISlidingTimeControlInterval object, XMLCreator creator, NamespaceGenerator namespaces)
           throws SerializationException
    {
        TimeControl.serializeAttributesToString(object, creator, namespaces);


        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs,
                                                 "http://schemas.raldevik.com/measurement/types/request", "SlidingTimeControlIntervalVersion", ISlidingTimeControlInterval.class);
    }

    /**
     * Content pass in the same order: TimeControl content first, then this class's properties with
     * the flag set to false.
     */
    public static void serializeContentsToString (ISlidingTimeControlInterval object, XMLCreator creator, NamespaceGenerator namespaces)
           throws SerializationException
    {
        TimeControl.serializeContentsToString(object, creator, namespaces);


        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs,
                                                 "http://schemas.raldevik.com/measurement/types/request", "SlidingTimeControlIntervalVersion", ISlidingTimeControlInterval.class);
    }

    /**
     * Fast Infoset counterpart of serializeFragmentToString, using the same default when tagLocal
     * is null.
     */
    public void serializeFragmentToFI (FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
           throws SerializationException, IOException
    {
        if ( tagLocal == null )
        {
            tagUri   = "http://schemas.raldevik.com/measurement/types/request";
            tagLocal = "slidingTimeControlInterval";
        }


        Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToFI  (FastInfosetSerializer fiss, NamespaceGenerator namespaces)
           throws SerializationException, IOException
    {
        serializeContentsToFI(this, fiss, namespaces);
    }

    /**
     * Fast Infoset attribute pass. As in the text form, TimeControl goes first and the true flag
     * marks the attribute pass.
     */
    public static void serializeAttributesToFI (ISlidingTimeControlInterval object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
           throws SerializationException, IOException
    {
        TimeControl.serializeAttributesToFI(object,fiss,namespaces);


        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs,
                                         "http://schemas.raldevik.com/measurement/types/request", "SlidingTimeControlIntervalVersion", ISlidingTimeControlInterval.class);
    }

    /**
     * Fast Infoset content pass, with TimeControl first and the flag set to false.
     */
    public static void serializeContentsToFI (ISlidingTimeControlInterval object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
           throws SerializationException, IOException
    {
        TimeControl.serializeContentsToFI(object, fiss, namespaces);


        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs,
                                         "http://schemas.raldevik.com/measurement/types/request", "SlidingTimeControlIntervalVersion", ISlidingTimeControlInterval.class);
    }

    public void collectNamespaces (NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    /**
     * Collects namespaces for TimeControl and then for this class's descriptors, all of which use
     * the request namespace.
     */
    public static void collectNamespaces (ISlidingTimeControlInterval object, NamespaceGenerator namespaces)
    {
        TimeControl.collectNamespaces(object, namespaces);

        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", ISlidingTimeControlInterval.class);
    }

    public void deserializeContents (Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
           throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    /**
     * Reads child elements into object. A null valuesMap is replaced with Utilities.emptyMap()
     * before either call. TimeControl's part runs first on the shared ChildIterator, and this
     * class's properties are read after it, in the same order that serializeContents writes them.
     */
    public static void deserializeContents (ISlidingTimeControlInterval object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
           throws DeserializationException
    {
        if (valuesMap == null)
        {
            valuesMap = Utilities.emptyMap();
        }

        TimeControl.deserializeContents(object, deser, children, valuesMap, dctx);
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs,
                                         "http://schemas.raldevik.com/measurement/types/request", "SlidingTimeControlIntervalVersion", null, ISlidingTimeControlInterval.class);
    }

    /**
     * Uses 1 as the default clonePersistenceState and returns the object built by the static
     * clone.
     */
    public DataClass clone (Deserializer deser, Map valuesMap)
           throws SerializationException
    {
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone (Deserializer deser, Map valuesMap, int clonePersistenceState)
           throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    /**
     * When deser is null, the copy comes from Utilities.newInstance based on object; otherwise
     * deser is asked for an ISlidingTimeControlInterval and picks the concrete class. The fields
     * are then copied, and deserializationComplete runs so the copy goes through the same
     * finishing step as a deserialized object.
     */
    public static ISlidingTimeControlInterval clone (ISlidingTimeControlInterval object, Deserializer deser, Map valuesMap, int clonePersistenceState)
           throws SerializationException
    {
        ISlidingTimeControlInterval newObj = (ISlidingTimeControlInterval)
                (  deser == null
                   ? Utilities.newInstance(object, valuesMap)
                   : deser.newInstance(ISlidingTimeControlInterval.class, valuesMap)  );
        // Copying happens before deserializationComplete, so that step sees the final field
        // values.
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom (Deserializer deser, Map valuesMap, ISlidingTimeControlInterval src, int clonePersistenceState)
           throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    /**
     * Copies TimeControl's state first and then intervalCount, length and units from src into
     * object according to propDescs; valuesMap and clonePersistenceState are passed through
     * unchanged.
     */
    public static void copyFrom (ISlidingTimeControlInterval object, Deserializer deser, Map valuesMap, ISlidingTimeControlInterval src, int clonePersistenceState)
           throws SerializationException
    {
        TimeControl.copyFrom(object, deser, valuesMap, src, clonePersistenceState);
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState,
                           null, ISlidingTimeControlInterval.class);
        
    }

    /**
     * Returns the schema type constant shared by all instances from the interface.
     */
    public QName getSchemaType()
    {
        return ISlidingTimeControlInterval.s_schemaType;
    }

    
}
