package com.raldevik.util.soa.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the per-namespace managers. Each manager registers its namespace's types and those of
 * the namespaces it imports, and hands out a Deserializer over them.
 */
public abstract class SOAManagerBase
{
    private static final List managers = new ArrayList();

    /**
     * Records a manager; it is called before the manager is initialised.
     */
    public static void registerManager(SOAManagerBase manager)
    {
        synchronized (managers) {
            managers.add(manager);
        }
    }

    public abstract Deserializer getDeserializer();

    public abstract String getTargetNamespace();

    /**
     * Drops the cached type tables of this kind of manager.
     */
    public abstract void cleanup();
}
