package com.raldevik.measurement;

import java.util.Collection;

public interface MeasurementSink
{
    /**
     * Returns a boolean and may throw RecordingException; controllerToNotify exposes the source
     * through getMsmtSource.
     */
    public boolean sendMeasurements(Collection measurements,
                                    long cursorValue, // whatever controller gave us
                                    String lastID, // whatever controller gave us
                                    SendController controllerToNotify)
        throws RecordingException;
}
