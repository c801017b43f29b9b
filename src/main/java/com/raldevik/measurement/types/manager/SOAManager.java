/*
 * Sets up serialization for the measurement types schema namespace. Each SOAManager holds a
 * SOAManagerImpl, which lists global elements, interface-to-implementation mappings and schema
 * type mappings, and a deserializer taken from that impl. Impls are cached in one static map
 * shared by all instances and keyed by the set of extra manager classes, so managers built with
 * the same set share one impl. The static addSelf path builds uncached impls for imported
 * namespaces and pulls in the namespaces those impls import.
 */
package com.raldevik.measurement.types.manager;

import com.raldevik.measurement.IMeasurement;
import com.raldevik.measurement.types.IInstrumentKey;
import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementSinceRequest;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SOAManagerBase;
import com.raldevik.util.soa.utils.SOAManagerImplBase;
import com.raldevik.util.xml.QName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class SOAManager extends SOAManagerBase {
    /**
     * Guarded by synchronizing on the map itself. A key is null for the default setup or a HashSet
     * of manager classes, and each value is a SOAManagerImpl.
     */
    private static Map impls = new HashMap();
    private SOAManagerImpl myImpl;
    private Deserializer myDeser;

    public SOAManager() {
        this(false);
    }

    /**
     * With isImported true, a fresh impl is made outside the cache and myDeser is never set, so
     * getDeserializer returns null on this path; false goes through the shared cache.
     */
    public SOAManager(boolean isImported) {
        if (isImported) {
            myImpl = new SOAManagerImpl(true);
        } else {
            initImpl(null);
        }
    }

    /**
     * A null or empty array maps to the null cache key, so it gets the same impl as the
     * no-argument constructor.
     */
    public SOAManager(Class[] managersToAdd) {
        initImpl(managersToAdd);
    }

    /**
     * Empties the cache for every instance. Managers already built keep their impl and
     * deserializer, and the next constructor finds the map empty and registers again before
     * creating a new impl.
     */
    public void cleanup() {
        synchronized (impls) {
            impls.clear();
        }
    }

    public Deserializer getDeserializer() {
        return(myDeser);
    }

    public String getTargetNamespace() {
        return(myImpl.getTargetNamespace());
    }

    /**
     * Each call builds a new default manager, which reuses the cached default impl once one
     * exists.
     */
    public static Deserializer getDefaultDeserializer() {
        return((new SOAManager()).getDeserializer());
    }

	public static void addSelf(String topNS, Map importedManagers) {
		SOAManagerImpl.addSelf(topNS, importedManagers);
	}

    private void initImpl(Class[] managersToAdd) {
        Set toAdd = null;
        // Turning the array into a set makes order and duplicates irrelevant: {A, B} and {B, A, A}
        // give equal keys and share one impl.
        if ((managersToAdd == null) || (managersToAdd.length == 0))
            toAdd = null;
        else toAdd = new HashSet(Arrays.asList(managersToAdd));

        synchronized (impls) {
            // On the first construction after start-up or cleanup, the manager registers itself
            // with the base class and skips the lookup, so the null check below creates and caches
            // the impl.
            if (impls.isEmpty()) {
                registerManager(this);
            } else {
                myImpl = (SOAManagerImpl) impls.get(toAdd);
            }
            if (myImpl == null) {
                myImpl = new SOAManagerImpl(managersToAdd);
                impls.put(toAdd, myImpl);
            }
        }

        // Runs after the lock is released. The instance stores what getMutableDeserializer returns
        // for the impl's deserializer.
        myDeser = myImpl.getDeserializer().getMutableDeserializer();
    }

    static class SOAManagerImpl extends SOAManagerImplBase {
        public static final String INSTRUMENTKEY_0 = "com.raldevik.measurement.types.impl.InstrumentKey";

        public static final String MEASUREMENTSET_1 = "com.raldevik.measurement.types.impl.MeasurementSet";

        public static final String MEASUREMENTSINCEREQUEST_2 =
                "com.raldevik.measurement.types.impl.MeasurementSinceRequest";

        public static final String MEASUREMENTTRANSFER_3 = "com.raldevik.measurement.types.impl.MeasurementTransfer";

        public SOAManagerImpl() {
            super(false);
        }

        public SOAManagerImpl(Class[] managersToAdd) {
            super(managersToAdd, false);
        }

        protected SOAManagerImpl(boolean isImported) {
            super(isImported);
        }

        protected static String getTargetNamespaceForClass() {
            return("http://schemas.raldevik.com/measurement/types");
        }

        public String getTargetNamespace() {
            return("http://schemas.raldevik.com/measurement/types");
        }

        /**
         * Recursion stops in two ways: the top namespace is never added, and a namespace already
         * in the map is skipped. The entry is put before addImportedManagers runs, so a chain that
         * leads back here returns at the second check. A null topNS throws at equals.
         */
        static void addSelf(String topNS, Map importedManagers) {
            String targetNamespace = getTargetNamespaceForClass();
            if (topNS.equals(targetNamespace))
                return;
            if (importedManagers.get(targetNamespace) != null)
                return;
            SOAManagerImpl manager = new SOAManagerImpl(true);
            importedManagers.put(targetNamespace, manager);
            manager.addImportedManagers(importedManagers, topNS);
        }

        protected GlobalElementDef[] getGlobalElements() {
            GlobalElementDef[] globals = {
                    new GlobalElementDef(new QName("http://schemas.raldevik.com/measurement", "Measurements"), null,
                            IMeasurement.class),
                    new GlobalElementDef(new QName("http://schemas.raldevik.com/measurement/types",
                            "MeasurementTransfer"), new QName("http://schemas.raldevik.com/measurement", "Measurements"),
                            IMeasurementTransfer.class)

            };
            return(globals);
        }

        /**
         * Returns an empty array, so no fault classes are declared for this namespace.
         */
        protected FaultClassDef[] getFaultClasses() {
            FaultClassDef[] faults = {};
            return(faults);
        }

        /**
         * The class-name strings are the same as the four constants declared above.
         */
        protected MappingDef[] getDefaultTypes() {
            MappingDef[] types = {
                    new MappingDef(IInstrumentKey.class, "com.raldevik.measurement.types.impl.InstrumentKey"),
                    new MappingDef(IMeasurementSet.class, "com.raldevik.measurement.types.impl.MeasurementSet"),
                    new MappingDef(IMeasurementSinceRequest.class,
                            "com.raldevik.measurement.types.impl.MeasurementSinceRequest"),
                    new MappingDef(IMeasurementTransfer.class,
                            "com.raldevik.measurement.types.impl.MeasurementTransfer")

            };
            return(types);
        }

        protected SchemaTypeMapDef[] getSchemaMappings() {
            SchemaTypeMapDef[] entries = {
                    new SchemaTypeMapDef(IMeasurementSinceRequest.s_schemaType, IMeasurementSinceRequest.class),
                    new SchemaTypeMapDef(IInstrumentKey.s_schemaType, IInstrumentKey.class),
                    new SchemaTypeMapDef(IMeasurementTransfer.s_schemaType, IMeasurementTransfer.class),
                    new SchemaTypeMapDef(IMeasurementSet.s_schemaType, IMeasurementSet.class)

            };
            return(entries);
        }

        /**
         * The namespace passed in goes on unchanged as the top namespace. From addSelf it is the
         * original top namespace, so every manager in the chain compares against that same one.
         */
        protected void addImportedManagers(Map importedManagers, String targetNamespace) {
            com.raldevik.util.soa.types.manager.SOAManager.addSelf(targetNamespace, importedManagers);
            com.raldevik.compatibility.manager.SOAManager.addSelf(targetNamespace, importedManagers);
            com.raldevik.cdo.manager.SOAManager.addSelf(targetNamespace, importedManagers);
            com.raldevik.measurement.types.segmentation.manager.SOAManager.addSelf(targetNamespace, importedManagers);
            com.raldevik.measurement.manager.SOAManager.addSelf(targetNamespace, importedManagers);
        }
    }

    

}
