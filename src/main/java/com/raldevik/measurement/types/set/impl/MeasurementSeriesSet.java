/*
 * Concrete series-set type; its constructors hand off to the base class.
 */
package com.raldevik.measurement.types.set.impl;

import java.util.Map;

public class MeasurementSeriesSet extends com.raldevik.measurement.types.set.impl.MeasurementSeriesSet_Base
{
	public MeasurementSeriesSet() {}

	public MeasurementSeriesSet(Map valuesMap)
	{
		super(valuesMap);
	}

	@Override
	public String toString() {
		// A null result key or measurements list prints as "null", because string concatenation
		// converts it.
		return getResultKey() + ":" + getMeasurements();
	}

}
