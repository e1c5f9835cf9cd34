package com.zalbeto.android.core;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ClassTag;

/**
 * Builds explicit intents to a component class; IntentHelpers holds the body.
 */
public interface IntentProvider {
    <C> Intent intentWithAction(Context context, String action, ClassTag<C> classTag);
}
