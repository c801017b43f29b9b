/*
 * Holds a typed query constant as two strings, a type name and its text, and exposes them to a
 * generic serialization layer through index-based property access and a table of property
 * descriptors. The serialize, deserialize, namespace and copy methods pass this object and that
 * shared table to Utilities or DeserializationUtilities. Their static overloads take any
 * IDataValue, so the same logic also works on other implementations. getDataValue turns the stored
 * text into an Integer, Long or Double when the type name asks for one, and equality and hashing
 * use both strings.
 */
package com.raldevik.datastore.types.query.impl;

import com.raldevik.datastore.types.query.IDataValue;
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
 * A constant of a query: its class name and its text.
 */
public class DataValue extends DataClassBase implements IDataValue
{
    public DataValue(Map valuesMap)
    {
    }

    /**
     * Delegates with an empty map, so both constructors leave dataType and value null until a
     * setter or deserialization fills them.
     */
    public DataValue()
    {
        this(Utilities.emptyMap());
    }

    /**
     * Holds the bare name matched in getDataValueType, such as "Integer"; any other text, or null,
     * makes getDataValue return the raw text.
     */
    private String _dataType;
    /**
     * Kept as text whatever the type; conversion happens only on each getDataValue call, so
     * nothing checks at set time that the text parses.
     */
    private String _value;

    public String getDataType()
    {
        return _dataType;
    }

    public void setDataType(String theDataType)
    {
        _dataType = theDataType;
    }

    public String getValue()
    {
        return _value;
    }

    public void setValue(String theValue)
    {
        _value = theValue;
    }

    /**
     * Entry order defines the property indices used by the get/set switches below: entry 0 is
     * dataType and entry 1 is value, matching the fifth constructor argument of each. Reordering
     * or inserting entries must be mirrored in those switches.
     */
    private static SOAPropertyDescriptor[] propDescs =
    {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/datastore/types/query", "dataType"), "dataType", null, 8, 0, 0, "dataType", "http://schemas.raldevik.com/datastore/types/query"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/datastore/types/query", "value"), "value", null, 8, 1, 0, "value", "http://schemas.raldevik.com/datastore/types/query")
    };

    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        // Requests made for any class other than IDataValue concern the superclass's properties,
        // so they are passed up unchanged.
        if (clazz != IDataValue.class)
            return super.getSOAProperty(index, clazz, holder, forSDI);

