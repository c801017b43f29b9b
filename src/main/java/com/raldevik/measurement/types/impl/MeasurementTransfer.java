package com.raldevik.measurement.types.impl;

import com.raldevik.measurement.IMeasurement;
import com.raldevik.measurement.Measurement;
import com.raldevik.measurement.types.IMeasurementTransfer;
import com.raldevik.util.fastinfoset.FastInfosetSerializer;
import com.raldevik.util.soa.utils.DataClass;
import com.raldevik.util.soa.utils.DeserializationException;
import com.raldevik.util.soa.utils.Deserializer;
import com.raldevik.util.soa.utils.NamespaceGenerator;
import com.raldevik.util.soa.utils.SerializationException;
import com.raldevik.util.xml.XMLCreator;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Keeps a map of segmentation metrics around (as an actual Map) in order to
 * maintain functions like addSegment, getSupportedSegments, getSegmentValue.
 * The map is written to the serialized _segmentation form before each
 * serialization and rebuilt from it after deserialization.
 */
public class MeasurementTransfer extends MeasurementTransfer_Base {

   /**
    * Only the no-arg constructor stamps the recording time with the current clock; the Map
    * constructor leaves it to the superclass.
    */
   public MeasurementTransfer() {
      setRecordingTime(System.currentTimeMillis());
   }

   public MeasurementTransfer(Map valuesMap) {
      super(valuesMap);
   }

   @Override
   public Object clone() {
      // Copies only interval, timestamp, recording time and source id/type, and resets the id to
      // "0". Instrument, values, weight, sourceDown and timestamp-independent fields keep the
      // defaults of a fresh instance.
      MeasurementTransfer m = new MeasurementTransfer();
      m.setId("0");
      m.setTimeInterval(this.getTimeInterval());
      m.setTimestampMS(this.getTimestampMS());
      m.setRecordingTime(this.getRecordingTime());
      m.setSourceId(this.getSourceId());
      m.setSourceType(this.getSourceType());

      // The map is cloned so the copy and the original do not share segment entries.
      if(_segmentationMap != null) {
          m._segmentationMap = Utilities.cloneMap(_segmentationMap);
      } else {
          m._segmentationMap = Utilities.checkMapMutable(this._segmentationMap);
      }
      return m;
   }

   @Override
   public void serializeContents(Element element, NamespaceGenerator namespaces) throws SerializationException {
      // Express changes to runtime data structures in the serialized
      // (schema) form here.
      prepareTransfer();
      // prepareTransfer must run first so _segmentation reflects the runtime map at write time.
      // The same step precedes the string and Fast Infoset paths.
      serializeContents(this, element, namespaces);
   }

   @Override
   public void copyFrom(Deserializer deser, Map valuesMap, IMeasurementTransfer src, int clonePersistenceState)
   throws SerializationException {
      super.copyFrom(deser, valuesMap, src, clonePersistenceState);
      // The runtime map is carried across as clone does, so the copy does not share its entries.
      if (src instanceof MeasurementTransfer && ((MeasurementTransfer)src)._segmentationMap != null) {
         _segmentationMap = Utilities.cloneMap(((MeasurementTransfer)src)._segmentationMap);
      }
   }

   @Override
   public void copyFrom(Deserializer deser, Map valuesMap, IMeasurement src, int clonePersistenceState)
   throws SerializationException {
      // A source that is not a MeasurementTransfer is ignored and nothing is copied.
      if (src instanceof MeasurementTransfer) {
         copyFrom(deser, valuesMap, (IMeasurementTransfer)src, clonePersistenceState);
      }
   }

   @Override
   public void serializeContentsToString(XMLCreator creator, NamespaceGenerator namespaces) throws SerializationException {
      // Express changes to runtime data structures in the serialized
      // (schema) form here.
      prepareTransfer();

      super.serializeContentsToString(creator, namespaces);
   }

   @Override
   public void serializeContentsToFI(FastInfosetSerializer fiss, NamespaceGenerator namespaces)
   throws SerializationException, IOException {
      // Express changes to runtime data structures in the serialized
      // (schema) form here.
      prepareTransfer();

      super.serializeContentsToFI(fiss, namespaces);
   }

   @Override
   public DataClass clone(Deserializer deser, Map valuesMap, int clonePersistenceState) throws SerializationException {
      // The segmentation map is cloned separately after the base clone. If this object has no map,
      // the clone keeps whatever the base clone produced.
      MeasurementTransfer m = (MeasurementTransfer)super.clone(deser, valuesMap, clonePersistenceState);
      if(_segmentationMap != null) {
          m._segmentationMap = Utilities.cloneMap(_segmentationMap);
      }
      return m;
   }

