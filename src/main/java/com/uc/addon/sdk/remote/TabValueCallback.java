/*
 * Reply handler for fetchValue: it reads an ObjectBundle from the reply and posts a
 * ValueDeliveryTask to the provider's main-looper handler, so the ValueCallback runs on the main
 * thread instead of the binder thread.
 */
package com.uc.addon.sdk.remote;

import android.os.Bundle;
import android.os.RemoteException;
import android.webkit.ValueCallback;

import com.uc.addon.sdk.remote.protocol.BundleCallbackStub;
import com.uc.addon.sdk.remote.protocol.ObjectBundle;

class TabValueCallback extends BundleCallbackStub {
    final ValueCallback callback;
    private RemoteTabProvider provider;

    TabValueCallback(RemoteTabProvider provider, ValueCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void dispatch(Bundle valueResult) throws RemoteException {
        ObjectBundle reply = new ObjectBundle();
        reply.readFromBundle(valueResult);
        this.provider.handler.post(new ValueDeliveryTask(this, reply));
    }
}
