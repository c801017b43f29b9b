/*
 * Holds a batch of measurement requests (a typed list) and an integer maximum-query-seconds value,
 * and exposes both to a generic SOA data framework by index through the static propDescs table.
 * Each instance method forwards to a static counterpart that takes the interface, so the same
 * logic works for any IBatchMeasurementRequest. The static counterparts hand propDescs, the
 * request namespace and the "BatchMeasurementRequestVersion" name to Utilities or
 * DeserializationUtilities, and these do the actual work. That work covers DOM, string and Fast
 * Infoset serialization, namespace collection, deserialization and copying. The switch indexes in
 * the property accessors must stay aligned with the order of entries in propDescs.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.IBatchMeasurementRequest;
import com.raldevik.measurement.types.request.IMeasurementRequest;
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

public class BatchMeasurementRequest extends DataClassBase implements IBatchMeasurementRequest {
  /**
   * Starts null; neither constructor assigns it, so it stays null until setMeasurementRequests or
   * deserialization fills it.
   */
  private TypedList _measurementRequests;
  private int _maxQuerySeconds;

  /**
   * Called from the map constructor, so both constructors start with maxQuerySeconds at 0.
   */
  private void set__default__values() {
    setMaxQuerySeconds(0);
  }

  
  public BatchMeasurementRequest(Map valuesMap) {
    set__default__values();
  }

  /**
   * Delegates with an empty map so that defaults are applied in one place.
   */
  public BatchMeasurementRequest() {
    this(Utilities.emptyMap());
  }
  
  public TypedList getMeasurementRequests() {
    return _measurementRequests;
  }

  public void setMeasurementRequests(TypedList theMeasurementRequests) {
    _measurementRequests = theMeasurementRequests;
  }

  public int getMaxQuerySeconds() {
    return _maxQuerySeconds;
  }

  public void setMaxQuerySeconds(int theMaxQuerySeconds) {
    _maxQuerySeconds = theMaxQuerySeconds;
  }

  /**
   * Position in this array is the property index used by the get/set switches: entry 0 is
   * MeasurementRequests, with element type IMeasurementRequest, and entry 1 is maxQuerySeconds,
   * with no element class. Reordering entries without changing the switches would swap values
   * between properties.
   */
  private static SOAPropertyDescriptor propDescs[] = {
    new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "MeasurementRequests"), "measurementRequests", IMeasurementRequest.class, 20, 0, 4132, "MeasurementRequests", "http://schemas.raldevik.com/measurement/types/request"),
    new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "maxQuerySeconds"), "maxQuerySeconds", null, 3, 1, 0, "maxQuerySeconds", "http://schemas.raldevik.com/measurement/types/request")
  };

  /**
   * Resolves a property by descriptor index, but only for the IBatchMeasurementRequest view; any
   * other class is passed to the superclass so that inherited properties keep their own indexes.
   */
  public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) {
    if (clazz != IBatchMeasurementRequest.class) {
      return super.getSOAProperty(index, clazz, holder, forSDI);
    }
    switch (index) {
        case 0: return getMeasurementRequests();
        // The int is returned through holder.intValue rather than as the return value, so a caller
        // asking for index 1 gets null back and must read the holder.
        case 1: holder.intValue = getMaxQuerySeconds(); return null;
        // Any index other than 0 or 1 is reported through unknownProperty; if that call returns,
        // the method falls through and returns null.
        default: Utilities.unknownProperty(index, clazz);
    }
    return null;
  }

  /**
   * Mirror of getSOAProperty: index 0 takes the value argument cast to TypedList, and index 1
   * takes holder.intValue and ignores value.
   */
  public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
    if (clazz != IBatchMeasurementRequest.class) {
      super.setSOAProperty(index, clazz, holder, value, forSDI);
      return ;
    }
    switch (index) {
        // A value that is not a TypedList fails here with a ClassCastException; null is stored as
        // is.
        case 0: setMeasurementRequests((TypedList) value); return ;
        case 1: setMaxQuerySeconds(holder.intValue); return ;
        default: Utilities.unknownProperty(index, clazz); return;
    }
  }

  /**
   * This type declares no properties that are handled as data classes, so every index for its own
   * interface goes to unknownProperty and null results if that returns.
   */
  public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException {
    if (clazz != IBatchMeasurementRequest.class) {
      return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);
    }
    switch (index) {
        default: Utilities.unknownProperty(index, clazz);
    }
    return null;
  }

  /**
   * As with the getter, no index is handled for this interface; only inherited properties reach
   * real code through the superclass.
   */
  public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI) {
    if (clazz != IBatchMeasurementRequest.class) {
      super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
      return ;
    }
    switch (index) {
        default: Utilities.unknownProperty(index, clazz); return ;
    }
  }

  /**
   * A null localName means the caller wants the type's global element, which this type lacks, so
   * that case is reported before the generic fragment writer runs.
   */
  public Element serializeFragment(Node toParent, NamespaceGenerator gen, String namespaceURI, String localName) throws SerializationException {
    if (localName == null) { Utilities.noGlobalElementForType(IBatchMeasurementRequest.s_schemaType); }
    return Utilities.serializeFragment(this, toParent, gen, namespaceURI, localName);
  }

  public void serializeContents(Element toParent, NamespaceGenerator namespaces) throws SerializationException {
    serializeContents(this, toParent, namespaces);
  }

  /**
   * Static so it can serialize any implementation of the interface, not just this class.
   */
  public static void serializeContents(IBatchMeasurementRequest instance, Element toParent, NamespaceGenerator namespaces) throws SerializationException {
    Utilities.serializeContents(instance, toParent, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "BatchMeasurementRequestVersion", IBatchMeasurementRequest.class);
  }

  public void serializeFragmentToString(XMLCreator xc, NamespaceGenerator gen, String namespaceURI, String localName, String runtimeType) throws SerializationException {
    // Same null-localName check as the DOM variant, before the string writer runs.
    if (localName == null) { Utilities.noGlobalElementForType(IBatchMeasurementRequest.s_schemaType); }
    Utilities.serializeFragmentToString(this, xc, gen, namespaceURI, localName, runtimeType);
  }

  public void serializeContentsToString(XMLCreator xc, NamespaceGenerator namespaces) throws SerializationException {
    serializeContentsToString(this, xc, namespaces);
  }

  public void serializeAttributesToString(XMLCreator xc, NamespaceGenerator namespaces) throws SerializationException {
    serializeAttributesToString(this, xc, namespaces);
  }

  /**
   * Same call as serializeContentsToString except the leading flag is true, which selects the
   * attribute pass over the same descriptors.
   */
  public static void serializeAttributesToString(IBatchMeasurementRequest instance, XMLCreator xc, NamespaceGenerator namespaces) throws SerializationException {
    Utilities.serializeContentsToString(true, instance, xc, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "BatchMeasurementRequestVersion", IBatchMeasurementRequest.class);
  }

  public static void serializeContentsToString(IBatchMeasurementRequest instance, XMLCreator xc, NamespaceGenerator namespaces) throws SerializationException {
    Utilities.serializeContentsToString(false, instance, xc, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "BatchMeasurementRequestVersion", IBatchMeasurementRequest.class);
  }

  /**
   * Same null-localName check, applied before Fast Infoset output.
   */
  public void serializeFragmentToFI(FastInfosetSerializer fis, NamespaceGenerator gen, String namespaceURI, String localName, String runtimeType) throws SerializationException, IOException {
    if (localName == null) { Utilities.noGlobalElementForType(IBatchMeasurementRequest.s_schemaType); }
    Utilities.serializeFragmentToFI(this, fis, gen, namespaceURI, localName, runtimeType);
  }

  public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
    serializeContentsToFI(this, fiss, namespaces);
  }

  public void serializeAttributesToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces) throws SerializationException, IOException {
    serializeAttributesToFI(this, fiss, namespaces);
  }

  /**
   * Fast Infoset twin of serializeAttributesToString: the leading flag is true here and false in
   * serializeContentsToFI.
   */
  public static void serializeAttributesToFI(IBatchMeasurementRequest instance, FastInfosetSerializer fis, NamespaceGenerator namespaces) throws SerializationException, IOException {
    Utilities.serializeContentsToFI(true, instance, fis, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "BatchMeasurementRequestVersion", IBatchMeasurementRequest.class);
  }

  public static void serializeContentsToFI(IBatchMeasurementRequest instance, FastInfosetSerializer fis, NamespaceGenerator namespaces) throws SerializationException, IOException {
    Utilities.serializeContentsToFI(false, instance, fis, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "BatchMeasurementRequestVersion", IBatchMeasurementRequest.class);
  }

  public void collectNamespaces(NamespaceGenerator namespaces) {
    collectNamespaces(this, namespaces);
  }

  /**
   * Walks the same descriptors so that every namespace the serializers will use is registered in
   * advance.
   */
  public static void collectNamespaces(IBatchMeasurementRequest instance, NamespaceGenerator namespaces) {
    Utilities.collectNamespaces(instance, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", IBatchMeasurementRequest.class);
  }

  public void deserializeContents(Deserializer deser, ChildIterator it, Map valuesSavedDuringConstruction, DeserializationContext dctx) throws DeserializationException {
    deserializeContents(this, deser, it, valuesSavedDuringConstruction, dctx);
  }

  public static void deserializeContents(IBatchMeasurementRequest instance, Deserializer deser, ChildIterator it, Map valuesSavedDuringConstruction, DeserializationContext dctx) throws DeserializationException {
    // Replaces a null map with an empty one, so the downstream deserializer never receives null.
    if (valuesSavedDuringConstruction == null) { valuesSavedDuringConstruction = Utilities.emptyMap(); }
    DeserializationUtilities.deserializeContents(instance, deser, it, valuesSavedDuringConstruction, dctx, propDescs, "http://schemas.raldevik.com/measurement/types/request", "BatchMeasurementRequestVersion", null, IBatchMeasurementRequest.class);
  }

  /**
   * Left empty: no derived state has to be fixed up after fields are filled, but clone still calls
   * it so that subclasses can hook in.
   */
  public void deserializationComplete() throws DeserializationException {
  }

  /**
   * Uses 1 as the default clonePersistenceState.
   */
  public DataClass clone(Deserializer deser, Map valuesSavedDuringConstruction) throws SerializationException {
    return clone(this, deser, valuesSavedDuringConstruction, 1);
  }

  public DataClass clone(Deserializer deser, Map valuesSavedDuringConstruction, int clonePersistenceState) throws SerializationException {
    return clone(this, deser, valuesSavedDuringConstruction, clonePersistenceState);
  }

  public static IBatchMeasurementRequest clone(IBatchMeasurementRequest instance, Deserializer deser, Map valuesSavedDuringConstruction, int clonePersistenceState) throws SerializationException {
    // Without a deserializer, the copy is created from the source instance itself; with one, the
    // deserializer chooses the implementation for the interface.
    IBatchMeasurementRequest clone = (IBatchMeasurementRequest) ( (deser == null) ? Utilities.newInstance(instance, valuesSavedDuringConstruction) : deser.newInstance(IBatchMeasurementRequest.class, valuesSavedDuringConstruction) );
    // Properties are copied after construction, so the copy first holds its constructor defaults
    // and is then overwritten from the source per propDescs.
    clone.copyFrom(deser, valuesSavedDuringConstruction, instance, clonePersistenceState);
    clone.deserializationComplete();
    return clone;
  }

  public void copyFrom(Deserializer deser, Map valuesSavedDuringConstruction, IBatchMeasurementRequest src, int clonePersistenceState) throws SerializationException {
    copyFrom(this, deser, valuesSavedDuringConstruction, src, clonePersistenceState);
  }

  /**
   * Direction is src into instance; the null argument fills the same slot as the null in
   * deserializeContents.
   */
  public static void copyFrom(IBatchMeasurementRequest instance, Deserializer deser, Map valuesSavedDuringConstruction, IBatchMeasurementRequest src, int clonePersistenceState) throws SerializationException {
    Utilities.copyFrom(src, instance, deser, propDescs, valuesSavedDuringConstruction, clonePersistenceState, null, IBatchMeasurementRequest.class);
  }

  public QName getSchemaType() { return s_schemaType; }

}
