/*
 * Registers the measurement request schema namespace with the SOA serialization framework by
 * mapping its global XML elements, schema types and Java interfaces to implementation class names.
 * The nested SOAManagerImpl supplies those tables, while the outer SOAManager shares impl
 * instances across all callers through a static cache keyed by the set of extra manager classes
 * asked for. A non-imported SOAManager looks up or builds its impl in that cache and then takes a
 * deserializer from it. Imported instances skip the cache; addSelf and addImportedManagers instead
 * walk the namespaces this one imports and fill a shared map with one impl per namespace.
 */
package com.raldevik.measurement.types.request.manager;

import com.raldevik.measurement.types.request.IBatchLinkMeasurementRequest;
import com.raldevik.measurement.types.request.IBatchMeasurementRequest;
import com.raldevik.measurement.types.request.ILinkItem;
import com.raldevik.measurement.types.request.ILinkMeasurementRequest;
import com.raldevik.measurement.types.request.IMeasurementDataQuery;
import com.raldevik.measurement.types.request.IMeasurementRequest;
import com.raldevik.measurement.types.request.INowTimeControl;
import com.raldevik.measurement.types.request.IRepeatingTimeControl;
import com.raldevik.measurement.types.request.IRootedTimeControl;
import com.raldevik.measurement.types.request.ISimpleLinkMeasurementRequest;
import com.raldevik.measurement.types.request.ISimpleMeasurementRequest;
import com.raldevik.measurement.types.request.ISlidingTimeControlChunk;
import com.raldevik.measurement.types.request.ISlidingTimeControlInterval;
import com.raldevik.measurement.types.request.ISourceItem;
import com.raldevik.measurement.types.request.ITimeControl;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SOAManagerBase;
import com.raldevik.util.soa.utils.SOAManagerImplBase;
import com.raldevik.util.xml.QName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Public face of the manager; its constructors choose between the shared cached impl and a
 * standalone imported impl.
 */
public class SOAManager extends SOAManagerBase
{
  /**
   * Implementation of the manager class; not part of the public API.
   */
  static class SOAManagerImpl extends SOAManagerImplBase
  {
  /**
   * Prefixed name of BatchLinkMeasurementRequest
   */
  public static final String BATCHLINKMEASUREMENTREQUEST_0 =
    "com.raldevik.measurement.types.request.impl.BatchLinkMeasurementRequest";
  /**
   * Prefixed name of BatchMeasurementRequest
   */
  public static final String BATCHMEASUREMENTREQUEST_1 =
    "com.raldevik.measurement.types.request.impl.BatchMeasurementRequest";
  /**
   * Prefixed name of LinkItem
   */
  public static final String LINKITEM_2 =
    "com.raldevik.measurement.types.request.impl.LinkItem";
  /**
   * Prefixed name of MeasurementDataQuery
   */
  public static final String MEASUREMENTDATAQUERY_3 =
    "com.raldevik.measurement.types.request.impl.MeasurementDataQuery";
  /**
   * Prefixed name of NowTimeControl
   */
  public static final String NOWTIMECONTROL_4 =
    "com.raldevik.measurement.types.request.impl.NowTimeControl";
  /**
   * Prefixed name of RepeatingTimeControl
   */
  public static final String REPEATINGTIMECONTROL_5 =
    "com.raldevik.measurement.types.request.impl.RepeatingTimeControl";
  /**
   * Prefixed name of RootedTimeControl
   */
  public static final String ROOTEDTIMECONTROL_6 =
    "com.raldevik.measurement.types.request.impl.RootedTimeControl";
  /**
   * Prefixed name of SimpleLinkMeasurementRequest
   */
  public static final String SIMPLELINKMEASUREMENTREQUEST_7 =
    "com.raldevik.measurement.types.request.impl.SimpleLinkMeasurementRequest";
  /**
   * Prefixed name of SimpleMeasurementRequest
   */
  public static final String SIMPLEMEASUREMENTREQUEST_8 =
    "com.raldevik.measurement.types.request.impl.SimpleMeasurementRequest";
  /**
   * Prefixed name of SlidingTimeControlChunk
   */
  public static final String SLIDINGTIMECONTROLCHUNK_9 =
    "com.raldevik.measurement.types.request.impl.SlidingTimeControlChunk";
  /**
   * Prefixed name of SlidingTimeControlInterval
   */
  public static final String SLIDINGTIMECONTROLINTERVAL_10 =
    "com.raldevik.measurement.types.request.impl.SlidingTimeControlInterval";
  /**
   * Prefixed name of SourceItem
   */
  public static final String SOURCEITEM_11 =
    "com.raldevik.measurement.types.request.impl.SourceItem";
    /**
     * The constructor
     */
    public SOAManagerImpl()
    {
      // Passes false so this impl is treated as a top-level manager rather than an imported one.
      super(false);
    }

