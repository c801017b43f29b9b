/*
 * Registers the segmentation data types with the serialization framework: an inner impl maps seven
 * interfaces to implementation class names and to schema type names, and pulls in the managers of
 * two imported namespaces. Instances share a static cache of impls keyed by the set of extra
 * manager classes, and every access to it locks that map. Each non-imported instance takes a
 * mutable deserializer from its impl. cleanup empties the cache, so the next instance registers
 * itself again. The static addSelf path instead adds an impl to a caller's namespace map and then
 * walks that impl's own imports.
 */
package com.raldevik.measurement.types.segmentation.manager;

import com.raldevik.measurement.types.segmentation.IAxisFilter;
import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.measurement.types.segmentation.IGroupByAxis;
import com.raldevik.measurement.types.segmentation.IGroupByClause;
import com.raldevik.measurement.types.segmentation.IHavingClause;
import com.raldevik.measurement.types.segmentation.IOrderByClause;
import com.raldevik.measurement.types.segmentation.ISegmentationValue;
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
	 * Shared impl cache: the key is a Set of extra manager classes, or null when none were given.
	 */
	private static Map impls = new HashMap();
    private SOAManagerImpl myImpl;
    private Deserializer myDeser;
    
    /**
     * Constructor.
     */
    public SOAManager() {
    	this(false);
    }

    /**
     * Constructor.
     */
    public SOAManager(boolean isImported) {
    	// An imported instance bypasses the cache and registration, and myDeser is left unset, so
    	// getDeserializer returns null for it.
    	if (isImported) {
    		myImpl = new SOAManagerImpl(true);
    	} else {
    		initImpl(null);	
    	}
    }

    /**
     * Constructor.
     */
    public SOAManager(Class[] managersToAdd) {
    	// A null or empty array ends up under the same null cache key as the no-argument
    	// constructor.
    	initImpl(managersToAdd);
    }

	/**
	 * Cleanup the factories.
	 */
	public void cleanup() {
		synchronized (impls) {
			// Once the map is empty, the next initImpl call registers its instance with the base
			// class again and builds a new impl.
			impls.clear();
		}
	}
	
    /* (non-Javadoc)
     * @see com.raldevik.util.soa.utils.SOAManagerBase#getDeserializer()
     */
    public Deserializer getDeserializer() {
        return myDeser;
    }

    /* (non-Javadoc)
     * @see com.raldevik.util.soa.utils.SOAManagerBase#getTargetNamespace()
     */
    public String getTargetNamespace() {
        return myImpl.getTargetNamespace();
    }

    public static Deserializer getDefaultDeserializer() {
    	return new SOAManager().getDeserializer();
    }

    public static void addSelf(String topNS, Map importedManagers) {
    	SOAManagerImpl.addSelf(topNS, importedManagers);
    }
    
    private void initImpl(Class[] managersToAdd) {
	    Set toAdd = null;
	    // Converting to a HashSet makes the key ignore order and duplicates, so the arrays {A, B}
	    // and {B, A, A} share one cache entry.
	    if (managersToAdd != null && managersToAdd.length != 0) {
	    	toAdd = new HashSet(Arrays.asList(managersToAdd)); 
	    }
    	
    	synchronized (impls) {
            // Only the first instance after the cache is empty registers itself; it skips the
            // lookup, so myImpl is still null and the branch below creates the impl.
            if ( impls.isEmpty() ) {
				SOAManagerBase.registerManager(this);				
            } else {
            	myImpl = (SOAManagerImpl) impls.get(toAdd);
            }
        
            if (myImpl == null) {
                // The impl gets the original array, while the cache key is the deduplicated set.
                myImpl = new SOAManagerImpl(managersToAdd);
            	impls.put(toAdd, myImpl);
            }
        }
        myDeser = myImpl.getDeserializer().getMutableDeserializer();
    }

    static class SOAManagerImpl extends SOAManagerImplBase {

		public static final String AXISFILTER_0 = "com.raldevik.measurement.types.segmentation.impl.AxisFilter";
		public static final String FILTERCLAUSE_1 = "com.raldevik.measurement.types.segmentation.impl.FilterClause";
		public static final String GROUPBYAXIS_2 = "com.raldevik.measurement.types.segmentation.impl.GroupByAxis";
		public static final String GROUPBYCLAUSE_3 = "com.raldevik.measurement.types.segmentation.impl.GroupByClause";
		public static final String HAVINGCLAUSE_4 = "com.raldevik.measurement.types.segmentation.impl.HavingClause";
		public static final String ORDERBYCLAUSE_5 = "com.raldevik.measurement.types.segmentation.impl.OrderByClause";
		public static final String SEGMENTATIONVALUE_6 = "com.raldevik.measurement.types.segmentation.impl.SegmentationValue";
		    	
		public SOAManagerImpl()
		{
			super(false);
		}
	    	
		public SOAManagerImpl( Class[] managersToAdd )
		{
			super(managersToAdd, false);
		}
		 
	    protected SOAManagerImpl(boolean isImported)
	    {
	    	super(isImported);
	    }

		/**
		 * Static so addSelf can read the namespace without an instance; it returns the same value
		 * as getTargetNamespace.
		 */
		protected static String getTargetNamespaceForClass() {
			return "http://schemas.raldevik.com/measurement/types/segmentation";
		}

		/* (non-Javadoc)
		 * @see com.raldevik.util.soa.utils.SOAManagerImplBase#getTargetNamespace()
		 */
		public String getTargetNamespace() {
			return "http://schemas.raldevik.com/measurement/types/segmentation";
		}

		static void addSelf(String topNS, Map importedManagers) {
			String targetNamespace = getTargetNamespaceForClass();
			// Skips the manager that started the import walk, so the top namespace is never added
			// to the map as an import.
			if (topNS.equals(targetNamespace)) {
				return;
			}
			if (importedManagers.get(targetNamespace) != null) {
				return;
			}
			
            SOAManagerImpl manager = new SOAManagerImpl(true);
            // The entry goes in before this impl adds its own imports, so an import cycle ends
            // when the walk reaches this namespace again and finds it already present.
            importedManagers.put(targetNamespace, manager);
			manager.addImportedManagers(importedManagers, topNS);
		}
	
		protected GlobalElementDef[] getGlobalElements()
		{
			// No global elements or fault classes are declared for this namespace; both methods
			// return empty arrays.
			GlobalElementDef[] globals = new GlobalElementDef[0];
        
			return globals; 
		}

		protected FaultClassDef[] getFaultClasses()
		{
			FaultClassDef[] faults = new FaultClassDef[0];
	        
			return faults; 
		}

		
		protected MappingDef[] getDefaultTypes()
		{
			 // Each interface maps to its implementation by a class name string rather than a
			 // Class reference.
			 MappingDef[] types = new MappingDef[]{
		        new MappingDef(IAxisFilter.class, "com.raldevik.measurement.types.segmentation.impl.AxisFilter" ),
				new MappingDef(IFilterClause.class, "com.raldevik.measurement.types.segmentation.impl.FilterClause" ),
				new MappingDef(IGroupByAxis.class, "com.raldevik.measurement.types.segmentation.impl.GroupByAxis" ),
				new MappingDef(IGroupByClause.class, "com.raldevik.measurement.types.segmentation.impl.GroupByClause" ),
				new MappingDef(IHavingClause.class, "com.raldevik.measurement.types.segmentation.impl.HavingClause" ),
				new MappingDef(IOrderByClause.class, "com.raldevik.measurement.types.segmentation.impl.OrderByClause" ),
				new MappingDef(ISegmentationValue.class, "com.raldevik.measurement.types.segmentation.impl.SegmentationValue" )			};
	        
			return types; 
		}

		protected SchemaTypeMapDef[] getSchemaMappings() {
			// Pairs each interface's schema type name with the interface: the same seven
			// interfaces as getDefaultTypes, in a different order.
			SchemaTypeMapDef[] mappings = new SchemaTypeMapDef[]{
				new SchemaTypeMapDef(IOrderByClause.s_schemaType, IOrderByClause.class),
				new SchemaTypeMapDef(IGroupByAxis.s_schemaType, IGroupByAxis.class),
				new SchemaTypeMapDef(IAxisFilter.s_schemaType, IAxisFilter.class),
				new SchemaTypeMapDef(IFilterClause.s_schemaType, IFilterClause.class),
				new SchemaTypeMapDef(ISegmentationValue.s_schemaType, ISegmentationValue.class),
				new SchemaTypeMapDef(IGroupByClause.s_schemaType, IGroupByClause.class),
				new SchemaTypeMapDef(IHavingClause.s_schemaType, IHavingClause.class)			};
			return mappings;
		}

		/**
		 * Registers the managers of the imported namespaces.
		 */
		protected void addImportedManagers(Map importedManagers, String targetNamespace) {
			// The second argument is the top namespace passed down from addSelf, so every nested
			// import skips it and writes into the one shared map.
			com.raldevik.compatibility.manager.SOAManager.addSelf(targetNamespace, importedManagers);
			com.raldevik.datastore.types.query.manager.SOAManager.addSelf(targetNamespace, importedManagers);
		}
    }   
}
