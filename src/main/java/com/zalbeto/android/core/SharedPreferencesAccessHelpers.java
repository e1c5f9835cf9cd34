package com.zalbeto.android.core;

import android.content.Context;
import android.content.SharedPreferences;

import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.concurrent.Future$;

public abstract class SharedPreferencesAccessHelpers {
  public static void $init$(SharedPreferencesAccess $this) {
    // The prefix must be set before PreferenceLastActive, which is built from it; reordering would
    // produce a key starting with "null".
    $this.com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq("com.zalbeto.android.");

    $this.com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq("com.zalbeto.android");

    // Gives "com.zalbeto.android.LastActive".
    $this.com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(
        new cluifyshaded.scala.collection.mutable.StringBuilder().append((Object) $this.com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix()).append((Object) "LastActive").toString());

    $this.com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq("SharedPreferencesAccess");
  }

  public static SharedPreferences prefs(SharedPreferencesAccess $this, Context context) {
    return context.getSharedPreferences($this.PreferencesName(), Context.MODE_PRIVATE);
  }

  public static Future getLastActive(SharedPreferencesAccess $this, Context context) {
    // Runs on the trait's own ec; the read happens off the calling thread.
    return Future$.MODULE$.apply(new SharedPreferencesAccess$1($this, context), $this.ec());
  }

  public static Future isActive(SharedPreferencesAccess $this, Context context, ExecutionContext ec) {
    // Only the map step uses the passed ec; the read still uses $this.ec().
    return $this.getLastActive(context).map(new SharedPreferencesAccess$2($this, context), ec);
  }

  public static void removeLastActive(SharedPreferencesAccess $this, Context context) {
    // Runs asynchronously and returns nothing, so callers cannot wait for completion or see
    // failures.
    Future$.MODULE$.apply(new SharedPreferencesAccess$3($this, context), $this.ec());
  }

  public static void saveLastActive(SharedPreferencesAccess $this, Context context) {
    Future$.MODULE$.apply(new SharedPreferencesAccess$4($this, context), $this.ec());
  }

}
