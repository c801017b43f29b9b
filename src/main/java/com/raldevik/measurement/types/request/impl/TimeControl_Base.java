/*
 * Stores one date property, relativeTime, for the ITimeControl data type and exposes it to a
 * generic property and serialization framework through the static descriptor array propDescs. The
 * index-based get and set methods answer only when asked for ITimeControl.class and pass any other
 * class up to DataClassBase. Serialization, namespace collection, deserialization and copying all
 * delegate to Utilities or DeserializationUtilities with propDescs and this type's namespace. Each
 * instance method forwards to a static twin that takes any ITimeControl, so the same logic can
 * serve objects that are not subclasses.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.ITimeControl;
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

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Abstract base for TimeControl, which adds window arithmetic and formatting on top of this
 * generated property plumbing.
 */
public abstract class TimeControl_Base extends DataClassBase implements ITimeControl {

  /**
   * Starts as null and stays null until set directly, through setSOAProperty index 0, by
   * deserialization or by copyFrom.
   */
  private Date _relativeTime;

  /**
   * The map argument is not read here, so construction leaves relativeTime null whichever
   * constructor is used.
   */
  protected TimeControl_Base(Map valuesMap) {
  }

  /**
   * Routes through the map constructor with an empty map so both construction paths share one
   * body.
   */
  protected TimeControl_Base() {
    this(Utilities.emptyMap());
  }

public Date getRelativeTime() {
    return _relativeTime;
  }

public void setRelativeTime(Date theRelativeTime) {
    _relativeTime = theRelativeTime;
  }

  // type code 11 marks the property as a date/time value
  private static SOAPropertyDescriptor[] propDescs = {
      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request", "relativeTime"), "relativeTime", null, 11, 0, 1, "relativeTime", "http://schemas.raldevik.com/measurement/types/request")
    };

  @Override
public Object getSOAProperty(int index, Class clazz,
      PropertyDataHolder holder, boolean forSDI) {
    // Identity comparison means only exactly ITimeControl.class is handled here; a subclass
    // interface's properties are expected to be resolved before reaching this level.
    if (clazz != ITimeControl.class) {
      return super.getSOAProperty(index, clazz, holder, forSDI);
    }
    // Index 0 matches the single entry in propDescs; adding a property needs a new descriptor at
    // the same position plus matching cases in this getter and in setSOAProperty.
    switch (index) {
    case 0: return getRelativeTime();
    // An unknown index is reported through Utilities.unknownProperty; if that call returns, the
    // method falls through to null.
    default: Utilities.unknownProperty(index, clazz);
    }
    return null;
  }

  @Override
public void setSOAProperty(int index, Class clazz,
      PropertyDataHolder holder, Object value, boolean forSDI) {
    if (clazz != ITimeControl.class) {
      super.setSOAProperty(index, clazz, holder, value, forSDI);
      return;
    }
    switch (index) {
    // The value must be a Date or null, otherwise the cast throws ClassCastException.
    case 0: setRelativeTime((Date)value);
      break;
    default: Utilities.unknownProperty(index, clazz);
    }
  }

  @Override
public Object getSOAPropertyAsDataClass(int index, Class clazz,
      PropertyDataHolder holder, boolean forSDI) throws TypeNotFoundException {
    if (clazz != ITimeControl.class) {
      return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);
    }
    // No property of this type is a data class, since relativeTime is a plain date, so every index
    // here is unknown.
    switch (index) {
    default: Utilities.unknownProperty(index, clazz);
    }
    return null;
  }

  @Override
public void setSOAPropertyAsDataClass(int index, Class clazz,
      PropertyDataHolder holder, Object value, boolean forSDI) {
    if (clazz != ITimeControl.class) {
      super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
      return;
    }
    switch (index) {
    default: Utilities.unknownProperty(index, clazz);
    }
  }

public void serializeContents(Element element, NamespaceGenerator namespaces)
      throws SerializationException {
    serializeContents(this, element, namespaces);
  }

  public static void serializeContents(ITimeControl object,
      Element element, NamespaceGenerator namespaces)
      throws SerializationException {
    // The string and Fast Infoset serializers below pass the same descriptor array, namespace and
    // "TimeControlVersion" name, so a change here must be mirrored there.
    Utilities.serializeContents(object, element, namespaces, propDescs,
        "http://schemas.raldevik.com/measurement/types/request",
        "TimeControlVersion", ITimeControl.class);
  } 

