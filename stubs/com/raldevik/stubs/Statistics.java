package com.raldevik.stubs;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.Segmented;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.measurement.types.impl.InstrumentKey;
import com.raldevik.measurement.types.request.IBatchLinkMeasurementRequest;
import com.raldevik.measurement.types.request.IBatchMeasurementRequest;
import com.raldevik.measurement.types.request.ILinkItem;
import com.raldevik.measurement.types.request.ILinkMeasurementRequest;
import com.raldevik.measurement.types.request.IMeasurementRequest;
import com.raldevik.measurement.types.request.ISimpleLinkMeasurementRequest;
import com.raldevik.measurement.types.request.ISimpleMeasurementRequest;
import com.raldevik.measurement.types.request.ISourceItem;
import com.raldevik.measurement.types.request.ITimeControl;
import com.raldevik.measurement.types.request.impl.SimpleMeasurementRequest;
import com.raldevik.measurement.types.segmentation.IGroupByAxis;
import com.raldevik.measurement.types.segmentation.IGroupByClause;
import com.raldevik.measurement.types.segmentation.IOrderByClause;
import com.raldevik.measurement.types.segmentation.impl.FilterClause;
import com.raldevik.measurement.types.set.IBatchMeasurementSeriesSet;
import com.raldevik.measurement.types.set.ICompositeMeasurementInterval;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeries;
import com.raldevik.measurement.types.set.ICompositeMeasurementSeriesSet;
import com.raldevik.measurement.types.set.IInstrumentValue;
import com.raldevik.measurement.types.set.IMeasurementInterval;
import com.raldevik.measurement.types.set.IMeasurementSeries;
import com.raldevik.measurement.types.set.IMeasurementSeriesSet;
import com.raldevik.measurement.types.set.impl.BatchMeasurementSeriesSet;
import com.raldevik.measurement.types.set.impl.CompositeMeasurementInterval;
import com.raldevik.measurement.types.set.impl.CompositeMeasurementSeries;
import com.raldevik.measurement.types.set.impl.CompositeMeasurementSeriesSet;
import com.raldevik.measurement.types.set.impl.InstrumentValue;
import com.raldevik.measurement.types.set.impl.MeasurementInterval;
import com.raldevik.measurement.types.set.impl.MeasurementSeries;
import com.raldevik.measurement.types.set.impl.MeasurementSeriesSet;
import com.raldevik.util.StringUtil;
import com.raldevik.util.TypedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * STAND-IN for the service's statistics: computes the replies of the Statistician operations from
 * the measurements held by a MeasurementStore.
 *
 * A request's time control is aligned to the current time; its window, from getStartTime to
 * getEndTime, is split into getIntervalNumber equal intervals, each stamped with its end. The
 * measurements selected (source, instrument, window, filter clause) are grouped into series, one
 * per instrument key and combination of the group-by axes' segment values; each interval holds the
 * count, the mean value1, the mean quality and, when downtime is included, the summed sourceDown.
 * The having, order-by and top-N settings then act on the series' mean values. A link request is
 * served as one simple request per end of each of its links. A request that cannot be served (one
 * without a time control, say) is answered with an empty set under its key when it asks for that
 * with returnEmptySetOnFault, and with a fault otherwise.
 */
public class Statistics
{
    /** Series by mean value, lowest first. */
    private static final Comparator BY_MEAN = new Comparator() {
        public int compare(Object a, Object b)
        {
            return Double.compare(((Series) a).mean(), ((Series) b).mean());
        }
    };

    private final MeasurementStore store;

    /**
     * Statistics over the measurements the store holds at each call.
     */
    public Statistics(MeasurementStore store)
    {
        this.store = store;
    }

    /**
     * One MeasurementSeries per instrument key and segmentation for a SimpleMeasurementRequest.
     *
     * @throws IllegalArgumentException for a request that cannot be served and does not return an empty set on fault
     */
    public IMeasurementSeriesSet getStatistics(IMeasurementRequest request)
    {
        ISimpleMeasurementRequest simple = (ISimpleMeasurementRequest) request;
        TypedList series = new TypedList(IMeasurementSeries.class);
        try {
            alignToNow(simple.getTimeControl());
            series = measurementSeries(series(simple, false));
        } catch (IllegalArgumentException e) {
            emptySetOnFault(simple.getReturnEmptySetOnFault(), e);
        }
        return seriesSet(simple.getRequestKey(), simple.getTimeControl(), series);
    }

