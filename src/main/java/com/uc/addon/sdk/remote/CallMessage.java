/*
 * Message of type 1700 carrying a request id, a name/value pair and a BundleCallback; only classes
 * in this package can construct it.
 */
package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.BundleCallback;

public class CallMessage implements Message2
{
    CallMessage( int requestId, String name, String value, BundleCallback callback )
    {
        this.name = name;
        this.value = value;
        this.callback = callback;
        this.requestId = requestId;
    }
    public int type()
    {
        return 1700;
    }

    public String value;
    public int requestId;
    public String name;
    public BundleCallback callback;
  }
