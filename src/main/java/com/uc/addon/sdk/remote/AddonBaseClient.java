package com.uc.addon.sdk.remote;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.BundleCallback;
import com.uc.addon.sdk.remote.protocol.BundleStateful;
import com.uc.addon.sdk.remote.protocol.IBrowserCallback;

/**
 * Sends named actions to the browser over its callback.
 */
public class AddonBaseClient {
    public static final int resultSuccess = 0;
    public static final int resultInvalid = 1;
    public static final int resultRemoteError = 2;

    private IBrowserCallback browser;

    public AddonBaseClient(IBrowserCallback browser) {
        this.browser = browser;
    }

    protected Context getContext() {
        return null;
    }

    /**
     * Writes the state, if any, into a new Bundle and delivers it with the action; an invalid
     * state is not sent.
     */
    int invoke(String action, BundleStateful state, BundleCallback callback) {
        Bundle bundle = null;
        if (state != null) {
            if (!state.isValid()) {
                return resultInvalid;
            }
            bundle = new Bundle();
            state.writeToBundle(bundle);
        }
        try {
            this.browser.deliver(action, bundle, callback);
            return resultSuccess;
        } catch (RemoteException e) {
            e.printStackTrace();
            return resultRemoteError;
        }
    }
}
