package com.raldevik.measurement.interfaces.query;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.datastore.types.query.impl.Criterion;
import com.raldevik.datastore.types.query.impl.DataValue;
import com.raldevik.measurement.IMeasurements;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.measurement.types.impl.MeasurementTransfer;
import com.raldevik.measurement.types.request.IMeasurementDataQuery;
import com.raldevik.measurement.types.request.RequestCreator;
import com.raldevik.stubs.Fixture;
import com.raldevik.stubs.StandInService;
import com.raldevik.util.soa.utils.SOAPFaultException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class MeasurementQueryTest
{
    StandInService service;
    MeasurementQuery query;

    @BeforeEach
    void sendThree() throws Exception
    {
        service = new StandInService(0);
        query = new MeasurementQuery(Fixture.url(service));
        // The assertions read the fifth argument back as value1, so these three measurements carry
        // value1 5, 6 and 7; only the last comes from r2.
        Fixture.send(Fixture.url(service), new MeasurementTransfer[] {
                Fixture.measurement("r1", "Router", "cpu", 1000, 5, 1),
                Fixture.measurement("r1", "Router", "cpu", 2000, 6, 1),
                Fixture.measurement("r2", "Router", "mem", 3000, 7, 1) });
    }

    @AfterEach
    void stop()
    {
        service.stop();
    }

    /**
     * Builds a query on one table whose whole specification is a single criterion: a field name,
     * an operation code, and a Double data value given as text.
     */
    IMeasurementDataQuery criterion(String table, String field, int operation, String value)
    {
        IMeasurementDataQuery q = RequestCreator.newMeasurementDataQuery(query.getDeserializer());
        q.setTable(table);
        Criterion c = new Criterion();
        c.setLeft(field);
        c.setOperation(operation);
        DataValue v = new DataValue();
        v.setDataType("Double");
        v.setValue(value);
        c.setRight(v);
        q.setQuerySpecification(c);
        return q;
    }

    @Test
    void aCriterionOnValue1SelectsTheMeasurements() throws Exception
    {
        // With operation code 7 and the value 6, the service returns the measurements with value1
        // 6 and 7 but not the one with 5, and the assertions expect them in the order they were
        // sent.
        IMeasurements found = query.queryMeasurements(criterion("measurements", "value1", 7, "6"));
        assertEquals(2, found.getMeasurements().size());
        assertEquals(6.0, ((IMeasurementTransfer) found.getMeasurements().get(0)).getValue1());
        assertEquals("r2", ((IMeasurementTransfer) found.getMeasurements().get(1)).getSourceId());
    }

    @Test
    void anUnknownTableGivesAFault() throws Exception
    {
        // Querying the sources table must raise a SOAP fault with the client fault code rather
        // than return an empty set.
        SOAPFaultException fault = assertThrows(SOAPFaultException.class, new Executable() {
            public void execute() throws Throwable
            {
                query.queryMeasurements(criterion("sources", "value1", 7, "6"));
            }
        });
        assertEquals("soapenv:Client", fault.getFaultCode());
    }
}
