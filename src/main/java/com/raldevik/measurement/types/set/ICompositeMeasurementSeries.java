/*
 * Declares a serializable series of intervals tied to a source. The source is named by a string id
 * and a managed object type, and a filter clause from the segmentation package records the
 * segmentation. copyFrom fills this object from another instance.
 */
package com.raldevik.measurement.types.set;

import com.raldevik.cdo.EnumManagedObjectType;
import com.raldevik.measurement.types.segmentation.IFilterClause;
import com.raldevik.util.TypedList;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Map;

public interface ICompositeMeasurementSeries extends DataClass {
    public static final QName s_schemaType = new QName("http://schemas.raldevik.com/measurement/types/set","CompositeMeasurementSeries");

    public TypedList getIntervals();

    public void setIntervals(TypedList intervals);

    /**
     * The segmentation is an IFilterClause, one of the types the segmentation manager registers.
     */
    public IFilterClause getSegmentation();

    public void setSegmentation(IFilterClause segmentation);

    public String getSourceId();

    public void setSourceId(String sourceId);

    public EnumManagedObjectType getSourceType();

    public void setSourceType(EnumManagedObjectType sourceType);

    /**
     * Copies src into this object using deser and valuesMap, and may throw SerializationException.
     */
    public void copyFrom(Deserializer deser, Map valuesMap, ICompositeMeasurementSeries src, int clonePersistenceState) throws SerializationException;
}
