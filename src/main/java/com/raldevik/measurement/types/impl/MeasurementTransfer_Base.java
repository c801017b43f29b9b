/*
 * MeasurementTransfer_Base stores the properties of a measurement transfer record in plain fields
 * and exposes them to a generic SOA serialization layer by integer index. The static propDescs
 * table ties each XML element in the measurement types namespace to one of those indexes, and
 * getSOAProperty and setSOAProperty dispatch on the same indexes. Primitive values travel through
 * a PropertyDataHolder, while strings, enums and lists are returned or passed as objects. Every
 * serialize, namespace, deserialize and copy method first calls Measurement's static counterpart
 * and then the shared utilities with propDescs, so inherited content is always handled before this
 * type's own. clone builds a new instance, copies into it and then calls deserializationComplete.
 */
package com.raldevik.measurement.types.impl;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.impl.Measurement;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.util.TypedList;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.types.INVSet;
import com.raldevik.util.soa.utils.ChildIterator;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.DeserializationContext;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.DeserializationUtilities;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.NamespaceGenerator;
import com.raldevik.util.soa.utils.PropertyDataHolder;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.soa.utils.TypeNotFoundException;
import com.raldevik.util.xml.QName;
import com.raldevik.util.xml.XMLCreator;

import java.io.IOException;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The XSD object for the MeasurementTransfer base object.
 *
 * @see com.raldevik.measurement.types.IMeasurementTransfer
 */
public abstract class MeasurementTransfer_Base extends Measurement implements IMeasurementTransfer {
    /*
     * Instance Variables.
     */
    private TypedList __segmentation;
    /**
     * Property indexes used by the SOA switches: _segmentation 0, id 2, instrument 3, quality 4,
     * recordingTime 5, sourceDown 6, sourceId 7, sourceType 8, timeInterval 9, timestampMS 11,
     * value1 12, value2 13, value3 14, weight 15; indexes 1 (createdTime) and 10 (timestamp) have
     * no field here.
     */
    private String _id;
    private String _instrument;
    private double _quality;
    private long _recordingTime;
    private double _sourceDown;
    private String _sourceId;
    private EnumManagedObjectType _sourceType;
    private long _timeInterval;
    private long _timestampMS;
    private double _value1;
    private double _value2;
    private double _value3;
    private double _weight;

    /*
     * Sets the properties that have default values.
     */
    private void set__default__values() {
        // This runs after super(valuesMap) returns, so these three properties hold zero in every
        // new instance; the setters are public and overridable, so a subclass override of them is
        // called here during construction.
        setTimestampMS(0L);
        setValue2(0.0);
        setValue3(0.0);
    }

    /*
     * Constructs a new object, using the given map to initialize all optional
     * values.
     */
    protected MeasurementTransfer_Base(Map valuesMap) {
        // The map goes only to Measurement's constructor; this class reads nothing from it
        // directly.
        super(valuesMap);
        this.set__default__values();
    }

    /*
     * Constructs a new object with an empty values map.
     */
    protected MeasurementTransfer_Base() {
        // Delegates so both constructors share the same default-value setup after the superclass
        // runs.
        this(com.raldevik.util.soa.utils.Utilities.emptyMap());
    }

    /*
     * Returns the value of the segmentation property.
     */

    public TypedList get_segmentation() {
        return this.__segmentation;
    }

    /*
     * Sets the value of the segmentation property.
     */

    public void set_segmentation(TypedList the_segmentation) {
        // The list reference is stored as given and returned as is by get_segmentation, so later
        // changes to the caller's list show up in this object; null is accepted.
        this.__segmentation = the_segmentation;
    }

    /*
     * Returns the value of the id property.
     */

    public String getId() {
        return this._id;
    }

    /*
     * Sets the value of the id property.
     */

    public void setId(String theId) {
        this._id = theId;
    }

    /*
     * Returns the value of the instrument property.
     */

    public String getInstrument() {
        return this._instrument;
    }

    /*
     * Sets the value of the instrument property.
     */

    public void setInstrument(String theInstrument) {
        this._instrument = theInstrument;
    }

