/*
 * Service side of IBrowserCallback: asInterface picks the in-process object or a ProtocolProxy,
 * and onTransact unpacks codes 1 and 2 into deliver and listNames on the subclass. Arguments are
 * read in the order ProtocolProxy writes them: the name, then the Bundle flag and Bundle, then the
 * reply binder. The token from decode must match the proxy's, or enforceInterface rejects the
 * call.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProtocolStub extends Binder implements IBrowserCallback {
	public static IBrowserCallback asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}

		// Here decode's j comes from byte 23, while i and k come from byte 11.
		IInterface iface = obj.queryLocalInterface(decode(
				(byte) encodedDescriptor[11], (byte) encodedDescriptor[23],
				(byte) encodedDescriptor[11]).intern());
		if (iface != null && iface instanceof IBrowserCallback) {
			return (IBrowserCallback) iface;
		}

		return new ProtocolProxy(obj);
	}

	private static final byte encodedDescriptor[] = { 91, -48, -66, -90,
			9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4, -67,
			66, -18, 4, -64, 65, -16, 5, -1, 2, -18, -58, 63,
			-1, -6, 2, -8, -15, 9, -6, -65, 24, -11, 44,
			-3 };

	// Builds the interface token from encodedDescriptor
	private static String decode(short i, short j, short k) {
		// Length is 4k + 37 and the first byte is 2i + 99. Each later byte adds 3 plus the source
		// byte read from index j + 5 on.
		int len = k * 4 + 37;
		byte[] dataBytes = encodedDescriptor;
		byte[] resultBytes = new byte[len];
		int off = i * 2 + 99;
		int skip = j + 4;
		int idx = 0;
		while (true) {
			++skip;
			resultBytes[idx++] = (byte) off;
			if (idx == len) {
				return new String(resultBytes, 0);
			}
			off += dataBytes[skip];
			off += 3;
		}
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply,
			int flags) throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(decode((byte) encodedDescriptor[11],
					(byte) encodedDescriptor[23], (byte) encodedDescriptor[11])
					.intern());
			return true;

		case 1:
			data.enforceInterface(decode((byte) encodedDescriptor[11],
					(byte) encodedDescriptor[23], (byte) encodedDescriptor[11])
					.intern());
			deliver(
					data.readString(),
					data.readInt() == 0 ? null : Bundle.CREATOR
							.createFromParcel(data),
					BundleCallbackStub.asInterface(data.readStrongBinder()));
			reply.writeNoException();
			return true;

		case 2:
			data.enforceInterface(decode((byte) encodedDescriptor[11],
					(byte) encodedDescriptor[23], (byte) encodedDescriptor[11])
					.intern());
			String[] result = listNames();
			reply.writeNoException();
			// The result array goes after writeNoException, which the proxy's readException
			// consumes first.
			reply.writeStringArray(result);
			return true;
		}
		return super.onTransact(code, data, reply, flags);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}
}
