/*
 * Package-constructed message that stores one BundleCallback, with no accessor declared here.
 */
package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.BundleCallback;

public class ProtocolWrapper implements Message2
{

    ProtocolWrapper( BundleCallback callback )
    {
        this.callback = callback;
    }

    private BundleCallback callback;
}
