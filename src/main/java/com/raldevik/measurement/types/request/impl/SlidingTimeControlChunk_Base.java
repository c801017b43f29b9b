package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.ISlidingTimeControlChunk;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.utils.ChildIterator;
import com.raldevik.util.soa.utils.DataClass;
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
 * Base for a sliding time control split into chunks. It holds a chunk length and unit alongside
 * the overall length and unit. Every serialize, deserialize and copy step handles the TimeControl
 * members before its own four properties.
 */
public abstract class SlidingTimeControlChunk_Base 
	extends TimeControl
	
	implements ISlidingTimeControlChunk
{
	
  protected SlidingTimeControlChunk_Base(Map valuesMap)
  {
    super(valuesMap);
  
  }

  protected SlidingTimeControlChunk_Base()
  {
    // Passes an empty map rather than null, so the map constructor always receives a map.
    this(Utilities.emptyMap());
  }

  /**
   * Get the chunkLength value.
   * 
   * @return the chunkLength
   */
  public long getChunkLength()
  {
    return _chunkLength;
  }




    /**
     * Set the value of the _chunkLength member variable.
     *
     * @param   theChunkLength   the new value of the _chunkLength member variable
     */
    public void setChunkLength(long theChunkLength)
    {
      _chunkLength = theChunkLength;
    }

    /** Member variable <code>_chunkLength</code>. */
    private long _chunkLength;

  /**
   * Get the chunkUnits value.
   * 
   * @return the chunkUnits
   */
  public EnumTimeUnit getChunkUnits()
  {
    return _chunkUnits;
  }




    /**
     * Set the value of the _chunkUnits member variable.
     *
     * @param   theChunkUnits   the new value of the _chunkUnits member variable
     */
    public void setChunkUnits(EnumTimeUnit theChunkUnits)
    {
      _chunkUnits = theChunkUnits;
    }

    /** Member variable <code>_chunkUnits</code>. */
    private EnumTimeUnit _chunkUnits;

  /**
   * Get the length value.
   * 
   * @return the length
   */
  public long getLength()
  {
    return _length;
  }




    /**
     * Set the value of the _length member variable.
     *
     * @param   theLength   the new value of the _length member variable
     */
    public void setLength(long theLength)
    {
      _length = theLength;
    }

    /** Member variable <code>_length</code>. */
    private long _length;

  /**
   * Get the units value.
   * 
   * @return the units
   */
  public EnumTimeUnit getUnits()
  {
    return _units;
  }




    /**
     * Set the value of the _units member variable.
     *
     * @param   theUnits   the new value of the _units member variable
     */
    public void setUnits(EnumTimeUnit theUnits)
    {
      _units = theUnits;
    }

    /** Member variable <code>_units</code>. */
    private EnumTimeUnit _units;

    /**
     * Each entry's position in this array equals its index in the get and set switches below (0
     * chunkLength, 1 chunkUnits, 2 length, 3 units). Reordering or inserting entries means
     * renumbering those cases too. The long properties carry no value class, and the unit
     * properties carry EnumTimeUnit.
     */
    private static SOAPropertyDescriptor[] propDescs = { 
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request","chunkLength"),"chunkLength",null,4,0,0,"chunkLength","http://schemas.raldevik.com/measurement/types/request"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request","chunkUnits"),"chunkUnits",EnumTimeUnit.class,9,1,0,"chunkUnits","http://schemas.raldevik.com/measurement/types/request"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request","length"),"length",null,4,2,0,"length","http://schemas.raldevik.com/measurement/types/request"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request","units"),"units",EnumTimeUnit.class,9,3,0,"units","http://schemas.raldevik.com/measurement/types/request")
      };


  /**
   * Get an element in the SOA data model (property, array element, as a dataClass).
   * 
   * @param index       Index of the SOA property as defined by the Property Table.
   * @param holder      An instance of an inner class holder for Java primitives.
   * @return            An instance of the Object that represents the DataClass.
   */
  public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
  {
    // The check is an exact class identity test. A request for any other subtree class, including
    // TimeControl's own, is passed up unchanged.
    if ( clazz != ISlidingTimeControlChunk.class )
      return super.getSOAProperty(index, clazz, holder, forSDI);

    switch (index)
	  {
        // Long properties travel through holder.longValue and the method returns null, so callers
        // must read the holder for indexes 0 and 2.
        case 0: // chunkLength
        holder.longValue = getChunkLength();
        return null;

        case 1: // chunkUnits
        return getChunkUnits();

        case 2: // length
        holder.longValue = getLength();
        return null;

        case 3: // units
        return getUnits();

     // An index outside 0 to 3 is reported through unknownProperty, and null is returned if that
     // call returns.
     default:
       Utilities.unknownProperty(index,clazz);
       return null;
     }
  }

  /**
   * Set an element in the SOA data model (property, array element).
   *
   * @param index       Index of the SOA property as defined by the Property Table.
   * @param holder      An instance of an inner class holder for Java primitives.
   * @param value       An instance of an Object that represents the DataClass.
   */
  public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
  {
    // As in the getter, only an exact ISlidingTimeControlChunk subtree is handled here. Everything
    // else is delegated.
    if ( clazz != ISlidingTimeControlChunk.class )
      super.setSOAProperty(index,clazz, holder, value,forSDI);
    else
    {
      switch (index)
      {
          case 0: // chunkLength
            // The long values are taken from the holder, and value is ignored for these indexes.
            setChunkLength(holder.longValue);
          break;

          case 1: // chunkUnits
            setChunkUnits((EnumTimeUnit)value);
          break;

          case 2: // length
            setLength(holder.longValue);
          break;

          case 3: // units
            setUnits((EnumTimeUnit)value);
          break;

           // These two negative cases leave the object unchanged. They turn the String in value
           // into an EnumTimeUnit and hand it back in holder.objectValue. A value that is not a
           // String fails the cast.
           case -2:
             holder.objectValue = EnumTimeUnit.getInstance((String)value);
             break;

           case -4:
             holder.objectValue = EnumTimeUnit.getInstance((String)value);
             break;

        default:
          Utilities.unknownProperty(index,clazz);
          break;
      }
    }
  }

  /**
   * Get an element in the SOA data model as a DataClass.
   *
   * @param index       Index of the SOA property as defined by the Property Table.
   * @param holder      Unused when an array element, otherwise an instance of an inner class holder for Java primitives.
   * @return            The property value.
   */
  public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
   throws TypeNotFoundException
   {
    if ( clazz != ISlidingTimeControlChunk.class )
      return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

    // This type exposes no property as a DataClass, so every index here goes to unknownProperty.
    switch (index)
    {
      default:
        Utilities.unknownProperty(index,clazz);
        return null;
     }
   }

    /**
    * Set an element in the SOA data model (property, array element, as a DataClass).
    *
    * @param index       Index of the SOA property as defined by the Property Table.
    * @param holder      Unused when an array element, otherwise an instance of an inner class holder for Java primitives.
    * @param value       The new property value.
    */
    public void setSOAPropertyAsDataClass(int index,Class clazz,PropertyDataHolder holder,Object value, boolean forSDI)
    {
      if ( clazz != ISlidingTimeControlChunk.class )
        super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
      else
      {
        // Like the getter, no index is accepted here, and every call for this subtree reports an
        // unknown property.
        switch (index)
        {
           default:
             Utilities.unknownProperty(index,clazz);
             break;
        }
      }
    }
    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal)
      throws SerializationException
    {
      // A null local name selects this type's default element. The namespace is then replaced as
      // well, even if the caller supplied one.
      if (tagLocal == null)
      {
        tagUri = "http://schemas.raldevik.com/measurement/types/request";
        tagLocal = "slidingTimeControlChunk";
      }

      return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element tagElem, NamespaceGenerator namespaces)
      throws SerializationException
    {
      serializeContents(this, tagElem, namespaces);
    }

    /**
     * Base class content is written first, so TimeControl's children precede chunkLength,
     * chunkUnits, length and units in the output.
     */
    public static void serializeContents(ISlidingTimeControlChunk object, Element tagElem, NamespaceGenerator namespaces)
      throws SerializationException
    {
      // serialize the base class members
      TimeControl.serializeContents(object, tagElem, namespaces);

      Utilities.serializeContents(object, tagElem, namespaces, propDescs, 
                                  "http://schemas.raldevik.com/measurement/types/request","SlidingTimeControlChunkVersion", ISlidingTimeControlChunk.class);
    }   	
    public void  serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
    throws SerializationException
{
  if (tagLocal == null)
  {
    tagUri = "http://schemas.raldevik.com/measurement/types/request";
    tagLocal = "slidingTimeControlChunk";
  }

  Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
}

