package com.raldevik.measurement.types.impl;

import com.raldevik.util.SecondsConversionConstants;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.types.impl.NVSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class containing convenience methods for XSD object classes.
 */
public final class Utilities implements SecondsConversionConstants{
    /**
     * Standard seed for hashCode calculations.
     */
    public static final int PRIME = 31;

    private Utilities() {
    }


    /**
     * Converts a TypedList of NVSets to a map. See also
     * {@link #unbuildMap unbuildMap}.
     */
    public static Map buildMap(TypedList nvSetList) {
        // Null and empty input both return the shared immutable EMPTY_MAP, so callers must not
        // modify the result. If two entries share a name, the later one wins.
        if (nvSetList == null || nvSetList.size() == 0) return Collections.EMPTY_MAP;
        Map map = new HashMap(nvSetList.size());
        for (Iterator iter = nvSetList.iterator(); iter.hasNext();) {
            NVSet entry = (NVSet)iter.next();
            map.put(entry.getName(), entry.getValue());
        }
        return map;
    }

    /**
     * Creates a clone of an arbitrary map.
     */
    public static Map cloneMap(Map o) {
        // This is a shallow copy, so keys and values are shared with the source. A null argument
        // throws NullPointerException.
        Map m = new HashMap(o.size());
        for (Iterator i = o.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry)i.next();
            m.put(e.getKey(), e.getValue());
        }
        return m;
    }

    /**
     * Checks the given map to see if it is mutable.
     */
    public static Map checkMapMutable(Map map) {
        // Only null and the EMPTY_MAP instance are replaced, detected by identity. The new map is
        // not stored anywhere, so the caller must keep the return value.
        if (map == null || map == Collections.EMPTY_MAP) {
            return new HashMap();
        }
        return map;
    }

    /**
     * Converts a map to a TypedList of NVSets. See also
     * {@link #buildMap buildMap}.
     */
    public static TypedList unbuildMap(Map map) {
        // Null or EMPTY_MAP yields null, but some other empty map yields an empty list. Keys and
        // values that are not strings throw ClassCastException.
        if (map == null || map == Collections.EMPTY_MAP) return null;
        TypedList tl = new TypedList(NVSet.class);
        NVSet nv;
        for (Iterator i = map.entrySet().iterator(); i.hasNext();) {
            Map.Entry e = (Map.Entry)i.next();
            nv = new NVSet();
            nv.setName((String)e.getKey());
            nv.setValue((String)e.getValue());
            tl.add(nv);
        }
        return tl;
    }



    public static boolean deepEquality(List values0, List values1) {
        if (values0 == null) return values1 == null;
        if (values1 == null) return false;
        int size = values0.size();
        if (size != values1.size()) return false;
        Object v0, v1;
        for (int i = 0; i < size; i++) {
            v0 = values0.get(i);
            v1 = values1.get(i);
            // A null element matches only a null element at the same position.
            if (v0 == null && v1 != null || v0 != null && !v0.equals(v1)) {
                return false;
            }
        }
        return true;
    }

    public static int deepHashCode(List values, int baseCode) {
        if (values != null) {
            int size = values.size();
            Object value;
            for (int i = 0; i < size; i++) {
                value = values.get(i);
                if (value != null) {
                    // XOR ignores element order and cancels duplicates: a list holding the same
                    // element twice hashes to baseCode.
                    baseCode ^= value.hashCode();
                }
            }
        }
        return baseCode;
    }

    public static final int stringHashCode(Object value, int baseCode) {
        if (value != null) {
            // The hash uses toString(), not the object's own hashCode.
            return intHashCode(value.toString().hashCode(), baseCode);
        }
        return baseCode;
    }

    public static final int intHashCode(int value, int baseCode) {
        // For example, intHashCode(5, 1) = 31 * 1 + 5 = 36.
        return PRIME * baseCode + value;
    }

    public static final int intHashCode(Integer value, int baseCode) {
        if (value != null) {
            return intHashCode(value.intValue(), baseCode);
        }
        return baseCode;
    }

    public static final int longHashCode(long value, int baseCode) {
        // The high 32 bits are folded into the low 32 bits, the same mixing Long.hashCode uses.
        return PRIME * baseCode + (int)(value ^ (value >>> 32));
    }

    public static final int longHashCode(Long value, int baseCode) {
        if (value != null) {
            return longHashCode(value.longValue(), baseCode);
        }
        return baseCode;
    }

    public static final int booleanHashCode(boolean value, int baseCode) {
        return PRIME * baseCode + (value ? 1231 : 1237); // taken from Boolean.hashCode()
    }

    public static final int booleanHashCode(Boolean value, int baseCode) {
        if (value != null) {
            return booleanHashCode(value.booleanValue(), baseCode);
        }
        return baseCode;
    }

    
    /**
     * This table must stay in ascending order, because both search loops rely on it.
     */
    private static final int[] allowedGranularities = {  
    	1,
    	2,
    	3,
    	4,
    	5,
    	10,
    	15,
    	20,
    	30
    }; 
    
    /**
     * Calculates the next larger allowed granularity for the 
     * recording of measurements.  
     * If the given value exceeds the largest granularity
     * allowed the largest one is returned. 
     */
    public static int increaseMeasurementInterval(int curInterval){
    	
    	//iterate the allowed granularities and find the next larger one
    	for(int i=0;i<allowedGranularities.length;i++){
    		// The comparison is strict: 5 gives 10, 0 or a negative value gives 1, and 30 or more
    		// gives 30.
    		if(curInterval < allowedGranularities[i])
    			return allowedGranularities[i];
    	}
    	
    	//the given interval exceeded the largest granularity - return the largest
    	return allowedGranularities[allowedGranularities.length-1];
    }

    /**
     * Calculates the next smaller allowed granularity for recording of measurements.
     * If the given value is smaller than the smallest granularity
     * the smallest one is returned.
     */
    public static int decreaseMeasurementInterval(int curInterval){
    	//iterate from the end of the array - i.e. the larger intervals
    	for(int i=allowedGranularities.length-1;i>=0;i--){
    		// The comparison is strict: 5 gives 4, 100 gives 30, and 1 or less gives 1.
    		if(curInterval > allowedGranularities[i])
    			return allowedGranularities[i];
    	}
   	
    	//the given interval was smaller than the smallest granularity  
    	return allowedGranularities[0];
    
    }
    
}
