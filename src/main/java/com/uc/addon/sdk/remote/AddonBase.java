package com.uc.addon.sdk.remote;

import android.content.Context;

/**
 * Base for add-on event handlers. The dispatcher builds one by name, attaches the context and
 * session, and hands it messages through dispatch.
 */
public abstract class AddonBase {
    private Context context;
    private RemoteSession session;

    static void prepare() {
    }

    public abstract void dispatch(int type, Message2 message);

    final void attach(Context context, RemoteSession session) {
        this.context = context;
        this.session = session;
    }
}
