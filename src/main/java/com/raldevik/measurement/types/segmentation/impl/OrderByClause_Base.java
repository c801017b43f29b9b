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
 * Data class with one property, orderBy. Serialization, deserialization, cloning and copying all
 * go to the shared Utilities helpers, which are driven by propDescs.
 */
abstract public class OrderByClause_Base extends DataClassBase 
 implements IOrderByClause 
 {

    protected OrderByClause_Base(Map valuesMap) 
     {
    } 
   /**
    * The no-argument form passes an empty map, so both constructors run through the map
    * constructor.
    */
   protected OrderByClause_Base() 
    {
        this(Utilities.emptyMap());
    }

   


    // fields ========================
    private IOrderBy _orderBy;

    // create field accessors ========================
    public IOrderBy getOrderBy() 
    {
        return _orderBy;
    }

    public void setOrderBy(IOrderBy theOrderBy) 
    {
        _orderBy = theOrderBy;
    }

    /**
     * Ordinal 0 in every switch below is this single orderBy entry. Adding or reordering
     * descriptors needs matching cases in the get and set methods.
     */
    private static SOAPropertyDescriptor[] propDescs = 
    {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/datastore/types/query", "orderBy"), "orderBy", IOrderBy.class, 20, 0, 0x1021, "orderBy", "http://schemas.raldevik.com/datastore/types/query")
        };

    @Override
    public Object getSOAProperty(int ord, Class pmap, PropertyDataHolder pdh, boolean nullOK) 
    {
        // Class objects are compared by identity. An ordinal asked for under any interface other
        // than IOrderByClause is handed to the superclass.
        if (pmap != IOrderByClause.class) 
                
                return super.getSOAProperty(ord, pmap, pdh, nullOK);

        SWITCH: switch (ord) 
        {
            case 0:
                return getOrderBy();
            // Unknown ordinals are reported through unknownProperty. null is returned only if that
            // call returns.
            default:
                Utilities.unknownProperty(ord, pmap);
                return null;
        
            }

    }

    @Override
    public void setSOAProperty(int ord, Class pmap, PropertyDataHolder pdh, Object v, boolean nullOK) 
    {
        if (pmap != IOrderByClause.class)  {

                super.setSOAProperty(ord, pmap, pdh, v, nullOK);
                return;
            }

        SWITCH: switch (ord) 
        {
            case 0:
                // The cast throws ClassCastException when v is not an IOrderBy. A null v clears
                // the field.
                setOrderBy((IOrderBy) v);
                break SWITCH;
                
            default:
                Utilities.unknownProperty(ord, pmap);
        }

    }

    @Override
    public Object getSOAPropertyAsDataClass(int ord, Class pmap, PropertyDataHolder pdh, boolean nullOK) throws TypeNotFoundException 
    {
        if (pmap != IOrderByClause.class) 
                
                return super.getSOAPropertyAsDataClass(ord, pmap, pdh, nullOK);

        SWITCH: switch (ord) 
        {

            // Ordinal 0 falls through to default, so no ordinal has a data-class form here and
            // every one is reported as unknown.
            case 0:
                default:
                Utilities.unknownProperty(ord, pmap);
        
            }
        // Reached only when unknownProperty returns.
        return null;
    }

    @Override
    public void setSOAPropertyAsDataClass(int ord, Class pmap, PropertyDataHolder pdh, Object v, boolean nullOK) 
    {
        if (pmap != IOrderByClause.class)  {

                super.setSOAPropertyAsDataClass(ord, pmap, pdh, v, nullOK);
                return;
            }

        SWITCH: switch (ord) 
        {

            case 0:
                default:
                Utilities.unknownProperty(ord, pmap);
        }

    }

    ////////////////////////////////////////////////////////////////////////////
    // Serializable support

    
       public Element serializeFragment(Node parent, NamespaceGenerator ns, String tagNS, String tagName)
                throws SerializationException 
    {
        // A null tagName selects the default element orderByClause in the segmentation namespace.
        // A non-null tagName keeps the caller's tagNS as given.
        if (tagName == null) 
                
                {tagNS = "http://schemas.raldevik.com/measurement/types/segmentation"; tagName = "orderByClause";}
        
                return Utilities.serializeFragment(this, parent, ns, tagNS, tagName);
    }

    
    public void serializeContents(Element elem, NamespaceGenerator ns)
        throws SerializationException 
    {
        serializeContents(this, elem, ns);
    }

    
    public static void serializeContents(IOrderByClause obj, Element parent, NamespaceGenerator ns)
        throws SerializationException 
    {
        // Writes the properties in propDescs as children of parent, under the segmentation
        // namespace.
        Utilities.serializeContents(obj, parent, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", IOrderByClause.class);
    }


    public void serializeFragmentToString(XMLCreator buf, NamespaceGenerator ns,String tagNS, String tagName, String genericsList)
        throws SerializationException 
    {
        if (tagName == null) 
                
                {tagNS = "http://schemas.raldevik.com/measurement/types/segmentation"; tagName = "orderByClause";}
        Utilities.serializeFragmentToString(this, buf, ns, tagNS, tagName, genericsList);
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
        // true selects the attribute pass over the same descriptors. serializeContentsToString
        // passes false for element content, so both passes cover one property list.
        Utilities.serializeContentsToString(true, obj, buf, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", IOrderByClause.class);
    }


    public static void serializeContentsToString(IOrderByClause obj, XMLCreator buf, NamespaceGenerator ns)
        throws SerializationException 
    {
        Utilities.serializeContentsToString(false, obj, buf, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", IOrderByClause.class);
    }



    public void serializeFragmentToFI(FastInfosetSerializer fiss, 
        NamespaceGenerator ns,
        String tagNS, String tagName, String genericsList)
        throws SerializationException, IOException 
    {
        // Same defaulting as the DOM and string forms, so all three produce the same element name.
        if (tagName == null) 
                
                {tagNS = "http://schemas.raldevik.com/measurement/types/segmentation"; tagName = "orderByClause";}

        Utilities.serializeFragmentToFI(this, 
                fiss, 
                ns, 
                tagNS, tagName, genericsList);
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
        // Same split as the string form: true writes attributes, and the false call below writes
        // element content.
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
        // Registers the namespaces of this type's properties with ns.
        Utilities.collectNamespaces(obj, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", IOrderByClause.class);
    }



    ////////////////////////////////////////////////////////////////////////////
    // Deserializable support

    
        public void deserializeContents(Deserializer d, ChildIterator it, Map pdh, DeserializationContext dec)
            throws DeserializationException 
    {
        deserializeContents(this, d, it, pdh, dec);
        
    }


            public static void deserializeContents(IOrderByClause obj,Deserializer d, ChildIterator it, Map pdh, DeserializationContext dec)
         throws DeserializationException  
    {
        // A null property map is replaced by an empty one, so the helper never receives null.
        if (pdh == null) 
                
                pdh = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(obj,d, it, pdh,  
                                                     dec, 
                                                    propDescs, 
                                                     "http://schemas.raldevik.com/measurement/types/segmentation", "OrderByClauseVersion", null, IOrderByClause.class);
    }

    
    /**
     * Empty here. clone calls it after copyFrom, so an override sees the copied fields.
     */
    public void deserializationComplete() 
        throws DeserializationException  
    {
        
      }
    
    
    ////////////////////////////////////////////////////////////////////////////
    // Cloneable support
    
    
    public DataClass clone(Deserializer d, Map propMap) 
        throws SerializationException 
    {
        // Without an explicit version, a clone uses version 1.
        return this.clone(this, d, propMap, 1);
    }
    
    
    public DataClass clone(Deserializer d, Map propMap, int version) 
        throws SerializationException 
    {
        return this.clone(this, d, propMap, version);
    }
    
    public static IOrderByClause clone(IOrderByClause obj, 
                                       Deserializer d, 
                                       Map propMap,
                                       int version) 
                                               throws SerializationException 
    {
        // With no Deserializer the instance comes from Utilities.newInstance based on obj.
        // Otherwise d chooses the implementation of IOrderByClause.
        final IOrderByClause result = 
        (IOrderByClause) (d == null ?
                            Utilities.newInstance(obj, propMap) :
                            d.newInstance(IOrderByClause.class, propMap));
        // Fields are copied before deserializationComplete runs, so that hook sees a filled
        // object.
        result.copyFrom(d, propMap, obj, version);
        
                result.deserializationComplete();
                return result;
    }


    public void copyFrom(Deserializer d, Map propMap, IOrderByClause obj, int version)
        throws SerializationException 
    {
        this.copyFrom(this, d, propMap, obj, version);
    }
    
    public static void copyFrom(IOrderByClause dest, 
                                Deserializer d, 
                                Map propMap, 
                                IOrderByClause src, 
                                int version)
        throws SerializationException 
    {
        // Copies the properties listed in propDescs from src into dest for the given version.
        Utilities.copyFrom(src, dest, d, propDescs, propMap, version, null, IOrderByClause.class);
    }
    

    public QName getSchemaType() 
    { 
        // Every instance reports the one schema type constant of the interface.
        return IOrderByClause.s_schemaType; 
    }


}
