/*
 * Extends MeasurementSource with a key, a name, and a last-commit time that can be read, set with
 * a Broker, or committed.
 */
package com.raldevik.measurement;

import com.raldevik.datastore.broker.Broker;

public interface IndexedMeasurementSource extends MeasurementSource
{
    String getKey();
    long getLastCommitTime();
    void setLastCommitTime(long time, Broker b);
    void commitTime(long time);
    String getName(); //get the name of this source
}
