/*
 * Generated base class that stores the four instrument key fields and serves them to the shared
 * SOA serialization utilities through numbered property access. One static descriptor array
 * describes every property, and each serialize, deserialize, namespace and copy path passes it to
 * a Utilities or DeserializationUtilities method, together with the types namespace and
 * IInstrumentKey.class. Each instance method delegates to a static twin that takes any
 * IInstrumentKey. Cloning creates an object through the deserializer or Utilities, copies
 * properties into it through the descriptors, then calls deserializationComplete.
 */
package com.raldevik.measurement.types.impl;

import com.raldevik.measurement.types.IInstrumentKey;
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
import com.raldevik.util.soa.utils.Utilities;
import com.raldevik.util.xml.QName;
import com.raldevik.util.xml.XMLCreator;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Abstract, so it is used through subclasses such as InstrumentKey, which add equality on top of
 * these fields.
 */
public abstract class InstrumentKey_Base extends DataClassBase implements IInstrumentKey {

    /**
     * The setters store values as given with no checks, so null is allowed in every field.
     */
    private String _instrumentClass;
    private String _instrumentType;
    private String _sourceId;
    private com.raldevik.cdo.EnumManagedObjectType _sourceType;

    /**
     * valuesMap is not read here, so every constructor path builds the same empty object.
     */
    protected InstrumentKey_Base(Map valuesMap) {
    }

    protected InstrumentKey_Base() {
        // Routes through the map constructor with an empty map, so both entry points share one
        // body.
        this(Utilities.emptyMap());
    }

    public String getInstrumentClass() {
        return _instrumentClass;
    }

    public void setInstrumentClass(String theInstrumentClass) {
        _instrumentClass = theInstrumentClass;
    }

    public String getInstrumentType() {
        return _instrumentType;
    }

    public void setInstrumentType(String theInstrumentType) {
        _instrumentType = theInstrumentType;
    }

    public String getSourceId() {
        return _sourceId;
    }

    public void setSourceId(String theSourceId) {
        _sourceId = theSourceId;
    }

    public com.raldevik.cdo.EnumManagedObjectType getSourceType() {
        return _sourceType;
    }

    public void setSourceType(com.raldevik.cdo.EnumManagedObjectType theSourceType) {
        _sourceType = theSourceType;
    }

    /**
     * The fifth constructor argument of each descriptor is the property index that the switch
     * blocks below use. For example, instrumentType carries 1, which is case 1 in getSOAProperty
     * and setSOAProperty. The array order is not the index order, since instrumentType is listed
     * before instrumentClass. Every serialize, deserialize, namespace and copy call receives this
     * same array. A new property needs a field, a descriptor, and matching cases in both switches.
     */
    private static SOAPropertyDescriptor[] propDescs = new SOAPropertyDescriptor[] {
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types", "instrumentType"), "instrumentType", null, 8, 1, 0, "instrumentType", "http://schemas.raldevik.com/measurement/types"),
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types", "instrumentClass"), "instrumentClass", null, 8, 0, 0, "instrumentClass", "http://schemas.raldevik.com/measurement/types"),
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types", "sourceId"), "sourceId", null, 8, 2, 1, "sourceId", "http://schemas.raldevik.com/measurement/types"),
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types", "sourceType"), "sourceType", com.raldevik.cdo.EnumManagedObjectType.class, 9, 3, 1, "sourceType", "http://schemas.raldevik.com/measurement/types")
    };

