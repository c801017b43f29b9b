/*
 * Holds one instrument reading (an instrument name, a value, a count and a downtime) as a data
 * class that the shared SOA utility routines serialize, deserialize, clone and copy using the
 * propDescs table. The four fields are exposed by integer index through getSOAProperty and
 * setSOAProperty: numbers travel in a PropertyDataHolder and the String instrument travels as a
 * plain Object. Instance methods for contents, attributes, namespaces, deserialization, cloning
 * and copying forward to static twins that accept any IInstrumentValue. Requests made for a class
 * other than IInstrumentValue go on to DataClassBase.
 */
package com.raldevik.measurement.types.set.impl;

import com.raldevik.measurement.types.set.IInstrumentValue;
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

public class InstrumentValue extends DataClassBase implements IInstrumentValue
{
	public InstrumentValue(Map valuesMap)
	{
	}
	
	/**
	 * Delegates to the map-taking constructor with Utilities.emptyMap(), so both constructors
	 * share one body.
	 */
	public InstrumentValue()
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

	public String getInstrument()
	{
		return _instrument;
	}

	public void setInstrument(String theInstrument)
	{
		_instrument = theInstrument;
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
	 * Count, downtime and value are primitives, so an instance that was never set or deserialized
	 * reports 0 or 0.0 rather than an absent value; only _instrument can be null.
	 */
	private long _count;

	private double _downtime;

	private String _instrument;

	private double _value;

	/**
	 * All four entries use the same schema namespace. Each entry's second number equals the switch
	 * index used for that property in getSOAProperty and setSOAProperty (instrument 2, value 3,
	 * count 0, downtime 1). The array order is therefore not the index order.
	 */
	private static SOAPropertyDescriptor[] propDescs = 
	{
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "instrument"), "instrument", null, 8, 2, 0, "instrument", "http://schemas.raldevik.com/measurement/types/set"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "value"), "value", null, 6, 3, 0, "value", "http://schemas.raldevik.com/measurement/types/set"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "count"), "count", null, 4, 0, 0, "count", "http://schemas.raldevik.com/measurement/types/set"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/set", "downtime"), "downtime", null, 6, 1, 0, "downtime", "http://schemas.raldevik.com/measurement/types/set")
	};

    /**
     * Reads one property by index for the IInstrumentValue view. Numbers are written into the
     * holder and null is returned, while the instrument String is returned directly. For example,
     * index 3 stores getValue() in holder.doubleValue and returns null, so a caller must read
     * numeric properties from the holder, not from the result.
     */
    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        if(clazz == IInstrumentValue.class)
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
		                // No break is needed because the String leaves as the return value instead
		                // of going through the holder.
		                return getInstrument();
	              case 3:
		                holder.doubleValue = getValue();
	              break;

	              default:
		                // Reports an index outside 0 to 3; if that report returns normally, the
		                // method ends at the final return null.
		                Utilities.unknownProperty(index, clazz);
            }
        }
        else
        {
            // Indexes for any other class in the hierarchy are resolved by DataClassBase, so this
            // switch only covers this type's own four.
            return super.getSOAProperty(index, clazz, holder, forSDI);
        }
        return null;
    }

    /**
     * Mirror of getSOAProperty: count, downtime and value come from the holder's long and double
     * slots, and instrument comes from the value argument. The cast means a non-String value there
     * fails with ClassCastException.
     */
    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if(clazz == IInstrumentValue.class)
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
		                setInstrument((String)value);
	              break;

	              case 3:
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
     * No property of this type is a nested data class, so the switch has only a default branch and
     * every index asked for under IInstrumentValue is reported as unknown.
     */
    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException
    {
        if(clazz == IInstrumentValue.class)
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
     * Setter counterpart with the same single default branch; other classes are passed up to
     * DataClassBase.
     */
    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if(clazz == IInstrumentValue.class)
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
     * A null local tag name leads to the type's schema name being reported through
     * noGlobalElementForType before the generic fragment serializer runs.
     */
    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal) throws SerializationException
    {
        if(tagLocal == null)
        {
            Utilities.noGlobalElementForType(IInstrumentValue.s_schemaType);
        }
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces) throws SerializationException
    {
        serializeContents(this, element, namespaces);
    }

    /**
     * Writes the properties into an existing DOM element from propDescs, with the set namespace
     * and the InstrumentValueVersion name. Being static, it works for any IInstrumentValue
     * implementation.
     */
    static public void serializeContents(IInstrumentValue object, Element element, NamespaceGenerator namespaces) throws SerializationException
    {
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "InstrumentValueVersion", IInstrumentValue.class);
    }

    /**
     * Text-output counterpart of serializeFragment with the same null tag check; runtimeTypeTag is
     * handed on unchanged.
     */
    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException
    {
        if(tagLocal == null)
        {
            Utilities.noGlobalElementForType(IInstrumentValue.s_schemaType);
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
	 * Calls the same Utilities.serializeContentsToString routine as the contents pass below. The
	 * only difference is the leading true instead of false.
	 */
	public static void serializeAttributesToString(IInstrumentValue object, 
		XMLCreator creator, NamespaceGenerator namespaces) 
		throws SerializationException 
	{
		Utilities.serializeContentsToString(true, object, creator, namespaces, 
			propDescs, "http://schemas.raldevik.com/measurement/types/set", 
			"InstrumentValueVersion", IInstrumentValue.class);
	}

    static public void serializeContentsToString(IInstrumentValue object, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "InstrumentValueVersion", IInstrumentValue.class);
    }

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, IOException
    {
        if(tagLocal == null)
        {
            Utilities.noGlobalElementForType(IInstrumentValue.s_schemaType);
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
	 * Fast Infoset attribute pass; it differs from serializeContentsToFI only by passing true as
	 * the first argument.
	 */
	public static void serializeAttributesToFI(IInstrumentValue object, 
		FastInfosetSerializer fiss, NamespaceGenerator namespaces) 
		throws SerializationException, IOException 
	{
		Utilities.serializeContentsToFI(true, object, fiss, namespaces, 
			propDescs, "http://schemas.raldevik.com/measurement/types/set", 
			"InstrumentValueVersion", IInstrumentValue.class);
	}

    static public void serializeContentsToFI(IInstrumentValue object, FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "InstrumentValueVersion", IInstrumentValue.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    /**
     * Hands propDescs and the set namespace to the shared routine; unlike the serialize calls, it
     * passes no version name.
     */
    static public void collectNamespaces(IInstrumentValue object, NamespaceGenerator namespaces)
    {
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", IInstrumentValue.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    /**
     * A null valuesMap is replaced with Utilities.emptyMap() before delegation, so the shared
     * deserializer never receives a null map.
     */
    static public void deserializeContents(IInstrumentValue object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException
    {
        if(valuesMap == null)
        {
            valuesMap = Utilities.emptyMap();
        }
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/measurement/types/set", "InstrumentValueVersion", null, IInstrumentValue.class);
    }

    /**
     * Nothing to finish for this type. The static clone still calls it after copying, so logic
     * added here also runs for clones.
     */
    public void deserializationComplete() throws DeserializationException
    {
    }

    /**
     * Uses 1 as the clone persistence state when the caller supplies none.
     */
    public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException
    {
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    /**
     * Without a Deserializer, the new object is created from the source object; with one, the
     * Deserializer is asked for an IInstrumentValue instance by interface. The new object is then
     * filled through copyFrom and finished with deserializationComplete, in that order.
     */
    static public IInstrumentValue clone(IInstrumentValue object, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
    {
        IInstrumentValue newObj = (deser == null) ? (IInstrumentValue)Utilities.newInstance(object, valuesMap) : (IInstrumentValue)deser.newInstance(IInstrumentValue.class, valuesMap);
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, IInstrumentValue src, int clonePersistenceState) throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    /**
     * Utilities.copyFrom takes the source first and the destination second, the reverse of this
     * method's object/src order; object is the one that receives values.
     */
    static public void copyFrom(IInstrumentValue object, Deserializer deser, Map valuesMap, IInstrumentValue src, int clonePersistenceState) throws SerializationException
    {
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IInstrumentValue.class);
    }

    /**
     * This is the same schema name that the serialize methods report when tagLocal is null.
     */
    public QName getSchemaType()
    {
        return IInstrumentValue.s_schemaType;
    }

}
