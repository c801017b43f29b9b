/*
 * Wraps a single string value for the SOA data-class machinery: property access by index, DOM,
 * string and Fast Infoset serialization, namespace collection, deserialization and cloning. Each
 * static helper takes any ISegmentationValue and hands the shared propDescs table, the
 * segmentation namespace and the string SegmentationValueVersion to Utilities or
 * DeserializationUtilities. Each instance method forwards to its static twin with this. Only
 * requests for exactly ISegmentationValue.class reach the local switches; the rest go to
 * DataClassBase. When no element name is given, no default name is supplied;
 * Utilities.noGlobalElementForType is called instead.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.measurement.types.segmentation.ISegmentationValue;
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
 * Abstract; concrete instances such as SegmentationValue come from subclasses or from the
 * factories that clone calls.
 */
abstract public class SegmentationValue_Base extends DataClassBase 
 implements ISegmentationValue 
 {

    /**
     * Leaves _value null; the no-argument constructor reaches this one with an empty map.
     */
    protected SegmentationValue_Base(Map valuesMap) 
     {
    } 
   protected SegmentationValue_Base() 
    {
        this(Utilities.emptyMap());
    }

   


    // fields ========================
    private String _value;

    // create field accessors ========================
    public String getValue() 
    {
        // Returns null until setValue or setSOAProperty with index 0 assigns a value.
        return _value;
    }

    public void setValue(String theValue) 
    {
        // Accepts null, which is how the value is cleared.
        _value = theValue;
    }

    /**
     * The single entry, at index 0, describes the string property value and matches case 0 in the
     * switches below. Unlike the orderBy descriptor, its class argument is null, and its QName
     * lies in the segmentation namespace itself.
     */
    private static SOAPropertyDescriptor[] propDescs = 
    {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/segmentation", "value"), "value", null, 8, 0, 0x0, "value", "http://schemas.raldevik.com/measurement/types/segmentation")
        };

    @Override
    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder pdh, boolean forSDI) 
    {
        // Class is compared by identity, so only requests for exactly ISegmentationValue.class are
        // answered here.
        if (clazz != ISegmentationValue.class) 
                
                return super.getSOAProperty(index, clazz, pdh, forSDI);

        switch (index) 
        {
            case 0:
                return getValue();
            default:
                // Every index except 0 is reported to Utilities.unknownProperty, and null is
                // returned if that call comes back.
                Utilities.unknownProperty(index, clazz);
                return null;
        
            }

    }

    @Override
    public void setSOAProperty(int index, Class clazz, PropertyDataHolder pdh, Object value, boolean forSDI) 
    {
        // Other classes are handled by the superclass, and the return stops them from reaching the
        // switch below.
        if (clazz != ISegmentationValue.class)  {

                super.setSOAProperty(index, clazz, pdh, value, forSDI);
                return;
            }

        switch (index) 
        {
            case 0:
                // The cast throws ClassCastException when value is not a String. A null value clears the
                // value.
                setValue((String) value);
                break;
                
            default:
                // Unknown indexes are reported and leave the value unchanged.
                Utilities.unknownProperty(index, clazz);
        }

    }

    @Override
    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder pdh, boolean forSDI) throws TypeNotFoundException 
    {
        if (clazz != ISegmentationValue.class) 
                
                return super.getSOAPropertyAsDataClass(index, clazz, pdh, forSDI);

        switch (index) 
        {

            // Index 0 falls through to default, so for ISegmentationValue every index is reported
            // as unknown and null follows.
            case 0:
                default:
                Utilities.unknownProperty(index, clazz);
        
            }
        return null;
    }

    @Override
    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder pdh, Object value, boolean forSDI) 
    {
        if (clazz != ISegmentationValue.class)  {

                super.setSOAPropertyAsDataClass(index, clazz, pdh, value, forSDI);
                return;
            }

        switch (index) 
        {

            // Index 0 falls through as well, so nothing is ever stored through this path.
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
        // No default element exists for this type, so a null tagName is passed to
        // Utilities.noGlobalElementForType with the schema type instead of being replaced.
        if (tagName == null) 
                
                
            Utilities.noGlobalElementForType(ISegmentationValue.s_schemaType);
        
                return Utilities.serializeFragment(this, parent, ns, tagNS, tagName);
    }

    
    public void serializeContents(Element elem, NamespaceGenerator ns)
        throws SerializationException 
    {
        // Forwards to the static overload, so every ISegmentationValue shares one writing path.
        serializeContents(this, elem, ns);
    }

    
    public static void serializeContents(ISegmentationValue obj, Element parent, NamespaceGenerator ns)
        throws SerializationException 
    {
        // Writes the properties in propDescs under the segmentation namespace with the string
        // SegmentationValueVersion.
        Utilities.serializeContents(obj, parent, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "SegmentationValueVersion", ISegmentationValue.class);
    }


    public void serializeFragmentToString(XMLCreator buf, NamespaceGenerator ns,String tagNS, String tagName, String runtimeTypeTag)
        throws SerializationException 
    {
        // Same null-tagName handling as serializeFragment.
        if (tagName == null) 
                
                
            Utilities.noGlobalElementForType(ISegmentationValue.s_schemaType);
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


    public static void serializeAttributesToString(ISegmentationValue obj, XMLCreator buf, NamespaceGenerator ns)
        throws SerializationException 
    {
        // Only the leading boolean separates this from serializeContentsToString: true here, false
        // there.
        Utilities.serializeContentsToString(true, obj, buf, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "SegmentationValueVersion", ISegmentationValue.class);
    }


    public static void serializeContentsToString(ISegmentationValue obj, XMLCreator buf, NamespaceGenerator ns)
        throws SerializationException 
    {
        Utilities.serializeContentsToString(false, obj, buf, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "SegmentationValueVersion", ISegmentationValue.class);
    }



    public void serializeFragmentToFI(FastInfosetSerializer fiss, 
        NamespaceGenerator ns,
        String tagNS, String tagName, String runtimeTypeTag)
        throws SerializationException, IOException 
    {
        // A null tagName is reported the same way as in the DOM and string forms before the write
        // is attempted.
        if (tagName == null) 
                
                
            Utilities.noGlobalElementForType(ISegmentationValue.s_schemaType);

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



    public static void serializeAttributesToFI(ISegmentationValue obj, 
                                               FastInfosetSerializer fiss, 
                                               NamespaceGenerator ns)
        throws SerializationException, IOException 
    {
        // The leading true is the only difference from serializeContentsToFI, which passes false.
        Utilities.serializeContentsToFI(true, 
                    obj, 
                    fiss,
                    ns, 
                    propDescs, 
                    "http://schemas.raldevik.com/measurement/types/segmentation", "SegmentationValueVersion", ISegmentationValue.class);
    }


    public static void serializeContentsToFI(ISegmentationValue obj, 
                                             FastInfosetSerializer fiss, 
                                             NamespaceGenerator ns)
        throws SerializationException, IOException 
    {
        Utilities.serializeContentsToFI(false, obj, 
                      fiss, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", "SegmentationValueVersion", ISegmentationValue.class);
    }

    
    public void collectNamespaces(NamespaceGenerator ns) 
    {
        collectNamespaces(this, ns);
    }


    public static void collectNamespaces(ISegmentationValue obj, NamespaceGenerator ns) 
    {
        // Collects namespaces from the property table and the segmentation namespace; no version
        // string is involved.
        Utilities.collectNamespaces(obj, ns, propDescs, "http://schemas.raldevik.com/measurement/types/segmentation", ISegmentationValue.class);
    }



    ////////////////////////////////////////////////////////////////////////////
    // Deserializable support

    
        public void deserializeContents(Deserializer deser, ChildIterator it, Map valuesMap, DeserializationContext dec)
            throws DeserializationException 
    {
        deserializeContents(this, deser, it, valuesMap, dec);
        
    }


            public static void deserializeContents(ISegmentationValue obj,Deserializer deser, ChildIterator it, Map valuesMap, DeserializationContext dec)
         throws DeserializationException  
    {
        // The empty map stands in for a null valuesMap, so the utility always gets a map.
        if (valuesMap == null) 
                
                valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(obj,deser, it, valuesMap,  
                                                     dec, 
                                                    propDescs, 
                                                     "http://schemas.raldevik.com/measurement/types/segmentation", "SegmentationValueVersion", null, ISegmentationValue.class);
    }

    
    /**
     * Does nothing, so the call at the end of clone has no effect unless a subclass overrides it.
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
        // The static clone is selected at compile time from the parameter types, whatever the
        // runtime subclass is.
        return this.clone(this, deser, propMap, clonePersistenceState);
    }
    
    public static ISegmentationValue clone(ISegmentationValue obj, 
                                       Deserializer deser, 
                                       Map propMap,
                                       int clonePersistenceState) 
                                               throws SerializationException 
    {
        // With no Deserializer the instance comes from Utilities.newInstance based on obj.
        // Otherwise deser chooses the implementation of ISegmentationValue.
        final ISegmentationValue result = 
        (ISegmentationValue) (deser == null ?
                            Utilities.newInstance(obj, propMap) :
                            deser.newInstance(ISegmentationValue.class, propMap));
        // Copying happens first, so deserializationComplete runs on a fully populated instance.
        result.copyFrom(deser, propMap, obj, clonePersistenceState);
        
                result.deserializationComplete();
                return result;
    }


    public void copyFrom(Deserializer deser, Map propMap, ISegmentationValue obj, int clonePersistenceState)
        throws SerializationException 
    {
        // The copy goes from obj into this; in the static form the destination comes first and the
        // source fourth.
        this.copyFrom(this, deser, propMap, obj, clonePersistenceState);
    }
    
    public static void copyFrom(ISegmentationValue dest, 
                                Deserializer deser, 
                                Map propMap, 
                                ISegmentationValue src, 
                                int clonePersistenceState)
        throws SerializationException 
    {
        // Copies the properties listed in propDescs from src into dest for the given clonePersistenceState.
        Utilities.copyFrom(src, dest, deser, propDescs, propMap, clonePersistenceState, null, ISegmentationValue.class);
    }
    

    public QName getSchemaType() 
    { 
        // Every subclass returns the interface's schema type unless it overrides this method.
        return ISegmentationValue.s_schemaType; 
    }


}
