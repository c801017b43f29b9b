/*
 * Concrete instrument key that adds value equality, hashing and a readable form on top of the
 * generated accessors in InstrumentKey_Base. Identity comes only from instrumentType, sourceId and
 * sourceType, and instrumentClass is ignored. The map constructor ignores its argument, and its
 * implicit super call reaches the base constructor that uses an empty map.
 */
package com.raldevik.measurement.types.impl;

import com.raldevik.util.soa.utils.Utilities;

import java.util.Map;

public class InstrumentKey extends InstrumentKey_Base {
  public InstrumentKey(final Map valuesMap) {}
  /**
   * Default constructor.
   */
  public InstrumentKey() {
    this(Utilities.emptyMap());
  }
  /**
   * Only InstrumentKey instances or subclasses can match, and getInstrumentType() is dereferenced
   * directly, so a key compared this way needs a non-null instrumentType.
   */
  public boolean equals(final Object obj) {
    if (!(obj instanceof InstrumentKey)) {
      return false;
    }
    InstrumentKey key = (InstrumentKey) obj;
    // Equal when instrumentType, sourceId and sourceType match. A null sourceId or sourceType
    // matches only another null.
    return getInstrumentType().equals(key.getInstrumentType())
            && (getSourceId() == null ? key.getSourceId() == null : getSourceId().equals(key.getSourceId()))
            && (getSourceType() == null ? key.getSourceType() == null : getSourceType().equals(key.getSourceType()));
  }
  /**
   * The result XORs the hashes of instrumentType and of each non-null source field, so keys that
   * are equal by equals get the same code. For example, hashes 5, 3 and 0 give 5 ^ 3 = 6.
   */
  public int hashCode() {
    int code = getInstrumentType().hashCode();
    if (getSourceId() != null) {
      code  ^= getSourceId().hashCode();
    }
    if (getSourceType() != null) {
      code ^= getSourceType().hashCode();
    }
    return code;
  }
  public String toString() {
    // String concatenation prints null fields as "null", so type T with no source type and source
    // id 42 gives "T@null:42".
    return getInstrumentType() + "@" + getSourceType() + ":" + getSourceId();
  }
}
