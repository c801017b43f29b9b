/*
 * Holds one orderBy value and exposes it to the SOA data-class machinery: property access by
 * index, DOM, string and Fast Infoset serialization, namespace collection, deserialization and
 * cloning. Each static helper takes any IOrderByClause and passes the shared propDescs table, the
 * segmentation namespace and the string OrderByClauseVersion to Utilities or
 * DeserializationUtilities. Each instance method forwards to its static twin with this. Property
 * access first checks the requested interface class, so only IOrderByClause requests reach the
 * local switch and all others go to DataClassBase. Cloning creates the instance, runs copyFrom,
 * then calls deserializationComplete, in that order.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.datastore.types.query.IOrderBy;
import com.raldevik.measurement.types.segmentation.IOrderByClause;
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
 * Being abstract, this class is never instantiated directly; clone obtains concrete instances from
 * Utilities.newInstance or from a Deserializer.
 */
abstract public class OrderByClause_Base extends DataClassBase 
 implements IOrderByClause 
 {

    /**
     * Leaves _orderBy null; the no-argument constructor below reaches this one with an empty map.
     */
    protected OrderByClause_Base(Map valuesMap) 
     {
    } 
   protected OrderByClause_Base() 
    {
        this(Utilities.emptyMap());
    }

   


    // fields ========================
    private IOrderBy _orderBy;

    // create field accessors ========================
    public IOrderBy getOrderBy() 
    {
        // Returns the stored reference itself, which is null until setOrderBy or setSOAProperty
        // with index 0 assigns it.
        return _orderBy;
    }

    public void setOrderBy(IOrderBy theOrderBy) 
    {
        // Stores the reference as given, without copying, so later changes to that IOrderBy object
        // show through this clause.
        _orderBy = theOrderBy;
    }

    /**
     * The only entry, at index 0, describes orderBy, which the switch statements below also handle
     * as index 0; every serialization, namespace, deserialization and copy helper receives this
     * array. The property's QName uses the datastore query namespace, not the segmentation
     * namespace of the enclosing element.
     */
    private static SOAPropertyDescriptor[] propDescs = 
    {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/datastore/types/query", "orderBy"), "orderBy", IOrderBy.class, 20, 0, 0x1021, "orderBy", "http://schemas.raldevik.com/datastore/types/query")
        };

    @Override
    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder pdh, boolean forSDI) 
    {
        // The identity comparison on Class means a subinterface or implementing class does not
        // match; any such request is answered by DataClassBase instead.
        if (clazz != IOrderByClause.class) 
                
                return super.getSOAProperty(index, clazz, pdh, forSDI);

        switch (index) 
        {
            case 0:
                return getOrderBy();
            default:
                // Any index other than 0 is handed to Utilities.unknownProperty, and null is
                // returned if that call comes back.
                Utilities.unknownProperty(index, clazz);
                return null;
        
            }

    }

    @Override
    public void setSOAProperty(int index, Class clazz, PropertyDataHolder pdh, Object value, boolean forSDI) 
    {
        // Requests for another class are forwarded, and the early return keeps them out of the
        // local switch.
        if (clazz != IOrderByClause.class)  {

                super.setSOAProperty(index, clazz, pdh, value, forSDI);
                return;
            }

        switch (index) 
        {
            case 0:
                // The cast throws ClassCastException when value is not an IOrderBy. A null value clears
                // the field.
                setOrderBy((IOrderBy) value);
                break;
                
            default:
                // Indexes other than 0 are reported through Utilities.unknownProperty and nothing
                // is stored.
                Utilities.unknownProperty(index, clazz);
        }

    }

    @Override
    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder pdh, boolean forSDI) throws TypeNotFoundException 
    {
        if (clazz != IOrderByClause.class) 
                
                return super.getSOAPropertyAsDataClass(index, clazz, pdh, forSDI);

        switch (index) 
        {

            // Case 0 falls through to default, so for IOrderByClause every index, orderBy
            // included, is reported to Utilities.unknownProperty and the method then returns null.
            case 0:
                default:
                Utilities.unknownProperty(index, clazz);
        
            }
        return null;
    }

    @Override
    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder pdh, Object value, boolean forSDI) 
    {
        if (clazz != IOrderByClause.class)  {

                super.setSOAPropertyAsDataClass(index, clazz, pdh, value, forSDI);
                return;
            }

        switch (index) 
        {

            // As in getSOAPropertyAsDataClass, index 0 falls through to default, so no index
            // stores a value through this path.
            case 0:
                default:
                Utilities.unknownProperty(index, clazz);
        }

    }

    ////////////////////////////////////////////////////////////////////////////
    // Serializable support

    
       public Element serializeFragment(Node parent, NamespaceGenerator ns, String tagNS, String tagName)
                throws SerializationException 
    {
        // A null tagName selects the element orderByClause in the segmentation namespace and
        // overwrites any tagNS passed in; a non-null tagName keeps both arguments unchanged.
        if (tagName == null) 
                
                {tagNS = "http://schemas.raldevik.com/measurement/types/segmentation"; tagName = "orderByClause";}
        
                return Utilities.serializeFragment(this, parent, ns, tagNS, tagName);
    }

    
    public void serializeContents(Element elem, NamespaceGenerator ns)
        throws SerializationException 
    {
        // Forwards to the static overload, so this object and any other IOrderByClause are written
        // by the same code.
        serializeContents(this, elem, ns);
    }

    
    public static void serializeContents(IOrderByClause obj, Element parent, NamespaceGenerator ns)
        throws SerializationException 
    {
        // Writes the properties listed in propDescs under the segmentation namespace, together
        // with the string OrderByClauseVersion.
        Utilities.serializeContents(obj, parent, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", IOrderByClause.class);
    }


    public void serializeFragmentToString(XMLCreator buf, NamespaceGenerator ns,String tagNS, String tagName, String runtimeTypeTag)
        throws SerializationException 
    {
        // Uses the same default element name and namespace as serializeFragment when tagName is
        // null.
        if (tagName == null) 
                
                {tagNS = "http://schemas.raldevik.com/measurement/types/segmentation"; tagName = "orderByClause";}
        Utilities.serializeFragmentToString(this, buf, ns, tagNS, tagName, runtimeTypeTag);
    }


    public void serializeContentsToString(XMLCreator buf, NamespaceGenerator ns)
        throws SerializationException 
    {
        serializeContentsToString(this, buf, ns);
    }

    public void serializeAttributesToString(XMLCreator buf, NamespaceGenerator ns)
        throws SerializationException 
    {
        serializeAttributesToString(this, buf, ns);
    }


    public static void serializeAttributesToString(IOrderByClause obj, XMLCreator buf, NamespaceGenerator ns)
        throws SerializationException 
    {
        // Differs from serializeContentsToString only in the leading boolean, which is true here
        // and false there; both share the same table, namespace and version string.
        Utilities.serializeContentsToString(true, obj, buf, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", IOrderByClause.class);
    }


    public static void serializeContentsToString(IOrderByClause obj, XMLCreator buf, NamespaceGenerator ns)
        throws SerializationException 
    {
        Utilities.serializeContentsToString(false, obj, buf, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", IOrderByClause.class);
    }



    public void serializeFragmentToFI(FastInfosetSerializer fiss, 
        NamespaceGenerator ns,
        String tagNS, String tagName, String runtimeTypeTag)
        throws SerializationException, IOException 
    {
        // A null tagName falls back to orderByClause in the segmentation namespace, as in the DOM
        // and string forms.
        if (tagName == null) 
                
                {tagNS = "http://schemas.raldevik.com/measurement/types/segmentation"; tagName = "orderByClause";}

        Utilities.serializeFragmentToFI(this, 
                fiss, 
                ns, 
                tagNS, tagName, runtimeTypeTag);
    }
    

    public void serializeContentsToFI( FastInfosetSerializer fiss, NamespaceGenerator ns)
        throws SerializationException, IOException 
    {
        serializeContentsToFI(this, fiss, ns);
    }


    public void serializeAttributesToFI(FastInfosetSerializer fiss, NamespaceGenerator ns)
        throws SerializationException,IOException 
    {
        serializeAttributesToFI(this, fiss, ns);
    }



    public static void serializeAttributesToFI(IOrderByClause obj, 
                                               FastInfosetSerializer fiss, 
                                               NamespaceGenerator ns)
        throws SerializationException, IOException 
    {
        // Mirrors the string attribute writer: the leading true is the only difference from
        // serializeContentsToFI, which passes false.
        Utilities.serializeContentsToFI(true, 
                    obj, 
                    fiss,
                    ns, 
                    propDescs, 
                    "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", IOrderByClause.class);
    }


    public static void serializeContentsToFI(IOrderByClause obj, 
                                             FastInfosetSerializer fiss, 
                                             NamespaceGenerator ns)
        throws SerializationException, IOException 
    {
        Utilities.serializeContentsToFI(false, obj, 
                      fiss, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", IOrderByClause.class);
    }

    
    public void collectNamespaces(NamespaceGenerator ns) 
    {
        collectNamespaces(this, ns);
    }


    public static void collectNamespaces(IOrderByClause obj, NamespaceGenerator ns) 
    {
        // Unlike the serializers, no version string is passed here, only the property table and
        // the segmentation namespace.
        Utilities.collectNamespaces(obj, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", IOrderByClause.class);
    }



    ////////////////////////////////////////////////////////////////////////////
    // Deserializable support

    
        public void deserializeContents(Deserializer deser, ChildIterator it, Map valuesMap, DeserializationContext dec)
            throws DeserializationException 
    {
        deserializeContents(this, deser, it, valuesMap, dec);
        
    }


            public static void deserializeContents(IOrderByClause obj,Deserializer deser, ChildIterator it, Map valuesMap, DeserializationContext dec)
         throws DeserializationException  
    {
        // A null valuesMap is replaced by the empty map, so the utility never receives null for
        // it.
        if (valuesMap == null) 
                
                valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(obj,deser, it, valuesMap,  
                                                     dec, 
                                                    propDescs, 
                                                     "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", null, IOrderByClause.class);
    }

    
    /**
     * Empty here, so the call at the end of clone does nothing for this class unless a subclass
     * overrides it.
     */
    public void deserializationComplete() 
        throws DeserializationException  
    {
        
      }
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Cloneable support
    
    
    public DataClass clone(Deserializer deser, Map propMap) 
        throws SerializationException 
    {
        // Without an explicit clonePersistenceState, a clone uses 1.
        return this.clone(this, deser, propMap, 1);
    }
    
    
    public DataClass clone(Deserializer deser, Map propMap, int clonePersistenceState) 
        throws SerializationException 
    {
        // Although called through this, the static clone is bound at compile time by the parameter
        // types, so the runtime subclass does not change which clone runs.
        return this.clone(this, deser, propMap, clonePersistenceState);
    }
    
    public static IOrderByClause clone(IOrderByClause obj, 
                                       Deserializer deser, 
                                       Map propMap,
                                       int clonePersistenceState) 
                                               throws SerializationException 
    {
        // With no Deserializer the instance comes from Utilities.newInstance based on obj.
        // Otherwise deser chooses the implementation of IOrderByClause.
        final IOrderByClause result = 
        (IOrderByClause) (deser == null ?
                            Utilities.newInstance(obj, propMap) :
                            deser.newInstance(IOrderByClause.class, propMap));
        // Properties are copied into the new instance before deserializationComplete runs, so that
        // method sees the populated state.
        result.copyFrom(deser, propMap, obj, clonePersistenceState);
        
                result.deserializationComplete();
                return result;
    }


    public void copyFrom(Deserializer deser, Map propMap, IOrderByClause obj, int clonePersistenceState)
        throws SerializationException 
    {
        // Copies from obj into this; the static form takes the destination first and the source
        // fourth.
        this.copyFrom(this, deser, propMap, obj, clonePersistenceState);
    }
    
    public static void copyFrom(IOrderByClause dest, 
                                Deserializer deser, 
                                Map propMap, 
                                IOrderByClause src, 
                                int clonePersistenceState)
        throws SerializationException 
    {
        // Copies the properties listed in propDescs from src into dest for the given clonePersistenceState.
        Utilities.copyFrom(src, dest, deser, propDescs, propMap, clonePersistenceState, null, IOrderByClause.class);
    }
    

    public QName getSchemaType() 
    { 
        // Returns the interface constant, so every subclass reports the same schema type unless it
        // overrides this method.
        return IOrderByClause.s_schemaType; 
    }


}
