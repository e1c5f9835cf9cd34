/*
 * Binder interface with one call passing a width and a height.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IInterface;
import android.os.RemoteException;

public interface PairCallback extends IInterface {
	void setSize(int width, int height) throws RemoteException;
}
