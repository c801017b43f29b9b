/*
 * A data holder for a measurement set with three properties: a more-results flag, a typed list of
 * measurements and a result key. It plugs into the shared SOA utilities through one static
 * descriptor table, propDescs. The XML DOM, XML string, Fast Infoset, namespace, deserialization
 * and copy routines all hand that table to Utilities or DeserializationUtilities. The index-based
 * getSOAProperty and setSOAProperty switches give those utilities access to the fields by number.
 * Each instance method forwards to a static twin taking an IMeasurementSet, so the same logic
 * serves any implementation of the interface.
 */
package com.raldevik.measurement.types.impl;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.PropertyDataHolder;
import com.raldevik.util.soa.utils.SOAPropertyDescriptor;
import com.raldevik.util.xml.QName;

import java.util.Map;

public class MeasurementSet extends com.raldevik.util.soa.utils.DataClassBase
		implements com.raldevik.measurement.types.IMeasurementSet {
	/**
	 * Starts false through set__default__values; moved through PropertyDataHolder.booleanValue
	 * rather than as an object.
	 */
	private boolean _haveMore;
	/**
	 * Stays null until set or filled during deserialization or copying; no list is created here.
	 */
	private TypedList _measurements;
	/**
	 * Stays null until set; it travels as a plain String through index 2 of the SOA accessors.
	 */
	private String _resultKey;

	/**
	 * Only haveMore gets a default, and false is also what a new boolean field already holds, so
	 * the two reference fields stay null.
	 */
	private void set__default__values() {
		setHaveMore(false);
	}

	/**
	 * The valuesMap argument is not read here; construction only applies the defaults.
	 */
	public MeasurementSet(final Map valuesMap) {
		set__default__values();
	}

	/**
	 * Chains to the map constructor with the utilities' empty map, so both constructors reach the
	 * same default setup.
	 */
	public MeasurementSet() {
		this(com.raldevik.util.soa.utils.Utilities.emptyMap());
	}

	public boolean getHaveMore() {
		return _haveMore;
	}

	public void setHaveMore(boolean theHaveMore) {
		_haveMore = theHaveMore;
	}

	public com.raldevik.util.TypedList getMeasurements() {
		return _measurements;
	}

	public void setMeasurements(com.raldevik.util.TypedList theMeasurements) {
		_measurements = theMeasurements;
	}

	public String getResultKey() {
		return _resultKey;
	}

	public void setResultKey(String theResultKey) {
		_resultKey = theResultKey;
	}

	/**
	 * One descriptor per serialized property plus one entry with null names and -1 in the index
	 * position. Every serialize, namespace, deserialize and copy routine below passes this same
	 * array. The 1, 2 and 0 in the named entries are the same numbers the accessor switches use
	 * for measurements, resultKey and haveMore, so a new property needs matching changes in both
	 * places.
	 */
	private static SOAPropertyDescriptor[] propDescs = {
			new SOAPropertyDescriptor(
					new QName("http://schemas.raldevik.com/measurement/types", "measurements"),
					"measurements",
					com.raldevik.measurement.types.IMeasurementTransfer.class,
					20,
					1,
					4,
					"measurements",
					"http://schemas.raldevik.com/measurement/types"),
			new SOAPropertyDescriptor(
					new QName("http://schemas.raldevik.com/measurement/types", "resultKey"),
					"resultKey",
					null,
					8,
					2,
					1,
					"resultKey",
					"http://schemas.raldevik.com/measurement/types"),
			new SOAPropertyDescriptor(
					null,
					null,
					null,
					21,
					-1,
					2048,
					null,
					null),
			new SOAPropertyDescriptor(
					new QName("http://schemas.raldevik.com/measurement/types", "haveMore"),
					"haveMore",
					null,
					7,
					0,
					1,
					"haveMore",
					"http://schemas.raldevik.com/measurement/types"), };

	/**
	 * Only requests naming IMeasurementSet exactly are answered here; any other interface class
	 * goes to DataClassBase. Callers must handle two channels: objects come back as the return
	 * value, while the boolean comes back in the holder.
	 */
	public Object getSOAProperty(
			final int index,
			final Class interfaceClass,
			final PropertyDataHolder holder,
			final boolean forSDI) {
		if (interfaceClass == com.raldevik.measurement.types.IMeasurementSet.class) {
			switch (index) {
			case 0: {
				// For index 0 the result is written into holder.booleanValue and null is returned,
				// so a caller that only reads the return value would see null instead of the flag.
				holder.booleanValue = getHaveMore();
				return null;
			}
			case 1: {
				return getMeasurements();
			}
			case 2: {
				return getResultKey();
			}
			default: {
				// Any index outside 0 to 2 for this interface is reported through unknownProperty,
				// and null is returned after the call.
				com.raldevik.util.soa.utils.Utilities.unknownProperty(index, interfaceClass);
				return null;
			}
			}
		}
		return super.getSOAProperty(index, interfaceClass, holder, forSDI);
	}

	/**
	 * Mirrors getSOAProperty: index 0 reads holder.booleanValue and ignores value, while indexes 1
	 * and 2 read value and ignore the holder. Interfaces other than IMeasurementSet are passed to
	 * the superclass.
	 */
	public void setSOAProperty(
			final int index,
			final Class interfaceClass,
			final PropertyDataHolder holder,
			final Object value,
			final boolean forSDI) {
		if (interfaceClass == com.raldevik.measurement.types.IMeasurementSet.class) {
			switch (index) {
			case 0: {
				setHaveMore(holder.booleanValue);
				break;
			}
			case 1: {
				// The cast throws ClassCastException if value is not a TypedList; null passes
				// through and clears the list.
				setMeasurements(((com.raldevik.util.TypedList) value));
				break;
			}
			case 2: {
				setResultKey(((String) value));
				break;
			}
			default: {
				com.raldevik.util.soa.utils.Utilities.unknownProperty(index, interfaceClass);
				break;
			}
			}
		} else super.setSOAProperty(index, interfaceClass, holder, value, forSDI);
	}

	/**
	 * No property of this type is exposed as a nested data class, so every index for
	 * IMeasurementSet is reported as unknown and null is returned. Other interface classes still
	 * reach the superclass.
	 */
	public Object getSOAPropertyAsDataClass(
			final int index,
			final Class interfaceClass,
			final PropertyDataHolder holder,
			final boolean forSDI) throws com.raldevik.util.soa.utils.TypeNotFoundException {
		if (interfaceClass == com.raldevik.measurement.types.IMeasurementSet.class) {
			switch (index) {
			default: {
				com.raldevik.util.soa.utils.Utilities.unknownProperty(index, interfaceClass);
				return null;
			}
			}
		}
		return super.getSOAPropertyAsDataClass(index, interfaceClass, holder, forSDI);
	}

	/**
	 * The setter counterpart behaves the same way: any index for this interface goes to
	 * unknownProperty and nothing is stored.
	 */
	public void setSOAPropertyAsDataClass(
			final int index,
			final Class interfaceClass,
			final PropertyDataHolder holder,
			final Object value,
			final boolean forSDI) {
		if (interfaceClass == com.raldevik.measurement.types.IMeasurementSet.class) {
			switch (index) {
			default: {
				com.raldevik.util.soa.utils.Utilities.unknownProperty(index, interfaceClass);
				break;
			}
			}
		} else super.setSOAPropertyAsDataClass(index, interfaceClass, holder, value, forSDI);
	}

	public org.w3c.dom.Element serializeFragment(
			final org.w3c.dom.Node parent,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces,
			final String elementNs,
			final String elementName) throws com.raldevik.util.soa.utils.SerializationException {
		// A null element name means the caller wants a top-level element; the missing global
		// element is reported with the schema type before the shared fragment serializer is still
		// called.
		if (elementName == null) {
			com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.IMeasurementSet.s_schemaType);
		}
		return com.raldevik.util.soa.utils.Utilities.serializeFragment(
				this,
				parent,
				namespaces,
				elementNs,
				elementName);
	}

	/**
	 * Writes this object's properties into an existing DOM element by way of the static overload.
	 */
	public void serializeContents(
			final org.w3c.dom.Element element,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException {
		serializeContents(this, element, namespaces);
	}

	/**
	 * Serialization is driven entirely by propDescs, the namespace URI and the
	 * "MeasurementSetVersion" name, so this method holds no property-specific code.
	 */
	public static void serializeContents(
			final com.raldevik.measurement.types.IMeasurementSet object,
			final org.w3c.dom.Element element,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException {
		com.raldevik.util.soa.utils.Utilities.serializeContents(
				object,
				element,
				namespaces,
				propDescs,
				"http://schemas.raldevik.com/measurement/types",
				"MeasurementSetVersion",
				com.raldevik.measurement.types.IMeasurementSet.class);
	}

	/**
	 * Applies the same null element-name check as serializeFragment, then streams the object to an
	 * XMLCreator instead of building DOM nodes.
	 */
	public void serializeFragmentToString(
			final com.raldevik.util.xml.XMLCreator creator,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces,
			final String elementNs,
			final String elementName,
			final String runtimeTypeName) throws com.raldevik.util.soa.utils.SerializationException {
		if (elementName == null) {
			com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.IMeasurementSet.s_schemaType);
		}
		com.raldevik.util.soa.utils.Utilities.serializeFragmentToString(
				this,
				creator,
				namespaces,
				elementNs,
				elementName,
				runtimeTypeName);
	}

	public void serializeContentsToString(
			final com.raldevik.util.xml.XMLCreator creator,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException {
		serializeContentsToString(this, creator, namespaces);
	}

	public void serializeAttributesToString(
			final com.raldevik.util.xml.XMLCreator creator,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException {
		serializeAttributesToString(this, creator, namespaces);
	}

	/**
	 * Differs from serializeContentsToString only by passing true as the first argument, so one
	 * utility method handles both the attribute pass and the content pass.
	 */
	public static void serializeAttributesToString(
			final com.raldevik.measurement.types.IMeasurementSet object,
			final com.raldevik.util.xml.XMLCreator creator,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException {
		com.raldevik.util.soa.utils.Utilities.serializeContentsToString(
				true,
				object,
				creator,
				namespaces,
				propDescs,
				"http://schemas.raldevik.com/measurement/types",
				"MeasurementSetVersion",
				com.raldevik.measurement.types.IMeasurementSet.class);
	}

	/**
	 * Passes false to the shared utility, the content counterpart of serializeAttributesToString.
	 */
	public static void serializeContentsToString(
			final com.raldevik.measurement.types.IMeasurementSet object,
			final com.raldevik.util.xml.XMLCreator creator,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException {
		com.raldevik.util.soa.utils.Utilities.serializeContentsToString(
				false,
				object,
				creator,
				namespaces,
				propDescs,
				"http://schemas.raldevik.com/measurement/types",
				"MeasurementSetVersion",
				com.raldevik.measurement.types.IMeasurementSet.class);
	}

	/**
	 * The Fast Infoset counterpart of serializeFragmentToString, with the same null element-name
	 * handling, and it can also throw IOException from the serializer.
	 */
	public void serializeFragmentToFI(
			final com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces,
			final String elementNs,
			final String elementName,
			final String runtimeTypeName) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		if (elementName == null) {
			com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.IMeasurementSet.s_schemaType);
		}
		com.raldevik.util.soa.utils.Utilities.serializeFragmentToFI(
				this,
				fiss,
				namespaces,
				elementNs,
				elementName,
				runtimeTypeName);
	}

	public void serializeContentsToFI(
			final com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		serializeContentsToFI(this, fiss, namespaces);
	}

	public void serializeAttributesToFI(
			final com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		serializeAttributesToFI(this, fiss, namespaces);
	}

	/**
	 * Passes true as the first argument, mirroring serializeAttributesToString for the Fast
	 * Infoset output.
	 */
	public static void serializeAttributesToFI(
			final com.raldevik.measurement.types.IMeasurementSet object,
			final com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(
				true,
				object,
				fiss,
				namespaces,
				propDescs,
				"http://schemas.raldevik.com/measurement/types",
				"MeasurementSetVersion",
				com.raldevik.measurement.types.IMeasurementSet.class);
	}

	/**
	 * Passes false as the first argument, mirroring serializeContentsToString for the Fast Infoset
	 * output.
	 */
	public static void serializeContentsToFI(
			final com.raldevik.measurement.types.IMeasurementSet object,
			final com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(
				false,
				object,
				fiss,
				namespaces,
				propDescs,
				"http://schemas.raldevik.com/measurement/types",
				"MeasurementSetVersion",
				com.raldevik.measurement.types.IMeasurementSet.class);
	}

	public void collectNamespaces(final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) {
		collectNamespaces(this, namespaces);
	}

	/**
	 * Walks the same descriptor table so that namespaces are registered with the generator before
	 * any output is written.
	 */
	public static void collectNamespaces(
			final com.raldevik.measurement.types.IMeasurementSet object,
			final com.raldevik.util.soa.utils.NamespaceGenerator namespaces) {
		com.raldevik.util.soa.utils.Utilities.collectNamespaces(
				object,
				namespaces,
				propDescs,
				"http://schemas.raldevik.com/measurement/types",
				com.raldevik.measurement.types.IMeasurementSet.class);
	}

	public void deserializeContents(
			final com.raldevik.util.soa.utils.Deserializer deser,
			final com.raldevik.util.soa.utils.ChildIterator children,
			final Map valuesMap,
			final com.raldevik.util.soa.utils.DeserializationContext context) throws com.raldevik.util.soa.utils.DeserializationException {
		deserializeContents(this, deser, children, valuesMap, context);
	}

	public static void deserializeContents(
			final com.raldevik.measurement.types.IMeasurementSet object,
			final com.raldevik.util.soa.utils.Deserializer deser,
			final com.raldevik.util.soa.utils.ChildIterator children,
			Map valuesMap,
			final com.raldevik.util.soa.utils.DeserializationContext context) throws com.raldevik.util.soa.utils.DeserializationException {
		// Replaces a null valuesMap with the utilities' empty map, so the shared deserializer
		// always gets a non-null map.
		if (valuesMap == null) {
			valuesMap = com.raldevik.util.soa.utils.Utilities.emptyMap();
		}
		com.raldevik.util.soa.utils.DeserializationUtilities.deserializeContents(
				object,
				deser,
				children,
				valuesMap,
				context,
				propDescs,
				"http://schemas.raldevik.com/measurement/types",
				"MeasurementSetVersion",
				null,
				com.raldevik.measurement.types.IMeasurementSet.class);
	}

	/**
	 * Called by clone after copyFrom; it is empty here, so it adds no step after copying or
	 * deserializing.
	 */
	public void deserializationComplete() throws com.raldevik.util.soa.utils.DeserializationException {
		//no customization required
	}

	public com.raldevik.util.soa.utils.DataClass clone(
			final com.raldevik.util.soa.utils.Deserializer deser,
			final Map valuesMap)
			throws com.raldevik.util.soa.utils.SerializationException {
		// Uses a fixed clone persistence state of 1; the three-argument overload lets the caller
		// choose it.
		return clone(this, deser, valuesMap, 1);
	}

	public com.raldevik.util.soa.utils.DataClass clone(
			final com.raldevik.util.soa.utils.Deserializer deser,
			final Map valuesMap,
			final int clonePersistenceState)
			throws com.raldevik.util.soa.utils.SerializationException {
		return clone(this, deser, valuesMap, clonePersistenceState);
	}

	public static com.raldevik.measurement.types.IMeasurementSet clone(
			final com.raldevik.measurement.types.IMeasurementSet src,
			final com.raldevik.util.soa.utils.Deserializer deser,
			final Map valuesMap,
			final int clonePersistenceState)
			throws com.raldevik.util.soa.utils.SerializationException {
		// Without a deserializer, the new instance is created from src through
		// Utilities.newInstance; with one, the deserializer builds an instance for the
		// IMeasurementSet interface.
		final com.raldevik.measurement.types.IMeasurementSet result =
				(com.raldevik.measurement.types.IMeasurementSet)
						((deser == null)
								? com.raldevik.util.soa.utils.Utilities.newInstance(src, valuesMap)
								: deser.newInstance(
										com.raldevik.measurement.types.IMeasurementSet.class,
										valuesMap));
		// The order matters: fields are copied into the fresh instance first, and only then is
		// deserializationComplete run on the finished object.
		result.copyFrom(deser, valuesMap, src, clonePersistenceState);
		result.deserializationComplete();
		return result;
	}

	public void copyFrom(
			final com.raldevik.util.soa.utils.Deserializer deser,
			final Map valuesMap,
			final com.raldevik.measurement.types.IMeasurementSet src,
			final int clonePersistenceState)
			throws com.raldevik.util.soa.utils.SerializationException {
		copyFrom(this, deser, valuesMap, src, clonePersistenceState);
	}

	/**
	 * The shared utility takes src before dest, the reverse of this method's parameter order, so
	 * the two must not be swapped when editing the call.
	 */
	public static void copyFrom(
			final com.raldevik.measurement.types.IMeasurementSet dest,
			final com.raldevik.util.soa.utils.Deserializer deser,
			final Map valuesMap,
			final com.raldevik.measurement.types.IMeasurementSet src,
			final int clonePersistenceState)
			throws com.raldevik.util.soa.utils.SerializationException {
		com.raldevik.util.soa.utils.Utilities.copyFrom(
				src,
				dest,
				deser,
				propDescs,
				valuesMap,
				clonePersistenceState,
				null,
				com.raldevik.measurement.types.IMeasurementSet.class);
	}

	/**
	 * Returns the schema type constant from the interface, the same value used in the
	 * missing-global-element reports above.
	 */
	public QName getSchemaType() {
		return com.raldevik.measurement.types.IMeasurementSet.s_schemaType;
	}
}
