/*
 * Binder interface with two remote calls: setValue sends one int, while clear sends nothing.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IInterface;
import android.os.RemoteException;

public interface ControlCallback extends IInterface {
    void setValue(int value)
            throws RemoteException;

    void clear()
            throws RemoteException;
}
