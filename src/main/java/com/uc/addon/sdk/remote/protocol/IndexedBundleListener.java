/*
 * Binder interface for a listener that receives a Bundle paired with an int index.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IndexedBundleListener extends IInterface {
    void handleIndexedBundle(int index, Bundle bundle) throws RemoteException;
}
