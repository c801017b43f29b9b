package com.raldevik.util;

public class CollectionsUtil
{
    /**
     * A mutable TypedList holding just the given member.
     */
    public static TypedList singletonTypedList(Class memberClass, Object member)
    {
        TypedList list = new TypedList(memberClass, 1);
        list.add(member);
        return list;
    }
}
