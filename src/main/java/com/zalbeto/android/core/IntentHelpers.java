/*
 * Builds explicit Intents for a given component class and action, for types that mix in
 * IntentProvider. $init$ sets nothing up.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ClassTag;
import cluifyshaded.scala.reflect.package$;

public abstract class IntentHelpers {
  public static void $init$(IntentProvider $this) {
  }

  public static Intent intentWithAction(IntentProvider $this, Context context, String action, ClassTag serviceClass) {
    // The ClassTag supplies the runtime class that the Intent targets.
    Intent i = new Intent(context, package$.MODULE$.classTag(serviceClass).runtimeClass());
    i.setAction(action);
    return i;
  }
}
