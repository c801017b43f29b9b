/*
 * Holds the options of an abstract measurement request and exposes them to the SOA serialization
 * layer in two ways: plain getters and setters, and numeric field ids 0 to 14 handled by
 * getSOAProperty and setSOAProperty. In those id methods, boolean and int values pass through
 * PropertyDataHolder, while clause objects, the time control, the request key and topN pass as
 * Object values. The static propDescs table describes every property, and the serialize,
 * namespace, deserialize and copy methods all hand it, the request namespace and
 * "MeasurementRequestVersion" to Utilities or DeserializationUtilities. Each instance method
 * delegates to a static overload that accepts any IMeasurementRequest. Both constructors apply the
 * defaults before anything else can touch the fields.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.IMeasurementRequest;
import com.raldevik.measurement.types.request.ITimeControl;
import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.measurement.types.segmentation.IGroupByClause;
import com.raldevik.measurement.types.segmentation.IHavingClause;
import com.raldevik.measurement.types.segmentation.IOrderByClause;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.utils.ChildIterator;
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

import java.util.Map;

import org.w3c.dom.Element;

public abstract class MeasurementRequest extends DataClassBase implements IMeasurementRequest {
  /**
   * Calls super() and then applies the defaults, so every instance starts from the same option
   * values whichever constructor is used.
   */
  protected MeasurementRequest(final Map valuesMap) {
    super();
    // Only the primitive options get defaults here; the clause fields, requestKey, timeControl and
    // topN stay null until they are set.
    set__default__values();
  }

  protected MeasurementRequest() {
    // Chains to the map constructor with Utilities.emptyMap(), so the defaults are applied on this
    // path too.
    this(Utilities.emptyMap());
  }

  /**
   * Goes through the public setters, so a subclass that overrides one of these setters has its
   * override run during this constructor, before the subclass's own field initializers.
   */
  private void set__default__values() {
    setCacheMeasurements(false);
    setDropCacheEntry(false);
    // groupBySourceId and includeDowntime are the only options that start true; the other four
    // booleans start false.
    setGroupBySourceId(true);
    setIncludeDowntime(true);
    // maxQuerySeconds starts at 0 and refreshFrequency at -1; these are the only int defaults.
    setMaxQuerySeconds(0);
    setOnlyReturnCachedMeasurements(false);
    setRefreshFrequency(-1);
    setReturnEmptySetOnFault(false);
  }

  /**
   * This boolean and the other boolean fields travel through propDataHolder.booleanValue in the
   * id-based accessors; cacheMeasurements is id 0.
   */
  private boolean _cacheMeasurements;
  public boolean getCacheMeasurements() {
    return _cacheMeasurements;
  }
  public void setCacheMeasurements(final boolean theCacheMeasurements) {
    _cacheMeasurements = theCacheMeasurements;
  }

  private boolean _dropCacheEntry;
  public boolean getDropCacheEntry() {
    return _dropCacheEntry;
  }
  public void setDropCacheEntry(final boolean theDropCacheEntry) {
    _dropCacheEntry = theDropCacheEntry;
  }

  /**
   * The clause fields have no default and are exchanged as Object values through the id-based
   * accessors, using ids 2, 3, 5 and 9.
   */
  private IFilterClause _filterClause;
  public IFilterClause getFilterClause() {
    return _filterClause;
  }
  public void setFilterClause(final IFilterClause theFilterClause) {
    _filterClause = theFilterClause;
  }

  private IGroupByClause _groupByClause;
  public IGroupByClause getGroupByClause() {
    return _groupByClause;
  }
  public void setGroupByClause(final IGroupByClause theGroupByClause) {
    _groupByClause = theGroupByClause;
  }

  private boolean _groupBySourceId;
  public boolean getGroupBySourceId() {
    return _groupBySourceId;
  }
  public void setGroupBySourceId(final boolean theGroupBySourceId) {
    _groupBySourceId = theGroupBySourceId;
  }

  private IHavingClause _havingClause;
  public IHavingClause getHavingClause() {
    return _havingClause;
  }
  public void setHavingClause(final IHavingClause theHavingClause) {
    _havingClause = theHavingClause;
  }

  private boolean _includeDowntime;
  public boolean getIncludeDowntime() {
    return _includeDowntime;
  }
  public void setIncludeDowntime(final boolean theIncludeDowntime) {
    _includeDowntime = theIncludeDowntime;
  }

  /**
   * Exchanged through propDataHolder.intValue at id 7, like refreshFrequency at id 10.
   */
  private int _maxQuerySeconds;
  public int getMaxQuerySeconds() {
    return _maxQuerySeconds;
  }
  public void setMaxQuerySeconds(final int theMaxQuerySeconds) {
    _maxQuerySeconds = theMaxQuerySeconds;
  }

  private boolean _onlyReturnCachedMeasurements;
  public boolean getOnlyReturnCachedMeasurements() {
    return _onlyReturnCachedMeasurements;
  }
  public void setOnlyReturnCachedMeasurements(final boolean theOnlyReturnCachedMeasurements) {
    _onlyReturnCachedMeasurements = theOnlyReturnCachedMeasurements;
  }

  private IOrderByClause _orderByClause;
  public IOrderByClause getOrderByClause() {
    return _orderByClause;
  }
  public void setOrderByClause(final IOrderByClause theOrderByClause) {
    _orderByClause = theOrderByClause;
  }

  private int _refreshFrequency;
  public int getRefreshFrequency() {
    return _refreshFrequency;
  }
  public void setRefreshFrequency(final int theRefreshFrequency) {
    _refreshFrequency = theRefreshFrequency;
  }

  /**
   * No default is set, so this stays null until set; it is exchanged as an Object at id 11.
   */
  private String _requestKey;
  public String getRequestKey() {
    return _requestKey;
  }
  public void setRequestKey(final String theRequestKey) {
    _requestKey = theRequestKey;
  }

  private boolean _returnEmptySetOnFault;
  public boolean getReturnEmptySetOnFault() {
    return _returnEmptySetOnFault;
  }
  public void setReturnEmptySetOnFault(final boolean theReturnEmptySetOnFault) {
    _returnEmptySetOnFault = theReturnEmptySetOnFault;
  }

  /**
   * Exchanged as an Object at id 13; no default is set, so this is null on a new instance.
   */
  private ITimeControl _timeControl;
  public ITimeControl getTimeControl() {
    return _timeControl;
  }
  public void setTimeControl(final ITimeControl theTimeControl) {
    _timeControl = theTimeControl;
  }

  /**
   * Unlike the other two numbers, this is a boxed Integer, so it can be null and is passed as an
   * Object at id 14 rather than through propDataHolder.intValue.
   */
  private Integer _topN;
  public Integer getTopN() {
    return _topN;
  }
  public void setTopN(final Integer theTopN) {
    _topN = theTopN;
  }

  /**
   * One descriptor per property, 15 in all: each gives a qualified name in the request namespace,
   * the property name, the interface class for object-typed clauses and time control (null for the
   * others), three numbers, and then the local name and namespace again. The fifth argument of
   * each descriptor equals the id that the switch statements use for that property. The table is
   * not in id order, so any edit must match entries to cases by that number rather than by
   * position.
   */
  private static SOAPropertyDescriptor[] propDescs = new SOAPropertyDescriptor[] {
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "timeControl"),
      "timeControl",
      ITimeControl.class,
      20,
      13,
      4128,
      "timeControl",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "requestKey"),
      "requestKey",
      null,
      8,
      11,
      1,
      "requestKey",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "cacheMeasurements"),
      "cacheMeasurements",
      null,
      7,
      0,
      0,
      "cacheMeasurements",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "dropCacheEntry"),
      "dropCacheEntry",
      null,
      7,
      1,
      0,
      "dropCacheEntry",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "includeDowntime"),
      "includeDowntime",
      null,
      7,
      6,
      0,
      "includeDowntime",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "onlyReturnCachedMeasurements"),
      "onlyReturnCachedMeasurements",
      null,
      7,
      8,
      0,
      "onlyReturnCachedMeasurements",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "returnEmptySetOnFault"),
      "returnEmptySetOnFault",
      null,
      7,
      12,
      0,
      "returnEmptySetOnFault",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "filterClause"),
      "filterClause",
      IFilterClause.class,
      20,
      2,
      1,
      "filterClause",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "groupByClause"),
      "groupByClause",
      IGroupByClause.class,
      20,
      3,
      1,
      "groupByClause",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "refreshFrequency"),
      "refreshFrequency",
      null,
      3,
      10,
      0,
      "refreshFrequency",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "havingClause"),
      "havingClause",
      IHavingClause.class,
      20,
      5,
      1,
      "havingClause",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "orderByClause"),
      "orderByClause",
      IOrderByClause.class,
      20,
      9,
      1,
      "orderByClause",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "topN"),
      "topN",
      null,
      3,
      14,
      17,
      "topN",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "groupBySourceId"),
      "groupBySourceId",
      null,
      7,
      4,
      0,
      "groupBySourceId",
      "http://schemas.raldevik.com/measurement/types/request"
    ),
    new SOAPropertyDescriptor(
      new QName("http://schemas.raldevik.com/measurement/types/request", "maxQuerySeconds"),
      "maxQuerySeconds",
      null,
      3,
      7,
      0,
      "maxQuerySeconds",
      "http://schemas.raldevik.com/measurement/types/request"
    )
  };

  /**
   * Dispatches by the class argument: any class other than IMeasurementRequest is resolved by the
   * superclass. For this interface, primitives are written into propDataHolder and null is
   * returned, while object-typed properties are returned directly. For example, id 7 sets intValue
   * to maxQuerySeconds and returns null, and id 11 returns requestKey. forSDI is not read here.
   */
  public Object getSOAProperty(final int fieldId, Class clazz, final PropertyDataHolder propDataHolder, boolean forSDI) {
    if (clazz != IMeasurementRequest.class) {
      return super.getSOAProperty(fieldId, clazz, propDataHolder, forSDI);
    }

    // The case numbers must stay in step with the fifth argument of the matching descriptor in
    // propDescs.
    switch (fieldId) {
      case 0: 
        propDataHolder.booleanValue = getCacheMeasurements();
        return null;

      case 1: 
        propDataHolder.booleanValue = getDropCacheEntry();
        return null;

      case 2: 
        return getFilterClause();

      case 3: 
        return getGroupByClause();

      case 4: 
        propDataHolder.booleanValue = getGroupBySourceId();
        return null;

      case 5: 
        return getHavingClause();

      case 6: 
        propDataHolder.booleanValue = getIncludeDowntime();
        return null;

      case 7: 
        propDataHolder.intValue = getMaxQuerySeconds();
        return null;

      case 8: 
        propDataHolder.booleanValue = getOnlyReturnCachedMeasurements();
        return null;

      case 9: 
        return getOrderByClause();

      case 10: 
        propDataHolder.intValue = getRefreshFrequency();
        return null;

      case 11: 
        return getRequestKey();

      case 12: 
        propDataHolder.booleanValue = getReturnEmptySetOnFault();
        return null;

      case 13: 
        return getTimeControl();

      case 14: 
        return getTopN();
    }

    // Reached for any id outside 0 to 14; the method then returns null, the same value the
    // primitive cases return.
    Utilities.unknownProperty(fieldId, clazz);
    return null;
  }

  /**
   * Writes one property by field id, mirroring getSOAProperty. Primitives come from propDataHolder
   * and objects from value. forSDI is not read for this type.
   */
  public void setSOAProperty(final int fieldId, Class clazz, final PropertyDataHolder propDataHolder, final Object value, boolean forSDI) {
    // The return after delegating keeps a call made for another class from also reaching this
    // type's switch.
    if (clazz != IMeasurementRequest.class) {
      super.setSOAProperty(fieldId, clazz, propDataHolder, value, forSDI);
      return;
    }

    switch (fieldId) {
      case 0: 
        // For the primitive ids, only propDataHolder is read and value is ignored; for the object
        // ids, only value is read.
        setCacheMeasurements(propDataHolder.booleanValue);
        return;

      case 1: 
        setDropCacheEntry(propDataHolder.booleanValue);
        return;

      case 2: 
        // A value whose type does not match its id fails here with a ClassCastException before any
        // field changes; a null value clears the field.
        setFilterClause((IFilterClause) value);
        return;

      case 3: 
        setGroupByClause((IGroupByClause) value);
        return;

      case 4: 
        setGroupBySourceId(propDataHolder.booleanValue);
        return;

      case 5: 
        setHavingClause((IHavingClause) value);
        return;

      case 6: 
        setIncludeDowntime(propDataHolder.booleanValue);
        return;

      case 7: 
        setMaxQuerySeconds(propDataHolder.intValue);
        return;

      case 8: 
        setOnlyReturnCachedMeasurements(propDataHolder.booleanValue);
        return;

      case 9: 
        setOrderByClause((IOrderByClause) value);
        return;

      case 10: 
        setRefreshFrequency(propDataHolder.intValue);
        return;

      case 11: 
        setRequestKey((String) value);
        return;

      case 12: 
        setReturnEmptySetOnFault(propDataHolder.booleanValue);
        return;

      case 13: 
        setTimeControl((ITimeControl) value);
        return;

      case 14: 
        // Casting to Integer does not unbox, so a null value is accepted and leaves topN unset.
        setTopN((Integer) value);
        return;
    }

    // Reached only for ids that no case handles; no field of this object has been changed by that
    // point.
    Utilities.unknownProperty(fieldId, clazz);
  }

  /**
   * Every field id of this type goes to unknownProperty and returns null.
   */
  public Object getSOAPropertyAsDataClass(int fieldId, Class clazz, final PropertyDataHolder propDataHolder, boolean forSDI) throws TypeNotFoundException {
    // Only calls for other classes get a real answer, from the superclass.
    if (clazz != IMeasurementRequest.class) {
      return super.getSOAPropertyAsDataClass(fieldId, clazz, propDataHolder, forSDI);
    }

    Utilities.unknownProperty(fieldId, clazz);
    return null;
  }

  /**
   * Mirrors getSOAPropertyAsDataClass: for this interface every id goes to unknownProperty and
   * nothing is stored.
   */
  public void setSOAPropertyAsDataClass(int fieldId, Class clazz, final PropertyDataHolder propDataHolder, final Object value, boolean forSDI) {
    if (clazz != IMeasurementRequest.class) {
      super.setSOAPropertyAsDataClass(fieldId, clazz, propDataHolder, value, forSDI);
      return;
    }

    Utilities.unknownProperty(fieldId, clazz);
  }

  /**
   * Delegates to the static overload, so the same code can also serialize an IMeasurementRequest
   * that does not extend this class.
   */
  public void serializeContents(final Element element, final NamespaceGenerator namespaces) throws SerializationException {
    serializeContents(this, element, namespaces);
  }

  public static void serializeContents(final IMeasurementRequest object, final Element element, final NamespaceGenerator namespaces)
      throws SerializationException {
    // Writes into a DOM element, driven by propDescs together with the request namespace, the
    // "MeasurementRequestVersion" name and the interface class.
    Utilities.serializeContents(
      object,
      element,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "MeasurementRequestVersion",
      IMeasurementRequest.class
    );
  }

  public void serializeContentsToString(final XMLCreator creator, final NamespaceGenerator namespaces) throws SerializationException {
    serializeContentsToString(this, creator, namespaces);
  }

  public void serializeAttributesToString(final XMLCreator creator, final NamespaceGenerator namespaces) throws SerializationException {
    serializeAttributesToString(this, creator, namespaces);
  }

  /**
   * Differs from serializeContentsToString only in the leading flag: true here for attributes,
   * false there for contents.
   */
  public static void serializeAttributesToString(final IMeasurementRequest object, final XMLCreator creator, final NamespaceGenerator namespaces) throws SerializationException {
    Utilities.serializeContentsToString(
      true,
      object,
      creator,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "MeasurementRequestVersion",
      IMeasurementRequest.class
    );
  }

  /**
   * Same arguments as the attribute variant except that the first flag is false.
   */
  public static void serializeContentsToString(final IMeasurementRequest object, final XMLCreator creator, final NamespaceGenerator namespaces) throws SerializationException {
    Utilities.serializeContentsToString(
      false,
      object,
      creator,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "MeasurementRequestVersion",
      IMeasurementRequest.class
    );
  }

  public void serializeContentsToFI(final FastInfosetSerializer fiSerializer, final NamespaceGenerator namespaces) throws SerializationException, java.io.IOException {
    serializeContentsToFI(this, fiSerializer, namespaces);
  }

  public void serializeAttributesToFI(final FastInfosetSerializer fiSerializer, final NamespaceGenerator namespaces) throws SerializationException, java.io.IOException {
    serializeAttributesToFI(this, fiSerializer, namespaces);
  }

  /**
   * FastInfoset counterpart of serializeAttributesToString, again passing true as the first
   * argument.
   */
  public static void serializeAttributesToFI(final IMeasurementRequest object, final FastInfosetSerializer fiSerializer, final NamespaceGenerator namespaces)
      throws SerializationException, java.io.IOException {
    Utilities.serializeContentsToFI(
      true,
      object,
      fiSerializer,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "MeasurementRequestVersion",
      IMeasurementRequest.class
    );
  }

  /**
   * FastInfoset contents variant, passing false as the first argument; it can throw IOException as
   * well as SerializationException.
   */
  public static void serializeContentsToFI(final IMeasurementRequest object, final FastInfosetSerializer fiSerializer, final NamespaceGenerator namespaces)
      throws SerializationException, java.io.IOException {
    Utilities.serializeContentsToFI(
      false,
      object,
      fiSerializer,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "MeasurementRequestVersion",
      IMeasurementRequest.class
    );
  }

  public void collectNamespaces(final NamespaceGenerator namespaces) {
    collectNamespaces(this, namespaces);
  }

  /**
   * Unlike the serialize methods, this passes no version name, only the table, the namespace and
   * the interface class.
   */
  public static void collectNamespaces(final IMeasurementRequest object, final NamespaceGenerator namespaces) {
    Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", IMeasurementRequest.class);
  }

  public void deserializeContents(Deserializer deser, final ChildIterator children, Map valuesMap, final DeserializationContext dctx)
    throws DeserializationException {
    deserializeContents(this, deser, children, valuesMap, dctx);
  }

  public static void deserializeContents(final IMeasurementRequest object, Deserializer deser, final ChildIterator children, Map valuesMap, final DeserializationContext dctx)
      throws DeserializationException {
    // A null valuesMap is replaced with Utilities.emptyMap() before the call, so the utility
    // always receives a map object from here.
    if (valuesMap == null) {
      valuesMap = Utilities.emptyMap();
    }

    // Reads child elements from the iterator into the object through the same propDescs table used
    // for writing, so a property missing from the table is neither written nor read.
    DeserializationUtilities.deserializeContents(
      object, 
      deser, 
      children, 
      valuesMap, 
      dctx, 
      propDescs, 
      "http://schemas.raldevik.com/measurement/types/request",
      "MeasurementRequestVersion",
      null, 
      IMeasurementRequest.class
    );
  }

  /**
   * Left empty, so this type does no extra work after its contents are read.
   */
  public void deserializationComplete() throws DeserializationException { }

  public void copyFrom(Deserializer deser, Map valuesMap, final IMeasurementRequest src, final int clonePersistenceState) throws SerializationException { copyFrom(this, deser, valuesMap, src, clonePersistenceState); }

  /**
   * Copies properties from src into object using propDescs; the argument order in the Utilities
   * call puts src first and the target second, and clonePersistenceState is passed on unchanged.
   */
  public static void copyFrom(final IMeasurementRequest object, Deserializer deser, Map valuesMap, final IMeasurementRequest src, final int clonePersistenceState)
    throws SerializationException
  {
    Utilities.copyFrom(
      src,
      object,
      deser,
      propDescs,
      valuesMap,
      clonePersistenceState,
      null,
      IMeasurementRequest.class
    );
  }

  /**
   * Returns the constant declared on the interface rather than a value computed per instance, so
   * every subclass reports the same schema type unless it overrides this method.
   */
  public QName getSchemaType() {
    return IMeasurementRequest.s_schemaType;
  }
}
