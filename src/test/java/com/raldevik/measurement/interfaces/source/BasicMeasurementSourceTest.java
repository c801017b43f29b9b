package com.raldevik.measurement.interfaces.source;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementSinceRequest;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.measurement.types.MeasurementCreator;
import com.raldevik.measurement.types.impl.MeasurementTransfer;
import com.raldevik.stubs.Fixture;
import com.raldevik.stubs.StandInService;
import com.raldevik.util.soa.types.impl.LongType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BasicMeasurementSourceTest
{
    StandInService service;
    BasicMeasurementSource source;

    @BeforeEach
    void sendThree() throws Exception
    {
        service = new StandInService(0);
        source = new BasicMeasurementSource(Fixture.url(service));
        Fixture.send(Fixture.url(service), new MeasurementTransfer[] {
                Fixture.measurement("r1", "Router", "cpu", 3000, 7, 1),
                Fixture.measurement("r1", "Router", "cpu", 1000, 5, 1),
                Fixture.measurement("r1", "Router", "cpu", 2000, 6, 1) });
    }

    @AfterEach
    void stop()
    {
        service.stop();
    }

    @Test
    void measurementsSinceComeOldestFirstByPollSize() throws Exception
    {
        IMeasurementSinceRequest request = MeasurementCreator.newMeasurementSinceRequest(Fixture.DESER);
        // A since time of 500 is before all three measurements, and a poll size of 2 limits the
        // first page to two of them, leaving one more.
        request.setSince(500);
        request.setPollSize(2);
        IMeasurementSet set = source.getMeasurementsSince(request);
        assertTrue(set.getHaveMore());
        assertEquals(2, set.getMeasurements().size());
        assertEquals(1000, ((IMeasurementTransfer) set.getMeasurements().get(0)).getTimestampMS());
        assertEquals(2000, ((IMeasurementTransfer) set.getMeasurements().get(1)).getTimestampMS());

        // With the last committed time at 1000, the next page begins after the first measurement,
        // so 2000 and 3000 come back and nothing remains.
        request.setLastCommittedTime(1000);
        set = source.getMeasurementsSince(request);
        assertFalse(set.getHaveMore());
        assertEquals(2, set.getMeasurements().size());
        assertEquals(2000, ((IMeasurementTransfer) set.getMeasurements().get(0)).getTimestampMS());
    }

    @Test
    void aStartOlderThanTheOldestMeasurementIsMovedForward() throws Exception
    {
        LongType start = new LongType();
        start.setValue(10);
        // 10 is before the oldest stored time of 1000, so the start becomes 1000; 1500 is after it
        // and is kept.
        assertEquals(1000, source.adjustMeasurementPeriod(start).getValue());
        start.setValue(1500);
        assertEquals(1500, source.adjustMeasurementPeriod(start).getValue());
    }
}
