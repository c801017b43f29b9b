/*
 * Concrete measurement request that adds a field-by-field copy constructor, Collection views of
 * its source and instrument lists, a compact toString, and a helper that builds a one-element
 * source list.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.util.CollectionsUtil;
import com.raldevik.util.TypedList;

import java.util.Collection;
import java.util.Map;

/**
 * @see SimpleMeasurementRequest_Base
 */
public class SimpleMeasurementRequest
	extends SimpleMeasurementRequest_Base
{
	public SimpleMeasurementRequest(Map valuesMap)
	{
		super(valuesMap);
	}

	/** Constructor copies the request */
	public SimpleMeasurementRequest(SimpleMeasurementRequest orig)
	{
		// Starts from an empty request, then sets each field from orig. The two lists are rebuilt
		// as new TypedList objects, instruments typed as String and sources keeping orig's member
		// class, while other values are passed on as the getters return them.
		this();
		
		setCacheMeasurements( orig.getCacheMeasurements() );
		setFilterClause( orig.getFilterClause() );  
		setGroupByClause( orig.getGroupByClause() );
		setIncludeDowntime( orig.getIncludeDowntime() );  
		setInstrumentList( new TypedList(String.class, orig.getInstrumentList()) );
		setOnlyReturnCachedMeasurements( orig.getOnlyReturnCachedMeasurements() );
		setDropCacheEntry( orig.getDropCacheEntry() );  
		setReturnEmptySetOnFault(orig.getReturnEmptySetOnFault());
		setRefreshFrequency( orig.getRefreshFrequency() );
		setRequestKey( orig.getRequestKey() ); 
		setSourceList( new TypedList(orig.getSourceList().getMemberClass(), orig.getSourceList()) );
		setTimeControl( orig.getTimeControl() ); 
		setGroupBySourceId( orig.getGroupBySourceId() );
		setHavingClause( orig.getHavingClause() );
		setOrderByClause( orig.getOrderByClause() );
		setTopN( orig.getTopN() );
		setMaxQuerySeconds( orig.getMaxQuerySeconds() );
	}


	public SimpleMeasurementRequest() {}

	/**
	 * Convenience method returning the source list as a Collection.
	 */
	public Collection getSourceItems()
	{
		return getSourceList();
	}


	/**
	 * Returned value may be null
	 */
	public Collection getInstrumentNames()
	{
		return getInstrumentList();
	}


	public String toString()
	{
		// Pieces are appended without separators; a null source list or filter clause appears as
		// the text null.
		StringBuffer sb = new StringBuffer();

		sb.append( getSourceList() );
		sb.append( getInstrumentList() );
		
		sb.append( getFilterClause() );
		// Group-by axes are added only when the clause exists and has at least one axis, and the
		// having clause only when it is non-null.
		if (getGroupByClause() != null && getGroupByClause().getGroupByAxes().size() > 0)
		{
			sb.append(getGroupByClause().getGroupByAxes());
		}
		if( getHavingClause()!= null )
			sb.append( getHavingClause() );

		return sb.toString();
	}


    
	/**
	 * Create a singleton list for use in conjunction with the 
	 * {@link #getSourceList} and {@link #setSourceList} methods.
	 */
	public static TypedList singletonList(String id, EnumManagedObjectType type)
	{
		// Wraps one SourceItem built from id and type in a typed list whose member class is
		// SourceItem.
		SourceItem theItem = new SourceItem(id, type);
		return CollectionsUtil.singletonTypedList(SourceItem.class,theItem);
	}

//end class SimpleMeasurementRequest
}
