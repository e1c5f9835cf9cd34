package com.uc.addon.sdk.remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.uc.addon.sdk.remote.protocol.ObjectBundle;

/**
 * Answers command messages of type 1700 by building a string reply and returning it through the
 * message's callback.
 */
public abstract class CommandHandler extends AddonBase {
    public abstract String buildResponse(int i, String str, String str2);

    @Override
    public void dispatch(int type, Message2 message) {
        // All other message types are ignored.
        if (type == 1700) {
            CallMessage result = (CallMessage) message;
            if (result != null) {
                String value = buildResponse(result.requestId, result.name, result.value);
                // With no callback the reply is built and then dropped.
                if (result.callback != null) {
                    ObjectBundle r = new ObjectBundle();
                    r.value = value;
                    Bundle bundle = new Bundle();
                    r.writeToBundle(bundle);
                    try {
                        result.callback.dispatch(bundle);
                    } catch (RemoteException e) {
                        RemoteException e2 = e;
                        // A failed remote delivery is only printed, and the reply is lost.
                        e2.printStackTrace();
                    }
                }
            }
        }
    }
}
