package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.IRootedTimeControl;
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

/**
 * Abstract base adding the four rooted time-control properties (finalTime, intervalCount, length,
 * units) to TimeControl. Generic property access, serialization, deserialization and copying are
 * keyed on IRootedTimeControl; any other class is passed up to TimeControl.
 */
public abstract class RootedTimeControl_Base
    extends TimeControl
    implements IRootedTimeControl
{
    //---------------DataClass interface--------------//

    protected RootedTimeControl_Base(Map valuesMap)
    {
        super(valuesMap);
    }

    protected RootedTimeControl_Base()
    {
        // An instance built this way starts with an empty values map. intervalCount and length
        // stay 0 and finalTime and units stay null until set.
        this(Utilities.emptyMap());
    }


    public Date getFinalTime()
    {
        // Returns the stored Date itself, so a caller that mutates it also changes this object.
        return _finalTime;
    }

    public void setFinalTime(Date theFinalTime)
    {
        _finalTime = theFinalTime;
    }

    private Date _finalTime;

    public int getIntervalCount()
    {
        return _intervalCount;
    }

    public void setIntervalCount(int theIntervalCount)
    {
        _intervalCount = theIntervalCount;
    }

    private int _intervalCount;

    public long getLength()
    {
        return _length;
    }

    public void setLength(long theLength)
    {
        _length = theLength;
    }

    private long _length;

    public EnumTimeUnit getUnits()
    {
        return _units;
    }

    public void setUnits(EnumTimeUnit theUnits)
    {
        _units = theUnits;
    }

    private EnumTimeUnit _units;


    //------------ SOAPropertyDescriptors--------------//

    private static SOAPropertyDescriptor[] propDescs =
    {
        new SOAPropertyDescriptor(
            new QName("http://schemas.raldevik.com/measurement/types/request", "finalTime"),
            "finalTime",
            null,
            11,
            0,
            0,
            "finalTime",
            "http://schemas.raldevik.com/measurement/types/request"),

        new SOAPropertyDescriptor(
            new QName("http://schemas.raldevik.com/measurement/types/request", "intervalCount"),
            "intervalCount",
            null,
            3,
            1,
            0,
            "intervalCount",
            "http://schemas.raldevik.com/measurement/types/request"),

        new SOAPropertyDescriptor(
            new QName("http://schemas.raldevik.com/measurement/types/request", "length"),
            "length",
            null,
            4,
            2,
            0,
            "length",
            "http://schemas.raldevik.com/measurement/types/request"),

        new SOAPropertyDescriptor(
            new QName("http://schemas.raldevik.com/measurement/types/request", "units"),
            "units",
            EnumTimeUnit.class,
            9,
            3,
            0,
            "units",
            "http://schemas.raldevik.com/measurement/types/request"),
    };


    // getters/setters
    public Object getSOAProperty(
        int propertyIndex,
        Class clazz,
        PropertyDataHolder propHolder,
        boolean forSDI)
    {
        // clazz says which level of the hierarchy the index belongs to. The same index can
        // name a different property in TimeControl, so only IRootedTimeControl is resolved here.
        if (clazz != IRootedTimeControl.class)
        {
            return super.getSOAProperty(propertyIndex,
                                         clazz,
                                         propHolder,
                                         forSDI);
        }

        // Cases 0-3 follow the order of propDescs (finalTime, intervalCount, length, units). Keep
        // the switch and the descriptor array in step when adding or reordering properties.
        switch (propertyIndex)
        {
            case 0:
                return getFinalTime();
            // Primitive values travel through propHolder rather than the return value. A null
            // return for cases 1 and 2 does not mean the property is unset.
            case 1:
                propHolder.intValue = getIntervalCount();
                return null;
            case 2:
                propHolder.longValue = getLength();
                return null;
            case 3:
                return getUnits();
            // An unknown index is passed to Utilities.unknownProperty; if that returns, null is
            // returned.
            default:
                Utilities.unknownProperty(propertyIndex, clazz);
                return null;
        }
    }

    public void setSOAProperty(
        int propertyIndex,
        Class clazz,
        PropertyDataHolder propHolder,
        Object propertyValue,
        boolean forSDI)
    {
        if (clazz != IRootedTimeControl.class)
        {
            super.setSOAProperty(propertyIndex,
                                 clazz,
                                 propHolder,
                                 propertyValue,
                                 forSDI);
	        return;
	     }
	
	     switch (propertyIndex)
	     {
	         case 0:
	            setFinalTime(((Date)propertyValue));
	            break;
	        case 1:
	            // Primitive setters read propHolder and ignore propertyValue.
	            setIntervalCount(propHolder.intValue);
	            break;
	        case 2:
	            setLength(propHolder.longValue);
	            break;
	        case 3:
	            setUnits(((EnumTimeUnit)propertyValue));
	            break;
	        // This case does not set units. The string is turned into an EnumTimeUnit and left in
	        // propHolder.objectValue.
	        case -4: // units given as a string
	            propHolder.objectValue =
	                EnumTimeUnit.getInstance((String)propertyValue);
	            break;
	        default:
	            Utilities.unknownProperty(propertyIndex, clazz);
	            break;
	    }
	}

    public Object getSOAPropertyAsDataClass(
        int propertyIndex,
        Class clazz,
        PropertyDataHolder propHolder,
        boolean forSDI)
    throws TypeNotFoundException
    {
        if (clazz != IRootedTimeControl.class)
        {
            return super.getSOAPropertyAsDataClass(propertyIndex,
                                                    clazz,
                                                    propHolder,
                                                    forSDI);
        }

        // No property at this level is handled as a data class, so every index goes to
        // unknownProperty.
        switch (propertyIndex)
        {
            default:
                // can't do anything -- unknown property
                Utilities.unknownProperty(propertyIndex, clazz);
                return null;
        }
    }

    public void setSOAPropertyAsDataClass(
        int propertyIndex,
        Class clazz,
        PropertyDataHolder propHolder,
        Object dataclassPropertyValue,
        boolean forSDI)
    {
        if (clazz != IRootedTimeControl.class)
        {
            super.setSOAPropertyAsDataClass(propertyIndex,
                                            clazz,
                                            propHolder,
                                            dataclassPropertyValue,
                                            forSDI);
            return;
        }

        switch (propertyIndex)
        {
            default:
                // can't do anything -- unknown property
                Utilities.unknownProperty(propertyIndex, clazz);
                return;
        }
    }

    /*
     * utility methods for serializing to SOAP
     */

    /**
     * Writes the contents of this object as a child of
     * the parent node, within the namespace scope of the passed-in
     * namespace map.
     *
     * If the local tag name is null, the default
     * "rootedTimeControl" element in this type's namespace is used.
     *
     * This method delegates to Utilities.
     *
     * @param parent the node to use to create new nodes
     * @param namespaces the list of namespaces currently in scope.
     * @param tagUri the namespace of the tag to place the
     *               contents into
     * @param tagLocal the local name of the tag to place the
     *            contents into, or null for the default
     *
     * @return the new element, whose contents are the serialized
     * representation of this object
     *
     * @exception SerializationException errors occurs during serialization
     */
    public Element serializeFragment(
        Node parent,
        NamespaceGenerator namespaces,
        String tagUri,
        String tagLocal)
        throws SerializationException

    {
        // A null tagLocal replaces both the name and the namespace. A non-null tagLocal keeps the
        // caller's tagUri as given, even if it is null.
        if (tagLocal == null)
        {
            tagLocal = "rootedTimeControl";
            tagUri = "http://schemas.raldevik.com/measurement/types/request";
        }

        return Utilities.serializeFragment(
            this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element parent, NamespaceGenerator namespaces)
        throws SerializationException
    {
      serializeContents(this,parent,namespaces);
    }

    public static void serializeContents(
	      IRootedTimeControl obj,
        Element parent,
        NamespaceGenerator namespaces)
        throws SerializationException
    {
        // TimeControl's contents are written before this level's. deserializeContents reads them
        // in the same order from one shared iterator, so the two orders must stay matched.
        TimeControl.serializeContents(obj,parent, namespaces);

        Utilities.serializeContents(
            obj,
            parent,
            namespaces,
	      propDescs,
	      "http://schemas.raldevik.com/measurement/types/request",
	      "RootedTimeControlVersion",
	      IRootedTimeControl.class);
    }

    public void serializeFragmentToString(
        XMLCreator creator,
        NamespaceGenerator namespaces,
        String tagUri,
        String tagLocal,
        String runtimeTypeTag)
        throws SerializationException

    {
        if (tagLocal == null)
        {
            tagLocal = "rootedTimeControl";
            tagUri = "http://schemas.raldevik.com/measurement/types/request";
        }

        Utilities.serializeFragmentToString(
            this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToString(
	    XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        serializeContentsToString(this, creator, namespaces);
    }

    public static void serializeAttributesToString(
        IRootedTimeControl obj, XMLCreator creator,
	    NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Superclass attributes are written first, as in the contents variants.
        TimeControl.serializeAttributesToString(
            obj, creator, namespaces);

        // The true flag is the only difference from the matching call in
        // serializeContentsToString.
        Utilities.serializeContentsToString(
            true,
            obj,
            creator,
            namespaces,
            propDescs,
		"http://schemas.raldevik.com/measurement/types/request",
            "RootedTimeControlVersion",
            IRootedTimeControl.class);
    }

    public static void serializeContentsToString(
        IRootedTimeControl obj, XMLCreator creator,
	        NamespaceGenerator namespaces)
		    throws SerializationException
	{
		TimeControl.serializeContentsToString(
			obj, creator, namespaces);

        // Same call as in serializeAttributesToString, but with false.
        Utilities.serializeContentsToString(
            false,
	        obj,
	        creator,
	        namespaces,
	        propDescs,
		    "http://schemas.raldevik.com/measurement/types/request",
	        "RootedTimeControlVersion",
		IRootedTimeControl.class);
    }

    public void serializeFragmentToFI(
            FastInfosetSerializer fiss,
            NamespaceGenerator namespaces,
            String tagUri, String tagLocal,
            String runtimeTypeTag)
      throws SerializationException, IOException
    {
        if (tagLocal == null)
        {
            tagLocal = "rootedTimeControl";
            tagUri = "http://schemas.raldevik.com/measurement/types/request";
        }

        Utilities.serializeFragmentToFI(
            this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToFI(
	    FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        serializeContentsToFI(this, fiss, namespaces);
    }


    public static void serializeAttributesToFI(
        IRootedTimeControl obj,
        FastInfosetSerializer fiss,
	    NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        TimeControl.serializeAttributesToFI(
            obj, fiss, namespaces);

        // The true flag is the only difference from the matching call in serializeContentsToFI.
        Utilities.serializeContentsToFI(
            true,
            obj,
          	fiss,
            namespaces,
            propDescs,
		    "http://schemas.raldevik.com/measurement/types/request",
            "RootedTimeControlVersion",
            IRootedTimeControl.class);
    }

    public static void serializeContentsToFI(
        IRootedTimeControl obj,
        FastInfosetSerializer fiss,
	    NamespaceGenerator namespaces)
		    throws SerializationException, IOException
	{
		TimeControl.serializeContentsToFI(
			obj, fiss, namespaces);

        Utilities.serializeContentsToFI(
            false,
	        obj,
	        fiss,
	        namespaces,
	        propDescs,
	        "http://schemas.raldevik.com/measurement/types/request",
	        "RootedTimeControlVersion",
            IRootedTimeControl.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    public static void collectNamespaces(
        IRootedTimeControl obj,
        NamespaceGenerator namespaces)
    {
        // The superclass adds its namespaces first; this level then adds those for its own
        // descriptors.
        TimeControl.collectNamespaces(
            obj, namespaces);

        Utilities.collectNamespaces(obj,
                                    namespaces,
                                    propDescs,
                                    "http://schemas.raldevik.com/measurement/types/request",
                                    IRootedTimeControl.class);

    }

    public void deserializeContents(
        Deserializer deserializer,
        ChildIterator children,
        Map valuesMap,
        DeserializationContext dctx)
    throws DeserializationException
    {
        deserializeContents(this, deserializer, children, valuesMap, dctx);
    }

    public static void deserializeContents(
        IRootedTimeControl obj,
        Deserializer deserializer,
        ChildIterator children,
        Map valuesMap,
        DeserializationContext dctx)
    throws DeserializationException
    {
        // A null map becomes an empty one, so both the superclass and this level see the same
        // non-null map.
        if (valuesMap == null)
        {
            valuesMap = Utilities.emptyMap();
        }

        // TimeControl takes its children from the shared iterator first. Only the remaining
        // children are matched against this level's descriptors.
        TimeControl.deserializeContents(obj, deserializer, children,
            valuesMap, dctx);

        DeserializationUtilities.deserializeContents(
            obj,
            deserializer,
            children,
            valuesMap,
            dctx,
            propDescs,
            "http://schemas.raldevik.com/measurement/types/request",
            "RootedTimeControlVersion",
            null,
            IRootedTimeControl.class);
    }


	/**
	 * The schema type is always the interface constant, whatever the runtime subclass.
	 */
	public QName getSchemaType()
	{
        return IRootedTimeControl.s_schemaType;
    }
    /**
     * Creates a clone of this Object, using this Object
     * for attribute values. See {@link #clone(IRootedTimeControl, Deserializer, Map, int)}
     * for details.
     *
     * @param deser  the Deserializer used as object factory, or null.
     * @param valuesMap  the values map passed on to the new instance and the copy.
     *
     * @return the clone
     *
     * @exception SerializationException if the clone cannot be created
     */
    public DataClass clone(Deserializer deser, Map valuesMap)
        throws SerializationException
    {
        // Uses persistence state 1 when none is given.
        return clone(this, deser, valuesMap, 1);
    }
		
		
	   /**
     * Creates a clone of this Object, using this Object
     * for attribute values. See {@link #clone(IRootedTimeControl, Deserializer, Map, int)}
     * for details.
     *
     * @param deser  the Deserializer used as object factory, or null.
     * @param valuesMap  the values map passed on to the new instance and the copy.
     * @param persistenceState persistence state passed on to the copy
     *
     * @return the clone
     *
     * @exception SerializationException if the clone cannot be created
     */
    public DataClass clone(Deserializer deser, Map valuesMap, int persistenceState)
        throws SerializationException
    {
        return clone(this, deser, valuesMap, persistenceState);
    }		
		
	
   /**
     * Creates a clone of the given object.
     * <p>
     * The new instance is created by the given deserializer, or by
     * Utilities if no deserializer is given. The property values of the
     * given object are then copied into it with <code>copyFrom</code>,
     * and finally <code>deserializationComplete</code> is called on the new clone.
     *
     * @param obj    the object to clone
     * @param deser  the Deserializer used as object factory, or null.
     * @param valuesMap  the values map passed on to the new instance and the copy.
     * @param persistenceState persistence state passed on to the copy
     *
     * @return the clone
     *
     * @exception SerializationException if the clone can't be created
     */
    public static IRootedTimeControl clone(
      IRootedTimeControl obj,
      Deserializer deser,
      Map valuesMap,
      int persistenceState)
        throws SerializationException
    {
      // With no deserializer, Utilities builds the instance from obj and valuesMap. With one, it is
      // asked for an IRootedTimeControl, so the concrete class is its choice.
      IRootedTimeControl newObj = deser == null ?
							(IRootedTimeControl)Utilities.newInstance(obj, valuesMap) :
							(IRootedTimeControl)deser.newInstance(IRootedTimeControl.class,valuesMap);

      // Values are copied before deserializationComplete runs, so that hook sees the populated
      // object.
      newObj.copyFrom(deser, valuesMap, obj,persistenceState);

      newObj.deserializationComplete();

      return newObj;
    }


    /**
     * Copies the property values of the given obj to this object.
     *
     * @param deser  the Deserializer to use for the copy.
     * @param obj the bean to copy.
     *
     * @exception SerializationException errors occurs during copying
     */
    public void copyFrom(
      Deserializer deser,
      Map valuesMap,
      IRootedTimeControl obj,
      int persistenceState)
        throws SerializationException
    {
      // Delegates to the static form with this object as the destination.
      copyFrom(this,deser,valuesMap,obj,persistenceState);
    }

    /**
     * Copies the property values of the given src, including those of the
     * TimeControl super-class, to the given bean dest.
     */
    public static void copyFrom(
      IRootedTimeControl dest,
      Deserializer deser,
      Map valuesMap,
      IRootedTimeControl src,
      int persistenceState)
        throws SerializationException
    {
	    // The superclass properties are copied first, then this level's four descriptors.
	    TimeControl.copyFrom(dest, deser, valuesMap, src, persistenceState);

      Utilities.copyFrom(src, dest, deser, propDescs, valuesMap, persistenceState,null,IRootedTimeControl.class);
    }
}
