/*
 * A request object that carries a table name and an IQuery query specification, and plugs them
 * into a generic serialization framework. The static propDescs table describes both properties,
 * and every serialization, namespace, deserialization and copy routine passes it to shared helpers
 * in Utilities or DeserializationUtilities. Each instance method forwards to a static overload
 * that takes an IMeasurementDataQuery, so the same logic works on any implementation of the
 * interface. The helpers reach the fields through get/setSOAProperty by index: 0 is the query
 * specification and 1 is the table.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.datastore.types.query.IQuery;
import com.raldevik.measurement.types.request.IMeasurementDataQuery;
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

public class MeasurementDataQuery
    extends DataClassBase
    implements IMeasurementDataQuery
{
  public MeasurementDataQuery(Map valuesMap)
  {
    // nop;
  }
  /**
   * Chains to the map-taking constructor with an empty map from Utilities.emptyMap(), so both
   * constructors build the object the same way.
   */
  public MeasurementDataQuery()
  {
    this(Utilities.emptyMap());
  }
  /**
   * Stored by reference as given by the setter, with no validation, so null is a legal value.
   */
  private IQuery _querySpecification;
  public IQuery getQuerySpecification()
  {
    return _querySpecification;
  }
  public void setQuerySpecification(IQuery theQuerySpecification)
  {
    _querySpecification = theQuerySpecification;
  }

  /**
   * Table name for the request; the setter stores any string, including null, without checking it.
   */
  private String _table;
  public String getTable()
  {
    return _table;
  }
  public void setTable(String theTable)
  {
    _table = theTable;
  }

  /**
   * One descriptor per property, each pairing a qualified element name in the request namespace
   * with the property name and its Java class (null for table, IQuery for querySpecification),
   * plus numeric settings read by the helpers. The array is shared by all instances and handed
   * unchanged to every serialize, deserialize, namespace and copy helper below.
   */
  private static SOAPropertyDescriptor[] propDescs =
  {


      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request",
          "table"), "table", null, 8, 1, 0, "table", "http://schemas.raldevik.com/measurement/types/request"),

      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request",
          "querySpecification"), "querySpecification", com.raldevik.datastore.types.query.IQuery.class, 20, 0, 1, "querySpecification", "http://schemas.raldevik.com/measurement/types/request")
  };
  /**
   * The Class is compared by reference. Requests for any other interface go to the superclass, so
   * properties defined there keep their own index space. For this interface, index 0 yields the
   * query specification, 1 yields the table, and any other index is reported through
   * Utilities.unknownProperty; if that call returns, null is returned.
   */
  @Override
  public Object getSOAProperty(int index, Class iface, PropertyDataHolder pdh, boolean forSDI)
  {
    if (iface != com.raldevik.measurement.types.request.IMeasurementDataQuery.class)
    {
      return super.getSOAProperty(index, iface, pdh, forSDI);
    }
    switch (index)
    {

      case 0:
      {
        return getQuerySpecification();
      }


      case 1:
      {
        return getTable();
      }


      default:
      {
        Utilities.unknownProperty(index, iface);
        return null;
      }
    }
  }
  /**
   * Uses the same index mapping as getSOAProperty. The value is cast before it is stored, so a
   * value of the wrong type raises ClassCastException, while null passes the cast and clears the
   * field.
   */
  @Override
  public void setSOAProperty(int index, Class iface, PropertyDataHolder pdh, Object value, boolean forSDI)
  {
    if (iface != com.raldevik.measurement.types.request.IMeasurementDataQuery.class)
    {
      super.setSOAProperty(index, iface, pdh, value, forSDI);
      return;
    }
    switch (index)
    {

      case 0:
      {
        setQuerySpecification((com.raldevik.datastore.types.query.IQuery)value);
        break;
      }


      case 1:
      {
        setTable((java.lang.String)value);
        break;
      }


      default:
      {
        Utilities.unknownProperty(index, iface);
        break;
      }
    }
  }



  /**
   * This interface handles no property in data-class form: only the default branch exists, so
   * every index reaches Utilities.unknownProperty. Other interfaces still go to the superclass.
   */
  @Override
  public Object getSOAPropertyAsDataClass(int index, Class iface, PropertyDataHolder pdh, boolean forSDI)
      throws TypeNotFoundException
  {
    if (iface != com.raldevik.measurement.types.request.IMeasurementDataQuery.class)
    {
      return super.getSOAPropertyAsDataClass(index, iface, pdh, forSDI);
    }
    switch (index)
    {

      default:
      {
        Utilities.unknownProperty(index, iface);
        return null;
      }
    }
  }
  /**
   * Mirrors getSOAPropertyAsDataClass, so for this interface every index is reported as unknown
   * and nothing is stored.
   */
  @Override
  public void setSOAPropertyAsDataClass(int index, Class iface, PropertyDataHolder pdh, Object value, boolean forSDI)
  {
    if (iface != com.raldevik.measurement.types.request.IMeasurementDataQuery.class)
    {
      super.setSOAPropertyAsDataClass(index, iface, pdh, value, forSDI);
      return;
    }
    switch (index)
    {

      default:
      {
        Utilities.unknownProperty(index, iface);
        break;
      }
    }
  }

  /**
   * A null tagLocal means no element name was supplied, so Utilities.noGlobalElementForType is
   * called with this type's schema name before the shared fragment serializer runs.
   */
  public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal) throws SerializationException
  {
    if (tagLocal == null)
    {
      Utilities.noGlobalElementForType(IMeasurementDataQuery.s_schemaType);
    }
    return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
  }

  public void serializeContents(Element element, NamespaceGenerator namespaces) throws SerializationException
  {
    serializeContents(this, element, namespaces);
  }

  /**
   * Writes the properties in propDescs into the given DOM element, using the request namespace and
   * the "MeasurementDataQueryVersion" name that the deserializer also receives.
   */
  public static void serializeContents(IMeasurementDataQuery object, Element element, NamespaceGenerator namespaces) throws SerializationException
  {
    Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }



  /**
   * Same null-tagLocal check as serializeFragment, but writes through an XMLCreator and also
   * passes the runtime tag name on.
   */
  public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTagName)
      throws SerializationException
  {
    if (tagLocal == null)
    {
      Utilities.noGlobalElementForType(IMeasurementDataQuery.s_schemaType);
    }
    Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTagName);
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
   * Differs from serializeContentsToString only in passing true as the first argument to the
   * shared helper.
   */
  public static void serializeAttributesToString(IMeasurementDataQuery object, XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException
  {
    Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }


  /**
   * Passes false as the helper's first argument; the descriptor table, namespace and version name
   * match the attribute variant.
   */
  public static void serializeContentsToString(IMeasurementDataQuery object, XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException
  {
    Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }

  /**
   * Fast Infoset counterpart of serializeFragmentToString, with the same null-tagLocal check. It
   * can also throw IOException from the output stream.
   */
  public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTagName)
      throws SerializationException, IOException
  {
    if (tagLocal == null)
    {
      Utilities.noGlobalElementForType(IMeasurementDataQuery.s_schemaType);
    }
    Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTagName);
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
   * Passes true to Utilities.serializeContentsToFI, matching the flag used by the string attribute
   * variant.
   */
  public static void serializeAttributesToFI(IMeasurementDataQuery object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException
  {
    Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);

  }


  /**
   * Passes false to the same helper as serializeAttributesToFI, mirroring the string contents
   * variant.
   */
  public static void serializeContentsToFI(IMeasurementDataQuery object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException
  {
    Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }

  /**
   * Returns the constant declared on the interface, so every instance reports the same schema
   * type.
   */
  public QName getSchemaType()
  {
    return com.raldevik.measurement.types.request.IMeasurementDataQuery.s_schemaType;
  }

  public void collectNamespaces(NamespaceGenerator namespaces)
  {
    collectNamespaces(this, namespaces);
  }

  /**
   * Registers the namespaces needed by the properties in propDescs with the generator, using the
   * request namespace as the type's own.
   */
  public static void collectNamespaces(IMeasurementDataQuery object, NamespaceGenerator namespaces)
  {
    Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/measurement/types/request", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }

  public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException
  {
    deserializeContents(this, deser, children, valuesMap, dctx);
  }

  /**
   * A null valuesMap is swapped for an empty map, so the shared helper always receives a non-null
   * map. The children are then read into the object's properties through the same descriptor table
   * used for writing.
   */
  public static void deserializeContents(IMeasurementDataQuery object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx) throws DeserializationException
  {
    if (valuesMap == null)
    {
      valuesMap = Utilities.emptyMap();
    }
    DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", null, IMeasurementDataQuery.class);
  }

  /**
   * clone calls this after copyFrom has filled the new object; for this class it does nothing.
   */
  public void deserializationComplete()  throws DeserializationException
  {
  }



  public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException
  {
    // The default clonePersistenceState of 1 is passed unchanged through to copyFrom.
    return clone(this, deser, valuesMap, 1);
  }

  /**
   * Lets the caller choose the persistence state instead of the default of 1.
   */
  public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException
  {
    return clone(this, deser, valuesMap, clonePersistenceState);
  }

  public static IMeasurementDataQuery clone(IMeasurementDataQuery object, Deserializer deser, Map valuesMap, int clonePersistenceState)
      throws SerializationException
  {
    // Without a deserializer the copy is created from object itself. With one, the deserializer
    // picks the implementation for the interface, so the result need not be a
    // MeasurementDataQuery.
    IMeasurementDataQuery newObj = (IMeasurementDataQuery) ((deser == null) ? Utilities.newInstance(object, valuesMap) : deser.newInstance(IMeasurementDataQuery.class, valuesMap));
    // Properties are copied from the source before deserializationComplete runs, so that hook sees
    // a fully populated object.
    newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
    newObj.deserializationComplete();
    return newObj;
  }

  public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementDataQuery src, int clonePersistenceState)
      throws SerializationException
  {
    copyFrom(this, deser, valuesMap, src, clonePersistenceState);
  }

  /**
   * The source comes first in the Utilities.copyFrom call and the target second, the reverse of
   * this method's own parameter order. The copy walks propDescs for the IMeasurementDataQuery
   * interface.
   */
  public static void copyFrom(IMeasurementDataQuery object, Deserializer deser, Map valuesMap, IMeasurementDataQuery src, int clonePersistenceState)
      throws SerializationException
  {
    Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IMeasurementDataQuery.class);
  }
}
