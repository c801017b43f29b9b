package com.raldevik.wsclient;

/**
 * The address of a web service.
 */
public class WSEndpoint
{
    private final String url;

    public WSEndpoint(String url)
    {
        this.url = url;
    }

    public String getUrl()
    {
        return url;
    }
}
