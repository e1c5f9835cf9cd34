/*
 * Client-side proxy for PairCallback. setSize writes an interface token and two ints, sends them
 * to the remote binder as transaction 1, and rethrows any exception reported remotely.
 */
package com.uc.addon.sdk.remote.protocol;

class ResizeListenerProxy implements com.uc.addon.sdk.remote.protocol.PairCallback {
    private android.os.IBinder remote;
    private static final byte[] encodedBytes;
    
    static {
        encodedBytes = new byte[]{22, 74, 35, -14, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, 8, -34, 11, -8, 0, 11, 23, -30, 22, -16, 18, 28, -26, -7, 2, 18, -6, 12, -10};
    }

    ResizeListenerProxy(final android.os.IBinder remote) {
        this.remote = remote;
    }

    @Override
    public android.os.IBinder asBinder() {
        return remote;
    }

    @Override
    public void setSize(final int width, final int height) throws android.os.RemoteException {
        final android.os.Parcel data = android.os.Parcel.obtain();
        final android.os.Parcel reply = android.os.Parcel.obtain();

        try {
            byte seedA = ResizeListenerProxy.encodedBytes[11];
            byte seedB = (byte) seedA;

            // The token is seedA*2+53 bytes long, and its first byte is 99 minus seedB*4. Each
            // later byte subtracts the next table entry, read from index 4-seedB*2 onward, and
            // adds 3.
            int length = seedA * 2 + 53;
            byte[] dataArr = ResizeListenerProxy.encodedBytes;
            byte[] result = new byte[length];

            int index = 4 - (byte) seedB * 2;
            int offset = 99 - seedB * 4;

            int i = 0;
            int lp = length - 1;

            do {
                result[i] = (byte) offset;
                if (i == lp)
                    break;

                byte item = dataArr[index];

                i++;
                index++;
                offset -= item;
                offset += 3;
            } while (true);

            // The token must match the descriptor that the stub enforces, or the call fails with
            // SecurityException.
            data.writeInterfaceToken(new String(result, 0).intern());
            // Width goes before height, and the stub reads them back in this order as setSize
            // arguments.
            data.writeInt(width);
            data.writeInt(height);

            remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            // Both parcels are recycled even if transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }
}
