/*
 * Service-side base for IndexedBundleListener. A subclass implements handleIndexedBundle, and the
 * binder runtime feeds it transaction 1 through onTransact. asInterface gives callers either the
 * object found under the descriptor by queryLocalInterface or a new ProtocolServiceProxy. The
 * descriptor is recomputed from the byte table at each use.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProtocolServiceStub extends Binder implements IndexedBundleListener {
    private static final byte[] encodedDescriptor = {66, -83, 20, 19, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, 8, -40, -5, 12, 5, 0, 17, 0, 19, -10, -15, 11, 27, -30, 22, -16, 2, 5, 51, -34, 10, -10, 10, 5, 28, -26, -7, 2, 18, -6, 12, -10};
    private static int sCursor = 0;
    private static int sSeed = 1;

    /**
     * Both branches after queryLocalInterface return the same cast when the object is an
     * IndexedBundleListener. Only a missing or foreign local interface falls through to a new
     * proxy.
     */
    public static IndexedBundleListener asInterface(IBinder b) {
        if (b == null) {
            return null;
        }
        IInterface iInterface = b.queryLocalInterface(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
        if (iInterface != null) {
            int step = sSeed + 45;
            sCursor = step % 128;
            if (step % 2 != 0) {
                if (iInterface instanceof IndexedBundleListener) {
                    return (IndexedBundleListener) iInterface;
                }
            } else if (iInterface instanceof IndexedBundleListener) {
                int next = sSeed + 17;
                sCursor = next % 128;
                return (IndexedBundleListener) iInterface;
            }
        }
        return new ProtocolServiceProxy(b);
    }

    // Decodes the interface descriptor from the encoded table.
    private static String decodeDescriptor(byte delta, byte length, int start) {
        int value = length * 3 + 99;
        int index = start * 2 + 4;
        int size = 66 - delta * 4;
        byte[] buf = encodedDescriptor;
        int count = -1;
        byte[] bytes = new byte[size];
        int last = size - 1;
        while (true) {
            count++;
            bytes[count] = (byte) value;
            if (count == last) {
                return new String(bytes, 0);
            }
            byte b = buf[index];
            int step = sSeed + 81;
            sCursor = step % 128;
            if (step % 2 != 0) {
            }
            value = value - b + 3;
            index++;
            int next = sCursor + 79;
            sSeed = next % 128;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                Bundle bundle;
                data.enforceInterface(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                // The id must be read before the presence flag, mirroring ProtocolServiceProxy,
                // which writes the id, then the flag, then the bundle.
                int index = data.readInt();
                // A nonzero flag means a bundle follows. Zero yields null, so handleIndexedBundle
                // has to accept a null bundle.
                if (data.readInt() != 0) {
                    sCursor = (sSeed + 25) % 128;
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    sSeed = (sCursor + 101) % 128;
                    bundle = null;
                }
                handleIndexedBundle(index, bundle);
                reply.writeNoException();
                return true;
            case INTERFACE_TRANSACTION:
                reply.writeString(decodeDescriptor((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                return true;
            default:
                // Codes other than 1 and INTERFACE_TRANSACTION are left to Binder, which handles
                // its built-in codes and returns false for unknown ones.
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
