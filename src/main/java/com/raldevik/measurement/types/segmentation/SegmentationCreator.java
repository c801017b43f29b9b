/*
 * Static factory that builds the segmentation data objects (axis filters, filter clauses, group-by
 * axes and clauses, having clauses, order-by clauses and segmentation values) by passing the
 * requested interface type to a caller-supplied InstanceCreator. Each type has two overloads: one
 * asks the creator for a bare instance, the other also passes a values map. The class keeps no
 * state, so calls need no order, and the creator alone decides which concrete class comes back.
 */
package com.raldevik.measurement.types.segmentation;

import com.raldevik.util.soa.utils.InstanceCreator;

final public class SegmentationCreator {
    /**
     * Private and empty so that outside code cannot instantiate the class and can only use its
     * static methods.
     */
    private SegmentationCreator() {
    }

    /**
     * The creator's result is cast to the interface, so an object that does not implement
     * IAxisFilter fails with ClassCastException, not DeserializationException.
     */
    static public IAxisFilter newAxisFilter(InstanceCreator creator)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IAxisFilter) creator.newInstance(IAxisFilter.class);
    }

    /**
     * The map is passed to the creator as given; how its entries fill the new instance is up to
     * the creator.
     */
    static public IAxisFilter newAxisFilter(InstanceCreator creator,
                                            java.util.Map valuesMap)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IAxisFilter) creator.newInstance(IAxisFilter.class,
                                                 valuesMap);
    }

    /**
     * IFilterClause also extends SegmentationFilter, so the returned object can be given straight
     * to QuerySegmentationSpecifier as its filter clause.
     */
    static public IFilterClause newFilterClause(InstanceCreator creator)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IFilterClause) creator.newInstance(IFilterClause.class);
    }

    static public IFilterClause newFilterClause(InstanceCreator creator,
                                                java.util.Map valuesMap)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IFilterClause) creator.newInstance(IFilterClause.class,
                                                   valuesMap);
    }

    /**
     * A DeserializationException thrown by the creator reaches the caller unchanged, because
     * nothing here catches or wraps it.
     */
    static public IGroupByAxis newGroupByAxis(InstanceCreator creator)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IGroupByAxis) creator.newInstance(IGroupByAxis.class);
    }

    static public IGroupByAxis newGroupByAxis(InstanceCreator creator,
                                              java.util.Map valuesMap)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IGroupByAxis) creator.newInstance(IGroupByAxis.class,
                                                  valuesMap);
    }

    static public IGroupByClause newGroupByClause(InstanceCreator creator)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IGroupByClause) creator.newInstance(IGroupByClause.class);
    }

    static public IGroupByClause newGroupByClause(InstanceCreator creator,
                                                  java.util.Map valuesMap)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IGroupByClause) creator.newInstance(IGroupByClause.class,
                                                    valuesMap);
    }

    /**
     * The returned clause is empty until the creator or a later setter supplies its object query.
     */
    static public IHavingClause newHavingClause(InstanceCreator creator)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IHavingClause) creator.newInstance(IHavingClause.class);
    }

    static public IHavingClause newHavingClause(InstanceCreator creator,
                                                java.util.Map valuesMap)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IHavingClause) creator.newInstance(IHavingClause.class,
                                                   valuesMap);
    }

    /**
     * No direction is set here; getDirection on the result reports one of the IOrderByClause
     * constants UNKNOWN 0, ASC 1 or DESC 2.
     */
    static public IOrderByClause newOrderByClause(InstanceCreator creator)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IOrderByClause) creator.newInstance(IOrderByClause.class);
    }

    static public IOrderByClause newOrderByClause(InstanceCreator creator,
                                                  java.util.Map valuesMap)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (IOrderByClause) creator.newInstance(IOrderByClause.class,
                                                    valuesMap);
    }

    static public ISegmentationValue newSegmentationValue(InstanceCreator creator)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (ISegmentationValue) creator.newInstance(ISegmentationValue.class);
    }

    /**
     * This overload follows the same map-passing pattern as the other map overloads, with
     * ISegmentationValue as the requested type.
     */
    static public ISegmentationValue newSegmentationValue(InstanceCreator creator,
                                                          java.util.Map valuesMap)
        throws com.raldevik.util.soa.utils.DeserializationException {
        return (ISegmentationValue) creator.newInstance(ISegmentationValue.class,
                                                        valuesMap);
    }
}
