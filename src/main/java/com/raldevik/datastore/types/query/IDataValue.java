package com.raldevik.datastore.types.query;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

/**
 * A typed constant: dataType names its class (String, Integer, Long or Double) and value holds
 * its text.
 */
public interface IDataValue extends DataClass
{
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/datastore/types/query", "DataValue");

    public String getDataType();
    public void setDataType(String dataType);
    public String getValue();
    public void setValue(String value);

    /**
     * Copies the properties of src into this object.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IDataValue src, int clonePersistenceState)
        throws SerializationException;
}
