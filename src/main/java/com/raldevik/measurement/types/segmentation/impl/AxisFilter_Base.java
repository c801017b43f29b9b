/*
 * Holds an axis name and a list of segmentation values, and exposes them to an index-based
 * data-binding layer. The propDescs table describes both properties, and its order fixes the
 * indices used by the get and set property methods. Every serialization, namespace,
 * deserialization and copy method hands that table and the schema namespace to a shared utility;
 * most of them also pass the "AxisFilterVersion" name. Each instance method forwards to a static
 * twin that takes an IAxisFilter. Cloning creates an instance, copies the properties through
 * copyFrom, and then calls the deserializationComplete hook.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.measurement.types.segmentation.IAxisFilter;
import com.raldevik.measurement.types.segmentation.ISegmentationValue;
import com.raldevik.util.TypedList;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.utils.ChildIterator;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.DataClassBase;
import com.raldevik.util.soa.utils.DeserializationContext;
import com.raldevik.util.soa.utils.DeserializationException;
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
 * A class to hold an axis name and the values that must appear in the axis
 */

public abstract class AxisFilter_Base
  extends DataClassBase
  implements IAxisFilter
{
  /**
   * Stays null until setAxis or the property setter assigns it.
   */
  private String _axis;
  /**
   * The accessors below store and return this list itself, so changes made through a returned list
   * change this object.
   */
  private TypedList _segmentationValues;
  
  /**
   * valuesMap is not read here; the no-argument constructor passes an empty map.
   */
  protected AxisFilter_Base(Map valuesMap)
  {
  }
  
  protected AxisFilter_Base()
  {
    this(Utilities.emptyMap());
  }
  
  public String getAxis()
    {
      return _axis;
    }
    
    public void setAxis(String theAxis)
    {
      _axis = theAxis;
    }
    
    public TypedList getSegmentationValues()
    {
      return _segmentationValues;
    }
    
    public void setSegmentationValues(TypedList theSegmentationValues)
    {
      _segmentationValues = theSegmentationValues;
    }
  
  //----------------------------------------------------------------
  //  Property read/write indices
  //----------------------------------------------------------------
  
  private static SOAPropertyDescriptor[]  propDescs = {
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/segmentation", "axis"), "axis", null, 8, 0, 0, "axis", "http://schemas.raldevik.com/measurement/types/segmentation"),
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/segmentation", "segmentationValues"), "segmentationValues", ISegmentationValue.class, 20, 1, 4, "segmentationValues", "http://schemas.raldevik.com/measurement/types/segmentation"),
      };
  
  
  /**
   * The index is the position in propDescs: 0 is axis and 1 is segmentationValues. Other classes
   * in clazz go to the superclass, so each level answers only for its own properties.
   */
  public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
      // The check is by identity, so only the exact IAxisFilter class selects this level; any
      // other class, including subtypes, goes up the chain.
      if (clazz!=IAxisFilter.class)
        return super.getSOAProperty(index,clazz,holder,forSDI);
      
      switch(index)
        {
        case 0:
        return getAxis() ;
        case 1:
        return getSegmentationValues() ;
        default:
        // If unknownProperty returns rather than throwing, control falls through to the final
        // return of null.
        Utilities.unknownProperty(index, clazz);
      }
      
      return null;
    }
    
    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
      // Dispatch works as in getSOAProperty: index 0 writes the axis and index 1 the value list,
      // following the order of propDescs.
      if (clazz!=IAxisFilter.class)
        {
          super.setSOAProperty(index,clazz,holder,value,forSDI);
          return;
        }
      
      switch(index)
        {
        case 0:
        // value must be a String and, in the next case, a TypedList. Any other type fails the cast.
        setAxis((String) value) ;
        break;
        case 1:
        // The list is stored by reference, with no check on the type of its elements.
        setSegmentationValues((TypedList) value) ;
        break;
        default:
        Utilities.unknownProperty(index, clazz);
      }
    }
    
    /**
     * Neither property is read as a data class at this level: for IAxisFilter the switch has only
     * a default, so every index is passed to unknownProperty.
     */
    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException
    {
      if (clazz!=IAxisFilter.class)
        return super.getSOAPropertyAsDataClass(index,clazz,holder,forSDI);
      
      switch(index)
        {
        default:
        Utilities.unknownProperty(index, clazz);
      }
      
      return null;
    }
    
    /**
     * Like the getter above, this method reports every IAxisFilter index as unknown.
     */
    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
      if (clazz!=IAxisFilter.class)
        {
          super.setSOAPropertyAsDataClass(index,clazz,holder,value,forSDI);
          return;
        }
      
      switch(index)
        {
        default:
        Utilities.unknownProperty(index, clazz);
      }
    }
    
    
    //----------------------------------------------------------------
    // Serialization
    //----------------------------------------------------------------
    
    
    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal)
      throws SerializationException
    {
      // A fragment needs an element name tagLocal. A null name is reported against this type's schema
      // QName.
      if (tagLocal==null)
        Utilities.noGlobalElementForType(s_schemaType);
      
      return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }
    
    public void serializeContents(Element element, NamespaceGenerator namespaces)
      throws SerializationException
    {
      // The static form receives this as obj, so any IAxisFilter implementation shares one write
      // path.
      serializeContents(this, element, namespaces);
    }
    
    
    /**
     * The shared utility receives propDescs, the segmentation namespace, the AxisFilterVersion
     * name and the interface class, and writes obj's properties into element from them.
     */
    public static void serializeContents(IAxisFilter obj, Element element, NamespaceGenerator namespaces)
      throws SerializationException
    {
      Utilities.serializeContents(
          obj, element, namespaces, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    
    //----------------------------------------------------------------
    // Serialization to strings and Fast Infoset
    //----------------------------------------------------------------
    
    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
      throws SerializationException
    {
      // The same element-name check as serializeFragment runs before the string utility is called.
      if (tagLocal==null)
        Utilities.noGlobalElementForType(s_schemaType);
      
      Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }
    
    public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException
    {
      serializeContentsToString(this, creator, namespaces);
    }
    
    public void serializeAttributesToString(XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException
    {
      serializeAttributesToString(this, creator, namespaces);
    }
    
    /**
     * This is identical to serializeContentsToString below except for the leading flag: true here,
     * false there.
     */
    public static void serializeAttributesToString(IAxisFilter obj, XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException
    {
      Utilities.serializeContentsToString(
          true, obj, creator, namespaces, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    public static void serializeContentsToString(IAxisFilter obj, XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException
    {
      Utilities.serializeContentsToString(
          false, obj, creator, namespaces, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
      throws SerializationException, IOException
    {
      // The same element-name check as the DOM and string forms runs before the Fast Infoset
      // utility is called.
      if (tagLocal==null)
        Utilities.noGlobalElementForType(s_schemaType);
      
      Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }
    
    public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException
    {
      serializeContentsToFI(this, fiss, namespaces);
    }
    
    public void serializeAttributesToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException
    {
      serializeAttributesToFI(this, fiss, namespaces);
    }
    
    /**
     * This is the Fast Infoset counterpart of the string pair: true is passed here and false in
     * serializeContentsToFI, with the same table and names.
     */
    public static void serializeAttributesToFI(IAxisFilter obj, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException
    {
      Utilities.serializeContentsToFI(
          true, obj, fiss, namespaces, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    public static void serializeContentsToFI(IAxisFilter obj, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException
    {
      Utilities.serializeContentsToFI(
          false, obj, fiss, namespaces, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    
    //----------------------------------------------------------------
    // Namespaces
    //----------------------------------------------------------------
    
    public void collectNamespaces(NamespaceGenerator namespaces)
    {
      collectNamespaces(this, namespaces);
    }
    
    /**
     * Unlike the serialize methods, this call passes no version name, only the table, the
     * namespace and the interface class.
     */
    public static void collectNamespaces(IAxisFilter obj, NamespaceGenerator namespaces)
    {
      com.raldevik.util.soa.utils.Utilities.collectNamespaces(
          obj, namespaces, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", IAxisFilter.class);
    }
    
    
    //----------------------------------------------------------------
    // Deserialization
    //----------------------------------------------------------------
    
    
    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
      throws DeserializationException
    {
      deserializeContents(this, deser, children, valuesMap, dctx);
    }
    
    
    public static void deserializeContents(IAxisFilter obj, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
      throws DeserializationException
    {
      // A null values map is swapped for an empty one, so the utility never receives null.
      if ( valuesMap == null )
        valuesMap = Utilities.emptyMap();
      // Reading uses the same propDescs table, namespace and version name as writing.
      com.raldevik.util.soa.utils.DeserializationUtilities.deserializeContents(
          obj, deser, children, valuesMap, dctx, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion",
          null,
          IAxisFilter.class);
    }
    
    /**
     * This is an empty hook; clone calls it on the new object after copyFrom has filled it.
     */
    public void deserializationComplete()
      throws DeserializationException
    {
    }
    
    
    //----------------------------------------------------------------
    // Cloning
    //----------------------------------------------------------------
    
    
    public DataClass clone(Deserializer deser, Map valuesMap)
      throws SerializationException
    {
      // Without an explicit clonePersistenceState, clone passes 1 on to copyFrom.
      return clone(this, deser, valuesMap, 1);
    }
    
    /**
     * This forwards the caller's clonePersistenceState instead of the default of 1.
     */
    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
      throws SerializationException
    {
      return clone(this, deser, valuesMap, clonePersistenceState);
    }
    
    /**
     * With no deserializer, the new object is made from obj itself. Otherwise deser creates an
     * IAxisFilter. The fields are copied before deserializationComplete runs, so the hook sees the
     * copied values.
     */
    public static IAxisFilter clone(IAxisFilter obj, Deserializer deser, Map valuesMap, int clonePersistenceState)
      throws SerializationException
    {
      IAxisFilter newObj = (IAxisFilter) 
          (( deser==null )
          ? Utilities.newInstance(obj, valuesMap)
          : deser.newInstance(IAxisFilter.class, valuesMap));
      newObj.copyFrom(deser, valuesMap, obj, clonePersistenceState);
      newObj.deserializationComplete();
      return newObj;
    }
    
    public void copyFrom(Deserializer deser, Map valuesMap, IAxisFilter src, int clonePersistenceState)
      throws SerializationException
    {
      copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }
    
    public static void copyFrom(IAxisFilter obj, Deserializer deser, Map valuesMap, IAxisFilter src, int clonePersistenceState)
      throws SerializationException
    {
      // The utility takes the source first and the target second, the reverse of this method's
      // parameter order: src is read and obj is written.
      Utilities.copyFrom(
          src, obj, deser, propDescs, valuesMap, clonePersistenceState,
          null, IAxisFilter.class);
    }
    
    
    /**
     * This returns s_schemaType, the same QName the serialize methods report when no element name
     * is given.
     */
    public QName getSchemaType()
    {
      return s_schemaType;
    }
}
