package com.raldevik.util;

/**
 * Marker for classes that convert between time units and seconds.
 */
public interface SecondsConversionConstants
{
}
