/*
 * Holds a poll request of four values (lastCommittedTime, pollSize, since, type) and exposes them
 * to a generic SOA data framework through index-based property accessors and the static propDescs
 * table. DOM, string-XML and Fast Infoset serialization, namespace collection, deserialization and
 * copying all hand propDescs, the measurement types namespace and IMeasurementSinceRequest.class
 * to Utilities or DeserializationUtilities. Instance methods forward to static overloads typed on
 * the interface, so the same logic serves any IMeasurementSinceRequest implementation. Cloning
 * creates a new instance, copies every property into it, then calls deserializationComplete on it.
 */
package com.raldevik.measurement.types.impl;

import com.raldevik.cdo.EnumMeasurementApproach;
import com.raldevik.measurement.types.IMeasurementSinceRequest;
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
import com.raldevik.util.xml.QName;
import com.raldevik.util.xml.XMLCreator;

import java.io.IOException;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MeasurementSinceRequest extends DataClassBase
implements IMeasurementSinceRequest {

   /**
    * Only lastCommittedTime and pollSize get explicit defaults, 0 and 9999; since stays at Java's
    * default 0 and type stays null.
    */
   private void set__default__values() {
      setLastCommittedTime(0L);
      setPollSize(9999);
   }

   /**
    * The valuesMap argument is not read, so both constructors produce the same default values.
    */
   public MeasurementSinceRequest(Map valuesMap) {

      set__default__values();
   }

   public MeasurementSinceRequest() {
      // Passing an empty map keeps the default-setting logic in the map constructor alone.
      this(com.raldevik.util.soa.utils.Utilities.emptyMap());
   }   
   
   private long _lastCommittedTime;
   public long getLastCommittedTime() {
      return _lastCommittedTime;
   }

   public void setLastCommittedTime(long theLastCommittedTime) {
      _lastCommittedTime = theLastCommittedTime;
   }
   private int _pollSize;
   public int getPollSize() {
      return _pollSize;
   }

   public void setPollSize(int thePollSize) {
      _pollSize = thePollSize;
   }
   private long _since;
   public long getSince() {
      return _since;
   }

   public void setSince(long theSince) {
      _since = theSince;
   }
   private EnumMeasurementApproach _type;
   public EnumMeasurementApproach getType() {
      return _type;
   }

   public void setType(EnumMeasurementApproach theType) {
      _type = theType;
   }

   /**
    * The fifth argument of each named entry equals the case label that getSOAProperty and
    * setSOAProperty use for that property, for example since is 2 and type is 3 in both places;
    * the array order does not follow that numbering.
    */
   private static SOAPropertyDescriptor[]
   propDescs = {
      // since:long
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types", "since"), "since", null, 4, 2, 0, "since", "http://schemas.raldevik.com/measurement/types"),
      // type:EnumMeasurementApproach
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types", "type"), "type", EnumMeasurementApproach.class, 9, 3, 1, "type", "http://schemas.raldevik.com/measurement/types"),
      new SOAPropertyDescriptor(null, null, null, 21, -1, 2048, null, null),
      // pollSize:int
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types", "pollSize"), "pollSize", null, 3, 1, 1, "pollSize", "http://schemas.raldevik.com/measurement/types"),
      // lastCommittedTime:long
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types", "lastCommittedTime"), "lastCommittedTime", null, 4, 0, 1, "lastCommittedTime", "http://schemas.raldevik.com/measurement/types")
   };

   /**
    * Primitive properties are returned through the holder (longValue for indexes 0 and 2, intValue
    * for 1) and the method returns null; only type, index 3, is returned as an object. Any class
    * other than the interface is passed to the superclass, so the class argument selects which
    * level's property set is read.
    */
   @Override
   public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) {
      if (clazz == IMeasurementSinceRequest.class) {
         switch (index) {
         case 0: holder.longValue = getLastCommittedTime(); return null;
         case 1: holder.intValue = getPollSize(); return null;
         case 2: holder.longValue = getSince(); return null;
         case 3: return getType();
         // An index outside 0..3 is passed to Utilities.unknownProperty, and the method then
         // returns null.
         default: com.raldevik.util.soa.utils.Utilities.unknownProperty(index, clazz); return null;
         }
      } else {
         return super.getSOAProperty(index, clazz, holder, forSDI);
      }
   }

   /**
    * Mirrors getSOAProperty: primitives are read from the matching holder field and objects from
    * value, so the caller must fill the holder field that fits the index.
    */
   @Override
   public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
      if (clazz == IMeasurementSinceRequest.class) {
         switch (index) {
         // Index -4 does not change this object: it turns a string into an EnumMeasurementApproach
         // with getInstance and leaves the result in holder.objectValue for the caller.
         case -4: holder.objectValue = EnumMeasurementApproach.getInstance((String)value); return;
         case 0: setLastCommittedTime(holder.longValue); return;
         case 1: setPollSize(holder.intValue); return;
         case 2: setSince(holder.longValue); return;
         // A value that is not an EnumMeasurementApproach fails here with ClassCastException.
         case 3: setType((EnumMeasurementApproach)value); return;
         default: com.raldevik.util.soa.utils.Utilities.unknownProperty(index, clazz); return;
         }
      } else {
         super.setSOAProperty(index, clazz, holder, value, forSDI);
      }
   }

   @Override
   public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
   throws TypeNotFoundException {
      // No property of this interface is handled as a data class, so every index goes to
      // unknownProperty and null is returned.
      if (clazz == IMeasurementSinceRequest.class) {
         switch (index) {
         default: com.raldevik.util.soa.utils.Utilities.unknownProperty(index, clazz); return null;
         }   
      } else {
         return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);
      }
   }

   @Override
   public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
      // As in the getter, every index for this interface goes to unknownProperty and no property
      // changes.
      if (clazz == IMeasurementSinceRequest.class) {
         switch (index) {
         default: com.raldevik.util.soa.utils.Utilities.unknownProperty(index, clazz); return;
         }
      } else {
         super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
      }
   }

   public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal) throws SerializationException {
      // With no tag name, noGlobalElementForType is given the schema type before serialization is
      // delegated.
      if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(IMeasurementSinceRequest.s_schemaType);
      return com.raldevik.util.soa.utils.Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
   }

   public void serializeContents(Element element, NamespaceGenerator namespaces) throws SerializationException {
      serializeContents(this, element, namespaces);
   }
   /**
    * Static and typed on the interface so other IMeasurementSinceRequest implementations can reuse
    * the same descriptor-driven serialization.
    */
   public static void serializeContents(IMeasurementSinceRequest object, Element element, NamespaceGenerator namespaces) throws SerializationException {
      com.raldevik.util.soa.utils.Utilities.serializeContents(object,
         element,
         namespaces,
         propDescs,
         "http://schemas.raldevik.com/measurement/types",
         "MeasurementSinceRequestVersion",
         IMeasurementSinceRequest.class);
   }
   
   public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException {
      if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(IMeasurementSinceRequest.s_schemaType);
      com.raldevik.util.soa.utils.Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
   }

   public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
      serializeContentsToString(this, creator, namespaces);
   }
   public void serializeAttributesToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
      serializeAttributesToString(this, creator, namespaces);
   }
   /**
    * Same call as serializeContentsToString apart from the leading flag, which is true here and
    * false there.
    */
   public static void serializeAttributesToString(IMeasurementSinceRequest object, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
      com.raldevik.util.soa.utils.Utilities.serializeContentsToString(true,
         object,
         creator,
         namespaces,
         propDescs,
         "http://schemas.raldevik.com/measurement/types",
         "MeasurementSinceRequestVersion",
         IMeasurementSinceRequest.class);
   }
   /**
    * The false flag is the only argument that differs from serializeAttributesToString.
    */
   public static void serializeContentsToString(IMeasurementSinceRequest object, XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
      com.raldevik.util.soa.utils.Utilities.serializeContentsToString(false,
         object,
         creator,
         namespaces,
         propDescs,
         "http://schemas.raldevik.com/measurement/types",
         "MeasurementSinceRequestVersion",
         IMeasurementSinceRequest.class);
   }
   
   public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag) throws SerializationException, IOException {
      if (tagLocal == null) com.raldevik.util.soa.utils.Utilities.noGlobalElementForType(IMeasurementSinceRequest.s_schemaType);
      com.raldevik.util.soa.utils.Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
   }

   public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
      serializeContentsToFI(this, fiss, namespaces);
   }
   public void serializeAttributesToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
      serializeAttributesToFI(this, fiss, namespaces);
   }
   /**
    * As with the string form, this differs from serializeContentsToFI only by passing true as the
    * first argument.
    */
   public static void serializeAttributesToFI(IMeasurementSinceRequest object, FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
      com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(true,
         object,
         fiss,
         namespaces,
         propDescs,
         "http://schemas.raldevik.com/measurement/types",
         "MeasurementSinceRequestVersion",
         IMeasurementSinceRequest.class);
   }
   public static void serializeContentsToFI(IMeasurementSinceRequest object, FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
      com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(false,
         object,
         fiss,
         namespaces,
         propDescs,
         "http://schemas.raldevik.com/measurement/types",
         "MeasurementSinceRequestVersion",
         IMeasurementSinceRequest.class);
   }
   
   public void collectNamespaces(NamespaceGenerator namespaces) {
      collectNamespaces(this, namespaces);
   }
   /**
    * Namespaces are gathered from the same propDescs and namespace used for writing, so collecting
    * them before serializing keeps the two in step.
    */
   public static void collectNamespaces(IMeasurementSinceRequest object, NamespaceGenerator namespaces) {
      com.raldevik.util.soa.utils.Utilities.collectNamespaces(object,
         namespaces,
         propDescs,
         "http://schemas.raldevik.com/measurement/types",
         IMeasurementSinceRequest.class);
   }
   
   public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException {
      deserializeContents(this, deser, children, valuesMap, dctx);
   }
   public static void deserializeContents(IMeasurementSinceRequest object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException {
      // A null valuesMap is swapped for an empty map, so DeserializationUtilities always receives
      // a map.
      if (valuesMap == null) valuesMap = com.raldevik.util.soa.utils.Utilities.emptyMap();
      // The null argument fills the same position that copyFrom also leaves null; both calls share
      // propDescs and the interface class.
      DeserializationUtilities.deserializeContents(object,
         deser,
         children,
         valuesMap,
         dctx,
         propDescs,
         "http://schemas.raldevik.com/measurement/types",
         "MeasurementSinceRequestVersion",
         null,
         IMeasurementSinceRequest.class);
   }
   
   /**
    * Empty for this class; the static clone calls it after copying, so subclasses can rebuild
    * derived state here.
    */
   public void deserializationComplete() throws DeserializationException {
   }
   
   public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException {
      // Uses clone persistence state 1 when the caller gives none.
      return clone(this, deser, valuesMap, 1);
   }

   public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException {
      return clone(this, deser, valuesMap, clonePersistenceState);
   }
   
   public static IMeasurementSinceRequest clone(IMeasurementSinceRequest object, Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException {
      // Without a Deserializer the new object comes from Utilities.newInstance based on the source
      // object; with one, deser.newInstance creates it by interface type, so the result may be a
      // different implementation class.
      IMeasurementSinceRequest newObj = (IMeasurementSinceRequest)
         (deser == null ? com.raldevik.util.soa.utils.Utilities.newInstance(object, valuesMap) : deser.newInstance(IMeasurementSinceRequest.class, valuesMap));
      // Properties are copied before deserializationComplete runs, so that hook sees the fully
      // populated object.
      newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
      newObj.deserializationComplete();
      return newObj;
   }
   
   public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementSinceRequest src, int clonePersistenceState) throws SerializationException {
      copyFrom(this, deser, valuesMap, src, clonePersistenceState);
   }
   public static void copyFrom(IMeasurementSinceRequest object, Deserializer deser, Map valuesMap, IMeasurementSinceRequest src, int clonePersistenceState) throws SerializationException {
      // The source comes first and the target second here, the reverse of this method's own
      // parameter order.
      com.raldevik.util.soa.utils.Utilities.copyFrom(src,
         object,
         deser,
         propDescs,
         valuesMap,
         clonePersistenceState,
         null,
         IMeasurementSinceRequest.class);
   }
   
   /**
    * Returns the interface's shared schema type, which the serializeFragment methods also pass to
    * noGlobalElementForType.
    */
   public QName getSchemaType() {
      return IMeasurementSinceRequest.s_schemaType;
   }
}