public void serializeContentsToString(XMLCreator creator,
      NamespaceGenerator namespaces) throws SerializationException {

    serializeContentsToString(this, creator, namespaces);
  }
  
public void serializeAttributesToString(XMLCreator creator,
		  NamespaceGenerator namespaces) throws SerializationException {
	  serializeAttributesToString(this, creator, namespaces); 
  }
  
  public static void serializeAttributesToString(ITimeControl object,
		      XMLCreator creator, NamespaceGenerator namespaces)
		          throws SerializationException {
			  // The leading true flag is the only difference from serializeContentsToString, which
			  // passes false.
			  Utilities.serializeContentsToString(true, object, creator, namespaces,
		        propDescs, "http://schemas.raldevik.com/measurement/types/request",
		        "TimeControlVersion", ITimeControl.class);		  
	  }

  public static void serializeContentsToString(ITimeControl object,
      XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException {
    Utilities.serializeContentsToString(false, object, creator, namespaces,
        propDescs, "http://schemas.raldevik.com/measurement/types/request",
        "TimeControlVersion", ITimeControl.class);
  }

public void serializeContentsToFI(FastInfosetSerializer fiss,
      NamespaceGenerator namespaces)
      throws SerializationException, IOException {

    serializeContentsToFI(this, fiss, namespaces);
  }
    
public void serializeAttributesToFI(FastInfosetSerializer fiss,
		  NamespaceGenerator namespaces)
		      throws SerializationException, IOException {
	  serializeAttributesToFI(this, fiss, namespaces);		  	
  }
  
  public static void serializeAttributesToFI(ITimeControl object,
	      FastInfosetSerializer fiss, NamespaceGenerator namespaces)
	          throws SerializationException, IOException {
		  // As with the string form, true here and false in serializeContentsToFI is the only
		  // difference between the two calls.
		  Utilities.serializeContentsToFI(true, object, fiss, namespaces,
                  propDescs, "http://schemas.raldevik.com/measurement/types/request",
                  "TimeControlVersion", ITimeControl.class);
	  }

  public static void serializeContentsToFI(ITimeControl object,
      FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException {
    Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs,
        "http://schemas.raldevik.com/measurement/types/request",
        "TimeControlVersion", ITimeControl.class);
  }

public void collectNamespaces(NamespaceGenerator namespaces) {
    collectNamespaces(this, namespaces);
  }

  public static void collectNamespaces(ITimeControl object,
      NamespaceGenerator namespaces) {
    Utilities.collectNamespaces(object, namespaces, propDescs,
        "http://schemas.raldevik.com/measurement/types/request",
        ITimeControl.class);
  }

public void deserializeContents(Deserializer deser, ChildIterator children,
      Map valuesMap, DeserializationContext dctx)
      throws DeserializationException {
    deserializeContents(this, deser, children, valuesMap, dctx);
  }

  public static void deserializeContents(ITimeControl object,
      Deserializer deser, ChildIterator children,
      Map valuesMap, DeserializationContext dctx)
      throws DeserializationException {
    // A null map is replaced with an empty one so the utility call always receives a map.
    if(valuesMap == null) valuesMap = Utilities.emptyMap();
    DeserializationUtilities.deserializeContents(object, deser, children,
        valuesMap, dctx, propDescs,
        "http://schemas.raldevik.com/measurement/types/request",
        "TimeControlVersion", null, ITimeControl.class);
  }

/**
 * No post-processing is needed for a single date; subclasses can override this to check or derive
 * state after all properties are filled.
 */
public void deserializationComplete() throws DeserializationException {
    // do nothing by default
  }

public void copyFrom(Deserializer deser, Map valuesMap, ITimeControl src, int clonePersistenceState)
  throws SerializationException {
    copyFrom(this, deser, valuesMap, src, clonePersistenceState);
  }

  public static void copyFrom(ITimeControl object, Deserializer deser,
      Map valuesMap, 
      ITimeControl src, int clonePersistenceState)
      throws SerializationException {

	  // The argument order is source first, then the target object, which is the reverse of this
	  // method's own parameters.
	  Utilities.copyFrom(src, object, deser, propDescs,
              valuesMap, clonePersistenceState, null, ITimeControl.class);
    }

/**
 * The schema type comes from the interface constant, so every implementation of ITimeControl
 * reports the same type.
 */
public QName getSchemaType() { return ITimeControl.s_schemaType; }
}
