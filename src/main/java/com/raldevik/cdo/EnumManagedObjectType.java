package com.raldevik.cdo;

import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.xml.QName;

import java.util.HashMap;
import java.util.Map;

/**
 * Open set of managed object types (the types of measurement sources), created at run time by
 * getInstance.
 */
public class EnumManagedObjectType {
    /**
     * Keyed by lowercase name. Every instance created by getInstance is kept here.
     */
    private static final Map elements = new HashMap();
    
    private final String stringValue;

    /**
     * Registers itself under its lowercase name.
     */
    private EnumManagedObjectType(String name) {
        this.stringValue = name;

        String lookupName = name.toLowerCase();
        elements.put(lookupName, this);
    }

    public String toString() {
        return (this.stringValue);
    }
    
    /**
     * Case-insensitive: a name differing only in case returns the same instance.
     */
    public static EnumManagedObjectType getInstance(String name) throws DeserializationException {
        synchronized (elements) {
            String lookupName = name.toLowerCase();
            EnumManagedObjectType instance = (EnumManagedObjectType) elements.get(lookupName);
            if (instance == null) {

                // An empty name returns null and is never registered.
                if ("".equals(name))
                    return null;
                // An unknown name is registered, so later calls return this same instance.
                instance = new EnumManagedObjectType(name);
            }
            return(instance);
        }
    }

    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/cdo",
            "EnumManagedObjectType");

    public QName getSchemaType() {
        return s_schemaType;
    }
    
   
}
