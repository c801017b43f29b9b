/*
 * Holds one timestamp and a list of instrument values and exposes them to the same data-class
 * framework: numbered property access, XML, XML-string and Fast Infoset serialization, namespace
 * collection, deserialization, copying and cloning. Property 0 is the primitive long timestamp,
 * exchanged through the holder's longValue field, and property 1 is the values list; propDescs
 * lists them in that order. Instance methods forward to static twins taking an
 * ICompositeMeasurementInterval, which pass propDescs, the set namespace and a version name to
 * shared utilities. Cloning builds an instance, copies into it, then calls
 * deserializationComplete.
 */
package com.raldevik.measurement.types.set.impl;

import com.raldevik.measurement.types.set.ICompositeMeasurementInterval;

// An object that holds the individual instrument values taken at one instant in a composite measurement
public class CompositeMeasurementInterval extends com.raldevik.util.soa.utils.DataClassBase implements com.raldevik.measurement.types.set.ICompositeMeasurementInterval
{

  // The timestamp of this interval
  private long _timestamp;

  // The instrument values taken at this timestamp
  private com.raldevik.util.TypedList _values;


  // A regular constructor
  public CompositeMeasurementInterval(java.util.Map valuesMap) {}

  // A convenience constructor
  public CompositeMeasurementInterval() {
    // Both constructors leave _timestamp at 0 and _values null, since the map constructor assigns
    // nothing.
    this(com.raldevik.util.soa.utils.Utilities.emptyMap());
  }


  /**
   * Returns the raw long; no unit or range is enforced here, and an interval whose timestamp was
   * never set returns 0.
   */
  public long getTimestamp() {
    return _timestamp;
  }

  /**
   * Accepts any long, negative or zero included, with no validation.
   */
  public void setTimestamp(long theTimestamp) {
    _timestamp = theTimestamp;
  }

  /**
   * Returns the stored list reference itself; no copy is made, so edits through the result act on
   * this interval's list.
   */
  public com.raldevik.util.TypedList getValues() {
    return _values;
  }

  /**
   * Stores the reference as given, null included; setSOAProperty property 1 reaches the field
   * through here.
   */
  public void setValues(com.raldevik.util.TypedList theValues) {
    _values = theValues;
  }



