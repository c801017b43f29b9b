package com.raldevik.cdo;

import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.xml.QName;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Open set of managed object types (the types of measurement sources), created at run time by
 * getInstance.
 */
public class EnumManagedObjectType {
    /**
     * Keyed by lowercase name. Every instance, predefined or created by getInstance, is kept here.
     */
    private static final Map elements = new HashMap();
    private boolean _predefined;
    
    private final String stringValue;

    /**
     * Registers itself. A name equal to an existing one, ignoring case, replaces that entry.
     */
    private EnumManagedObjectType(String name, boolean predefined) {
        this.stringValue = name;
        this._predefined = predefined;

        String lookupName = name.toLowerCase();
        elements.put(lookupName, this);
    }

    public String toString() {
        return (this.stringValue);
    }
    
    public boolean isPredefined() {
        return(this._predefined);
    }

    /**
     * Case-insensitive lookup; an unknown name gives false.
     */
    public static boolean isPredefined(String string) {
        synchronized (elements) {
            String lookupName = string.toLowerCase();
            EnumManagedObjectType sinstance = (EnumManagedObjectType) elements.get(lookupName);
            return sinstance != null && sinstance._predefined;
        }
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
                // An unknown name is registered as non-predefined, so later calls return this same
                // instance.
                instance = new EnumManagedObjectType(name, false);
            }
            return(instance);
        }
    }

    public static Set getStringValues() {
        return(getStringValues(true));
    }

    /**
     * Returns a new set of the stored spellings. The no-argument form returns only the predefined
     * names.
     */
    public static Set getStringValues(boolean predefinedOnly) {
        synchronized (elements) {
            Set keys = new HashSet();
            for (Iterator iter = elements.values().iterator(); iter.hasNext(); ) {
                EnumManagedObjectType sinstance = (EnumManagedObjectType) iter.next();
                if (predefinedOnly && !sinstance._predefined)
                    continue;
                keys.add(sinstance.stringValue);
            }
            return keys;
        }
    }

    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/cdo",
            "EnumManagedObjectType");

    public QName getSchemaType() {
        return s_schemaType;
    }
    
   
}
