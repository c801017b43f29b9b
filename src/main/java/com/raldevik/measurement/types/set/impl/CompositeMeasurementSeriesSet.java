/*
 * Holds a set of composite measurement series (a list of measurements plus a result key string) in
 * a form the generic serialization framework can read, write, copy and clone. The typed getters
 * and setters and the index-based getSOAProperty and setSOAProperty act on the same two fields:
 * index 0 is measurements, index 1 is the result key. Requests made for other classes are deferred
 * to DataClassBase. The contents, attribute, namespace, deserialization and copy paths all hand
 * the static propDescs table to Utilities or DeserializationUtilities, so both properties are
 * described in one place. Cloning builds a new instance, copies from the source and then calls
 * deserializationComplete.
 */
package com.raldevik.measurement.types.set.impl;

import com.raldevik.measurement.types.set.ICompositeMeasurementSeries;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeriesSet;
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

public class CompositeMeasurementSeriesSet extends DataClassBase implements ICompositeMeasurementSeriesSet {
    /**
     * A new set starts with both fields null until setters, deserialization or copyFrom fill them.
     */
    public CompositeMeasurementSeriesSet(Map valuesMap) {
    }

    public CompositeMeasurementSeriesSet() {
        // Delegates with the empty map from Utilities, leaving the same state as the map
        // constructor.
        this(Utilities.emptyMap());
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up here.
     */
    public TypedList getMeasurements() {
        return _measurements;
    }

    /**
     * Keeps the given reference as is; null is accepted.
     */
    public void setMeasurements(TypedList theMeasurements) {
        _measurements = theMeasurements;
    }

    public String getResultKey() {
        return _resultKey;
    }

    public void setResultKey(String theResultKey) {
        _resultKey = theResultKey;
    }

    /**
     * Measurement list; its descriptor names ICompositeMeasurementSeries as the element class.
     */
    private TypedList _measurements;
    /**
     * Plain string key; its descriptor gives no value class (null).
     */
    private String _resultKey;
    /**
     * Describes the two properties in the set schema namespace. As in the series class, the second
     * integer of each descriptor equals the switch index used below: measurements 0, resultKey 1.
     */
    private static SOAPropertyDescriptor[] propDescs
             =  new SOAPropertyDescriptor[] { new SOAPropertyDescriptor( new QName( "http://schemas.raldevik.com/measurement/types/set", "measurements" ), "measurements", ICompositeMeasurementSeries.class, 20, 0, 4, "measurements", "http://schemas.raldevik.com/measurement/types/set" ), new SOAPropertyDescriptor( new QName( "http://schemas.raldevik.com/measurement/types/set", "resultKey" ), "resultKey", null, 8, 1, 1, "resultKey", "http://schemas.raldevik.com/measurement/types/set" ) };

    @Override
    public Object getSOAProperty(int property, Class clazz, PropertyDataHolder holder, boolean forSDI) {
        // Index-based access applies only when the caller asks for ICompositeMeasurementSeriesSet;
        // every other class goes to DataClassBase.
        if (clazz != ICompositeMeasurementSeriesSet.class) {
            return super.getSOAProperty(property, clazz, holder, forSDI);
        }
        // For example, index 1 returns getResultKey(); index 2 or higher, or any negative index,
        // reaches Utilities.unknownProperty and yields null if that call returns.
        switch (property) {
            case 0: return getMeasurements();
            case 1: return getResultKey();
            default:
                Utilities.unknownProperty(property, clazz);
                return null;
        }
    }

    @Override
    public void setSOAProperty(int property, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
        if (clazz != ICompositeMeasurementSeriesSet.class) {
            super.setSOAProperty(property, clazz, holder, value, forSDI);
            return;
        }
        // Values are cast to the field type first, so passing a String for index 0 raises
        // ClassCastException before anything is stored. Unlike the series class, there is no
        // negative-index case.
        switch (property) {
            case 0: setMeasurements((TypedList)value); break;
            case 1: setResultKey((String)value); break;
            default:
                Utilities.unknownProperty(property, clazz);
        }
    }

    @Override
    public Object getSOAPropertyAsDataClass(int property, Class clazz, PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException {
        if (clazz != ICompositeMeasurementSeriesSet.class) {
            return super.getSOAPropertyAsDataClass(property, clazz, holder, forSDI);
        }
        // This class has no data-class properties, so every index for it is reported as unknown.
        switch (property) {
            default:
                Utilities.unknownProperty(property, clazz);
                return null;
        }
    }

    @Override
    public void setSOAPropertyAsDataClass(int property, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
        if (clazz != ICompositeMeasurementSeriesSet.class) {
            super.setSOAPropertyAsDataClass(property, clazz, holder, value, forSDI);
            return;
        }
        switch (property) {
            default:
                Utilities.unknownProperty(property, clazz);
        }
    }

    public Element serializeFragment( Node parent, NamespaceGenerator namespaces, String namespace, String name ) throws SerializationException {
        // When no element name is supplied, the interface's s_schemaType is reported through
        // Utilities.noGlobalElementForType before the fragment utility is called.
        if (name == null) {
            Utilities.noGlobalElementForType(ICompositeMeasurementSeriesSet.s_schemaType);
        }
        return Utilities.serializeFragment( this, parent, namespaces, namespace, name );
    }
    public void serializeContents( Element element, NamespaceGenerator namespaces ) throws SerializationException {
        // Instance methods only forward to the static forms, which accept any
        // ICompositeMeasurementSeriesSet.
        serializeContents( this, element, namespaces );
    }

    public static void serializeContents( ICompositeMeasurementSeriesSet obj,
            Element element, NamespaceGenerator namespaces ) throws SerializationException {
        // Passes the descriptor table together with the CompositeMeasurementSeriesSetVersion
        // string and the interface class, the same three values the string, Fast Infoset and
        // deserialization methods use.
        Utilities.serializeContents(obj, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesSetVersion", ICompositeMeasurementSeriesSet.class);
    }

    public void serializeFragmentToString( XMLCreator xml, NamespaceGenerator namespaces, String namespace, String name, String runtimeTypeTag ) throws SerializationException {
        if (name == null) {
            Utilities.noGlobalElementForType(ICompositeMeasurementSeriesSet.s_schemaType);
        }
        Utilities.serializeFragmentToString( this, xml, namespaces, namespace, name, runtimeTypeTag );
    }

    public void serializeContentsToString( XMLCreator xml, NamespaceGenerator namespaces ) throws SerializationException {
        serializeContentsToString( this, xml, namespaces );
    }
    public void serializeAttributesToString( XMLCreator xml, NamespaceGenerator namespaces ) throws SerializationException {
        serializeAttributesToString( this, xml, namespaces );
    }

    public static void serializeAttributesToString( ICompositeMeasurementSeriesSet obj,
            XMLCreator xml, NamespaceGenerator namespaces ) throws SerializationException {
        // Attribute and contents output share one utility; the leading true here versus false in
        // serializeContentsToString is the only difference in the call.
        Utilities.serializeContentsToString( true, obj, xml, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesSetVersion", ICompositeMeasurementSeriesSet.class );
    }
    public static void serializeContentsToString( ICompositeMeasurementSeriesSet obj,
            XMLCreator xml, NamespaceGenerator namespaces ) throws SerializationException {
        Utilities.serializeContentsToString( false, obj, xml, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesSetVersion", ICompositeMeasurementSeriesSet.class );
    }

    public void serializeFragmentToFI( FastInfosetSerializer serializer, NamespaceGenerator namespaces, String namespace, String name, String runtimeTypeTag ) throws SerializationException, IOException {
        if (name == null) {
            Utilities.noGlobalElementForType(ICompositeMeasurementSeriesSet.s_schemaType);
        }
        Utilities.serializeFragmentToFI( this, serializer, namespaces, namespace, name, runtimeTypeTag );
    }
    public void serializeContentsToFI( FastInfosetSerializer serializer, NamespaceGenerator namespaces ) throws SerializationException, IOException {
        serializeContentsToFI( this, serializer, namespaces );
    }
    public void serializeAttributesToFI( FastInfosetSerializer serializer, NamespaceGenerator namespaces ) throws SerializationException, IOException {
        serializeAttributesToFI( this, serializer, namespaces );
    }

    public static void serializeAttributesToFI( ICompositeMeasurementSeriesSet obj,
            FastInfosetSerializer serializer, NamespaceGenerator namespaces ) throws SerializationException, IOException {
        // Fast Infoset counterpart of the string methods, with the same true/false split.
        Utilities.serializeContentsToFI( true, obj, serializer, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesSetVersion", ICompositeMeasurementSeriesSet.class );
    }
    public static void serializeContentsToFI( ICompositeMeasurementSeriesSet obj,
            FastInfosetSerializer serializer, NamespaceGenerator namespaces ) throws SerializationException, IOException {
        Utilities.serializeContentsToFI( false, obj, serializer, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesSetVersion", ICompositeMeasurementSeriesSet.class );
    }

    public void collectNamespaces(NamespaceGenerator namespaces) {
        collectNamespaces( this, namespaces );
    }

    public static void collectNamespaces( ICompositeMeasurementSeriesSet obj,
            NamespaceGenerator namespaces ) {
        // Uses the descriptor table and namespace as serialization does, but without the version
        // string.
        Utilities.collectNamespaces(obj, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", ICompositeMeasurementSeriesSet.class );
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException {
        deserializeContents(this, deser, children, valuesMap, context);
    }


    public static void deserializeContents(ICompositeMeasurementSeriesSet obj, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException {
        // A null values map is swapped for an empty one before it reaches the utility.
        if (valuesMap == null) valuesMap = Utilities.emptyMap();
        // Reading is given the same propDescs and version string that the serialize methods pass.
        DeserializationUtilities.deserializeContents(obj, deser, children, valuesMap, context, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementSeriesSetVersion", null, ICompositeMeasurementSeriesSet.class);
    }

    /**
     * Nothing runs here; clone still calls it once copying has finished.
     */
    public void deserializationComplete() throws DeserializationException {
    }

    public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException {
        // Defaults clone persistence to 1.
        return clone( this, deser, valuesMap, 1 );
    }


    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistence) throws SerializationException {
        return clone( this, deser, valuesMap, clonePersistence );
    }

    public static ICompositeMeasurementSeriesSet clone(ICompositeMeasurementSeriesSet src, Deserializer deser, Map valuesMap, int clonePersistence) throws SerializationException {
        // With no Deserializer, the instance comes from Utilities.newInstance using src; otherwise
        // deser.newInstance is asked for an ICompositeMeasurementSeriesSet with the same values
        // map.
        ICompositeMeasurementSeriesSet obj = (deser == null ? (ICompositeMeasurementSeriesSet) Utilities.newInstance(src, valuesMap) : (ICompositeMeasurementSeriesSet) deser.newInstance(ICompositeMeasurementSeriesSet.class, valuesMap));
        // Properties are copied before deserializationComplete runs, so the hook sees a filled
        // object.
        obj.copyFrom(deser, valuesMap, src, clonePersistence);
        obj.deserializationComplete();
        return obj;
    }

    public void copyFrom( Deserializer deser, Map valuesMap, ICompositeMeasurementSeriesSet src, int clonePersistence ) throws SerializationException {
        copyFrom( this, deser, valuesMap, src, clonePersistence );
    }

    public static void copyFrom( ICompositeMeasurementSeriesSet obj, Deserializer deser, Map valuesMap, ICompositeMeasurementSeriesSet src, int clonePersistence ) throws SerializationException {
        // The Utilities call takes the source before the target, the reverse of this method's
        // parameter order.
        Utilities.copyFrom(src, obj, deser, propDescs, valuesMap, clonePersistence, null, ICompositeMeasurementSeriesSet.class);
    }

    public com.raldevik.util.xml.QName getSchemaType() {
        // Returns the interface's s_schemaType, the QName also reported when a fragment has no
        // element name.
        return s_schemaType;
    }

}
