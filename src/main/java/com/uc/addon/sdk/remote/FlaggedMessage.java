/*
 * Message holding an integer code and a boolean enabled flag.
 */
package com.uc.addon.sdk.remote;

public class FlaggedMessage implements Message2
{
    public FlaggedMessage()
    {
    }

    public int code;
    public boolean enabled;
}
