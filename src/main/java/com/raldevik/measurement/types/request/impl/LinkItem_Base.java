/*
 * Holds the five link-item properties and exposes them to a generic SOA layer by property index,
 * so that one shared table, propDescs, drives XML serialization (DOM, string and Fast Infoset),
 * namespace collection, deserialization and copying. Each instance method forwards to a static
 * overload taking an ILinkItem, and that overload calls Utilities or DeserializationUtilities with
 * propDescs, the request namespace and ILinkItem.class. The utilities read and write values
 * through getSOAProperty and setSOAProperty, so the descriptor indices and those switch cases must
 * stay in step. Cloning creates an instance, copies properties into it through copyFrom, then
 * calls deserializationComplete.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.types.request.ILinkItem;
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
 * The backing fields are reached directly only by the plain accessors; the generic layer reaches
 * them through the index switches below.
 */
public abstract class LinkItem_Base extends DataClassBase implements ILinkItem {
	private String _operation;
	private String _sourceId;
	private EnumManagedObjectType _sourceType;
	private String _toManagedObjectId;
	private String _toOperation;

	protected LinkItem_Base(Map valuesMap) {
	}
	
	/**
	 * Chains to the map constructor with an empty map, so both constructors run the same path.
	 */
	protected LinkItem_Base() {
		this(Utilities.emptyMap());
	}

	public String getOperation() {
		return _operation;
	}

	public void setOperation(String theOperation) {
		_operation = theOperation;
	}

	public String getSourceId() {
		return _sourceId;
	}

	public void setSourceId(String theSourceId) {
		_sourceId = theSourceId;
	}

	public EnumManagedObjectType getSourceType() {
		return _sourceType;
	}

	public void setSourceType(EnumManagedObjectType theSourceType) {
		_sourceType = theSourceType;
	}

	public String getToManagedObjectId() {
		return _toManagedObjectId;
	}

	public void setToManagedObjectId(String theToManagedObjectId) {
		_toManagedObjectId = theToManagedObjectId;
	}

	public String getToOperation() {
		return _toOperation;
	}

	public void setToOperation(String theToOperation) {
		_toOperation = theToOperation;
	}
	
	/**
	 * The fifth constructor argument is the property index used by the get/set switches: sourceId
	 * is 1 and operation is 0, even though sourceId comes first in the array. Reordering entries
	 * is harmless, but changing that index without changing the switches would route values to the
	 * wrong setter. sourceType is the only entry with a value class and the code 9 instead of 8.
	 */
	private static SOAPropertyDescriptor[] propDescs = {
		new SOAPropertyDescriptor(
			new QName("http://schemas.raldevik.com/measurement/types/request", "sourceId"),
			"sourceId",
			null,
			8,
			1,
			1,
			"sourceId",
			"http://schemas.raldevik.com/measurement/types/request"
		),
		new SOAPropertyDescriptor(
			new QName("http://schemas.raldevik.com/measurement/types/request", "operation"),
			"operation",
			null,
			8,
			0,
			1,
			"operation",
			"http://schemas.raldevik.com/measurement/types/request"
		),
		new SOAPropertyDescriptor(
			new QName("http://schemas.raldevik.com/measurement/types/request", "sourceType"),
			"sourceType",
			com.raldevik.cdo.EnumManagedObjectType.class,
			9,
			2,
			1,
			"sourceType",
			"http://schemas.raldevik.com/measurement/types/request"
		),
		new SOAPropertyDescriptor(
			new QName("http://schemas.raldevik.com/measurement/types/request", "toManagedObjectId"),
			"toManagedObjectId",
			null,
			8,
			3,
			1,
			"toManagedObjectId",
			"http://schemas.raldevik.com/measurement/types/request"
		),
		new SOAPropertyDescriptor(
			new QName("http://schemas.raldevik.com/measurement/types/request", "toOperation"),
			"toOperation",
			null,
			8,
			4,
			1,
			"toOperation",
			"http://schemas.raldevik.com/measurement/types/request"
		)
	};
	
