/*
 * Holds a group-by axis's single string value and exposes it to a generic property and
 * serialization framework. One descriptor in propDescs describes the value element. The
 * index-based get/setSOAProperty methods give that framework positional access to the field. The
 * serialize, namespace, deserialize and copy methods pass an IGroupByAxis and propDescs to
 * Utilities or DeserializationUtilities, usually through static twins that accept any
 * IGroupByAxis. Requests for other class views go to DataClassBase, and clone creates an instance,
 * copies into it, then runs deserializationComplete.
 */
package com.raldevik.measurement.types.segmentation.impl;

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
import org.w3c.dom.Node;

public abstract class GroupByAxis_Base extends DataClassBase implements com.raldevik.measurement.types.segmentation.IGroupByAxis
{

	/**
	 * Ignores valuesMap; the value stays null until setValue or a copy assigns it.
	 */
	protected GroupByAxis_Base( Map valuesMap ) { }

	/**
	 * Passes an empty map so that callers without one reach the map constructor.
	 */
	protected GroupByAxis_Base() { this(com.raldevik.util.soa.utils.Utilities.emptyMap()); }


	public String getValue()
	{
		return _value;
	}
	public void setValue( String theValue )
	{
		_value=theValue;
	}

	/**
	 * Null until assigned; index 0 of getSOAProperty and setSOAProperty is this field.
	 */
	private String _value;

	/**
	 * One descriptor, for the value element in the segmentation namespace with a null class
	 * argument; every serialize, namespace, deserialize and copy call below receives this array.
	 */
	private static SOAPropertyDescriptor[] propDescs = {
		new SOAPropertyDescriptor(
			new QName("http://schemas.raldevik.com/measurement/types/segmentation","value"),"value",null,8,0,0,"value","http://schemas.raldevik.com/measurement/types/segmentation")

		};


	public Object getSOAProperty(int index,Class clazz,PropertyDataHolder soaPropDataHolder,boolean forSDI)
	{
		// Requests for any class view other than IGroupByAxis go to the superclass, so only this
		// interface's indexes reach the switch.
		if(clazz!=com.raldevik.measurement.types.segmentation.IGroupByAxis.class)
		{
			return super.getSOAProperty(index,clazz,soaPropDataHolder,forSDI);
		}

		Object propertyValue;
		switch(index)
		{
			case 0:
				propertyValue = getValue();
				break;
			// Every index other than 0 is handed to Utilities.unknownProperty, and the method
			// returns null if that call returns.
			default:
				propertyValue = null;
				Utilities.unknownProperty(index,clazz);
		}
		return propertyValue;
	}

	public void setSOAProperty(int index,Class clazz,PropertyDataHolder propertyValueHolder,Object value,boolean forSDI)
	{
		if(clazz!=com.raldevik.measurement.types.segmentation.IGroupByAxis.class)
		{
			super.setSOAProperty(index,clazz,propertyValueHolder,value,forSDI);
			return;
		}

		switch(index)
		{
			case 0:
				// Null passes the cast, but a value that is not a String throws
				// ClassCastException.
				setValue((String)value);
				break;
			default:
				Utilities.unknownProperty(index,clazz);
		}
	}


	public Object getSOAPropertyAsDataClass(int index,Class clazz,PropertyDataHolder soaPropDataHolder,boolean forSDI) throws TypeNotFoundException
	{
		if(clazz!=com.raldevik.measurement.types.segmentation.IGroupByAxis.class)
		{
			return super.getSOAPropertyAsDataClass(index,clazz,soaPropDataHolder,forSDI);
		}

		Object propertyValue;
		// No IGroupByAxis index is served as a data class, so each index is reported and null
		// results.
		switch(index)
		{
			default:
				propertyValue = null;
				Utilities.unknownProperty(index,clazz);
		}
		return propertyValue;
	}

	public void setSOAPropertyAsDataClass(int index,Class clazz,PropertyDataHolder propertyValueHolder,Object value,boolean forSDI)
	{
		if(clazz!=com.raldevik.measurement.types.segmentation.IGroupByAxis.class)
		{
			super.setSOAPropertyAsDataClass(index,clazz,propertyValueHolder,value,forSDI);
			return;
		}

		// Every index is likewise reported as unknown, and nothing is written.
		switch(index)
		{
			default:
				Utilities.unknownProperty(index,clazz);
		}
	}


