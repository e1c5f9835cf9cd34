/*
 * Server-side base for BundleListener. asInterface turns a binder into either the in-process
 * listener or a BundleListenerProxy, and onTransact unpacks transaction 1 into a handleBundle call
 * that subclasses supply. Both paths rebuild the descriptor string from encodedBytes through
 * decodeString each time they use it.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleListenerStub extends Binder implements BundleListener {
    static {
        encodedBytes = new byte[]{
                86, 24, 24, -61, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, 8, -40, -5, 12, 5, 0, 17, 0, 19, -10, -15, 11, 43, -44, 16, 7, -16, 18, 22, -16, -11, 1, 12, -5, 43, -26, -7, 2, 18, -6, 12, -10
        };
    }

    private static int guardA = 0;
    private static int guardB = 1;
    /**
     * This declaration has no initializer, so the array assigned in the earlier static block is
     * kept when it is reached.
     */
    private static byte[] encodedBytes;

    /**
     * Builds 66 minus four times length bytes, starting at seed*3+99. Each next byte is the
     * previous byte minus the table entry read from offset*4+4 onward, plus 3.
     */
    private static String decodeString(byte seed, byte offset, byte length) {
        int idx = 0;
        int seed2 = (seed * 3) + 99;
        int position = ((offset * 4) + 4);
        byte[] encoded = encodedBytes;
        byte[] out = new byte[66 - length * 4];
        while (true) {
            out[idx] = (byte) seed2;
            if (idx + 1 == out.length) {
                break;
            }
            seed2 = ((seed2 - encoded[position]) + 3);
            position++;
            idx++;
        }
        return new String(out, 0);
    }


    public static com.uc.addon.sdk.remote.protocol.BundleListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the object itself when the binder lives in this process, so
        // calls skip marshalling; otherwise a proxy wraps the binder.
        IInterface local = iBinder.queryLocalInterface(decodeString(encodedBytes[11], encodedBytes[11], encodedBytes[11]).intern());
        if (local != null) {
            int step = guardA + 123;
            guardB = step % 128;
            if (step % 2 == 0) {
            }
            if (local instanceof BundleListener) {
                return (BundleListener) local;
            }
        }
        return new com.uc.addon.sdk.remote.protocol.BundleListenerProxy(iBinder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface(BundleListenerStub.decodeString(encodedBytes[11], encodedBytes[11], encodedBytes[11]).intern());
                Bundle bundle;

                // Reads the presence flag the proxy wrote: nonzero means a Bundle follows, and
                // zero means the listener gets null.
                if (data.readInt() != 0) {
                    int step = guardB + 55;
                    guardA = step % 128;
                    if (step % 2 != 0) {
                    }

                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }

                this.handleBundle(bundle);
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                // INTERFACE_TRANSACTION answers the framework's descriptor query with the same
                // string that onTransact enforces.
                reply.writeString(BundleListenerStub.decodeString(encodedBytes[11], encodedBytes[11], encodedBytes[11]).intern());
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
