/*
 * Tests sending measurements to a service. One test sends three measurements, one of them with a
 * segment, and reads them back through a measurement source to check the stored values and
 * segments. The other test sends to a port where nothing listens and expects a transport failure.
 */
package com.raldevik.measurement.interfaces.sink;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.measurement.interfaces.source.BasicMeasurementSource;
import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.measurement.types.MeasurementCreator;
import com.raldevik.measurement.types.impl.MeasurementTransfer;
import com.raldevik.protocol.TransportException;
import com.raldevik.stubs.Fixture;
import com.raldevik.stubs.StandInService;

import java.net.ServerSocket;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class BasicMeasurementSinkTest
{
    @Test
    void sentMeasurementsAreStoredWithTheirSegments() throws Exception
    {
        StandInService service = new StandInService(0);
        // The finally block stops the service even when an assertion fails.
        try {
            MeasurementTransfer m = Fixture.measurement("r1", "Router", "cpu", 1000, 5, 1);
            m.addSegment("region", "north");
            // Fixture.send must report success here; only the first measurement carries a segment,
            // region north.
            assertTrue(Fixture.send(Fixture.url(service), new MeasurementTransfer[] { m,
                    Fixture.measurement("r1", "Router", "cpu", 2000, 6, 1),
                    Fixture.measurement("r2", "Router", "mem", 3000, 7, 1) }));

            // A since request with its default settings returns all three stored measurements,
            // with the segmented one first.
            IMeasurementSet held = new BasicMeasurementSource(Fixture.url(service)).getMeasurementsSince(
                    MeasurementCreator.newMeasurementSinceRequest(Fixture.DESER));
            assertEquals(3, held.getMeasurements().size());
            IMeasurementTransfer first = (IMeasurementTransfer) held.getMeasurements().get(0);
            assertEquals("north", first.getSegmentValue("region"));
            assertEquals(5.0, first.getValue1());
        } finally {
            service.stop();
        }
    }

    @Test
    void anAddressWhereNothingListensGivesTransportException() throws Exception
    {
        // Binding port 0 gets a free port from the system, and closing the socket leaves that port
        // with no listener.
        ServerSocket socket = new ServerSocket(0);
        final String url = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        socket.close();
        assertThrows(TransportException.class, new Executable() {
            public void execute() throws Throwable
            {
                // Even with an empty array the send must reach the network, since the test expects
                // it to fail there.
                Fixture.send(url, new MeasurementTransfer[0]);
            }
        });
    }
}