	public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) {
		// Class objects are compared by identity, so a request for a superclass or another
		// interface goes up the hierarchy. Only ILinkItem.class selects the switch below.
		if (clazz != ILinkItem.class) return super.getSOAProperty(index, clazz, holder, forSDI);
		// For example, index 2 with ILinkItem.class returns getSourceType(), and index 1 returns
		// getSourceId().
		switch (index) {
		case 0: return getOperation();
		case 1: return getSourceId();
		case 2: return getSourceType();
		case 3: return getToManagedObjectId();
		case 4: return getToOperation();
		default:
			// Indices outside 0 to 4 are passed to Utilities.unknownProperty, and null is returned
			// if that call comes back.
			Utilities.unknownProperty(index, clazz);
			return null;
		}
	}

	public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
		if (clazz != ILinkItem.class) {
			super.setSOAProperty(index, clazz, holder, value, forSDI);
			return;
		}
		// The casts throw ClassCastException if the caller passes a value of the wrong type for
		// the index.
		switch (index) {
		case 0:
			setOperation((String)value);
			break;
		case 1:
			setSourceId((String)value);
			break;
		case 2:
			setSourceType((EnumManagedObjectType)value);
			break;
		case 3:
			setToManagedObjectId((String)value);
			break;
		case 4:
			setToOperation((String)value);
			break;
		
			// Index -3 does not set a field. It turns a string into an EnumManagedObjectType
			// through getInstance and leaves the result in holder.objectValue for the caller.
			case -3:
				holder.objectValue = EnumManagedObjectType.getInstance((String) value);
			break;
		default:
			Utilities.unknownProperty(index, clazz);
			break;
		}
	}

	/**
	 * No property of this type is mapped as a data class, so every index given with
	 * ILinkItem.class goes to unknownProperty.
	 */
	public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException {
		if (clazz != ILinkItem.class) return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);
		switch (index) {
		default:
			Utilities.unknownProperty(index, clazz);
			return null;
		}
	}

	/**
	 * Mirrors getSOAPropertyAsDataClass: no index is accepted for ILinkItem.class.
	 */
	public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
		if (clazz != ILinkItem.class) {
			super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
			return;
		}
		switch (index) {
		default:
			Utilities.unknownProperty(index, clazz);
			break;
		}
	}

	public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal) throws SerializationException {
		// When no local tag name is given, the type's schema QName is passed to
		// noGlobalElementForType before the generic serializer runs.
		if(tagLocal == null) Utilities.noGlobalElementForType(ILinkItem.s_schemaType);
		return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
	}

	public void serializeContents(Element element, NamespaceGenerator namespaces) throws SerializationException {
		serializeContents(this, element, namespaces);
	}

	/**
	 * Static so that other ILinkItem implementations can reuse the same descriptor-driven
	 * serialization. The type is identified by the request namespace together with the local name
	 * LinkItemVersion.
	 */
	public static void serializeContents(ILinkItem object, Element element, NamespaceGenerator namespaces) throws SerializationException {
		Utilities.serializeContents(object,
			element,
			namespaces,
			propDescs,
			"http://schemas.raldevik.com/measurement/types/request",
			"LinkItemVersion",
			ILinkItem.class
		);
	}
	
	/**
	 * Same null-tag handling as serializeFragment, but the XML is written through an XMLCreator.
	 * runtimeTypeTag is passed through unchanged.
	 */
	public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException {
		if(tagLocal == null) Utilities.noGlobalElementForType(ILinkItem.s_schemaType);
		Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
	}

	public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
		serializeContentsToString(this, creator, namespaces);
	}

	public void serializeAttributesToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
		serializeAttributesToString(this, creator, namespaces);
	}

	/**
	 * Differs from serializeContentsToString only by the leading true flag given to the shared
	 * Utilities method.
	 */
	public static void serializeAttributesToString(ILinkItem object, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
		Utilities.serializeContentsToString(true,
			object,
			creator,
			namespaces,
			propDescs,
			"http://schemas.raldevik.com/measurement/types/request",
			"LinkItemVersion",
			ILinkItem.class
		);
	}

	/**
	 * Passes false where serializeAttributesToString passes true. Everything else is identical.
	 */
	public static void serializeContentsToString(ILinkItem object, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
		Utilities.serializeContentsToString(false,
			object,
			creator,
			namespaces,
			propDescs,
			"http://schemas.raldevik.com/measurement/types/request",
			"LinkItemVersion",
			ILinkItem.class
		);
	}

	
	/**
	 * Fast Infoset counterpart of serializeFragmentToString, with the same null-tag check. It can
	 * also throw IOException from the serializer.
	 */
	public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, IOException {
		if(tagLocal == null) Utilities.noGlobalElementForType(ILinkItem.s_schemaType);
		Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
	}

	public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
		serializeContentsToFI(this, fiss, namespaces);
	}

	public void serializeAttributesToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
		serializeAttributesToFI(this, fiss, namespaces);
	}

	/**
	 * True flag, as in serializeAttributesToString, but sent to the Fast Infoset writer.
	 */
	public static void serializeAttributesToFI(ILinkItem object, FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
		Utilities.serializeContentsToFI(true,
			object,
			fiss,
			namespaces,
			propDescs,
			"http://schemas.raldevik.com/measurement/types/request",
			"LinkItemVersion",
			ILinkItem.class
		);
	}
	/**
	 * False flag, matching serializeContentsToString, sent to the Fast Infoset writer.
	 */
	public static void serializeContentsToFI(ILinkItem object, FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
		Utilities.serializeContentsToFI(false,
			object,
			fiss,
			namespaces,
			propDescs,
			"http://schemas.raldevik.com/measurement/types/request",
			"LinkItemVersion",
			ILinkItem.class
		);
	}

	public void collectNamespaces(NamespaceGenerator namespaces) {
		collectNamespaces(this, namespaces);
	}

	/**
	 * No type local name is passed here, only the namespace and the descriptors.
	 */
	public static void collectNamespaces(ILinkItem object, NamespaceGenerator namespaces) {
		Utilities.collectNamespaces(object,
			namespaces,
			propDescs,
			"http://schemas.raldevik.com/measurement/types/request",
			ILinkItem.class
		);
		
	}

	public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException {
		deserializeContents(this, deser, children, valuesMap, dctx);
	}

	public static void deserializeContents(ILinkItem object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException {
		// A null map is swapped for an empty one, so the utilities never receive null.
		if (valuesMap == null) valuesMap = Utilities.emptyMap();
		// The null argument sits where the serialization calls have no matching parameter. All
		// values come in through the descriptors and setSOAProperty.
		DeserializationUtilities.deserializeContents(object,
			deser,
			children,
			valuesMap,
			dctx,
			propDescs,
			"http://schemas.raldevik.com/measurement/types/request",
			"LinkItemVersion",
			null,
			ILinkItem.class
		);
	}

	/**
	 * Empty here. clone still calls it after copying, so a subclass override runs once all
	 * properties are in place.
	 */
	public void deserializationComplete() throws DeserializationException {
	}
	
	/**
	 * Uses persistence state 1 when the caller supplies none.
	 */
	public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException {
		return clone(this, deser, valuesMap, 1);
	}
	
	public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException {
		return clone(this, deser, valuesMap, clonePersistenceState);
	}

	public static ILinkItem clone(ILinkItem object, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException {
		// Without a Deserializer, the new object comes from Utilities.newInstance based on the
		// source object. With one, the Deserializer is asked for an ILinkItem instance, which may
		// be a different concrete class.
		ILinkItem newObj = (ILinkItem)(deser == null ? Utilities.newInstance(object, valuesMap) : deser.newInstance(ILinkItem.class, valuesMap));
		newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
		// Called after copyFrom so that finishing logic sees the copied values.
		newObj.deserializationComplete();
		return newObj;
	}
	
	public void copyFrom(Deserializer deser, Map valuesMap, ILinkItem src, int clonePersistenceState) throws SerializationException {
		copyFrom(this, deser, valuesMap, src, clonePersistenceState);
	}
	
	public static void copyFrom(ILinkItem object, Deserializer deser, Map valuesMap, ILinkItem src, int clonePersistenceState) throws SerializationException {
		// Utilities.copyFrom takes the source first and the target second, the reverse of this
		// method's parameter order.
		Utilities.copyFrom(src,
			object,
			deser,
			propDescs,
			valuesMap,
			clonePersistenceState,
			null,
			ILinkItem.class
		);
	}

	public QName getSchemaType() {
		// Returns the same QName that the null-tag checks above report.
		return ILinkItem.s_schemaType;
	}
}
