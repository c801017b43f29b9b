/*
 * Contract for reading measurements in a time range, checking for more data, and adjusting a
 * period start.
 */
package com.raldevik.measurement;

import java.util.Collection;

public interface MeasurementSource
{

    public Collection getAllMeasurementsBetween(long begin, long end);
    public boolean hasMoreData();
    public long adjustPeriod(long startPeriod);
}
