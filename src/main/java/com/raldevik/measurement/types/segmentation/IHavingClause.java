package com.raldevik.measurement.types.segmentation;

/**
 * Interface to encapsulate an expression for testing an
 * Alarm status against the aggregation result.
 */
public interface IHavingClause
    extends IHavingClause_Base {
    /**
     * The operation is an int code whose values this interface does not define.
     */
    public boolean satisfies(double value);

    public int getOperation();

    public double getTestValue();
}
