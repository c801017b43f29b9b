/*
 * Runs each Statistician operation over HTTP against a StandInService started for every test.
 * sendMeasurements starts the service, points a Statistician at its URL and sends five
 * measurements through Fixture.send; stop shuts the service down afterwards. Each test builds a
 * request over a ten-minute sliding window in two intervals, calls one operation, and checks the
 * series, intervals and means that come back. Together the tests cover grouping and filtering,
 * having, ordering and top N, composite results, batches, link requests, and what happens when a
 * request has no time control.
 */
package com.raldevik.statistics.interfaces;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.datastore.types.query.impl.Criterion;
import com.raldevik.datastore.types.query.impl.DataValue;
import com.raldevik.datastore.types.query.impl.OrderByDesc;
import com.raldevik.measurement.types.impl.MeasurementTransfer;
import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.impl.BatchLinkMeasurementRequest;
import com.raldevik.measurement.types.request.impl.BatchMeasurementRequest;
import com.raldevik.measurement.types.request.impl.SimpleLinkMeasurementRequest;
import com.raldevik.measurement.types.request.impl.SimpleMeasurementRequest;
import com.raldevik.measurement.types.request.impl.SlidingTimeControlInterval;
import com.raldevik.measurement.types.request.impl.SourceItem;
import com.raldevik.measurement.types.segmentation.impl.FilterClause;
import com.raldevik.measurement.types.segmentation.impl.GroupByClause;
import com.raldevik.measurement.types.segmentation.impl.HavingClause;
import com.raldevik.measurement.types.segmentation.impl.OrderByClause;
import com.raldevik.measurement.types.set.ICompositeMeasurementInterval;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeries;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeriesSet;
import com.raldevik.measurement.types.set.IInstrumentValue;
import com.raldevik.measurement.types.set.IMeasurementInterval;
import com.raldevik.measurement.types.set.IMeasurementSeries;
import com.raldevik.measurement.types.set.IMeasurementSeriesSet;
import com.raldevik.stubs.Fixture;
import com.raldevik.stubs.StandInService;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.SOAPFaultException;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Each operation against the stand-in, over a sliding window of 10 minutes in 2 intervals. The
 * window ends at the last whole minute before the service aligns it, so the measurements are
 * stamped a few seconds before the current minute began: they fall in the second interval.
 * Means in that interval: cpu r1 15 (quality 0.75, downtime 30), cpu r2 40, mem r1 100, mem r2 300.
 */
class StatisticianTest
{
    /**
     * The source type shared by every SourceItem and link in these requests; it matches the
     * "Router" type the measurements are sent with.
     */
    static final EnumManagedObjectType ROUTER = EnumManagedObjectType.getInstance("Router");

    /**
     * sendMeasurements makes a new service and statistician for each test, and stop shuts the
     * service down.
     */
    StandInService service;
    Statistician statistician;

    @BeforeEach
    void sendMeasurements() throws Exception
    {
        service = new StandInService(0);
        statistician = new Statistician(Fixture.url(service));
        // Floors the current time to the whole minute and steps back 10 seconds, so 10:47:30.5
        // gives 10:46:50.000. The five measurements are stamped t to t + 4 ms: distinct, but all
        // within the same second.
        long t = System.currentTimeMillis() / 60000 * 60000 - 10000;
        MeasurementTransfer cpu1 = Fixture.measurement("r1", "Router", "cpu", t, 10, 1);
        // Only this cpu reading of r1 carries downtime; the second r1 cpu reading (value 20 at
        // quality 0.5) has none set.
        cpu1.setSourceDown(30);
        // r1 readings are tagged north and r2 readings south; the filter and group-by test relies
        // on these segments.
        Fixture.send(Fixture.url(service), new MeasurementTransfer[] { region(cpu1, "north"),
                region(Fixture.measurement("r1", "Router", "cpu", t + 1, 20, 0.5), "north"),
                region(Fixture.measurement("r2", "Router", "cpu", t + 2, 40, 1), "south"),
                region(Fixture.measurement("r1", "Router", "mem", t + 3, 100, 1), "north"),
                region(Fixture.measurement("r2", "Router", "mem", t + 4, 300, 1), "south") });
    }

    @AfterEach
    void stop()
    {
        service.stop();
    }

    /**
     * Adds the region segment in place and returns the same measurement, so it can wrap a
     * Fixture.measurement call inline.
     */
    static MeasurementTransfer region(MeasurementTransfer m, String region)
    {
        m.addSegment("region", region);
        return m;
    }

    /**
     * A new control is made for each request, so no alignment is shared between requests.
     */
    static SlidingTimeControlInterval lastTenMinutes()
    {
        SlidingTimeControlInterval window = new SlidingTimeControlInterval();
        window.setLength(10);
        window.setUnits(EnumTimeUnit.MINUTES);
        window.setIntervalCount(2);
        return window;
    }