    /**
     * Create an instance of SOAManagerImpl with the specified managers added.
     *
     * @param managersToAdd Manager classes to add to this manager once
     * this is initialized.
     */
    public SOAManagerImpl( final Class[] managersToAdd )
    {
      // The listed manager classes are handed to the base class, which adds them once this impl is
      // initialized.
      super( managersToAdd, false );
    }

    /**
     * Another constructor, this one for being added to other managers.
     *
     * @param isImported Whether this instance is imported by another manager.
     */
    protected SOAManagerImpl(boolean isImported)
    {
      // Used by addSelf with true, so the impl is registered under its namespace in another
      // manager's import map.
      super(isImported);
    }

    /**
     * Statically retrieve the target namespace.
     *
     * @return The target namespace
     */
    protected static String getTargetNamespaceForClass()
    {
      // Static so that addSelf can compare namespaces before any instance exists.
      return "http://schemas.raldevik.com/measurement/types/request";
    }

    /**
     * Get the default namespace.
     *
     * @return The target namespace
     */
    public String getTargetNamespace()
    {
      return getTargetNamespaceForClass();
    }

  /**
   * Registers this namespace's impl in importedManagers unless it is the top-level namespace or is
   * already present, then lets the new impl register its own imports in the same map.
   */
  static void addSelf(String topNS, Map importedManagers)
  {
    final String targetNamespace = getTargetNamespaceForClass();
    // The top-level manager already covers its own namespace, so importing it again is skipped.
    if (topNS.equals(targetNamespace))
      return;
    // Each namespace gets one entry; a second request for the same namespace is a no-op.
    if (importedManagers.get(targetNamespace) != null)
      return;
    
    final SOAManagerImpl manager = new SOAManagerImpl(true);
    // The entry is stored before its imports are walked, so a cycle of imports that leads back
    // here hits the check above and ends instead of recursing forever.
    importedManagers.put(targetNamespace, manager);
    manager.addImportedManagers(importedManagers, topNS);
  }

