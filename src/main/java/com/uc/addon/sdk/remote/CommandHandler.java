/*
 * Answers call messages: the subclass's buildResponse produces a string, which is wrapped in an
 * ObjectBundle, written into a Bundle and sent back through the message's callback.
 */
package com.uc.addon.sdk.remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.ObjectBundle;

public abstract class CommandHandler extends AddonBase {
    public abstract String buildResponse(int requestId, String name, String value);

    @Override
    public void dispatch(int type, Message2 message) {
        // Only type 1700 is handled. A null message sends nothing. With a null callback,
        // buildResponse still runs but its result is dropped.
        if (type == 1700) {
            CallMessage call = (CallMessage) message;
            if (call != null) {
                String value = buildResponse(call.requestId, call.name, call.value);
                if (call.callback != null) {
                    ObjectBundle r = new ObjectBundle();
                    r.value = value;
                    Bundle bundle = new Bundle();
                    r.writeToBundle(bundle);
                    try {
                        call.callback.dispatch(bundle);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
