package com.uc.addon.sdk.remote;

import android.os.Bundle;

import com.uc.addon.sdk.remote.protocol.BundleCallback;

/**
 * Runnable that forwards one action, with its bundle and callback, to the session's dispatcher on
 * whichever thread runs it.
 */
class DispatchTask implements Runnable
{
    DispatchTask( RemoteSession remotesession, String actionName, Bundle bundle, BundleCallback bundlereceiver )
    {
        session = remotesession;
        action = actionName;
        params = bundle;
        callback = bundlereceiver;
    }

    @Override
    public void run()
    {
        // session.core is null unless the session's init has run.
        session.core.dispatchMessage( action, params, callback );
    }

    private BundleCallback callback;
    private String action;
    private Bundle params;
    private RemoteSession session;
}
