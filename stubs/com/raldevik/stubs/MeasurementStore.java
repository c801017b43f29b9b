package com.raldevik.stubs;

import com.raldevik.datastore.types.query.ICriterion;
import com.raldevik.datastore.types.query.IQuery;
import com.raldevik.measurement.IMeasurements;
import com.raldevik.measurement.impl.Measurements;
import com.raldevik.measurement.types.IMeasurementSet;
import com.raldevik.measurement.types.IMeasurementSinceRequest;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.measurement.types.impl.MeasurementSet;
import com.raldevik.measurement.types.request.IMeasurementDataQuery;
import com.raldevik.measurement.types.segmentation.impl.HavingClause;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.types.IBooleanType;
import com.raldevik.util.soa.types.ILongType;
import com.raldevik.util.soa.types.impl.BooleanType;
import com.raldevik.util.soa.types.impl.LongType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * STAND-IN for the service's measurement store: the measurements sent to the stand-in service,
 * kept in memory, and the sink, source and query operations over them.
 */
public class MeasurementStore
{
    /** Oldest first. */
    private static final Comparator BY_TIMESTAMP = new Comparator() {
        public int compare(Object a, Object b)
        {
            long ta = ((IMeasurementTransfer) a).getTimestampMS();
            long tb = ((IMeasurementTransfer) b).getTimestampMS();
            return ta < tb ? -1 : ta == tb ? 0 : 1;
        }
    };

    private final List measurements = new ArrayList();

    /**
     * Stores every measurement of the set, with its segments.
     */
    public synchronized IBooleanType sendMeasurements(IMeasurementSet set)
    {
        if (set.getMeasurements() != null)
            measurements.addAll(set.getMeasurements());
        Collections.sort(measurements, BY_TIMESTAMP);
        BooleanType stored = new BooleanType();
        stored.setValue(true);
        return stored;
    }

    /**
     * The measurements held, oldest first.
     */
    public synchronized List getMeasurements()
    {
        return new ArrayList(measurements);
    }

    /**
     * The measurements later than both since and lastCommittedTime, oldest first, at most pollSize
     * of them; haveMore tells whether more remain.
     */
    public synchronized IMeasurementSet getMeasurementsSince(IMeasurementSinceRequest request)
    {
        long after = Math.max(request.getSince(), request.getLastCommittedTime());
        TypedList found = new TypedList(IMeasurementTransfer.class);
        boolean haveMore = false;
        for (Iterator it = measurements.iterator(); it.hasNext();) {
            IMeasurementTransfer m = (IMeasurementTransfer) it.next();
            if (m.getTimestampMS() <= after)
                continue;
            if (found.size() == request.getPollSize()) {
                haveMore = true;
                break;
            }
            found.add(m);
        }
        MeasurementSet set = new MeasurementSet();
        set.setMeasurements(found);
        set.setHaveMore(haveMore);
        return set;
    }

    /**
     * Moves a start older than the oldest measurement held forward to that measurement's timestamp.
     */
    public synchronized ILongType adjustMeasurementPeriod(ILongType start)
    {
        LongType adjusted = new LongType();
        adjusted.setValue(start.getValue());
        if (!measurements.isEmpty()) {
            long oldest = ((IMeasurementTransfer) measurements.get(0)).getTimestampMS();
            if (start.getValue() < oldest)
                adjusted.setValue(oldest);
        }
        return adjusted;
    }

    /**
     * The measurements of table "measurements" whose numeric field named by the criterion's left
     * operand compares with its value by its operation; all of them without a query.
     */
    public synchronized IMeasurements queryMeasurements(IMeasurementDataQuery query) throws Exception
    {
        if (!"measurements".equals(query.getTable()))
            throw new IllegalArgumentException("No table " + query.getTable());
        IQuery specification = query.getQuerySpecification();
        if (specification != null && !(specification instanceof ICriterion))
            throw new IllegalArgumentException("Only a criterion can be served, not " + specification.getSchemaType());
        HavingClause test = null;
        String getter = null;
        if (specification != null) {
            test = new HavingClause();
            test.setObjectQuery((ICriterion) specification);
            String field = ((ICriterion) specification).getLeft();
            getter = "get" + Character.toUpperCase(field.charAt(0)) + field.substring(1);
        }
        TypedList found = new TypedList(IMeasurementTransfer.class);
        for (Iterator it = measurements.iterator(); it.hasNext();) {
            IMeasurementTransfer m = (IMeasurementTransfer) it.next();
            if (test == null || test.satisfies(fieldValue(m, getter)))
                found.add(m);
        }
        Measurements result = new Measurements();
        result.setMeasurements(found);
        return result;
    }

    private static double fieldValue(IMeasurementTransfer m, String getter)
    {
        try {
            return ((Number) IMeasurementTransfer.class.getMethod(getter, new Class[0]).invoke(m, new Object[0]))
                    .doubleValue();
        } catch (Exception e) {
            throw new IllegalArgumentException("No numeric field " + getter.substring(3) + " in measurements");
        }
    }
}
