/*
 * Data-class contract with schema type QName LinkMeasurementRequest; it also extends
 * LinkMeasurementRequestSpecifier. It declares get/set pairs for an ITimeControl, a String request
 * key, the int settings maxQuerySeconds and refreshFrequency, and boolean flags for caching
 * measurements, dropping the cache entry, including downtime, returning only cached measurements
 * and returning an empty set on fault. Every getter that CacheSpecifier names appears here with
 * the same signature, and copyFrom takes a source of this same type.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ILinkMeasurementRequest extends DataClass, LinkMeasurementRequestSpecifier {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "LinkMeasurementRequest");

    public boolean getCacheMeasurements();

    public void setCacheMeasurements(boolean cacheMeasurements);

    public boolean getDropCacheEntry();

    public void setDropCacheEntry(boolean dropCacheEntry);

    public boolean getIncludeDowntime();

    public void setIncludeDowntime(boolean includeDowntime);

    public int getMaxQuerySeconds();

    public void setMaxQuerySeconds(int maxQuerySeconds);

    public boolean getOnlyReturnCachedMeasurements();

    public void setOnlyReturnCachedMeasurements(boolean onlyReturnCachedMeasurements);

    public int getRefreshFrequency();

    public void setRefreshFrequency(int refreshFrequency);

    public String getRequestKey();

    public void setRequestKey(String requestKey);

    public boolean getReturnEmptySetOnFault();

    public void setReturnEmptySetOnFault(boolean returnEmptySetOnFault);

    public ITimeControl getTimeControl();

    public void setTimeControl(ITimeControl timeControl);

    public void copyFrom(Deserializer deser, Map valuesMap, ILinkMeasurementRequest source, int clonePersistenceState)
            throws SerializationException;
}
