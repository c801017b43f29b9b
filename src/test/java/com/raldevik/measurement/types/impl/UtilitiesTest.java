/*
 * Tests the Utilities conversions between maps and lists of NVSet entries, and the steps up and
 * down between measurement interval values.
 */
package com.raldevik.measurement.types.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.util.TypedList;
import com.raldevik.util.soa.types.impl.NVSet;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UtilitiesTest
{
    @Test
    void buildMapAndUnbuildMapInvertEachOther()
    {
        Map map = new HashMap();
        map.put("region", "north");
        map.put("tier", "gold");
        TypedList list = Utilities.unbuildMap(map);
        assertEquals(2, list.size());
        assertTrue(list.get(0) instanceof NVSet);
        // Turning a two-entry map into a list and back gives an equal map.
        assertEquals(map, Utilities.buildMap(list));
    }

    @Test
    void emptyMapsAndListsMapToTheSharedEmptyForms()
    {
        // A null or empty list gives the shared empty map. A null map or the shared empty map
        // gives null, but a new empty HashMap gives an empty list.
        assertSame(Collections.EMPTY_MAP, Utilities.buildMap(null));
        assertSame(Collections.EMPTY_MAP, Utilities.buildMap(new TypedList(NVSet.class)));
        assertNull(Utilities.unbuildMap(null));
        assertNull(Utilities.unbuildMap(Collections.EMPTY_MAP));
        assertEquals(0, Utilities.unbuildMap(new HashMap()).size());
    }

    @Test
    void measurementIntervalStepsStopAtTheEndsOfTheTable()
    {
        // As these values show, 5 steps up to 10 and down to 4, 0 steps up to 1, 30 does not grow,
        // 1 does not shrink, and 100 steps down to 30.
        assertEquals(10, Utilities.increaseMeasurementInterval(5));
        assertEquals(1, Utilities.increaseMeasurementInterval(0));
        assertEquals(30, Utilities.increaseMeasurementInterval(30));
        assertEquals(4, Utilities.decreaseMeasurementInterval(5));
        assertEquals(30, Utilities.decreaseMeasurementInterval(100));
        assertEquals(1, Utilities.decreaseMeasurementInterval(1));
    }
}
