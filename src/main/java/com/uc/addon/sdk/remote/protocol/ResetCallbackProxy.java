/*
 * Client-side ResetCallback that turns perform into binder transaction 1 carrying only the
 * interface token, then rethrows any exception reported in the reply. The token is decoded from
 * the byte table on every call, so nothing is cached between calls.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ResetCallbackProxy implements ResetCallback {
    private static int sSeed = 1;
    private static final byte[] encodedDescriptor = {80, -94, -44, 90, 9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4, -67, 66, -18, 4, -64, 65, -16, 5, -1, 2, -18, -58, 63, -1, -6, 2, -8, -15, 9, -6, -65, 24, 3, 28, -37, 32, -4, -10, -39, 38, -6, -9, 5, -34, 26, 7, -2, -18, 6, -12, 10};
    private IBinder remote;

    ResetCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void perform() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            byte seed = (byte) encodedDescriptor[11];
            // The table offset comes from entry 23, while the length and start value come from
            // entry 11, so both entries shape the decoded token.
            int index = (byte) encodedDescriptor[23] + 4;
            int length = 53 - seed * 2;
            byte[] buf = encodedDescriptor;
            byte[] bytes = new byte[length];
            int i = 0;
            int value = 99 - seed * 2;
            // Decode the interface descriptor before writing the token.
            while (true) {
                bytes[i] = (byte) value;
                // The pre-increment check stops once length bytes have been written, before
                // another table entry is read.
                if (++i == length) {
                    break;
                }
                index++;
                byte b = buf[index];
                if ((sSeed + 125) % 2 != 0) {
                }
                value = b + value + 3;
            }
            _data.writeInterfaceToken(new String(bytes, 0).intern());
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            // Recycling in finally returns both parcels to the pool even when the remote call
            // throws.
            _reply.recycle();
            _data.recycle();
        }
    }
}