    /**
     * The handled class is matched by identity, so only exactly IInstrumentKey.class is served
     * here, and any other class goes to DataClassBase. For example, index 2 returns the sourceId
     * field.
     */
    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) {
        if (clazz == IInstrumentKey.class) {
            switch (index) {
                case 0: {
                    return getInstrumentClass();
                }
                case 1: {
                    return getInstrumentType();
                }
                case 2: {
                    return getSourceId();
                }
                case 3: {
                    return getSourceType();
                }
                // An index outside 0 to 3 goes to unknownProperty. If that call returns, control
                // leaves the switch and the method returns null.
                default: {
                    Utilities.unknownProperty(index, clazz);
                }
            }
        } else {
            return super.getSOAProperty(index, clazz, holder, forSDI);
        }
        return null;
    }

    /**
     * Each case casts value to the field type, so a value of the wrong class throws
     * ClassCastException before the field changes.
     */
    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {

        if (clazz == IInstrumentKey.class) {
            switch (index) {
                case 0: {
                    setInstrumentClass((String)value);
                    break;
                }
                case 1: {
                    setInstrumentType((String)value);
                    break;
                }
                case 2: {
                    setSourceId((String)value);
                    break;
                }
                case 3: {
                    setSourceType((com.raldevik.cdo.EnumManagedObjectType)value);
                    break;
                }
                // Index -4 leaves all fields alone. It turns a string into an
                // EnumManagedObjectType through getInstance and puts the result in
                // holder.objectValue for the caller to pick up.
                case -4: {
                    holder.objectValue = com.raldevik.cdo.EnumManagedObjectType.getInstance((String)value);
                    break;
                }
                default: {
                    Utilities.unknownProperty(index, clazz);
                }
            }
        } else {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
        }
    }

    /**
     * No property of this type is itself a data class, so the switch has only a default, and every
     * index for IInstrumentKey reaches unknownProperty.
     */
    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) throws com.raldevik.util.soa.utils.TypeNotFoundException {
        if (clazz == IInstrumentKey.class) {
            switch (index) {
                default: {
                    Utilities.unknownProperty(index, clazz);
                }
            }
        } else {
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);
        }
        return null;
    }

    /**
     * As in the getter, every index for IInstrumentKey goes to unknownProperty, because no
     * data-class-valued property exists to set.
     */
    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {

        if (clazz == IInstrumentKey.class) {
            switch (index) {
                default: {
                    Utilities.unknownProperty(index, clazz);
                }
            }
        } else {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
        }
    }

    /**
     * A null tagLocal means no element name was given. The type's schema QName goes to
     * noGlobalElementForType before the generic fragment writer runs.
     */
    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal) throws SerializationException {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(s_schemaType);
        }
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces) throws SerializationException {
        serializeContents(this, element, namespaces);
    }

    /**
     * The static form lets any IInstrumentKey be written with this class's descriptor array,
     * namespace and version name "InstrumentKeyVersion".
     */
    public static void serializeContents(IInstrumentKey object, Element element, NamespaceGenerator namespaces) throws SerializationException {
        com.raldevik.util.soa.utils.Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types", "InstrumentKeyVersion", IInstrumentKey.class);
    }

    /**
     * Same null-tag handling as serializeFragment, but output goes to an XMLCreator and
     * runtimeTypeTag is passed on.
     */
    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(s_schemaType);
        }
        Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
        serializeContentsToString(this, creator, namespaces);
    }

    public void serializeAttributesToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
        serializeAttributesToString(this, creator, namespaces);
    }

    /**
     * The attribute and content writers call one Utilities method and differ only in the leading
     * flag: true here, false in serializeContentsToString.
     */
    public static void serializeAttributesToString(IInstrumentKey object, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
        com.raldevik.util.soa.utils.Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types", "InstrumentKeyVersion", IInstrumentKey.class);
    }

    public static void serializeContentsToString(IInstrumentKey object, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
        com.raldevik.util.soa.utils.Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types", "InstrumentKeyVersion", IInstrumentKey.class);
    }

    /**
     * The Fast Infoset path mirrors the string path step for step and also lets IOException from
     * the serializer escape.
     */
    public void serializeFragmentToFI(com.raldevik.util.fastinfoset.FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, java.io.IOException {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(s_schemaType);
        }
        Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToFI(com.raldevik.util.fastinfoset.FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, java.io.IOException {
        serializeContentsToFI(this, fiss, namespaces);
    }

    public void serializeAttributesToFI(com.raldevik.util.fastinfoset.FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, java.io.IOException {
        serializeAttributesToFI(this, fiss, namespaces);
    }

    /**
     * As in the string form, true selects attributes and false selects contents in the one shared
     * call.
     */
    public static void serializeAttributesToFI(IInstrumentKey object, com.raldevik.util.fastinfoset.FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, java.io.IOException {
        com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types", "InstrumentKeyVersion", IInstrumentKey.class);
    }

    public static void serializeContentsToFI(IInstrumentKey object, com.raldevik.util.fastinfoset.FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, java.io.IOException {
        com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types", "InstrumentKeyVersion", IInstrumentKey.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces) {
        collectNamespaces(this, namespaces);
    }

    /**
     * Collects namespaces from the same descriptors and namespace that serialization uses, so the
     * two stay in step.
     */
    public static void collectNamespaces(IInstrumentKey object, NamespaceGenerator namespaces) {
        com.raldevik.util.soa.utils.Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types", IInstrumentKey.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    public static void deserializeContents(IInstrumentKey object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException {
        // A null map becomes an empty map, so DeserializationUtilities always receives a non-null
        // values map.
        if (valuesMap == null) {
            valuesMap = Utilities.emptyMap();
        }
        // Unlike serialization, this call passes an extra null argument before
        // IInstrumentKey.class, and copyFrom also passes null in a similar spot.
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/measurement/types", "InstrumentKeyVersion", null, IInstrumentKey.class);
    }

    /**
     * Empty, so clone's call to it after copying has no effect for this class unless a subclass
     * overrides it.
     */
    public void deserializationComplete() throws DeserializationException {
    }

    public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException {
        // Without an explicit state, clone passes a clonePersistenceState of 1.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    public static IInstrumentKey clone(IInstrumentKey object, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException {
        // With no deserializer, Utilities.newInstance builds the copy from the source object and
        // the values map. Otherwise the deserializer creates an IInstrumentKey from the values
        // map.
        IInstrumentKey newObj = (IInstrumentKey) (deser == null ? com.raldevik.util.soa.utils.Utilities.newInstance(object, valuesMap) :deser.newInstance(IInstrumentKey.class, valuesMap));
        // Properties are copied after creation, then deserializationComplete runs. This order lets
        // any completion logic see the copied values.
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, IInstrumentKey src, int clonePersistenceState) throws SerializationException {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(IInstrumentKey object, Deserializer deser, Map valuesMap, IInstrumentKey src, int clonePersistenceState) throws SerializationException {
        // src comes first and the target object second in this call, so data flows from src into
        // object through the shared descriptor array.
        com.raldevik.util.soa.utils.Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IInstrumentKey.class);
    }

    /**
     * Returns the QName declared on IInstrumentKey, the same one the serialize methods pass to
     * noGlobalElementForType.
     */
    public QName getSchemaType() {
        return s_schemaType;
    }
}
