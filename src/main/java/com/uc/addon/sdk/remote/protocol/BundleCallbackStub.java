/*
 * Service-side base for BundleCallback. The constructor registers this object under the decoded
 * descriptor, so asInterface in the same process returns it directly, while other binders get a
 * BundleCallbackProxy. Incoming transaction 1 is unpacked from the parcel and passed to the
 * subclass's dispatch. The parcel layout is the interface token, then an int flag, then the bundle
 * itself when the flag is nonzero.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleCallbackStub extends Binder implements BundleCallback {
    private static final byte[] encodedDescriptor = {112, 82, 76, -38, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, -10, -8, -8, -6, 19, 37, -27, -8, 3, 13, 4, 1, -5};
    private static int sCursor = 0;
    private static int sSeed = 1;

    /**
     * attachInterface must run before any queryLocalInterface call. Without it,
     * queryLocalInterface finds nothing, and asInterface would hand even in-process callers a
     * proxy that goes through transact.
     */
    public BundleCallbackStub() {
        attachInterface(this, decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
    }

    /**
     * Returns null for a null binder and the registered local object when the descriptor matches.
     * Otherwise it returns a new BundleCallbackProxy wrapping b.
     */
    public static BundleCallback asInterface(IBinder b) {
        if (b == null) {
            int step = sCursor + 101;
            sSeed = step % 128;
            if (step % 2 == 0) {
            }
            return null;
        }
        IInterface queryLocalInterface = b.queryLocalInterface(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
        if (queryLocalInterface != null && queryLocalInterface instanceof BundleCallback) {
            return (BundleCallback) queryLocalInterface;
        }
        return new BundleCallbackProxy(b);
    }

    // Decodes the interface descriptor from the encoded table.
    private static String decodeDescriptor(int length, short delta, int start) {
        byte[] buf = encodedDescriptor;
        int size = 47 - delta * 3;
        byte[] bytes = new byte[size];
        int value = start * 4 + 99;
        int index = length * 4 + 4;
        int i = 0;
        while (true) {
            int next = i + 1;
            bytes[i] = (byte) value;
            if (next == size) {
                return new String(bytes, 0);
            }
            byte b = buf[index];
            index++;
            value = value - b + 3;
            sSeed = (sCursor + 25) % 128;
            i = next;
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle bundle;
        boolean handled;
        switch (code) {
            case 1:
                data.enforceInterface(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                // A zero flag means the sender passed a null Bundle, so dispatch receives null
                // rather than an empty bundle. Any nonzero value means a bundle follows, and
                // Bundle.CREATOR reads it from the rest of the parcel.
                if (data.readInt() != 0) {
                    int step = sCursor + 9;
                    sSeed = step % 128;
                    if (step % 2 == 0) {
                    }
                    bundle = Bundle.CREATOR.createFromParcel(data);
                    int next = sSeed + 121;
                    sCursor = next % 128;
                    if (next % 2 != 0) {
                    }
                } else {
                    bundle = null;
                }
                dispatch(bundle);
                // The success marker lets the caller's readException return normally instead of
                // rethrowing.
                reply.writeNoException();
                handled = true;
                break;
            case INTERFACE_TRANSACTION:
                // Answers interface queries with the same descriptor used by attachInterface and
                // enforceInterface.
                reply.writeString(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                handled = true;
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
