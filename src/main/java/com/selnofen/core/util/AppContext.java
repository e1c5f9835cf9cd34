package com.selnofen.core.util;

import android.content.Context;

/**
 * Holds the context that a task needs after the call that made it has returned.
 */
public class AppContext {

    private final Context context;

    public AppContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
