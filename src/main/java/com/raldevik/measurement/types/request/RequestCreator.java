/*
 * Static factory for the data types of the request package. Each method passes an interface class
 * to the supplied InstanceCreator and casts the object it returns to that interface. Every type
 * gets two overloads: one passes no initial values, and the other passes a values map through.
 * Because only the interface class is named, the creator alone picks the concrete class and
 * decides how the map is used. The class keeps no state, and its private constructor prevents
 * instances.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.InstanceCreator;

import java.util.Map;

/**
 * This ObjectFactory class creates instances of the various types defined in 
 * the URI "http://schemas.raldevik.com/measurement/types/request".
 */
public final class RequestCreator
{
   /**
    * Constructor for the RequestCreator class.
    */
   private RequestCreator()
   {
   }

   /**
    * The single-argument form passes no initial values, so the creator alone decides the new
    * object's starting state.
    */
   public static IBatchLinkMeasurementRequest newBatchLinkMeasurementRequest(InstanceCreator creator)
      throws DeserializationException
   {
      // The cast assumes the creator returns an instance of the requested interface; any other
      // object fails with ClassCastException, while a null result passes through as null.
      return (IBatchLinkMeasurementRequest)
         creator.newInstance(IBatchLinkMeasurementRequest.class);
   }

   /**
    * The two-argument form differs only in forwarding valuesMap; it is the one to use when the new
    * object's properties should be seeded from a map.
    */
   public static IBatchLinkMeasurementRequest newBatchLinkMeasurementRequest(InstanceCreator creator,
                                                                             Map valuesMap)
      throws DeserializationException
   {
      // valuesMap goes to the creator exactly as received; this method neither reads, copies nor
      // checks it for null.
      return (IBatchLinkMeasurementRequest)
         creator.newInstance(IBatchLinkMeasurementRequest.class, valuesMap);
   }

   /**
    * Any DeserializationException the creator throws reaches the caller uncaught, as in every
    * method of this class.
    */
   public static IBatchMeasurementRequest newBatchMeasurementRequest(InstanceCreator creator)
      throws DeserializationException
   {
      return (IBatchMeasurementRequest)
         creator.newInstance(IBatchMeasurementRequest.class);
   }

   public static IBatchMeasurementRequest newBatchMeasurementRequest(InstanceCreator creator,
                                                                     Map valuesMap)
      throws DeserializationException
   {
      return (IBatchMeasurementRequest)
         creator.newInstance(IBatchMeasurementRequest.class, valuesMap);
   }

   /**
    * Nothing here sets properties on the new object; anything beyond the creator's own setup must
    * be assigned by the caller afterwards.
    */
   public static ILinkItem newLinkItem(InstanceCreator creator)
      throws DeserializationException
   {
      return (ILinkItem)
         creator.newInstance(ILinkItem.class);
   }

   public static ILinkItem newLinkItem(InstanceCreator creator,
                                       Map valuesMap)
      throws DeserializationException
   {
      return (ILinkItem)
         creator.newInstance(ILinkItem.class, valuesMap);
   }

   /**
    * Follows the same pattern as the others: the interface class literal is the only thing that
    * tells the creator which type to build.
    */
   public static IMeasurementDataQuery newMeasurementDataQuery(InstanceCreator creator)
      throws DeserializationException
   {
      return (IMeasurementDataQuery)
         creator.newInstance(IMeasurementDataQuery.class);
   }

   public static IMeasurementDataQuery newMeasurementDataQuery(InstanceCreator creator,
                                                               Map valuesMap)
      throws DeserializationException
   {
      return (IMeasurementDataQuery)
         creator.newInstance(IMeasurementDataQuery.class, valuesMap);
   }

   /**
    * Each time-control interface (now, repeating, rooted, sliding chunk, sliding interval) has its
    * own pair of methods; none of them returns a shared base type, so callers get the specific
    * interface directly.
    */
   public static INowTimeControl newNowTimeControl(InstanceCreator creator)
      throws DeserializationException
   {
      return (INowTimeControl)
         creator.newInstance(INowTimeControl.class);
   }

   public static INowTimeControl newNowTimeControl(InstanceCreator creator,
                                                   Map valuesMap)
      throws DeserializationException
   {
      return (INowTimeControl)
         creator.newInstance(INowTimeControl.class, valuesMap);
   }

