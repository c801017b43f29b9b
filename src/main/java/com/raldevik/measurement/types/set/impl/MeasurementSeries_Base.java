package com.raldevik.measurement.types.set.impl;

import com.raldevik.measurement.types.IInstrumentKey;
import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.measurement.types.set.IMeasurementInterval;
import com.raldevik.measurement.types.set.IMeasurementSeries;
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
 * Data class for one measurement series: an instrument key, a segmentation filter and a list of
 * intervals. All wire formats and cloning are driven by the propDescs table through Utilities.
 */
public abstract class MeasurementSeries_Base
	extends DataClassBase
	implements com.raldevik.measurement.types.set.IMeasurementSeries
{
	// Implementation of get accessor for intervals property.
	public TypedList getIntervals()
	{
		// Returns the stored interval list itself, not a copy, so changes the caller makes are
		// seen by this series.
		return _intervals;
	}

	private TypedList _intervals;

	// Implementation of set accessor for intervals property.
	public void setIntervals(TypedList theIntervals)
	{
		// Keeps the caller's list by reference. Null is accepted and stored as is.
		_intervals = theIntervals;
	}

	// Implementation of get accessor for key property.
	public com.raldevik.measurement.types.IInstrumentKey getKey()
	{
		return _key;
	}

	private com.raldevik.measurement.types.IInstrumentKey _key;

	// Implementation of set accessor for key property.
	public void setKey(com.raldevik.measurement.types.IInstrumentKey theKey)
	{
		// Null is accepted here, but toString then throws NullPointerException.
		_key = theKey;
	}

	// Implementation of get accessor for segmentation property.
	public com.raldevik.measurement.types.segmentation.IFilterClause getSegmentation()
	{
		return _segmentation;
	}

	private com.raldevik.measurement.types.segmentation.IFilterClause _segmentation;

	// Implementation of set accessor for segmentation property.
	public void setSegmentation(com.raldevik.measurement.types.segmentation.IFilterClause theSegmentation)
	{
		// Null is accepted here, but toString then throws NullPointerException.
		_segmentation = theSegmentation;
	}

	// Descriptors of the serialized properties
	private static SOAPropertyDescriptor propDescs[] =
		{
		new SOAPropertyDescriptor
			(
				new QName("http://schemas.raldevik.com/measurement/types/set","key"),"key", IInstrumentKey.class, 20, 1, 0, "key", "http://schemas.raldevik.com/measurement/types/set"
			)
		,
		new SOAPropertyDescriptor
			(
				new QName("http://schemas.raldevik.com/measurement/types/set","segmentation"),"segmentation", IFilterClause.class, 20, 2, 1, "segmentation", "http://schemas.raldevik.com/measurement/types/set"
			)
		,
		new SOAPropertyDescriptor
			(
				new QName("http://schemas.raldevik.com/measurement/types/set","intervals"),"intervals", IMeasurementInterval.class, 20, 0, 4, "intervals", "http://schemas.raldevik.com/measurement/types/set"
			)
		};

	// Implementation of protected constructor
	protected MeasurementSeries_Base(Map valuesMap)
	{
	}

	
	/**
	 * Passes an empty map. The map-taking constructor does not read its argument, so intervals,
	 * key and segmentation all start null.
	 */
	protected MeasurementSeries_Base()
	{
		this(Utilities.emptyMap());
	}

	// Override of method from DataClassBase
	public Object getSOAProperty(int propertyIndex, Class clazz, PropertyDataHolder holder, boolean forSDI)
	{
		// Only requests made for IMeasurementSeries are answered here. Any other caller class goes
		// to the superclass unchanged.
		if (clazz != com.raldevik.measurement.types.set.IMeasurementSeries.class)
			return super.getSOAProperty(propertyIndex, clazz, holder, forSDI);
		// Case numbers follow the second number in each propDescs entry, not its array position.
		// Key is listed first but is index 1, and intervals is listed last but is index 0. Keep
		// both sides in step.
		switch (propertyIndex)
		{
			case 0 :
			{
				return getIntervals();
			}
			case 1 :
			{
				return getKey();
			}
			case 2 :
			{
				return getSegmentation();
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
		if (clazz != com.raldevik.measurement.types.set.IMeasurementSeries.class)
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
				setIntervals((TypedList) value);
				break;
			}
			case 1 :
			{
				setKey((com.raldevik.measurement.types.IInstrumentKey) value);
				break;
			}
			case 2 :
			{
				setSegmentation((com.raldevik.measurement.types.segmentation.IFilterClause) value);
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
		if (clazz != com.raldevik.measurement.types.set.IMeasurementSeries.class)
			return super.getSOAPropertyAsDataClass(propertyIndex, clazz, holder, forSDI);
		switch (propertyIndex)
		{
			// No property of this interface is handled as a data class here, so every index
			// reaches unknownProperty.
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
		if (clazz != com.raldevik.measurement.types.set.IMeasurementSeries.class)
		{
			super.setSOAPropertyAsDataClass(propertyIndex, clazz, holder, dataClass, forSDI);
			return;
		}
		switch (propertyIndex)
		{
			// As in the getter, no index is accepted here, and dataClass is never stored.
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
	public static void serializeContents(IMeasurementSeries object, Element element, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		// Every serialize, deserialize and namespace path passes the same namespace,
		// "MeasurementSeriesVersion" and propDescs. Keep them identical when changing any one of
		// them.
		Utilities.serializeContents(object, element, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesVersion", IMeasurementSeries.class);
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
	public static void serializeAttributesToString(IMeasurementSeries object, XMLCreator creator, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		// The leading true is the only difference from serializeContentsToString, which passes
		// false.
		Utilities.serializeContentsToString(true, object, creator, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesVersion", IMeasurementSeries.class);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to a string.
	public static void serializeContentsToString(IMeasurementSeries object, XMLCreator creator, NamespaceGenerator namespaceGenerator) throws SerializationException
	{
		Utilities.serializeContentsToString(false, object, creator, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesVersion", IMeasurementSeries.class);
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
	public static void serializeAttributesToFI(IMeasurementSeries object, FastInfosetSerializer serializer, NamespaceGenerator namespaceGenerator) throws SerializationException, IOException
	{
		// The leading true is the only difference from serializeContentsToFI, which passes false.
		Utilities.serializeContentsToFI(true, object, serializer, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesVersion", IMeasurementSeries.class);
	}

	// Implementation of method supporting serialization of the XML for the contents of a complete type directly to the FastInfoset stream.
	public static void serializeContentsToFI(IMeasurementSeries object, FastInfosetSerializer serializer, NamespaceGenerator namespaceGenerator) throws SerializationException, IOException
	{
		Utilities.serializeContentsToFI(false, object, serializer, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesVersion", IMeasurementSeries.class);
	}

	public void collectNamespaces(NamespaceGenerator namespaceGenerator)
	{
		collectNamespaces(this, namespaceGenerator);
	}

	public static void collectNamespaces(IMeasurementSeries object, NamespaceGenerator namespaceGenerator)
	{
		// Namespaces come from the same propDescs table used for writing and reading.
		Utilities.collectNamespaces(object, namespaceGenerator, propDescs, "http://schemas.raldevik.com/measurement/types/set", IMeasurementSeries.class);
	}

	// Implementation of method supporting creation of a complete type given an existing XML document.
	public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException
	{
		deserializeContents(this, deser, children, valuesMap, context);
	}

	// Implementation of method supporting creation of a complete type given an existing XML document.
	public static void deserializeContents(IMeasurementSeries object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException
	{
		// A null values map is replaced by an empty one, so the utility never receives null.
		if (valuesMap == null)
			valuesMap = Utilities.emptyMap();
		DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, context, propDescs, "http://schemas.raldevik.com/measurement/types/set", "MeasurementSeriesVersion", null, IMeasurementSeries.class);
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
	public static IMeasurementSeries clone(IMeasurementSeries original, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
	{
		// Without a deserializer, the new instance is made from the original itself. With one, the
		// deserializer picks the implementation for IMeasurementSeries.
		IMeasurementSeries theClone = (deser == null ? (IMeasurementSeries)Utilities.newInstance(original, valuesMap) : (IMeasurementSeries)deser.newInstance(IMeasurementSeries.class, valuesMap));
		// Properties are copied before deserializationComplete runs, so that hook always sees a
		// fully populated clone.
		theClone.copyFrom(deser, valuesMap, original, clonePersistenceState);
		theClone.deserializationComplete();
		return theClone;
	}

	// Implementation of method copying the properties of another instance.
	public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementSeries original, int clonePersistenceState) throws SerializationException
	{
		copyFrom( this, deser, valuesMap, original, clonePersistenceState );
	}

	// Implementation of method copying the properties of another instance.
	public static void copyFrom(IMeasurementSeries theClone,  Deserializer deser, Map valuesMap, IMeasurementSeries original,int clonePersistenceState) throws SerializationException
	{
		// Utilities decides which properties are copied, and how, from propDescs and clonePersistenceState.
		Utilities.copyFrom(original, theClone, deser, propDescs, valuesMap, clonePersistenceState, null, IMeasurementSeries.class);
	}

	// Implementation of method for getting the schema type information.
	public QName getSchemaType()
	{
		// This is the same static QName that noGlobalElementForType receives when a tag name is
		// missing.
		return s_schemaType;
	}

}
