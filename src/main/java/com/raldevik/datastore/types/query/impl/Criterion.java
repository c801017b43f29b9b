/*
 * Holds one comparison for a datastore query, made of a field name, an integer operation and a
 * typed value, and moves it between Java objects and DOM, string XML or Fast Infoset through the
 * shared Utilities helpers. Every serialize, deserialize, copy and namespace method hands the
 * static propDescs table and ICriterion.class to those helpers. getSOAProperty and setSOAProperty
 * expose the fields by the same indices as that table. Cloning creates a new instance, copies the
 * properties with copyFrom and then calls deserializationComplete. Equality and hashing use all
 * three fields.
 */
package com.raldevik.datastore.types.query.impl;

import com.raldevik.datastore.types.query.ICriterion;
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
 * An object query that compares one field (left) with a DataValue (right) by its operation.
 */
public class Criterion extends DataClassBase implements ICriterion
{
    /**
     * Fields start as null, 0 and null; they are filled through the setters or by
     * deserializeContents.
     */
    public Criterion(Map valuesMap)
    {
    }

    /**
     * Uses the shared empty map from Utilities as the values map.
     */
    public Criterion()
    {
        this(Utilities.emptyMap());
    }

    private String _left;
    /**
     * Operation code as listed on ICriterion; it is not range-checked here, so any int is stored
     * and serialized.
     */
    private int _operation;
    /**
     * The right-hand value is held by reference, and the setter stores whatever it is given.
     */
    private IDataValue _right;

    public String getLeft()
    {
        return _left;
    }

    public void setLeft(String theLeft)
    {
        _left = theLeft;
    }

    public int getOperation()
    {
        return _operation;
    }

    public void setOperation(int theOperation)
    {
        _operation = theOperation;
    }

    public IDataValue getRight()
    {
        return _right;
    }

    public void setRight(IDataValue theRight)
    {
        _right = theRight;
    }

    /**
     * One descriptor per property, in the same order as the case indices 0, 1 and 2 below; only
     * right names a class, IDataValue, because it is a nested data class while left and operation
     * are a string and an int. A new property needs an entry here and matching cases in
     * getSOAProperty and setSOAProperty.
     */
    private static SOAPropertyDescriptor[] propDescs =
    {
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/datastore/types/query", "left"), "left", null, 8, 0, 0, "left", "http://schemas.raldevik.com/datastore/types/query"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/datastore/types/query", "operation"), "operation", null, 3, 1, 0, "operation", "http://schemas.raldevik.com/datastore/types/query"),
        new SOAPropertyDescriptor(new QName("http://schemas.raldevik.com/datastore/types/query", "right"), "right", IDataValue.class, 20, 2, 0, "right", "http://schemas.raldevik.com/datastore/types/query")
    };

