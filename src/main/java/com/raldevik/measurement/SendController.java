package com.raldevik.measurement;

/**
 * Passed to MeasurementSink.sendMeasurements as controllerToNotify.
 */
public interface SendController
{
    // When a sink is done with the next set of measurements, it wants to be
    // able to find that the dispatch needs to continue. 
    public MeasurementSource getMsmtSource();
}
