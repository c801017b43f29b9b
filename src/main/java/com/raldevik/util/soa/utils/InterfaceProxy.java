package com.raldevik.util.soa.utils;

/**
 * A client proxy of one service interface; it reads the replies with the types of its interface's
 * manager.
 */
public interface InterfaceProxy
{
    public Deserializer getDeserializer();
}
