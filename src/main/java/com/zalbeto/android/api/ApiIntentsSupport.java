/*
 * Holds the shared ApiIntents behaviour: it stores the two name strings on an instance and builds
 * the config-load intent from them.
 */
package com.zalbeto.android.api;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ClassTag$;

import com.zalbeto.android.ZalbetoDispatcher;
import com.zalbeto.android.state.ConfigEvent;

public abstract class ApiIntentsSupport {
    /**
     * configLoadIntent reads both names back through their accessors, so this must run on the
     * instance first.
     */
    public static void $init$(ApiIntents intents) {
        intents.com$zalbeto$android$api$ApiIntents$_setter_$ActionConfigLoad_$eq("com.zalbeto.android.action.ConfigLoad");
        intents.com$zalbeto$android$api$ApiIntents$_setter_$ExtraConfigEvent_$eq("com.zalbeto.android.extra.ConfigEvent");
    }

    public static Intent configLoadIntent(ApiIntents intents,Context context, ConfigEvent configEvent) {
        // The intent is addressed to ZalbetoDispatcher, with the config load action.
        Intent intent = intents.intentWithAction(context, intents.ActionConfigLoad(), ClassTag$.MODULE$.apply(ZalbetoDispatcher.class));
        // The event is stored under the ExtraConfigEvent key. The receiving side must read it back
        // with that same key.
        intent.putExtra(intents.ExtraConfigEvent(), configEvent);
        return intent;
    }
}
