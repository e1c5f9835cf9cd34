/*
 * Receiving side of the IBrowserService Binder interface. Each incoming transaction code is read
 * from its Parcel and routed to registerCallback, reset or sendMessage, which a subclass supplies.
 * Every path first rebuilds the interface descriptor with decode, seeded from encodedData[1]. The
 * constructor registers that same descriptor through attachInterface. Each handled call writes a
 * no-exception marker into the reply.
 */
package com.uc.addon.sdk.remote.protocol;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BrowserServiceStub
        extends Binder
        implements IBrowserService {

    private static final byte[] encodedData = {
        83, 0, 3, -43, -9, 5, 66, -68, 21, 56, -48, 0, 3, -8, 4, 67, -66, 18, -4, 64, -65, 16, -5, 1, -2, 18, 58, -63, 1, 6, -2, 8, 15, -9, 6, 65, -24, 11, -32, 3, -8, 4
    };

    // Rebuilds the interface descriptor from encodedData.
    private static String decode(short lengthSeed, byte offsetSeed, short valueSeed) {
        // Length, starting offset and first byte all come from the seeds, and each later byte is
        // the previous one minus data[offset] plus 3. Every caller must therefore pass the same
        // seed to get the same descriptor.
        int length = 39 - lengthSeed * 2;
        byte[] data = encodedData;
        byte[] out = new byte[length];
        int offset = 4 - offsetSeed * 3;
        int value = 99 - valueSeed * 2;
        int pos = 0;
        for (; ; ) {
            out[pos] = ((byte) value);
            pos += 1;
            if (pos == length) {
                break;
            }
            value = value - data[offset] + 3;
            offset += 1;
        }
        return new String(out, 0);
    }

    public BrowserServiceStub() {
        byte b = (byte) encodedData[1];
        // attachInterface ties this object to the descriptor, so a same-process lookup by that
        // descriptor can return this object directly.
        attachInterface(this, decode(b, (byte) b, (byte) b).intern());
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        boolean handled;
        switch (code) {
            case 1: {
                byte b = (byte) encodedData[1];
                // enforceInterface rejects a parcel whose leading token does not match the
                // descriptor, which is why every case checks it before reading arguments.
                data.enforceInterface(decode(b, (byte) b, (byte) b).intern());
                registerCallback(ProtocolStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                handled = true;
                break;
            }
            case 2: {
                byte b = (byte) encodedData[1];
                data.enforceInterface(decode(b, (byte) b, (byte) b).intern());
                reset();
                reply.writeNoException();
                handled = true;
                break;
            }
            case 3: {
                byte b = (byte) encodedData[1];
                data.enforceInterface(decode(b, (byte) b, (byte) b).intern());
                String name = data.readString();
                Bundle bundle;
                // An int flag comes before the Bundle: zero means null, and any other value means
                // a Bundle parcel follows. The writer must keep this order: string, flag, optional
                // Bundle, then binder.
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = null;
                }
                sendMessage(name, bundle, BundleCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                handled = true;
                break;
            }
            // interface descriptor query
            case INTERFACE_TRANSACTION: {
                byte b = (byte) encodedData[1];
                reply.writeString(decode(b, (byte) b, (byte) b).intern());
                handled = true;
                break;
            }
            default:
                // Any code other than 1, 2, 3 and INTERFACE_TRANSACTION goes to Binder's own
                // handling, and its result is returned.
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