   @Override
   public DataClass clone(Deserializer deser, Map valuesMap) throws SerializationException {
      // Routes through the three-argument override with state 1, so the map copy also happens on
      // this path.
      return clone(deser, valuesMap, 1);
   }

   @Override
   public void deserializationComplete() throws DeserializationException {
      // create our runtime segmentation map here:
      _segmentationMap = Utilities.buildMap(this.get_segmentation());

      // clean up _segmentation so it's not around to be resaved
      this.set_segmentation(null);

      // The map is built and _segmentation cleared before the superclass hook runs.
      super.deserializationComplete();
   }

   public void addSegment(String name, String value) {
      // The map may be null before the first segment is added, so checkMapMutable runs before
      // every write. Adding an existing name replaces its value.
      _segmentationMap = Utilities.checkMapMutable(_segmentationMap);
      _segmentationMap.put(name, value);
   }

   /**
    * Overwrites _segmentation on every call, so repeated serializations always reflect the current
    * map.
    */
   public void prepareTransfer() {
      // copy _segmentationMap to _segmentation when it's time to write the
      // thing down:
      this.set_segmentation(Utilities.unbuildMap(_segmentationMap));
   }

   // API to get segmentation off an object, instead of directly off the map
   public String getSegmentValue(String name) {
       // A null name returns null without consulting the map.
       if (name == null) {

           return null;
       }

       if (this._segmentationMap != null) {
           return (String)this._segmentationMap.get(name);
       } else {
           return null;
       }
   }

   public String removeSegment(String name) {
      if(_segmentationMap != null) {
         // Returns the removed value, or null if the name was absent or no map exists.
         return (String)_segmentationMap.remove(name);
      } else {
         return null;
      }

   }

   public Set getSupportedSegments() {
       // could be null or emptyMap() here.
       if (this._segmentationMap != null) {
           // This is the map's live key view, so removing keys through it also removes segments.
           return this._segmentationMap.keySet();
       } else {
           return null;
       }
   }

    /**
     * copy all the data from the Measurement to the MeasurementTransfer
     * @param m the measurement to copy into the transfer object
     */
    public void copyFromMeasurement(Measurement m) {
		// Entries already in this object's map are kept. Segments copied from m replace values
		// with the same name.
		setId(m.getId());
		setInstrument(m.getInstrument());
		setRecordingTime(m.getRecordingTime());
		setSourceDown(m.getSourceDown());
		setSourceId(m.getSourceId());
		setSourceType(m.getSourceType());
		setTimeInterval(m.getTimeInterval());
		setTimestamp(m.getTimestamp());
		setValue1(m.getValue1());
		setValue2(m.getValue2());
		setValue3(m.getValue3());
		setWeight(m.getWeight());
		setQuality(m.getQuality());
        // Keys are turned into names with toString before lookup in m.
        if(m.getSupportedSegments() != null && !m.getSupportedSegments().isEmpty()) {
            Iterator segmentIter = m.getSupportedSegments().iterator();
            while(segmentIter.hasNext()) {
                String axis = segmentIter.next().toString();
                this.addSegment(axis, m.getSegmentValue(axis));
            }
        }
	}

   public Map getSegmentationMap() {
      // Returns the live map, not a copy, so callers' changes affect later serialization.
      return _segmentationMap;
   }


    @Override
    public String toString() {
        // Example output: "(r=5,ts= <date>-1000)src:type:instr 1.0 2.0 3.0/1" followed by the
        // map's toString when a map exists.
        return "(r=" + getRecordingTime()
        + ",ts= " + new Date(getTimestampMS()) + "-" + getTimestampMS() + ")"
        + getSourceId() + ":" + getSourceType() + ":" + getInstrument()
        + " " + getValue1() + " " + getValue2() + " " + getValue3()
        + "/" + getWeight()
        + (_segmentationMap != null ? _segmentationMap.toString() : "");
    }

    public long getTimestamp() {
        return getTimestampMS();
    }

    public void setTimestamp(long ts) {
        setTimestampMS(ts);
    }
    public void setDeprecatedTimestamp(Date theTimestamp) {
        // A null Date throws NullPointerException.
        setTimestampMS(theTimestamp.getTime());
    }


   /**
    * Runtime segmentation map, built from the serialized _segmentation values
    * after deserialization.
    */
   Map _segmentationMap;

}
