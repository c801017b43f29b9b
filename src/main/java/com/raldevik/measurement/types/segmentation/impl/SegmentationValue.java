/*
 * Segmentation value whose equality, hash and string form all come from its single string value.
 * It can be compared either with another SegmentationValue or directly with a plain String.
 */
package com.raldevik.measurement.types.segmentation.impl;

import com.raldevik.util.soa.utils.Utilities;

import java.util.Map;

public class SegmentationValue extends SegmentationValue_Base {

    public SegmentationValue(Map props) 
    {
    }

    public SegmentationValue() 
    {
        this(Utilities.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        // A null value is never equal to anything, not even itself; for example, a value of "east"
        // equals the String "east".
        if (getValue() == null || obj == null) return false;
        else if (obj instanceof SegmentationValue) {
            return getValue().equals(((SegmentationValue)obj).getValue());
        }
        else if (obj instanceof String) {
            return getValue().equals(obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return getValue() != null ? getValue().hashCode() : 0;
    }

    @Override
    public String toString() {
        return getValue();
    }
}
