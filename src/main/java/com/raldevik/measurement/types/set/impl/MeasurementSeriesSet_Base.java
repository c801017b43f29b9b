package com.raldevik.measurement.types.set.impl;

import com.raldevik.measurement.types.request.ITimeControl;
import com.raldevik.measurement.types.set.IMeasurementSeries;
import com.raldevik.measurement.types.set.IMeasurementSeriesSet;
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

/**
 * Data class for a result key, a time control and a list of measurement series. Serialization,
 * deserialization, namespace collection and cloning all run through Utilities, driven by the
 * propDescs table.
 */
public abstract class MeasurementSeriesSet_Base
	extends DataClassBase
	implements com.raldevik.measurement.types.set.IMeasurementSeriesSet
{
	// Implementation of get accessor for measurements property.
	public TypedList getMeasurements()
	{
		// Returns the stored list itself, not a copy, so changes the caller makes to it are seen
		// by this object.
		return _measurements;
	}

	private TypedList _measurements;

	// Implementation of set accessor for measurements property.
	public void setMeasurements(TypedList theMeasurements)
	{
		// Keeps the caller's list by reference. Null is accepted and stored as is.
		_measurements = theMeasurements;
	}

	// Implementation of get accessor for resultKey property.
	public String getResultKey()
	{
		return _resultKey;
	}

	private String _resultKey;

	// Implementation of set accessor for resultKey property.
	public void setResultKey(String theResultKey)
	{
		_resultKey = theResultKey;
	}

	// Implementation of get accessor for timeControl property.
	public com.raldevik.measurement.types.request.ITimeControl getTimeControl()
	{
		return _timeControl;
	}

	private com.raldevik.measurement.types.request.ITimeControl _timeControl;

	// Implementation of set accessor for timeControl property.
	public void setTimeControl(com.raldevik.measurement.types.request.ITimeControl theTimeControl)
	{
		_timeControl = theTimeControl;
	}

	// Descriptors of the serialized properties
	private static SOAPropertyDescriptor propDescs[] =
		{
		new SOAPropertyDescriptor
			(
				new QName("http://schemas.raldevik.com/measurement/types/set","measurements"),"measurements", IMeasurementSeries.class, 20, 0, 4, "measurements", "http://schemas.raldevik.com/measurement/types/set"
			)
		,
		new SOAPropertyDescriptor
			(
				new QName("http://schemas.raldevik.com/measurement/types/set","resultKey"),"resultKey", null, 8, 1, 1, "resultKey", "http://schemas.raldevik.com/measurement/types/set"
			)
		,
		new SOAPropertyDescriptor
			(
				new QName("http://schemas.raldevik.com/measurement/types/request","timeControl"),"timeControl", ITimeControl.class, 20, 2, 4128, "timeControl", "http://schemas.raldevik.com/measurement/types/request"
			)
		};

	// Implementation of protected constructor
	protected MeasurementSeriesSet_Base(Map valuesMap)
	{
	}

	
	/**
	 * Passes an empty map. The map-taking constructor does not read its argument, so both
	 * constructors leave every property null.
	 */
	protected MeasurementSeriesSet_Base()
	{
		this(Utilities.emptyMap());
	}

	// Override of method from DataClassBase
	public Object getSOAProperty(int propertyIndex, Class clazz, PropertyDataHolder holder, boolean forSDI)
	{
		// Only requests made for IMeasurementSeriesSet are answered here. Any other caller class
		// goes to the superclass unchanged.
		if (clazz != com.raldevik.measurement.types.set.IMeasurementSeriesSet.class)
			return super.getSOAProperty(propertyIndex, clazz, holder, forSDI);
		// Case numbers equal the second number in each propDescs entry: measurements 0, resultKey
		// 1, timeControl 2. Renumbering one side without the other would read or write the wrong
		// property.
		switch (propertyIndex)
		{
			case 0 :
			{
				return getMeasurements();
			}
			case 1 :
			{
				return getResultKey();
			}
			case 2 :
			{
				// The timeControl descriptor uses the request namespace, while the other two use
				// the set namespace.
				return getTimeControl();
			}
			default :
			{
				// An index outside 0..2 for this interface. Null is returned only if
				// unknownProperty returns normally.
				Utilities.unknownProperty(propertyIndex, clazz);
				return null;
			}
		}
	}

	// Override of method from DataClassBase
	public void setSOAProperty(int propertyIndex, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
	{
		// The routing matches getSOAProperty. The return keeps this switch from also running for
		// other caller classes.
		if (clazz != com.raldevik.measurement.types.set.IMeasurementSeriesSet.class)
		{
			super.setSOAProperty(propertyIndex, clazz, holder, value, forSDI);
			return;
		}
		switch (propertyIndex)
		{
			case 0 :
			{
				// These casts throw ClassCastException for a value of the wrong type. Null passes
				// every cast and clears the property.
				setMeasurements((TypedList) value);
				break;
			}
			case 1 :
			{
				setResultKey((String) value);
				break;
			}
			case 2 :
			{
				setTimeControl((com.raldevik.measurement.types.request.ITimeControl) value);
				break;
			}
			default :
			{
				Utilities.unknownProperty(propertyIndex, clazz);
			}
		}
	}

	// Override of method from DataClassBase
	public Object getSOAPropertyAsDataClass(int propertyIndex, Class clazz, PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException
	{
		if (clazz != com.raldevik.measurement.types.set.IMeasurementSeriesSet.class)
			return super.getSOAPropertyAsDataClass(propertyIndex, clazz, holder, forSDI);
		// No property of this interface is handled as a data class here, so every index reaches
		// unknownProperty.
		switch (propertyIndex)
		{
			default :
			{
				Utilities.unknownProperty(propertyIndex, clazz);
				return null;
			}
		}
	}

	// Override of method from DataClassBase
	public void setSOAPropertyAsDataClass(int propertyIndex, Class clazz, PropertyDataHolder holder, Object dataClass, boolean forSDI)
	{
		if (clazz != com.raldevik.measurement.types.set.IMeasurementSeriesSet.class)
		{
			super.setSOAPropertyAsDataClass(propertyIndex, clazz, holder, dataClass, forSDI);
			return;
		}
		// As in the getter, no index is accepted here, and dataClass is never stored.
		switch (propertyIndex)
		{
			default :
			{
				Utilities.unknownProperty(propertyIndex, clazz);
			}
		}
	}

	// Serialization suppport methods
	// Implementation of method supporting serialization of a complete type.
	public Element serializeFragment(Node parent, NamespaceGenerator namespaceGenerator, String tagUri, String tagLocal) throws SerializationException
	{
		// A null local name is reported through noGlobalElementForType for s_schemaType. The
		// serialize call below still runs if that call returns.
		if (tagLocal == null)
			Utilities.noGlobalElementForType( s_schemaType );
		return Utilities.serializeFragment(this, parent, namespaceGenerator, tagUri, tagLocal);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type.
	public void serializeContents(Element element, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		serializeContents(this, element, namespaceGenerator);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type.
	public static void serializeContents(IMeasurementSeriesSet object, Element element, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		// Every serialize, deserialize and namespace path passes the same namespace, version name
		// and propDescs. Keep them identical when changing any one of them.
		Utilities.serializeContents(object, element, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesSetVersion", IMeasurementSeriesSet.class);
	}

	// Implementation of method supporting serialization of a complete type directly to a string.
	public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaceGenerator, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException
	{
		if (tagLocal == null)
			Utilities.noGlobalElementForType( s_schemaType );
		Utilities.serializeFragmentToString(this, creator, namespaceGenerator, tagUri, tagLocal, runtimeTypeTag);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to a string.
	public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		serializeContentsToString(this, creator, namespaceGenerator);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to a string.
	public void serializeAttributesToString(XMLCreator creator, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		serializeAttributesToString(this, creator, namespaceGenerator);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to a string.
	public static void serializeAttributesToString(IMeasurementSeriesSet object, XMLCreator creator, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		// The leading true is the only difference from serializeContentsToString, which passes
		// false.
		Utilities.serializeContentsToString(true, object, creator, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesSetVersion", IMeasurementSeriesSet.class);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to a string.
	public static void serializeContentsToString(IMeasurementSeriesSet object, XMLCreator creator, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		Utilities.serializeContentsToString(false, object, creator, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesSetVersion", IMeasurementSeriesSet.class);
	}

	// Implementation of method supporting serialization of a complete type directly to the FastInfoset stream.
	public void serializeFragmentToFI(FastInfosetSerializer serializer, NamespaceGenerator namespaceGenerator, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, IOException
	{
		if (tagLocal == null)
			Utilities.noGlobalElementForType( s_schemaType );
		Utilities.serializeFragmentToFI(this, serializer, namespaceGenerator, tagUri, tagLocal, runtimeTypeTag);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to the FastInfoset stream.
	public void serializeContentsToFI(FastInfosetSerializer serializer, NamespaceGenerator namespaceGenerator) throws SerializationException, IOException
	{
		serializeContentsToFI(this, serializer, namespaceGenerator);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to the FastInfoset stream.
	public void serializeAttributesToFI(FastInfosetSerializer serializer, NamespaceGenerator namespaceGenerator) throws SerializationException, IOException
	{
		serializeAttributesToFI(this, serializer, namespaceGenerator);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to the FastInfoset stream.
	public static void serializeAttributesToFI(IMeasurementSeriesSet object, FastInfosetSerializer serializer, NamespaceGenerator namespaceGenerator) throws SerializationException, IOException
	{
		// The leading true is the only difference from serializeContentsToFI, which passes false.
		Utilities.serializeContentsToFI(true, object, serializer, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesSetVersion", IMeasurementSeriesSet.class);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to the FastInfoset stream.
	public static void serializeContentsToFI(IMeasurementSeriesSet object, FastInfosetSerializer serializer, NamespaceGenerator namespaceGenerator) throws SerializationException, IOException
	{
		Utilities.serializeContentsToFI(false, object, serializer, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesSetVersion", IMeasurementSeriesSet.class);
	}

	public void collectNamespaces(NamespaceGenerator namespaceGenerator)
	{
		collectNamespaces(this, namespaceGenerator);
	}

	public static void collectNamespaces(IMeasurementSeriesSet object, NamespaceGenerator namespaceGenerator)
	{
		// Namespaces come from the same propDescs table, so the request namespace of timeControl
		// is included.
		Utilities.collectNamespaces(object, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", IMeasurementSeriesSet.class);
	}

	// Implementation of method supporting creation of a complete type given an existing XML document.
	public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException
	{
		deserializeContents(this, deser, children, valuesMap, context);
	}

	// Implementation of method supporting creation of a complete type given an existing XML document.
	public static void deserializeContents(IMeasurementSeriesSet object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException
	{
		// A null values map is replaced by an empty one, so the utility never receives null.
		if (valuesMap == null)
			valuesMap = Utilities.emptyMap();
		DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, context, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesSetVersion", null, IMeasurementSeriesSet.class);
	}

	// called when object has been fully deserialized
	public void deserializationComplete() throws DeserializationException
	{
	}

	// Implementation of method supporting cloning of a complete type.
	public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException
	{
		// A plain clone uses clone type 1.
		return clone( this, deser, valuesMap, 1 );
	}

	// Implementation of method supporting cloning with a given clone type.
	public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
	{
		return clone( this, deser, valuesMap, clonePersistenceState );
	}

	// Implementation of method supporting cloning with a given clone type.
	public static IMeasurementSeriesSet clone(IMeasurementSeriesSet original, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
	{
		// Without a deserializer, the new instance is made from the original itself. With one, the
		// deserializer picks the implementation for IMeasurementSeriesSet.
		IMeasurementSeriesSet theClone = (deser == null ? (IMeasurementSeriesSet)Utilities.newInstance(original, valuesMap) : (IMeasurementSeriesSet)deser.newInstance(IMeasurementSeriesSet.class, valuesMap));
		// Properties are copied before deserializationComplete runs, so that hook always sees a
		// fully populated clone.
		theClone.copyFrom(deser, valuesMap, original, clonePersistenceState);
		theClone.deserializationComplete();
		return theClone;
	}

	// Implementation of method copying the properties of another instance.
	public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementSeriesSet original, int clonePersistenceState) throws SerializationException
	{
		copyFrom( this, deser, valuesMap, original, clonePersistenceState );
	}

	// Implementation of method copying the properties of another instance.
	public static void copyFrom(IMeasurementSeriesSet theClone,  Deserializer deser, Map valuesMap, IMeasurementSeriesSet original,int clonePersistenceState) throws SerializationException
	{
		// Utilities decides which properties are copied, and how, from propDescs and clonePersistenceState.
		Utilities.copyFrom(original, theClone, deser, propDescs, valuesMap, clonePersistenceState, null, IMeasurementSeriesSet.class);
	}

	// Implementation of method for getting the schema type information.
	public QName getSchemaType()
	{
		// This is the same static QName that noGlobalElementForType receives when a tag name is
		// missing.
		return s_schemaType;
	}

}