    /*
     * Returns the value of the quality property.
     */

    public double getQuality() {
        return this._quality;
    }

    /*
     * Sets the value of the quality property.
     */

    public void setQuality(double theQuality) {
        this._quality = theQuality;
    }

    /*
     * Returns the value of the recordingTime property.
     */

    public long getRecordingTime() {
        return this._recordingTime;
    }

    /*
     * Sets the value of the recordingTime property.
     */

    public void setRecordingTime(long theRecordingTime) {
        this._recordingTime = theRecordingTime;
    }

    /*
     * Returns the value of the sourceDown property.
     */

    public double getSourceDown() {
        return this._sourceDown;
    }

    /*
     * Sets the value of the sourceDown property.
     */

    public void setSourceDown(double theSourceDown) {
        this._sourceDown = theSourceDown;
    }

    /*
     * Returns the value of the sourceId property.
     */

    public String getSourceId() {
        return this._sourceId;
    }

    /*
     * Sets the value of the sourceId property.
     */

    public void setSourceId(String theSourceId) {
        this._sourceId = theSourceId;
    }

    /*
     * Returns the value of the sourceType property.
     */

    public EnumManagedObjectType getSourceType() {
        return this._sourceType;
    }

    /*
     * Sets the value of the sourceType property.
     */

    public void setSourceType(EnumManagedObjectType theSourceType) {
        this._sourceType = theSourceType;
    }

    /*
     * Returns the value of the timeInterval property.
     */

    public long getTimeInterval() {
        return this._timeInterval;
    }

    /*
     * Sets the value of the timeInterval property.
     */

    public void setTimeInterval(long theTimeInterval) {
        this._timeInterval = theTimeInterval;
    }

    /*
     * Returns the value of the timestampMS property.
     */

    public long getTimestampMS() {
        return this._timestampMS;
    }

    /*
     * Sets the value of the timestampMS property.
     */

    public void setTimestampMS(long theTimestampMS) {
        this._timestampMS = theTimestampMS;
    }

    /*
     * Returns the value of the value1 property.
     */

    public double getValue1() {
        return this._value1;
    }

    /*
     * Sets the value of the value1 property.
     */

    public void setValue1(double theValue1) {
        this._value1 = theValue1;
    }

    /*
     * Returns the value of the value2 property.
     */

    public double getValue2() {
        return this._value2;
    }

    /*
     * Sets the value of the value2 property.
     */

    public void setValue2(double theValue2) {
        this._value2 = theValue2;
    }

    /*
     * Returns the value of the value3 property.
     */

    public double getValue3() {
        return this._value3;
    }

    /*
     * Sets the value of the value3 property.
     */

    public void setValue3(double theValue3) {
        this._value3 = theValue3;
    }

    /*
     * Returns the value of the weight property.
     */

    public double getWeight() {
        return this._weight;
    }

    /*
     * Sets the value of the weight property.
     */

    public void setWeight(double theWeight) {
        this._weight = theWeight;
    }

