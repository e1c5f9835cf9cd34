/*
 * Client side of ControlCallback: each call obtains request and reply Parcels, writes the token
 * from decode and any int argument, sends it through the wrapped IBinder and rethrows a remote
 * exception read from the reply.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ControlCallbackProxy implements ControlCallback {
    private IBinder remote;

    ControlCallbackProxy(IBinder obj) {
        remote = obj;
    }

    /**
     * Source bytes for decode; entries 23 and 11 also supply its arguments.
     */
    private static final byte encodedDescriptor[] = {86, 24, 24, -61, 9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4, -67, 66, -18, 4, -64, 65, -16, 5, -1, 2, -18, -58, 63, -1, -6, 2, -8, -15, 9, -6, -65, 24, -10, 28, 10, -3, -12, 10, -50, 38, -6, -9, 5, -34, 26, 7, -2, -18, 6, -12, 10};

    // Builds the interface token from encodedDescriptor
    private static String decode(byte i, short j, short k) {
        // Length is 2j + 53, the first byte is 3k + 99, and each later byte adds 3 plus the next
        // source byte, read from index i + 5 on.
        int len = (j * 2) + 0x35;
        byte[] dataBytes = encodedDescriptor;
        byte[] resultBytes = new byte[len];
        short off = (short) (0x3 + (i + 0x1));
        int skip = (0x63 + (k * 3));
        int idx = 0;
        while (idx != (len - 1)) {
            resultBytes[idx++] = (byte) skip;
            skip += 3;
            skip += dataBytes[++off];
        }
        resultBytes[idx] = (byte) skip;
        // With a high byte of 0, each stored byte becomes a char from 0 to 255.
        return new String(resultBytes, 0);
    }

    @Override
    public void setValue(int value) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(decode((byte) encodedDescriptor[23], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
            parcel.writeInt(value);
            // Codes 1 and 2 match the setValue and clear cases in ControlCallbackStub.onTransact.
            remote.transact(1, parcel, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public void clear() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(decode((byte) encodedDescriptor[23], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
            remote.transact(2, parcel, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
