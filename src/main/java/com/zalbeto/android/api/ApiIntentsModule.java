/*
 * A single shared instance implements ApiIntents. It keeps the action name and the extra key in
 * fields and forwards intent building to ApiIntentsSupport and IntentHelpers, passing itself as
 * the first argument. The static block builds the instance. The constructor then fills the two
 * names by running the helper $init$ calls.
 */
package com.zalbeto.android.api;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ClassTag;

import com.zalbeto.android.core.IntentHelpers;
import com.zalbeto.android.state.ConfigEvent;

public final class ApiIntentsModule implements ApiIntents {
    public static ApiIntentsModule MODULE$;

    static {
        new ApiIntentsModule();
    }

    private ApiIntentsModule() {
        // Set before the helper $init$ calls run. Any code that reaches MODULE$ during those calls
        // sees an instance whose name fields are still null.
        MODULE$ = this;
        IntentHelpers.$init$(this);
        // Stores the action and extra name strings through the two setter methods below. Until it
        // returns, ActionConfigLoad() and ExtraConfigEvent() give null.
        ApiIntentsSupport.$init$(this);
    }

    private String ActionConfigLoad;

    @Override
    public String ActionConfigLoad() {
        return this.ActionConfigLoad;
    }

    private String ExtraConfigEvent;

    @Override
    public String ExtraConfigEvent() {
        return this.ExtraConfigEvent;
    }

    @Override
    public void com$zalbeto$android$api$ApiIntents$_setter_$ActionConfigLoad_$eq(String value) {
        this.ActionConfigLoad = value;
    }

    @Override
    public void com$zalbeto$android$api$ApiIntents$_setter_$ExtraConfigEvent_$eq(String value) {
        this.ExtraConfigEvent = value;
    }

    @Override
    public Intent configLoadIntent(Context context, ConfigEvent configEvent) {
        return ApiIntentsSupport.configLoadIntent(this, context, configEvent);
    }

    @Override
    public <C> Intent intentWithAction(Context context, String action, ClassTag<C> classTag) {
        return IntentHelpers.intentWithAction(this, context, action, classTag);
    }
}
