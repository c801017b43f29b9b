/*
 * Supplies the deserializer and namespace registration for the measurement sink interface
 * namespace. One SOAManagerImpl is cached in a static map for each distinct set of extra manager
 * classes and shared by all instances. Each instance keeps a mutable deserializer taken from that
 * impl. When imported, the nested impl adds itself and then three imported namespaces to a map
 * keyed by namespace, and cleanup clears the cache for every instance.
 */
package com.raldevik.measurement.interfaces.sink.manager;

import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SOAManagerBase;
import com.raldevik.util.soa.utils.SOAManagerImplBase;

import java.util.HashMap;
import java.util.Map;

public class SOAManager extends SOAManagerBase {
	/**
	 * Keys are null for the default setup or a Set of manager classes; every read and write holds
	 * the map's own lock.
	 */
	private static Map impls = new HashMap();
	private SOAManagerImpl myImpl;
	private Deserializer myDeser;

	public SOAManager() {
		this(false);
	}

	/**
	 * The imported branch creates an uncached impl and leaves myDeser unset, so getDeserializer
	 * returns null on that instance.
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

	public static com.raldevik.util.soa.utils.Deserializer getDefaultDeserializer() {
		return (new SOAManager()).getDeserializer();
	}

	public static void addSelf(String topNamespace, Map importedManagers) {
		SOAManagerImpl.addSelf(topNamespace, importedManagers);
	}

	/**
	 * An empty or null array becomes the key null, and a Set key means the order and duplicates of
	 * the classes do not matter.
	 */
	private void initImpl(Class[] managersToAdd) {
		java.util.Set managersToAddSet = 
			(managersToAdd == null || managersToAdd.length == 0? 
				null : 
				new java.util.HashSet(java.util.Arrays.asList(managersToAdd)));
		
		synchronized (impls) {
			// When the cache is empty, this instance registers with SOAManagerBase and skips the
			// lookup, so a new impl is always created and stored by the block below.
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
			return "http://schemas.raldevik.com/measurement/interfaces/sink";
		}

		public String getTargetNamespace() {
			return "http://schemas.raldevik.com/measurement/interfaces/sink";
		}

		/**
		 * The impl is inserted before its imports are visited, so a namespace reached a second
		 * time, including through a cycle, returns at the presence check.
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
		 * Each imported manager applies the same skip rules, so the top namespace and namespaces
		 * already in the map are not added twice.
		 */
		protected void addImportedManagers(Map importedManagers,String topNamespace) {
			//register the managers of the imported namespaces
			com.raldevik.util.soa.types.manager.SOAManager.addSelf(topNamespace, importedManagers);
			com.raldevik.measurement.types.manager.SOAManager.addSelf(topNamespace, importedManagers);
			com.raldevik.svrcore.types.urservicetypes.manager.SOAManager.addSelf(topNamespace, importedManagers);
		}
	} // class SOAManagerImpl

} // class SOAManager
