package com.raldevik.measurement.types.request;

import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.QName;

import java.util.Date;
import java.util.Map;

/**
 * The TimeControl type specifies one or more time intervals to query, and
 * carries a relative time in addition to the time window.
 */
public interface ITimeControl extends DataClass, ITimeWindow
{
   /**
    * Schema type name under which TimeControl values are identified.
    */
   public static final QName s_schemaType =
         new QName("http://schemas.raldevik.com/measurement/types/request","TimeControl");

   /**
    * Relative time held in addition to the start and end times of the window.
    */
   public Date getRelativeTime();
   public void setRelativeTime(Date theRelativeTime);

   /**
    * Copies the fields of src into this object, passing clonePersistenceState on unchanged.
    */
   public void copyFrom(Deserializer deser, Map valuesMap,
                        ITimeControl src, int clonePersistenceState)
         throws SerializationException;
}
