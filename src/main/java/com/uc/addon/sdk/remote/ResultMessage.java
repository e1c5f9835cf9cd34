/*
 * Message of type 2101 carrying a size and a URL.
 */
package com.uc.addon.sdk.remote;

public class ResultMessage implements Message2
{
    public ResultMessage()
    {
    }

    public int type()
    {
        return 2101;
    }

    public int size;
    public String url;
}
