/*
 * Service-side base for ResetCallback. A subclass supplies perform, and onTransact invokes it for
 * transaction 1 after checking the caller's token. asInterface converts an IBinder into a
 * ResetCallback. It uses the local object when queryLocalInterface returns a ResetCallback, and a
 * ResetCallbackProxy otherwise.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ResetCallbackStub extends Binder implements ResetCallback {
    private static final byte[] encodedDescriptor = {91, 87, 107, -74, 9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4, -67, 66, -18, 4, -64, 65, -16, 5, -1, 2, -18, -58, 63, -1, -6, 2, -8, -15, 9, -6, -65, 24, 3, 28, -37, 32, -4, -10, -39, 38, -6, -9, 5, -34, 26, 7, -2, -18, 6, -12, 10};
    private static int sCursor = 1;

    /**
     * A local interface that is not a ResetCallback is not cast. It falls through and is wrapped
     * in a proxy, like a remote binder.
     */
    public static ResetCallback asInterface(IBinder b) {
        if (b == null) {
            if ((sCursor + 43) % 2 != 0) {
            }
            return null;
        }
        IInterface queryLocalInterface = b.queryLocalInterface(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
        if (queryLocalInterface != null) {
            if ((sCursor + 115) % 2 != 0) {
            }
            if (queryLocalInterface instanceof ResetCallback) {
                return (ResetCallback) queryLocalInterface;
            }
        }
        return new ResetCallbackProxy(b);
    }

    // Decodes the interface descriptor from the encoded table.
    private static String decodeDescriptor(short length, short delta, int start) {
        int index = 3 - start * 4;
        int i = -1;
        byte[] buf = encodedDescriptor;
        int value = delta * 2 + 99;
        int size = length * 3 + 53;
        byte[] bytes = new byte[size];
        int last = size - 1;
        while (true) {
            i++;
            index++;
            bytes[i] = (byte) value;
            if (i == last) {
                return new String(bytes, 0);
            }
            value = value + buf[index] + 3;
            if ((sCursor + 11) % 2 != 0) {
            }
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch (code) {
            case 1:
                data.enforceInterface(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                perform();
                reply.writeNoException();
                break;
            case INTERFACE_TRANSACTION:
                reply.writeString(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
