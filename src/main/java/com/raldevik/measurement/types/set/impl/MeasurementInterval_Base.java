/*
 * Abstract base holding one measurement interval (timestamp, value, count, downtime and quality)
 * with the hooks that shared SOA utility routines use to serialize it to DOM, text or Fast
 * Infoset, deserialize it, collect namespaces, clone and copy it. All five fields are long or
 * double, so getSOAProperty and setSOAProperty move every one through a PropertyDataHolder by
 * integer index. Instance methods for contents, attributes, namespaces, deserialization, cloning
 * and copying forward to static twins that accept any IMeasurementInterval, and requests for
 * another class go to DataClassBase. MeasurementInterval extends this class with a toString.
 */
package com.raldevik.measurement.types.set.impl;

import com.raldevik.measurement.types.set.IMeasurementInterval;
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

public abstract class MeasurementInterval_Base extends DataClassBase implements IMeasurementInterval
{
	protected MeasurementInterval_Base(Map valuesMap)
	{
	}
	
	/**
	 * Protected like the map constructor, so instances come only through subclasses; delegates
	 * with Utilities.emptyMap().
	 */
	protected MeasurementInterval_Base()
	{
		this (Utilities.emptyMap());
	}

	public long getCount()
	{
		return _count;
	}

	public void setCount(long theCount)
	{
		_count = theCount;
	}

	public double getDowntime()
	{
		return _downtime;
	}

	public void setDowntime(double theDowntime)
	{
		_downtime = theDowntime;
	}

	public double getQuality()
	{
		return _quality;
	}

	public void setQuality(double theQuality)
	{
		_quality = theQuality;
	}

	public long getTimestamp()
	{
		return _timestamp;
	}

	public void setTimestamp(long theTimestamp)
	{
		_timestamp = theTimestamp;
	}

	public double getValue()
	{
		return _value;
	}

	public void setValue(double theValue)
	{
		_value = theValue;
	}

	/**
	 * All five fields are primitives, so an interval that was never set or deserialized reports
	 * zeros rather than missing values. _timestamp is a long, which the subclass passes to
	 * TimeControl.shortFormat.
	 */
	private long _count;

	private double _downtime;

	private double _quality;

	private long _timestamp;

	private double _value;

