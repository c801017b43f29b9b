package com.raldevik.measurement.types.request;

import java.util.Collection;

/**
 * This interface should be extended by any request type which uses LinkItems to specify the subject of the query.  This defines link specifiers as well as filtering for instrument types, and indicates if results should be returned, normalized over silent periods in the data.
 */
public interface LinkMeasurementRequestSpecifier
   extends CacheSpecifier
{
   /**
    * Untyped collection of the link items that name the subject of the query.
    */
   public Collection getLinkItems();

   public Collection getInstrumentNames();

   /**
    * Whether results are normalized over silent periods.
    */
   public boolean getIncludeDowntime();
}
