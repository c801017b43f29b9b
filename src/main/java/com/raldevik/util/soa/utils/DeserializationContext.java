package com.raldevik.util.soa.utils;

/**
 * Passed through every level and nested object of one read.
 */
public class DeserializationContext
{
}