    /**
     * One CompositeMeasurementSeries per source and segmentation for a SimpleMeasurementRequest,
     * each interval holding one InstrumentValue per instrument of the series.
     *
     * @throws IllegalArgumentException for a request that cannot be served and does not return an empty set on fault
     */
    public ICompositeMeasurementSeriesSet getCompositeStatistics(IMeasurementRequest request)
    {
        ISimpleMeasurementRequest simple = (ISimpleMeasurementRequest) request;
        TypedList composites = new TypedList(ICompositeMeasurementSeries.class);
        try {
            alignToNow(simple.getTimeControl());
            for (Iterator it = series(simple, true).iterator(); it.hasNext();)
                composites.add(((Series) it.next()).toCompositeSeries());
        } catch (IllegalArgumentException e) {
            emptySetOnFault(simple.getReturnEmptySetOnFault(), e);
        }
        CompositeMeasurementSeriesSet set = new CompositeMeasurementSeriesSet();
        set.setResultKey(simple.getRequestKey());
        set.setMeasurements(composites);
        return set;
    }

    /**
     * One MeasurementSeriesSet per request of the batch, in request order.
     */
    public IBatchMeasurementSeriesSet getStatisticsBatch(IBatchMeasurementRequest batch)
    {
        TypedList sets = new TypedList(IMeasurementSeriesSet.class);
        for (Iterator it = list(batch.getMeasurementRequests()).iterator(); it.hasNext();)
            sets.add(getStatistics((IMeasurementRequest) it.next()));
        return batchSet(sets);
    }

    /**
     * For each link of a SimpleLinkMeasurementRequest, the series of its source end and then those
     * of its other end, all in one set.
     *
     * @throws IllegalArgumentException for a request that cannot be served and does not return an empty set on fault
     */
    public IMeasurementSeriesSet getLinkStatistics(ILinkMeasurementRequest request)
    {
        ISimpleLinkMeasurementRequest link = (ISimpleLinkMeasurementRequest) request;
        TypedList series = new TypedList(IMeasurementSeries.class);
        try {
            alignToNow(link.getTimeControl());
            for (Iterator it = list(link.getLinkList()).iterator(); it.hasNext();) {
                ILinkItem item = (ILinkItem) it.next();
                series.addAll(measurementSeries(series(endRequest(link, item.getSourceId(), item.getSourceType()), false)));
                series.addAll(measurementSeries(series(endRequest(link, item.getToManagedObjectId(), null), false)));
            }
        } catch (IllegalArgumentException e) {
            emptySetOnFault(link.getReturnEmptySetOnFault(), e);
            series.clear();
        }
        return seriesSet(link.getRequestKey(), link.getTimeControl(), series);
    }

    /**
     * One MeasurementSeriesSet per link request of the batch, in request order.
     */
    public IBatchMeasurementSeriesSet getLinkStatisticsBatch(IBatchLinkMeasurementRequest batch)
    {
        TypedList sets = new TypedList(IMeasurementSeriesSet.class);
        for (Iterator it = list(batch.getLinkMeasurementRequests()).iterator(); it.hasNext();)
            sets.add(getLinkStatistics((ILinkMeasurementRequest) it.next()));
        return batchSet(sets);
    }

    /**
     * Rethrows the fault unless the request asks for an empty set in its place.
     */
    private static void emptySetOnFault(boolean returnEmptySetOnFault, IllegalArgumentException fault)
    {
        if (!returnEmptySetOnFault)
            throw fault;
    }

    private static void alignToNow(ITimeControl timeControl)
    {
        if (timeControl == null)
            throw new IllegalArgumentException("The request has no time control");
        timeControl.align(new Date());
    }

    /**
     * The request for one end of a link: that source alone, grouped by source id, over the link
     * request's instruments and (already aligned) time control.
     */
    private static ISimpleMeasurementRequest endRequest(ISimpleLinkMeasurementRequest link, String sourceId,
            EnumManagedObjectType sourceType)
    {
        SimpleMeasurementRequest end = new SimpleMeasurementRequest();
        end.setSourceList(SimpleMeasurementRequest.singletonList(sourceId, sourceType));
        end.setInstrumentList(link.getInstrumentList());
        end.setTimeControl(link.getTimeControl());
        end.setIncludeDowntime(link.getIncludeDowntime());
        end.setGroupBySourceId(true);
        return end;
    }

    private static List list(List items)
    {
        return items == null ? Collections.EMPTY_LIST : items;
    }

    private static IMeasurementSeriesSet seriesSet(String resultKey, ITimeControl timeControl, TypedList series)
    {
        MeasurementSeriesSet set = new MeasurementSeriesSet();
        set.setResultKey(resultKey);
        set.setTimeControl(timeControl);
        set.setMeasurements(series);
        return set;
    }