   /**
    * Like the other time-control factories, this one neither aligns nor adjusts any times; the
    * object arrives as the creator built it.
    */
   public static IRepeatingTimeControl newRepeatingTimeControl(InstanceCreator creator)
      throws DeserializationException
   {
      return (IRepeatingTimeControl)
         creator.newInstance(IRepeatingTimeControl.class);
   }

   public static IRepeatingTimeControl newRepeatingTimeControl(InstanceCreator creator,
                                                               Map valuesMap)
      throws DeserializationException
   {
      return (IRepeatingTimeControl)
         creator.newInstance(IRepeatingTimeControl.class, valuesMap);
   }

   public static IRootedTimeControl newRootedTimeControl(InstanceCreator creator)
      throws DeserializationException
   {
      return (IRootedTimeControl)
         creator.newInstance(IRootedTimeControl.class);
   }

   public static IRootedTimeControl newRootedTimeControl(InstanceCreator creator,
                                                         Map valuesMap)
      throws DeserializationException
   {
      return (IRootedTimeControl)
         creator.newInstance(IRootedTimeControl.class, valuesMap);
   }

   /**
    * The simple link request and the batch link request are built independently; filling a batch's
    * subrequest list with such objects is left to the caller.
    */
   public static ISimpleLinkMeasurementRequest newSimpleLinkMeasurementRequest(InstanceCreator creator)
      throws DeserializationException
   {
      return (ISimpleLinkMeasurementRequest)
         creator.newInstance(ISimpleLinkMeasurementRequest.class);
   }

   public static ISimpleLinkMeasurementRequest newSimpleLinkMeasurementRequest(InstanceCreator creator,
                                                                               Map valuesMap)
      throws DeserializationException
   {
      return (ISimpleLinkMeasurementRequest)
         creator.newInstance(ISimpleLinkMeasurementRequest.class, valuesMap);
   }

   public static ISimpleMeasurementRequest newSimpleMeasurementRequest(InstanceCreator creator)
      throws DeserializationException
   {
      return (ISimpleMeasurementRequest)
         creator.newInstance(ISimpleMeasurementRequest.class);
   }

   public static ISimpleMeasurementRequest newSimpleMeasurementRequest(InstanceCreator creator,
                                                                       Map valuesMap)
      throws DeserializationException
   {
      return (ISimpleMeasurementRequest)
         creator.newInstance(ISimpleMeasurementRequest.class, valuesMap);
   }

   /**
    * Relies on the creator accepting ISlidingTimeControlChunk.class; if the creator cannot supply
    * that type, the failure surfaces as its exception or as a failed cast here.
    */
   public static ISlidingTimeControlChunk newSlidingTimeControlChunk(InstanceCreator creator)
      throws DeserializationException
   {
      return (ISlidingTimeControlChunk)
         creator.newInstance(ISlidingTimeControlChunk.class);
   }

   public static ISlidingTimeControlChunk newSlidingTimeControlChunk(InstanceCreator creator,
                                                                     Map valuesMap)
      throws DeserializationException
   {
      return (ISlidingTimeControlChunk)
         creator.newInstance(ISlidingTimeControlChunk.class, valuesMap);
   }

   public static ISlidingTimeControlInterval newSlidingTimeControlInterval(InstanceCreator creator)
      throws DeserializationException
   {
      return (ISlidingTimeControlInterval)
         creator.newInstance(ISlidingTimeControlInterval.class);
   }

   public static ISlidingTimeControlInterval newSlidingTimeControlInterval(InstanceCreator creator,
                                                                           Map valuesMap)
      throws DeserializationException
   {
      return (ISlidingTimeControlInterval)
         creator.newInstance(ISlidingTimeControlInterval.class, valuesMap);
   }

   /**
    * Source items are created standalone; adding one to a request's source collection is up to the
    * caller.
    */
   public static ISourceItem newSourceItem(InstanceCreator creator)
      throws DeserializationException
   {
      return (ISourceItem)
         creator.newInstance(ISourceItem.class);
   }

   /**
    * Final overload in the class; adding a new request type means adding a matching pair of
    * methods in the same form.
    */
   public static ISourceItem newSourceItem(InstanceCreator creator,
                                           Map valuesMap)
      throws DeserializationException
   {
      return (ISourceItem)
         creator.newInstance(ISourceItem.class, valuesMap);
   }

}
