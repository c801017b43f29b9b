/*
 * Holds one list of measurement series sets and exposes it to a generic data-class framework. The
 * framework reads and writes properties by number and drives XML, XML-string and Fast Infoset
 * output, namespace collection, deserialization, copying and cloning. Each instance serialization,
 * copy and deserialization method forwards to a static twin that takes the object as an
 * IBatchMeasurementSeriesSet. Each twin hands the shared propDescs table, the set namespace and a
 * version name to a Utilities or DeserializationUtilities routine. The property switches and
 * propDescs must stay in step: property number 0 is the measurementSets entry, the only descriptor
 * here. Cloning creates an instance, copies into it through copyFrom, then calls
 * deserializationComplete.
 */
package com.raldevik.measurement.types.set.impl;

import com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet;

// A batch of measurement series sets
public class BatchMeasurementSeriesSet extends com.raldevik.util.soa.utils.DataClassBase implements com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet
{

  // The list of measurement sets to batch
  private com.raldevik.util.TypedList _measurementSets;


  // A regular constructor
  public BatchMeasurementSeriesSet(java.util.Map valuesMap) {}

  // A convenience constructor
  public BatchMeasurementSeriesSet() {
    // Delegates to the map constructor with an empty map. Neither constructor assigns
    // _measurementSets, so a new instance holds null until setMeasurementSets or deserialization
    // fills it.
    this(com.raldevik.util.soa.utils.Utilities.emptyMap());
  }


  /**
   * Returns the stored list reference itself; no copy is made here, so changes made through the
   * result act on this object's list.
   */
  public com.raldevik.util.TypedList getMeasurementSets() {
    return _measurementSets;
  }

  /**
   * Stores the given reference as is, null included; setSOAProperty reaches the field through this
   * setter and getSOAProperty through the getter.
   */
  public void setMeasurementSets(com.raldevik.util.TypedList theMeasurementSets) {
    _measurementSets = theMeasurementSets;
  }



