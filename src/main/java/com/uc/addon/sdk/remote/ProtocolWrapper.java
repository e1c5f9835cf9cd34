package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.BundleCallback;

/**
 * Message that only carries a BundleCallback.
 */
public class ProtocolWrapper implements Message2
{

    ProtocolWrapper( BundleCallback bundlereceiver )
    {
        envelope = bundlereceiver;
    }

    private BundleCallback envelope;
}
