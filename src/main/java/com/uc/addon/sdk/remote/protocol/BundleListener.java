/*
 * Binder interface through which one process hands a Bundle to a listener in another.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleListener extends IInterface {
    void handleBundle(Bundle bundle) throws RemoteException;
}
