/*
 * Supplies the deserializer and namespace registration for the measurement query interface
 * namespace. A static map caches one SOAManagerImpl for each distinct set of extra manager
 * classes, and every instance shares it. Each instance takes a mutable deserializer from the
 * cached impl. The nested impl defines no elements or mappings of its own. When it is imported, it
 * registers itself and then the managers of five imported namespaces into a map keyed by
 * namespace, and cleanup empties the cache.
 */
package com.raldevik.measurement.interfaces.query.manager;

import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SOAManagerBase;
import com.raldevik.util.soa.utils.SOAManagerImplBase;

import java.util.HashMap;
import java.util.Map;

public class SOAManager extends SOAManagerBase {
	/**
	 * The key is null for the default configuration or a Set of manager classes; all access is
	 * synchronized on the map itself.
	 */
	private static Map impls = new HashMap();
	private SOAManagerImpl myImpl;
	private Deserializer myDeser;

	public SOAManager() {
		this(false);
	}

	/**
	 * The imported path builds a fresh impl outside the cache and never sets myDeser, so
	 * getDeserializer returns null for such an instance.
	 */
	public SOAManager(boolean isImported) {
		if (isImported) {
			myImpl = new SOAManagerImpl(true);
		} else {
			initImpl(null);
		}
	}

	public SOAManager(Class[] managersToAdd) {
		initImpl(managersToAdd);
	}

	public void cleanup() {
		// dispose of all the statically held SOAManagerImpl objects
		synchronized (impls) {
			impls.clear();
		}
	}

	public com.raldevik.util.soa.utils.Deserializer getDeserializer() {
		return myDeser;
	}

	public String getTargetNamespace() {
		return myImpl.getTargetNamespace();
	}

	/**
	 * A new manager is built on each call, but it draws on the cached impl, so only the first call
	 * pays the construction cost.
	 */
	public static com.raldevik.util.soa.utils.Deserializer getDefaultDeserializer() {
		return (new SOAManager()).getDeserializer();
	}

	public static void addSelf(String topNamespace, Map importedManagers) {
		SOAManagerImpl.addSelf(topNamespace, importedManagers);
	}

	/**
	 * Null and empty arrays both map to the key null, and the HashSet ignores order and
	 * duplicates, so {A, B} and {B, A, A} share one impl.
	 */
	private void initImpl(Class[] managersToAdd) {
		java.util.Set managersToAddSet = 
			(managersToAdd == null || managersToAdd.length == 0? 
				null : 
				new java.util.HashSet(java.util.Arrays.asList(managersToAdd)));
		
		synchronized (impls) {
			// The first manager created while the cache is empty (at startup or after cleanup)
			// registers itself with SOAManagerBase and skips the lookup, leaving myImpl null so
			// that a new impl is built below.
			if (impls.isEmpty()) {
				SOAManagerBase.registerManager(this);
			} else {
				myImpl = (SOAManagerImpl) impls.get(managersToAddSet);
			}

			if (myImpl == null) {
				myImpl = new SOAManagerImpl(managersToAdd);
				impls.put(managersToAddSet, myImpl);
			}
		}

		// This runs after the lock is released, because only the cache lookup and insertion need
		// to be guarded.
		myDeser = myImpl.getDeserializer().getMutableDeserializer();
	}

	static class SOAManagerImpl extends SOAManagerImplBase {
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
			return "http://schemas.raldevik.com/measurement/interfaces/query";
		}

		public String getTargetNamespace() {
			return "http://schemas.raldevik.com/measurement/interfaces/query";
		}

		/**
		 * The method returns early if this namespace is the top-level one or is already
		 * registered. Because the impl is put into the map before it recurses into its imports, a
		 * cycle between namespaces stops at the second check.
		 */
		static void addSelf(String topNamespace,Map importedManagers) {
			String myNs = getTargetNamespaceForClass();
			if (topNamespace.equals(myNs)) {
				return;
			}

			if (importedManagers.get(myNs) != null) {
				return;
			}

			SOAManagerImpl im = new SOAManagerImpl(true);
			importedManagers.put(myNs, im);
			im.addImportedManagers(importedManagers,topNamespace);
		}

		/**
		 * All four definition arrays are empty, so this namespace adds no global elements, faults
		 * or type mappings of its own.
		 */
		protected GlobalElementDef[] getGlobalElements() {
			return new SOAManagerImplBase.GlobalElementDef[0];
		}

		protected FaultClassDef[] getFaultClasses() {
			return new FaultClassDef[0];
		}

		protected MappingDef[] getDefaultTypes() {
			return new MappingDef[0];
		}

		protected SchemaTypeMapDef[] getSchemaMappings() {
			return new SOAManagerImplBase.SchemaTypeMapDef[0];
		}

		/**
		 * Each call follows the same addSelf rules, so namespaces already present in the map are
		 * skipped.
		 */
		protected void addImportedManagers(Map importedManagers,String topNamespace) {
			//register the managers of the imported namespaces
			com.raldevik.util.soa.types.manager.SOAManager.addSelf(topNamespace, importedManagers);
			com.raldevik.svrcore.types.urservicetypes.manager.SOAManager.addSelf(topNamespace, importedManagers);
			com.raldevik.measurement.manager.SOAManager.addSelf(topNamespace, importedManagers);
			com.raldevik.measurement.types.manager.SOAManager.addSelf(topNamespace, importedManagers);
			com.raldevik.measurement.types.request.manager.SOAManager.addSelf(topNamespace, importedManagers);
		}
	} // class SOAManagerImpl

} // class SOAManager
