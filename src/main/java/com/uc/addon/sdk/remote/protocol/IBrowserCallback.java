/*
 * Binder interface for a callback object: deliver passes a named message with an optional Bundle
 * and a reply callback, and listNames returns a string array.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IBrowserCallback
        extends IInterface {
    public abstract void deliver(String name, Bundle bundle, BundleCallback callback)
            throws RemoteException;

    public abstract String[] listNames()
            throws RemoteException;
}