    /**
     * Shared by every instance and passed to each serialization, namespace, deserialization and
     * copy call of this type. The fifth constructor argument is the property index that the get
     * and set switches below handle; for example "weight" carries 15 and "createdTime" carries 1.
     * Array position does not match the index, and the two entries with null names carry index -1.
     * Adding a property needs a descriptor with an unused index plus matching cases in both
     * switches.
     */
    private static com.raldevik.util.soa.utils.SOAPropertyDescriptor propDescs[] =
        new com.raldevik.util.soa.utils.SOAPropertyDescriptor[] {
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "id"), "id", null, 8, 2, 0, "id",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "instrument"), "instrument", null, 8, 3, 0, "instrument",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "sourceId"), "sourceId", null, 8, 7, 1, "sourceId",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "sourceType"), "sourceType", EnumManagedObjectType.class, 9, 8, 1, "sourceType",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "timestamp"), "timestamp", null, 11, 10, 131073,
                    "timestamp", "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "recordingTime"), "recordingTime", null, 4, 5, 0, "recordingTime",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "createdTime"), "createdTime", null, 4, 1, 196625, "createdTime",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "value1"), "value1", null, 6, 12, 0, "value1",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "weight"), "weight", null, 6, 15, 0, "weight",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "quality"), "quality", null, 6, 4, 0, "quality",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "sourceDown"), "sourceDown", null, 6, 6, 0, "sourceDown",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "timeInterval"), "timeInterval", null, 4, 9, 0, "timeInterval",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "_segmentation"), "_segmentation", INVSet.class, 20, 0, 4, "_segmentation",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(null, null, null, 21, -1, 2048, null, null),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "timestampMS"), "timestampMS", null, 4, 11, 1, "timestampMS",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(null, null, null, 21, -1, 0, null, null),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "value2"), "value2", null, 6, 13, 1, "value2",
                    "http://schemas.raldevik.com/measurement/types"),
            new com.raldevik.util.soa.utils.SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types",
                    "value3"), "value3", null, 6, 14, 1, "value3",
                    "http://schemas.raldevik.com/measurement/types"), };

    /*
     * Reads the property with the given index; primitive values are returned through the holder.
     */
    @Override
    public Object getSOAProperty(final int index, final Class clazz, final PropertyDataHolder pdh, final boolean forSDI) {
        // Each level of the class hierarchy answers only for its own index space; a call naming
        // any other class, such as Measurement's, is handed up so the same index number can mean a
        // different property there.
        if (clazz != IMeasurementTransfer.class) {
            return super.getSOAProperty(index, clazz, pdh, forSDI);
        }
        // Primitive properties are written into pdh and the method falls through to return null,
        // so callers must read pdh.doubleValue or pdh.longValue for them; object properties are
        // returned directly. Example: index 15 sets pdh.doubleValue to the weight and returns
        // null.
        switch (index) {
        case 15:
            pdh.doubleValue = this.getWeight();
            break;
        case 5:
            pdh.longValue = this.getRecordingTime();
            break;
        // createdTime has no backing field, so reading it leaves pdh untouched and yields null.
        case 1:
            break;
        case 12:
            pdh.doubleValue = this.getValue1();
            break;
        case 4:
            pdh.doubleValue = this.getQuality();
            break;
        case 6:
            pdh.doubleValue = this.getSourceDown();
            break;
        case 10:
            // timestamp has no backing field either; a read always gives null and sets nothing in
            // pdh.
            return null;
        case 9:
            pdh.longValue = this.getTimeInterval();
            break;
        case 7:
            return this.getSourceId();
        case 8:
            return this.getSourceType();
        case 0:
            return this.get_segmentation();
        case 2:
            return this.getId();
        case 3:
            return this.getInstrument();
        case 11:
            pdh.longValue = this.getTimestampMS();
            break;
        case 13:
            pdh.doubleValue = this.getValue2();
            break;
        case 14:
            pdh.doubleValue = this.getValue3();
            break;
        default:
            // If unknownProperty returns normally, the method still ends by returning null.
            com.raldevik.util.soa.utils.Utilities.unknownProperty(index, clazz);
        }
        return null;
    }

    /*
     * Writes the property with the given index; primitive values are taken from the holder.
     */
    @Override
    public void setSOAProperty(final int index, final Class clazz, final PropertyDataHolder pdh, final Object value,
        final boolean forSDI) {
        // Same class check as in getSOAProperty; the early return keeps the switch below from also
        // treating the index as this type's.
        if (clazz != IMeasurementTransfer.class) {
            super.setSOAProperty(index, clazz, pdh, value, forSDI);
            return;
        }
        // Primitive properties read pdh.doubleValue or pdh.longValue, so the caller must fill the
        // right holder field first; value is ignored for those indexes.
        switch (index) {
        case 15:
            this.setWeight(pdh.doubleValue);
            break;
        case 5:
            this.setRecordingTime(pdh.longValue);
            break;
        case 1:
            // A write to createdTime changes no state here; it is only reported together with this
            // object's schema type.
            com.raldevik.util.soa.utils.Utilities.expungedPropertySet("createdTime", this.getSchemaType());
            break;
        case 12:
            this.setValue1(pdh.doubleValue);
            break;
        case 4:
            this.setQuality(pdh.doubleValue);
            break;
        case 6:
            this.setSourceDown(pdh.doubleValue);
            break;
        case 10:
            // Writes to timestamp are silently dropped, so a value deserialized for it is not
            // kept.
            break;
        case 9:
            this.setTimeInterval(pdh.longValue);
            break;
        case 7:
            // Object-valued properties come from value and are cast. A value of the wrong type
            // throws ClassCastException, and null is stored as null.
            this.setSourceId((String) value);
            break;
        case 8:
            this.setSourceType((EnumManagedObjectType) value);
            break;
        case 0:
            this.set_segmentation((TypedList) value);
            break;
        case 2:
            this.setId((String) value);
            break;
        case 3:
            this.setInstrument((String) value);
            break;
        case 11:
            // timestampMS is a separate long property from timestamp; only this one is stored.
            this.setTimestampMS(pdh.longValue);
            break;
        case 13:
            this.setValue2(pdh.doubleValue);
            break;
        case 14:
            this.setValue3(pdh.doubleValue);
            break;
        // This code changes no property. It converts the string in value to an EnumManagedObjectType
        // and hands the result back through pdh.objectValue.
        case -9:
            pdh.objectValue = EnumManagedObjectType.getInstance((String) value);
            break;
        default:
            // Unlike index -9, every other index not listed reaches this report.
            com.raldevik.util.soa.utils.Utilities.unknownProperty(index, clazz);
            break;
        }
    }

    /*
     * This type declares no data class properties of its own.
     */
    @Override
    public Object getSOAPropertyAsDataClass(final int index, final Class clazz, final PropertyDataHolder pdh,
        final boolean forSDI) throws TypeNotFoundException {
        // For IMeasurementTransfer every index falls into the default branch, so only calls naming
        // another class can return a value; otherwise the result is null after the report.
        if (clazz != IMeasurementTransfer.class) {
            return super.getSOAPropertyAsDataClass(index, clazz, pdh, forSDI);
        }
        switch (index) {
        default:
            com.raldevik.util.soa.utils.Utilities.unknownProperty(index, clazz);
            return null;
        }
    }

    /*
     * This type declares no data class properties of its own.
     */
    @Override
    public void setSOAPropertyAsDataClass(final int index, final Class clazz, final PropertyDataHolder pdh,
        final Object value, final boolean forSDI) {
        // As in the getter, nothing is stored for this class; value and pdh are used only when the
        // call is handed to the superclass.
        if (clazz != IMeasurementTransfer.class) {
            super.setSOAPropertyAsDataClass(index, clazz, pdh, value, forSDI);
            return;
        }
        switch (index) {
        default:
            com.raldevik.util.soa.utils.Utilities.unknownProperty(index, clazz);
            break;
        }
    }

    /*
     * Serializes this object as an element under the given parent node.
     */

    public Element serializeFragment(Node parent, com.raldevik.util.soa.utils.NamespaceGenerator namespaces,
        String tagUri, String tagLocal) throws com.raldevik.util.soa.utils.SerializationException {
        // The defaults apply only when tagLocal is null, and then tagUri is replaced even if the
        // caller supplied one. Example: tagUri "x" with a null tagLocal produces a
        // MeasurementTransfer element in the measurement types namespace, not in "x"; a non-null
        // tagLocal with a null tagUri is passed through unchanged.
        if (tagLocal == null) {
            tagUri = "http://schemas.raldevik.com/measurement/types";
            tagLocal = "MeasurementTransfer";
        }
        return com.raldevik.util.soa.utils.Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    /*
     * Serialize the contents of this object.
     */

    @Override
    public void serializeContents(Element parent, com.raldevik.util.soa.utils.NamespaceGenerator namespaces)
        throws com.raldevik.util.soa.utils.SerializationException {
        // The instance method forwards to the static form so the same logic also serves any
        // IMeasurementTransfer object, not just subclasses of this class.
        serializeContents(this, parent, namespaces);
    }

    public static void serializeContents(IMeasurementTransfer object, Element parent,
        com.raldevik.util.soa.utils.NamespaceGenerator namespaces)
        throws com.raldevik.util.soa.utils.SerializationException {
        // Measurement's content is written before this type's properties, so inherited elements
        // come first under parent.
        Measurement.serializeContents(object, parent, namespaces);
        com.raldevik.util.soa.utils.Utilities.serializeContents(object, parent, namespaces, propDescs,
            "http://schemas.raldevik.com/measurement/types", "MeasurementTransferVersion",
            IMeasurementTransfer.class);
    }

    /**
     * Uses the same tag defaulting rule as serializeFragment; runtimeTypeTag is passed through
     * untouched.
     */
    public void serializeFragmentToString(com.raldevik.util.xml.XMLCreator creator,
        NamespaceGenerator namespaces, String tagNamespaceUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException {
        if (tagLocal == null) {
            tagNamespaceUri = "http://schemas.raldevik.com/measurement/types";
            tagLocal = "MeasurementTransfer";
        }
        com.raldevik.util.soa.utils.Utilities.serializeFragmentToString(this, creator, namespaces, tagNamespaceUri,
            tagLocal, runtimeTypeTag);
    }

    @Override
    public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException {
        // Delegates to the static contents method, which passes false as the first utility
        // argument.
        serializeContentsToString(this, creator, namespaces);
    }

    /**
     * This and serializeContentsToString make the same utility call with the same descriptors and
     * names; they differ only in the leading boolean, true here, and in which Measurement method
     * runs first.
     */
    public static void serializeAttributesToString(IMeasurementTransfer object, XMLCreator creator,
        NamespaceGenerator namespaces) throws SerializationException {
        Measurement.serializeAttributesToString(object, creator, namespaces);
        com.raldevik.util.soa.utils.Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs,
            "http://schemas.raldevik.com/measurement/types", "MeasurementTransferVersion",
            IMeasurementTransfer.class);
    }

    public static void serializeContentsToString(IMeasurementTransfer object, XMLCreator creator,
        NamespaceGenerator namespaces) throws SerializationException {
        Measurement.serializeContentsToString(object, creator, namespaces);
        // false here, against true in serializeAttributesToString, is what separates the two
        // passes over propDescs.
        com.raldevik.util.soa.utils.Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs,
            "http://schemas.raldevik.com/measurement/types", "MeasurementTransferVersion",
            IMeasurementTransfer.class);
    }

    /**
     * Same defaulting and delegation as serializeFragmentToString, but writing through a
     * FastInfosetSerializer, which can also throw IOException.
     */
    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri,
        String tagLocal, String runtimeTypeTag) throws com.raldevik.util.soa.utils.SerializationException, IOException {
        if (tagLocal == null) {
            tagUri = "http://schemas.raldevik.com/measurement/types";
            tagLocal = "MeasurementTransfer";
        }
        com.raldevik.util.soa.utils.Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal,
            runtimeTypeTag);
    }

    @Override
    public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException {
        // Forwards to the static form, which passes false to the FI utility.
        serializeContentsToFI(this, fiss, namespaces);
    }

    public static void serializeAttributesToFI(IMeasurementTransfer object, FastInfosetSerializer fiss,
        NamespaceGenerator namespaces) throws SerializationException, IOException {
        Measurement.serializeAttributesToFI(object, fiss, namespaces);
        // Mirrors serializeAttributesToString for the FastInfoset path: Measurement's attribute
        // pass first, then this type's with true.
        com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs,
            "http://schemas.raldevik.com/measurement/types", "MeasurementTransferVersion",
            IMeasurementTransfer.class);
    }

    public static void serializeContentsToFI(IMeasurementTransfer object, FastInfosetSerializer fiss,
        NamespaceGenerator namespaces) throws SerializationException, IOException {
        Measurement.serializeContentsToFI(object, fiss, namespaces);
        // The FastInfoset counterpart of the string contents pass; superclass content first, then
        // this type's with false.
        com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs,
            "http://schemas.raldevik.com/measurement/types", "MeasurementTransferVersion",
            IMeasurementTransfer.class);
    }

    /*
     * Collects the namespaces used by this object.
     */
    @Override
    public void collectNamespaces(NamespaceGenerator ng) {
        // Forwards to the static form so namespaces of inherited and own properties are collected
        // together.
        collectNamespaces(this, ng);
    }

    public static void collectNamespaces(IMeasurementTransfer object, NamespaceGenerator ng) {
        Measurement.collectNamespaces(object, ng);
        // Uses the same propDescs as serialization, so a property added to the table is covered
        // here too.
        com.raldevik.util.soa.utils.Utilities.collectNamespaces(object, ng, propDescs, "http://schemas.raldevik.com/measurement/types", IMeasurementTransfer.class);
    }

    /*
     * Deserialize the contents of this object.
     */

    @Override
    public void deserializeContents(Deserializer deser, ChildIterator iter, Map valuesMap,
        DeserializationContext context) throws DeserializationException {
        deserializeContents(this, deser, iter, valuesMap, context);
    }

    public static void deserializeContents(IMeasurementTransfer object, Deserializer deser, ChildIterator iter,
        Map valuesMap, DeserializationContext context) throws DeserializationException {
        // A null map is replaced before either step, so neither Measurement nor the
        // descriptor-driven pass ever receives null.
        if (valuesMap == null) valuesMap = com.raldevik.util.soa.utils.Utilities.emptyMap();
        // Inherited content is read from iter before this type's elements, matching the order in
        // which serializeContents writes them.
        Measurement.deserializeContents(object, deser, iter, valuesMap, context);
        DeserializationUtilities.deserializeContents(object, deser, iter, valuesMap, context, propDescs,
            "http://schemas.raldevik.com/measurement/types", "MeasurementTransferVersion", null,
            IMeasurementTransfer.class);
    }

    /*
     * Clones this object with persistence state 1.
     */
    public DataClass clone(final Deserializer deser, final Map valuesMap) throws SerializationException {
        // Uses persistence state 1 when no state is given; the other overload lets the caller
        // choose it.
        return clone(this, deser, valuesMap, 1);
    }

    /*
     * Clones this object with the given persistence state.
     */
    public DataClass clone(final Deserializer deser, final Map valuesMap, final int clonePersistenceState)
        throws SerializationException {
        // Both instance overloads end in the same static clone, with this as the source.
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    public static IMeasurementTransfer clone(IMeasurementTransfer object, Deserializer deser, Map valuesMap,
        int persistenceState) throws SerializationException {
        IMeasurementTransfer newObj;
        // Without a deserializer, the new instance is created from object itself; with one, the
        // deserializer chooses the implementation for IMeasurementTransfer.
        if (deser == null) newObj = (IMeasurementTransfer) com.raldevik.util.soa.utils.Utilities.newInstance(object, valuesMap);
        else newObj = (IMeasurementTransfer) deser.newInstance(IMeasurementTransfer.class, valuesMap);
        // Properties are copied only after the new instance exists, first Measurement's and then
        // this type's, using the given persistence state.
        newObj.copyFrom(deser, valuesMap, object, persistenceState);
        // Runs after all properties are copied, so whatever it does sees the finished copy.
        newObj.deserializationComplete();
        return newObj;
    }

    /*
     * Copies the properties of the given source into this object.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementTransfer src, int clonePersistenceState)
        throws SerializationException {
        // Copies into this object, which is the target; src is left unchanged by the code shown.
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(IMeasurementTransfer object, Deserializer deser, Map valuesMap, IMeasurementTransfer src,
        int clonePersistenceState) throws SerializationException {
        // Superclass properties are copied first, matching the order used by serialization and
        // deserialization.
        Measurement.copyFrom(object, deser, valuesMap, src, clonePersistenceState);
        // The descriptor table decides which properties are copied, so the copy covers the same
        // set that is serialized.
        com.raldevik.util.soa.utils.Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IMeasurementTransfer.class);
    }

    /*
     * Returns the schema type of this object.
     */
    @Override
    public QName getSchemaType() {
        // Returns the constant declared on the interface, so every instance reports the same
        // schema type; setSOAProperty also passes it when reporting a write to createdTime.
        return IMeasurementTransfer.s_schemaType;
    }

}
