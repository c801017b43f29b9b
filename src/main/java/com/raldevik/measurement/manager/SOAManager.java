/*
 * Supplies type-mapping support for the measurement namespace, where it maps the IMeasurements
 * interface to a named implementation class and to its schema type. Instances share a static,
 * self-locked cache from the set of extra manager classes (null for none) to an implementation.
 * The first manager built while the cache is empty is registered through registerManager. Managers
 * built normally take a deserializer from their cached implementation, while imported ones skip
 * both the cache and the deserializer. addSelf adds this namespace to a caller's import map and
 * then pulls in the compatibility namespace the same way.
 */
package com.raldevik.measurement.manager;

import com.raldevik.measurement.IMeasurements;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SOAManagerBase;
import com.raldevik.util.soa.utils.SOAManagerImplBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Manager for the data classes within the given packages
 *
 */
public class SOAManager extends SOAManagerBase
{

    private SOAManagerImpl myImpl;
    private Deserializer myDeser;

    /**
     * Shared by every instance of this class. Keys are a Set of Class objects or null, and all
     * access here is synchronized on the map itself.
     */
    private static Map impls = new HashMap();

    public SOAManager()
    {
        this( false );
    }

    /**
     * With isImported true, no cache lookup or registration happens and myDeser stays null.
     */
    public SOAManager( boolean isImported )
    {
        if ( isImported )
        {
            myImpl = new SOAManagerImpl( true );
        } else
        {
            initImpl( null );
        }
    }

    public SOAManager( Class[] managersToAdd )
    {
        initImpl( managersToAdd );
    }

    /**
     * Only empties the shared cache. Managers built earlier keep their implementation and
     * deserializer.
     */
    public void cleanup()
    {
        synchronized ( impls )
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
        return myImpl.getTargetNamespace();
    }

    public static Deserializer getDefaultDeserializer()
    {
        // Each call constructs a manager through the non-imported path, so the call returns the
        // deserializer of the default (null-key) implementation.
        return ( new SOAManager() ).getDeserializer();
    }

    public static void addSelf( String topNS, Map importedManagers )
    {
        SOAManagerImpl.addSelf( topNS, importedManagers );
    }

    private void initImpl( Class[] managersToAdd )
    {
        Set toAdd;
        // Null and empty arrays both give a null key. A non-empty array becomes a set, so order
        // and repeats do not matter: [A, A, B] shares an entry with [B, A].
        if ( managersToAdd != null && managersToAdd.length != 0 )
            toAdd = new HashSet( Arrays.asList( managersToAdd ) );
        else
            toAdd = null;
        synchronized ( impls )
        {
            // The registration branch runs only when the map is empty. It skips the lookup, so a
            // new implementation is created and cached under this key.
            if ( impls.isEmpty() )
            {
                //  if this is the first time the impls are being loaded,
                //  add this manager to the registered managers
                //  so can be used outside this environment
                registerManager( this );
            } else
            {
                myImpl = ( SOAManagerImpl ) impls.get( toAdd );
            }
            if ( myImpl == null )
            {
                myImpl = new SOAManagerImpl( managersToAdd );
                impls.put( toAdd, myImpl );
            }
        }
        // Done outside the lock, after myImpl is guaranteed to be set by one of the branches
        // above.
        myDeser = myImpl.getDeserializer().getMutableDeserializer();
    }

    static class SOAManagerImpl extends SOAManagerImplBase
    {
        /**
         * The implementation is named by a fully qualified class-name string, not by a class
         * literal.
         */
        public static final String MEASUREMENTS_0 = "com.raldevik.measurement.impl.Measurements";

        protected static String getTargetNamespaceForClass()
        {
            return "http://schemas.raldevik.com/measurement";
        }

        public String getTargetNamespace()
        {
            return getTargetNamespaceForClass();
        }

        /**
         * Returns without change if this namespace is the top-level one or already present.
         * Otherwise it stores an imported implementation before recursing, so a cycle back here
         * stops at the presence check.
         */
        static void addSelf( String topNS, Map importedManagers )
        {
            String targetNamespace = getTargetNamespaceForClass();
            if ( topNS.equals( targetNamespace ) )
            {
                //  this is the top-level namespace so don't need to import this
                return;
            }
            //  check to see if this is already in the map of imported managers
            if ( importedManagers.get( targetNamespace ) != null )
            {
                return;
            }
            SOAManagerImpl manager = new SOAManagerImpl( true );
            importedManagers.put( targetNamespace, manager );
            manager.addImportedManagers( importedManagers, topNS );
        }

        public SOAManagerImpl()
        {
            super( false ); //  this is the default manager for this class
        }

        public SOAManagerImpl( Class[] managersToAdd )
        {
            super( managersToAdd, false );
        }

        protected SOAManagerImpl( boolean isImported )
        {
            super( isImported );
        }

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

        protected MappingDef[] getDefaultTypes()
        {
            // One entry pairs the IMeasurements interface with the implementation class named in
            // MEASUREMENTS_0.
            MappingDef[] types = {
                new MappingDef(
                        IMeasurements.class,
                        MEASUREMENTS_0 ),
            };
            return types;
        }

        protected SchemaTypeMapDef[] getSchemaMappings()
        {
            SchemaTypeMapDef[] entries = {
                new SchemaTypeMapDef( IMeasurements.s_schemaType, IMeasurements.class ),
            };
            return entries;
        }

        /**
         * Only the compatibility namespace is imported. The parameter carries the top-level
         * namespace, not this one.
         */
        protected void addImportedManagers( Map importedManagers, String targetNamespace )
        {
            com.raldevik.compatibility.manager.SOAManager.addSelf( targetNamespace, importedManagers );
        }

    }

}
