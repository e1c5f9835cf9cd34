/*
 * Client-side ActionCallback that forwards perform across a binder to whatever object owns the
 * wrapped IBinder. Each call writes the interface token, sends transaction code 1 and rethrows any
 * exception the remote side wrote into the reply.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ActionCallbackProxy implements ActionCallback {
    private static final byte[] encodedDescriptor = {60, -116, 115, -101, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, -3, -28, 46, -38, 6, 9, -5, 34, -26, -7, 2, 18, -6, 12, -10};
    /**
     * Binder handed in by ActionCallbackStub.asInterface; asBinder returns it as is.
     */
    private IBinder remote;

    ActionCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void perform() throws RemoteException {
        int i = 0;
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token string is rebuilt on every call. Its first byte is derived from one table
            // byte, and each later byte is the previous one minus the next table entry plus 3.
            byte seed = (byte) encodedDescriptor[11];
            int length = seed * 4 + 49;
            byte[] buf = encodedDescriptor;
            int value = seed * 3 + 99;
            int index = 3 - seed * 4;
            byte[] bytes = new byte[length];
            int last = length - 1;
            // Decode the interface descriptor before writing the token.
            while (true) {
                index++;
                bytes[i] = (byte) value;
                if (i == last) {
                    break;
                }
                i++;
                value = value - buf[index] + 3;
            }
            _data.writeInterfaceToken(new String(bytes, 0).intern());
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            _reply.recycle();
            _data.recycle();
        }
    }
}
