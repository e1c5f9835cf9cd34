/*
 * Keeps a shopper's Google advertising id and limit-tracking flag in Android SharedPreferences,
 * and satisfies the SharedPreferencesAccess interface it implements. Most interface getters return
 * plain fields that only the matching setter overrides assign, while the behavioural interface
 * methods forward to static helper classes with this instance as receiver. The constructor runs
 * four helper $init$ calls before assigning its three final fields. load and store then reach the
 * preferences through prefs(context) under two fixed keys, and load yields a Shopper only when
 * both keys exist.
 */
package com.zalbeto.android.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;
import cluifyshaded.scala.concurrent.Future;

import com.zalbeto.android.core.ZalbetoTaskConfiguration;
import com.zalbeto.android.core.BootUpConfigurationHelper;
import com.zalbeto.android.core.SharedPreferencesAccess;
import com.zalbeto.android.core.LocalExecutionContext;
import com.zalbeto.android.core.MetaDataHelpers;
import com.zalbeto.android.core.SharedPreferencesAccessHelpers;
import com.zalbeto.android.model.GoogleAdInfo;
import com.zalbeto.android.model.Shopper;

public class ShopperPrefsStore implements SharedPreferencesAccess {

    /**
     * Kept for load and store, which have no Context parameter and pass this one to prefs.
     */
    private final Context context;
    private final String PreferencesName;
    private final String KeyGoogleAdId;
    private final String KeyGoogleLimitTracking;
    private String KeyApplicationId;
    private String KeyEnv;
    private String KeyPrefix;
    private String KeySdkActivityTimeout;
    private String PreferenceLastActive;
    private int SdkVersionCode;
    private String SdkVersionName;
    private int threadPoolSize;
    private ExecutionContextExecutor ec;
    private String preferencesPrefix;
    private String tag;

    public ShopperPrefsStore(Context context) {
        this.context = context;
        // These $init$ calls run before the three final fields below are assigned, so anything
        // they read through PreferencesName() or the two key getters sees null at that point.
        MetaDataHelpers.$init$(this);
        BootUpConfigurationHelper.$init$(this);
        LocalExecutionContext.$init$(this);
        SharedPreferencesAccessHelpers.$init$(this);
        // Being final and set only here, this name cannot be changed by the interface setter
        // further down, which discards its argument.
        PreferencesName = "com.zalbeto.android.ShopperRepository";
        KeyGoogleAdId = "googleAdId";
        KeyGoogleLimitTracking = "googleLimitTracking";
    }

    private String KeyGoogleAdId() {
        return KeyGoogleAdId;
    }

    private String KeyGoogleLimitTracking() {
        return KeyGoogleLimitTracking;
    }

    @Override
    public String KeyApplicationId() {
        return KeyApplicationId;
    }

    @Override
    public String KeyEnv() {
        return KeyEnv;
    }

    @Override
    public String KeyPrefix() {
        return KeyPrefix;
    }

    @Override
    public String KeySdkActivityTimeout() {
        return KeySdkActivityTimeout;
    }

    @Override
    public String PreferenceLastActive() {
        return PreferenceLastActive;
    }

    @Override
    public String PreferencesName() {
        return PreferencesName;
    }

    @Override
    public int SdkVersionCode() {
        return SdkVersionCode;
    }

    @Override
    public String SdkVersionName() {
        return SdkVersionName;
    }

    /**
     * Like the other forwarding methods below, this adds no logic and returns whatever the static
     * helper computes for this instance.
     */
    @Override
    public String applicationId(Context context) {
        return BootUpConfigurationHelper.applicationId(this, context);
    }

    /**
     * Each setter in this group stores its argument unchecked into the field its matching getter
     * returns, and until a setter runs that getter yields null, or 0 for the int fields.
     */
    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(String value) {
        KeyApplicationId = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(String value) {
        KeyEnv = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(String value) {
        KeyPrefix = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value) {
        KeySdkActivityTimeout = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(int value) {
        SdkVersionCode = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(String value) {
        SdkVersionName = value;
    }

    @Override
    public int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize() {
        return threadPoolSize;
    }

    @Override
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(int value) {
        threadPoolSize = value;
    }

    @Override
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(ExecutionContextExecutor value) {
        ec = value;
    }

    @Override
    public String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix() {
        return preferencesPrefix;
    }

    @Override
    public String com$zalbeto$android$core$SharedPreferencesAccess$$Tag() {
        return tag;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(String value) {
        PreferenceLastActive = value;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(String value) {
        // The preferences name is fixed by this class.
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq(String value) {
        preferencesPrefix = value;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq(String value) {
        tag = value;
    }

    /**
     * Returns the executor stored by the LocalExecutionContext setter, or null if that setter has
     * not run.
     */
    @Override
    public ExecutionContextExecutor ec() {
        return ec;
    }

    @Override
    public ZalbetoTaskConfiguration.Env env(Context context) {
        return BootUpConfigurationHelper.env(this, context);
    }

    @Override
    public Future<Object> getLastActive(Context context) {
        return SharedPreferencesAccessHelpers.getLastActive(this, context);
    }

    @Override
    public Future<Object> isActive(Context context, ExecutionContext ec) {
        return SharedPreferencesAccessHelpers.isActive(this, context, ec);
    }

    @Override
    public Bundle metaData(Context context) {
        return MetaDataHelpers.metaData(this, context);
    }

    @Override
    public SharedPreferences prefs(Context context) {
        return SharedPreferencesAccessHelpers.prefs(this, context);
    }

    @Override
    public void removeLastActive(Context context) {
        SharedPreferencesAccessHelpers.removeLastActive(this, context);
    }

    @Override
    public void saveLastActive(Context context) {
        SharedPreferencesAccessHelpers.saveLastActive(this, context);
    }

    @Override
    public long sdkActivityTimeout(Context context) {
        return BootUpConfigurationHelper.sdkActivityTimeout(this, context);
    }

    /**
     * Builds a Shopper only when both keys are present, so the defaults passed to getString and
     * getBoolean are not relied on. For example, preferences holding googleAdId but no
     * googleLimitTracking give None rather than a Shopper with a false flag.
     */
    public Option<Shopper> load() {
        SharedPreferences prefs = prefs(context);

        if (prefs.contains(KeyGoogleAdId()) && prefs.contains(KeyGoogleLimitTracking())) {
            Shopper shopper = new Shopper(
                    new GoogleAdInfo(
                            prefs.getString(KeyGoogleAdId(), ""),
                            prefs.getBoolean(KeyGoogleLimitTracking(), false)));
            return new Some<>(shopper);
        } else {
            // The raw cast lets the shared None singleton be returned as an Option of Shopper.
            return (Option<Shopper>) (Option) None$.MODULE$;
        }
    }

    /**
     * Writes both keys through one editor, so they are committed together. A null shopper or null
     * googleAdInfo throws NullPointerException, and putString with a null ad id removes that key,
     * after which load returns None.
     */
    public boolean store(Shopper shopper) {
        SharedPreferences.Editor editor = prefs(context).edit();

        editor.putString(KeyGoogleAdId(), shopper.googleAdInfo().adId());
        editor.putBoolean(KeyGoogleLimitTracking(), shopper.googleAdInfo().limitTracking());

        // commit writes synchronously on the calling thread and returns false if the preferences
        // could not be persisted.
        return editor.commit();
    }
}
