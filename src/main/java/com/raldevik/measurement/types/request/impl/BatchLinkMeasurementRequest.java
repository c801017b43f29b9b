/*
 * Data object for a batch request: it holds a list of link measurement subrequests and a time
 * limit in seconds for the whole batch, and it plugs into a descriptor-driven serialization
 * framework. The static propDescs table describes both properties by position, and getSOAProperty
 * and setSOAProperty map the same positions to the getters and setters, so the table and the
 * switch cases must stay in step. The content, attribute, namespace, deserialization and copy
 * methods pass that table to Utilities or DeserializationUtilities. Instance methods forward to
 * static overloads that take the interface type. clone creates an instance, fills it with
 * copyFrom, then calls deserializationComplete.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.measurement.types.request.IBatchLinkMeasurementRequest;
import com.raldevik.measurement.types.request.ILinkMeasurementRequest;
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

/**
 * The BatchLinkMeasurementRequest defines a list of subqueries, each
 * of which is to be treated as a complete link measurement
 * request.
 */
public class BatchLinkMeasurementRequest extends DataClassBase implements IBatchLinkMeasurementRequest
{
   /**
    * Not set by either constructor, so it stays null until setLinkMeasurementRequests (called
    * directly or through setSOAProperty index 0) assigns it.
    */
   private TypedList _linkMeasurementRequests;

   /**
    * Starts at 0, set through set__default__values by both constructors.
    */
   private int _maxQuerySeconds;

   /**
    * Goes through the setter rather than the field, so any logic a subclass adds to
    * setMaxQuerySeconds also runs for the default.
    */
   private void set__default__values()
   {
      setMaxQuerySeconds(0);
   }

   public BatchLinkMeasurementRequest(Map valuesMap)
   {
      set__default__values();
   }

   public BatchLinkMeasurementRequest()
   {
      // Chains with an empty map so that both constructors share one initialisation path.
      this(Utilities.emptyMap());
   }

   /**
    * Gets the list of link subqueries: a list of link measurement requests.
    * @return  the list of link subqueries.
    */
   public TypedList /* implements ILinkMeasurementRequest */ getLinkMeasurementRequests()
   {
      // Returns the stored list itself, not a copy, so changes the caller makes to it change this
      // request.
      return _linkMeasurementRequests;
   }

   /**
    * Sets the list of link subqueries: a list of link measurement requests.
    * @param theLinkMeasurementRequests the list of link subqueries.
    */
   public void setLinkMeasurementRequests(TypedList /* implements ILinkMeasurementRequest */ theLinkMeasurementRequests)
   {
      // Stores the reference as given, with no copy and no null check.
      _linkMeasurementRequests = theLinkMeasurementRequests;
   }

   /**
    * Gets the maximum number of seconds allowed for the entire batch.
    * @return  the maximum number of seconds allowed for the entire batch.
    */
   public int getMaxQuerySeconds()
   {
      return _maxQuerySeconds;
   }

   /**
    * Sets the maximum number of seconds allowed for the entire batch.
    * @param theMaxQuerySeconds the maximum number of seconds allowed for the entire batch.
    */
   public void setMaxQuerySeconds(int theMaxQuerySeconds)
   {
      // Accepts any int, including negative values; no range is enforced here.
      _maxQuerySeconds = theMaxQuerySeconds;
   }

   /**
    * The entry order defines the property indices used by the switch statements below: entry 0 is
    * the list of ILinkMeasurementRequest subrequests and entry 1 is the int limit. Reordering or
    * inserting entries means updating every matching case in getSOAProperty and setSOAProperty.
    */
   private static SOAPropertyDescriptor[] propDescs = new SOAPropertyDescriptor[]
   {
      // 0
      new SOAPropertyDescriptor(new QName(
                  "http://schemas.raldevik.com/measurement/types/request",
                  "LinkMeasurementRequests"),
            "linkMeasurementRequests", ILinkMeasurementRequest.class, 20,
            0, 4132, "LinkMeasurementRequests",
            "http://schemas.raldevik.com/measurement/types/request"),
      // 1
      new SOAPropertyDescriptor(new QName(
                  "http://schemas.raldevik.com/measurement/types/request",
                  "maxQuerySeconds"),
            "maxQuerySeconds", null, 3,
            1, 0, "maxQuerySeconds",
            "http://schemas.raldevik.com/measurement/types/request")
   };

   /**
    * Returns object-valued properties directly, and puts the primitive one into holder while
    * returning null. A call for any class other than IBatchLinkMeasurementRequest goes to the
    * superclass, so properties of other interfaces resolve there.
    */
   public Object getSOAProperty(int index, Class clazz,
                                PropertyDataHolder holder, boolean forSDI) {
      if (clazz != IBatchLinkMeasurementRequest.class)
      {
         return super.getSOAProperty(index, clazz, holder, forSDI);
      }
      switch (index) {
         case 0:
            {
               return getLinkMeasurementRequests();
            }
         case 1:
            {
               // The int travels in holder.intValue rather than as a boxed return value, so for
               // this index the caller reads the holder and ignores the null result.
               holder.intValue = getMaxQuerySeconds();
               break;
            }
         default:
            {
               // An unknown index is reported through Utilities.unknownProperty; if that call
               // returns normally, the method falls through and returns null.
               Utilities.unknownProperty(index, clazz);
               break;
            }
      }
      return null;
   }

