package com.raldevik.datastore.broker;

/**
 * A datastore broker, handed to IndexedMeasurementSource.setLastCommitTime.
 */
public interface Broker
{
}
