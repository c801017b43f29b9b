/*
 * Concrete measurement interval that adds only a readable toString to the base class.
 */
package com.raldevik.measurement.types.set.impl;

import com.raldevik.measurement.types.request.impl.TimeControl;

import java.util.Map;

public class MeasurementInterval extends MeasurementInterval_Base {

    public MeasurementInterval() {
    }

    public MeasurementInterval(Map valuesMap) {
        super(valuesMap);
    }

    /**
     * For value 2.5, count 3 and timestamp 1000 this starts "2.5x3@1000(". The left side is
     * already a String, so '@' is appended as a character.
     */
    public String toString() {
        return getValue() + "x" +
               getCount() + '@' +
               getTimestamp() + "(" +
               TimeControl.shortFormat(getTimestamp()) + ")";
    }

}
