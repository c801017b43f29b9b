/*
 * Holds the instrument and link lists of a link measurement request and plugs them into a
 * descriptor-driven serialization scheme on top of LinkMeasurementRequest. Each serialize,
 * deserialize, namespace, clone and copy operation has an instance form that forwards to a static
 * form taking the interface. Every static form first runs the parent's static counterpart, then
 * hands this level's propDescs to Utilities or DeserializationUtilities. Generic property access
 * goes through integer indices scoped by the class argument, so calls naming another class fall
 * through to the parent.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.ILinkItem;
import com.raldevik.measurement.types.request.ISimpleLinkMeasurementRequest;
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

public abstract class SimpleLinkMeasurementRequest_Base
	extends LinkMeasurementRequest
	implements ISimpleLinkMeasurementRequest
{

	/**
	 * Passes the values map to the parent; the no-argument constructor supplies
	 * Utilities.emptyMap() here instead of null.
	 */
	protected SimpleLinkMeasurementRequest_Base(Map valuesMap)
	{
		super(valuesMap);
	}


	protected SimpleLinkMeasurementRequest_Base()
	{
		this(Utilities.emptyMap());
	}


// ------------------------ getters ------------------------


	public TypedList getInstrumentList()
	{
		return _instrumentList;
	}


	public TypedList getLinkList()
	{
		return _linkList;
	}

