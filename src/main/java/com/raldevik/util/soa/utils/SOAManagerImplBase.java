package com.raldevik.util.soa.utils;

import com.raldevik.util.xml.QName;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The tables of one namespace's manager. A top-level instance walks the namespaces it imports
 * (and the managers added to it) and builds one Deserializer over all their tables; an
 * import-only instance only answers its own tables.
 */
public abstract class SOAManagerImplBase
{
    /**
     * A global element: its name, the head of the substitution group it belongs to (or null) and
     * the interface of its type.
     */
    public static class GlobalElementDef
    {
        private final QName element;
        private final QName substitutionHead;
        private final Class iface;

        public GlobalElementDef(QName element, QName substitutionHead, Class iface)
        {
            this.element = element;
            this.substitutionHead = substitutionHead;
            this.iface = iface;
        }

        public QName getElement()
        {
            return element;
        }

        public QName getSubstitutionHead()
        {
            return substitutionHead;
        }

        public Class getInterface()
        {
            return iface;
        }
    }

    /**
     * A fault type of the namespace.
     */
    public static class FaultClassDef
    {
    }

    /**
     * An interface and the name of the class that implements it.
     */
    public static class MappingDef
    {
        private final Class iface;
        private final String implClassName;

        public MappingDef(Class iface, String implClassName)
        {
            this.iface = iface;
            this.implClassName = implClassName;
        }

        public Class getInterface()
        {
            return iface;
        }

        public String getImplClassName()
        {
            return implClassName;
        }
    }

    /**
     * A schema type and the interface that stands for it.
     */
    public static class SchemaTypeMapDef
    {
        private final QName schemaType;
        private final Class iface;

        public SchemaTypeMapDef(QName schemaType, Class iface)
        {
            this.schemaType = schemaType;
            this.iface = iface;
        }

        public QName getSchemaType()
        {
            return schemaType;
        }

        public Class getInterface()
        {
            return iface;
        }
    }

    private Deserializer deserializer;

    /**
     * @param imported true for an instance that only takes part in another manager's import walk
     */
    protected SOAManagerImplBase(boolean imported)
    {
        this(null, imported);
    }

    /**
     * @param managersToAdd manager classes whose static addSelf(String, Map) adds them, with their
     * imports, to this one
     */
    protected SOAManagerImplBase(Class[] managersToAdd, boolean imported)
    {
        if (imported)
            return;
        String topNamespace = getTargetNamespace();
        Map importedManagers = new HashMap();
        addImportedManagers(importedManagers, topNamespace);
        for (int i = 0; managersToAdd != null && i < managersToAdd.length; i++) {
            try {
                managersToAdd[i].getMethod("addSelf", new Class[] { String.class, Map.class }).invoke(null,
                        new Object[] { topNamespace, importedManagers });
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot add the manager " + managersToAdd[i].getName() + ": " + e);
            }
        }
        deserializer = new Deserializer();
        addTypesTo(deserializer);
        for (Iterator it = importedManagers.values().iterator(); it.hasNext();)
            ((SOAManagerImplBase) it.next()).addTypesTo(deserializer);
    }

    private void addTypesTo(Deserializer deser)
    {
        deser.addTypes(getDefaultTypes(), getSchemaMappings(), getGlobalElements());
    }

    /**
     * The Deserializer over this namespace and all it imports; null for an import-only instance.
     */
    public Deserializer getDeserializer()
    {
        return deserializer;
    }

    public abstract String getTargetNamespace();

    protected abstract GlobalElementDef[] getGlobalElements();

    protected abstract FaultClassDef[] getFaultClasses();

    protected abstract MappingDef[] getDefaultTypes();

    protected abstract SchemaTypeMapDef[] getSchemaMappings();

    /**
     * Adds the managers of the imported namespaces to importedManagers, keyed by namespace.
     */
    protected abstract void addImportedManagers(Map importedManagers, String targetNamespace);
}
