/*
 * Client-side proxy for BundleListener. handleBundle packs an interface token and an optional
 * Bundle into a Parcel, sends them to the remote binder as transaction 1, and rethrows any
 * exception the remote side reported. The token is rebuilt from the static byte table on every
 * call.
 */
package com.uc.addon.sdk.remote.protocol;

class BundleListenerProxy implements BundleListener {
    private android.os.IBinder remote;
    private static final byte[] encodedBytes;

    static {
        encodedBytes = new byte[]{101, -65, 29, 26, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, 8, -40, -5, 12, 5, 0, 17, 0, 19, -10, -15, 11, 43, -44, 16, 7, -16, 18, 22, -16, -11, 1, 12, -5, 43, -26, -7, 2, 18, -6, 12, -10};
    }

    BundleListenerProxy(android.os.IBinder remote) {
        this.remote = remote;
    }

    @Override
    public android.os.IBinder asBinder() {
        return this.remote;
    }

    @Override
    public void handleBundle(android.os.Bundle bundle) throws android.os.RemoteException {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        try {
            byte seedA = encodedBytes[11];
            byte seedB = (byte)-encodedBytes[23];
            byte seedC = encodedBytes[11];

            // The token's length and first byte come from table entries. Each later byte is the
            // previous byte minus the next table entry, plus 3.
            int total = (seedA * 4) + 66;
            byte[] parcelData = encodedBytes;
            byte[] outBytes = new byte[total];
            int parcelIndex = seedB + 4;
            int parcelValue = 99 + (seedC * 3);
            int byteIndex = 0;

            while (true) {
                outBytes[byteIndex] = (byte) parcelValue;
                if (byteIndex + 1 == total) {
                    String interfaceString = new String(outBytes, 0).intern();
                    // This token must equal the descriptor the stub passes to enforceInterface, or
                    // the remote call fails with SecurityException.
                    data.writeInterfaceToken(interfaceString);

                    // A leading 1 or 0 tells the stub whether a Bundle follows, so a null bundle
                    // survives the trip.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    break;
                }
                parcelIndex = parcelIndex + 1;
                byteIndex = byteIndex + 1;
                parcelValue = parcelValue - parcelData[parcelIndex] + 3;
            }
        }
        finally {
            // Both parcels come from the shared pool and are handed back even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
