/*
 * Concrete series type; its constructors hand off to the base class.
 */
package com.raldevik.measurement.types.set.impl;

import java.util.Map;

public class MeasurementSeries extends com.raldevik.measurement.types.set.impl.MeasurementSeries_Base
{
	public MeasurementSeries() {}

	public MeasurementSeries(Map valuesMap)
	{
		super(valuesMap);
	}

	@Override
	public String toString() {
		// Key and segmentation must be non-null here, and the three parts are joined with no
		// separator.
		return getKey().toString() + getSegmentation().toString() + getIntervals();
	}

}
