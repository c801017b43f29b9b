/*
 * Adds two list properties, an instrument list and a source list, to MeasurementRequest and
 * connects them to the shared SOA serialization helpers. The instance serialize-contents,
 * namespace, deserialize, clone and copy methods delegate to static counterparts that take an
 * ISimpleMeasurementRequest. Each static counterpart first runs the MeasurementRequest step and
 * then hands this class's propDescs table to a Utilities or DeserializationUtilities routine, so
 * inherited properties are always processed before these two. Index-based property access is
 * routed by its Class argument: only ISimpleMeasurementRequest is answered here, where index 0 is
 * the instrument list and 1 is the source list.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.ISimpleMeasurementRequest;
import com.raldevik.measurement.types.request.ISourceItem;
import com.raldevik.util.TypedList;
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

public abstract class SimpleMeasurementRequest_Base extends MeasurementRequest implements ISimpleMeasurementRequest
{
	/**
	 * Passes the values map unchanged to MeasurementRequest; the no-argument constructor reaches
	 * here with Utilities.emptyMap().
	 */
	protected SimpleMeasurementRequest_Base(Map valuesMap)
	{
		super(valuesMap);
		
	}

	protected SimpleMeasurementRequest_Base()
	{
		this(Utilities.emptyMap());
	}
	
	/**
	 * Held by reference: the setter stores the given list and the getter returns that same object,
	 * so callers share it; it is null until set.
	 */
	private TypedList _instrumentList;
	public TypedList getInstrumentList()
	{
		return _instrumentList;
	}
	public void setInstrumentList(final TypedList theInstrumentList)
	{
		_instrumentList = theInstrumentList;
	}

	/**
	 * Same reference-sharing rule as the instrument list; null until set.
	 */
	private TypedList _sourceList;
	public TypedList getSourceList()
	{
		return _sourceList;
	}
	public void setSourceList(final TypedList theSourceList)
	{
		_sourceList = theSourceList;
	}
	
	/**
	 * Describes both properties under the request namespace; only sourceList names an element
	 * class, ISourceItem, while instrumentList passes null. This one array is passed to every
	 * serialize, namespace, deserialize and copy helper below, so a new property needs a
	 * descriptor here as well as cases in the index switches.
	 */
	private static SOAPropertyDescriptor propDescs[] = 
	{
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request","sourceList"),"sourceList", ISourceItem.class, 20, 1, 4, "sourceList", "http://schemas.raldevik.com/measurement/types/request"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request","instrumentList"),"instrumentList",null, 8, 0, 4, "instrumentList", "http://schemas.raldevik.com/measurement/types/request")
	};
	public Object getSOAProperty(int index, Class clazz, PropertyDataHolder propDataHolder, boolean forSDI)
	{
		// Compares Class identity, so a call made for MeasurementRequest or any other type in the
		// hierarchy is passed up unchanged; each declaring type keeps its own index space.
		if (clazz != ISimpleMeasurementRequest.class)
		{
			return super.getSOAProperty(index, clazz, propDataHolder, forSDI);
		}
		else
    {
			switch(index)
			{
				case 0: return getInstrumentList();
				case 1: return getSourceList();
				// Unknown indexes are reported through Utilities.unknownProperty; if that call
				// returns normally, the result is null.
				default: Utilities.unknownProperty(index, clazz); return null;
			}
		}
	}
	public void setSOAProperty(int index, Class clazz, PropertyDataHolder propDataHolder, Object value, boolean forSDI)
	{
		if (clazz != ISimpleMeasurementRequest.class)
		{
			super.setSOAProperty(index,clazz,propDataHolder,value, forSDI);
		}
		else
    {
			switch(index)
			{
				// The cast makes a value that is not a TypedList fail with ClassCastException,
				// while null passes and clears the list.
				case 0: setInstrumentList((TypedList) value); break;
				case 1: setSourceList((TypedList) value); break;
				default: Utilities.unknownProperty(index, clazz);
			}
		}
	}
	public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder propDataHolder, boolean forSDI) throws TypeNotFoundException
	{
		if (clazz != ISimpleMeasurementRequest.class)
		{
			return super.getSOAPropertyAsDataClass(index, clazz, propDataHolder, forSDI);
		}
		else
    {
			switch(index)
			{
				// This type declares no data-class properties, so every index for
				// ISimpleMeasurementRequest goes to unknownProperty.
				default: Utilities.unknownProperty(index, clazz); return null;
			}
		}
	}
	public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder propDataHolder, Object value, boolean forSDI)
	{
		if (clazz != ISimpleMeasurementRequest.class)
		{
			super.setSOAPropertyAsDataClass(index, clazz, propDataHolder, value, forSDI);
		}
		else
    {
			switch(index)
			{
				default: Utilities.unknownProperty(index, clazz);
			}
		}
	}
	public Element serializeFragment(Node node, NamespaceGenerator generator, String tagUri, String tagLocal)
		throws SerializationException
	{
		// A null local name selects the default element, SimpleMeasurementRequest in the request
		// namespace. Any supplied tagUri is overwritten only in that case.
		if (tagLocal == null)
		{
			tagUri = "http://schemas.raldevik.com/measurement/types/request";
			tagLocal = "SimpleMeasurementRequest";
		}
		return Utilities.serializeFragment(this, node, generator, tagUri, tagLocal);
	}
	public void serializeContents(Element element, NamespaceGenerator generator)
		throws SerializationException
	{
		serializeContents(this, element, generator);
	}
	public static void serializeContents(ISimpleMeasurementRequest instance, Element element, NamespaceGenerator generator)
		throws SerializationException
	{
		// Superclass contents are written first, so inherited elements come before the two lists;
		// SimpleMeasurementRequestVersion is passed as the version name.
		MeasurementRequest.serializeContents(instance, element, generator);
		Utilities.serializeContents(instance, element, generator, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleMeasurementRequestVersion", ISimpleMeasurementRequest.class);
	}
	public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator generator, String tagUri, String tagLocal, String runtimeTypeTag)
		throws SerializationException
	{
		// Applies the same default tag as serializeFragment, for XMLCreator text output.
		if (tagLocal == null)
		{
			tagUri = "http://schemas.raldevik.com/measurement/types/request";
			tagLocal = "SimpleMeasurementRequest";
		}
		Utilities.serializeFragmentToString(this, creator, generator, tagUri, tagLocal, runtimeTypeTag);
	}
	public void serializeContentsToString(XMLCreator creator, NamespaceGenerator generator)
		throws SerializationException
	{
		serializeContentsToString(this, creator, generator);
	}
	/**
	 * Matches serializeContentsToString except for the leading true flag passed to Utilities,
	 * after the superclass attribute pass.
	 */
	public static void serializeAttributesToString(ISimpleMeasurementRequest instance, XMLCreator creator, NamespaceGenerator generator)
		throws SerializationException
	{
		MeasurementRequest.serializeAttributesToString(instance, creator, generator);
		Utilities.serializeContentsToString(true, instance, creator, generator, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleMeasurementRequestVersion", ISimpleMeasurementRequest.class);
	}
	public static void serializeContentsToString(ISimpleMeasurementRequest instance, XMLCreator creator, NamespaceGenerator generator)
		throws SerializationException
	{
		MeasurementRequest.serializeContentsToString(instance, creator, generator);
		Utilities.serializeContentsToString(false, instance, creator, generator, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleMeasurementRequestVersion", ISimpleMeasurementRequest.class);
	}
	public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator generator, String tagUri,  String tagLocal, String runtimeTypeTag)
		throws SerializationException, IOException
	{
		// Applies the same default tag as serializeFragment, for Fast Infoset output.
		if (tagLocal == null)
		{
			tagUri = "http://schemas.raldevik.com/measurement/types/request";
			tagLocal = "SimpleMeasurementRequest";
		}
		Utilities.serializeFragmentToFI(this, fiss, generator, tagUri, tagLocal, runtimeTypeTag);
	}
	public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator generator)
		throws SerializationException, IOException
	{
		serializeContentsToFI(this, fiss, generator);
	}
	/**
	 * Differs from serializeContentsToFI only by the true flag, following the superclass attribute
	 * pass.
	 */
	public static void serializeAttributesToFI(ISimpleMeasurementRequest instance, FastInfosetSerializer fiss, NamespaceGenerator generator)
		throws SerializationException, IOException
	{
		MeasurementRequest.serializeAttributesToFI(instance, fiss, generator);
		Utilities.serializeContentsToFI(true, instance, fiss, generator, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleMeasurementRequestVersion", ISimpleMeasurementRequest.class);
	}
	public static void serializeContentsToFI(ISimpleMeasurementRequest instance, FastInfosetSerializer fiss, NamespaceGenerator generator)
		throws SerializationException, IOException
	{
		MeasurementRequest.serializeContentsToFI(instance, fiss, generator);
		Utilities.serializeContentsToFI(false, instance, fiss, generator, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleMeasurementRequestVersion", ISimpleMeasurementRequest.class);
	}
	public void collectNamespaces(NamespaceGenerator generator)
	{
		collectNamespaces(this, generator);
	}
	public static void collectNamespaces(ISimpleMeasurementRequest instance, NamespaceGenerator generator)
	{
		MeasurementRequest.collectNamespaces(instance, generator);
		// Registers namespaces after the superclass, using the same descriptor table that
		// serialization walks.
		Utilities.collectNamespaces(instance, generator, propDescs, "http://schemas.raldevik.com/measurement/types/request", ISimpleMeasurementRequest.class);
	}
	public void deserializeContents(Deserializer deserializer, ChildIterator iterator, Map map, DeserializationContext dctx)
		throws DeserializationException
	{
		deserializeContents(this, deserializer, iterator, map, dctx);
	}
	public static void deserializeContents(ISimpleMeasurementRequest instance, Deserializer deserializer, ChildIterator iterator, Map map, DeserializationContext dctx)
		throws DeserializationException
  {
    // Replaces a null map with an empty one, so both MeasurementRequest and
    // DeserializationUtilities always receive a non-null map.
    if (map == null)
    {
      map = Utilities.emptyMap();
    }
		MeasurementRequest.deserializeContents(instance, deserializer, iterator, map, dctx);
		DeserializationUtilities.deserializeContents(instance, deserializer, iterator, map, dctx, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleMeasurementRequestVersion", null, ISimpleMeasurementRequest.class);
	}
	public DataClass clone(Deserializer deserializer, Map map)
		throws SerializationException
	{
		// Uses 1 as the default clonePersistenceState.
		return clone(this,deserializer,map,1);
	}
	public DataClass clone(Deserializer deserializer, Map map, int clonePersistenceState)
		throws SerializationException
	{
		return clone(this,deserializer,map,clonePersistenceState);
	}
	public static ISimpleMeasurementRequest clone(ISimpleMeasurementRequest instance, Deserializer deserializer, Map map, int clonePersistenceState)
		throws SerializationException
	{
		// Without a deserializer, Utilities.newInstance builds the copy from the instance;
		// otherwise the deserializer creates one for the interface type. deserializationComplete
		// runs only after copyFrom has filled every property.
		ISimpleMeasurementRequest newObj = (ISimpleMeasurementRequest)((deserializer == null) ?
			Utilities.newInstance(instance,map) :
			deserializer.newInstance(ISimpleMeasurementRequest.class,map));
		newObj.copyFrom(deserializer,map,instance,clonePersistenceState);
		newObj.deserializationComplete();
		return newObj;
	}
	public void copyFrom(Deserializer deserializer, Map map, ISimpleMeasurementRequest src, int clonePersistenceState)
		throws SerializationException
	{
		copyFrom(this,deserializer,map,src,clonePersistenceState);
	}
	public static void copyFrom(ISimpleMeasurementRequest destInstance, Deserializer deserializer, Map map, ISimpleMeasurementRequest instance, int clonePersistenceState)
		throws SerializationException
	{
		// Superclass properties are copied before this type's lists. Utilities.copyFrom takes the
		// source before the destination, which is the reverse of this method's own parameter
		// order.
		MeasurementRequest.copyFrom(destInstance, deserializer,map,instance, clonePersistenceState);
		Utilities.copyFrom(instance, destInstance, deserializer, propDescs, map, clonePersistenceState, null, ISimpleMeasurementRequest.class);
	}
	public QName getSchemaType()
	{
		// Returns the constant declared on the interface, so every instance reports the same
		// schema type.
		return ISimpleMeasurementRequest.s_schemaType;
	}
}
