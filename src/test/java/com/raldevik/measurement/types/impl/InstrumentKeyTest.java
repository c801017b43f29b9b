/*
 * Checks that instrument keys built from an instrument type, a source id and a source type work as
 * hash map keys. Two keys find the same entry only when all three parts agree, including when the
 * source parts are null.
 */
package com.raldevik.measurement.types.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.types.MeasurementCreator;
import com.raldevik.measurement.types.manager.SOAManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class InstrumentKeyTest
{
    static InstrumentKey key(String type, String sourceId, String sourceType)
    {
        InstrumentKey key = (InstrumentKey) MeasurementCreator.newInstrumentKey(new SOAManager().getDeserializer());
        key.setInstrumentType(type);
        key.setSourceId(sourceId);
        // A null source type name is kept as null rather than looked up.
        key.setSourceType(sourceType == null ? null : EnumManagedObjectType.getInstance(sourceType));
        return key;
    }

    @Test
    void equalKeysFindTheSameMapEntry()
    {
        Map map = new HashMap();
        map.put(key("cpu", "r1", "Router"), "a");
        // A key with a null source id and source type is a separate entry from the full key with
        // the same instrument.
        map.put(key("cpu", null, null), "b");
        assertEquals("a", map.get(key("cpu", "r1", "Router")));
        assertEquals("b", map.get(key("cpu", null, null)));
        assertNull(map.get(key("cpu", "r2", "Router")));
        assertNull(map.get(key("mem", "r1", "Router")));
        assertNull(map.get(key("cpu", "r1", "Switch")));
    }
}
