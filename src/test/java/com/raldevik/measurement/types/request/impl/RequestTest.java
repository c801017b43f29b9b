/*
 * Tests the copy constructors of the simple measurement request and the simple link measurement
 * request. Each test sets every property on an original, copies it, and compares the two by
 * serializing both to XML text. It then clears the original's lists to show that the copy holds
 * lists of its own with the same member class. Some properties are also checked directly, to show
 * whether an object was shared or only an equal value was kept.
 */
package com.raldevik.measurement.types.request.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.datastore.types.query.impl.Criterion;
import com.raldevik.datastore.types.query.impl.DataValue;
import com.raldevik.datastore.types.query.impl.OrderByDesc;
import com.raldevik.measurement.types.request.EnumTimeUnit;
import com.raldevik.measurement.types.request.IRepeatingTimeControl;
import com.raldevik.measurement.types.request.RequestCreator;
import com.raldevik.measurement.types.request.manager.SOAManager;
import com.raldevik.measurement.types.segmentation.impl.FilterClause;
import com.raldevik.measurement.types.segmentation.impl.GroupByClause;
import com.raldevik.measurement.types.segmentation.impl.HavingClause;
import com.raldevik.measurement.types.segmentation.impl.OrderByClause;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.NamespaceGenerator;
import com.raldevik.util.xml.XMLCreator;

import java.util.Date;

import org.junit.jupiter.api.Test;

class RequestTest
{
    static final String REQUEST_NS = "http://schemas.raldevik.com/measurement/types/request";
    static final Deserializer DESER = new SOAManager().getDeserializer();
    static final EnumManagedObjectType ROUTER = EnumManagedObjectType.getInstance("Router");

    /**
     * Writes the object as an XML fragment in the request namespace with prefix req and returns
     * the text. Each call uses a new writer and namespace generator, and the tests compare two
     * objects by comparing this text.
     */
    static String text(DataClass object)
    {
        XMLCreator creator = new XMLCreator();
        object.serializeFragmentToString(creator, new NamespaceGenerator(), REQUEST_NS, "req", null);
        return creator.toString();
    }

    static TypedList instruments()
    {
        TypedList instruments = new TypedList(String.class);
        instruments.add("cpu");
        return instruments;
    }

    /**
     * A repeating time control anchored at one fixed instant, with length 15 and units of minutes.
     */
    static IRepeatingTimeControl timeControl()
    {
        IRepeatingTimeControl tc = RequestCreator.newRepeatingTimeControl(DESER);
        tc.setAnchorTime(new Date(1700000000000L));
        tc.setLength(15);
        tc.setUnits(EnumTimeUnit.MINUTES);
        return tc;
    }

    @Test
    void measurementRequestCopyKeepsEveryPropertyInNewLists()
    {
        SimpleMeasurementRequest orig = (SimpleMeasurementRequest) RequestCreator.newSimpleMeasurementRequest(DESER);
        // The source list holds a single item for router1 of type Router.
        orig.setSourceList(SimpleMeasurementRequest.singletonList("router1", ROUTER));
        orig.setInstrumentList(instruments());
        orig.setTimeControl(timeControl());
        orig.setCacheMeasurements(true);
        orig.setDropCacheEntry(true);
        orig.setIncludeDowntime(false);
        orig.setOnlyReturnCachedMeasurements(true);
        orig.setReturnEmptySetOnFault(true);
        orig.setGroupBySourceId(false);
        orig.setRefreshFrequency(30);
        orig.setRequestKey("k1");
        // Filter, group-by, having and order-by clauses are all set, so the serialized text
        // comparison covers the clause properties too.
        FilterClause filter = new FilterClause();
        filter.putFilter("region", "north");
        orig.setFilterClause(filter);
        GroupByClause groupBy = new GroupByClause();
        groupBy.putAxis("tier");
        orig.setGroupByClause(groupBy);
        DataValue five = new DataValue();
        five.setDataType("Double");
        five.setValue("5.0");
        Criterion criterion = new Criterion();
        criterion.setLeft("value1");
        criterion.setOperation(3);
        criterion.setRight(five);
        HavingClause having = new HavingClause();
        having.setObjectQuery(criterion);
        orig.setHavingClause(having);
        OrderByClause orderBy = new OrderByClause();
        orderBy.setOrderBy(new OrderByDesc());
        orig.setOrderByClause(orderBy);
        orig.setTopN(Integer.valueOf(3));
        orig.setMaxQuerySeconds(20);

        SimpleMeasurementRequest copy = new SimpleMeasurementRequest(orig);
        // The having and order-by clauses are the same objects in the copy, not copies of them.
        assertSame(having, copy.getHavingClause());
        assertSame(orderBy, copy.getOrderByClause());
        assertEquals(Integer.valueOf(3), copy.getTopN());
        assertEquals(20, copy.getMaxQuerySeconds());
        assertEquals(text(orig), text(copy));
        // Clearing the original's lists leaves the copy with one entry in each, so the copy
        // constructor made new lists.
        orig.getSourceList().clear();
        orig.getInstrumentList().clear();
        assertEquals(1, copy.getSourceList().size());
        assertEquals(1, copy.getInstrumentList().size());
        // The copied source list keeps SourceItem as its member class.
        assertSame(SourceItem.class, copy.getSourceList().getMemberClass());
    }

    @Test
    void linkRequestCopyKeepsEveryPropertyInNewLists()
    {
        SimpleLinkMeasurementRequest orig = (SimpleLinkMeasurementRequest) RequestCreator.newSimpleLinkMeasurementRequest(DESER);
        orig.setLinkList(SimpleLinkMeasurementRequest.singletonList("r1", "in", ROUTER, "r2", "out"));
        orig.setInstrumentList(instruments());
        orig.setTimeControl(timeControl());
        orig.setCacheMeasurements(true);
        orig.setDropCacheEntry(true);
        orig.setIncludeDowntime(false);
        orig.setOnlyReturnCachedMeasurements(true);
        orig.setReturnEmptySetOnFault(true);
        orig.setRefreshFrequency(30);
        orig.setRequestKey("k1");
        orig.setMaxQuerySeconds(20);

        SimpleLinkMeasurementRequest copy = new SimpleLinkMeasurementRequest(orig);
        // The copy keeps maxQuerySeconds at 20.
        assertEquals(20, copy.getMaxQuerySeconds());
        assertEquals(text(orig), text(copy));
        orig.getLinkList().clear();
        orig.getInstrumentList().clear();
        assertEquals(1, copy.getLinkList().size());
        assertEquals(1, copy.getInstrumentList().size());
        assertSame(LinkItem.class, copy.getLinkList().getMemberClass());
        // A link item with nothing set prints null for each of its six parts, in the layout
        // id(a:b:c)->(d:e).
        assertEquals("null(null:null:null)->(null:null)", new LinkItem().toString());
    }
}
