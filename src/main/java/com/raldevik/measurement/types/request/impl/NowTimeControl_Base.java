package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.INowTimeControl;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.utils.ChildIterator;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.DeserializationContext;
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

import java.util.Map;

/**
 * Serialization and property plumbing for INowTimeControl. This level declares no properties of
 * its own. Every operation therefore hands the inherited content to TimeControl and passes an
 * empty descriptor list for this level.
 */
public abstract class NowTimeControl_Base
	extends com.raldevik.measurement.types.request.impl.TimeControl
	implements com.raldevik.measurement.types.request.INowTimeControl {
	/**
	 * The values map is handed straight to TimeControl; this level keeps no state of its own.
	 */
	protected NowTimeControl_Base(Map valuesMap) {
		super(valuesMap);
	}
	
	/**
	 * A fresh instance starts from an empty values map rather than null.
	 */
	protected NowTimeControl_Base() {
		this(Utilities.emptyMap());
	}
	
	/**
	 * Empty because INowTimeControl adds no properties. A descriptor added here needs matching
	 * index cases in the four property switches below.
	 */
	private static SOAPropertyDescriptor[] propDescs = new SOAPropertyDescriptor[] {
		
	};
	
	/**
	 * Retrieves the value for the specified property, if this class implements
	 * the interface that declares it.  If it does not, the super-class
	 * implementation (if any) is called.  If neither of these conditions holds,
	 * the functions indicates failure.
	 *
	 * @param index	the index that uniquely identifies the property
	 * 					within the interface
	 * @param clazz		the interface class on which the property was declared
	 *
	 * @returns			the appropriate value
	 */
	public Object getSOAProperty(int index, Class clazz, com.raldevik.util.soa.utils.PropertyDataHolder pdh,
			boolean forSDI) {
		// look for the specified property...
		if (clazz == com.raldevik.measurement.types.request.INowTimeControl.class) {
			// No index is valid for this interface, so every call reports an unknown property.
			// Null is returned only if unknownProperty returns normally.
			switch (index) {
				default:
					Utilities.unknownProperty(index, clazz);
					return null;
			}
		} else {
			// Properties declared on TimeControl or its ancestors are resolved there.
			return super.getSOAProperty(index, clazz, pdh, forSDI);
		}
	}
	/**
	 * Sets the value for the specified property, if this class implements
	 * the interface that declares it.  If it does not, the super-class
	 * implementation (if any) is called.  If neither of these conditions holds,
	 * the functions ignores the request.
	 *
	 * @param index	the index that uniquely identifies the property
	 * 					within the interface
	 * @param clazz		the interface class on which the property was declared
	 * @param value		the new value
	 */
	public void setSOAProperty(int index, Class clazz, com.raldevik.util.soa.utils.PropertyDataHolder pdh,
			Object value, boolean forSDI) {
		// look for the specified property...
		if (clazz == com.raldevik.measurement.types.request.INowTimeControl.class) {
			// Any index for this interface is unknown, so the value is never stored.
			switch (index) {
				default:
					Utilities.unknownProperty(index, clazz);
					break;
			}
		} else {
			super.setSOAProperty(index, clazz, pdh, value, forSDI);
		}
	}
	/**
	 * Retrieves the DataClass value for the specified property, if this class
	 * implements the interface that declares it.  If it does not, the
	 * super-class implementation (if any) is called.  If neither of these
	 * conditions holds, the functions indicates failure.
	 *
	 * @param index	the index that uniquely identifies the property
	 * 					within the interface
	 * @param clazz		the interface class on which the property was declared
	 *
	 * @returns			the appropriate value
	 */
	public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder pdh,
			boolean forSDI) throws TypeNotFoundException {
		// look for the specified property...
		if (clazz == com.raldevik.measurement.types.request.INowTimeControl.class) {
			// Same rule as getSOAProperty: no index is valid for this interface.
			switch (index) {
				default:
					Utilities.unknownProperty(index, clazz);
					return null;
			}
		} else {
			return super.getSOAPropertyAsDataClass(index, clazz, pdh, forSDI);
		}
	}
	/**
	 * Sets the value for the specified property, if this class implements
	 * the interface that declares it.  If it does not, the super-class
	 * implementation (if any) is called.  If neither of these conditions holds,
	 * the functions ignores the request.
	 *
	 * @param index	the index that uniquely identifies the property
	 * 					within the interface
	 * @param clazz		the interface class on which the property was declared
	 * @param value		the new value
	 */
	public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder pdh,
			Object value, boolean forSDI) {
		// look for the specified property...
		if (clazz == com.raldevik.measurement.types.request.INowTimeControl.class) {
			// Same rule as setSOAProperty: the value is not stored.
			switch (index) {
				default:
					Utilities.unknownProperty(index, clazz);
					break;
			}
		} else {
			super.setSOAPropertyAsDataClass(index, clazz, pdh, value, forSDI);
		}
	}
	
	/**
	 * Serializes this class as an XML fragment.
	 *
	 * @param parent		the node into which to insert the serialized data
	 * @param namespaces	the object that manages the namespaces used for the serialized data
	 * @param myTagNsURI	the namespace URI to use on the fragment's tag, if non-null.
	 *						Otherwise, the serialized output will use the namespace defined
	 *						in the WSDL for this class as the default namespace.
	 * @param myTagLocalName
	 *						the local name of this fragment's tag, if non-null. Otherwise,
	 *						the serialized output will use the local tag name defined in the WSDL.
	 *
	 * @returns				the constructed fragment
	 */
	public org.w3c.dom.Element serializeFragment(org.w3c.dom.Node parent,
			NamespaceGenerator namespaces, java.lang.String myTagNsURI, java.lang.String myTagLocalName)
			throws com.raldevik.util.soa.utils.SerializationException {
		// Only a null local name selects the defaults, and then both parts are replaced. A
		// namespace passed with a null name is discarded. A non-null name with a null namespace
		// passes through unchanged.
		if (myTagLocalName == null) {
			myTagNsURI = "http://schemas.raldevik.com/measurement/types/request"; //$NON-NLS-1$
			myTagLocalName = "nowTimeControl";
		}
		return Utilities.serializeFragment(this, parent, namespaces, myTagNsURI, myTagLocalName);
	}
	
	/**
	 * Serializes this class' contents as an XML fragment.
	 *
	 * @param element		the node into which to insert the serialized data
	 * @param namespaces	the object that manages the namespaces used for the serialized data
	 */
	public void serializeContents(org.w3c.dom.Element element, NamespaceGenerator namespaces)
			throws com.raldevik.util.soa.utils.SerializationException {
		serializeContents(this, element, namespaces);
	}
	/**
	 * TimeControl content is written first, then this level's empty property list. The namespace
	 * and version name must stay identical to the ones deserializeContents reads.
	 */
	public static void serializeContents(INowTimeControl thisInstance, org.w3c.dom.Element element, NamespaceGenerator namespaces)
			throws com.raldevik.util.soa.utils.SerializationException {
		TimeControl.serializeContents(thisInstance, element, namespaces);
		Utilities.serializeContents(thisInstance, element, namespaces, propDescs,
				"http://schemas.raldevik.com/measurement/types/request", "NowTimeControlVersion", INowTimeControl.class);
	}
	
	/**
	 * Serializes this class as an XML fragment.
	 *
	 * @param creator		the buffer into which to insert the serialized data
	 * @param namespaces	the object that manages the namespaces used for the serialized data
	 * @param myTagNsURI	the namespace URI to use on the fragment's tag, if non-null.
	 *						Otherwise, the serialized output will use the namespace defined
	 *						in the WSDL for this class as the default namespace.
	 * @param myTagLocalName
	 *						the local name of this fragment's tag, if non-null. Otherwise,
	 *						the serialized output will use the local tag name defined in the WSDL.
	 * @param runtimeTypeName
	 *						the name of the type to use on this fragment's tag, if non-null.
	 *						Otherwise, the default type defined in the WSDL for this
	 *						fragment will be used.
	 */
	public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces,
			java.lang.String myTagNsURI, java.lang.String myTagLocalName, java.lang.String runtimeTypeName)
			throws com.raldevik.util.soa.utils.SerializationException {
		// Same defaulting as serializeFragment: a null local name replaces the namespace as well.
		if (myTagLocalName == null) {
			myTagNsURI = "http://schemas.raldevik.com/measurement/types/request"; //$NON-NLS-1$
			myTagLocalName = "nowTimeControl";
		}
		Utilities.serializeFragmentToString(this, creator, namespaces, myTagNsURI, myTagLocalName, runtimeTypeName);
	}
	
	/**
	 * Serializes this class' contents as an XML fragment.
	 *
	 * @param creator		the buffer into which to insert the serialized data
	 * @param namespaces	the object that manages the namespaces used for the serialized data
	 */
	public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces)
			throws com.raldevik.util.soa.utils.SerializationException {
		serializeContentsToString(this, creator, namespaces);
	}
	/**
	 * The true flag is the only difference from serializeContentsToString, which passes false with
	 * the same arguments. TimeControl's attributes go out first.
	 */
	public static void serializeAttributesToString(INowTimeControl thisInstance, XMLCreator creator, NamespaceGenerator namespaces)
			throws com.raldevik.util.soa.utils.SerializationException {
		TimeControl.serializeAttributesToString(thisInstance, creator, namespaces);
		Utilities.serializeContentsToString(true, thisInstance, creator, namespaces, propDescs,
				"http://schemas.raldevik.com/measurement/types/request", "NowTimeControlVersion", INowTimeControl.class);
	}
	/**
	 * Element counterpart of serializeAttributesToString, using false instead of true.
	 */
	public static void serializeContentsToString(INowTimeControl thisInstance, XMLCreator creator, NamespaceGenerator namespaces)
			throws com.raldevik.util.soa.utils.SerializationException {
		TimeControl.serializeContentsToString(thisInstance, creator, namespaces);
		Utilities.serializeContentsToString(false, thisInstance, creator, namespaces, propDescs,
				"http://schemas.raldevik.com/measurement/types/request", "NowTimeControlVersion", INowTimeControl.class);
	}
	
	/**
	 * Serializes this class using Fast Infoset.
	 *
	 * @param fiss			the object to use to serialize the contents of this class in
	 *						Fast Infoset format
	 * @param namespaces	the object that manages the namespaces used for the serialized data
	 * @param myTagNsURI	the namespace URI to use on the fragment's tag, if non-null.
	 *						Otherwise, the serialized output will use the namespace defined
	 *						in the WSDL for this class as the default namespace.
	 * @param myTagLocalName
	 *						the local name of this fragment's tag, if non-null. Otherwise,
	 *						the serialized output will use the local tag name defined in the WSDL.
	 * @param runtimeTypeName
	 *						the name of the type to use on this fragment's tag, if non-null.
	 *						Otherwise, the default type defined in the WSDL for this
	 *						fragment will be used.
	 */
	public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces,
			java.lang.String myTagNsURI, java.lang.String myTagLocalName, java.lang.String runtimeTypeName)
			throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		// Same defaulting rule as serializeFragment.
		if (myTagLocalName == null) {
			myTagNsURI = "http://schemas.raldevik.com/measurement/types/request"; //$NON-NLS-1$
			myTagLocalName = "nowTimeControl";
		}
		Utilities.serializeFragmentToFI(this, fiss, namespaces, myTagNsURI, myTagLocalName, runtimeTypeName);
	}
	
	/**
	 * Serializes this class' contents using Fast Infoset.
	 *
	 * @param fiss			the object to use to serialize the contents of this class
	 * @param namespaces	the object that manages the namespaces used for the serialized data
	 */
	public void serializeContentsToFI(FastInfosetSerializer fiss,
			NamespaceGenerator namespaces)
			throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		serializeContentsToFI(this, fiss, namespaces);
	}
	/**
	 * Attribute counterpart of serializeContentsToFI: same arguments, but true instead of false.
	 */
	public static void serializeAttributesToFI(INowTimeControl thisInstance,
			FastInfosetSerializer fiss, NamespaceGenerator namespaces)
			throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		TimeControl.serializeAttributesToFI(thisInstance, fiss, namespaces);
		Utilities.serializeContentsToFI(true, thisInstance, fiss, namespaces, propDescs,
				"http://schemas.raldevik.com/measurement/types/request", "NowTimeControlVersion", INowTimeControl.class);
	}
	public static void serializeContentsToFI(INowTimeControl thisInstance, FastInfosetSerializer fiss,
			NamespaceGenerator namespaces)
			throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException {
		TimeControl.serializeContentsToFI(thisInstance, fiss, namespaces);
		Utilities.serializeContentsToFI(false, thisInstance, fiss, namespaces, propDescs,
				"http://schemas.raldevik.com/measurement/types/request", "NowTimeControlVersion", INowTimeControl.class);
	}
	
	/**
	 * Collects this class' namespace requirements.
	 *
	 * @param namespaces	the object that will join the namespaces used for the serialized data
	 */
	public void collectNamespaces(NamespaceGenerator namespaces) {
		collectNamespaces(this, namespaces);
	}
	public static void collectNamespaces(INowTimeControl thisInstance, NamespaceGenerator namespaces) {
		TimeControl.collectNamespaces(thisInstance, namespaces);
		Utilities.collectNamespaces(thisInstance, namespaces, propDescs,
				"http://schemas.raldevik.com/measurement/types/request", INowTimeControl.class);
	}
	
	
	public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
			throws com.raldevik.util.soa.utils.DeserializationException {
		deserializeContents(this, deser, children, valuesMap, dctx);
	}
	/**
	 * Serialization and deserialization must keep the same order. The one ChildIterator is shared,
	 * so TimeControl consumes its children before this level reads any.
	 */
	public static void deserializeContents(INowTimeControl thisInstance, Deserializer deser, ChildIterator children,
			Map valuesMap, DeserializationContext dctx)
			throws com.raldevik.util.soa.utils.DeserializationException {	
		// Guarantees neither step below receives a null map.
		if (valuesMap == null) valuesMap = Utilities.emptyMap();
		TimeControl.deserializeContents(thisInstance, deser, children, valuesMap, dctx);
		DeserializationUtilities.deserializeContents(thisInstance, deser, children, valuesMap, dctx,
				propDescs, "http://schemas.raldevik.com/measurement/types/request", "NowTimeControlVersion", null,
				INowTimeControl.class);
	}
	
	public DataClass clone(Deserializer deser, Map valuesMap)
			throws SerializationException {
		// The two-argument form always uses pState 1.
		return clone(this, deser, valuesMap, 1);
	}
	public DataClass clone(Deserializer deser, Map valuesMap, int pState)
			throws SerializationException {
		return clone(this, deser, valuesMap, pState);
	}
	/**
	 * The copy is built in three steps: create it, copy the fields, then signal completion.
	 * deserializationComplete therefore sees only a fully copied instance.
	 */
	public static INowTimeControl clone(INowTimeControl thisInstance, Deserializer deser, Map valuesMap, int pState)
			throws SerializationException {
		INowTimeControl newInstance;
		// Without a deserializer, Utilities.newInstance builds the object from thisInstance.
		// Otherwise the deserializer supplies the INowTimeControl implementation.
		if (deser == null) newInstance = (INowTimeControl)Utilities.newInstance(thisInstance, valuesMap);
		else newInstance = (INowTimeControl)deser.newInstance(INowTimeControl.class, valuesMap);
		newInstance.copyFrom(deser, valuesMap, thisInstance, pState);
		newInstance.deserializationComplete();
		return newInstance;
	}
	public void copyFrom(Deserializer deser, Map valuesMap, INowTimeControl src, int pState)
			throws SerializationException {
		copyFrom(this, deser, valuesMap, src, pState);
	}
	public static void copyFrom(INowTimeControl thisInstance, Deserializer deser, Map valuesMap, INowTimeControl src, int pState)
			throws SerializationException {
		// Inherited fields are copied first, then this level's, the same order as serialization.
		TimeControl.copyFrom(thisInstance, deser, valuesMap, src, pState);
		Utilities.copyFrom(src, thisInstance, deser, propDescs, valuesMap, pState, null, INowTimeControl.class);
	}
	/**
	 * Subclasses that do not override this report the interface's schema type.
	 */
	public QName getSchemaType() { return INowTimeControl.s_schemaType; }
	
}
