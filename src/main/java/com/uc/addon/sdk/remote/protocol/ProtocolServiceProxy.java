/*
 * Client-side IndexedBundleListener that sends an int id and an optional Bundle to the binder
 * owner as transaction 1. The parcel carries the interface token, the id, a presence flag and then
 * the bundle, in the order ProtocolServiceStub.onTransact reads them. Changing the order on one
 * side alone would misalign every later field.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ProtocolServiceProxy implements IndexedBundleListener {
    private static final byte[] encodedDescriptor = {94, 22, 26, -12, 9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4, -67, 66, -18, 4, -64, 65, -16, 5, -1, 2, -18, -58, 63, -1, -6, 2, -8, -15, 9, -6, -65, 24, -8, 40, 5, -12, -5, 0, -17, 0, -19, 10, 15, -11, -27, 30, -22, 16, -2, -5, -51, 34, -10, 10, -10, -5, -28, 26, 7, -2, -18, 6, -12, 10};
    private IBinder remote;

    ProtocolServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void handleIndexedBundle(int id, Bundle data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token is rebuilt per call. Its first byte derives from one table byte, and each
            // later byte adds the next table entry plus 3.
            byte seed = (byte) encodedDescriptor[11];
            int index = 4 - seed * 3;
            int length = seed * 4 + 66;
            int value = seed * 2 + 99;
            int i = -1;
            byte[] buf = encodedDescriptor;
            byte[] bytes = new byte[length];
            int last = length - 1;
            // Decode the interface descriptor before writing the token.
            while (true) {
                i++;
                bytes[i] = (byte) value;
                if (i == last) {
                    break;
                }
                value = value + buf[index] + 3;
                index++;
            }
            _data.writeInterfaceToken(new String(bytes, 0).intern());
            _data.writeInt(id);
            // A null bundle is sent as flag 0 with nothing after it. Otherwise flag 1 precedes the
            // bundle's parcel form, so the receiver can tell null apart from empty.
            if (data == null) {
                _data.writeInt(0);
            } else {
                _data.writeInt(1);
                data.writeToParcel(_data, 0);
            }
            // Flags 0 makes this a blocking two-way call, so readException can rethrow a failure
            // reported by the remote side.
            this.remote.transact(1, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