   /**
    * Mirrors getSOAProperty: index 0 takes the list from value, while index 1 takes the int from
    * holder and ignores value.
    */
   public void setSOAProperty(int index, Class clazz,
                              PropertyDataHolder holder,
                              Object value, boolean forSDI) {
      if (clazz != IBatchLinkMeasurementRequest.class)
      {
         super.setSOAProperty(index, clazz, holder, value, forSDI);
         return;
      }
      switch (index) {
         case 0:
            {
               // The cast throws ClassCastException if value is not a TypedList; null passes the
               // cast and clears the list.
               setLinkMeasurementRequests((TypedList) value);
               break;
            }
         case 1:
            {
               setMaxQuerySeconds(holder.intValue);
               break;
            }
         default:
            {
               Utilities.unknownProperty(index, clazz);
               break;
            }
      }
   }

   /**
    * No property of this type is handled as a nested data class, so for this class every index
    * reaches the unknown-property path.
    */
   public Object getSOAPropertyAsDataClass(int index, Class clazz,
                                           PropertyDataHolder holder, boolean forSDI)
      throws TypeNotFoundException {
      if (clazz != IBatchLinkMeasurementRequest.class)
      {
         return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);
      }
      switch (index) {
         default:
            {
               Utilities.unknownProperty(index, clazz);
               return null;
            }
      }
   }

   /**
    * Same shape as getSOAPropertyAsDataClass: other classes go to the superclass, and every index
    * for this class is reported as unknown.
    */
   public void setSOAPropertyAsDataClass(int index, Class clazz,
                                         PropertyDataHolder holder,
                                         Object value, boolean forSDI) {
      if (clazz != IBatchLinkMeasurementRequest.class)
      {
         super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
         return;
      }
      switch (index) {
         default:
            {
               Utilities.unknownProperty(index, clazz);
               return;
            }
      }
   }

   /**
    * A null tagLocal means no element name was given; that case is reported through
    * Utilities.noGlobalElementForType, and serialization still proceeds if that call returns.
    */
   public Element serializeFragment(Node parent, NamespaceGenerator namespaces,
      String tagUri, String tagLocal) throws SerializationException
   {
      if (tagLocal == null)
      {
         Utilities.noGlobalElementForType(s_schemaType);
      }
      return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
   }

   public void serializeContents(Element element,
                                 NamespaceGenerator namespaces) throws SerializationException
   {
      serializeContents(this, element, namespaces);
   }

   /**
    * Taking the interface lets this static form serialize any IBatchLinkMeasurementRequest
    * implementation with this class's property table and version name.
    */
   public static void serializeContents(IBatchLinkMeasurementRequest object,
                                        Element element, NamespaceGenerator namespaces)
      throws SerializationException
   {
      Utilities.serializeContents(object, element, namespaces, propDescs,
         "http://schemas.raldevik.com/measurement/types/request",
         "BatchLinkMeasurementRequestVersion",
         IBatchLinkMeasurementRequest.class);
   }

   public void serializeFragmentToString(XMLCreator creator,
      NamespaceGenerator namespaces, String tagUri, String tagLocal,
      String runtimeTypeTag) throws SerializationException
   {
      if (tagLocal == null)
      {
         Utilities.noGlobalElementForType(s_schemaType);
      }
      Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal,
         runtimeTypeTag);
   }

   public void serializeContentsToString(XMLCreator creator,
                                         NamespaceGenerator namespaces) throws SerializationException
   {
      serializeContentsToString(this, creator, namespaces);
   }

   public void serializeAttributesToString(XMLCreator creator,
                                           NamespaceGenerator namespaces)
      throws SerializationException
   {
      serializeAttributesToString(this, creator, namespaces);
   }

   /**
    * The attribute and content writers share one Utilities call and differ only in the leading
    * boolean: true here, false in serializeContentsToString.
    */
   public static void serializeAttributesToString(IBatchLinkMeasurementRequest object,
      XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException
   {
      Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs,
         "http://schemas.raldevik.com/measurement/types/request",
         "BatchLinkMeasurementRequestVersion",
         IBatchLinkMeasurementRequest.class);
   }

   public static void serializeContentsToString(IBatchLinkMeasurementRequest object,
      XMLCreator creator, NamespaceGenerator namespaces)
      throws SerializationException
   {
      Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs,
         "http://schemas.raldevik.com/measurement/types/request",
         "BatchLinkMeasurementRequestVersion",
         IBatchLinkMeasurementRequest.class);
   }

   /**
    * Fast Infoset counterpart of serializeFragmentToString, with the same null-tagLocal handling;
    * it also lets IOException from the serializer propagate.
    */
   public void serializeFragmentToFI(FastInfosetSerializer fiss,
      NamespaceGenerator namespaces, String tagUri, String tagLocal,
      String runtimeTypeTag) throws SerializationException, IOException
   {
      if (tagLocal == null)
      {
         Utilities.noGlobalElementForType(s_schemaType);
      }
      Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal,
         runtimeTypeTag);
   }

   public void serializeContentsToFI(FastInfosetSerializer fiss,
                                     NamespaceGenerator namespaces) throws SerializationException, IOException
   {
      serializeContentsToFI(this, fiss, namespaces);
   }

   public void serializeAttributesToFI(FastInfosetSerializer fiss,
                                       NamespaceGenerator namespaces)
      throws SerializationException, IOException
   {
      serializeAttributesToFI(this, fiss, namespaces);
   }

   /**
    * Uses the same true/false split between attributes and contents as the string writers.
    */
   public static void serializeAttributesToFI(IBatchLinkMeasurementRequest object,
      FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException
   {
      Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs,
         "http://schemas.raldevik.com/measurement/types/request",
         "BatchLinkMeasurementRequestVersion",
         IBatchLinkMeasurementRequest.class);
   }

   public static void serializeContentsToFI(IBatchLinkMeasurementRequest object,
      FastInfosetSerializer fiss, NamespaceGenerator namespaces)
      throws SerializationException, IOException
   {
      Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs,
         "http://schemas.raldevik.com/measurement/types/request",
         "BatchLinkMeasurementRequestVersion",
         IBatchLinkMeasurementRequest.class);
   }

   public void collectNamespaces(NamespaceGenerator namespaces)
   {
      collectNamespaces(this, namespaces);
   }

   public static void collectNamespaces(IBatchLinkMeasurementRequest object,
                                        NamespaceGenerator namespaces)
   {
      // Unlike the serializers, namespace collection passes no version name, only the table, the
      // namespace and the interface class.
      Utilities.collectNamespaces(object, namespaces, propDescs,
         "http://schemas.raldevik.com/measurement/types/request",
         IBatchLinkMeasurementRequest.class);
   }

   public void deserializeContents(Deserializer deser, ChildIterator children,
                                   Map valuesMap, DeserializationContext dctx)
      throws DeserializationException
   {
      deserializeContents(this, deser, children, valuesMap, dctx);
   }

   public static void deserializeContents(IBatchLinkMeasurementRequest object,
      Deserializer deser, ChildIterator children, Map valuesMap,
      DeserializationContext dctx) throws DeserializationException
   {
      // A null valuesMap is replaced with an empty map before delegating, so on this path the
      // utility never receives null.
      if (valuesMap == null)
      {
         valuesMap = Utilities.emptyMap();
      }
      DeserializationUtilities.deserializeContents(object, deser, children, valuesMap,
         dctx, propDescs,
         "http://schemas.raldevik.com/measurement/types/request",
         "BatchLinkMeasurementRequestVersion", null,
         IBatchLinkMeasurementRequest.class);
   }

   /**
    * Left empty; clone calls it after copying, so any fix-up placed here also runs on cloned
    * objects.
    */
   public void deserializationComplete() throws DeserializationException
   {}

   public DataClass clone(Deserializer deser, Map valuesMap)
      throws SerializationException
   {
      // Passes clonePersistenceState 1 when the caller supplies none.
      return clone(this, deser, valuesMap, 1);
   }

   public DataClass clone(Deserializer deser, Map valuesMap,
                          int clonePersistenceState) throws SerializationException
   {
      return clone(this, deser, valuesMap, clonePersistenceState);
   }

   public static IBatchLinkMeasurementRequest clone(IBatchLinkMeasurementRequest object,
                                                    Deserializer deser, Map valuesMap, int clonePersistenceState)
      throws SerializationException
   {
      // Without a deserializer, Utilities.newInstance builds the new object from the source
      // object. With one, the deserializer creates it from the interface class, so its own choice
      // of implementation applies.
      IBatchLinkMeasurementRequest newObj = (deser == null)
         ? (IBatchLinkMeasurementRequest) Utilities.newInstance(object, valuesMap)
         : (IBatchLinkMeasurementRequest)
         deser.newInstance(IBatchLinkMeasurementRequest.class, valuesMap);
      // Properties are copied before deserializationComplete runs, so that hook sees a fully
      // populated object.
      newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
      newObj.deserializationComplete();
      return newObj;
   }

   public void copyFrom(Deserializer deser, Map valuesMap,
                        IBatchLinkMeasurementRequest src, int clonePersistenceState)
      throws SerializationException
   {
      copyFrom(this, deser, valuesMap, src, clonePersistenceState);
   }

   public static void copyFrom(IBatchLinkMeasurementRequest object, Deserializer deser,
                               Map valuesMap, IBatchLinkMeasurementRequest src,
      int clonePersistenceState) throws SerializationException
   {
      // Utilities.copyFrom takes the source before the destination, the reverse of this method's
      // own parameter order.
      Utilities.copyFrom(src, object, deser, propDescs, valuesMap,
         clonePersistenceState, null, IBatchLinkMeasurementRequest.class);
   }

   public QName getSchemaType()
   {
      // The same s_schemaType constant is the one passed to noGlobalElementForType in the fragment
      // serializers.
      return s_schemaType;
   }

}