	public Element serializeFragment( Node location, NamespaceGenerator ng, String nsURI, String lName ) throws SerializationException
	{
		// A null local name is reported with the interface's schema type before delegating.
		if ( lName == null )
			Utilities.noGlobalElementForType( com.raldevik.measurement.types.segmentation.IGroupByAxis.s_schemaType );
		return Utilities.serializeFragment( this, location, ng, nsURI, lName );
	}

	public void serializeContents( Element compositeElement, NamespaceGenerator ng ) throws SerializationException
	{
		serializeContents( this, compositeElement, ng );
	}

	/**
	 * Static so any IGroupByAxis can have its contents written under compositeElement using
	 * propDescs, the namespace and the version name.
	 */
	public static void serializeContents( com.raldevik.measurement.types.segmentation.IGroupByAxis obj, Element compositeElement, NamespaceGenerator ng ) throws SerializationException
	{
		Utilities.serializeContents( obj, compositeElement, ng, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "GroupByAxisVersion", com.raldevik.measurement.types.segmentation.IGroupByAxis.class );
	}

	public void serializeFragmentToString( XMLCreator creator, NamespaceGenerator ng, String nsURI, String lName, String runtimeTypeTag ) throws SerializationException
	{
		if ( lName == null )
			Utilities.noGlobalElementForType( com.raldevik.measurement.types.segmentation.IGroupByAxis.s_schemaType );
		Utilities.serializeFragmentToString( this, creator, ng, nsURI, lName, runtimeTypeTag );
	}

	public void serializeContentsToString( XMLCreator creator, NamespaceGenerator ng ) throws SerializationException
	{
		serializeContentsToString( this, creator, ng );
	}

	public void serializeAttributesToString( XMLCreator creator, NamespaceGenerator ng ) throws SerializationException
	{
		serializeAttributesToString( this, creator, ng );
	}

	public static void serializeAttributesToString(com.raldevik.measurement.types.segmentation.IGroupByAxis obj,XMLCreator creator,NamespaceGenerator ng ) throws SerializationException
	{
		// Passing true selects the attribute pass; serializeContentsToString below sends false
		// with otherwise identical arguments.
		Utilities.serializeContentsToString(true,obj,creator,ng,propDescs, "http://schemas.raldevik.com/measurement/types/segmentation","GroupByAxisVersion",com.raldevik.measurement.types.segmentation.IGroupByAxis.class);
	}

	public static void serializeContentsToString(com.raldevik.measurement.types.segmentation.IGroupByAxis obj,XMLCreator creator,NamespaceGenerator ng ) throws SerializationException
	{
		Utilities.serializeContentsToString(false,obj,creator,ng,propDescs, "http://schemas.raldevik.com/measurement/types/segmentation","GroupByAxisVersion",com.raldevik.measurement.types.segmentation.IGroupByAxis.class);
	}

	public void serializeFragmentToFI( FastInfosetSerializer fiss, NamespaceGenerator ng, String nsURI, String lName, String runtimeTypeTag ) throws SerializationException, IOException
	{
		if ( lName == null )
			Utilities.noGlobalElementForType( com.raldevik.measurement.types.segmentation.IGroupByAxis.s_schemaType );
		Utilities.serializeFragmentToFI( this, fiss, ng, nsURI, lName, runtimeTypeTag );
	}

	public void serializeContentsToFI( FastInfosetSerializer fiss, NamespaceGenerator ng ) throws SerializationException, IOException
	{
		serializeContentsToFI( this, fiss, ng );
	}

	public void serializeAttributesToFI( FastInfosetSerializer fiss, NamespaceGenerator ng ) throws SerializationException, IOException
	{
		serializeAttributesToFI( this, fiss, ng );
	}

	public static void serializeAttributesToFI(com.raldevik.measurement.types.segmentation.IGroupByAxis obj,FastInfosetSerializer fiss,NamespaceGenerator ng ) throws SerializationException, IOException
	{
		// The true/false split matches the string writers: true here for attributes, false in
		// serializeContentsToFI for element content.
		Utilities.serializeContentsToFI(true,obj,fiss,ng,propDescs, "http://schemas.raldevik.com/measurement/types/segmentation","GroupByAxisVersion",com.raldevik.measurement.types.segmentation.IGroupByAxis.class);
	}

	public static void serializeContentsToFI(com.raldevik.measurement.types.segmentation.IGroupByAxis obj,FastInfosetSerializer fiss,NamespaceGenerator ng ) throws SerializationException, IOException
	{
		Utilities.serializeContentsToFI(false,obj,fiss,ng,propDescs, "http://schemas.raldevik.com/measurement/types/segmentation","GroupByAxisVersion",com.raldevik.measurement.types.segmentation.IGroupByAxis.class);
	}

