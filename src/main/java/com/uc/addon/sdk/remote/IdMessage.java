/*
 * Message holding a single public count field set directly by callers.
 */
package com.uc.addon.sdk.remote;

public class IdMessage implements Message2
{
    public IdMessage()
    {
    }

    public int count;
}