        // Index 0 reads dataType and 1 reads value, in step with propDescs; any other index is
        // reported through unknownProperty and yields null.
        switch (index)
        {
            case 0: // dataType
                return getDataType();
            case 1: // value
                return getValue();
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != IDataValue.class)
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        // The value is cast to String, so a non-String object for index 0 or 1 raises
        // ClassCastException instead of being stored.
        switch (index)
        {
            case 0: // dataType
                setDataType((String)value);
                break;
            case 1: // value
                setValue((String)value);
                break;
            default:
                Utilities.unknownProperty(index, clazz);
                break;
        }
    }

    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
        throws TypeNotFoundException
    {
        if (clazz != IDataValue.class)
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        // Neither property is a data class, so for IDataValue every index here, including 0 and 1,
        // is reported as unknown.
        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != IDataValue.class)
        {
            super.setSOAPropertyAsDataClass(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return;
        }
    }

    public Element serializeFragment(Node parent, NamespaceGenerator namespaces, String tagUri, String tagLocal)
        throws SerializationException
    {
        // Unlike OrderByAsc, this type supplies no default tag name, so a null local name is
        // reported through noGlobalElementForType before the call below.
        if (tagLocal == null)
            Utilities.noGlobalElementForType(IDataValue.s_schemaType);
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        serializeContents(this, element, namespaces);
    }

    static public void serializeContents(IDataValue object, Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // The namespace string appears in every serialize, namespace and deserialize call in this
        // class, and "DataValueVersion" in every serialize and deserialize call; the copies must
        // stay identical.
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "DataValueVersion", IDataValue.class);
    }

    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException
    {
        if (tagLocal == null)
            Utilities.noGlobalElementForType(IDataValue.s_schemaType);
        Utilities.serializeFragmentToString(this, creator, namespaces, tagUri, tagLocal, runtimeTypeTag);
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

    static public void serializeAttributesToString(IDataValue object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // Writing attributes and writing contents differ only in the leading boolean, true here
        // and false in serializeContentsToString; the FI pair splits the same way.
        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "DataValueVersion", IDataValue.class);
    }

    static public void serializeContentsToString(IDataValue object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "DataValueVersion", IDataValue.class);
    }

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException, IOException
    {
        if (tagLocal == null)
            Utilities.noGlobalElementForType(IDataValue.s_schemaType);
        Utilities.serializeFragmentToFI(this, fiss, namespaces, tagUri, tagLocal, runtimeTypeTag);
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

    static public void serializeAttributesToFI(IDataValue object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "DataValueVersion", IDataValue.class);
    }

    static public void serializeContentsToFI(IDataValue object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "DataValueVersion", IDataValue.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    static public void collectNamespaces(IDataValue object, NamespaceGenerator namespaces)
    {
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", IDataValue.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    static public void deserializeContents(IDataValue object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        // A null map is replaced by an empty one, so the shared deserializer never receives null.
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/datastore/types/query", "DataValueVersion", null, IDataValue.class);
    }

    public void deserializationComplete()
        throws DeserializationException
    {
    }

    public DataClass clone(Deserializer deser, Map valuesMap)
        throws SerializationException
    {
        // The two-argument overload fixes the persistence state at 1 and otherwise matches the
        // three-argument one.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    static public IDataValue clone(IDataValue object, Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        // Without a deserializer, Utilities.newInstance builds the copy from the source object;
        // with one, the deserializer supplies the IDataValue implementation. copyFrom runs before
        // deserializationComplete, so that hook sees the copied values.
        IDataValue newObj = (IDataValue)(deser == null ? Utilities.newInstance(object, valuesMap) : deser.newInstance(IDataValue.class, valuesMap));
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, IDataValue src, int clonePersistenceState)
        throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(IDataValue object, Deserializer deser, Map valuesMap, IDataValue src, int clonePersistenceState)
        throws SerializationException
    {
        // The source comes first and the target second in this call, the reverse of this method's
        // own parameter order.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, IDataValue.class);
    }

    public QName getSchemaType()
    {
        return IDataValue.s_schemaType;
    }

    /**
     * The class named by dataType: String, Integer, Long or Double; null for any other name.
     */
    public Class getDataValueType()
    {
        // Matching is exact and case-sensitive: "Integer" maps to Integer.class, but "integer",
        // "int" or a null dataType fall through to null.
        String type = getDataType();
        if ("String".equals(type))
            return String.class;
        if ("Integer".equals(type))
            return Integer.class;
        if ("Long".equals(type))
            return Long.class;
        if ("Double".equals(type))
            return Double.class;
        return null;
    }

    /**
     * The value as an object of getDataValueType(); the text itself for any other type.
     */
    public Object getDataValue()
    {
        Class type = getDataValueType();
        String value = getValue();
        // With no value, an unrecognised type or String, the text is returned unchanged; for
        // example, type "Boolean" with value "true" returns the String "true".
        if (value == null || type == null || type == String.class)
            return value;
        // The wrapper valueOf methods parse on each call, so "42" with type Integer yields Integer
        // 42, while "4.5" with type Integer throws NumberFormatException.
        if (type == Integer.class)
            return Integer.valueOf(value);
        if (type == Long.class)
            return Long.valueOf(value);
        // Only Double reaches this line, since the other three classes returned above.
        return Double.valueOf(value);
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof DataValue))
            return false;
        DataValue other = (DataValue)o;
        // String.valueOf turns each null field into the text "null" before comparing, so two
        // objects with null dataType compare equal without a NullPointerException; only DataValue
        // instances, including subclasses, can match.
        return String.valueOf(getDataType()).equals(String.valueOf(other.getDataType()))
            && String.valueOf(getValue()).equals(String.valueOf(other.getValue()));
    }

    public int hashCode()
    {
        // Uses the same String.valueOf forms as equals, so equal objects hash alike: the type's
        // string hash times 31 plus the value's string hash, with int overflow wrapping.
        return String.valueOf(getDataType()).hashCode() * 31 + String.valueOf(getValue()).hashCode();
    }
}
