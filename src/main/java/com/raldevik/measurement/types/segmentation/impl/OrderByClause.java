package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.datastore.types.query.IOrderBy;
import com.raldevik.datastore.types.query.impl.OrderByAsc;
import com.raldevik.datastore.types.query.impl.OrderByDesc;
import com.raldevik.util.soa.utils.Utilities;

import java.util.Map;

public class OrderByClause extends OrderByClause_Base
{
    private int _direction = UNKNOWN;

    public OrderByClause(Map valuesMap)
    {
        super(valuesMap);
    }

    public OrderByClause()
    {
        this(Utilities.emptyMap());
    }
    
    /**
     * Equality and hash both use only the order-by value, so they stay consistent.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof OrderByClause))
        {
            return false;
        }

        return getOrderBy() == null ? ((OrderByClause)o).getOrderBy() == null : getOrderBy().equals(((OrderByClause)o).getOrderBy());
    }
    
    public int hashCode()
    {
        return getOrderBy() == null ? 0 : getOrderBy().hashCode();
    }
    
    /**
     * The cached direction is worked out again from the new order-by.
     */
    public void setOrderBy(IOrderBy theOrderBy)
    {
        super.setOrderBy(theOrderBy);
        _direction = UNKNOWN;
    }
    
    /**
     * Cached from the order-by type: ASC for OrderByAsc, DESC for OrderByDesc. Any other type gives
     * UNKNOWN, which is rechecked on every call. setOrderBy clears the cache.
     */
    public int getDirection()
    {
        if (_direction == UNKNOWN)
        {
            IOrderBy orderBy = getOrderBy();
            
            if (orderBy instanceof OrderByAsc)
                _direction = ASC;
            else if (orderBy instanceof OrderByDesc)
                _direction = DESC;
            else
                _direction = UNKNOWN;
        }
        
        return _direction;
    }
}
