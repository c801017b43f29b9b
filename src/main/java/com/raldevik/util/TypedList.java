package com.raldevik.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * An ArrayList that knows the class of its members, so a list property can be written and read
 * back without inspecting its contents.
 */
public class TypedList extends ArrayList
{
    private Class memberClass;

    public TypedList(Class memberClass)
    {
        super();
        this.memberClass = memberClass;
    }

    public TypedList(Class memberClass, int initialCapacity)
    {
        super(initialCapacity);
        this.memberClass = memberClass;
    }

    /**
     * Copies the given collection; null contents give an empty list.
     */
    public TypedList(Class memberClass, Collection contents)
    {
        super(contents == null ? Collections.EMPTY_LIST : contents);
        this.memberClass = memberClass;
    }

    public Class getMemberClass()
    {
        return memberClass;
    }

    /**
     * Searches this list, which must be sorted by the given comparator, for the key.
     */
    public int binarySearch(Object key, Comparator comparator)
    {
        return Collections.binarySearch(this, key, comparator);
    }
}
