/*
 * Tests the segmentation clauses one at a time against measurements built by transfer. It covers
 * filter clauses that match by segment value and by axis structure, single-axis filters with an
 * empty value, group-by axis registration, a having criterion, and order-by direction. Clauses are
 * built either through SegmentationCreator or directly with new, and the tests use both forms
 * interchangeably.
 */
package com.raldevik.measurement.types.segmentation.impl;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.datastore.types.query.impl.Criterion;
import com.raldevik.datastore.types.query.impl.DataValue;
import com.raldevik.datastore.types.query.impl.OrderByAsc;
import com.raldevik.datastore.types.query.impl.OrderByDesc;
import com.raldevik.measurement.types.impl.MeasurementTransfer;
import com.raldevik.measurement.types.segmentation.IOrderByClause;
import com.raldevik.measurement.types.segmentation.SegmentationCreator;
import com.raldevik.measurement.types.segmentation.manager.SOAManager;
import com.raldevik.util.soa.utils.Deserializer;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class SegmentationTest
{
    static final Deserializer DESER = new SOAManager().getDeserializer();

    /**
     * A segment is added only for a non-null argument, so passing null leaves that axis absent
     * from the measurement rather than setting it to null.
     */
    static MeasurementTransfer transfer(String region, String tier)
    {
        MeasurementTransfer m = new MeasurementTransfer();
        if (region != null)
            m.addSegment("region", region);
        if (tier != null)
            m.addSegment("tier", tier);
        return m;
    }

    static FilterClause regionAndTiers()
    {
        FilterClause filter = (FilterClause) SegmentationCreator.newFilterClause(DESER);
        // tier takes a list of allowed values and region a single value; getFilter later hands
        // each back in the form it was put.
        filter.putFilter("tier", Arrays.asList(new String[] { "gold", "silver" }));
        filter.putFilter("region", "north");
        return filter;
    }

    // ---- filters

    @Test
    void filterClauseMatchesOnlyWhenEveryAxisHoldsOneOfItsValues()
    {
        FilterClause filter = regionAndTiers();
        assertTrue(filter.matches(transfer("north", "silver")));
        assertTrue(filter.matches(transfer("north", "gold")));
        assertFalse(filter.matches(transfer("north", "bronze")));
        assertFalse(filter.matches(transfer("south", "gold")));
        // A measurement without a region segment fails the region axis.
        assertFalse(filter.matches(transfer(null, "gold")));
        // A filter whose values were never set matches nothing.
        assertFalse(new AxisFilter().matches("north"));
    }

    @Test
    void putFilterKeepsOneFilterPerAxisInAxisOrder()
    {
        FilterClause filter = regionAndTiers();
        filter.putFilter("area", "a1");
        // Putting region again replaces its value instead of adding a second filter. The three
        // filters come back sorted by axis name (area, region, tier), not in the order they were
        // put.
        filter.putFilter("region", "south");
        assertEquals(3, filter.getFilters().size());
        assertEquals("area", ((AxisFilter) filter.getFilters().get(0)).getAxis());
        assertEquals("region", ((AxisFilter) filter.getFilters().get(1)).getAxis());
        assertEquals("tier", ((AxisFilter) filter.getFilters().get(2)).getAxis());
        assertEquals("south", filter.getFilter("region"));
        assertEquals(Arrays.asList(new String[] { "gold", "silver" }), filter.getFilter("tier"));
        // An axis with no filter gives null.
        assertNull(filter.getFilter("zone"));
        // putFilters carries list values whole.
        FilterClause copy = new FilterClause();
        copy.putFilters(filter);
        // The copy equals the source, tier list included, and hashes alike.
        assertEquals(filter, copy);
        assertEquals(filter.hashCode(), copy.hashCode());
    }

    @Test
    void matchesStructureComparesAxesNotValues()
    {
        FilterClause filter = regionAndTiers();
        FilterClause other = new FilterClause();
        other.putFilter("region", "south");
        other.putFilter("tier", "bronze");
        // Same axes with different values still match in structure.
        assertTrue(filter.matchesStructure(other));
        other.putFilter("area", "a1");
        // An extra axis on one side breaks the match, as does a different axis name below.
        assertFalse(filter.matchesStructure(other));
        FilterClause renamed = new FilterClause();
        renamed.putFilter("region", "north");
        renamed.putFilter("zone", "gold");
        assertFalse(filter.matchesStructure(renamed));

        FilterClause regionOnly = new FilterClause();
        regionOnly.putFilter("region", "east");
        SingleAxisSegmentationFilter single = new SingleAxisSegmentationFilter("region", "west");
        assertTrue(single.matchesStructure(regionOnly));
        assertTrue(regionOnly.matchesStructure(single));
        // The single-axis filter and a one-axis FilterClause match in both directions, but neither
        // matches a clause with a second axis.
        assertFalse(single.matchesStructure(filter));
    }

    @Test
    void singleAxisFilterWithEmptyValueMatchesAnUnsetSegment()
    {
        SingleAxisSegmentationFilter filter = new SingleAxisSegmentationFilter("region", null);
        // A null value is held as the empty string, so both constructions are equal.
        assertEquals(filter, new SingleAxisSegmentationFilter("region", ""));
        assertEquals("", filter.getFilter("region"));
        // An empty value accepts a measurement with no region segment, as well as one whose region
        // is the empty string.
        assertTrue(filter.matches(transfer(null, "gold")));
        assertTrue(filter.matches(transfer("", "gold")));
        assertFalse(filter.matches(transfer("north", "gold")));
    }

    // ---- group-by

    @Test
    void putAxisAddsEachAxisOnce()
    {
        GroupByClause groupBy = (GroupByClause) SegmentationCreator.newGroupByClause(DESER);
        // putAxis returns true when the axis is new.
        assertTrue(groupBy.putAxis("region"));
        assertEquals(new HashSet(Arrays.asList(new String[] { "region" })), groupBy.getAxes());
        // A repeat returns false and, as the allowBlank check below shows, does not replace the
        // first entry made by the one-argument call.
        assertFalse(groupBy.putAxis("region", false));
        assertTrue(groupBy.putAxis("tier"));
        // getGroupByAxes gives the axis entries as a list, while getAxes gives only their names as
        // a set.
        assertEquals(2, groupBy.getGroupByAxes().size());
        assertTrue(((GroupByAxis) groupBy.getGroupByAxes().get(0)).allowBlank());
        assertEquals(new HashSet(Arrays.asList(new String[] { "region", "tier" })), groupBy.getAxes());
    }

    // ---- having

    @Test
    void havingGreaterThanComparesWithTheCriterionValue()
    {
        DataValue five = new DataValue();
        five.setDataType("Double");
        five.setValue("5.0");
        Criterion criterion = new Criterion();
        criterion.setLeft("value1");
        criterion.setOperation(3);
        // The criterion compares value1 against the Double 5.0.
        criterion.setRight(five);
        HavingClause having = (HavingClause) SegmentationCreator.newHavingClause(DESER);
        having.setObjectQuery(criterion);
        // 7 passes while both 5 and 3 fail, so the comparison is strict: a value equal to the
        // criterion does not satisfy it.
        assertTrue(having.satisfies(7));
        assertFalse(having.satisfies(5));
        assertFalse(having.satisfies(3));
    }

    // ---- order-by

    static int direction(com.raldevik.datastore.types.query.IOrderBy orderBy)
    {
        // Builds a fresh clause, sets only the order-by, and reads the direction back.
        OrderByClause clause = (OrderByClause) SegmentationCreator.newOrderByClause(DESER);
        clause.setOrderBy(orderBy);
        return clause.getDirection();
    }

    @Test
    void orderByDirectionFollowsTheOrderByType()
    {
        assertEquals(IOrderByClause.DESC, direction(new OrderByDesc()));
        assertEquals(IOrderByClause.ASC, direction(new OrderByAsc()));
        // The direction follows a later change of the order-by.
        OrderByClause clause = (OrderByClause) SegmentationCreator.newOrderByClause(DESER);
        clause.setOrderBy(new OrderByAsc());
        assertEquals(IOrderByClause.ASC, clause.getDirection());
        // getDirection reflects the current order-by, so replacing Asc with Desc flips it.
        clause.setOrderBy(new OrderByDesc());
        assertEquals(IOrderByClause.DESC, clause.getDirection());
        // Clauses with no order-by yet compare and hash alike.
        assertEquals(new OrderByClause(), new OrderByClause());
        assertEquals(new OrderByClause().hashCode(), new OrderByClause().hashCode());
    }
}
