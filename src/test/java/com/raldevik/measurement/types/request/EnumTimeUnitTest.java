/*
 * Checks that time unit lookup ignores case and returns the shared predefined instance, that an
 * empty name finds nothing, and that the unit returned for Quarters is not among the listed string
 * values.
 */
package com.raldevik.measurement.types.request;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EnumTimeUnitTest
{
    @Test
    void getInstanceFindsPredefinedUnitsIgnoringCase()
    {
        assertSame(EnumTimeUnit.HOURS, EnumTimeUnit.getInstance("hOURS"));
        assertEquals("Hours", EnumTimeUnit.getInstance("hours").toString());
        assertTrue(EnumTimeUnit.isPredefined("MINUTES"));
        assertNull(EnumTimeUnit.getInstance(""));
        assertFalse(EnumTimeUnit.getStringValues(false).contains(""));
        assertFalse(EnumTimeUnit.getStringValues().contains(EnumTimeUnit.getInstance("Quarters").toString()));
    }
}
