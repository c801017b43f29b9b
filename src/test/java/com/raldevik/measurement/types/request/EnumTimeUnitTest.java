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
    }

    @Test
    void getInstanceRegistersAnUnknownNameOnceAsNotPredefined()
    {
        EnumTimeUnit quarters = EnumTimeUnit.getInstance("Quarters");
        assertEquals("Quarters", quarters.toString());
        assertSame(quarters, EnumTimeUnit.getInstance("QUARTERS"));
        assertFalse(quarters.isPredefined());
        assertFalse(EnumTimeUnit.isPredefined("quarters"));
        assertFalse(EnumTimeUnit.getStringValues().contains("Quarters"));
        assertTrue(EnumTimeUnit.getStringValues(false).contains("Quarters"));
    }
}
