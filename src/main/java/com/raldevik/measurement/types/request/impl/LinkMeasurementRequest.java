/*
 * Holds the settings of a link measurement request (caching, downtime, fault handling, refresh and
 * query-time options, plus a request key and a time control) and binds them to one schema
 * namespace for a shared service framework. Each of the nine properties can be reached by plain
 * getters and setters, or by a numeric index through getSOAProperty and setSOAProperty, whose case
 * numbers match the fifth argument of each entry in the static propDescs table. Serialization to
 * DOM, XML text and Fast Infoset, namespace collection, deserialization and copying all pass
 * propDescs, the namespace and the interface class to shared utility methods. The instance forms
 * of these methods delegate to static forms that accept any ILinkMeasurementRequest. Construction
 * applies the defaults first, and requestKey and timeControl start out null.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.ILinkMeasurementRequest;

/**
 *  Provides detail about the Link for which we collect measurements.
 *
 *  Defaults:
 *
 *        Refresh Frequency: -1
 *
 *        Includes Downtime: true
 *
 *        Return Empty Set on Fault: false
 *
 *        Cache Measurements: false
 *
 *        Drop Cache Entry: false
 *
 *        Only Return Cached Measurements: false
 *
 *        Max Query Seconds: 0
 */
public abstract class LinkMeasurementRequest extends com.raldevik.util.soa.utils.DataClassBase
implements com.raldevik.measurement.types.request.ILinkMeasurementRequest
{
  /**
   * These fields are touched only by their own getters and setters; the index switches and
   * propDescs reach them through those accessors.
   */
  private boolean _cacheMeasurements;
  private boolean _dropCacheEntry;
  private boolean _includeDowntime;
  private int _maxQuerySeconds;
  private boolean _onlyReturnCachedMeasurements;
  private int _refreshFrequency;
  /**
   * This field and _timeControl get no default, so they stay null until their setter runs.
   */
  private String _requestKey;
  private boolean _returnEmptySetOnFault;
  private com.raldevik.measurement.types.request.ITimeControl _timeControl;

  /**
   * Sets the seven primitive properties to the values listed in the class comment, going through
   * the public setters; requestKey and timeControl are not touched.
   */
  private void set__default__values()
  {
    setCacheMeasurements(    /* default */ false);
    setDropCacheEntry(    /* default */ false);
    setIncludeDowntime(    /* default */ true);
    setMaxQuerySeconds(    /* default */ 0);
    setOnlyReturnCachedMeasurements(    /* default */ false);
    setRefreshFrequency(    /* default */ -1);
    setReturnEmptySetOnFault(    /* default */ false);
  }

  /**
   * Both constructors end here, so every instance holds the defaults before any caller or
   * deserializer assigns values.
   */
  protected LinkMeasurementRequest(java.util.Map valuesMap)
  {
    set__default__values();
  }

  protected LinkMeasurementRequest()
  {
    // Passes an empty map on to the map constructor, which keeps the default setup in one place.
    this(com.raldevik.util.soa.utils.Utilities.emptyMap());
  }

  //  Determines whether measurements are cached.
  public boolean getCacheMeasurements()
  {
    return _cacheMeasurements;
  }

  public void setCacheMeasurements(boolean theCacheMeasurements)
  {
    _cacheMeasurements = theCacheMeasurements;
  }

  //  Determines whether the CacheEntry for this
  //  request should be dropped after the data has been fetched.
  public boolean getDropCacheEntry()
  {
    return _dropCacheEntry;
  }

  public void setDropCacheEntry(boolean theDropCacheEntry)
  {
    _dropCacheEntry = theDropCacheEntry;
  }

  //  Determines whether downtime is included in the measurements.
  public boolean getIncludeDowntime()
  {
    return _includeDowntime;
  }

  public void setIncludeDowntime(boolean theIncludeDowntime)
  {
    _includeDowntime = theIncludeDowntime;
  }

  //  Maximum query time, in seconds.
  public int getMaxQuerySeconds()
  {
    return _maxQuerySeconds;
  }

  /**
   * Stores any int as given, with no range check; the default is 0.
   */
  public void setMaxQuerySeconds(int theMaxQuerySeconds)
  {
    _maxQuerySeconds = theMaxQuerySeconds;
  }

  //  Determines whether only measurements already
  //  cached can be returned.
  public boolean getOnlyReturnCachedMeasurements()
  {
    return _onlyReturnCachedMeasurements;
  }

  public void setOnlyReturnCachedMeasurements(
    boolean theOnlyReturnCachedMeasurements
  )
  {
    _onlyReturnCachedMeasurements = theOnlyReturnCachedMeasurements;
  }

  //  Specifies how often another set of measurement data is fetched.
  public int getRefreshFrequency()
  {
    return _refreshFrequency;
  }

  /**
   * Stores any int as given; the default is -1, so a negative value is a normal stored state.
   */
  public void setRefreshFrequency(int theRefreshFrequency)
  {
    _refreshFrequency = theRefreshFrequency;
  }

  public String getRequestKey()
  {
    return _requestKey;
  }

  public void setRequestKey(String theRequestKey)
  {
    _requestKey = theRequestKey;
  }

  //  Determines whether an empty set of measurements should
  //  be returned if a fault occurs
  //  while the request is being processed.
  public boolean getReturnEmptySetOnFault()
  {
    return _returnEmptySetOnFault;
  }

  public void setReturnEmptySetOnFault(boolean theReturnEmptySetOnFault)
  {
    _returnEmptySetOnFault = theReturnEmptySetOnFault;
  }

  public com.raldevik.measurement.types.request.ITimeControl getTimeControl()
  {
    return _timeControl;
  }

  /**
   * Stores the reference that is passed in, and null is accepted.
   */
  public void setTimeControl(
    com.raldevik.measurement.types.request.ITimeControl theTimeControl
  )
  {
    _timeControl = theTimeControl;
  }

  /**
   * Static descriptor table that every instance shares and that is passed to each serialization,
   * namespace, deserialization and copy helper. Each entry pairs a QName in the request namespace
   * with the property name, and repeats the local name and namespace at the end. The fifth
   * argument equals the index used by the property switches; for example, timeControl is 8,
   * requestKey is 6 and maxQuerySeconds is 3. Only timeControl names a class, the ITimeControl
   * interface; the others pass null. The array order differs from index order, so keep the two in
   * step by index, not by position.
   */
  private static com.raldevik.util.soa.utils.SOAPropertyDescriptor[]
    propDescs
    =
  {
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "timeControl"
      ),
      "timeControl",
      com.raldevik.measurement.types.request.ITimeControl.class,
      20,
      8,
      0x1020,
      "timeControl",
      "http://schemas.raldevik.com/measurement/types/request"
    )
    ,
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "requestKey"
      ),
      "requestKey",
      null,
      8,
      6,
      0x0001,
      "requestKey",
      "http://schemas.raldevik.com/measurement/types/request"
    )
    ,
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "cacheMeasurements"
      ),
      "cacheMeasurements",
      null,
      7,
      0,
      0,
      "cacheMeasurements",
      "http://schemas.raldevik.com/measurement/types/request"
    )
    ,
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "dropCacheEntry"
      ),
      "dropCacheEntry",
      null,
      7,
      1,
      0,
      "dropCacheEntry",
      "http://schemas.raldevik.com/measurement/types/request"
    )
    ,
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "includeDowntime"
      ),
      "includeDowntime",
      null,
      7,
      2,
      0,
      "includeDowntime",
      "http://schemas.raldevik.com/measurement/types/request"
    )
    ,
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "onlyReturnCachedMeasurements"
      ),
      "onlyReturnCachedMeasurements",
      null,
      7,
      4,
      0,
      "onlyReturnCachedMeasurements",
      "http://schemas.raldevik.com/measurement/types/request"
    )
    ,
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "returnEmptySetOnFault"
      ),
      "returnEmptySetOnFault",
      null,
      7,
      7,
      0,
      "returnEmptySetOnFault",
      "http://schemas.raldevik.com/measurement/types/request"
    )
    ,
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "refreshFrequency"
      ),
      "refreshFrequency",
      null,
      3,
      5,
      0,
      "refreshFrequency",
      "http://schemas.raldevik.com/measurement/types/request"
    )
    ,
    new com.raldevik.util.soa.utils.SOAPropertyDescriptor(
      new com.raldevik.util.xml.QName(
        "http://schemas.raldevik.com/measurement/types/request",
        "maxQuerySeconds"
      ),
      "maxQuerySeconds",
      null,
      3,
      3,
      0,
      "maxQuerySeconds",
      "http://schemas.raldevik.com/measurement/types/request"
    )
  };

  @Override
  public Object getSOAProperty(
    int index,
    Class interfaceClass,
    com.raldevik.util.soa.utils.PropertyDataHolder dataHolder,
    boolean forSDI
  )
  {
    // Indexes are read per interface class: only requests for ILinkMeasurementRequest are answered
    // here, and any other interface class is passed to DataClassBase unchanged.
    if (interfaceClass != com.raldevik.measurement.types.request.ILinkMeasurementRequest.class)
      return super.getSOAProperty(index, interfaceClass, dataHolder, forSDI);

    // Boolean and int properties are written into the dataHolder's booleanValue or intValue field,
    // and the method then returns null. The two object properties are returned directly instead.
    // For example, index 5 puts getRefreshFrequency(), -1 by default, into dataHolder.intValue and
    // returns null.
    switch (index)
    {
      case 0: // cacheMeasurements
        dataHolder.booleanValue = getCacheMeasurements();
        break;
      case 1: // dropCacheEntry
        dataHolder.booleanValue = getDropCacheEntry();
        break;
      case 2: // includeDowntime
        dataHolder.booleanValue = getIncludeDowntime();
        break;
      case 3: // maxQuerySeconds
        dataHolder.intValue = getMaxQuerySeconds();
        break;
      case 4: // onlyReturnCachedMeasurements
        dataHolder.booleanValue = getOnlyReturnCachedMeasurements();
        break;
      case 5: // refreshFrequency
        dataHolder.intValue = getRefreshFrequency();
        break;
      case 6: // requestKey
        return getRequestKey();
      case 7: // returnEmptySetOnFault
        dataHolder.booleanValue = getReturnEmptySetOnFault();
        break;
      case 8: // timeControl
        return getTimeControl();
      // Any index outside 0 to 8 is reported through unknownProperty; if that call returns, the
      // method falls through and returns null.
      default:
        com.raldevik.util.soa.utils.Utilities.unknownProperty(
          index,
          interfaceClass
        );
        break;
    }

    return null;
  }

  @Override
  public void setSOAProperty(
    int index,
    Class interfaceClass,
    com.raldevik.util.soa.utils.PropertyDataHolder dataHolder,
    Object value,
    boolean forSDI
  )
  {
    // Requests for other interface classes go to the superclass, and the early return keeps them
    // from also reaching the switch below.
    if (interfaceClass != com.raldevik.measurement.types.request.ILinkMeasurementRequest.class)
    {
      super.setSOAProperty(
        index,
        interfaceClass,
        dataHolder,
        value,
        forSDI
      );
      return;
    }

    // Primitive values are read from the dataHolder, while requestKey and timeControl come from
    // value with a cast. A value of the wrong type therefore throws ClassCastException, and a null
    // value sets the property to null.
    switch (index)
    {
      case 0: // cacheMeasurements
        setCacheMeasurements(dataHolder.booleanValue);
        break;
      case 1: // dropCacheEntry
        setDropCacheEntry(dataHolder.booleanValue);
        break;
      case 2: // includeDowntime
        setIncludeDowntime(dataHolder.booleanValue);
        break;
      case 3: // maxQuerySeconds
        setMaxQuerySeconds(dataHolder.intValue);
        break;
      case 4: // onlyReturnCachedMeasurements
        setOnlyReturnCachedMeasurements(dataHolder.booleanValue);
        break;
      case 5: // refreshFrequency
        setRefreshFrequency(dataHolder.intValue);
        break;
      case 6: // requestKey
        setRequestKey((String) value);
        break;
      case 7: // returnEmptySetOnFault
        setReturnEmptySetOnFault(dataHolder.booleanValue);
        break;
      case 8: // timeControl
        setTimeControl((com.raldevik.measurement.types.request.ITimeControl) value);
        break;
      // An unknown index is reported and no property is changed.
      default:
        com.raldevik.util.soa.utils.Utilities.unknownProperty(
          index,
          interfaceClass
        );
        break;
    }
  }

  @Override
  public Object getSOAPropertyAsDataClass(
    int index,
    Class interfaceClass,
    com.raldevik.util.soa.utils.PropertyDataHolder dataHolder,
    boolean forSDI
  )
    throws
      com.raldevik.util.soa.utils.TypeNotFoundException
  {
    if (interfaceClass != com.raldevik.measurement.types.request.ILinkMeasurementRequest.class)
      return super.getSOAPropertyAsDataClass(index, interfaceClass, dataHolder, forSDI);

    // The switch has only a default case, so no property at this level is exposed as a data class:
    // every index is reported as unknown and null is returned.
    switch (index)
    {
      default:
        com.raldevik.util.soa.utils.Utilities.unknownProperty(
          index,
          interfaceClass
        );
        break;
    }

    return null;
  }

  @Override
  public void setSOAPropertyAsDataClass(
    int index,
    Class interfaceClass,
    com.raldevik.util.soa.utils.PropertyDataHolder dataHolder,
    Object value,
    boolean forSDI
  )
  {
    if (interfaceClass != com.raldevik.measurement.types.request.ILinkMeasurementRequest.class)
    {
      super.setSOAPropertyAsDataClass(
        index,
        interfaceClass,
        dataHolder,
        value,
        forSDI
      );
      return;
    }

    // As with the getter, only the default case exists, so every index at this level is reported
    // as unknown and nothing is stored.
    switch (index)
    {
      default:
        com.raldevik.util.soa.utils.Utilities.unknownProperty(
          index,
          interfaceClass
        );
        break;
    }
  }

  public void serializeContents(
    org.w3c.dom.Element parentElem,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException
  {
    // Delegates to the static form with this object as the source.
    serializeContents(this, parentElem, namespaces);
  }

  public static void serializeContents(
    com.raldevik.measurement.types.request.ILinkMeasurementRequest obj,
    org.w3c.dom.Element parentElem,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException
  {
    // Writes obj's properties under parentElem using propDescs, the request namespace and the
    // LinkMeasurementRequestVersion name. It works on any implementation of the interface, not
    // only on subclasses of this class.
    com.raldevik.util.soa.utils.Utilities.serializeContents(
      obj,
      parentElem,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "LinkMeasurementRequestVersion",
      com.raldevik.measurement.types.request.ILinkMeasurementRequest.class
    );
  }

  public void serializeContentsToString(
    com.raldevik.util.xml.XMLCreator xmlCreator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException
  {
    // Delegates to the static text form with this object.
    serializeContentsToString(this, xmlCreator, namespaces);
  }

  public void serializeAttributesToString(
    com.raldevik.util.xml.XMLCreator xmlCreator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException
  {
    serializeAttributesToString(this, xmlCreator, namespaces);
  }

  public static void serializeAttributesToString(
    com.raldevik.measurement.types.request.ILinkMeasurementRequest obj,
    com.raldevik.util.xml.XMLCreator xmlCreator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException
  {
    // Passes true as the leading flag for the attribute variant; the contents variant below passes
    // false and otherwise sends identical arguments.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToString(
      true,
      obj,
      xmlCreator,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "LinkMeasurementRequestVersion",
      com.raldevik.measurement.types.request.ILinkMeasurementRequest.class
    );
  }

  public static void serializeContentsToString(
    com.raldevik.measurement.types.request.ILinkMeasurementRequest obj,
    com.raldevik.util.xml.XMLCreator xmlCreator,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException
  {
    // Same call as the attribute variant, except that the leading flag is false.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToString(
      false,
      obj,
      xmlCreator,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "LinkMeasurementRequestVersion",
      com.raldevik.measurement.types.request.ILinkMeasurementRequest.class
    );
  }

  public void serializeContentsToFI(
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiSerial,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException,
      java.io.IOException
  {
    // Delegates to the static Fast Infoset form with this object.
    serializeContentsToFI(this, fiSerial, namespaces);
  }

  public void serializeAttributesToFI(
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiSerial,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException,
      java.io.IOException
  {
    serializeAttributesToFI(this, fiSerial, namespaces);
  }

  public static void serializeAttributesToFI(
    com.raldevik.measurement.types.request.ILinkMeasurementRequest obj,
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiSerial,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException,
      java.io.IOException
  {
    // Passes true for the attribute variant; the matching contents method passes false and the
    // same remaining arguments, in the same pattern as the XML text pair.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(
      true,
      obj,
      fiSerial,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "LinkMeasurementRequestVersion",
      com.raldevik.measurement.types.request.ILinkMeasurementRequest.class
    );
  }

  public static void serializeContentsToFI(
    com.raldevik.measurement.types.request.ILinkMeasurementRequest obj,
    com.raldevik.util.fastinfoset.FastInfosetSerializer fiSerial,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
    throws
      com.raldevik.util.soa.utils.SerializationException,
      java.io.IOException
  {
    // Passes false for the contents variant and otherwise matches the attribute call above.
    com.raldevik.util.soa.utils.Utilities.serializeContentsToFI(
      false,
      obj,
      fiSerial,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "LinkMeasurementRequestVersion",
      com.raldevik.measurement.types.request.ILinkMeasurementRequest.class
    );
  }

  public void collectNamespaces(
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
  {
    // Delegates to the static form with this object.
    collectNamespaces(this, namespaces);
  }

  public static void collectNamespaces(
    ILinkMeasurementRequest obj,
    com.raldevik.util.soa.utils.NamespaceGenerator namespaces
  )
  {
    // Uses the same descriptor table and namespace as serialization but no version name, so the
    // namespaces gathered here should match what the serializers write.
    com.raldevik.util.soa.utils.Utilities.collectNamespaces(
      obj,
      namespaces,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      com.raldevik.measurement.types.request.ILinkMeasurementRequest.class
    );
  }

  public void deserializeContents(
    com.raldevik.util.soa.utils.Deserializer deser,
    com.raldevik.util.soa.utils.ChildIterator children,
    java.util.Map overrideValues,
    com.raldevik.util.soa.utils.DeserializationContext deserializationContext
  )
    throws
      com.raldevik.util.soa.utils.DeserializationException
  {
    deserializeContents(
      this,
      deser,
      children,
      overrideValues,
      deserializationContext
    );
  }

  public static void deserializeContents(
    com.raldevik.measurement.types.request.ILinkMeasurementRequest obj,
    com.raldevik.util.soa.utils.Deserializer deser,
    com.raldevik.util.soa.utils.ChildIterator children,
    java.util.Map overrideValues,
    com.raldevik.util.soa.utils.DeserializationContext deserializationContext
  )
    throws
      com.raldevik.util.soa.utils.DeserializationException
  {
    // Replaces a null override map with an empty one, so the utility always receives a map.
    if (overrideValues == null)
      overrideValues = com.raldevik.util.soa.utils.Utilities.emptyMap();

    // Deserialization is driven by the same propDescs table, so adding a property needs a
    // descriptor entry as well as cases in the index switches.
    com.raldevik.util.soa.utils.DeserializationUtilities.deserializeContents(
      obj,
      deser,
      children,
      overrideValues,
      deserializationContext,
      propDescs,
      "http://schemas.raldevik.com/measurement/types/request",
      "LinkMeasurementRequestVersion",
      null,
      com.raldevik.measurement.types.request.ILinkMeasurementRequest.class
    );
  }

  /**
   * Runs after deserialization as a hook; it does nothing here, and subclasses can override it.
   */
  public void deserializationComplete()
    throws
      com.raldevik.util.soa.utils.DeserializationException
  {
    // nothing to do by default
  }

  public void copyFrom(
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    com.raldevik.measurement.types.request.ILinkMeasurementRequest obj,
    int persistenceState
  )
    throws
      com.raldevik.util.soa.utils.SerializationException
  {
    // Copies obj into this object, which is the target of the copy.
    copyFrom(this, deser, valuesMap, obj, persistenceState);
  }

  public static void copyFrom(
    com.raldevik.measurement.types.request.ILinkMeasurementRequest target,
    com.raldevik.util.soa.utils.Deserializer deser,
    java.util.Map valuesMap,
    com.raldevik.measurement.types.request.ILinkMeasurementRequest source,
    int persistenceState
  )
    throws
      com.raldevik.util.soa.utils.SerializationException
  {
    // The utility takes the source before the target, which is the reverse of this method's
    // parameter order; keep the order when editing.
    com.raldevik.util.soa.utils.Utilities.copyFrom(
      source,
      target,
      deser,
      propDescs,
      valuesMap,
      persistenceState,
      null,
      com.raldevik.measurement.types.request.ILinkMeasurementRequest.class
    );
  }

  public com.raldevik.util.xml.QName getSchemaType()
  {
    // Returns the schema type constant declared on the interface, so every subclass reports the
    // same type unless it overrides this method.
    return com.raldevik.measurement.types.request.ILinkMeasurementRequest.s_schemaType;
  }
}
