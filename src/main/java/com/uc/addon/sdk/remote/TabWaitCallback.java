/*
 * Reply handler for initKeys: it stores the reply's tabProperties in provider.result when the
 * parsed state is valid, and null otherwise.
 */
package com.uc.addon.sdk.remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.BundleCallbackStub;
import com.uc.addon.sdk.remote.protocol.TabPropertiesState;

class TabWaitCallback extends BundleCallbackStub {
    private RemoteTabProvider provider;

    TabWaitCallback(RemoteTabProvider provider) {
        this.provider = provider;
    }

    @Override
    public void dispatch(Bundle result) throws RemoteException {
        synchronized (this.provider.lock) {
            TabPropertiesState state = new TabPropertiesState();
            state.readFromBundle(result);
            Object tabProperties = null;
            if (state.isValid()) {
                tabProperties = state.tabProperties;
            }
            this.provider.result = tabProperties;
            // Set and notify happen under lock, so the waiting initKeys sees result as soon as it
            // wakes.
            this.provider.lock.notify();
        }
    }
}
