/*
 * Read-only interface for a request's time control and cache settings; ILinkMeasurementRequest and
 * IMeasurementRequest declare getters with the same signatures.
 */
package com.raldevik.measurement.types.request;

public interface CacheSpecifier {
    public ITimeControl getTimeControl();

    public boolean getCacheMeasurements();

    public boolean getDropCacheEntry();

    public boolean getOnlyReturnCachedMeasurements();

    public boolean getReturnEmptySetOnFault();

    public int getRefreshFrequency();

    public int getMaxQuerySeconds();
}
