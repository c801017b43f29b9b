/*
 * Checks that QuerySegmentationSpecifier equality and hashCode follow the clauses and the flag it
 * is built with. Equal filter and group-by contents give equal specifiers with equal hashes, while
 * a different region value or a different last flag makes them unequal.
 */
package com.raldevik.measurement.types.segmentation;

import static org.junit.jupiter.api.Assertions.*;

import com.raldevik.measurement.types.segmentation.impl.FilterClause;
import com.raldevik.measurement.types.segmentation.impl.GroupByClause;

import org.junit.jupiter.api.Test;

class QuerySegmentationSpecifierTest
{
    static QuerySegmentationSpecifier specifier(String region, boolean includeSourceDown)
    {
        FilterClause filter = new FilterClause();
        filter.putFilter("region", region);
        GroupByClause groupBy = new GroupByClause();
        groupBy.putAxis("tier");
        // The other constructor arguments are fixed, so the two parameters are the only things
        // that vary between specifiers.
        return new QuerySegmentationSpecifier(true, filter, groupBy, null, null, includeSourceDown);
    }

    @Test
    void specifiersWithEqualClausesAreEqualAndHashAlike()
    {
        QuerySegmentationSpecifier a = specifier("north", false);
        QuerySegmentationSpecifier b = specifier("north", false);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, specifier("south", false));
        assertNotEquals(a, specifier("north", true));
    }
}
