/*
 * Extensible, case-insensitive set of time-unit values. Each instance registers itself in a static
 * map under its lower-cased name: five predefined ones at class load, and others on demand from
 * getInstance; toString keeps the original spelling. For example, getInstance("hours") returns
 * HOURS, while getInstance("Weeks") registers a non-predefined instance that a later
 * getInstance("WEEKS") returns with toString "Weeks".
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.xml.QName;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class EnumTimeUnit {
    private static final Map elements = new HashMap();
    private boolean _predefined;
    
    private final String stringValue;

    private EnumTimeUnit(String name, boolean predefined) {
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
     * A null argument throws at toLowerCase. An unknown name gives false and is not registered.
     */
    public static boolean isPredefined(String string) {
        synchronized (elements) {
            String lookupName = string.toLowerCase();
            EnumTimeUnit instance = (EnumTimeUnit) elements.get(lookupName);
            return instance != null && instance._predefined;
        }
    }


// ---------------------------- Instances of EnumTimeUnit ---------------------------
	public static final EnumTimeUnit SECONDS = new EnumTimeUnit("Seconds", true);
	public static final EnumTimeUnit MINUTES = new EnumTimeUnit("Minutes", true);
	public static final EnumTimeUnit HOURS = new EnumTimeUnit("Hours", true);
	public static final EnumTimeUnit DAYS = new EnumTimeUnit("Days", true);
	public static final EnumTimeUnit MONTHS = new EnumTimeUnit("Months", true);

    public static EnumTimeUnit getInstance(String name) throws DeserializationException {
        synchronized (elements) {
            String lookupName = name.toLowerCase();
            EnumTimeUnit instance = (EnumTimeUnit) elements.get(lookupName);
            if (instance == null) {

                // Only reached for unknown names, so an empty name returns null and registers
                // nothing; a null name has already thrown at toLowerCase.
                if ("".equals(name))
                    return null;
                instance = new EnumTimeUnit(name, false);
            }
            return(instance);
        }
    }

    public static Set getStringValues() {
        return(getStringValues(true));
    }

    /**
     * Builds a new set on each call from the stored spellings, not the lower-cased keys. With
     * predefinedOnly true it holds just the five predefined names, because getInstance never
     * replaces an existing entry.
     */
    public static Set getStringValues(boolean predefinedOnly) {
        synchronized (elements) {
            Set keys = new HashSet();
            for (Iterator iter = elements.values().iterator(); iter.hasNext(); ) {
                EnumTimeUnit instance = (EnumTimeUnit) iter.next();
                if (predefinedOnly && !instance._predefined)
                    continue;
                keys.add(instance.stringValue);
            }
            return keys;
        }
    }

    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/request",
            "EnumTimeUnit");

    public QName getSchemaType() {
        return s_schemaType;
    }
    
   
}
