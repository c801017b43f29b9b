package com.raldevik.util.soa.utils;

import com.raldevik.util.xml.QName;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * The type tables of a manager and of every manager it imports: which class implements each
 * interface, which interface has each schema type, and the global elements with their
 * substitution groups.
 */
public class Deserializer implements InstanceCreator
{
    private final Map implementations;
    private final Map schemaTypes;
    private final Map globalElements;

    public Deserializer()
    {
        this(new HashMap(), new HashMap(), new HashMap());
    }

    private Deserializer(Map implementations, Map schemaTypes, Map globalElements)
    {
        this.implementations = implementations;
        this.schemaTypes = schemaTypes;
        this.globalElements = globalElements;
    }

    void addTypes(SOAManagerImplBase.MappingDef[] types, SOAManagerImplBase.SchemaTypeMapDef[] mappings,
            SOAManagerImplBase.GlobalElementDef[] globals)
    {
        for (int i = 0; i < types.length; i++)
            implementations.put(types[i].getInterface(), types[i].getImplClassName());
        for (int i = 0; i < mappings.length; i++)
            schemaTypes.put(mappings[i].getSchemaType(), mappings[i].getInterface());
        for (int i = 0; i < globals.length; i++)
            globalElements.put(globals[i].getElement(), globals[i]);
    }

    /**
     * A copy of these tables that may be changed without changing the manager's.
     */
    public Deserializer getMutableDeserializer()
    {
        return new Deserializer(new HashMap(implementations), new HashMap(schemaTypes), new HashMap(globalElements));
    }

    public Object newInstance(Class iface) throws DeserializationException
    {
        return newInstance(iface, Utilities.emptyMap());
    }

    /**
     * Creates the registered implementation of iface through its public (Map) constructor.
     */
    public Object newInstance(Class iface, Map valuesMap) throws DeserializationException
    {
        String className = (String) implementations.get(iface);
        if (className == null)
            throw new TypeNotFoundException("No implementation is registered for " + iface.getName());
        try {
            return Class.forName(className).getConstructor(new Class[] { Map.class }).newInstance(
                    new Object[] { valuesMap });
        } catch (InvocationTargetException e) {
            throw new DeserializationException("Cannot create " + className, e.getCause());
        } catch (Exception e) {
            throw new DeserializationException("Cannot create " + className, e);
        }
    }

    /**
     * The interface registered for a schema type.
     */
    public Class getInterfaceForSchemaType(QName schemaType) throws TypeNotFoundException
    {
        Class iface = (Class) schemaTypes.get(schemaType);
        if (iface == null)
            throw new TypeNotFoundException("No interface is registered for the schema type " + schemaType);
        return iface;
    }

    /**
     * The interface of a global element, or null when the element is not registered.
     */
    public Class getInterfaceForElement(QName element)
    {
        SOAManagerImplBase.GlobalElementDef def = (SOAManagerImplBase.GlobalElementDef) globalElements.get(element);
        return def == null ? null : def.getInterface();
    }

    /**
     * True when element is head itself or stands, directly or through other elements, in head's
     * substitution group.
     */
    public boolean isSubstitutableFor(QName element, QName head)
    {
        for (int steps = 0; element != null && steps <= globalElements.size(); steps++) {
            if (element.equals(head))
                return true;
            SOAManagerImplBase.GlobalElementDef def = (SOAManagerImplBase.GlobalElementDef) globalElements
                    .get(element);
            element = def == null ? null : def.getSubstitutionHead();
        }
        return false;
    }
}
