/*
 * Binder interface with a single no-argument call, perform, which may fail with a RemoteException.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActionCallback extends IInterface {
    void perform() throws RemoteException;
}