    private static IBatchMeasurementSeriesSet batchSet(TypedList sets)
    {
        BatchMeasurementSeriesSet batch = new BatchMeasurementSeriesSet();
        batch.setMeasurementSets(sets);
        return batch;
    }

    private static TypedList measurementSeries(List series)
    {
        TypedList result = new TypedList(IMeasurementSeries.class);
        for (Iterator it = series.iterator(); it.hasNext();)
            result.add(((Series) it.next()).toMeasurementSeries());
        return result;
    }

    /**
     * The series of the request's selected measurements, after its having, order-by and top-N
     * settings. perSource: one series per source and segmentation holding all its instruments
     * (composite statistics); otherwise one per instrument key and segmentation.
     */
    private List series(ISimpleMeasurementRequest request, boolean perSource)
    {
        Window window = new Window(request.getTimeControl());
        Map byKey = new LinkedHashMap();
        for (Iterator it = store.getMeasurements().iterator(); it.hasNext();) {
            IMeasurementTransfer m = (IMeasurementTransfer) it.next();
            if (!selected(request, window, m))
                continue;
            FilterClause segmentation = segmentation(request.getGroupByClause(), m);
            if (segmentation == null)
                continue;
            String instrument = perSource ? null : m.getInstrument();
            String sourceId = perSource || request.getGroupBySourceId() ? m.getSourceId() : null;
            List key = Arrays.asList(new Object[] { instrument, sourceId, m.getSourceType(), segmentation });
            Series series = (Series) byKey.get(key);
            if (series == null) {
                series = new Series(window, instrument, sourceId, m.getSourceType(), segmentation);
                byKey.put(key, series);
            }
            series.add(m, request.getIncludeDowntime());
        }
        return rank(new ArrayList(byKey.values()), request);
    }

    private static boolean selected(ISimpleMeasurementRequest request, Window window, IMeasurementTransfer m)
    {
        Collection instruments = request.getInstrumentList();
        return window.contains(m.getTimestampMS()) && fromSources(request.getSourceList(), m)
                && (instruments == null || instruments.isEmpty() || instruments.contains(m.getInstrument()))
                && (request.getFilterClause() == null || request.getFilterClause().matches(m));
    }

    /**
     * Whether the measurement's source is one of the items: same id, and same type when the item
     * gives one.
     */
    private static boolean fromSources(List sources, IMeasurementTransfer m)
    {
        for (Iterator it = list(sources).iterator(); it.hasNext();) {
            ISourceItem source = (ISourceItem) it.next();
            if (source.getSourceId() != null && source.getSourceId().equals(m.getSourceId())
                    && (source.getSourceType() == null || source.getSourceType() == m.getSourceType()))
                return true;
        }
        return false;
    }

    /**
     * The measurement's values on the group-by axes, as a filter clause (empty without group-by);
     * null when a value is blank on an axis that allows no blank.
     */
    private static FilterClause segmentation(IGroupByClause groupBy, Segmented m)
    {
        FilterClause segmentation = new FilterClause();
        if (groupBy == null)
            return segmentation;
        for (Iterator it = groupBy.getGroupByAxes().iterator(); it.hasNext();) {
            IGroupByAxis axis = (IGroupByAxis) it.next();
            String value = m.getSegmentValue(axis.getValue());
            if (StringUtil.isEmpty(value) && !axis.allowBlank())
                return null;
            segmentation.putFilter(axis.getValue(), value);
        }
        return segmentation;
    }

    /**
     * Keeps the series whose mean value satisfies the having clause, sorts them by mean value in the
     * order-by direction and keeps the first topN.
     */
    private static List rank(List series, ISimpleMeasurementRequest request)
    {
        if (request.getHavingClause() != null) {
            for (Iterator it = series.iterator(); it.hasNext();)
                if (!request.getHavingClause().satisfies(((Series) it.next()).mean()))
                    it.remove();
        }
        if (request.getOrderByClause() != null) {
            int direction = request.getOrderByClause().getDirection();
            if (direction == IOrderByClause.ASC)
                Collections.sort(series, BY_MEAN);
            else if (direction == IOrderByClause.DESC)
                Collections.sort(series, Collections.reverseOrder(BY_MEAN));
        }
        Integer topN = request.getTopN();
        if (topN != null && topN.intValue() < series.size())
            return new ArrayList(series.subList(0, Math.max(0, topN.intValue())));
        return series;
    }

    /**
     * The aligned window of a time control, from getStartTime to getEndTime (both included), split
     * into getIntervalNumber equal intervals.
     */
    private static class Window
    {
        final long start;
        final long length;
        final int intervals;

