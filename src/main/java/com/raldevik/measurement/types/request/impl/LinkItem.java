/*
 * Extends LinkItem_Base with a constructor that sets a link's source and target fields in one
 * call, and a toString that renders the source, an arrow, then the target.
 */
package com.raldevik.measurement.types.request.impl;

import com.raldevik.cdo.EnumManagedObjectType;

import java.util.Map;

public class LinkItem extends LinkItem_Base {

  public LinkItem() {
    super();
  }

  public LinkItem(Map valuesMap) {
    super(valuesMap);
  }
  
  /**
   * Java first runs the base no-argument constructor, then each field is set through its setter in
   * argument order.
   */
  public LinkItem(String sourceId, String operation, EnumManagedObjectType sourceType, String toManagedObjectId, String toOperation) {
    setSourceId(sourceId);
    setOperation(operation);
    setSourceType(sourceType);
    setToManagedObjectId(toManagedObjectId);
    setToOperation(toOperation);
  }
  
  public String toString() {
    return getSourceType() + "(" + getSourceType() + ":" + getSourceId() + ":" + getOperation() + ")->(" + getToManagedObjectId() + ":" + getToOperation() + ")";
  }
}
