/*
 * Client side of IBrowserCallback. deliver sends a name, an optional Bundle and an optional
 * BundleCallback binder under code 1, and listNames fetches a string array under code 2. Each call
 * writes the token from decode first and sends through the wrapped IBinder. It then rethrows any
 * remote exception and recycles both parcels in finally.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ProtocolProxy implements IBrowserCallback {
	private IBinder remote;

	ProtocolProxy(IBinder obj) {
		remote = obj;
	}

	private static int counterA = 0;
	private static int counterB = 1;
	/**
	 * Source for decode; byte 11 is also every argument decode receives here, so it sets the
	 * token's length and start.
	 */
	private static final byte encodedDescriptor[] = { 31, -56, 43, -120,
			9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4,
			-67, 66, -18, 4, -64, 65, -16, 5, -1, 2, -18,
			-58, 63, -1, -6, 2, -8, -15, 9, -6, -65, 24,
			-11, 44, -3 };

	// Builds the interface token from encodedDescriptor
	private static String decode(byte i, int j, byte k) {
		// Length is 37 - 3j, so j must be at most 12 or the array size turns negative.
		int len = 0x25 - (j * 3);
		byte[] dataBytes = encodedDescriptor;
		byte[] resultBytes = new byte[len];
		short off = (short) (0x63 - (i * 2));
		int skip = (short) (0x3 - (k * 4));
		int idx = 0;
		while (true) {
			// The first byte is 99 - 2i. Each later byte adds 3 plus the source byte read from
			// index 4 - 4k on, since skip advances before each read.
			resultBytes[idx] = (byte) off;
			++skip;
			if (idx == (len - 1)) {
				break;
			}
			++idx;
			counterA = (counterB + 45) % 128;
			off += dataBytes[skip];
			off += 3;
		}
		return new String(resultBytes, 0);
	}

	@Override
	public void deliver(String name, Bundle data, BundleCallback replyTo)
			throws RemoteException {
		Parcel parcel = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			parcel.writeInterfaceToken(decode(
					(byte) encodedDescriptor[11],
					(byte) encodedDescriptor[11],
					(byte) encodedDescriptor[11]).intern());
			parcel.writeString(name);

			// The counters only track their own parity; they never change
			// what is written to the parcel.
			boolean countReply;
			if (data != null) {
				counterA = (counterB + 73) % 128;
				// A 1 or 0 flag before the Bundle lets ProtocolStub turn a 0 back into a null
				// Bundle.
				parcel.writeInt(1);
				data.writeToParcel(parcel, 0);
				int step = counterA + 75;
				counterB = step % 128;
				countReply = step % 2 != 0;
			} else {
				parcel.writeInt(0);
				int step = counterB + 3;
				counterA = step % 128;
				countReply = step % 2 == 0;
			}
			if (replyTo != null) {
				boolean countAfter = true;
				if (countReply) {
					int step = counterA + 27;
					counterB = step % 128;
					countAfter = step % 2 != 0;
				}
				parcel.writeStrongBinder(replyTo.asBinder());
				if (countAfter) {
					counterB = (counterA + 7) % 128;
				}
			} else {
				counterB = (counterA + 119) % 128;
				// A null replyTo goes out as a null binder, since asBinder cannot be called on
				// null.
				parcel.writeStrongBinder(null);
			}
			remote.transact(1, parcel, reply, 0);
			reply.readException();
		} finally {
			reply.recycle();
			parcel.recycle();
		}
	}

	@Override
	public String[] listNames() throws RemoteException {
		Parcel parcel = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		String[] result;
		try {
			parcel.writeInterfaceToken(decode(
					(byte) encodedDescriptor[11],
					(byte) encodedDescriptor[11],
					(byte) encodedDescriptor[11]).intern());
			remote.transact(2, parcel, reply, 0);
			reply.readException();
			// The array is read only after readException, matching the stub writing its status
			// before the array.
			result = reply.createStringArray();
		} finally {
			reply.recycle();
			parcel.recycle();
		}
		return result;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
