/*
 * Holds one composite measurement series (a list of intervals, a segmentation filter clause, a
 * source id and a source type) in a form a generic serialization framework can read, write, copy
 * and clone. The framework reaches the fields through the typed getters and setters, or through
 * getSOAProperty and setSOAProperty. These map an integer index to a field when the caller's class
 * is ICompositeMeasurementSeries and otherwise defer to DataClassBase. The contents, attribute,
 * namespace, deserialization and copy paths all pass the static propDescs table to Utilities or
 * DeserializationUtilities, so the four properties are described in one place. Cloning creates an
 * instance, copies into it with copyFrom and then calls deserializationComplete.
 */
package com.raldevik.measurement.types.set.impl;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.measurement.types.set.ICompositeMeasurementInterval;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeries;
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

public class CompositeMeasurementSeries extends DataClassBase implements ICompositeMeasurementSeries {
    /**
     * A new series starts with all four fields null; setters, deserialization or copyFrom fill
     * them later.
     */
    public CompositeMeasurementSeries(Map valuesMap) {
    }

    public CompositeMeasurementSeries() {
        // Delegates with an empty map from Utilities, so both constructors leave the same state.
        this(Utilities.emptyMap());
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes the caller makes to the
     * list are seen by this object.
     */
    public TypedList getIntervals() {
        return _intervals;
    }

    /**
     * Stores the given reference without copying; null is accepted and kept.
     */
    public void setIntervals(TypedList theIntervals) {
        _intervals = theIntervals;
    }

    public IFilterClause getSegmentation() {
        return _segmentation;
    }

    public void setSegmentation(IFilterClause theSegmentation) {
        _segmentation = theSegmentation;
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

    /**
     * List of intervals; its descriptor in propDescs names ICompositeMeasurementInterval as the
     * element class.
     */
    private TypedList _intervals;
    private IFilterClause _segmentation;
    private String _sourceId;
    private EnumManagedObjectType _sourceType;
    /**
     * Describes the four properties in the set schema namespace, each with its element QName,
     * property name and value class (null for the plain string sourceId). The second integer in
     * each descriptor equals the index the switch statements below use for that property:
     * intervals 0, segmentation 1, sourceId 2, sourceType 3.
     */
    private static SOAPropertyDescriptor[] propDescs
             =  new SOAPropertyDescriptor[] { new SOAPropertyDescriptor( new QName( "http://schemas.raldevik.com/measurement/types/set", "sourceId" ), "sourceId", null, 8, 2, 0, "sourceId", "http://schemas.raldevik.com/measurement/types/set" ), new SOAPropertyDescriptor( new QName( "http://schemas.raldevik.com/measurement/types/set", "sourceType" ), "sourceType", EnumManagedObjectType.class, 9, 3, 0, "sourceType", "http://schemas.raldevik.com/measurement/types/set" ), new SOAPropertyDescriptor( new QName( "http://schemas.raldevik.com/measurement/types/set", "segmentation" ), "segmentation", IFilterClause.class, 20, 1, 1, "segmentation", "http://schemas.raldevik.com/measurement/types/set" ), new SOAPropertyDescriptor( new QName( "http://schemas.raldevik.com/measurement/types/set", "intervals" ), "intervals", ICompositeMeasurementInterval.class, 20, 0, 4, "intervals", "http://schemas.raldevik.com/measurement/types/set" ) };

    @Override
    public Object getSOAProperty(int property, Class clazz, PropertyDataHolder holder, boolean forSDI) {
        // Indexes are only resolved here when the caller asks for ICompositeMeasurementSeries; a
        // request for any other class is handed to DataClassBase unchanged.
        if (clazz != ICompositeMeasurementSeries.class) {
            return super.getSOAProperty(property, clazz, holder, forSDI);
        }
        // For example, index 2 returns getSourceId(); any index outside 0 to 3 goes to
        // Utilities.unknownProperty and yields null if that call returns.
        switch (property) {
            case 0: return getIntervals();
            case 1: return getSegmentation();
            case 2: return getSourceId();
            case 3: return getSourceType();
            default:
                Utilities.unknownProperty(property, clazz);
                return null;
        }
    }

    @Override
    public void setSOAProperty(int property, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
        // Same class check as getSOAProperty: other classes go to DataClassBase and this method
        // returns without reaching the switch.
        if (clazz != ICompositeMeasurementSeries.class) {
            super.setSOAProperty(property, clazz, holder, value, forSDI);
            return;
        }
        // Each value is cast to the field's type before the setter runs, so a value of the wrong
        // class fails with ClassCastException and nothing is stored.
        switch (property) {
            case 0: setIntervals((TypedList)value); break;
            case 1: setSegmentation((IFilterClause)value); break;
            case 2: setSourceId((String)value); break;
            case 3: setSourceType((EnumManagedObjectType)value); break;
            // Index -4 does not touch this object: it turns the given string into an
            // EnumManagedObjectType through getInstance and leaves the result in
            // holder.objectValue for the caller.
            case -4:
                holder.objectValue = EnumManagedObjectType.getInstance((String)value);
                break;
            default:
                Utilities.unknownProperty(property, clazz);
        }
    }

    @Override
    public Object getSOAPropertyAsDataClass(int property, Class clazz, PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException {
        if (clazz != ICompositeMeasurementSeries.class) {
            return super.getSOAPropertyAsDataClass(property, clazz, holder, forSDI);
        }
        // No property of this class is handled in data-class form, so every index reaching this
        // switch is reported to Utilities.unknownProperty.
        switch (property) {
            default:
                Utilities.unknownProperty(property, clazz);
                return null;
        }
    }

    @Override
    public void setSOAPropertyAsDataClass(int property, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
        if (clazz != ICompositeMeasurementSeries.class) {
            super.setSOAPropertyAsDataClass(property, clazz, holder, value, forSDI);
            return;
        }
        switch (property) {
            default:
                Utilities.unknownProperty(property, clazz);
        }
    }

    public Element serializeFragment( Node parent, NamespaceGenerator namespaces, String namespace, String name ) throws SerializationException {
        // Without an element name, the interface's s_schemaType is reported to
        // Utilities.noGlobalElementForType before the fragment utility is called.
        if (name == null) {
            Utilities.noGlobalElementForType(ICompositeMeasurementSeries.s_schemaType);
        }
        return Utilities.serializeFragment( this, parent, namespaces, namespace, name );
    }
    public void serializeContents( Element element, NamespaceGenerator namespaces ) throws SerializationException {
        // Instance methods forward to the static overloads, which accept any
        // ICompositeMeasurementSeries and apply this class's descriptor table to it.
        serializeContents( this, element, namespaces );
    }

    public static void serializeContents( ICompositeMeasurementSeries obj,
            Element element, NamespaceGenerator namespaces ) throws SerializationException {
        // The string CompositeMeasurementSeriesVersion and the interface class go with propDescs;
        // the same pair appears in every string, Fast Infoset and deserialization call below.
        Utilities.serializeContents(obj, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesVersion", ICompositeMeasurementSeries.class);
    }

    public void serializeFragmentToString( XMLCreator xml, NamespaceGenerator namespaces, String namespace, String name, String runtimeTypeTag ) throws SerializationException {
        if (name == null) {
            Utilities.noGlobalElementForType(ICompositeMeasurementSeries.s_schemaType);
        }
        Utilities.serializeFragmentToString( this, xml, namespaces, namespace, name, runtimeTypeTag );
    }

    public void serializeContentsToString( XMLCreator xml, NamespaceGenerator namespaces ) throws SerializationException {
        serializeContentsToString( this, xml, namespaces );
    }
    public void serializeAttributesToString( XMLCreator xml, NamespaceGenerator namespaces ) throws SerializationException {
        serializeAttributesToString( this, xml, namespaces );
    }

    public static void serializeAttributesToString( ICompositeMeasurementSeries obj,
            XMLCreator xml, NamespaceGenerator namespaces ) throws SerializationException {
        // Attribute and contents output call the same utility and differ only in the leading
        // boolean: true here, false in serializeContentsToString.
        Utilities.serializeContentsToString( true, obj, xml, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesVersion", ICompositeMeasurementSeries.class );
    }
    public static void serializeContentsToString( ICompositeMeasurementSeries obj,
            XMLCreator xml, NamespaceGenerator namespaces ) throws SerializationException {
        Utilities.serializeContentsToString( false, obj, xml, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesVersion", ICompositeMeasurementSeries.class );
    }

    public void serializeFragmentToFI( FastInfosetSerializer serializer, NamespaceGenerator namespaces, String namespace, String name, String runtimeTypeTag ) throws SerializationException, IOException {
        if (name == null) {
            Utilities.noGlobalElementForType(ICompositeMeasurementSeries.s_schemaType);
        }
        Utilities.serializeFragmentToFI( this, serializer, namespaces, namespace, name, runtimeTypeTag );
    }
    public void serializeContentsToFI( FastInfosetSerializer serializer, NamespaceGenerator namespaces ) throws SerializationException, IOException {
        serializeContentsToFI( this, serializer, namespaces );
    }
    public void serializeAttributesToFI( FastInfosetSerializer serializer, NamespaceGenerator namespaces ) throws SerializationException, IOException {
        serializeAttributesToFI( this, serializer, namespaces );
    }

    public static void serializeAttributesToFI( ICompositeMeasurementSeries obj,
            FastInfosetSerializer serializer, NamespaceGenerator namespaces ) throws SerializationException, IOException {
        // Same true/false split as the string variants, writing to a Fast Infoset serializer
        // instead of an XMLCreator.
        Utilities.serializeContentsToFI( true, obj, serializer, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesVersion", ICompositeMeasurementSeries.class );
    }
    public static void serializeContentsToFI( ICompositeMeasurementSeries obj,
            FastInfosetSerializer serializer, NamespaceGenerator namespaces ) throws SerializationException, IOException {
        Utilities.serializeContentsToFI( false, obj, serializer, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesVersion", ICompositeMeasurementSeries.class );
    }

    public void collectNamespaces(NamespaceGenerator namespaces) {
        collectNamespaces( this, namespaces );
    }

    public static void collectNamespaces( ICompositeMeasurementSeries obj,
            NamespaceGenerator namespaces ) {
        // Uses the same descriptor table and namespace as serialization but takes no version
        // string.
        Utilities.collectNamespaces(obj, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", ICompositeMeasurementSeries.class );
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException {
        deserializeContents(this, deser, children, valuesMap, context);
    }


    public static void deserializeContents(ICompositeMeasurementSeries obj, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException {
        // A null values map is swapped for an empty one, so the utility below never receives
        // null.
        if (valuesMap == null) valuesMap = Utilities.emptyMap();
        // Reading is given the same propDescs table and version string that the serialize methods
        // pass.
        DeserializationUtilities.deserializeContents(obj, deser, children, valuesMap, context, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesVersion", null, ICompositeMeasurementSeries.class);
    }

    /**
     * Nothing runs here; clone still calls it, after all properties have been copied.
     */
    public void deserializationComplete() throws DeserializationException {
    }

    public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException {
        // Uses clone persistence 1 when the caller gives none.
        return clone( this, deser, valuesMap, 1 );
    }


    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistence) throws SerializationException {
        return clone( this, deser, valuesMap, clonePersistence );
    }

    public static ICompositeMeasurementSeries clone(ICompositeMeasurementSeries src, Deserializer deser, Map valuesMap, int clonePersistence) throws SerializationException {
        // Without a Deserializer the new object comes from Utilities.newInstance based on src;
        // with one, deser.newInstance is asked for an ICompositeMeasurementSeries with the same
        // values map.
        ICompositeMeasurementSeries obj = (deser == null ? (ICompositeMeasurementSeries) Utilities.newInstance(src, valuesMap) : (ICompositeMeasurementSeries) deser.newInstance(ICompositeMeasurementSeries.class, valuesMap));
        // Copying comes before deserializationComplete, so the hook runs on a filled object.
        obj.copyFrom(deser, valuesMap, src, clonePersistence);
        obj.deserializationComplete();
        return obj;
    }

    public void copyFrom( Deserializer deser, Map valuesMap, ICompositeMeasurementSeries src, int clonePersistence ) throws SerializationException {
        copyFrom( this, deser, valuesMap, src, clonePersistence );
    }

    public static void copyFrom( ICompositeMeasurementSeries obj, Deserializer deser, Map valuesMap, ICompositeMeasurementSeries src, int clonePersistence ) throws SerializationException {
        // The Utilities call takes src before the target obj, the reverse of this method's
        // parameter order.
        Utilities.copyFrom(src, obj, deser, propDescs, valuesMap, clonePersistence, null, ICompositeMeasurementSeries.class);
    }

    public com.raldevik.util.xml.QName getSchemaType() {
        // Returns the interface's s_schemaType, the same QName reported when a fragment is
        // serialized without a name.
        return s_schemaType;
    }

}
