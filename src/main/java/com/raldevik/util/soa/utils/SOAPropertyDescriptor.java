package com.raldevik.util.soa.utils;

import com.raldevik.util.xml.QName;

/**
 * Describes one property of a data class level: its element, its kind of value and the index its
 * get/setSOAProperty switch on. A level's descriptor array is in XML order.
 */
public class SOAPropertyDescriptor
{
    public static final int KIND_INT = 3;
    public static final int KIND_LONG = 4;
    public static final int KIND_DOUBLE = 6;
    public static final int KIND_BOOLEAN = 7;
    public static final int KIND_STRING = 8;
    public static final int KIND_ENUM = 9;
    public static final int KIND_DATE = 11;
    public static final int KIND_DATA_CLASS = 20;
    /** Marks where the properties of a later schema version begin; it has no property. */
    public static final int KIND_VERSION = 21;

    /** One element per item of a TypedList, with no wrapper. */
    public static final int FLAG_LIST = 0x4;
    /** A primitive passed boxed, so that it may be null. */
    public static final int FLAG_BOXED = 0x10;
    /** The element is a global element: its head or any element of its substitution group. */
    public static final int FLAG_GLOBAL_ELEMENT = 0x1000;
    /** The property is no longer kept: it is neither written nor copied. */
    public static final int FLAG_EXPUNGED = 0x10000;

    private final QName element;
    private final String property;
    private final Class type;
    private final int kind;
    private final int index;
    private final int flags;
    private final String tag;
    private final String namespace;

    public SOAPropertyDescriptor(QName element, String property, Class type, int kind, int index, int flags,
            String tag, String namespace)
    {
        this.element = element;
        this.property = property;
        this.type = type;
        this.kind = kind;
        this.index = index;
        this.flags = flags;
        this.tag = tag;
        this.namespace = namespace;
    }

    public QName getElement()
    {
        return element;
    }

    public String getProperty()
    {
        return property;
    }

    /**
     * The enum class of an enum property, or the interface of a data class property.
     */
    public Class getType()
    {
        return type;
    }

    public int getKind()
    {
        return kind;
    }

    public int getIndex()
    {
        return index;
    }

    public boolean hasFlag(int flag)
    {
        return (flags & flag) != 0;
    }

    public String getTag()
    {
        return tag;
    }

    public String getNamespace()
    {
        return namespace;
    }
}
