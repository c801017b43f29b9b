package com.raldevik.measurement.types.segmentation;

/**
 * Interface to identify a named axis and its  associated value.
 */
public interface IAxisFilter
    extends IAxisFilter_Base, java.util.Map.Entry {

    /**
     * Get the value
     * @return the value
     */
    abstract public Object getValue();

    /**
     * Test a value against the defined filters.
     * @param value the value to be matched
     * @return a binary value indicating if the value matches all of the filters
     */

    abstract public boolean matches(String value);

}
