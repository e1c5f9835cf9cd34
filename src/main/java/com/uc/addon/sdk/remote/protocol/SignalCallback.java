/*
 * Binder interface with a single no-argument call, ping.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignalCallback extends IInterface {
	void ping() throws RemoteException;
}
