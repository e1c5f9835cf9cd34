package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.BundleCallback;

/**
 * Message for a named call that carries a request id, a value and a reply callback.
 */
public class CallMessage implements Message2
{
    CallMessage( int id, String key, String data, BundleCallback bundlereceiver )
    {
        name = key;
        value = data;
        callback = bundlereceiver;
        requestId = id;
    }
    public int type()
    {
        // Fixed type id for call messages.
        return 1700;
    }

    public String value;
    public int requestId;
    public String name;
    public BundleCallback callback;
  }
