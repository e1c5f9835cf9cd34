package com.uc.addon.sdk.remote.protocol;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface whose single call, perform, takes no arguments and returns nothing.
 */
public interface ResetCallback extends IInterface {
    void perform() throws RemoteException;
}