        Window(ITimeControl timeControl)
        {
            if (timeControl.getStartTime() == null || timeControl.getEndTime() == null)
                throw new IllegalArgumentException("The time control " + timeControl + " gives no window");
            start = timeControl.getStartTime().getTime();
            length = timeControl.getEndTime().getTime() - start + 1;
            intervals = Math.max(1, timeControl.getIntervalNumber());
        }

        boolean contains(long time)
        {
            return time >= start && time < start + length;
        }

        int indexOf(long time)
        {
            return (int) ((time - start) * intervals / length);
        }

        /** The last millisecond of interval i. */
        long endOf(int i)
        {
            return start + length * (i + 1) / intervals - 1;
        }
    }

    /**
     * The sums of one interval of one instrument.
     */
    private static class Cell
    {
        long count;
        double value;
        double quality;
        double downtime;

        void add(IMeasurementTransfer m, boolean includeDowntime)
        {
            count++;
            value += m.getValue1();
            quality += m.getQuality();
            if (includeDowntime)
                downtime += m.getSourceDown();
        }

        double mean(double sum)
        {
            return count == 0 ? 0 : sum / count;
        }
    }

    /**
     * One series being built: its key parts, and per instrument (by name) one cell per interval.
     */
    private static class Series
    {
        final Window window;
        final String instrument;
        final String sourceId;
        final EnumManagedObjectType sourceType;
        final FilterClause segmentation;
        final Map cells = new TreeMap();
        final Cell total = new Cell();

        Series(Window window, String instrument, String sourceId, EnumManagedObjectType sourceType,
                FilterClause segmentation)
        {
            this.window = window;
            this.instrument = instrument;
            this.sourceId = sourceId;
            this.sourceType = sourceType;
            this.segmentation = segmentation;
        }

        void add(IMeasurementTransfer m, boolean includeDowntime)
        {
            Cell[] intervals = (Cell[]) cells.get(m.getInstrument());
            if (intervals == null) {
                intervals = new Cell[window.intervals];
                for (int i = 0; i < intervals.length; i++)
                    intervals[i] = new Cell();
                cells.put(m.getInstrument(), intervals);
            }
            intervals[window.indexOf(m.getTimestampMS())].add(m, includeDowntime);
            total.add(m, includeDowntime);
        }

        /** The mean value of all the series' measurements. */
        double mean()
        {
            return total.mean(total.value);
        }

        IMeasurementSeries toMeasurementSeries()
        {
            InstrumentKey key = new InstrumentKey();
            key.setInstrumentType(instrument);
            key.setSourceId(sourceId);
            key.setSourceType(sourceType);
            Cell[] intervals = (Cell[]) cells.get(instrument);
            TypedList list = new TypedList(IMeasurementInterval.class, intervals.length);
            for (int i = 0; i < intervals.length; i++) {
                MeasurementInterval interval = new MeasurementInterval();
                interval.setTimestamp(window.endOf(i));
                interval.setCount(intervals[i].count);
                interval.setValue(intervals[i].mean(intervals[i].value));
                interval.setQuality(intervals[i].mean(intervals[i].quality));
                interval.setDowntime(intervals[i].downtime);
                list.add(interval);
            }
            MeasurementSeries series = new MeasurementSeries();
            series.setKey(key);
            series.setSegmentation(segmentation);
            series.setIntervals(list);
            return series;
        }

        ICompositeMeasurementSeries toCompositeSeries()
        {
            TypedList list = new TypedList(ICompositeMeasurementInterval.class, window.intervals);
            for (int i = 0; i < window.intervals; i++) {
                TypedList values = new TypedList(IInstrumentValue.class, cells.size());
                for (Iterator it = cells.entrySet().iterator(); it.hasNext();) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Cell cell = ((Cell[]) entry.getValue())[i];
                    InstrumentValue value = new InstrumentValue();
                    value.setInstrument((String) entry.getKey());
                    value.setCount(cell.count);
                    value.setValue(cell.mean(cell.value));
                    value.setDowntime(cell.downtime);
                    values.add(value);
                }
                CompositeMeasurementInterval interval = new CompositeMeasurementInterval();
                interval.setTimestamp(window.endOf(i));
                interval.setValues(values);
                list.add(interval);
            }
            CompositeMeasurementSeries series = new CompositeMeasurementSeries();
            series.setSourceId(sourceId);
            series.setSourceType(sourceType);
            series.setSegmentation(segmentation);
            series.setIntervals(list);
            return series;
        }
    }
}
