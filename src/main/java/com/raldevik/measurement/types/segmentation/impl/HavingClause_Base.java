/*
 * Holds the object query of a having clause and exposes it as property index 0 to the
 * descriptor-driven property, serialization, deserialization, copy and clone helpers in Utilities
 * and DeserializationUtilities. Instance methods forward to static methods of the same name with
 * this. The statics pass the one-entry propDescs table and the segmentation namespace, and all but
 * collectNamespaces also pass the "HavingClauseVersion" name, so any IHavingClause can be
 * processed the same way. With no element name given, the three fragment serializers fall back to
 * a "havingClause" element in the segmentation namespace. Cloning creates a new instance, copies
 * the properties into it and then calls deserializationComplete.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.datastore.types.query.IObjectQuery;
import com.raldevik.measurement.types.segmentation.IHavingClause;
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

public abstract class HavingClause_Base extends DataClassBase implements com.raldevik.measurement.types.segmentation.IHavingClause {
    
    protected HavingClause_Base(Map valuesMap) {
    }
    
    /**
     * Passes an empty map from Utilities to the map constructor, so both constructors take the
     * same path.
     */
    protected HavingClause_Base() {
        this(Utilities.emptyMap());
    }

    // IMPLEMENTATION OF INTERFACE
    
    private IObjectQuery _objectQuery;
    
    /**
     * Returns the stored reference; the field is private, so a subclass such as HavingClause sees
     * every change through setObjectQuery, which it overrides to clear cached state.
     */
    public IObjectQuery getObjectQuery() {
        return _objectQuery;
    }
    
    /**
     * setSOAProperty calls this method for index 0, so an override in a subclass also runs for
     * values set by property index.
     */
    public void setObjectQuery(IObjectQuery theObjectQuery) {
        _objectQuery = theObjectQuery;
    }
    

    /**
     * One property at index 0: its element name lies in the query namespace, not the segmentation
     * namespace used for the version name and the default element, and its value type is
     * IObjectQuery.
     */
    private static SOAPropertyDescriptor[] propDescs = {
        new SOAPropertyDescriptor(
            new QName("http://schemas.raldevik.com/datastore/types/query", "objectQuery"),
            "objectQuery",
            IObjectQuery.class,
            20,
            0,
            4129,
            "objectQuery",
            "http://schemas.raldevik.com/datastore/types/query")
    };
        
    /**
     * A class argument other than IHavingClause belongs to another interface level and goes to
     * DataClassBase; for IHavingClause, index 0 yields the query and any other index is reported
     * through Utilities.unknownProperty, after which null is returned.
     */
    public Object getSOAProperty(int index, Class theClass, PropertyDataHolder dataHolder, boolean forSDI) {
        if (theClass != IHavingClause.class) {
            return super.getSOAProperty(index, theClass, dataHolder, forSDI);
        }
        switch(index) {
        case 0: // objectQuery
            return getObjectQuery();
        default:
            Utilities.unknownProperty(index, theClass);
            return null;
        }
    }
    
    /**
     * Same dispatch as getSOAProperty; a non-null value for index 0 that is not an IObjectQuery
     * makes the cast throw ClassCastException.
     */
    public void setSOAProperty(int index, Class theClass, PropertyDataHolder dataHolder, Object value, boolean forSDI) {
        if (theClass != IHavingClause.class) {
            super.setSOAProperty(index, theClass, dataHolder, value, forSDI);
            return;
        }
        switch(index) {
        case 0: // objectQuery
            setObjectQuery((IObjectQuery) value);
            break;
        default:
            Utilities.unknownProperty(index, theClass);
            break;
        }
    }
    
    /**
     * No IHavingClause property is handled in data-class form, so for this class every index goes
     * to Utilities.unknownProperty and null is returned.
     */
    public Object getSOAPropertyAsDataClass(int index, Class theClass, PropertyDataHolder dataHolder, boolean forSDI) throws TypeNotFoundException {
        if (theClass != IHavingClause.class) {
            return super.getSOAPropertyAsDataClass(index, theClass, dataHolder, forSDI);
        }
        switch(index) {
        default:
            Utilities.unknownProperty(index, theClass);
            return null;
        }
    }
    
    /**
     * Has no cases either: any index for IHavingClause is reported as unknown and the value is not
     * stored.
     */
    public void setSOAPropertyAsDataClass(int index, Class theClass, PropertyDataHolder dataHolder, Object value, boolean forSDI) {
        if (theClass != IHavingClause.class) {
            super.setSOAPropertyAsDataClass(index, theClass, dataHolder, value, forSDI);
            return;
        }
        switch(index) {
        default:
            Utilities.unknownProperty(index, theClass);
            break;
        }
    }
    
    /**
     * A null tagLocal replaces both tag arguments, so a caller-supplied URI is not used in that
     * case; for example (null, null) and (someUri, null) both give the segmentation "havingClause"
     * element.
     */
    public Element serializeFragment(Node parent, NamespaceGenerator ns, String tagUri, String tagLocal) throws SerializationException {
        if (tagLocal == null) {
            tagUri = "http://schemas.raldevik.com/measurement/types/segmentation";
            tagLocal = "havingClause";
        }
        return Utilities.serializeFragment(this, parent, ns, tagUri, tagLocal);
    }
        
    public void serializeContents(Element parent, NamespaceGenerator ns) throws SerializationException {
        serializeContents(this, parent, ns);
    }
    
    public static void serializeContents(IHavingClause obj, Element parent, NamespaceGenerator ns) throws SerializationException {
        Utilities.serializeContents(obj, parent, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "HavingClauseVersion", IHavingClause.class);
    }
    
    /**
     * Same fallback to the segmentation "havingClause" element as serializeFragment, here for text
     * output through XMLCreator.
     */
    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator ns, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException {
        if (tagLocal == null) {
            tagUri = "http://schemas.raldevik.com/measurement/types/segmentation";
            tagLocal = "havingClause";
        }
        Utilities.serializeFragmentToString(this, creator, ns, tagUri, tagLocal, runtimeTypeTag);
    }
    
    public void serializeContentsToString(XMLCreator creator, NamespaceGenerator ns) throws SerializationException {
        serializeContentsToString(this, creator, ns);
    }
    
    public void serializeAttributesToString(XMLCreator creator, NamespaceGenerator ns) throws SerializationException {
        serializeAttributesToString(this, creator, ns);
    }
    
    /**
     * Shares Utilities.serializeContentsToString with the contents method below; true selects the
     * attribute pass and false the content pass.
     */
    public static void serializeAttributesToString(IHavingClause obj, XMLCreator creator, NamespaceGenerator ns) throws SerializationException {
        Utilities.serializeContentsToString(true, obj, creator, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "HavingClauseVersion", IHavingClause.class);
    }
    
    public static void serializeContentsToString(IHavingClause obj, XMLCreator creator, NamespaceGenerator ns) throws SerializationException {
        Utilities.serializeContentsToString(false, obj, creator, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "HavingClauseVersion", IHavingClause.class);
    }
    
    /**
     * Fast Infoset form with the same default element; it also declares IOException from the
     * underlying writer.
     */
    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator ns, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, IOException {
        if (tagLocal == null) {
            tagUri = "http://schemas.raldevik.com/measurement/types/segmentation";
            tagLocal = "havingClause";
        }
        Utilities.serializeFragmentToFI(this, fiss, ns, tagUri, tagLocal, runtimeTypeTag);
    }
    
    public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator ns) throws SerializationException, IOException {
        serializeContentsToFI(this, fiss, ns);
    }
    
    public void serializeAttributesToFI(FastInfosetSerializer fiss, NamespaceGenerator ns) throws SerializationException, IOException {
        serializeAttributesToFI(this, fiss, ns);
    }
    
    /**
     * As in the string form, true here and false in serializeContentsToFI choose the attribute or
     * the content pass.
     */
    public static void serializeAttributesToFI(IHavingClause obj, FastInfosetSerializer fiss, NamespaceGenerator ns) throws SerializationException, IOException {
        Utilities.serializeContentsToFI(true, obj, fiss, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "HavingClauseVersion", IHavingClause.class);
    }
    
    public static void serializeContentsToFI(IHavingClause obj, FastInfosetSerializer fiss, NamespaceGenerator ns) throws SerializationException, IOException {
        Utilities.serializeContentsToFI(false, obj, fiss, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "HavingClauseVersion", IHavingClause.class);
    }
    
    public void collectNamespaces(NamespaceGenerator namespaces) {
        collectNamespaces(this, namespaces);
    }
    
    /**
     * Walks the same descriptor table but passes no version name, unlike the serialize and
     * deserialize helpers.
     */
    public static void collectNamespaces(IHavingClause obj, NamespaceGenerator namespaces) {
        Utilities.collectNamespaces(obj, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", IHavingClause.class);
    }
    
    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException {
        deserializeContents(this, deser, children, valuesMap, context);
    }
    
    /**
     * A null map is replaced by an empty one first, so DeserializationUtilities never receives
     * null for it.
     */
    public static void deserializeContents(IHavingClause obj, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException {
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(obj, deser, children, valuesMap, context, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "HavingClauseVersion", null, IHavingClause.class);
    }
    
    /**
     * Empty hook; clone calls it after copying, so an override sees the fully copied object.
     */
    public void deserializationComplete() throws DeserializationException {
    }
    
    /**
     * Uses 1 as the persistent state when the caller supplies none.
     */
    public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException {
        return clone(this, deser, valuesMap, 1);
    }
    
    public DataClass clone(Deserializer deser, Map valuesMap, int persistentState) throws SerializationException {
        return clone(this, deser, valuesMap, persistentState);
    }
    
    /**
     * Without a Deserializer the instance comes from Utilities.newInstance based on src; otherwise
     * the deserializer creates an IHavingClause. Properties are copied before
     * deserializationComplete runs.
     */
    public static IHavingClause clone(IHavingClause src, Deserializer deser, Map valuesMap, int persistentState) throws SerializationException {
        IHavingClause result = (IHavingClause) (deser == null ? Utilities.newInstance(src, valuesMap) : deser.newInstance(IHavingClause.class, valuesMap));
        result.copyFrom(deser, valuesMap, src, persistentState);
        result.deserializationComplete();
        return result;
    }
    
    public void copyFrom(Deserializer deser, Map valuesMap, IHavingClause src, int persistentState) throws SerializationException {
        copyFrom(this, deser, valuesMap, src, persistentState);
    }
    
    /**
     * This method takes the destination first, but Utilities.copyFrom takes src before dst; keep
     * that order when editing.
     */
    public static void copyFrom(IHavingClause dst, Deserializer deser, Map valuesMap, IHavingClause src, int persistentState) throws SerializationException {
        Utilities.copyFrom(src, dst, deser, propDescs, valuesMap, persistentState, null, IHavingClause.class);
    }
    
    /**
     * Comes from the interface constant, so every subclass reports the same schema type unless it
     * overrides this method.
     */
    public QName getSchemaType() {
        return IHavingClause.s_schemaType;
    }

}