    /** Sources r1 and r2 over the instruments given (all when none). */
    static SimpleMeasurementRequest request(String key, String[] instruments)
    {
        // An empty instruments array leaves the instrument list empty; the tests use this to get
        // both cpu and mem back.
        SimpleMeasurementRequest request = new SimpleMeasurementRequest();
        request.setRequestKey(key);
        request.setTimeControl(lastTenMinutes());
        request.setSourceList(new TypedList(SourceItem.class, Arrays.asList(new SourceItem[] {
                new SourceItem("r1", ROUTER), new SourceItem("r2", ROUTER) })));
        request.setInstrumentList(new TypedList(String.class, Arrays.asList(instruments)));
        return request;
    }

    static SimpleLinkMeasurementRequest link(String from, String to, String instrument)
    {
        SimpleLinkMeasurementRequest request = new SimpleLinkMeasurementRequest();
        request.setTimeControl(lastTenMinutes());
        // A single link from the from source to the to source, with one instrument requested.
        request.setLinkList(SimpleLinkMeasurementRequest.singletonList(from, null, ROUTER, to, null));
        request.setInstrumentList(new TypedList(String.class, Arrays.asList(new String[] { instrument })));
        return request;
    }

    /**
     * Series and interval lists are untyped, hence the casts.
     */
    static IMeasurementSeries series(IMeasurementSeriesSet set, int i)
    {
        return (IMeasurementSeries) set.getMeasurements().get(i);
    }

    static IMeasurementInterval lastInterval(IMeasurementSeries series)
    {
        // Index 1 is the later of the two intervals, the one that holds the measurements.
        return (IMeasurementInterval) series.getIntervals().get(1);
    }

    @Test
    void statisticsAreGroupedByInstrumentAndSegmentAndAveragedPerInterval() throws Exception
    {
        SimpleMeasurementRequest request = request("k", new String[0]);
        // With grouping by source turned off, the readings of r1 and r2 would merge per
        // instrument. The north filter keeps only r1, and the group-by adds region to each series'
        // segmentation.
        request.setGroupBySourceId(false);
        FilterClause north = new FilterClause();
        north.putFilter("region", "north");
        request.setFilterClause(north);
        GroupByClause byRegion = new GroupByClause();
        byRegion.putAxis("region");
        request.setGroupByClause(byRegion);

        IMeasurementSeriesSet set = statistician.getStatistics(request);

        assertEquals("k", set.getResultKey());
        assertEquals(2, set.getMeasurements().size());
        IMeasurementSeries cpu = series(set, 0);
        assertEquals("cpu", cpu.getKey().getInstrumentType());
        // The key has no source id because the series is not grouped by source.
        assertNull(cpu.getKey().getSourceId());
        assertEquals("north", cpu.getSegmentation().getFilter("region"));
        // The first five minutes hold no measurement, so that interval's count is 0.
        assertEquals(0, ((IMeasurementInterval) cpu.getIntervals().get(0)).getCount());
        IMeasurementInterval last = lastInterval(cpu);
        // An interval is stamped with its end: the last interval ends where the window does.
        assertEquals(set.getTimeControl().getEndTime().getTime(), last.getTimestamp());
        assertEquals(2, last.getCount());
        // The mean of 10 and 20 is 15, and the mean quality of 1 and 0.5 is 0.75.
        assertEquals(15.0, last.getValue());
        assertEquals(0.75, last.getQuality());
        assertEquals(30.0, last.getDowntime());
        assertEquals("mem", series(set, 1).getKey().getInstrumentType());
        assertEquals(100.0, lastInterval(series(set, 1)).getValue());
    }

    @Test
    void havingOrderByAndTopNPickTheHighestMeans() throws Exception
    {
        SimpleMeasurementRequest request = request("k", new String[0]);
        HavingClause above20 = new HavingClause();
        Criterion criterion = new Criterion();
        criterion.setLeft("value");
        // With operation 3 against 20, only means above 20 remain: cpu r2 at 40, mem r1 at 100 and
        // mem r2 at 300. cpu r1 at 15 is dropped.
        criterion.setOperation(3);
        DataValue twenty = new DataValue();
        twenty.setDataType("Double");
        twenty.setValue("20");
        criterion.setRight(twenty);
        above20.setObjectQuery(criterion);
        request.setHavingClause(above20);
        OrderByClause descending = new OrderByClause();
        descending.setOrderBy(new OrderByDesc());
        request.setOrderByClause(descending);
        // Descending order then top 2 keeps 300 and 100, dropping cpu r2 at 40.
        request.setTopN(Integer.valueOf(2));

        IMeasurementSeriesSet set = statistician.getStatistics(request);

        assertEquals(2, set.getMeasurements().size());
        // Keys print as instrument@type:source.
        assertEquals("mem@Router:r2", series(set, 0).getKey().toString());
        assertEquals("mem@Router:r1", series(set, 1).getKey().toString());
    }

