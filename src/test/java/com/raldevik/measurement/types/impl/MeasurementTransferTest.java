/*
 * Tests three ways of copying a measurement transfer (copyFrom, copyFromMeasurement and clone) and
 * also segment removal. Each test starts from one measurement with every field set and two
 * segments, region north and tier gold. The tests check which fields carry over and whether a
 * copy's segments stay apart from the source's.
 */
package com.raldevik.measurement.types.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.measurement.types.MeasurementCreator;
import com.raldevik.measurement.types.manager.SOAManager;
import com.raldevik.util.soa.utils.Deserializer;

import org.junit.jupiter.api.Test;

class MeasurementTransferTest
{
    /**
     * One deserializer from the SOA manager is shared by all tests, both for creating measurements
     * and for copying them.
     */
    static final Deserializer DESER = new SOAManager().getDeserializer();

    static MeasurementTransfer transfer()
    {
        MeasurementTransfer m = (MeasurementTransfer) MeasurementCreator.newMeasurementTransfer(DESER);
        m.setId("m1");
        m.setInstrument("cpu");
        m.setRecordingTime(1000L);
        m.setSourceDown(0.25);
        m.setSourceId("router1");
        m.setSourceType(EnumManagedObjectType.getInstance("Router"));
        m.setTimeInterval(60000L);
        m.setTimestamp(1700000000000L);
        m.setValue1(1.5);
        m.setValue2(2.5);
        m.setValue3(3.5);
        m.setWeight(2.0);
        m.setQuality(0.75);
        m.addSegment("region", "north");
        m.addSegment("tier", "gold");
        return m;
    }

    @Test
    void copyFromCarriesTheSegmentsUnshared()
    {
        MeasurementTransfer src = transfer();
        MeasurementTransfer copy = new MeasurementTransfer();
        copy.copyFrom(DESER, null, (IMeasurementTransfer) src, 1);
        assertEquals("north", copy.getSegmentValue("region"));
        // After the copy, the source's region segment is changed; the copy still reading north
        // shows that its segments are not shared with the source.
        src.addSegment("region", "south");
        assertEquals("north", copy.getSegmentValue("region"));
    }

    @Test
    void removeSegmentReturnsTheRemovedValue()
    {
        MeasurementTransfer m = transfer();
        // removeSegment returns the value it removed and null once the name is gone. Other
        // segments are left alone, and a measurement with no segments also gives null.
        assertEquals("north", m.removeSegment("region"));
        assertNull(m.getSegmentValue("region"));
        assertNull(m.removeSegment("region"));
        assertEquals("gold", m.getSegmentValue("tier"));
        assertNull(new MeasurementTransfer().removeSegment("region"));
    }

    @Test
    void copyFromMeasurementCopiesAllTheDataAndMergesSegments()
    {
        MeasurementTransfer src = transfer();
        MeasurementTransfer dest = new MeasurementTransfer();
        // The destination starts with tier silver and zone z1. After the copy, tier is gold from
        // the source, region has been added and zone is kept, so segments are merged and the
        // source wins on a clash.
        dest.addSegment("tier", "silver");
        dest.addSegment("zone", "z1");
        dest.copyFromMeasurement(src);
        assertEquals("m1", dest.getId());
        assertEquals("cpu", dest.getInstrument());
        assertEquals(1000L, dest.getRecordingTime());
        assertEquals(0.25, dest.getSourceDown());
        assertEquals("router1", dest.getSourceId());
        // The source type is carried over as the same instance, not as a copy.
        assertSame(src.getSourceType(), dest.getSourceType());
        assertEquals(60000L, dest.getTimeInterval());
        assertEquals(1700000000000L, dest.getTimestamp());
        assertEquals(1.5, dest.getValue1());
        assertEquals(2.5, dest.getValue2());
        assertEquals(3.5, dest.getValue3());
        assertEquals(2.0, dest.getWeight());
        assertEquals(0.75, dest.getQuality());
        assertEquals("north", dest.getSegmentValue("region"));
        assertEquals("gold", dest.getSegmentValue("tier"));
        assertEquals("z1", dest.getSegmentValue("zone"));
    }

    @Test
    void cloneResetsTheIdAndKeepsItsOwnSegments()
    {
        MeasurementTransfer m = transfer();
        MeasurementTransfer copy = (MeasurementTransfer) m.clone();
        // The clone gets the id "0" in place of m1, while the other fields checked here keep their
        // values.
        assertEquals("0", copy.getId());
        assertEquals("router1", copy.getSourceId());
        assertSame(m.getSourceType(), copy.getSourceType());
        assertEquals(60000L, copy.getTimeInterval());
        assertEquals(1700000000000L, copy.getTimestamp());
        assertEquals(1000L, copy.getRecordingTime());
        assertEquals("north", copy.getSegmentValue("region"));
        // Changes made after cloning stay on their own side in both directions: the clone keeps
        // north, and the original never gains zone.
        m.addSegment("region", "south");
        copy.addSegment("zone", "z1");
        assertEquals("north", copy.getSegmentValue("region"));
        assertNull(m.getSegmentValue("zone"));
    }
}