	public void collectNamespaces(NamespaceGenerator ng) {
		collectNamespaces( this, ng);
	}
	public static void collectNamespaces(com.raldevik.measurement.types.segmentation.IGroupByAxis obj,NamespaceGenerator ng )
	{
		// Lets ng register the namespaces used by the properties described in propDescs.
		Utilities.collectNamespaces(obj,ng,propDescs,"http://schemas.raldevik.com/measurement/types/segmentation",com.raldevik.measurement.types.segmentation.IGroupByAxis.class);
	}

	public void deserializeContents(Deserializer deser,ChildIterator properties,Map valuesMap,DeserializationContext dctx) throws DeserializationException
	{
		deserializeContents(this,deser,properties,valuesMap,dctx);
	}
	public static void deserializeContents(com.raldevik.measurement.types.segmentation.IGroupByAxis obj,Deserializer deser,ChildIterator properties,Map valuesMap,DeserializationContext dctx) throws DeserializationException
	{
		// A null valuesMap is replaced with an empty map so the utility never receives null.
		if(valuesMap == null)
			valuesMap = Utilities.emptyMap();

		// The null argument before the class is forwarded unchanged; propDescs and the namespace
		// guide which child elements are read into obj.
		DeserializationUtilities.deserializeContents(obj,deser,properties,valuesMap,dctx,propDescs,"http://schemas.raldevik.com/measurement/types/segmentation","GroupByAxisVersion",null,com.raldevik.measurement.types.segmentation.IGroupByAxis.class);
	}
	/**
	 * Does nothing for this class; clone still calls it after copying.
	 */
	public void deserializationComplete() throws DeserializationException
	{
	}

	public com.raldevik.util.soa.utils.DataClass clone(com.raldevik.util.soa.utils.Deserializer deser,Map valuesMap) throws SerializationException
	{
		// Uses a fixed persistenceState of 1; the other overload takes the value from the caller.
		return clone(this,deser,valuesMap,1);
	}

	public com.raldevik.util.soa.utils.DataClass clone(com.raldevik.util.soa.utils.Deserializer deser,Map valuesMap, int persistenceState) throws SerializationException
	{
		return clone(this,deser,valuesMap,persistenceState);
	}

	/**
	 * Builds a new instance and fills it from obj. With no deserializer the instance is made from
	 * obj and valuesMap; otherwise the deserializer picks the class for IGroupByAxis.
	 */
	public static com.raldevik.measurement.types.segmentation.IGroupByAxis clone(com.raldevik.measurement.types.segmentation.IGroupByAxis obj,com.raldevik.util.soa.utils.Deserializer deser,Map valuesMap, int persistenceState) throws SerializationException
	{
		com.raldevik.measurement.types.segmentation.IGroupByAxis theClone = (com.raldevik.measurement.types.segmentation.IGroupByAxis)(deser==null?
			Utilities.newInstance(obj,valuesMap):
			deser.newInstance(com.raldevik.measurement.types.segmentation.IGroupByAxis.class,valuesMap));

		// Copying happens before deserializationComplete, so that call sees the filled instance.
		theClone.copyFrom(deser,valuesMap,obj,persistenceState);
		theClone.deserializationComplete();
		return theClone;
	}

	public void copyFrom( com.raldevik.util.soa.utils.Deserializer deser,Map valuesMap,com.raldevik.measurement.types.segmentation.IGroupByAxis src, int persistenceState) throws SerializationException
	{
		copyFrom(this,deser,valuesMap,src,persistenceState);
	}

	public static void copyFrom(com.raldevik.measurement.types.segmentation.IGroupByAxis target,com.raldevik.util.soa.utils.Deserializer deser,Map valuesMap,com.raldevik.measurement.types.segmentation.IGroupByAxis src, int persistenceState) throws SerializationException
	{
		// Utilities.copyFrom takes src before target, reversing this method's parameter order.
		Utilities.copyFrom( src, target, deser,propDescs, valuesMap, persistenceState,null,com.raldevik.measurement.types.segmentation.IGroupByAxis.class );
	}

	public QName getSchemaType()
	{
		// Every instance returns the interface's schema type, the same one used in the null-name
		// checks.
		return com.raldevik.measurement.types.segmentation.IGroupByAxis.s_schemaType;
	}

}
