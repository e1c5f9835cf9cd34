package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for delivering one Bundle, which may be null, to a remote receiver.
 */
public interface BundleCallback extends IInterface {
    void dispatch(Bundle bundle) throws RemoteException;
}
