package com.raldevik.measurement.types.segmentation;

/**
 * Interface to encapsulate an order by expression.
 */
public interface IOrderByClause
    extends IOrderByClause_Base {
    /**
     * Direction codes for getDirection; UNKNOWN is 0, Java's default int value.
     */
    static final int UNKNOWN = 0;
    static final int ASC = 1;
    static final int DESC = 2;

    int getDirection();
}
