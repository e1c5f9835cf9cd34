/*
 * Client-side binder proxy for BundleCallback. dispatch packs an optional Bundle into a Parcel and
 * sends it as transaction code 1 over the wrapped IBinder. The interface token written first is
 * rebuilt from the byte table and interned on every call, not cached, so the receiving side must
 * expect the same string. Both parcels are obtained per call and recycled in finally, even when
 * transact or readException throws.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class BundleCallbackProxy implements BundleCallback {
    /**
     * Remote object that receives every transaction; asBinder returns this same reference.
     */
    private IBinder binder;
    private static final byte[] encoded = {94, 22, 26, -12, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, -10, -8, -8, -6, 19, 37, -27, -8, 3, 13, 4, 1, -5};
    private static int flowCounterA = 0;
    private static int flowCounterB = 1;

    // Builds the interface descriptor from the encoded table.
    private static String decodeString(byte key1, byte loop, int offset) {
        byte[] bytes = new byte[((loop * 2) + 47)];
        int bytesIndex = -1;
        int aIndex = 99 - (key1 * 3);
        int bIndex = offset + 4;
        while (true) {
            bytesIndex++;
            bytes[bytesIndex] = (byte) aIndex;
            bIndex++;
            // The result has loop*2+47 bytes, and the last one is stored before this check exits,
            // so the table is read one time fewer than that.
            if (bytesIndex == (loop * 2) + 46) {
                return new String(bytes, 0);
            }
            byte b = encoded[bIndex];
            flowCounterA = (flowCounterB + 53) % 128;
            // Each next byte is the previous value minus the current table entry, plus 3.
            aIndex = (aIndex - b) + 3;
            flowCounterB = (flowCounterA + 93) % 128;
        }
    }

    BundleCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    @Override
    public void dispatch(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(decodeString(encoded[11], encoded[11], (byte) -encoded[23]).intern());
            // A leading int flag of 0 or 1 tells the reader whether a Bundle follows, so a null
            // bundle sends only the 0 flag.
            switch ((bundle == null) ? 35 : 5) {
                case 35:
                    data.writeInt(0);
                    break;
                default:
                    int i = flowCounterA + 89;
                    flowCounterB = i % 128;
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    if (i % 2 != 0) {
                        i = flowCounterB + 61;
                        flowCounterA = i % 128;
                    }
                    break;
            }
            // Flags 0 makes a blocking two-way call, and readException rethrows any exception the
            // remote side wrote into the reply.
            this.binder.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            // Recycling in finally returns both parcels to the pool whichever path the call takes.
            reply.recycle();
            data.recycle();
        }
    }
}
