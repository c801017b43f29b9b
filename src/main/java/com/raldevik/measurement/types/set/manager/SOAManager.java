/*
 * Maps the measurement-set interface types to their implementation classes and schema types, and
 * caches one shared implementation object per set of extra manager classes. Constructors go
 * through initImpl, which looks up or builds a SOAManagerImpl in the static impls map under a
 * lock, then takes a mutable deserializer from it. The static addSelf entry lets other managers
 * pull this namespace, and through it three more namespaces, into one shared map of imported
 * managers.
 */
package com.raldevik.measurement.types.set.manager;

import com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet;
import com.raldevik.measurement.types.set.ICompositeMeasurementInterval;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeries;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeriesSet;
import com.raldevik.measurement.types.set.IInstrumentValue;
import com.raldevik.measurement.types.set.IMeasurementInterval;
import com.raldevik.measurement.types.set.IMeasurementSeries;
import com.raldevik.measurement.types.set.IMeasurementSeriesSet;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SOAManagerBase;
import com.raldevik.util.soa.utils.SOAManagerImplBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SOAManager extends SOAManagerBase
{
  /**
   * Shared by every instance and guarded by synchronizing on itself; keys are null (no extra
   * managers) or a HashSet of manager classes, values are SOAManagerImpl objects.
   */
  private static Map impls = new HashMap();
  private SOAManagerImpl myImpl;
  private Deserializer myDeser;

  // Default Constructor - Establishes a relationship with the SOAManager singleton
  public SOAManager()
  {
    this(false);
  }

  // Constructor used for internal SOAManager communication.
  // Should Not be used directly.
  public SOAManager(boolean isImported)
  {
    // The imported path builds a private impl and never touches impls or sets myDeser, so
    // getDeserializer returns null for such an instance.
    if (isImported)
      myImpl = new SOAManagerImpl(true);
    else
      initImpl(null);
  }

  // Constructor with specific Imported SOAManagers - Establishes a relationship with the SOAManager singleton
  public SOAManager(Class[] managersToAdd)
  {
    initImpl(managersToAdd);
  }

  public void cleanup()
  {
    synchronized (impls)
    {
      // Only the shared cache is emptied; instances already built keep their impl, and the next
      // initImpl for any key builds a new one.
      impls.clear();
    }
  }

  // Obtain Deserializer for this SOAManager
  public Deserializer getDeserializer()
  {
    return myDeser;
  }

  public String getTargetNamespace()
  {
    return myImpl.getTargetNamespace();
  }

  // Static convenience method to obtain the Default Deserializer
  public static Deserializer getDefaultDeserializer()
  {
    // Each call builds a manager with no extra classes, so it reuses the cached impl stored under
    // the null key.
    return (new SOAManager()).getDeserializer();
  }

  // Internal helper method to add a SOAManager as an Imported SOAManager
  public static void addSelf(String topNS, Map importedManagers)
  {
    SOAManagerImpl.addSelf(topNS, importedManagers);
  }

  private void initImpl(Class[] managersToAdd)
  {
    Set toAdd;

    // A null and an empty array share the null key; otherwise a HashSet is used, so {A, B} and {B,
    // A, A} find the same cached impl.
    if (managersToAdd == null || managersToAdd.length == 0)
      toAdd = null;
    else
      toAdd = new HashSet(Arrays.asList(managersToAdd));

    synchronized (impls)
    {
      // When the cache is empty no lookup is done and registerManager runs first; the null check
      // below then creates and stores the impl.
      if (impls.isEmpty())
        registerManager(this);
      else
        myImpl = (SOAManagerImpl)impls.get(toAdd);

      if (myImpl == null)
      {
        // The impl gets the caller's original array, while the cache key is the derived set.
        myImpl = new SOAManagerImpl(managersToAdd);
        impls.put(toAdd, myImpl);
      }
    }

    // Runs outside the lock, so each instance gets its own deserializer from
    // getMutableDeserializer while sharing the impl.
    myDeser = myImpl.getDeserializer().getMutableDeserializer();
  }


  static class SOAManagerImpl extends SOAManagerImplBase
  {
     public static final String BATCHMEASUREMENTSERIESSET_0 = "com.raldevik.measurement.types.set.impl.BatchMeasurementSeriesSet";
     public static final String COMPOSITEMEASUREMENTINTERVAL_1 = "com.raldevik.measurement.types.set.impl.CompositeMeasurementInterval";
     public static final String COMPOSITEMEASUREMENTSERIES_2 = "com.raldevik.measurement.types.set.impl.CompositeMeasurementSeries";
     public static final String COMPOSITEMEASUREMENTSERIESSET_3 = "com.raldevik.measurement.types.set.impl.CompositeMeasurementSeriesSet";
     public static final String INSTRUMENTVALUE_4 = "com.raldevik.measurement.types.set.impl.InstrumentValue";
     public static final String MEASUREMENTINTERVAL_5 = "com.raldevik.measurement.types.set.impl.MeasurementInterval";
     public static final String MEASUREMENTSERIES_6 = "com.raldevik.measurement.types.set.impl.MeasurementSeries";
     public static final String MEASUREMENTSERIESSET_7 = "com.raldevik.measurement.types.set.impl.MeasurementSeriesSet";

     public SOAManagerImpl()
     {
       super(false);
     }

     public SOAManagerImpl(Class[] managersToAdd)
     {
       super(managersToAdd, false);
     }

     protected SOAManagerImpl(boolean isImported)
     {
       super(isImported);
     }

     /**
      * Static so that addSelf can read the namespace without an instance; it must stay equal to
      * getTargetNamespace.
      */
     protected static String getTargetNamespaceForClass()
     {
       return "http://schemas.raldevik.com/measurement/types/set";
     }

     public String getTargetNamespace()
     {
       return "http://schemas.raldevik.com/measurement/types/set";
     }

     static void addSelf(String topNS, Map importedManagers)
     {
       String targetNamespace = getTargetNamespaceForClass();

       // Nothing is added when this namespace is the top one being built, or when the map already
       // holds it.
       if (topNS.equals(targetNamespace))
         return;
       if (importedManagers.get(targetNamespace) != null)
         return;

       SOAManagerImpl manager = new SOAManagerImpl(true);
       // Storing the manager before recursing makes managers that import each other stop at the
       // check above instead of looping.
       importedManagers.put(targetNamespace, manager);
       manager.addImportedManagers(importedManagers, topNS);
     }

     /**
      * This namespace declares no global elements or fault classes, so both arrays are empty.
      */
     protected GlobalElementDef[] getGlobalElements()
     {
       GlobalElementDef[] globals = {
       };
       return globals;
     }

     protected FaultClassDef[] getFaultClasses()
     {
       FaultClassDef[] faults = {
       };
       return faults;
     }

     /**
      * Pairs each interface with the fully qualified name of its implementation class, the same
      * names held in the constants above.
      */
     protected MappingDef[] getDefaultTypes()
     {
       MappingDef[] types = {
         new MappingDef(IBatchMeasurementSeriesSet.class,
                        "com.raldevik.measurement.types.set.impl.BatchMeasurementSeriesSet"),
         new MappingDef(ICompositeMeasurementInterval.class,
                        "com.raldevik.measurement.types.set.impl.CompositeMeasurementInterval"),
         new MappingDef(ICompositeMeasurementSeries.class,
                        "com.raldevik.measurement.types.set.impl.CompositeMeasurementSeries"),
         new MappingDef(ICompositeMeasurementSeriesSet.class,
                        "com.raldevik.measurement.types.set.impl.CompositeMeasurementSeriesSet"),
         new MappingDef(IInstrumentValue.class,
                        "com.raldevik.measurement.types.set.impl.InstrumentValue"),
         new MappingDef(IMeasurementInterval.class,
                        "com.raldevik.measurement.types.set.impl.MeasurementInterval"),
         new MappingDef(IMeasurementSeries.class,
                        "com.raldevik.measurement.types.set.impl.MeasurementSeries"),
         new MappingDef(IMeasurementSeriesSet.class,
                        "com.raldevik.measurement.types.set.impl.MeasurementSeriesSet"),
       };
       return types;
     }

     /**
      * Links each interface's static s_schemaType to that interface, covering the same eight types
      * as getDefaultTypes.
      */
     protected SchemaTypeMapDef[] getSchemaMappings()
     {
       SchemaTypeMapDef[] entries = {
         new SchemaTypeMapDef(ICompositeMeasurementSeries.s_schemaType, ICompositeMeasurementSeries.class),
         new SchemaTypeMapDef(IInstrumentValue.s_schemaType, IInstrumentValue.class),
         new SchemaTypeMapDef(IMeasurementSeries.s_schemaType, IMeasurementSeries.class),
         new SchemaTypeMapDef(IBatchMeasurementSeriesSet.s_schemaType, IBatchMeasurementSeriesSet.class),
         new SchemaTypeMapDef(IMeasurementSeriesSet.s_schemaType, IMeasurementSeriesSet.class),
         new SchemaTypeMapDef(ICompositeMeasurementSeriesSet.s_schemaType, ICompositeMeasurementSeriesSet.class),
         new SchemaTypeMapDef(ICompositeMeasurementInterval.s_schemaType, ICompositeMeasurementInterval.class),
         new SchemaTypeMapDef(IMeasurementInterval.s_schemaType, IMeasurementInterval.class),
       };
       return entries;
     }

     protected void addImportedManagers(Map importedManagers, String targetNamespace)
     {
       // Passes on the top namespace and the same map, so each imported manager skips itself if it
       // is the top namespace or already present.
       com.raldevik.cdo.manager.SOAManager.addSelf(targetNamespace, importedManagers);
       com.raldevik.measurement.types.manager.SOAManager.addSelf(targetNamespace, importedManagers);
       com.raldevik.measurement.types.request.manager.SOAManager.addSelf(targetNamespace, importedManagers);
     }
  }
}