  // The property descriptors
  private static com.raldevik.util.soa.utils.SOAPropertyDescriptor[] propDescs = {
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName("http://schemas.raldevik.com/measurement/types/set", "measurementSets"),
      "measurementSets",
      com.raldevik.measurement.types.set.IMeasurementSeriesSet.class,
      20,
      0,
      4,
      "measurementSets", "http://schemas.raldevik.com/measurement/types/set"
    )
  };

  // Get a property value
  public Object getSOAProperty(int propertyNum, Class intfClass, com.raldevik.util.soa.utils.PropertyDataHolder holder, boolean forSDI)
  {
    // Dispatch is by exact Class identity: only IBatchMeasurementSeriesSet.class selects this
    // class's switch, and any other Class object goes to the superclass with all arguments
    // unchanged.
    if (intfClass != com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class) return super.getSOAProperty(propertyNum, intfClass, holder, forSDI);
    switch (propertyNum)
    {
    // Property 0 is the measurementSets descriptor; holder and forSDI are not read for it, so a
    // null holder is harmless here.
    case 0:
      return getMeasurementSets();
    default:
      // Any other number is reported through unknownProperty; if that call returns, control falls
      // through to the final return null.
      com.raldevik.util.soa.utils.Utilities.unknownProperty(propertyNum, intfClass);
    }
    return null;
  }

  // Set a property value
  public void setSOAProperty(int propertyNum, Class intfClass, com.raldevik.util.soa.utils.PropertyDataHolder holder, Object value, boolean forSDI)
  {
    // Same identity test as in getSOAProperty, but this method returns nothing, so the else keeps
    // the switch from running after the superclass call.
    if (intfClass != com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class) super.setSOAProperty(propertyNum, intfClass, holder, value, forSDI);
    else switch (propertyNum)
    {
    case 0:
      // The cast throws ClassCastException when value is not a TypedList; a null value passes the
      // cast and clears the list.
      setMeasurementSets((com.raldevik.util.TypedList)value);
      break;
    default:
      com.raldevik.util.soa.utils.Utilities.unknownProperty(propertyNum, intfClass);
    }
  }

  // Get a property value as a DataClass
  public Object getSOAPropertyAsDataClass(int propertyNum, Class intfClass, com.raldevik.util.soa.utils.PropertyDataHolder holder, boolean forSDI) throws com.raldevik.util.soa.utils.TypeNotFoundException
  {
    // No property of this interface is offered as a DataClass, so every number that reaches the
    // switch, 0 included, goes to unknownProperty.
    if (intfClass != com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class) return super.getSOAPropertyAsDataClass(propertyNum, intfClass, holder, forSDI);
    switch (propertyNum)
    {
    default:
      com.raldevik.util.soa.utils.Utilities.unknownProperty(propertyNum, intfClass);
    }
    return null;
  }

  // Set a property value as a DataClass
  public void setSOAPropertyAsDataClass(int propertyNum, Class intfClass, com.raldevik.util.soa.utils.PropertyDataHolder holder, Object value, boolean forSDI)
  {
    // Mirrors getSOAPropertyAsDataClass: there is no DataClass property to set here, so value is
    // never stored by this branch.
    if (intfClass != com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class) super.setSOAPropertyAsDataClass(propertyNum, intfClass, holder, value, forSDI);
    else switch (propertyNum)
    {
    default:
      com.raldevik.util.soa.utils.Utilities.unknownProperty(propertyNum, intfClass);
    }
  }

  // Methods for serialization of XML
  public org.w3c.dom.Element serializeFragment(
    org.w3c.dom.Node parent,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces,
    String namespaceUri,
    String tagLocal
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // A null local tag name is reported against this type's schema QName before the utility runs;
    // the same check opens serializeFragmentToString and serializeFragmentToFI.
    if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.s_schemaType);
    return com.raldevik.util.soa.utils.Utilities.serializeFragment(this, parent, namespaces, namespaceUri, tagLocal);
  }

  public void serializeContents(
    org.w3c.dom.Element element,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Forwards to the static overload, so the same code serializes any IBatchMeasurementSeriesSet
    // implementation, not only this class.
    serializeContents(this, element, namespaces);
  }

  public static void serializeContents(
    IBatchMeasurementSeriesSet obj,
    org.w3c.dom.Element element,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Writes the properties listed in propDescs under the set namespace, passing the version name
    // string along to the utility.
    com.raldevik.util.soa.utils.Utilities.serializeContents(obj, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "BatchMeasurementSeriesSetVersion", com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class);
  }

  // Methods for serialization to an XML string
  public void serializeFragmentToString(
    com.raldevik.util.xml.XMLCreator creator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces,
    String namespaceUri,
    String tagLocal,
    String runtimeTypeTag
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.s_schemaType);
    // The runtimeTypeTag argument is handed through untouched; this class does not inspect it.
    com.raldevik.util.soa.utils.Utilities.serializeFragmentToString(this, creator, namespaces, namespaceUri, tagLocal, runtimeTypeTag);
  }

  public void serializeContentsToString(
    com.raldevik.util.xml.XMLCreator creator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    serializeContentsToString(this, creator, namespaces);
  }

  public void serializeAttributesToString(
    com.raldevik.util.xml.XMLCreator creator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    serializeAttributesToString(this, creator, namespaces);
  }

  public static void serializeAttributesToString(
    IBatchMeasurementSeriesSet obj,
    com.raldevik.util.xml.XMLCreator creator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Uses the same utility as serializeContentsToString; the only difference is the leading flag,
    // true here and false there, with identical descriptors, namespace and version name.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToString(true, obj, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "BatchMeasurementSeriesSetVersion", com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class);
  }

  public static void serializeContentsToString(
    IBatchMeasurementSeriesSet obj,
    com.raldevik.util.xml.XMLCreator creator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    com.raldevik.util.soa.utils.Utilities.serializeContentsToString(false, obj, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "BatchMeasurementSeriesSetVersion", com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class);
  }

  // Methods for serialization to Fast Infoset
  public void serializeFragmentToFI(
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces,
    String namespaceUri,
    String tagLocal,
    String runtimeTypeTag
  ) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException
  {
    if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.s_schemaType);
    // Fast Infoset counterpart of serializeFragmentToString, with the same null-tag check first;
    // it can also throw IOException from the serializer.
    com.raldevik.util.soa.utils.Utilities.serializeFragmentToFI(this, fiss, namespaces, namespaceUri, tagLocal, runtimeTypeTag);
  }

  public void serializeContentsToFI(
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException
  {
    serializeContentsToFI(this, fiss, namespaces);
  }

  public void serializeAttributesToFI(
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException
  {
    serializeAttributesToFI(this, fiss, namespaces);
  }

  public static void serializeAttributesToFI(
    IBatchMeasurementSeriesSet obj,
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException
  {
    // Fast Infoset counterpart of serializeAttributesToString, keeping the leading flag true and
    // the same descriptors, namespace and version name.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(true, obj, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "BatchMeasurementSeriesSetVersion", com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class);
  }

  public static void serializeContentsToFI(
    IBatchMeasurementSeriesSet obj,
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException
  {
    // Passes false where serializeAttributesToFI passes true; every other argument matches.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(false, obj, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "BatchMeasurementSeriesSetVersion", com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class);
  }

  // Collect the namespaces for serialization
  public void collectNamespaces(
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
  {
    collectNamespaces(this, namespaces);
  }

  public static void collectNamespaces(
    IBatchMeasurementSeriesSet obj,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
  {
    // Collects namespaces from propDescs and the set namespace; unlike the serializers it takes no
    // version name and throws no checked exception.
    com.raldevik.util.soa.utils.Utilities.collectNamespaces(obj, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class);
  }

  // Methods for deserialization
  public void deserializeContents(
    com.raldevik.util.soa.utils.Deserializer deser,
    com.raldevik.util.soa.utils.ChildIterator children,
    java.util.Map valuesMap,
    com.raldevik.util.soa.utils.DeserializationContext context
  ) throws com.raldevik.util.soa.utils.DeserializationException
  {
    deserializeContents(this, deser, children, valuesMap, context);
  }

  public static void deserializeContents(
    IBatchMeasurementSeriesSet obj,
    com.raldevik.util.soa.utils.Deserializer deser,
    com.raldevik.util.soa.utils.ChildIterator children,
    java.util.Map valuesMap,
    com.raldevik.util.soa.utils.DeserializationContext context
  ) throws com.raldevik.util.soa.utils.DeserializationException
  {
    // A null map is replaced with the empty map, so the utility below never receives the caller's
    // null.
    if (valuesMap == null) valuesMap = com.raldevik.util.soa.utils.Utilities.emptyMap();
    // Fills obj from the child iterator using propDescs; the slot after the version name is passed
    // as null, as in copyFrom.
    com.raldevik.util.soa.utils.DeserializationUtilities.deserializeContents(obj, deser, children, valuesMap, context, propDescs, "http://schemas.raldevik.com/measurement/types/set", "BatchMeasurementSeriesSetVersion", null, com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class);
  }

  /**
   * Empty: this class keeps no derived state, so the call clone makes after copyFrom has nothing
   * to finish.
   */
  public void deserializationComplete() throws com.raldevik.util.soa.utils.DeserializationException
  {
  }

  // Clone this object
  public com.raldevik.util.soa.utils.DataClass clone(
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Passes a fixed clone persistence state of 1 to the static clone; the three-argument overload
    // lets callers choose the state.
    return clone(this, deser, valuesMap, 1);
  }

  // Clone with the given persistence state
  public com.raldevik.util.soa.utils.DataClass clone(
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    int clonePersistenceState
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    return clone(this, deser, valuesMap, clonePersistenceState);
  }

  // Clone with the given persistence state
  public static IBatchMeasurementSeriesSet clone(
    IBatchMeasurementSeriesSet obj,
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    int clonePersistenceState
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Without a deserializer the clone is made by Utilities.newInstance from obj; with one,
    // deser.newInstance builds it from the interface class. The cast throws ClassCastException if
    // the factory returns another type.
    IBatchMeasurementSeriesSet theClone = (deser == null) ?
      (IBatchMeasurementSeriesSet)com.raldevik.util.soa.utils.Utilities.newInstance(obj, valuesMap) :
      (IBatchMeasurementSeriesSet)deser.newInstance(com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class, valuesMap);
    // Copying must come before deserializationComplete so that hook sees the filled object; obj is
    // the source and the new instance the target.
    theClone.copyFrom(deser, valuesMap, obj, clonePersistenceState);
    theClone.deserializationComplete();
    return theClone;
  }

// Methods for copying from another instance
  public void copyFrom(
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    IBatchMeasurementSeriesSet other,
    int clonePersistenceState
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    copyFrom(this, deser, valuesMap, other, clonePersistenceState);
  }

  public static void copyFrom(
    IBatchMeasurementSeriesSet obj,
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    IBatchMeasurementSeriesSet other,
    int clonePersistenceState
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Source comes first and target second in this utility's arguments: other is copied into obj,
    // using the same propDescs as serialization.
    com.raldevik.util.soa.utils.Utilities.copyFrom(other, obj, deser, propDescs, valuesMap, clonePersistenceState, null, com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.class);
  }

  public com.raldevik.util.xml.QName getSchemaType()
  {
    // Returns the same QName that the fragment serializers pass to noGlobalElementForType.
    return com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet.s_schemaType;
  }

}