    @Test
    void compositeStatisticsHoldEveryInstrumentOfASource() throws Exception
    {
        // One composite series per source rather than per instrument: r1 and r2.
        ICompositeMeasurementSeriesSet set = statistician.getCompositeStatistics(request("k", new String[0]));

        assertEquals(2, set.getMeasurements().size());
        ICompositeMeasurementSeries r1 = (ICompositeMeasurementSeries) set.getMeasurements().get(0);
        assertEquals("r1", r1.getSourceId());
        // Each composite interval holds one value per instrument, cpu before mem.
        List values = ((ICompositeMeasurementInterval) r1.getIntervals().get(1)).getValues();
        IInstrumentValue cpu = (IInstrumentValue) values.get(0);
        assertEquals("cpu", cpu.getInstrument());
        assertEquals(2, cpu.getCount());
        assertEquals(15.0, cpu.getValue());
        assertEquals(30.0, cpu.getDowntime());
        assertEquals(100.0, ((IInstrumentValue) values.get(1)).getValue());
        assertEquals("r2", ((ICompositeMeasurementSeries) set.getMeasurements().get(1)).getSourceId());
    }

    @Test
    void aBatchGivesOneSetPerRequestInOrder() throws Exception
    {
        BatchMeasurementRequest batch = new BatchMeasurementRequest();
        batch.setMeasurementRequests(new TypedList(SimpleMeasurementRequest.class, Arrays.asList(
                new SimpleMeasurementRequest[] { request("mem", new String[] { "mem" }),
                        request("cpu", new String[] { "cpu" }) })));

        // Sets come back in request order, each carrying its own request key.
        List sets = statistician.getStatisticsBatch(batch).getMeasurementSets();

        assertEquals(2, sets.size());
        IMeasurementSeriesSet mem = (IMeasurementSeriesSet) sets.get(0);
        assertEquals("mem", mem.getResultKey());
        // Within a set the series run r1 then r2, so index 1 is r2: mem 300 in the first set and
        // cpu 40 in the second.
        assertEquals(300.0, lastInterval(series(mem, 1)).getValue());
        assertEquals(40.0, lastInterval(series((IMeasurementSeriesSet) sets.get(1), 1)).getValue());
    }

    @Test
    void linkStatisticsGiveBothEndsOfTheLink() throws Exception
    {
        // For the link from r2 to r1, series come back for both ends, with the from end first.
        IMeasurementSeriesSet set = statistician.getLinkStatistics(link("r2", "r1", "mem"));

        assertEquals(2, set.getMeasurements().size());
        assertEquals("r2", series(set, 0).getKey().getSourceId());
        assertEquals(300.0, lastInterval(series(set, 0)).getValue());
        assertEquals("r1", series(set, 1).getKey().getSourceId());
        assertEquals(100.0, lastInterval(series(set, 1)).getValue());
    }

    @Test
    void aLinkBatchGivesOneSetPerLinkRequestInOrder() throws Exception
    {
        BatchLinkMeasurementRequest batch = new BatchLinkMeasurementRequest();
        batch.setLinkMeasurementRequests(new TypedList(SimpleLinkMeasurementRequest.class, Arrays.asList(
                new SimpleLinkMeasurementRequest[] { link("r1", "r2", "cpu"), link("r2", "r1", "mem") })));

        List sets = statistician.getLinkStatisticsBatch(batch).getMeasurementSets();

        assertEquals(2, sets.size());
        // Each set answers its own link request: first cpu from r1, then mem from r2.
        assertEquals("cpu@Router:r1", series((IMeasurementSeriesSet) sets.get(0), 0).getKey().toString());
        assertEquals("mem@Router:r2", series((IMeasurementSeriesSet) sets.get(1), 0).getKey().toString());
    }

    @Test
    void aRequestWithoutATimeControlGivesAnEmptySetOnlyWhenItAsksForOne() throws Exception
    {
        final SimpleMeasurementRequest noWindow = request("none", new String[0]);
        noWindow.setTimeControl(null);
        // With this flag set, a request the service cannot serve comes back as an empty set in the
        // batch rather than failing the batch.
        noWindow.setReturnEmptySetOnFault(true);
        BatchMeasurementRequest batch = new BatchMeasurementRequest();
        batch.setMeasurementRequests(new TypedList(SimpleMeasurementRequest.class, Arrays.asList(
                new SimpleMeasurementRequest[] { noWindow, request("cpu", new String[] { "cpu" }) })));

        List sets = statistician.getStatisticsBatch(batch).getMeasurementSets();

        IMeasurementSeriesSet empty = (IMeasurementSeriesSet) sets.get(0);
        assertEquals("none", empty.getResultKey());
        // The empty set keeps the request key but has no measurements list at all, rather than an
        // empty one.
        assertNull(empty.getMeasurements(), "no series element");
        // The second request in the same batch is still answered, with its cpu series for r1 and
        // r2.
        assertEquals(2, ((IMeasurementSeriesSet) sets.get(1)).getMeasurements().size());
        // Without the flag, the same request sent on its own fails with a client fault.
        noWindow.setReturnEmptySetOnFault(false);
        SOAPFaultException fault = assertThrows(SOAPFaultException.class, new Executable() {
            public void execute() throws Throwable
            {
                statistician.getStatistics(noWindow);
            }
        });
        assertEquals("soapenv:Client", fault.getFaultCode());
    }
}
