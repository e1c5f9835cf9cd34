/*
 * Service side of ControlCallback. asInterface wraps an IBinder, returning the in-process
 * ControlCallback when one is attached and a ControlCallbackProxy otherwise. onTransact unpacks
 * codes 1 and 2 into calls of the subclass's setValue and clear. Both places use the token built
 * by decode, which has to equal the one ControlCallbackProxy writes, or enforceInterface rejects
 * each call.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ControlCallbackStub extends Binder implements ControlCallback {
    /**
     * Written by asInterface and decode as (other counter + constant) % 128, so both stay in
     * 0..127; neither value affects what asInterface or decode returns.
     */
    private static int counterA = 0;
    private static int counterB = 1;

    public static ControlCallback asInterface(IBinder obj) {
        ControlCallback result;
        if ((obj == null)) {
            int i = counterA + 61;
            counterB = i % 128;
            if (i % 2 == 0) {

            }
            result = null;
        } else {
            // queryLocalInterface finds a local object only for a binder in this process; for a
            // binder from another process it returns null and a proxy is built.
            IInterface iin = obj.queryLocalInterface(decode((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
            if (iin != null) {
                int i = counterA + 109;
                counterB = i % 128;
            }
            if (((iin != null) && (iin instanceof ControlCallback))) {
                int i2 = counterB + 99;
                counterA = i2 % 128;
                result = ((ControlCallback) iin);
            } else {
                result = new ControlCallbackProxy(obj);
            }
        }
        return result;
    }

    private static final byte encodedDescriptor[] = {1, 66, -71, -16, 9, -5, -66, 68, -21, -56, 48, 0, -3, 8, -4, -67, 66, -18, 4, -64, 65, -16, 5, -1, 2, -18, -58, 63, -1, -6, 2, -8, -15, 9, -6, -65, 24, -10, 28, 10, -3, -12, 10, -50, 38, -6, -9, 5, -34, 26, 7, -2, -18, 6, -12, 10};

    // Builds the interface token from encodedDescriptor
    private static String decode(short i, byte j, int k) {
        int len = (j * 2) + 0x35;
        byte[] dataBytes = encodedDescriptor;
        byte[] resultBytes = new byte[len];
        // Length is 2j + 53 and the first byte is 3i + 99; each later byte adds 3 plus the source
        // byte read from index 4 - 3k on.
        short off = (short) (0x4 - (k * 3));
        int skip = (0x63 + (i * 3));
        int idx = 0;
        while (true) {
            int next = idx + 1;
            resultBytes[idx] = (byte) skip;
            if (next == len) {
                return new String(resultBytes, 0);
            }
            byte b1 = dataBytes[off];
            int i2 = counterB + 101;
            counterA = i2 % 128;
            skip += b1;
            skip += 3;
            ++off;
            idx = next;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:

                // A descriptor query is answered with the token, with no enforceInterface check.
                reply.writeString(decode((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                return true;
            case 1:

                data.enforceInterface(decode((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                setValue(data.readInt());
                reply.writeNoException();
                return true;
            case 2:

                data.enforceInterface(decode((byte) encodedDescriptor[11], (byte) encodedDescriptor[11], (byte) encodedDescriptor[11]).intern());
                clear();
                reply.writeNoException();
                return true;
        }
        // Other codes go to Binder.onTransact, which handles system codes and returns false for
        // the rest.
        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