    /**
     * Retrieve an array of the global elements defined in this namespace.
     *
     * @return Array of GlobalElementDefs representing the global elements.
     */
    protected GlobalElementDef[] getGlobalElements()
    {
      // Each entry pairs an element name and its Java interface with an optional second element
      // name declared in this same list, for example repeatingTimeControl points to timeControl
      // and SimpleMeasurementRequest points to MeasurementRequests; entries with null have no such
      // link.
      GlobalElementDef[] globals = 
      {
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), null, ITimeControl.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "repeatingTimeControl" ), new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), IRepeatingTimeControl.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "slidingTimeControlInterval" ), new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), ISlidingTimeControlInterval.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "rootedTimeControl" ), new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), IRootedTimeControl.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "LinkMeasurementRequests" ), null, ILinkMeasurementRequest.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), null, ITimeControl.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "SimpleMeasurementRequest" ), new QName( "http://schemas.raldevik.com/measurement/types/request", "MeasurementRequests" ), ISimpleMeasurementRequest.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), null, ITimeControl.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "nowTimeControl" ), new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), INowTimeControl.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), null, ITimeControl.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "slidingTimeControlChunk" ), new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), ISlidingTimeControlChunk.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "MeasurementRequests" ), null, IMeasurementRequest.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "timeControl" ), null, ITimeControl.class ),
        new GlobalElementDef( new QName( "http://schemas.raldevik.com/measurement/types/request", "SimpleLinkMeasurementRequest" ), new QName( "http://schemas.raldevik.com/measurement/types/request", "LinkMeasurementRequests" ), ISimpleLinkMeasurementRequest.class ),
      };
      return globals;
    }

    /**
     * Retrieve an array of custom faults.
     *
     * @return Array of FaultClassDefs representing the custom faults.
     */
    protected FaultClassDef[] getFaultClasses()
    {
      // This namespace declares no custom faults, so an empty array is returned rather than null.
      FaultClassDef[] faults = new FaultClassDef[0];
      return faults;
    }

    /**
     * Retrieve mapping of java types to their SAX prefixed names
     * for the default namespace.
     *
     * @return Array of MappingDefs representing the mappings.
     */
    protected MappingDef[] getDefaultTypes()
    {
      // Maps each request interface to the fully qualified name of its implementation class, using
      // the constants declared above.
      MappingDef[] types = 
      {
        new MappingDef( IBatchLinkMeasurementRequest.class, BATCHLINKMEASUREMENTREQUEST_0 ),
        new MappingDef( IBatchMeasurementRequest.class, BATCHMEASUREMENTREQUEST_1 ),
        new MappingDef( ILinkItem.class, LINKITEM_2 ),
        new MappingDef( IMeasurementDataQuery.class, MEASUREMENTDATAQUERY_3 ),
        new MappingDef( INowTimeControl.class, NOWTIMECONTROL_4 ),
        new MappingDef( IRepeatingTimeControl.class, REPEATINGTIMECONTROL_5 ),
        new MappingDef( IRootedTimeControl.class, ROOTEDTIMECONTROL_6 ),
        new MappingDef( ISimpleLinkMeasurementRequest.class, SIMPLELINKMEASUREMENTREQUEST_7 ),
        new MappingDef( ISimpleMeasurementRequest.class, SIMPLEMEASUREMENTREQUEST_8 ),
        new MappingDef( ISlidingTimeControlChunk.class, SLIDINGTIMECONTROLCHUNK_9 ),
        new MappingDef( ISlidingTimeControlInterval.class, SLIDINGTIMECONTROLINTERVAL_10 ),
        new MappingDef( ISourceItem.class, SOURCEITEM_11 ),
      };
      return types;
    }

    /**
     * Retrieve mappings of schema types to their Java interfaces.
     *
     * @return Array of SchemaTypeMaps representing the mappings.
     */
    protected SchemaTypeMapDef[] getSchemaMappings()
    {
      // Ties each interface's s_schemaType back to the interface, the reverse lookup of the
      // element and type tables.
      SchemaTypeMapDef[] entries =
      {
        new SchemaTypeMapDef( ISlidingTimeControlChunk.s_schemaType, ISlidingTimeControlChunk.class ),
        new SchemaTypeMapDef( IMeasurementDataQuery.s_schemaType, IMeasurementDataQuery.class ),
        new SchemaTypeMapDef( ILinkItem.s_schemaType, ILinkItem.class ),
        new SchemaTypeMapDef( ISourceItem.s_schemaType, ISourceItem.class ),
        new SchemaTypeMapDef( ISlidingTimeControlInterval.s_schemaType, ISlidingTimeControlInterval.class ),
        new SchemaTypeMapDef( INowTimeControl.s_schemaType, INowTimeControl.class ),
        new SchemaTypeMapDef( IBatchLinkMeasurementRequest.s_schemaType, IBatchLinkMeasurementRequest.class ),
        new SchemaTypeMapDef( IRepeatingTimeControl.s_schemaType, IRepeatingTimeControl.class ),
        new SchemaTypeMapDef( ISimpleMeasurementRequest.s_schemaType, ISimpleMeasurementRequest.class ),
        new SchemaTypeMapDef( IRootedTimeControl.s_schemaType, IRootedTimeControl.class ),
        new SchemaTypeMapDef( ISimpleLinkMeasurementRequest.s_schemaType, ISimpleLinkMeasurementRequest.class ),
        new SchemaTypeMapDef( IBatchMeasurementRequest.s_schemaType, IBatchMeasurementRequest.class ),
      };
      return entries;
    }

    /**
     * Add the managers for imported namespaces.
     *
     * @param importedManagers Map of other managers to add the imported
     * SOAManagers to
     * @param targetNamespace The top-level namespace
     */
    protected void addImportedManagers(Map importedManagers, String targetNamespace)
    {
      // Each imported namespace's manager registers itself in the same map through its own
      // addSelf, which also skips namespaces already present.
      com.raldevik.util.soa.types.manager.SOAManager.addSelf(targetNamespace, importedManagers);
      com.raldevik.compatibility.manager.SOAManager.addSelf(targetNamespace, importedManagers);
      com.raldevik.cdo.manager.SOAManager.addSelf(targetNamespace, importedManagers);
      com.raldevik.datastore.types.query.manager.SOAManager.addSelf(targetNamespace, importedManagers);
      com.raldevik.measurement.types.segmentation.manager.SOAManager.addSelf(targetNamespace, importedManagers);
    }

  }

  /**
   * Shared by all instances: keys are sets of extra manager classes, with null for none, and
   * values are the SOAManagerImpl built for that set; every access is guarded by synchronizing on
   * the map.
   */
  private static Map impls = new HashMap();
  /**
   * For non-imported instances this impl may be shared with other SOAManager instances through
   * impls.
   */
  private SOAManagerImpl myImpl;
  /**
   * Set only by initImpl, so it stays null for instances built with isImported true.
   */
  private Deserializer myDeser;
  public SOAManager()
  {
    // Same as passing false: the instance takes the cached impl for no extra managers.
    this(false);
  }
  public SOAManager(boolean isImported)
  {
    // this is used if we want an instance imported by another manager
    if (isImported)
    {
      // An imported instance gets a fresh impl outside the cache and returns before initImpl, so
      // no deserializer is set for it.
      myImpl = new SOAManagerImpl(true);
      return;
    }
    initImpl(null);
  }
  public SOAManager(Class[] managersToAdd)
  {
    // A null or empty array leads to the same cache entry as the no-argument constructor.
    initImpl(managersToAdd);
  }
  public void cleanup()
  {
    // Clearing the cache affects only later constructions; instances already built keep the impl
    // they hold.
    synchronized (impls)
    {
      impls.clear();
    }
  }
  public Deserializer getDeserializer()
  {
    return myDeser;
  }
  public String getTargetNamespace()
  {
    // Throws NullPointerException only if myImpl were unset, which no constructor leaves it.
    return myImpl.getTargetNamespace();
  }
  public static Deserializer getDefaultDeserializer()
  {
    // Builds a non-imported manager each call, which reuses the cached impl for the null key, and
    // returns that manager's deserializer.
    return new SOAManager().getDeserializer();
  }
  public static void addSelf(String topNS, Map importedManagers)
  {
    // Delegates to the nested class so other managers can import this namespace without touching
    // the impl type.
    SOAManagerImpl.addSelf(topNS, importedManagers);
  }
  /**
   * Looks up or creates the shared impl for the given extra managers, then takes this instance's
   * deserializer from it.
   */
  private void initImpl(Class[] managersToAdd)
  {
    // The same instance of SOAManagerImpl is reused for a given
    // set of added managers.
    Set toAdd = null;
    // Converting to a HashSet makes the cache key ignore order and duplicates: {A, B} and {B, A,
    // A} both find the same impl, while null and an empty array both become the null key.
    if (managersToAdd != null && managersToAdd.length != 0)
      toAdd = new HashSet(Arrays.asList(managersToAdd));
    // Lookup and insertion happen under one lock so two threads asking for the same set cannot
    // each build and store an impl.
    synchronized (impls)
    {
      // The first construction after startup or cleanup registers this manager and does no lookup,
      // so the null check below builds the first impl.
      if (impls.isEmpty())
        registerManager(this);
      else
      {
        // HashMap accepts the null key, so the plain no-extra-managers case is cached like any
        // other set.
        myImpl = (SOAManagerImpl)impls.get(toAdd);
      }
      if (myImpl == null)
      {
        // The original array is passed on, not the set, so the impl sees the classes in the
        // caller's order.
        myImpl = new SOAManagerImpl(managersToAdd);
        impls.put(toAdd, myImpl);
      }
    }
    // Runs outside the lock because the impl is already fully built and stored by this point.
    myDeser = myImpl.getDeserializer().getMutableDeserializer();
  }

}
