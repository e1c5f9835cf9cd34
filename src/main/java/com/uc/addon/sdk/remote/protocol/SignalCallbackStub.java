/*
 * Service side of SignalCallback: asInterface returns the in-process SignalCallback for a local
 * binder and a SignalCallbackProxy otherwise, and onTransact checks the token and calls the
 * subclass's ping for code 1.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SignalCallbackStub extends Binder implements SignalCallback {
	public static SignalCallback asInterface(IBinder obj) {
		IInterface iface;
		SignalCallback result = null;

		if (obj == null) {
			return null;
		} else {
			// The token passed to queryLocalInterface must match the one onTransact enforces and
			// the one the proxy writes.
			iface = obj.queryLocalInterface(decode((byte) encodedDescriptor[11],
					(byte) encodedDescriptor[11],
					(byte) encodedDescriptor[11]).intern());

			if ((iface != null) && (iface instanceof SignalCallback))
				return (SignalCallback) iface;
			result = new SignalCallbackProxy(obj);
		}
		return result;
	}

	private static final byte encodedDescriptor[] = { 59, -12, -90, 71,
			-9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67,
			-66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58,
			-63, 1, 6, -2, 8, 15, -9, 6, 65, -24, 10, -48,
			4, 3, 8, 4, 46, -38, 6, 9, -5, 34, -26, -7,
			2, 18, -6, 12, -10, };

	// Builds the interface token from encodedDescriptor
	private static String decode(int i, int j, byte k) {
		// Length is 53 - 3k and the first byte is 4i + 99. Each step moves to the next source
		// byte, starting at index 4 - 2j, subtracts it and adds 3.
		int len = 0x35 - (k * 3);
		byte[] dataBytes = encodedDescriptor;
		byte[] resultBytes = new byte[len];
		int skip = (short) (0x3 - (j * 2));
		int off = i * 4 + 99;
		int idx = 0;
		while (true) {
			resultBytes[idx] = (byte) off;
			if (idx != (len - 1)) {
				++skip;
				++idx;
				byte b = dataBytes[skip];
				off += 3;
				off -= b;
			} else {
				break;
			}
		}
		return new String(resultBytes, 0);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply,
			int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			// Descriptor queries get the token without an enforceInterface check.
			reply.writeString(decode((byte) encodedDescriptor[11],
					(byte) encodedDescriptor[11], (byte) encodedDescriptor[11])
					.intern());
			return true;

		case 1:
			data.enforceInterface(decode((byte) encodedDescriptor[11],
					(byte) encodedDescriptor[11], (byte) encodedDescriptor[11])
					.intern());
			ping();
			reply.writeNoException();
			return true;
		}
		// Codes other than 1 fall through to Binder.onTransact.
		return super.onTransact(code, data, reply, flags);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
