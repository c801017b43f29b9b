/*
 * Data-class contract with schema type QName MeasurementRequest; it also extends
 * MeasurementRequestSpecifier. Besides the settings it shares with ILinkMeasurementRequest (time
 * control, request key, max query seconds, refresh frequency and the caching, downtime and fault
 * flags), it declares get/set pairs for filter, group-by, having and order-by clauses from the
 * segmentation package, a groupBySourceId flag and a top-N limit. Every CacheSpecifier getter
 * appears here with the same signature.
 */
package com.raldevik.measurement.types.request;

import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.measurement.types.segmentation.IGroupByClause;
import com.raldevik.measurement.types.segmentation.IHavingClause;
import com.raldevik.measurement.types.segmentation.IOrderByClause;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface IMeasurementRequest extends DataClass, MeasurementRequestSpecifier {
    public static final QName s_schemaType =
            new QName("http://schemas.raldevik.com/measurement/types/request", "MeasurementRequest");

    public boolean getCacheMeasurements();

    public void setCacheMeasurements(boolean cacheMeasurements);

    public boolean getDropCacheEntry();

    public void setDropCacheEntry(boolean dropCacheEntry);

    public IFilterClause getFilterClause();

    public void setFilterClause(IFilterClause filterClause);

    public IGroupByClause getGroupByClause();

    public void setGroupByClause(IGroupByClause groupByClause);

    public boolean getGroupBySourceId();

    public void setGroupBySourceId(boolean groupBySourceId);

    public IHavingClause getHavingClause();

    public void setHavingClause(IHavingClause havingClause);

    public boolean getIncludeDowntime();

    public void setIncludeDowntime(boolean includeDowntime);

    public int getMaxQuerySeconds();

    public void setMaxQuerySeconds(int maxQuerySeconds);

    public boolean getOnlyReturnCachedMeasurements();

    public void setOnlyReturnCachedMeasurements(boolean onlyReturnCachedMeasurements);

    public IOrderByClause getOrderByClause();

    public void setOrderByClause(IOrderByClause orderByClause);

    public int getRefreshFrequency();

    public void setRefreshFrequency(int refreshFrequency);

    public String getRequestKey();

    public void setRequestKey(String requestKey);

    public boolean getReturnEmptySetOnFault();

    public void setReturnEmptySetOnFault(boolean returnEmptySetOnFault);

    public ITimeControl getTimeControl();

    public void setTimeControl(ITimeControl timeControl);

    /**
     * topN is a boxed Integer while the other numeric settings are int, so it alone can hold null.
     */
    public Integer getTopN();

    public void setTopN(Integer topN);

    /**
     * Same copyFrom shape as the other request types: a Deserializer, a values map, a source of
     * this type and an int clone persistence state.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementRequest source, int clonePersistenceState)
            throws SerializationException;
}
