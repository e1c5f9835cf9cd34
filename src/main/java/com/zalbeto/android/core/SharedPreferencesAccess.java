package com.zalbeto.android.core;

import android.content.Context;
import android.content.SharedPreferences;

import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.Future;

/**
 * The SDK's own preferences file and the LastActive mark kept in it; SharedPreferencesAccessHelpers
 * fills the names through the setters and holds the bodies.
 */
public interface SharedPreferencesAccess extends ZalbetoBootUpConfiguration, LocalExecutionContext {
    String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix();
    void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq(String value);

    String com$zalbeto$android$core$SharedPreferencesAccess$$Tag();
    void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq(String value);

    String PreferencesName();
    void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(String value);

    String PreferenceLastActive();
    void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(String value);

    SharedPreferences prefs(Context context);

    Future<Object> getLastActive(Context context);

    Future<Object> isActive(Context context, ExecutionContext ec);

    void removeLastActive(Context context);

    void saveLastActive(Context context);
}
