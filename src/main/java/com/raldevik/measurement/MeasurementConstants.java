/*
 * String constants naming a snapshot buffer and its namespace; SNAP_NS and SNAPSHOT_URN hold
 * identical text.
 */
package com.raldevik.measurement;

public interface MeasurementConstants 
{
	public static final String SNAP_NAME = "instrumentsBuffer";
	public static final String SNAP_NS = "urn:com.raldevik.policy.measurement.common";
	public static final String SNAPSHOT_URN = "urn:com.raldevik.policy.measurement.common";
	public static final String SNAPSHOT_NS = "tns:instrumentsBuffer";
}
