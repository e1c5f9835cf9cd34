/*
 * Message of type 1600 carrying one integer status.
 */
package com.uc.addon.sdk.remote;

public class StatusMessage implements Message2
{
    public StatusMessage()
    {
    }

    public int type()
    {
        return 1600;
    }

    public int status;
}
