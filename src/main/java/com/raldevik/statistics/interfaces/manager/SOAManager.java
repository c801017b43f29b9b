package com.raldevik.statistics.interfaces.manager;

import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SOAManagerBase;
import com.raldevik.util.soa.utils.SOAManagerImplBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SOAManager extends SOAManagerBase {

  /**
   * Create a new SOAManager
   */
  public SOAManager() {
    this(false);
  }


  /**
   * Create a new SOAManager
   * @param isImported whether this Manager will be imported into another
   */
  public SOAManager(boolean isImported) {
    if (isImported) {
      // This path skips initImpl. The impl is not cached or registered, and getDeserializer()
      // returns null.
      myImpl = new SOAManagerImpl(true);
    }
    else {
      initImpl(null);
    }
  }


  /**
   * Create a new SOAManager containing the given types
   * @param managersToAdd additional managers to include
   * @see #initImpl
   */
  public SOAManager(Class[] managersToAdd) {
    initImpl(managersToAdd);
  }


  /**
   * Cleanup whatever needs cleanup
   */
  public void cleanup() {
    // This clears the static cache for all managers. Instances that already exist keep their impl
    // and deserializer.
    synchronized(impls) {
      impls.clear();
    }
  }


  // accessors

  /**
   * Get the Deserializer containing this object's mappings.
   * @return the Deserializer containing this object's mappings
   */
  public Deserializer getDeserializer() {
    return myDeser;
  }


  /**
   * The name of the WSDL file's target namespace.
   * @returns the name of the WSDL file's target namespace.
   */
  public String getTargetNamespace() {
    return myImpl.getTargetNamespace();
  }


  /**
   * Get a default Deserializer that registers all the mappings.  This is
   * generally only useful for user code that will modify the Deserializer by
   * adding new mappings not supported by this SOAManager.  Use a SOAManager
   * method if possible.
   *
   * @return default Deserializer
   * @see com.raldevik.util.soa.utils.Deserializer#getMutableDeserializer
   */
  public static Deserializer getDefaultDeserializer() {
    // A new non-imported manager is built here, so this can create and cache the impl for the null
    // key.
    return (new SOAManager()).getDeserializer();
  }


  /**
   * Add self to set of imported managers.
   * This is used for WSDL and schema imports to properly associate the
   * different SOAManagers that need to be created.
   * @param importedManagers map of imported SOAManager impls
   */
  public static void addSelf(String topNS, Map importedManagers) {
    SOAManagerImpl.addSelf(topNS, importedManagers);
  }




  /* The actual work for SOAManager */
  static class SOAManagerImpl extends SOAManagerImplBase {


    /**
     * Create a new SOAManagerImpl
     */
    public SOAManagerImpl() {
      super(false);
    }


    /**
     * Create a new SOAManagerImpl containing the given types.
     * @param managersToAdd additional managers to include
     */
    public SOAManagerImpl(Class[] managersToAdd) {
      super(managersToAdd, false);
    }


    /**
     * Create a new SOAManagerImpl
     * @param isImported whether this Manager will be imported into another
     */
    protected SOAManagerImpl(boolean isImported) {
      super(isImported);
    }


    /**
     * Get the target namespace of the WSDL file used to build this class.
     * This is used for finding the appropriate imported type in other
     * namespaces.  This variant should be callable statically.
     * @returns the name of the WSDL file's target namespace.
     */
    protected static String getTargetNamespaceForClass() {
      // This string is the key used in the importedManagers map.
      return "http://schemas.raldevik.com/statistics/interfaces";
    }


    /**
     * The name of the WSDL file's target namespace.
     * @returns the name of the WSDL file's target namespace.
     */
    public String getTargetNamespace() {
      return getTargetNamespaceForClass();
    }


    /**
     * Add self to set of imported managers.
     * This is used for schema imports to properly associate the different
     * SOAManagers that need to be created.
     * @param topNS the name of the target namespace of the top-level Manager
     * @param importedManagers map of imported SOAManager impls
     */
    static void addSelf(String topNS, Map importedManagers) {
      String targetNamespace = getTargetNamespaceForClass();
      // no need to attempt to re-add self
      if (topNS.equals(targetNamespace)) {
        return;
      }

      // if already is an imported Manager, no need to add as import
      if (importedManagers.get(targetNamespace) != null) {
        return;
      }

      // create import-only SOAManagerImpl (no extensions)
      SOAManagerImpl manager = new SOAManagerImpl(true);
      // The entry goes into the map before this manager adds its own imports, so an import chain
      // that leads back to this namespace finds it at the check above and stops instead of
      // recursing forever.
      importedManagers.put(targetNamespace, manager);
      // copy SOAManagerImpls from created manager
      manager.addImportedManagers(importedManagers, topNS);
    }



    /**
     * Get a set of global elements added by this WSDL file's root schema file
     * @return a set of global elements
     */
    protected GlobalElementDef[] getGlobalElements() {
      GlobalElementDef[] globals = new GlobalElementDef[] {
      };
      return globals;
    }


    /**
     * Get a set of the global BaseFaults defined in this WSDL file
     * @return a set of global faults
     */
    protected FaultClassDef[] getFaultClasses() {
      FaultClassDef[] faults = new FaultClassDef[] {
      };
      return faults;
    }


    /**
     * Get the Java type mappings that are default for any SOAPEnvelope
     * @return a set of global default types
     */
    protected MappingDef[] getDefaultTypes() {
      MappingDef[] types = new MappingDef[] {
      };
      return types;
    }


    /**
     * Get the schema type mappings used in this WSDL file.
     * Note that this does not include any mappings used by imported
     * WSDL files or schema files.  This set also does not include the
     * mappings for elements that are arrays ([]) or simpleTypes.
     * @return a set of schema type mappings
     */
    protected SchemaTypeMapDef[] getSchemaMappings() {
      SchemaTypeMapDef[] entries = new SchemaTypeMapDef[] {
      };
      return entries;
    }


    /**
     * Add imported types to the given Manager.
     * Only cursory SOAManagerImpl information is required for imported types.
     * @param importedManagers map of imported SOAManager impls
     * @param targetNamespace the name of the target namespace of the Manager
     */
    protected void addImportedManagers(Map importedManagers, String targetNamespace) {
      // call manager's addSelf for each imported manager
      com.raldevik.util.soa.types.manager.SOAManager.addSelf(targetNamespace, importedManagers);
      com.raldevik.measurement.types.set.manager.SOAManager.addSelf(targetNamespace, importedManagers);
      com.raldevik.svrcore.types.urservicetypes.manager.SOAManager.addSelf(targetNamespace, importedManagers);
      com.raldevik.measurement.types.request.manager.SOAManager.addSelf(targetNamespace, importedManagers);
    }


  }  // SOAManagerImpl


  /**
   * Maps the set of added manager classes, or null, to the impl built for that set. Access is
   * guarded by synchronizing on the map.
   */
  private static Map impls = new HashMap();  // impls of versions
  private SOAManagerImpl myImpl;        // impl for this version
  private Deserializer myDeser;         // deserializer containing our mappings


  private void initImpl(Class[] managersToAdd) {
    // create set from given classes
    Set toAdd;
    // Null and empty arrays both map to the null key, so they share one cached impl.
    if ( (managersToAdd == null) || (managersToAdd.length == 0) ) {
      toAdd = null;
    } else {
      // A set is used as the key, so order and duplicates do not matter: {A, B} and {B, A, A}
      // reuse the same impl. The impl is still built from the array as given.
      toAdd = new HashSet(Arrays.asList(managersToAdd));
    }

    // get or create SOAManagerImpl for this version
    synchronized(impls) {
      // The first manager created while the cache is empty is registered and skips the lookup, so
      // it always builds a new impl. After cleanup() empties the cache, the next manager is
      // registered again.
      if (impls.isEmpty()) {
        SOAManagerBase.registerManager(this);
      } else {
        // Another manager may hold this impl, so it must be treated as shared between instances.
        myImpl = (SOAManagerImpl) impls.get(toAdd);
      }
      if (myImpl == null) {
        myImpl = new SOAManagerImpl(managersToAdd);
        impls.put(toAdd, myImpl);
      }
    }

    // construct our deserializer
    myDeser = myImpl.getDeserializer().getMutableDeserializer();
  }


}  // SOAManager
