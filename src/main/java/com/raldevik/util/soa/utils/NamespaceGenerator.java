package com.raldevik.util.soa.utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gives each namespace of a document its prefix. The outermost fragment declares every namespace
 * registered by collectNamespaces; an element in a namespace not declared there declares it itself.
 */
public class NamespaceGenerator
{
    public static final String XSI_NAMESPACE = "http://www.w3.org/2001/XMLSchema-instance";

    private final Map prefixes = new LinkedHashMap();
    private final Set declared = new HashSet();
    private int depth;

    public void addNamespace(String namespace)
    {
        if (namespace != null && !prefixes.containsKey(namespace))
            prefixes.put(namespace, "ns" + prefixes.size());
    }

    public String getPrefix(String namespace)
    {
        if (XSI_NAMESPACE.equals(namespace))
            return "xsi";
        addNamespace(namespace);
        return (String) prefixes.get(namespace);
    }

    /**
     * The namespace of a prefix given out here, or null.
     */
    public String getNamespace(String prefix)
    {
        for (Iterator it = prefixes.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getValue().equals(prefix))
                return (String) entry.getKey();
        }
        return null;
    }

    /**
     * "prefix:local" for an xsi:type value.
     */
    public String qualify(String namespace, String local)
    {
        return getPrefix(namespace) + ":" + local;
    }

    /**
     * Enters a fragment; true for the outermost one.
     */
    boolean enterFragment()
    {
        return depth++ == 0;
    }

    void leaveFragment()
    {
        if (--depth == 0)
            declared.clear();
    }

    /**
     * The namespaces the outermost element declares: all registered ones and xsi.
     */
    List declareAll()
    {
        List all = new ArrayList(prefixes.keySet());
        all.add(XSI_NAMESPACE);
        declared.addAll(all);
        return all;
    }

    boolean isDeclared(String namespace)
    {
        return namespace == null || declared.contains(namespace);
    }
}
