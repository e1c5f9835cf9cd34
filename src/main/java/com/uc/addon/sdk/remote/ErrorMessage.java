/*
 * Message of type 2100 carrying a numeric code and a URL.
 */
package com.uc.addon.sdk.remote;

public class ErrorMessage implements Message2
{
    public ErrorMessage()
    {
    }

    public int type()
    {
        return 2100;
    }

    public int code;
    public String url;
}
