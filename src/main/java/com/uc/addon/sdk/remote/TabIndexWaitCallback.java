package com.uc.addon.sdk.remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.BundleCallbackStub;
import com.uc.addon.sdk.remote.protocol.TabPropertiesState;

/**
 * Answers getTab. It sets the result under the provider lock and wakes the caller, just as
 * TabWaitCallback does for initKeys.
 */
class TabIndexWaitCallback extends BundleCallbackStub {
    private RemoteTabProvider provider;

    TabIndexWaitCallback(RemoteTabProvider ct) {
        this.provider = ct;
    }

    @Override
    public void dispatch(Bundle result) throws RemoteException {
        synchronized (this.provider.lock) {
            TabPropertiesState r = new TabPropertiesState();
            r.readFromBundle(result);
            RemoteTabProvider controllerTabProvider = this.provider;
            Object obj = null;
            if (r.isValid()) {
                obj = r.tabProperties;
            }
            controllerTabProvider.result = obj;
            // If the caller already timed out, this notify is lost and the stored result is
            // overwritten by the next query.
            this.provider.lock.notify();
        }
    }
}
