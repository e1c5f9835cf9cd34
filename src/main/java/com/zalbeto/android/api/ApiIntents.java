/*
 * Declares how a config-load intent is built and what its action and extra key are called. It also
 * has two setter hooks, which an implementation uses once to store those two names.
 */
package com.zalbeto.android.api;

import android.content.Context;
import android.content.Intent;

import com.zalbeto.android.core.IntentProvider;
import com.zalbeto.android.state.ConfigEvent;

public interface ApiIntents extends IntentProvider {
    void com$zalbeto$android$api$ApiIntents$_setter_$ActionConfigLoad_$eq(String value);

    void com$zalbeto$android$api$ApiIntents$_setter_$ExtraConfigEvent_$eq(String value);

    public abstract Intent configLoadIntent(Context context, ConfigEvent event);

    public abstract String ActionConfigLoad();

    public abstract String ExtraConfigEvent();
}
