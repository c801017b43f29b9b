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
 * A class to hold an axis name and the values that must appear in the axis
 */

public abstract class AxisFilter_Base
  extends DataClassBase
  implements IAxisFilter
{
  /**
   * Both fields start as null; nothing in this class creates the value list.
   */
  private String _axis;
  private TypedList _segmentationValues;
  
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
   * The index i is the position in propDescs: 0 is axis and 1 is segmentationValues. Other classes
   * in c go to the superclass, so each level answers only for its own properties.
   */
  public Object getSOAProperty(int i, Class c, PropertyDataHolder p, boolean f)
    {
      if (c!=IAxisFilter.class)
        return super.getSOAProperty(i,c,p,f);
      
      switch(i)
        {
        case 0:
        return getAxis() ;
        case 1:
        return getSegmentationValues() ;
        default:
        // Any other index is handed to unknownProperty. If that call returns, the method returns
        // null.
        Utilities.unknownProperty(i, c);
      }
      
      return null;
    }
    
    public void setSOAProperty(int i, Class c, PropertyDataHolder p, Object v, boolean f)
    {
      if (c!=IAxisFilter.class)
        {
          super.setSOAProperty(i,c,p,v,f);
          return;
        }
      
      switch(i)
        {
        case 0:
        // v must be a String and, in the next case, a TypedList. Any other type fails the cast.
        setAxis((String) v) ;
        break;
        case 1:
        setSegmentationValues((TypedList) v) ;
        break;
        default:
        Utilities.unknownProperty(i, c);
      }
    }
    
    /**
     * No property of this type is read or written as a data class, so every index reaching this
     * switch goes to unknownProperty.
     */
    public Object getSOAPropertyAsDataClass(int i, Class c, PropertyDataHolder p, boolean f) throws TypeNotFoundException
    {
      if (c!=IAxisFilter.class)
        return super.getSOAPropertyAsDataClass(i,c,p,f);
      
      switch(i)
        {
        default:
        Utilities.unknownProperty(i, c);
      }
      
      return null;
    }
    
    public void setSOAPropertyAsDataClass(int i, Class c, PropertyDataHolder p, Object v, boolean f)
    {
      if (c!=IAxisFilter.class)
        {
          super.setSOAPropertyAsDataClass(i,c,p,v,f);
          return;
        }
      
      switch(i)
        {
        default:
        Utilities.unknownProperty(i, c);
      }
    }
    
    
    //----------------------------------------------------------------
    // Serialization
    //----------------------------------------------------------------
    
    
    public Element serializeFragment(Node n, NamespaceGenerator h, String t, String l)
      throws SerializationException
    {
      // A fragment needs an element name l. A null name is reported against this type's schema
      // QName.
      if (l==null)
        Utilities.noGlobalElementForType(s_schemaType);
      
      return Utilities.serializeFragment(this, n, h, t, l);
    }
    
    public void serializeContents(Element e, NamespaceGenerator h)
      throws SerializationException
    {
      serializeContents(this, e, h);
    }
    
    
    /**
     * The static form accepts any IAxisFilter, so the same descriptors, namespace and version name
     * drive writing for other implementations too.
     */
    public static void serializeContents(IAxisFilter obj, Element e, NamespaceGenerator h)
      throws SerializationException
    {
      Utilities.serializeContents(
          obj, e, h, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    
    //----------------------------------------------------------------
    // Serialization to strings and Fast Infoset
    //----------------------------------------------------------------
    
    public void serializeFragmentToString(XMLCreator c, NamespaceGenerator h, String t, String l, String a)
      throws SerializationException
    {
      if (l==null)
        Utilities.noGlobalElementForType(s_schemaType);
      
      Utilities.serializeFragmentToString(this, c, h, t, l, a);
    }
    
    public void serializeContentsToString(XMLCreator c, NamespaceGenerator h)
      throws SerializationException
    {
      serializeContentsToString(this, c, h);
    }
    
    public void serializeAttributesToString(XMLCreator c, NamespaceGenerator h)
      throws SerializationException
    {
      serializeAttributesToString(this, c, h);
    }
    
    /**
     * The leading true selects the attribute pass. serializeContentsToString below passes false
     * for the same descriptors.
     */
    public static void serializeAttributesToString(IAxisFilter obj, XMLCreator c, NamespaceGenerator h)
      throws SerializationException
    {
      Utilities.serializeContentsToString(
          true, obj, c, h, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    public static void serializeContentsToString(IAxisFilter obj, XMLCreator c, NamespaceGenerator h)
      throws SerializationException
    {
      Utilities.serializeContentsToString(
          false, obj, c, h, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    public void serializeFragmentToFI(FastInfosetSerializer s, NamespaceGenerator h, String t, String l, String a)
      throws SerializationException, IOException
    {
      if (l==null)
        Utilities.noGlobalElementForType(s_schemaType);
      
      Utilities.serializeFragmentToFI(this, s, h, t, l, a);
    }
    
    public void serializeContentsToFI(FastInfosetSerializer s, NamespaceGenerator h)
      throws SerializationException, IOException
    {
      serializeContentsToFI(this, s, h);
    }
    
    public void serializeAttributesToFI(FastInfosetSerializer s, NamespaceGenerator h)
      throws SerializationException, IOException
    {
      serializeAttributesToFI(this, s, h);
    }
    
    /**
     * true is the attribute pass here as well; serializeContentsToFI passes false.
     */
    public static void serializeAttributesToFI(IAxisFilter obj, FastInfosetSerializer s, NamespaceGenerator h)
      throws SerializationException, IOException
    {
      Utilities.serializeContentsToFI(
          true, obj, s, h, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    public static void serializeContentsToFI(IAxisFilter obj, FastInfosetSerializer s, NamespaceGenerator h)
      throws SerializationException, IOException
    {
      Utilities.serializeContentsToFI(
          false, obj, s, h, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion", IAxisFilter.class);
    }
    
    
    //----------------------------------------------------------------
    // Namespaces
    //----------------------------------------------------------------
    
    public void collectNamespaces(NamespaceGenerator h)
    {
      collectNamespaces(this, h);
    }
    
    /**
     * Namespaces are gathered from the same propDescs used for writing, so both stay in step when
     * a property is added.
     */
    public static void collectNamespaces(IAxisFilter obj, NamespaceGenerator h)
    {
      com.raldevik.util.soa.utils.Utilities.collectNamespaces(
          obj, h, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", IAxisFilter.class);
    }
    
    
    //----------------------------------------------------------------
    // Deserialization
    //----------------------------------------------------------------
    
    
    public void deserializeContents(Deserializer d, ChildIterator i, Map a, DeserializationContext c)
      throws DeserializationException
    {
      deserializeContents(this, d, i, a, c);
    }
    
    
    public static void deserializeContents(IAxisFilter obj, Deserializer d, ChildIterator i, Map a, DeserializationContext c)
      throws DeserializationException
    {
      // A null attribute map is swapped for an empty one, so the utility never receives null.
      if ( a == null )
        a = Utilities.emptyMap();
      com.raldevik.util.soa.utils.DeserializationUtilities.deserializeContents(
          obj, d, i, a, c, propDescs,
          "http://schemas.raldevik.com/measurement/types/segmentation", "AxisFilterVersion",
          null,
          IAxisFilter.class);
    }
    
    /**
     * Hook with nothing to do for this type. clone calls it after copying.
     */
    public void deserializationComplete()
      throws DeserializationException
    {
    }
    
    
    //----------------------------------------------------------------
    // Cloning
    //----------------------------------------------------------------
    
    
    public DataClass clone(Deserializer d, Map a)
      throws SerializationException
    {
      // Without an explicit p, clone passes 1 on to copyFrom.
      return clone(this, d, a, 1);
    }
    
    public DataClass clone(Deserializer d, Map a, int x)
      throws SerializationException
    {
      return clone(this, d, a, x);
    }
    
    /**
     * With no deserializer, the new object is made from obj itself. Otherwise d creates an
     * IAxisFilter. The fields are copied before deserializationComplete runs, so the hook sees the
     * copied values.
     */
    public static IAxisFilter clone(IAxisFilter obj, Deserializer d, Map a, int p)
      throws SerializationException
    {
      IAxisFilter newObj = (IAxisFilter) 
          (( d==null )
          ? Utilities.newInstance(obj, a)
          : d.newInstance(IAxisFilter.class, a));
      newObj.copyFrom(d, a, obj, p);
      newObj.deserializationComplete();
      return newObj;
    }
    
    public void copyFrom(Deserializer d, Map a, IAxisFilter src, int p)
      throws SerializationException
    {
      copyFrom(this, d, a, src, p);
    }
    
    /**
     * Copies from src into obj. The argument order is the reverse of the parameter list.
     */
    public static void copyFrom(IAxisFilter obj, Deserializer d, Map a, IAxisFilter src, int p)
      throws SerializationException
    {
      Utilities.copyFrom(
          src, obj, d, propDescs, a, p,
          null, IAxisFilter.class);
    }
    
    
    public QName getSchemaType()
    {
      return s_schemaType;
    }
}
