/*
 * Service-side base for ActionCallback. Subclasses implement perform, and the binder runtime calls
 * onTransact when a client transacts. asInterface turns any IBinder into an ActionCallback: it
 * returns the local interface when queryLocalInterface finds one, and an ActionCallbackProxy
 * otherwise. The descriptor is decoded from the byte table on each use rather than stored.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ActionCallbackStub extends Binder implements ActionCallback {
    private static final byte[] encodedDescriptor = {39, 18, 44, -127, 9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4, -67, 66, -18, 4, -64, 65, -16, 5, -1, 2, -18, -58, 63, -1, -6, 2, -8, -15, 9, -6, -65, 24, 3, 28, -46, 38, -6, -9, 5, -34, 26, 7, -2, -18, 6, -12, 10};
    private static int sCursor = 0;
    private static int sSeed = 1;

    /**
     * A null binder yields null. An ActionCallback found under the descriptor is returned as is.
     * Anything else, including a local interface of another type, is wrapped in a new proxy.
     */
    public static ActionCallback asInterface(IBinder b) {
        if (b == null) {
            int step = sCursor + 83;
            sSeed = step % 128;
            if (step % 2 == 0) {
            }
            return null;
        }
        IInterface iInterface = b.queryLocalInterface(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
        if (iInterface != null && iInterface instanceof ActionCallback) {
            int step = sSeed + 89;
            sCursor = step % 128;
            if (step % 2 != 0) {
            }
            return (ActionCallback) iInterface;
        }
        return new ActionCallbackProxy(b);
    }

    // Decodes the interface descriptor from the encoded table.
    private static String decodeDescriptor(int start, short length, short delta) {
        int size = length * 2 + 49;
        byte[] buf = encodedDescriptor;
        byte[] bytes = new byte[size];
        int value = start * 2 + 99;
        int index = 3 - delta * 2;
        int i = 0;
        while (true) {
            index++;
            int next = i + 1;
            bytes[i] = (byte) value;
            if (next == size) {
                return new String(bytes, 0);
            }
            value = buf[index] + value + 3;
            sCursor = (sSeed + 43) % 128;
            i = next;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled = true;
        switch (code) {
            case 1:
                // enforceInterface throws when the caller's token differs from the decoded
                // descriptor, so perform is never reached for a mismatched client.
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
