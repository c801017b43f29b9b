/*
 * Holds a group-by clause's list of axes and exposes it as property index 0 to the
 * descriptor-driven property, serialization, deserialization, copy and clone helpers in Utilities
 * and DeserializationUtilities. The static propDescs table describes that one property. The static
 * serialize, collect, deserialize and copy methods pass that table and the segmentation namespace
 * to the helpers, and all but collectNamespaces also pass the "GroupByClauseVersion" name, so the
 * helpers do the work while this class supplies the data. Instance methods forward to the static
 * method of the same name with this, so the statics can also serve any other IGroupByClause.
 * Cloning builds a new instance, copies the properties into it, then calls
 * deserializationComplete.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.measurement.types.segmentation.IGroupByAxis;
import com.raldevik.measurement.types.segmentation.IGroupByClause;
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

public abstract class GroupByClause_Base extends DataClassBase implements com.raldevik.measurement.types.segmentation.IGroupByClause {
    
    protected GroupByClause_Base(Map valuesMap) {
    }
    
    /**
     * Passes an empty map from Utilities to the map constructor, so both constructors take the
     * same path.
     */
    protected GroupByClause_Base() {
        this(Utilities.emptyMap());
    }

    // IMPLEMENTATION OF INTERFACE
    
    private TypedList _groupByAxes;
    
    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * clause; the field stays null unless something sets it.
     */
    public TypedList getGroupByAxes() {
        return _groupByAxes;
    }
    
    /**
     * Stores the caller's list by reference; setSOAProperty also arrives here for index 0 after
     * casting the value to TypedList.
     */
    public void setGroupByAxes(TypedList theGroupByAxes) {
        _groupByAxes = theGroupByAxes;
    }
    

    /**
     * Describes the single property: its qualified element name in the segmentation namespace, its
     * Java name and IGroupByAxis as the element type; its position in this array matches index 0
     * in the switch statements below, and every static helper call passes this same table.
     */
    private static SOAPropertyDescriptor[] propDescs = {
        new SOAPropertyDescriptor(
            new QName("http://schemas.raldevik.com/measurement/types/segmentation", "groupByAxes"),
            "groupByAxes",
            IGroupByAxis.class,
            20,
            0,
            4,
            "groupByAxes",
            "http://schemas.raldevik.com/measurement/types/segmentation")
    };
        
    /**
     * A class argument other than IGroupByClause targets a property of another interface level, so
     * it goes to DataClassBase unchanged; for IGroupByClause, index 0 yields the axis list and any
     * other index is reported through Utilities.unknownProperty, after which null is returned.
     */
    public Object getSOAProperty(int index, Class theClass, PropertyDataHolder dataHolder, boolean forSDI) {
        if (theClass != IGroupByClause.class) {
            return super.getSOAProperty(index, theClass, dataHolder, forSDI);
        }
        switch(index) {
        case 0: // groupByAxes
            return getGroupByAxes();
        default:
            Utilities.unknownProperty(index, theClass);
            return null;
        }
    }
    
    /**
     * Same dispatch as getSOAProperty; the value for index 0 must be a TypedList or null,
     * otherwise the cast throws ClassCastException.
     */
    public void setSOAProperty(int index, Class theClass, PropertyDataHolder dataHolder, Object value, boolean forSDI) {
        if (theClass != IGroupByClause.class) {
            super.setSOAProperty(index, theClass, dataHolder, value, forSDI);
            return;
        }
        switch(index) {
        case 0: // groupByAxes
            setGroupByAxes((TypedList) value);
            break;
        default:
            Utilities.unknownProperty(index, theClass);
            break;
        }
    }
    
    /**
     * No IGroupByClause property is handled in data-class form, so for this class every index,
     * including 0, goes to Utilities.unknownProperty and null is returned.
     */
    public Object getSOAPropertyAsDataClass(int index, Class theClass, PropertyDataHolder dataHolder, boolean forSDI) throws TypeNotFoundException {
        if (theClass != IGroupByClause.class) {
            return super.getSOAPropertyAsDataClass(index, theClass, dataHolder, forSDI);
        }
        switch(index) {
        default:
            Utilities.unknownProperty(index, theClass);
            return null;
        }
    }
    
    /**
     * Also has no cases: any index for IGroupByClause is reported as unknown and the value is not
     * stored.
     */
    public void setSOAPropertyAsDataClass(int index, Class theClass, PropertyDataHolder dataHolder, Object value, boolean forSDI) {
        if (theClass != IGroupByClause.class) {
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
     * With no local tag name there is no default element for this type, so the case is handed to
     * Utilities.noGlobalElementForType with the schema type; HavingClause_Base instead substitutes
     * its own element name. The arguments then go on to Utilities unchanged.
     */
    public Element serializeFragment(Node parent, NamespaceGenerator ns, String tagUri, String tagLocal) throws SerializationException {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(IGroupByClause.s_schemaType);
        }
        return Utilities.serializeFragment(this, parent, ns, tagUri, tagLocal);
    }
        
    public void serializeContents(Element parent, NamespaceGenerator ns) throws SerializationException {
        serializeContents(this, parent, ns);
    }
    
    /**
     * Static so that the same descriptor-driven serialization applies to any IGroupByClause, not
     * only to subclasses of this class.
     */
    public static void serializeContents(IGroupByClause obj, Element parent, NamespaceGenerator ns) throws SerializationException {
        Utilities.serializeContents(obj, parent, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "GroupByClauseVersion", IGroupByClause.class);
    }
    
    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator ns, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(IGroupByClause.s_schemaType);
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
     * Shares Utilities.serializeContentsToString with the contents method below; the leading true
     * selects the attribute pass and false the content pass, with all other arguments identical.
     */
    public static void serializeAttributesToString(IGroupByClause obj, XMLCreator creator, NamespaceGenerator ns) throws SerializationException {
        Utilities.serializeContentsToString(true, obj, creator, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "GroupByClauseVersion", IGroupByClause.class);
    }
    
    public static void serializeContentsToString(IGroupByClause obj, XMLCreator creator, NamespaceGenerator ns) throws SerializationException {
        Utilities.serializeContentsToString(false, obj, creator, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "GroupByClauseVersion", IGroupByClause.class);
    }
    
    /**
     * Fast Infoset form of serializeFragment with the same null-tag handling; it also declares
     * IOException from the underlying writer.
     */
    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator ns, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, IOException {
        if (tagLocal == null) {
            Utilities.noGlobalElementForType(IGroupByClause.s_schemaType);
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
     * the content pass of one Utilities method.
     */
    public static void serializeAttributesToFI(IGroupByClause obj, FastInfosetSerializer fiss, NamespaceGenerator ns) throws SerializationException, IOException {
        Utilities.serializeContentsToFI(true, obj, fiss, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "GroupByClauseVersion", IGroupByClause.class);
    }
    
    public static void serializeContentsToFI(IGroupByClause obj, FastInfosetSerializer fiss, NamespaceGenerator ns) throws SerializationException, IOException {
        Utilities.serializeContentsToFI(false, obj, fiss, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "GroupByClauseVersion", IGroupByClause.class);
    }
    
    public void collectNamespaces(NamespaceGenerator namespaces) {
        collectNamespaces(this, namespaces);
    }
    
    /**
     * Walks the same descriptor table but passes no version name, unlike the serialize and
     * deserialize helpers.
     */
    public static void collectNamespaces(IGroupByClause obj, NamespaceGenerator namespaces) {
        Utilities.collectNamespaces(obj, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", IGroupByClause.class);
    }
    
    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException {
        deserializeContents(this, deser, children, valuesMap, context);
    }
    
    /**
     * A null map is replaced by an empty one first, so DeserializationUtilities never receives
     * null for it; the null before the interface class is passed as is.
     */
    public static void deserializeContents(IGroupByClause obj, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext context) throws DeserializationException {
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(obj, deser, children, valuesMap, context, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "GroupByClauseVersion", null, IGroupByClause.class);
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
     * Without a Deserializer the new object comes from Utilities.newInstance based on src;
     * otherwise the deserializer creates an IGroupByClause. Properties are copied before
     * deserializationComplete runs, so the hook sees the filled-in object.
     */
    public static IGroupByClause clone(IGroupByClause src, Deserializer deser, Map valuesMap, int persistentState) throws SerializationException {
        IGroupByClause result = (IGroupByClause) (deser == null ? Utilities.newInstance(src, valuesMap) : deser.newInstance(IGroupByClause.class, valuesMap));
        result.copyFrom(deser, valuesMap, src, persistentState);
        result.deserializationComplete();
        return result;
    }
    
    public void copyFrom(Deserializer deser, Map valuesMap, IGroupByClause src, int persistentState) throws SerializationException {
        copyFrom(this, deser, valuesMap, src, persistentState);
    }
    
    /**
     * This method takes the destination first, but Utilities.copyFrom takes src before dst; keep
     * that order when editing.
     */
    public static void copyFrom(IGroupByClause dst, Deserializer deser, Map valuesMap, IGroupByClause src, int persistentState) throws SerializationException {
        Utilities.copyFrom(src, dst, deser, propDescs, valuesMap, persistentState, null, IGroupByClause.class);
    }
    
    /**
     * Comes from the interface constant, so every subclass reports the same schema type unless it
     * overrides this method.
     */
    public QName getSchemaType() {
        return IGroupByClause.s_schemaType;
    }

}
