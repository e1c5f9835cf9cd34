package com.uc.addon.sdk.remote;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.BundleCallback;
import com.uc.addon.sdk.remote.protocol.ProtocolStub;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the browser, the host program that binds the add-on service. It records what the
 * SDK delivers and answers each callback from another thread with the Bundle the test sets.
 */
class ExampleHost extends ProtocolStub {
    final List<Bundle> delivered = new ArrayList<Bundle>();
    int listNamesCalls;
    Bundle answer;
    Thread replier;

    @Override
    public void deliver(String name, Bundle bundle, final BundleCallback callback) {
        delivered.add(bundle);
        if (callback != null) {
            final Bundle reply = answer;
            replier = new Thread(() -> {
                try {
                    callback.dispatch(reply);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
            });
            replier.start();
        }
    }

    @Override
    public String[] listNames() {
        listNamesCalls++;
        return new String[] {"client-id", "client-secret"};
    }

    /** Calls the add-on service the way a browser process does: 1 registers this host, 2 resets. */
    void call(IBinder service, int code) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(service.getInterfaceDescriptor());
        if (code == 1) {
            data.writeStrongBinder(this);
        }
        service.transact(code, data, reply, 0);
        reply.readException();
        data.recycle();
        reply.recycle();
    }

    /** The values of a delivered Bundle, whose keys are the SDK's own. */
    static List<Object> values(Bundle bundle) {
        bundle.setClassLoader(ExampleHost.class.getClassLoader());
        List<Object> values = new ArrayList<Object>();
        for (String key : bundle.keySet()) {
            values.add(bundle.get(key));
        }
        return values;
    }
}
