/*
 * Client side of SignalCallback: ping writes the token from decode, sends code 1 through the
 * wrapped IBinder with no arguments and rethrows any remote exception from the reply.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class SignalCallbackProxy implements SignalCallback {
    private IBinder remote;

    SignalCallbackProxy(IBinder obj) {
        remote = obj;
    }

    private static int counter = 1;

    /**
     * Source bytes for decode; byte 11 also supplies all three of its arguments.
     */
    private static final byte encodedDescriptor[] = {97, 22, -24, -55, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, 10, -48, 4, 3, 8, 4, 46, -38, 6, 9, -5, 34, -26, -7, 2, 18, -6, 12, -10};

    // Builds the interface token from encodedDescriptor
    private static String decode(short i, byte j, int k) {
        // Length is 4k + 53 and the first byte is 3i + 99. Unlike the Control decoders, each later
        // byte subtracts the source byte and then adds 3.
        int len = k * 4 + 53;
        byte[] dataBytes = encodedDescriptor;
        byte[] resultBytes = new byte[len];
        int skip = (0x4 - (j * 2));
        int off = (i * 3 + 99);
        int idx = 0;
        while (true) {
            resultBytes[idx] = (byte) off;
            if (idx == (len - 1)) {
                break;
            }
            byte b3 = dataBytes[skip];
            int i2 = counter + 57;
            if (i2 % 2 != 0) {

            }
            ++skip;
            off += 3;
            off -= b3;
            ++idx;
        }
        return new String(resultBytes, 0);
    }

    @Override
    public void ping() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(decode((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
            // Code 1 matches the ping case in SignalCallbackStub.onTransact.
            remote.transact(1, parcel, reply, 0);
            reply.readException();
        } finally {
            // Parcels are recycled in finally, even when transact or readException throws.
            reply.recycle();
            parcel.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