// ------------------------ setters ------------------------


	public void setInstrumentList(TypedList theInstrumentList)
	{
		// Stores the reference as given, so the caller's list and this request share it; there is
		// no null check, so null is stored as is.
		_instrumentList = theInstrumentList;
	}


	public void setLinkList(TypedList theLinkList)
	{
		_linkList = theLinkList;
	}



	/**
	 * Backing fields for the two properties; the generic accessors reach them through indices 0
	 * and 1.
	 */
	private TypedList _instrumentList;
	private TypedList _linkList;

	/**
	 * Describes this level's two properties for the generic serialize, deserialize, namespace and
	 * copy helpers. The second integer of each entry matches the index that getSOAProperty and
	 * setSOAProperty use for it (linkList 1, instrumentList 0), so the array order is not the
	 * index order.
	 */
	private static SOAPropertyDescriptor[] propDescs =
	{
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "linkList"), "linkList", ILinkItem.class, 20, 1, 4, "linkList", "http://schemas.raldevik.com/measurement/types/request"),
		new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "instrumentList"), "instrumentList", null, 8, 0, 4, "instrumentList", "http://schemas.raldevik.com/measurement/types/request")
	};

	/**
	 * Indices count only within the class passed in: index 0 with
	 * ISimpleLinkMeasurementRequest.class returns the instrument list, while index 0 with any
	 * other class is passed to the parent.
	 */
	public Object getSOAProperty(int index, Class clazz, PropertyDataHolder pdh, boolean forSDI)
	{
		if (clazz != ISimpleLinkMeasurementRequest.class)
		{
			return super.getSOAProperty(index, clazz, pdh, forSDI);
		}
		switch (index)
		{
			case 0: return getInstrumentList();
			case 1: return getLinkList();
			// An index outside 0..1 is reported to Utilities.unknownProperty and, if that call
			// returns, yields null.
			default: Utilities.unknownProperty(index, clazz); return null;
		}
	}

	public void setSOAProperty(int index, Class clazz, PropertyDataHolder pdh, Object value, boolean forSDI)
	{
		if (clazz != ISimpleLinkMeasurementRequest.class)
		{
			super.setSOAProperty(index, clazz, pdh, value, forSDI);
			return;
		}
		switch (index)
		{
			// The value is cast straight to TypedList, so a value of another type fails here with
			// ClassCastException; null passes the cast and clears the field.
			case 0: setInstrumentList((TypedList)value); break;
			case 1: setLinkList((TypedList)value); break;
			default: Utilities.unknownProperty(index, clazz); break;

		}
	}

	public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder pdh, boolean forSDI)
		throws TypeNotFoundException
	{
		// Only calls naming another class are answered, by delegation; for this class every index
		// goes to Utilities.unknownProperty.
		if (clazz != ISimpleLinkMeasurementRequest.class)
		{
			return super.getSOAPropertyAsDataClass(index, clazz, pdh, forSDI);
		}
		// this type has no data class properties of its own
		Utilities.unknownProperty(index, clazz);
		return null;
	}

	public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder pdh, Object value, boolean forSDI)
	{
		if (clazz != ISimpleLinkMeasurementRequest.class)
		{
			super.setSOAPropertyAsDataClass(index, clazz, pdh, value, forSDI);
			return;
		}
		// this type has no data class properties of its own
		Utilities.unknownProperty(index, clazz);
	}

    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal) throws SerializationException
    {
	    // A null local name selects the default element: both the namespace and the local name are
	    // replaced, so a tagUri passed with a null tagLocal is dropped.
	    if (tagLocal == null)
	    {
	        tagUri = "http://schemas.raldevik.com/measurement/types/request";
	        tagLocal = "SimpleLinkMeasurementRequest";
	    }
	    return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element elem, NamespaceGenerator namespaces)
        throws SerializationException
    {
      serializeContents(this, elem, namespaces);
    }

    public static void serializeContents(ISimpleLinkMeasurementRequest obj, Element elem, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // The parent's properties are written first and this level's two after them, and
        // deserializeContents reads them in the same order.
        LinkMeasurementRequest.serializeContents(obj, elem, namespaces);
        Utilities.serializeContents(obj, elem, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleLinkMeasurementRequestVersion", ISimpleLinkMeasurementRequest.class);
    }


    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException
	{
		if (tagLocal == null)
		{
			tagUri = "http://schemas.raldevik.com/measurement/types/request";
			tagLocal = "SimpleLinkMeasurementRequest";
		}
		Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
	}

	public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
	{
		serializeContentsToString(this, creator, namespaces);
	}

	public static void serializeAttributesToString(ISimpleLinkMeasurementRequest obj, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
	{
		LinkMeasurementRequest.serializeAttributesToString(obj, creator, namespaces);
		// Differs from serializeContentsToString only in the leading flag, true here and false
		// there, after the matching parent call.
		Utilities.serializeContentsToString(true, obj, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleLinkMeasurementRequestVersion", ISimpleLinkMeasurementRequest.class);
	}

	public static void serializeContentsToString(ISimpleLinkMeasurementRequest obj, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException
	{
		LinkMeasurementRequest.serializeContentsToString(obj, creator, namespaces);
		Utilities.serializeContentsToString(false, obj, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleLinkMeasurementRequestVersion", ISimpleLinkMeasurementRequest.class);
	}
    
	public void serializeFragmentToFI(FastInfosetSerializer fiSer, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, IOException
	{
		if (tagLocal == null)
		{
			tagUri = "http://schemas.raldevik.com/measurement/types/request";
			tagLocal = "SimpleLinkMeasurementRequest";
		}
		Utilities.serializeFragmentToFI(this, fiSer, namespaces, tagUri, tagLocal, runtimeTypeTag);
	}

	public void serializeContentsToFI(FastInfosetSerializer fiSer, NamespaceGenerator namespaces) throws SerializationException, IOException
	{
		serializeContentsToFI(this, fiSer, namespaces);
	}

	public static void serializeAttributesToFI(ISimpleLinkMeasurementRequest obj, FastInfosetSerializer fiSer, NamespaceGenerator namespaces) throws SerializationException, IOException
	{
		LinkMeasurementRequest.serializeAttributesToFI(obj, fiSer, namespaces);
		// Mirrors the string attribute pass for Fast Infoset output, again with the flag set to
		// true.
		Utilities.serializeContentsToFI(true, obj, fiSer, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleLinkMeasurementRequestVersion", ISimpleLinkMeasurementRequest.class);
	}

	public static void serializeContentsToFI(ISimpleLinkMeasurementRequest obj, FastInfosetSerializer fiSer, NamespaceGenerator namespaces) throws SerializationException, IOException
	{
		LinkMeasurementRequest.serializeContentsToFI(obj, fiSer, namespaces);
		Utilities.serializeContentsToFI(false, obj, fiSer, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleLinkMeasurementRequestVersion", ISimpleLinkMeasurementRequest.class);
	}

	public void collectNamespaces(NamespaceGenerator namespaces)
	{
	    collectNamespaces(this, namespaces);
	}

	public static void collectNamespaces(ISimpleLinkMeasurementRequest obj, NamespaceGenerator namespaces)
	{
	    LinkMeasurementRequest.collectNamespaces(obj, namespaces);
	    // Registers the parent's namespaces first, then those this level's descriptors need.
	    Utilities.collectNamespaces(obj, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", ISimpleLinkMeasurementRequest.class);
	}

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    public static void deserializeContents(ISimpleLinkMeasurementRequest obj, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException
	{
	    // A null map is swapped for an empty one before either pass, so the parent and the helper
	    // both see a non-null map.
	    if (valuesMap == null)
	    {
	        valuesMap = Utilities.emptyMap();
	    }
        // The parent runs first on the same ChildIterator, so its child elements are consumed
        // before this level's descriptors are matched, in the same order serializeContents writes
        // them.
        LinkMeasurementRequest.deserializeContents(obj, deser, children, valuesMap, dctx);
		DeserializationUtilities.deserializeContents(obj, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/measurement/types/request", "SimpleLinkMeasurementRequestVersion", null, ISimpleLinkMeasurementRequest.class);
	}
	
	public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException
	{
		// Uses a persistence state of 1 when the caller gives none.
		return clone(this, deser, valuesMap, 1);
	}
	

	public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
	{
		return clone(this, deser, valuesMap, clonePersistenceState);
	}

	public static ISimpleLinkMeasurementRequest clone(ISimpleLinkMeasurementRequest src, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
	{
		// Without a Deserializer the new object comes from Utilities.newInstance, which is given
		// src; with one, the deserializer chooses the implementation of the interface.
		ISimpleLinkMeasurementRequest newObj = (ISimpleLinkMeasurementRequest)(deser == null ? Utilities.newInstance(src, valuesMap) : deser.newInstance(ISimpleLinkMeasurementRequest.class, valuesMap));
		// Fields are filled before deserializationComplete is called, so that hook sees the copied
		// values.
		newObj.copyFrom(deser, valuesMap, src, clonePersistenceState);
		newObj.deserializationComplete();
		return newObj;
	}
	
	public void copyFrom(Deserializer deser, Map valuesMap, ISimpleLinkMeasurementRequest src, int clonePersistenceState) throws SerializationException
	{
		copyFrom(this, deser, valuesMap, src, clonePersistenceState);
	}

	public static void copyFrom(ISimpleLinkMeasurementRequest dest, Deserializer deser, Map valuesMap, ISimpleLinkMeasurementRequest src, int clonePersistenceState) throws SerializationException
	{
		// Parent fields are copied before this level's two lists, matching the order used by the
		// other static methods.
		LinkMeasurementRequest.copyFrom(dest, deser, valuesMap, src, clonePersistenceState);
		Utilities.copyFrom(src, dest, deser, propDescs, valuesMap, clonePersistenceState, null, ISimpleLinkMeasurementRequest.class);
	}
	
	public QName getSchemaType()
	{
	    // Returns the interface constant rather than a per-instance value, so subclasses report
	    // the same schema type unless they override this.
	    return ISimpleLinkMeasurementRequest.s_schemaType;
	}
	
}
