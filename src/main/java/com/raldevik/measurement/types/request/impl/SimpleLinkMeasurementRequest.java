/*
 * A concrete link measurement request, built empty, from a values map or as a copy of another
 * request. Its copy constructor copies every property the constructor sets one by one, and its
 * other methods expose the link and instrument lists as collections, print them, and build a
 * one-item link list.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.util.CollectionsUtil;
import com.raldevik.util.TypedList;

import java.util.Collection;
import java.util.Map;

/**
 * <p><pre>
 *  SimpleLinkMeasurementRequest</pre>
 * <p>
 */

public class SimpleLinkMeasurementRequest
    extends SimpleLinkMeasurementRequest_Base
{
    //---------------DataClass interface--------------//

  public SimpleLinkMeasurementRequest(Map valuesMap)
  {
    super(valuesMap);
  }

  public SimpleLinkMeasurementRequest(
    SimpleLinkMeasurementRequest orig)
  {
    // Starts from the no-argument constructor, then sets each property from orig; the two lists
    // are wrapped in new TypedList objects, while the time control is passed on as is.
    this();
    setCacheMeasurements(orig.getCacheMeasurements());
    setIncludeDowntime( orig.getIncludeDowntime());
    setInstrumentList ( new TypedList(String.class, orig.getInstrumentList()));
    setOnlyReturnCachedMeasurements( orig.getOnlyReturnCachedMeasurements());
    setDropCacheEntry( orig.getDropCacheEntry());
    setReturnEmptySetOnFault(orig.getReturnEmptySetOnFault());
    setRefreshFrequency(orig.getRefreshFrequency());
    setRequestKey(orig.getRequestKey());
    // Requires orig to have a link list, because its member class is read to type the new list.
    setLinkList( new TypedList(orig.getLinkList().getMemberClass(), orig.getLinkList()));
    setTimeControl (orig.getTimeControl());
    setMaxQuerySeconds(orig.getMaxQuerySeconds());
  }

  public SimpleLinkMeasurementRequest()
  {}

  public Collection getLinkItems()
  {
      return getLinkList();
  }

  public Collection getInstrumentNames()
  {
      return getInstrumentList();
  }

  public String toString()
  {
    // Prints the link list directly followed by the instrument list, with no separator.
    StringBuffer sb = new StringBuffer();
    sb.append(getLinkList());
    sb.append(getInstrumentList());
    return sb.toString();
  }

  /**
   * Builds a one-element typed list holding a single LinkItem made from the given ids, operations
   * and source type.
   */
  public static TypedList singletonList(String fromMoId,
                                        String fromOperation,
                                        EnumManagedObjectType moType,
                                        String toMoId,
                                        String toOperation) {
    LinkItem theItem = new LinkItem( fromMoId, fromOperation, moType, toMoId, toOperation);
    return CollectionsUtil.singletonTypedList(LinkItem.class, theItem);
  }

}