  // The property descriptors
  private static com.raldevik.util.soa.utils.SOAPropertyDescriptor[] propDescs = {
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName("http://schemas.raldevik.com/measurement/types/set", "timestamp"),
      "timestamp",
      null,
      4,
      0,
      0,
      "timestamp", "http://schemas.raldevik.com/measurement/types/set"
    ),
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName("http://schemas.raldevik.com/measurement/types/set", "values"),
      "values",
      com.raldevik.measurement.types.set.IInstrumentValue.class,
      20,
      1,
      4,
      "values", "http://schemas.raldevik.com/measurement/types/set"
    )
  };

  // Get a property value
  public Object getSOAProperty(int propertyNum, Class intfClass, com.raldevik.util.soa.utils.PropertyDataHolder holder, boolean forSDI)
  {
    // Dispatch is by exact Class identity: only ICompositeMeasurementInterval.class selects this
    // switch, and any other Class object is passed unchanged to the superclass.
    if (intfClass != com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class) return super.getSOAProperty(propertyNum, intfClass, holder, forSDI);
    switch (propertyNum)
    {
    // The primitive timestamp is passed back through holder.longValue and the method returns
    // null, so callers must read the holder for property 0. Its descriptor has no element class,
    // which matches this. A null holder throws NullPointerException.
    case 0:
      holder.longValue = getTimestamp();
      return null;
    case 1:
      // Property 1 returns the list directly and never reads holder. Example: getSOAProperty(1,
      // ICompositeMeasurementInterval.class, null, false) returns the values list, while the same
      // call with 0 would fail on the null holder.
      return getValues();
    default:
      // Numbers other than 0 and 1 go to unknownProperty; if that call returns, the method ends
      // with null.
      com.raldevik.util.soa.utils.Utilities.unknownProperty(propertyNum, intfClass);
    }
    return null;
  }

  // Set a property value
  public void setSOAProperty(int propertyNum, Class intfClass, com.raldevik.util.soa.utils.PropertyDataHolder holder, Object value, boolean forSDI)
  {
    // Same identity test as getSOAProperty; the else keeps the switch from running after the
    // superclass handles another interface.
    if (intfClass != com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class) super.setSOAProperty(propertyNum, intfClass, holder, value, forSDI);
    else switch (propertyNum)
    {
    // Reads the timestamp from the holder and ignores value. A null holder throws
    // NullPointerException.
    case 0:
      setTimestamp(holder.longValue);
      break;
    case 1:
      // Unlike property 0, the list arrives in value, not in holder. The cast throws
      // ClassCastException for a non-TypedList, and null clears the list.
      setValues((com.raldevik.util.TypedList)value);
      break;
    default:
      com.raldevik.util.soa.utils.Utilities.unknownProperty(propertyNum, intfClass);
    }
  }

  // Get a property value as a DataClass
  public Object getSOAPropertyAsDataClass(int propertyNum, Class intfClass, com.raldevik.util.soa.utils.PropertyDataHolder holder, boolean forSDI) throws com.raldevik.util.soa.utils.TypeNotFoundException
  {
    // Neither the timestamp nor the values list is offered as a DataClass, so numbers 0 and 1 both
    // fall to unknownProperty here.
    if (intfClass != com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class) return super.getSOAPropertyAsDataClass(propertyNum, intfClass, holder, forSDI);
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
    // Mirrors getSOAPropertyAsDataClass: no branch stores value, so both properties must be set
    // through setSOAProperty.
    if (intfClass != com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class) super.setSOAPropertyAsDataClass(propertyNum, intfClass, holder, value, forSDI);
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
    // A null local tag name is reported against this type's schema QName before serializing;
    // serializeFragmentToString and serializeFragmentToFI start with the same check.
    if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.set.ICompositeMeasurementInterval.s_schemaType);
    return com.raldevik.util.soa.utils.Utilities.serializeFragment(this, parent, namespaces, namespaceUri, tagLocal);
  }

  public void serializeContents(
    org.w3c.dom.Element element,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Forwards to the static overload so any ICompositeMeasurementInterval implementation can be
    // serialized with this class's descriptors.
    serializeContents(this, element, namespaces);
  }

  public static void serializeContents(
    ICompositeMeasurementInterval obj,
    org.w3c.dom.Element element,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Walks propDescs in order, timestamp then values, under the set namespace, passing the
    // version name string to the utility.
    com.raldevik.util.soa.utils.Utilities.serializeContents(obj, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementIntervalVersion", com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class);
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
    if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.set.ICompositeMeasurementInterval.s_schemaType);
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
    ICompositeMeasurementInterval obj,
    com.raldevik.util.xml.XMLCreator creator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Shares the utility with serializeContentsToString; the leading flag is the only difference,
    // true here and false there.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToString(true, obj, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementIntervalVersion", com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class);
  }

  public static void serializeContentsToString(
    ICompositeMeasurementInterval obj,
    com.raldevik.util.xml.XMLCreator creator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    com.raldevik.util.soa.utils.Utilities.serializeContentsToString(false, obj, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementIntervalVersion", com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class);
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
    if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(com.raldevik.measurement.types.set.ICompositeMeasurementInterval.s_schemaType);
    // Fast Infoset counterpart of serializeFragmentToString, after the same null-tag check;
    // IOException from the serializer propagates to the caller.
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
    ICompositeMeasurementInterval obj,
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException
  {
    // Fast Infoset counterpart of serializeAttributesToString, with the same leading flag true and
    // the same descriptors, namespace and version name.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(true, obj, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementIntervalVersion", com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class);
  }

  public static void serializeContentsToFI(
    ICompositeMeasurementInterval obj,
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiss,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  ) throws com.raldevik.util.soa.utils.SerializationException, java.io.IOException
  {
    // Passes false where serializeAttributesToFI passes true; all other arguments are identical.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(false, obj, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementIntervalVersion", com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class);
  }

  // Collect the namespaces for serialization
  public void collectNamespaces(
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
  {
    collectNamespaces(this, namespaces);
  }

  public static void collectNamespaces(
    ICompositeMeasurementInterval obj,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
  {
    // Collects namespaces from both descriptors and the set namespace; no version name is involved
    // and no checked exception is thrown.
    com.raldevik.util.soa.utils.Utilities.collectNamespaces(obj, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/set", com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class);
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
    ICompositeMeasurementInterval obj,
    com.raldevik.util.soa.utils.Deserializer deser,
    com.raldevik.util.soa.utils.ChildIterator children,
    java.util.Map valuesMap,
    com.raldevik.util.soa.utils.DeserializationContext context
  ) throws com.raldevik.util.soa.utils.DeserializationException
  {
    // A null map is swapped for the empty map so the utility never receives the caller's null.
    if (valuesMap == null) valuesMap = com.raldevik.util.soa.utils.Utilities.emptyMap();
    // Fills obj from the child iterator through propDescs, so the timestamp and values are set via
    // the property numbers 0 and 1; the slot after the version name is null, as in copyFrom.
    com.raldevik.util.soa.utils.DeserializationUtilities.deserializeContents(obj, deser, children, valuesMap, context, propDescs, "http://schemas.raldevik.com/measurement/types/set", "CompositeMeasurementIntervalVersion", null, com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class);
  }

  /**
   * Empty: the interval keeps no derived state, so the call clone makes after copying has nothing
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
    // Uses a fixed clone persistence state of 1; callers needing another state use the
    // three-argument overload.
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
  public static ICompositeMeasurementInterval clone(
    ICompositeMeasurementInterval obj,
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    int clonePersistenceState
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Without a deserializer the new instance comes from Utilities.newInstance on obj; with one,
    // deser.newInstance builds it from the interface class. A factory result of another type makes
    // the cast throw ClassCastException.
    ICompositeMeasurementInterval theClone = (deser == null) ?
      (ICompositeMeasurementInterval)com.raldevik.util.soa.utils.Utilities.newInstance(obj, valuesMap) :
      (ICompositeMeasurementInterval)deser.newInstance(com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class, valuesMap);
    // The copy must run before deserializationComplete so that hook sees the timestamp and values
    // already in place.
    theClone.copyFrom(deser, valuesMap, obj, clonePersistenceState);
    theClone.deserializationComplete();
    return theClone;
  }

// Methods for copying from another instance
  public void copyFrom(
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    ICompositeMeasurementInterval other,
    int clonePersistenceState
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    copyFrom(this, deser, valuesMap, other, clonePersistenceState);
  }

  public static void copyFrom(
    ICompositeMeasurementInterval obj,
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    ICompositeMeasurementInterval other,
    int clonePersistenceState
  ) throws com.raldevik.util.soa.utils.SerializationException
  {
    // Argument order is source then target: other is copied into obj through the same propDescs,
    // covering both the timestamp and the values list.
    com.raldevik.util.soa.utils.Utilities.copyFrom(other, obj, deser, propDescs, valuesMap, clonePersistenceState, null, com.raldevik.measurement.types.set.ICompositeMeasurementInterval.class);
  }

  public com.raldevik.util.xml.QName getSchemaType()
  {
    // Returns the same QName the fragment serializers report when tagLocal is null.
    return com.raldevik.measurement.types.set.ICompositeMeasurementInterval.s_schemaType;
  }

}
