/*
 * Binder interface implemented by BrowserServiceStub. sendMessage posts a named Bundle with a
 * reply callback, registerCallback attaches an IBrowserCallback, and reset takes no arguments.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IBrowserService
        extends IInterface {
    public abstract void sendMessage(String name, Bundle bundle, BundleCallback callback)
            throws RemoteException;

    public abstract void registerCallback(IBrowserCallback callback)
            throws RemoteException;

    public abstract void reset()
            throws RemoteException;
}
