/*
 * Abstract base for add-on components: start simply runs the subclass's execute, and attach stores
 * the Context and RemoteSession it is given.
 */
package com.uc.addon.sdk.remote;

import android.content.Context;

public abstract class AddonComponent {
    private static int state = 1;
    private Context context;
    private RemoteSession session;

    protected static void onInit() {
    }

    public abstract void execute();

    public final void start() {
        execute();
    }

    final void attach(Context context, RemoteSession session) {
        this.context = context;
        this.session = session;
    }
}