	/**
	 * The array order is timestamp, value, count, downtime, quality. Each entry's second number is
	 * the switch index for that property (3, 4, 0, 1, 2 respectively), so the array order and the
	 * index order are independent of each other.
	 */
	private static SOAPropertyDescriptor[] propDescs = 
	{
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "timestamp"), "timestamp", null, 4, 3, 0, "timestamp", "http://schemas.raldevik.com/measurement/types/set"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "value"), "value", null, 6, 4, 0, "value", "http://schemas.raldevik.com/measurement/types/set"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "count"), "count", null, 4, 0, 0, "count", "http://schemas.raldevik.com/measurement/types/set"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "downtime"), "downtime", null, 6, 1, 0, "downtime", "http://schemas.raldevik.com/measurement/types/set"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "quality"), "quality", null, 6, 2, 0, "quality", "http://schemas.raldevik.com/measurement/types/set")
	};

    /**
     * For this class the result always travels in the holder: longs for count (0) and timestamp
     * (3), doubles for downtime (1), quality (2) and value (4). The method returns null for every
     * one of them. For example, index 3 puts getTimestamp() in holder.longValue.
     */
    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        if(clazz == IMeasurementInterval.class)
        {
            switch(index)
            {
	              case 0:
		                holder.longValue = getCount();
	              break;

	              case 1:
		                holder.doubleValue = getDowntime();
	              break;

	              case 2:
		                holder.doubleValue = getQuality();
	              break;

	              case 3:
		                holder.longValue = getTimestamp();
	              break;

	              case 4:
		                holder.doubleValue = getValue();
	              break;

	              default:
		                // Indexes outside 0 to 4 are reported here, and the method then reaches
		                // return null if the report returns normally.
		                Utilities.unknownProperty(index, clazz);
            }
        }
        else
        {
            // Indexes asked for under any other class belong to DataClassBase.
            return super.getSOAProperty(index, clazz, holder, forSDI);
        }
        return null;
    }

    /**
     * For this class the value argument is never read, since no property is an object. Every value
     * comes from holder.longValue or holder.doubleValue, matching the slots the getter fills.
     */
    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if(clazz == IMeasurementInterval.class)
        {
            switch(index)
            {
	              case 0:
		                setCount(holder.longValue);
	              break;

	              case 1:
		                setDowntime(holder.doubleValue);
	              break;

	              case 2:
		                setQuality(holder.doubleValue);
	              break;

	              case 3:
		                setTimestamp(holder.longValue);
	              break;

	              case 4:
		                setValue(holder.doubleValue);
	              break;

	              default:
		                Utilities.unknownProperty(index, clazz);
            }
        }
        else
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
        }
    }

    /**
     * No property of this type is a nested data class, so only the default branch exists and every
     * index under IMeasurementInterval is reported as unknown.
     */
    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException
    {
        if(clazz == IMeasurementInterval.class)
        {
            switch(index)
            {
	              default:
		                    Utilities.unknownProperty(index, clazz);
            }
        }
        else
        {
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);
        }
        return null;
    }

    /**
     * Setter counterpart with the same single default branch.
     */
    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if(clazz == IMeasurementInterval.class)
        {
            switch(index)
            {
	              default:
		                    Utilities.unknownProperty(index, clazz);
            }
        }
        else
        {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
        }
    }

    /**
     * Reports the schema type when tagLocal is null, then serializes the fragment under the given
     * tag URI and local name.
     */
    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal) throws SerializationException
    {
        if(tagLocal == null)
        {
            Utilities.noGlobalElementForType(IMeasurementInterval.s_schemaType);
        }
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces) throws SerializationException
    {
        serializeContents(this, element, namespaces);
    }

    /**
     * Shared by the instance method and any caller holding an IMeasurementInterval. It passes
     * propDescs, the set namespace and the MeasurementIntervalVersion name.
     */
    static public void serializeContents(IMeasurementInterval object, Element element, NamespaceGenerator namespaces) throws SerializationException
    {
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementIntervalVersion", IMeasurementInterval.class);
    }

    /**
     * Same null tag check as serializeFragment, but it writes through the XMLCreator and hands on
     * runtimeTypeTag unchanged.
     */
    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException
    {
        if(tagLocal == null)
        {
            Utilities.noGlobalElementForType(IMeasurementInterval.s_schemaType);
        }
        Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
    {
        serializeContentsToString(this, creator, namespaces);
    }

	public void serializeAttributesToString(
		XMLCreator creator, NamespaceGenerator namespaces) 
		throws SerializationException 
	{
		serializeAttributesToString(this, creator, namespaces);
	}

	/**
	 * Attribute pass: the same routine as serializeContentsToString, with true instead of false as
	 * its first argument.
	 */
	public static void serializeAttributesToString(IMeasurementInterval object, 
		XMLCreator creator, NamespaceGenerator namespaces) 
		throws SerializationException 
	{
		Utilities.serializeContentsToString(true, object, creator, namespaces, 
			propDescs, "http://schemas.raldevik.com/measurement/types/set", 
			"MeasurementIntervalVersion", IMeasurementInterval.class);
	}

    static public void serializeContentsToString(IMeasurementInterval object, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementIntervalVersion", IMeasurementInterval.class);
    }

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, IOException
    {
        if(tagLocal == null)
        {
            Utilities.noGlobalElementForType(IMeasurementInterval.s_schemaType);
        }
        Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException
    {
        serializeContentsToFI(this, fiss, namespaces);
    }

	public void serializeAttributesToFI(FastInfosetSerializer fiss,
		NamespaceGenerator namespaces) 
		throws SerializationException, IOException 
	{
		serializeAttributesToFI(this, fiss, namespaces);
	}

	/**
	 * Fast Infoset attribute pass; again only the leading true separates it from the contents
	 * call.
	 */
	public static void serializeAttributesToFI(IMeasurementInterval object, 
		FastInfosetSerializer fiss, NamespaceGenerator namespaces) 
		throws SerializationException, IOException 
	{
		Utilities.serializeContentsToFI(true, object, fiss, namespaces, 
			propDescs, "http://schemas.raldevik.com/measurement/types/set", 
			"MeasurementIntervalVersion", IMeasurementInterval.class);
	}

    static public void serializeContentsToFI(IMeasurementInterval object, FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementIntervalVersion", IMeasurementInterval.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    /**
     * Unlike the serialize calls, no version name is passed here.
     */
    static public void collectNamespaces(IMeasurementInterval object, NamespaceGenerator namespaces)
    {
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", IMeasurementInterval.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    static public void deserializeContents(IMeasurementInterval object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException
    {
        // A missing map becomes Utilities.emptyMap(), so the shared deserializer always gets a
        // non-null map.
        if(valuesMap == null)
        {
            valuesMap = Utilities.emptyMap();
        }
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementIntervalVersion", null, IMeasurementInterval.class);
    }

    /**
     * No post-load work for this type; clone calls it after copyFrom, so anything added here also
     * affects clones.
     */
    public void deserializationComplete() throws DeserializationException
    {
    }

    public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException
    {
        // Defaults the clone persistence state to 1.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    /**
     * Without a Deserializer, the copy is created from the source object; with one, the
     * Deserializer supplies an IMeasurementInterval instance. copyFrom then fills it before
     * deserializationComplete runs.
     */
    static public IMeasurementInterval clone(IMeasurementInterval object, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
    {
        IMeasurementInterval newObj = (deser == null) ? (IMeasurementInterval)Utilities.newInstance(object, valuesMap) : (IMeasurementInterval)deser.newInstance(IMeasurementInterval.class, valuesMap);
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementInterval src, int clonePersistenceState) throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    static public void copyFrom(IMeasurementInterval object, Deserializer deser, Map valuesMap, IMeasurementInterval src, int clonePersistenceState) throws SerializationException
    {
        // The source goes first and the destination second, the reverse of this method's parameter
        // order; object receives src's values.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IMeasurementInterval.class);
    }

    /**
     * This is the same constant the serialize methods report when tagLocal is null.
     */
    public QName getSchemaType()
    {
        return IMeasurementInterval.s_schemaType;
    }

}
