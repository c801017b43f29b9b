/*
 * Supplies type-mapping support for the measurement-source interface namespace. It caches
 * implementations and gives each manager a deserializer taken from its cached implementation. A
 * static map, shared by every instance and locked on itself, maps the set of extra manager classes
 * (or null for none) to an implementation. initImpl looks that implementation up or creates it.
 * addSelf walks the import graph: an implementation records itself under its namespace in a
 * caller's map, then asks the managers of the namespaces it imports to do the same. This namespace
 * declares no global elements, faults, default types or schema mappings of its own.
 */
package com.raldevik.measurement.interfaces.source.manager;

import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SOAManagerBase;
import com.raldevik.util.soa.utils.SOAManagerImplBase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Manager for the given interface
 *
 */
public class SOAManager extends SOAManagerBase
{

    private SOAManagerImpl myImpl;
    private Deserializer myDeser;

    /**
     * Raw HashMap whose keys are either a Set of Class objects or null, so the default case is
     * stored under the null key.
     */
    private static Map impls = new HashMap();

    public SOAManager()
    {
        this( false );
    }

    /**
     * When imported, a fresh implementation is built outside the cache and myDeser is left unset.
     * getDeserializer then returns null for such a manager.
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
     * Clearing the cache does not change managers that already hold an implementation. The next
     * initImpl finds the map empty and calls registerManager again.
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

    /**
     * Builds a new default manager on each call. The implementation comes from the null-key cache
     * entry once it exists.
     */
    public static Deserializer getDefaultDeserializer()
    {
        return ( new SOAManager() ).getDeserializer();
    }

    public static void addSelf( String topNS, Map importedManagers )
    {
        SOAManagerImpl.addSelf( topNS, importedManagers );
    }

    private void initImpl( Class[] managersToAdd )
    {
        Set toAdd;
        // A HashSet makes the key independent of order and duplicates. For example, {A, B} and {B,
        // A, A} hit the same entry, while null and an empty array both become the null key.
        if ( managersToAdd != null && managersToAdd.length != 0 )
            toAdd = new HashSet( Arrays.asList( managersToAdd ) );
        else
            toAdd = null;
        synchronized ( impls )
        {
            // Only when the cache is empty is this manager registered. In that case lookup is
            // skipped, because myImpl is still null and the block below always creates and stores
            // one.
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
        // Runs after the lock is released, using whichever implementation was found or created.
        myDeser = myImpl.getDeserializer().getMutableDeserializer();
    }

    static class SOAManagerImpl extends SOAManagerImplBase
    {

        protected static String getTargetNamespaceForClass()
        {
            return "http://schemas.raldevik.com/measurement/interfaces/source";
        }

        public String getTargetNamespace()
        {
            return getTargetNamespaceForClass();
        }

        /**
         * Stops when this namespace is the top-level one or is already in the map. Otherwise it
         * stores a new imported implementation and recurses into its imports.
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
            // Storing the entry before recursing means a namespace that imports this one back
            // finds it already present and returns, so import cycles end.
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
            MappingDef[] types = {
            };
            return types;
        }

        protected SchemaTypeMapDef[] getSchemaMappings()
        {
            SchemaTypeMapDef[] entries = {
            };
            return entries;
        }

        /**
         * The top-level namespace is passed through unchanged, so every nested addSelf compares
         * against it rather than against this namespace.
         */
        protected void addImportedManagers( Map importedManagers, String targetNamespace )
        {
            com.raldevik.util.soa.types.manager.SOAManager.addSelf( targetNamespace, importedManagers );
            com.raldevik.measurement.types.manager.SOAManager.addSelf( targetNamespace, importedManagers );
            com.raldevik.svrcore.types.urservicetypes.manager.SOAManager.addSelf( targetNamespace, importedManagers );
        }

    }

}
