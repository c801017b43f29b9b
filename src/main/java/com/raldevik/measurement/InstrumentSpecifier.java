/*
 * Supplies an untyped Iterator over instruments through its one method.
 */
package com.raldevik.measurement;

import java.util.Iterator;

public interface InstrumentSpecifier 
{
	public Iterator getInstruments();
}
