package com.raldevik.util.soa.utils;

/**
 * Base of the per-namespace managers. Each manager registers its namespace's types and those of
 * the namespaces it imports, and hands out a Deserializer over them.
 */
public abstract class SOAManagerBase
{
    /**
     * Called by each manager before it is initialised; nothing here needs to keep it.
     */
    public static void registerManager(SOAManagerBase manager)
    {
    }

    public abstract Deserializer getDeserializer();

    public abstract String getTargetNamespace();

    /**
     * Drops the cached type tables of this kind of manager.
     */
    public abstract void cleanup();
}
