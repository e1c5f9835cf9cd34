/*
 * Reply handler for getTab: it reads a TabPropertiesState from the Bundle, stores its
 * tabProperties in provider.result only when isValid, otherwise null, and wakes the waiting
 * caller.
 */
package com.uc.addon.sdk.remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.BundleCallbackStub;
import com.uc.addon.sdk.remote.protocol.TabPropertiesState;

class TabIndexWaitCallback extends BundleCallbackStub {
    private RemoteTabProvider provider;

    TabIndexWaitCallback(RemoteTabProvider provider) {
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
            // notify wakes one thread, which is enough because the provider's synchronized methods
            // allow only one waiter on lock.
            this.provider.lock.notify();
        }
    }
}
