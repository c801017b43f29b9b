package com.raldevik.datastore.types.query;

import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

/**
 * Compares the field named by left with the value on the right. Operations: 2 less than, 3 greater
 * than, 4 equal, 5 not equal, 6 less or equal, 7 greater or equal.
 */
public interface ICriterion extends IObjectQuery
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/datastore/types/query", "Criterion");

    public String getLeft();
    public void setLeft(String left);
    public int getOperation();
    public void setOperation(int operation);
    public IDataValue getRight();
    public void setRight(IDataValue right);

    /**
     * Copies the properties of src into this object.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, ICriterion src, int clonePersistenceState)
        throws SerializationException;
}
