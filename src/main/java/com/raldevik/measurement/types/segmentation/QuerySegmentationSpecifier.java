package com.raldevik.measurement.types.segmentation;

import com.raldevik.measurement.SegmentationFilter;

/************************************************************************
 * Encapsulation of a measurement store query specifier which will perform
 * <i>SELECT GROUP BY</i> operations on the specified data.
 * <p/>
 ***********************************************************************/
public class QuerySegmentationSpecifier {

    /**
     * Constructor.
     *
     * @param isGroupBySourceId defines aggregation performed on source level
     * @param filterClause      constraint for individual objects prior to being selected
     * @param groupByClause     data axes along which the selection and aggregation processes operate
     * @param havingClause      constraint for groups of objects as aggregated along a group by axis
     * @param orderByClause     results ordering criteria
     * @param includeSourceDown parameter indicating whether to include source not in service in the result
     */
    public QuerySegmentationSpecifier(boolean isGroupBySourceId,
                                      SegmentationFilter filterClause,
                                      IGroupByClause groupByClause,
                                      IHavingClause havingClause,
                                      IOrderByClause orderByClause,
                                      boolean includeSourceDown) {
        // References are stored as given, not copied, so later changes to a clause object show
        // through this specifier. Any clause may be null; hashCode and equals treat null as a
        // value of its own.
        _isGroupBySourceId = isGroupBySourceId;
        _groupByClause = groupByClause;
        _filterClause = filterClause;
        _havingClause = havingClause;
        _orderByClause = orderByClause;
        _includeSourceDown = includeSourceDown;
    }

    /**
     * Returns a constraint clause limiting selected rows prior to grouping.
     *
     * @return element selection constraints.
     */
    public SegmentationFilter getFilterClause() {
        return _filterClause;
    }

    /**
     * Returns an  grouping specification.
     *
     * @return grouping specification.
     */
    public IGroupByClause getGroupByClause() {
        return _groupByClause;
    }

    /**
     * Indicates whether source ID is used as the basic aggregation axis.
     *
     * @return the boolean indicating whether source ID is used as the aggregation axis
     */
    public boolean isGroupBySourceId() {
        return _isGroupBySourceId;
    }

    /**
     * Returns the post-grouping constraint for the query.
     *
     * @return the post-grouping constraint.
     */
    public IHavingClause getHavingClause() {
        return _havingClause;
    }

    /**
     * Returns an  ordered specification for selected rows.
     *
     * @return ordering specification
     */
    public IOrderByClause getOrderByClause() {
        return _orderByClause;
    }

    /**
     * Indicates whether source not in service are to be included in the result
     * set.
     *
     * @return boolean whether source not in service is to be included
     */
    public boolean getIncludeSourceDown() {
        return _includeSourceDown;
    }

    /**
     * Gets the hash code.
     *
     * @return the hash code.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Only the four clauses feed the hash, so specifiers differing only in the two flags hash
        // alike. Objects that equals accepts have equal clauses, which keeps the hash consistent
        // with equals.
        return getHashCode(_filterClause, _groupByClause, _havingClause, _orderByClause);
    }

    /**
     * Get a hashCode for a list of filter objects.
     *
     * @param filterClause filter component
     * @param groupByClause grouping component
     * @param havingClause havingClause component
     * @param orderByClause ordering component
     * @return the computed hash code
     */
    public static int getHashCode(SegmentationFilter filterClause,
                                  IGroupByClause groupByClause,
                                  IHavingClause havingClause,
                                  IOrderByClause orderByClause) {
        // Each step multiplies by 31 and adds the next part's hash, with a null part counting as
        // 0. With all four null the result is 31^4 = 923521. Overflow wraps silently, which is
        // harmless for a hash.
        final int PRIME = 31;
        int result = 1;
        result = PRIME * result + ((filterClause == null) ? 0 : filterClause.hashCode());
        result = PRIME * result + ((groupByClause == null) ? 0 : groupByClause.hashCode());
        result = PRIME * result + ((havingClause == null) ? 0 : havingClause.hashCode());
        result = PRIME * result + ((orderByClause == null) ? 0 : orderByClause.hashCode());

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Comparing exact classes means a subclass instance never equals a base instance, even
        // with the same clauses.
        if (getClass() != obj.getClass()) return false;
        final QuerySegmentationSpecifier other = (QuerySegmentationSpecifier) obj;
        if (_filterClause == null) {
            if (other._filterClause != null) return false;
        } else if (!_filterClause.equals(other._filterClause)) return false;
        if (_groupByClause == null) {
            if (other._groupByClause != null) return false;
        } else if (!_groupByClause.equals(other._groupByClause)) return false;
        if (_havingClause == null) {
            if (other._havingClause != null) return false;
        } else if (!_havingClause.equals(other._havingClause)) return false;
        if (_orderByClause == null) {
            if (other._orderByClause != null) return false;
        } else if (!_orderByClause.equals(other._orderByClause)) return false;
        if (_includeSourceDown != other._includeSourceDown) return false;
        return true;
    }


    /**
     * The fields are package-private, so classes in this package can change them after
     * construction without going through the constructor.
     */
    boolean             _isGroupBySourceId;
    SegmentationFilter  _filterClause;
    IGroupByClause      _groupByClause;
    IHavingClause       _havingClause;
    IOrderByClause      _orderByClause;
    boolean             _includeSourceDown;


}
