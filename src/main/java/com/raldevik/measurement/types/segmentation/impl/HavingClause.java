/*
 * Tests numbers against a having condition held as a Criterion whose right side is a DataValue,
 * reading the operation code and converting the value to a double only when first needed.
 * parseCriterion fills the two cache fields, satisfies and the getters read them, and
 * setObjectQuery resets them so a replaced query is read again.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.datastore.types.query.IObjectQuery;
import com.raldevik.datastore.types.query.impl.Criterion;
import com.raldevik.datastore.types.query.impl.DataValue;
import com.raldevik.util.soa.utils.Utilities;

import java.util.Map;

/**
 * A having filter whose objectQuery is a Criterion comparing against a DataValue. The operation
 * and numeric test value are parsed on first use and then cached until the query is set again.
 */
public class HavingClause extends HavingClause_Base
{
    // 8 marks the criterion as not yet parsed
    private int    _operation = 8;
    /**
     * Stays NaN if the value's type is not String, Integer, Long or Double; then every comparison
     * is false except not-equal, which is true.
     */
    private double _testValue = Double.NaN;

    public HavingClause(Map valuesMap)
    {
        super(valuesMap);
    }

    public HavingClause()
    {
        this(Utilities.emptyMap());
    }
    
    /**
     * Operation codes outside the six cases give false. Example: operation 2 with String value
     * "10" caches 10.0, so satisfies(7.5) is true and satisfies(10) false.
     */
    public boolean satisfies(double value)
    {
        boolean satisfies = false;
        
        parseCriterion();

        switch (_operation)
        {
            case 4: // equal
                satisfies = (value == _testValue);
                break;
            case 5: // not equal
                satisfies = (value != _testValue);
                break;
            case 2: // less than
                satisfies = (value < _testValue);
                break;
            case 6: // less or equal
                satisfies = (value <= _testValue);
                break;
            case 3: // greater than
                satisfies = (value > _testValue);
                break;
            case 7: // greater or equal
                satisfies = (value >= _testValue);
                break;
            default:
                break;
        }

        return satisfies;
    }
    
    public int getOperation()
    {
        parseCriterion();
        return _operation;
    }
    
    public double getTestValue()
    {
        parseCriterion();
        return _testValue;
    }
    
    /**
     * Only the object queries are compared, and hashCode uses the same basis; the cached fields
     * derive from the query.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof HavingClause))
        {
            return false;
        }

        return getObjectQuery() == null ? ((HavingClause)o).getObjectQuery() == null : getObjectQuery().equals(((HavingClause)o).getObjectQuery());
    }
    
    public int hashCode()
    {
        return getObjectQuery() == null ? 0 : getObjectQuery().hashCode();
    }
    
    /**
     * A new query is parsed again on its first use.
     */
    public void setObjectQuery(IObjectQuery theObjectQuery)
    {
        // The base's setSOAProperty calls this override for index 0, so a query set by property
        // index also clears the cache.
        super.setObjectQuery(theObjectQuery);
        _operation = 8;
        _testValue = Double.NaN;
    }
    
    private void parseCriterion()
    {
        if (_operation != 8)
            return;

        // The query must be a Criterion with a DataValue on its right; a null query makes
        // getOperation throw NullPointerException. The operation is stored before the value is
        // read, so if reading the value throws, later calls find the operation cached and
        // _testValue still NaN.
        Criterion crit = (Criterion)getObjectQuery();
        
        _operation = crit.getOperation();
        DataValue testValue = (DataValue)crit.getRight();

        Class testValueType = testValue.getDataValueType();
        if (testValueType == String.class)
        {
            _testValue = Double.parseDouble((String)testValue.getDataValue());
        }
        else if (testValueType == Integer.class)
        {
            _testValue = ((Integer)testValue.getDataValue()).doubleValue();
        }
        else if (testValueType == Long.class)
        {
            _testValue = ((Long)testValue.getDataValue()).doubleValue();
        }
        else if (testValueType == Double.class)
        {
            _testValue = ((Double)testValue.getDataValue()).doubleValue();
        }
    }
}
