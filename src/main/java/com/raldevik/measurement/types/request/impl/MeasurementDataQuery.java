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

/**
 * Request naming a table and an IQuery. Reading, writing and copying of both are driven by
 * propDescs.
 */
public class MeasurementDataQuery
    extends DataClassBase
    implements IMeasurementDataQuery
{
  /**
   * The map is ignored, so both properties start as null.
   */
  public MeasurementDataQuery(Map valuesMap__)
  {
    // nop;
  }
  public MeasurementDataQuery()
  {
    this(Utilities.emptyMap());
  }
  private IQuery _querySpecification;
  public IQuery getQuerySpecification()
  {
    return _querySpecification;
  }
  public void setQuerySpecification(IQuery theQuerySpecification)
  {
    _querySpecification = theQuerySpecification;
  }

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
   * The serialize, deserialize, copy and namespace helpers all walk this array, so a property left
   * out of it is skipped by every one of them. A new field needs an entry here as well as cases in
   * the property switches.
   */
  private static SOAPropertyDescriptor[] propDescs =
  {


      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request",
          "table"), "table", null, 8, 1, 0, "table", "http://schemas.raldevik.com/measurement/types/request"),

      new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/measurement/types/request",
          "querySpecification"), "querySpecification", com.raldevik.datastore.types.query.IQuery.class, 20, 0, 1, "querySpecification", "http://schemas.raldevik.com/measurement/types/request")
  };
  @Override
  public Object getSOAProperty(int index, Class iface, PropertyDataHolder pdh, boolean clone)
  {
    // Only this exact interface is answered here, by identity; requests made through any other
    // interface go to the superclass.
    if (iface != com.raldevik.measurement.types.request.IMeasurementDataQuery.class)
    {
      return super.getSOAProperty(index, iface, pdh, clone);
    }
    // Index 0 is querySpecification and 1 is table, the reverse of their order in propDescs, so
    // these indexes must not be renumbered to follow array positions. setSOAProperty uses the same
    // numbering.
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
        // Reached only when unknownProperty returns normally, in which case the caller gets null.
        return null;
      }
    }
  }
  @Override
  public void setSOAProperty(int index, Class iface, PropertyDataHolder pdh, Object value, boolean clone)
  {
    if (iface != com.raldevik.measurement.types.request.IMeasurementDataQuery.class)
    {
      super.setSOAProperty(index, iface, pdh, value, clone);
      return;
    }
    switch (index)
    {

      case 0:
      {
        // value must be an IQuery or null; any other type throws ClassCastException.
        setQuerySpecification((com.raldevik.datastore.types.query.IQuery)value);
        break;
      }


      case 1:
      {
        // value must be a String or null; any other type throws ClassCastException.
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



  @Override
  public Object getSOAPropertyAsDataClass(int index, Class iface, PropertyDataHolder pdh, boolean forceDataClass)
      throws TypeNotFoundException
  {
    if (iface != com.raldevik.measurement.types.request.IMeasurementDataQuery.class)
    {
      return super.getSOAPropertyAsDataClass(index, iface, pdh, forceDataClass);
    }
    // Neither property of this interface is offered as a data class, so every index here reaches
    // unknownProperty.
    switch (index)
    {

      default:
      {
        Utilities.unknownProperty(index, iface);
        return null;
      }
    }
  }
  @Override
  public void setSOAPropertyAsDataClass(int index, Class iface, PropertyDataHolder pdh, Object value, boolean forceDataClass)
  {
    if (iface != com.raldevik.measurement.types.request.IMeasurementDataQuery.class)
    {
      super.setSOAPropertyAsDataClass(index, iface, pdh, value, forceDataClass);
      return;
    }
    // As in the getter, no index of this interface is accepted as a data class.
    switch (index)
    {

      default:
      {
        Utilities.unknownProperty(index, iface);
        break;
      }
    }
  }

  public Element serializeFragment(Node parent__, NamespaceGenerator namespaces__, String namespace__, String name__) throws SerializationException
  {
    // A null name is reported for this schema type. If that call returns, serialization still goes
    // ahead with the null name.
    if (name__ == null)
    {
      Utilities.noGlobalElementForType(IMeasurementDataQuery.s_schemaType);
    }
    return Utilities.serializeFragment(this, parent__, namespaces__, namespace__, name__);
  }

  public void serializeContents(Element parent__, NamespaceGenerator namespaces__) throws SerializationException
  {
    serializeContents(this, parent__, namespaces__);
  }

  public static void serializeContents(IMeasurementDataQuery me__, Element parent__, NamespaceGenerator namespaces__) throws SerializationException
  {
    Utilities.serializeContents(me__, parent__, namespaces__, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }



  public void serializeFragmentToString(XMLCreator creator__, NamespaceGenerator namespaces__, String namespace__, String name__, String runtimeTagName)
      throws SerializationException
  {
    if (name__ == null)
    {
      Utilities.noGlobalElementForType(IMeasurementDataQuery.s_schemaType);
    }
    Utilities.serializeFragmentToString(this, creator__, namespaces__, namespace__, name__, runtimeTagName);
  }

  public void serializeContentsToString(XMLCreator creator__, NamespaceGenerator namespaces__)
      throws SerializationException
  {
    serializeContentsToString(this, creator__, namespaces__);
  }


  public void serializeAttributesToString(XMLCreator creator__, NamespaceGenerator namespaces__)
      throws SerializationException
  {
    serializeAttributesToString(this, creator__, namespaces__);
  }

  public static void serializeAttributesToString(IMeasurementDataQuery me__, XMLCreator creator__, NamespaceGenerator namespaces__)
      throws SerializationException
  {
    // This is the same call as serializeContentsToString except for the leading flag, which is
    // true here and false there. Keep the other arguments identical in both.
    Utilities.serializeContentsToString(true, me__, creator__, namespaces__, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }


  public static void serializeContentsToString(IMeasurementDataQuery me__, XMLCreator creator__, NamespaceGenerator namespaces__)
      throws SerializationException
  {
    Utilities.serializeContentsToString(false, me__, creator__, namespaces__, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }

  public void serializeFragmentToFI(FastInfosetSerializer fiss__, NamespaceGenerator namespaces__, String namespace__, String name__, String runtimeTagName)
      throws SerializationException, IOException
  {
    if (name__ == null)
    {
      Utilities.noGlobalElementForType(IMeasurementDataQuery.s_schemaType);
    }
    Utilities.serializeFragmentToFI(this, fiss__, namespaces__, namespace__, name__, runtimeTagName);
  }

  public void serializeContentsToFI(FastInfosetSerializer fiss__, NamespaceGenerator namespaces__)
      throws SerializationException, IOException
  {
    serializeContentsToFI(this, fiss__, namespaces__);
  }


  public void serializeAttributesToFI(FastInfosetSerializer fiss__, NamespaceGenerator namespaces__)
      throws SerializationException, IOException
  {
    serializeAttributesToFI(this, fiss__, namespaces__);
  }

  public static void serializeAttributesToFI(IMeasurementDataQuery me__, FastInfosetSerializer fiss__, NamespaceGenerator namespaces__)
      throws SerializationException, IOException
  {
    // This is the same call as serializeContentsToFI except for the leading flag, which is true
    // here and false there.
    Utilities.serializeContentsToFI(true, me__, fiss__, namespaces__, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);

  }


  public static void serializeContentsToFI(IMeasurementDataQuery me__, FastInfosetSerializer fiss__, NamespaceGenerator namespaces__)
      throws SerializationException, IOException
  {
    Utilities.serializeContentsToFI(false, me__, fiss__, namespaces__, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }

  public QName getSchemaType()
  {
    return com.raldevik.measurement.types.request.IMeasurementDataQuery.s_schemaType;
  }

  public void collectNamespaces(NamespaceGenerator namespaces__)
  {
    collectNamespaces(this, namespaces__);
  }

  public static void collectNamespaces(IMeasurementDataQuery me__, NamespaceGenerator namespaces__)
  {
    Utilities.collectNamespaces(me__, namespaces__, propDescs, "http://schemas.raldevik.com/measurement/types/request", com.raldevik.measurement.types.request.IMeasurementDataQuery.class);
  }

  public void deserializeContents(Deserializer deser__, ChildIterator children__, Map valuesMap__, DeserializationContext dctx__) throws DeserializationException
  {
    deserializeContents(this, deser__, children__, valuesMap__, dctx__);
  }

  public static void deserializeContents(IMeasurementDataQuery me__, Deserializer deser__, ChildIterator children__, Map valuesMap__, DeserializationContext dctx__) throws DeserializationException
  {
    // Callers may pass null, but the shared deserializer is always given a map.
    if (valuesMap__ == null)
    {
      valuesMap__ = Utilities.emptyMap();
    }
    DeserializationUtilities.deserializeContents(me__, deser__, children__, valuesMap__, dctx__, propDescs, "http://schemas.raldevik.com/measurement/types/request", "MeasurementDataQueryVersion", null, IMeasurementDataQuery.class);
  }

  /**
   * Left empty because this class has nothing to settle once its properties are filled. clone
   * still calls it after copying.
   */
  public void deserializationComplete()  throws DeserializationException
  {
  }



  public DataClass clone(Deserializer deser__, Map valuesMap__) throws SerializationException
  {
    // The default keepModificationState__ of 1 is passed unchanged through to copyFrom.
    return clone(this, deser__, valuesMap__, 1);
  }

  public DataClass clone(Deserializer deser__, Map valuesMap__, int keepModificationState__) throws SerializationException
  {
    return clone(this, deser__, valuesMap__, keepModificationState__);
  }

  public static IMeasurementDataQuery clone(IMeasurementDataQuery me__, Deserializer deser__, Map valuesMap__, int keepModificationState__)
      throws SerializationException
  {
    // Without a deserializer the copy is created from me__ itself. With one, the deserializer
    // picks the implementation for the interface, so the result need not be a
    // MeasurementDataQuery.
    IMeasurementDataQuery retval__ = (IMeasurementDataQuery) ((deser__ == null) ? Utilities.newInstance(me__, valuesMap__) : deser__.newInstance(IMeasurementDataQuery.class, valuesMap__));
    retval__.copyFrom(deser__, valuesMap__, me__, keepModificationState__);
    // Runs after copyFrom so that the hook sees the copied values.
    retval__.deserializationComplete();
    return retval__;
  }

  public void copyFrom(Deserializer deser__, Map valuesMap__, IMeasurementDataQuery from__, int keepModificationState__)
      throws SerializationException
  {
    copyFrom(this, deser__, valuesMap__, from__, keepModificationState__);
  }

  public static void copyFrom(IMeasurementDataQuery to__, Deserializer deser__, Map valuesMap__, IMeasurementDataQuery from__, int keepModificationState__)
      throws SerializationException
  {
    Utilities.copyFrom(from__, to__, deser__, propDescs, valuesMap__, keepModificationState__, null, IMeasurementDataQuery.class);
  }
}