    /**
     * Answers only for ICriterion.class and passes any other class to DataClassBase, so inherited
     * properties stay reachable by index there. Object properties are returned directly: index 2,
     * for example, returns the right value, or null if none is set.
     */
    public Object getSOAProperty(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
    {
        if (clazz != ICriterion.class)
            return super.getSOAProperty(index, clazz, holder, forSDI);

        switch (index)
        {
            case 0: // left
                return getLeft();
            case 1: // operation
                // The int operation travels in holder.intValue and the method returns null, so a
                // caller asking for index 1 must read the holder, not the return value.
                holder.intValue = getOperation();
                return null;
            case 2: // right
                return getRight();
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    /**
     * Mirrors getSOAProperty with the same indices: value is used for left and right, and the
     * holder is used for operation.
     */
    public void setSOAProperty(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != ICriterion.class)
        {
            super.setSOAProperty(index, clazz, holder, value, forSDI);
            return;
        }

        switch (index)
        {
            case 0: // left
                setLeft((String)value);
                break;
            case 1: // operation
                // For index 1 the value argument is ignored; only holder.intValue is stored.
                setOperation(holder.intValue);
                break;
            case 2: // right
                setRight((IDataValue)value);
                break;
            default:
                Utilities.unknownProperty(index, clazz);
                break;
        }
    }

    /**
     * No ICriterion property is handled in data class form: for ICriterion.class every index,
     * including 2 for right, reaches unknownProperty and null is returned.
     */
    public Object getSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, boolean forSDI)
        throws TypeNotFoundException
    {
        if (clazz != ICriterion.class)
            return super.getSOAPropertyAsDataClass(index, clazz, holder, forSDI);

        switch (index)
        {
            default:
                Utilities.unknownProperty(index, clazz);
                return null;
        }
    }

    /**
     * As in the getter, every index for ICriterion.class reaches unknownProperty and nothing is
     * stored.
     */
    public void setSOAPropertyAsDataClass(int index, Class clazz, PropertyDataHolder holder, Object value, boolean forSDI)
    {
        if (clazz != ICriterion.class)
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
        // A null local name selects the global element of this type.
        if (tagLocal == null)
        {
            tagUri = "http://schemas.raldevik.com/datastore/types/query";
            tagLocal = "criterion";
        }
        return Utilities.serializeFragment(this, parent, namespaces, tagUri, tagLocal);
    }

    public void serializeContents(Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        serializeContents(this, element, namespaces);
    }

    /**
     * Static so that any ICriterion implementation can be written with this class's descriptor
     * table; the instance method passes itself.
     */
    static public void serializeContents(ICriterion object, Element element, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContents(object, element, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "CriterionVersion", ICriterion.class);
    }

    public void serializeFragmentToString(XMLCreator creator, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException
    {
        // A null local name selects the global element of this type.
        if (tagLocal == null)
        {
            tagUri = "http://schemas.raldevik.com/datastore/types/query";
            tagLocal = "criterion";
        }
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

    static public void serializeAttributesToString(ICriterion object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        // This call passes true and the content variant below passes false; both walk the same
        // descriptors and version name.
        Utilities.serializeContentsToString(true, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "CriterionVersion", ICriterion.class);
    }

    static public void serializeContentsToString(ICriterion object, XMLCreator creator, NamespaceGenerator namespaces)
        throws SerializationException
    {
        Utilities.serializeContentsToString(false, object, creator, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "CriterionVersion", ICriterion.class);
    }

    public void serializeFragmentToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces, String tagUri, String tagLocal, String runtimeTypeTag)
        throws SerializationException, IOException
    {
        // A null local name selects the global element of this type.
        if (tagLocal == null)
        {
            tagUri = "http://schemas.raldevik.com/datastore/types/query";
            tagLocal = "criterion";
        }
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

    static public void serializeAttributesToFI(ICriterion object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        // Same split as the string form, true here for attributes and false below for contents,
        // over the same descriptors.
        Utilities.serializeContentsToFI(true, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "CriterionVersion", ICriterion.class);
    }

    static public void serializeContentsToFI(ICriterion object, FastInfosetSerializer fiss, NamespaceGenerator namespaces)
        throws SerializationException, IOException
    {
        Utilities.serializeContentsToFI(false, object, fiss, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", "CriterionVersion", ICriterion.class);
    }

    public void collectNamespaces(NamespaceGenerator namespaces)
    {
        collectNamespaces(this, namespaces);
    }

    static public void collectNamespaces(ICriterion object, NamespaceGenerator namespaces)
    {
        // Namespaces are gathered from the same descriptor table that drives serialization.
        Utilities.collectNamespaces(object, namespaces, propDescs, "http://schemas.raldevik.com/datastore/types/query", ICriterion.class);
    }

    public void deserializeContents(Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        deserializeContents(this, deser, children, valuesMap, dctx);
    }

    static public void deserializeContents(ICriterion object, Deserializer deser, ChildIterator children, Map valuesMap, DeserializationContext dctx)
        throws DeserializationException
    {
        // A null values map is replaced by the shared empty map, so the helper never receives
        // null.
        if (valuesMap == null)
            valuesMap = Utilities.emptyMap();
        DeserializationUtilities.deserializeContents(object, deser, children, valuesMap, dctx, propDescs, "http://schemas.raldevik.com/datastore/types/query", "CriterionVersion", null, ICriterion.class);
    }

    /**
     * clone calls this after copyFrom; here it has no work to do.
     */
    public void deserializationComplete()
        throws DeserializationException
    {
    }

    public DataClass clone(Deserializer deser, Map valuesMap)
        throws SerializationException
    {
        // The two-argument form passes 1 as the clone persistence state.
        return clone(this, deser, valuesMap, 1);
    }

    public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        return clone(this, deser, valuesMap, clonePersistenceState);
    }

    static public ICriterion clone(ICriterion object, Deserializer deser, Map valuesMap, int clonePersistenceState)
        throws SerializationException
    {
        // With a deserializer, the instance comes from that deserializer's mapping for
        // ICriterion.class, so the copy may be of a different implementing class than the source;
        // without one, Utilities.newInstance builds it from the source object.
        ICriterion newObj = (ICriterion)(deser == null ? Utilities.newInstance(object, valuesMap) : deser.newInstance(ICriterion.class, valuesMap));
        // Properties are copied before deserializationComplete, so that hook sees a filled object.
        newObj.copyFrom(deser, valuesMap, object, clonePersistenceState);
        newObj.deserializationComplete();
        return newObj;
    }

    public void copyFrom(Deserializer deser, Map valuesMap, ICriterion src, int clonePersistenceState)
        throws SerializationException
    {
        copyFrom(this, deser, valuesMap, src, clonePersistenceState);
    }

    public static void copyFrom(ICriterion object, Deserializer deser, Map valuesMap, ICriterion src, int clonePersistenceState)
        throws SerializationException
    {
        // Source comes first in this call and target second, the reverse of this method's own
        // parameter order.
        Utilities.copyFrom(src, object, deser, propDescs, valuesMap, clonePersistenceState, null, ICriterion.class);
    }

    public QName getSchemaType()
    {
        return ICriterion.s_schemaType;
    }

    /**
     * Equal when the field, the operation and the value are equal.
     */
    public boolean equals(Object o)
    {
        // Requires a Criterion, so another ICriterion implementation with the same fields is not
        // equal to this one.
        if (!(o instanceof Criterion))
            return false;
        Criterion other = (Criterion)o;
        // The int comparison runs first and short-circuits the two object comparisons; right is
        // compared through its own equals.
        return getOperation() == other.getOperation() && equal(getLeft(), other.getLeft())
            && equal(getRight(), other.getRight());
    }

    private static boolean equal(Object a, Object b)
    {
        // Two nulls are equal, and a null never equals a non-null.
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode()
    {
        // Combines the three fields consistently with equals, counting null as 0; for operation 4
        // with null left and right the hash is 31 * (31 * 4 + 0) + 0 = 3844.
        return 31 * (31 * getOperation() + (getLeft() == null ? 0 : getLeft().hashCode()))
            + (getRight() == null ? 0 : getRight().hashCode());
    }
}
