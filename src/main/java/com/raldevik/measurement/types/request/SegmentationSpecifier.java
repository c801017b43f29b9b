/*
 * Exposes the four query clauses that segment a request's results (filter, group-by, having and
 * order-by), one getter for each.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.measurement.types.segmentation.IGroupByClause;
import com.raldevik.measurement.types.segmentation.IHavingClause;
import com.raldevik.measurement.types.segmentation.IOrderByClause;

public interface SegmentationSpecifier
{
   public IFilterClause getFilterClause();

   public IGroupByClause getGroupByClause();

   public IHavingClause getHavingClause();

   public IOrderByClause getOrderByClause();
}