public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces)
    throws SerializationException
{
  serializeContentsToString(this, creator, namespaces);
}

  /**
   * Same descriptor table as the contents pass below. The leading true selects the attribute pass,
   * and false selects the element pass.
   */
  public static void serializeAttributesToString(ISlidingTimeControlChunk object, XMLCreator creator, NamespaceGenerator namespaces)
    throws SerializationException
  {
    // serialize the base class members
    TimeControl.serializeAttributesToString(object, creator, namespaces);
  
    Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, 
                                        "http://schemas.raldevik.com/measurement/types/request","SlidingTimeControlChunkVersion", ISlidingTimeControlChunk.class);
  }

public static void serializeContentsToString(ISlidingTimeControlChunk object, XMLCreator creator, NamespaceGenerator namespaces)
  throws SerializationException
{
  // serialize the base class members
  TimeControl.serializeContentsToString(object, creator, namespaces);

  Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, 
                                      "http://schemas.raldevik.com/measurement/types/request","SlidingTimeControlChunkVersion", ISlidingTimeControlChunk.class);
}
  
  
  
    
/**
 * Fast Infoset counterpart of the string serializer, with the same default tag rule when tagLocal
 * is null.
 */
public void serializeFragmentToFI(FastInfosetSerializer serializer, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException, IOException
    {
      if (tagLocal == null)
      {
        tagUri = "http://schemas.raldevik.com/measurement/types/request";
        tagLocal = "slidingTimeControlChunk";
      }

      Utilities.serializeFragmentToFI(this, serializer, namespaces, tagUri, tagLocal, runtimeTypeTag);
    }

    public void serializeContentsToFI(FastInfosetSerializer serializer, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
      serializeContentsToFI(this, serializer, namespaces);
    }

    /**
     * Mirrors the string attribute pass. Base attributes come first, then this type's with the
     * flag set to true.
     */
    public static void serializeAttributesToFI(ISlidingTimeControlChunk object, FastInfosetSerializer serializer, NamespaceGenerator namespaces)
            throws SerializationException, IOException
    {
      // serialize the base class members
      TimeControl.serializeAttributesToFI(object, serializer, namespaces);
    
      Utilities.serializeContentsToFI(true, object, serializer, namespaces, propDescs, 
                                          "http://schemas.raldevik.com/measurement/types/request","SlidingTimeControlChunkVersion", ISlidingTimeControlChunk.class);
    }

    public static void serializeContentsToFI(ISlidingTimeControlChunk object, FastInfosetSerializer serializer, NamespaceGenerator namespaces)
      throws SerializationException, IOException
    {
      // serialize the base class members
      TimeControl.serializeContentsToFI(object, serializer, namespaces);
     
      Utilities.serializeContentsToFI(false, object, serializer, namespaces, propDescs, 
                                          "http://schemas.raldevik.com/measurement/types/request","SlidingTimeControlChunkVersion", ISlidingTimeControlChunk.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    { 
      collectNamespaces(this, namespaces);
    }

    public static void collectNamespaces(ISlidingTimeControlChunk object, NamespaceGenerator namespaces)
    {
      // collect from base class
      TimeControl.collectNamespaces(object, namespaces);

      Utilities.collectNamespaces(object, namespaces, propDescs,
                                  "http://schemas.raldevik.com/measurement/types/request",ISlidingTimeControlChunk.class);
    } 



  public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
    throws DeserializationException
  {
    deserializeContents(this, deser, children, valuesMap, dctx);
  }

    public static void deserializeContents(ISlidingTimeControlChunk object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
      throws DeserializationException
    {
      // A null values map is replaced with an empty one, so neither the base class nor the
      // utility ever sees null.
      if( valuesMap == null )
              valuesMap = Utilities.emptyMap();

      // The base must consume its children first, because both read from the same ChildIterator in
      // document order.
      TimeControl.deserializeContents(object, deser, children, valuesMap, dctx);

      DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, 
                                                   "http://schemas.raldevik.com/measurement/types/request", "SlidingTimeControlChunkVersion", null, ISlidingTimeControlChunk.class);
    }     
  public DataClass clone(Deserializer deser, Map valuesMap)
      throws SerializationException
    {
      // Clones with persistence state 1. The four-argument overload lets a caller choose another
      // state.
      return clone(this, deser, valuesMap, 1);
    }


  public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
    throws SerializationException
  {
    return clone(this, deser, valuesMap, clonePersistenceState);
  }

    public static ISlidingTimeControlChunk clone(ISlidingTimeControlChunk object, Deserializer deser, Map valuesMap, int clonePersistenceState)
      throws SerializationException
    {
      // Without a deserializer the new instance is built from the source object. With one, the
      // deserializer decides which implementation of the interface to create.
      ISlidingTimeControlChunk newObj = (ISlidingTimeControlChunk)(deser == null ? Utilities.newInstance(object, valuesMap) :
                                                           deser.newInstance(ISlidingTimeControlChunk.class, valuesMap));


      // Values are copied before deserializationComplete runs, so any completion logic sees the
      // populated object.
      newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
      newObj.deserializationComplete();
      return newObj;
    }

  public void copyFrom(Deserializer deser, Map valuesMap, ISlidingTimeControlChunk srcObj, int clonePersistenceState)
    throws SerializationException
  {
    copyFrom(this, deser, valuesMap, srcObj, clonePersistenceState);
  }
    
    public static void copyFrom(ISlidingTimeControlChunk object, Deserializer deser, Map valuesMap, ISlidingTimeControlChunk srcObj, int clonePersistenceState) 
      throws SerializationException
    {
      // copy the base class members first
      TimeControl.copyFrom(object, deser, valuesMap, srcObj, clonePersistenceState);

      Utilities.copyFrom(srcObj, object, deser, propDescs, valuesMap, clonePersistenceState, null, ISlidingTimeControlChunk.class);
    }
	/** the DataClass schema type */
	 public QName getSchemaType(){ return ISlidingTimeControlChunk.s_schemaType; }
}
