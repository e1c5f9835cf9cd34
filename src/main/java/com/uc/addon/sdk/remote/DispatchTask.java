/*
 * Runnable that passes an action, its parameter Bundle and a callback to the session's
 * RemoteMessageDispatcher. session.core is read when run executes, so the session's init must have
 * completed by then.
 */
package com.uc.addon.sdk.remote;

import android.os.Bundle;

import com.uc.addon.sdk.remote.protocol.BundleCallback;

class DispatchTask implements Runnable
{
    DispatchTask( RemoteSession session, String action, Bundle params, BundleCallback callback )
    {
        this.session = session;
        this.action = action;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        session.core.dispatchMessage( action, params, callback );
    }

    private BundleCallback callback;
    private String action;
    private Bundle params;
    private RemoteSession session;
}
