/*
 * ApiReadConfigTask is a wakeful broadcast receiver whose own work is to fetch a remote
 * configuration through ApiService and broadcast it as a ConfigLoaded event. The receiver entry
 * point, scheduling, finishing, preference, metadata and Wi-Fi methods all forward to shared
 * helper classes, passing this instance as the first argument. Those helpers read and write the
 * per-instance fields declared here through the paired accessor and setter methods. The
 * constructor runs every helper's $init$ and only then sets Tag. executeAsync always ends its
 * normal path by calling finish with success set to true.
 */
package com.zalbeto.android.api;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;
import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Function2;
import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.reflect.ClassTag;
import cluifyshaded.scala.runtime.BoxedUnit;

import com.zalbeto.android.core.BootUpConfigurationHelper;
import com.zalbeto.android.core.BroadcastAsyncSupport;
import com.zalbeto.android.core.ZalbetoBootUpConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration$;
import com.zalbeto.android.core.ZalbetoTaskConfiguration;
import com.zalbeto.android.core.IntentHelpers;
import com.zalbeto.android.core.LocalExecutionContext;
import com.zalbeto.android.core.Logger;
import com.zalbeto.android.core.MetaDataHelpers;
import com.zalbeto.android.core.NetworkAccess;
import com.zalbeto.android.core.SharedPreferencesAccessHelpers;
import com.zalbeto.android.core.WifiHelpers;
import com.zalbeto.android.state.ConfigEvent;
import com.zalbeto.android.state.ConfigLoaded;
import com.zalbeto.android.task.PeriodicTaskImpl;
import com.zalbeto.android.task.ReceiverTask;
import com.zalbeto.android.task.ReceiverTaskImpl;

public class ApiReadConfigTask extends WakefulBroadcastReceiver implements ApiIntents, ZalbetoBootUpConfiguration, ReceiverTask, NetworkAccess {
  /**
   * Tag is final and is assigned last in the constructor, so any call to Tag() made while the
   * helper $init$ calls are still running sees null.
   */
  private final String Tag() { return Tag; }

  private final String Tag;

  /**
   * ActionConfigLoad and ExtraConfigEvent are written only through the _setter_ methods below, so
   * they stay null until those setters are called.
   */
  private String ActionConfigLoad;
  private String ExtraConfigEvent;
  @Override
  public void com$zalbeto$android$api$ApiIntents$_setter_$ActionConfigLoad_$eq(String value) { ActionConfigLoad = value; }
  @Override
  public String ActionConfigLoad() { return ActionConfigLoad; }
  @Override
  public void com$zalbeto$android$api$ApiIntents$_setter_$ExtraConfigEvent_$eq(String value) { ExtraConfigEvent = value; }
  @Override
  public String ExtraConfigEvent() { return ExtraConfigEvent; }
  @Override
  public <C> Intent intentWithAction(Context context, String action, ClassTag<C> classTag) { return IntentHelpers.intentWithAction(this, context, action, classTag); }
  @Override
  public Intent configLoadIntent(Context context, ConfigEvent event) { return ApiIntentsSupport.configLoadIntent(this, context, event); }
  /**
   * Bootstrap keys and SDK version values, each filled only through its _setter_ method below.
   * SdkVersionCode is a primitive int, so it reads 0 rather than null before its setter runs.
   */
  private String KeyApplicationId;
  private String KeyEnv;
  private String KeyPrefix;
  private String KeySdkActivityTimeout;
  private int SdkVersionCode;
  private String SdkVersionName;
  @Override
  public String applicationId(Context context) { return BootUpConfigurationHelper.applicationId(this, context); }
  @Override
  public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(String value) { KeyApplicationId = value; }
  @Override
  public String KeyApplicationId() { return KeyApplicationId; }
  @Override
  public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(String value) { KeyEnv = value; }
  @Override
  public String KeyEnv() { return KeyEnv; }
  @Override
  public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(String value) { KeyPrefix = value; }
  @Override
  public String KeyPrefix() { return KeyPrefix; }
  @Override
  public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value) { KeySdkActivityTimeout = value; }
  @Override
  public String KeySdkActivityTimeout() { return KeySdkActivityTimeout; }
  @Override
  public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(int value) { SdkVersionCode = value; }
  @Override
  public int SdkVersionCode() { return SdkVersionCode; }
  @Override
  public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(String value) { SdkVersionName = value; }
  @Override
  public String SdkVersionName() { return SdkVersionName; }
  @Override
  public ZalbetoTaskConfiguration.Env env(Context context) { return BootUpConfigurationHelper.env(this, context); }
  @Override
  public long sdkActivityTimeout(Context context) { return BootUpConfigurationHelper.sdkActivityTimeout(this, context); }
  /**
   * Thread pool size and the executor held for this receiver instance. Both are set only through
   * their setters, and ec() returns null until the executor setter has run.
   */
  private int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize;
  private ExecutionContextExecutor ec;
  @Override
  public int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize() { return com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize; }
  @Override
  public void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(int value) { com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize = value; }
  @Override
  public void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(ExecutionContextExecutor executor) { this.ec = executor; }
  @Override
  public ExecutionContextExecutor ec() { return ec; }
  /**
   * Preference naming values and a separate tag for the preference helpers, each stored per
   * instance and written only through the matching setter below.
   */
  private String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix;
  private String com$zalbeto$android$core$SharedPreferencesAccess$$Tag;
  private String PreferenceLastActive;
  private String PreferencesName;
  @Override
  public String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix() { return com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix; }
  @Override
  public String com$zalbeto$android$core$SharedPreferencesAccess$$Tag() { return com$zalbeto$android$core$SharedPreferencesAccess$$Tag; }
  @Override
  public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(String value) { PreferenceLastActive = value; }
  @Override
  public String PreferenceLastActive() { return PreferenceLastActive; }
  @Override
  public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(String value) { PreferencesName = value; }
  @Override
  public String PreferencesName() { return PreferencesName; }
  @Override
  public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq(String value) { com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix = value; }
  @Override
  public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq(String value) { com$zalbeto$android$core$SharedPreferencesAccess$$Tag = value; }
  /**
   * getLastActive and isActive return Futures rather than plain values. Callers must wait on or
   * map the result, and isActive also needs the ExecutionContext it is given.
   */
  @Override
  public Future<Object> getLastActive(Context context) { return SharedPreferencesAccessHelpers.getLastActive(this, context); }
  @Override
  public Future<Object> isActive(Context context, ExecutionContext executionContext) { return SharedPreferencesAccessHelpers.isActive(this, context, executionContext); }
  @Override
  public SharedPreferences prefs(Context context) { return SharedPreferencesAccessHelpers.prefs(this, context); }
  @Override
  public void removeLastActive(Context context) { SharedPreferencesAccessHelpers.removeLastActive(this, context); }
  @Override
  public void saveLastActive(Context context) { SharedPreferencesAccessHelpers.saveLastActive(this, context); }
  /**
   * Mutable scheduling state for the periodic-task helpers: last run time, delay factor, the
   * extras bundle, trigger time and repeat interval. Each has a plain getter and an _$eq setter.
   * None of it is updated in this file, and all of it is lost if the instance is recreated.
   */
  private long com$zalbeto$android$task$PeriodicTask$$lastExecution;
  private int com$zalbeto$android$task$PeriodicTask$$executionDelayFactor;
  private Bundle com$zalbeto$android$task$PeriodicTask$$executionBundle;
  private long com$zalbeto$android$task$PeriodicTask$$triggerMillis;
  private FiniteDuration com$zalbeto$android$task$PeriodicTask$$executionInterval;
  /**
   * Returns a constant string, so every instance of this receiver reports the same task name
   * whatever its state.
   */
  @Override
  public String name() { return "com.zalbeto.android.task.ApiReadConfig"; }
  /**
   * The current time comes from PeriodicTaskImpl rather than a direct clock call, so time handling
   * stays in that helper.
   */
  @Override
  public long currentTime() { return PeriodicTaskImpl.currentTime(this); }
  @Override
  public long com$zalbeto$android$task$PeriodicTask$$lastExecution() { return com$zalbeto$android$task$PeriodicTask$$lastExecution; }
  @Override
  public void com$zalbeto$android$task$PeriodicTask$$lastExecution_$eq(long value) { com$zalbeto$android$task$PeriodicTask$$lastExecution = value; }
  @Override
  public int com$zalbeto$android$task$PeriodicTask$$executionDelayFactor() { return com$zalbeto$android$task$PeriodicTask$$executionDelayFactor; }
  @Override
  public void com$zalbeto$android$task$PeriodicTask$$executionDelayFactor_$eq(int value) { com$zalbeto$android$task$PeriodicTask$$executionDelayFactor = value; }
  @Override
  public Bundle com$zalbeto$android$task$PeriodicTask$$executionBundle() { return com$zalbeto$android$task$PeriodicTask$$executionBundle; }
  @Override
  public void com$zalbeto$android$task$PeriodicTask$$executionBundle_$eq(Bundle bundle) { com$zalbeto$android$task$PeriodicTask$$executionBundle = bundle; }
  @Override
  public long com$zalbeto$android$task$PeriodicTask$$triggerMillis() { return com$zalbeto$android$task$PeriodicTask$$triggerMillis; }
  @Override
  public void com$zalbeto$android$task$PeriodicTask$$triggerMillis_$eq(long value) { com$zalbeto$android$task$PeriodicTask$$triggerMillis = value; }
  @Override
  public FiniteDuration com$zalbeto$android$task$PeriodicTask$$executionInterval() { return com$zalbeto$android$task$PeriodicTask$$executionInterval; }
  @Override
  public void com$zalbeto$android$task$PeriodicTask$$executionInterval_$eq(FiniteDuration duration) { com$zalbeto$android$task$PeriodicTask$$executionInterval = duration; }
  /**
   * delayFutureExecutionsByFactor, cancel, guard and the scheduling methods all forward to
   * PeriodicTaskImpl. None of them adds logic of its own here.
   */
  @Override
  public void delayFutureExecutionsByFactor(int factor, Context context) { PeriodicTaskImpl.delayFutureExecutionsByFactor(this, factor, context); }
  @Override
  public void cancel(Context context) { PeriodicTaskImpl.cancel(this, context); }
  @Override
  public boolean guard(Intent intent, Context context) { return PeriodicTaskImpl.guard(this, intent, context); }
  /**
   * Two reschedule overloads: one takes a single duration, the other a delay plus a repeat
   * interval. Both carry a Bundle and a Context.
   */
  @Override
  public void reschedule(FiniteDuration duration, Bundle bundle, Context context) { PeriodicTaskImpl.reschedule(this, duration, bundle, context); }
  @Override
  public void reschedule(FiniteDuration delay, FiniteDuration interval, Bundle bundle, Context context) { PeriodicTaskImpl.reschedule(this, delay, interval, bundle, context); }
  /**
   * Supplies the default for reschedule's second parameter, the Bundle, by delegating to
   * PeriodicTaskImpl.
   */
  @Override
  public Bundle reschedule$default$2() { return PeriodicTaskImpl.reschedule$default$2(this); }
  /**
   * Takes an optional duration, so the caller passes Some or None rather than null.
   */
  @Override
  public void rescheduleOrCancel(Option<FiniteDuration> duration, Bundle bundle, Context context) { PeriodicTaskImpl.rescheduleOrCancel(this, duration, bundle, context); }
  @Override
  public Bundle rescheduleOrCancel$default$2() { return PeriodicTaskImpl.rescheduleOrCancel$default$2(this); }
  @Override
  public void rebundle(Bundle bundle, Context context) { PeriodicTaskImpl.rebundle(this, bundle, context); }
  @Override
  public void schedule(FiniteDuration duration, Bundle bundle, Context context) { PeriodicTaskImpl.schedule(this, duration, bundle, context); }
  @Override
  public void schedule(FiniteDuration delay, FiniteDuration interval, Bundle bundle, Context context) { PeriodicTaskImpl.schedule(this, delay, interval, bundle, context); }
  @Override
  public Bundle schedule$default$2() { return PeriodicTaskImpl.schedule$default$2(this); }
  /**
   * Unlike schedule, scheduleOnce takes the PendingIntent explicitly from the caller. Its Bundle
   * default comes from scheduleOnce$default$3.
   */
  @Override
  public void scheduleOnce(FiniteDuration duration, PendingIntent pendingIntent, Bundle bundle, Context context) { PeriodicTaskImpl.scheduleOnce(this, duration, pendingIntent, bundle, context); }
  @Override
  public Bundle scheduleOnce$default$3() { return PeriodicTaskImpl.scheduleOnce$default$3(this); }
  /**
   * Broadcast entry point. Every received intent goes straight to PeriodicTaskImpl.onReceive with
   * this instance, and nothing is checked here first.
   */
  @Override
  public void onReceive(Context context, Intent intent) { PeriodicTaskImpl.onReceive(this, context, intent); }
  /**
   * The action receives the BroadcastReceiver.PendingResult, and the error callback gets both the
   * Throwable and that same PendingResult. The PendingResult is what executeAsync later hands to
   * finish.
   */
  @Override
  public void async(Function1<BroadcastReceiver.PendingResult, BoxedUnit> action, Function2<Throwable, BroadcastReceiver.PendingResult, BoxedUnit> onError) { BroadcastAsyncSupport.async(this, action, onError); }
  /**
   * execute and finish forward to ReceiverTaskImpl. finish takes the intent, the pending result, a
   * success flag and the context, in that order.
   */
  @Override
  public void execute(Intent intent, Context context) { ReceiverTaskImpl.execute(this, intent, context); }
  @Override
  public void finish(Intent intent, BroadcastReceiver.PendingResult pendingResult, boolean success, Context context) { ReceiverTaskImpl.finish(this, intent, pendingResult, success, context); }
  /**
   * Supplies the default for finish's third parameter, the success flag, through ReceiverTaskImpl.
   */
  @Override
  public boolean finish$default$3() { return ReceiverTaskImpl.finish$default$3(this); }
  @Override
  public Bundle metaData(Context context) { return MetaDataHelpers.metaData(this, context); }
  @Override
  public WifiManager getWifiManager(Context context) { return WifiHelpers.getWifiManager(this, context); }
  @Override
  public boolean isWifiEnabled(Context context) { return WifiHelpers.isWifiEnabled(this, context); }
  /**
   * connectedWifi and wifiMac return Option, so a missing connection or address arrives as None
   * rather than null.
   */
  @Override
  public Option<WifiInfo> connectedWifi(Context context) { return WifiHelpers.connectedWifi(this, context); }
  @Override
  public Option<String> wifiMac(Context context) { return WifiHelpers.wifiMac(this, context); }
  /**
   * isBroadband and isOnline each return a boolean from WifiHelpers for the given Context.
   */
  @Override
  public boolean isBroadband(Context context) { return WifiHelpers.isBroadband(this, context); }
  @Override
  public boolean isOnline(Context context) { return WifiHelpers.isOnline(this, context); }

  /**
   * Every helper's $init$ receives this before Tag is set. The fields above are therefore still at
   * Java defaults (null, 0) unless a helper sets them through the setters.
   */
  public ApiReadConfigTask()
  {
    MetaDataHelpers.$init$(this);
    BootUpConfigurationHelper.$init$(this);
    LocalExecutionContext.$init$(this);
    SharedPreferencesAccessHelpers.$init$(this);
    PeriodicTaskImpl.$init$(this);
    BroadcastAsyncSupport.$init$(this);
    ReceiverTaskImpl.$init$(this);
    WifiHelpers.$init$(this);

    IntentHelpers.$init$(this);
    ApiIntentsSupport.$init$(this);

    // Assigned after all $init$ calls. The final field permits exactly one assignment, and it has
    // to happen in the constructor.
    this.Tag = "ApiReadConfigTask";
  }

  /**
   * Runs synchronously on the calling thread. loadConf returns its Option directly, so the method
   * waits for the load to finish before it broadcasts anything.
   */
  @Override
  public void executeAsync(Intent intent, BroadcastReceiver.PendingResult pendingResult, Context context)
  {
    // Logs at debug level under Tag, using Logger's default values for the third and fourth
    // parameters.
    Logger.MODULE$.d(Tag(), "Loading app configuration from api", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
    // The configuration is rebuilt from each incoming intent and its context, so intents that
    // carry different data produce different settings for the API call.
    ZalbetoConfiguration conf = ZalbetoConfiguration$.MODULE$.fromIntent(intent, context);
    // A new ApiService is created on every run, and nothing from it is kept on this instance
    // afterward.
    Option option = new ApiService(conf, context).loadConf();
    // Some means a configuration was loaded. Its value is cast to the remote configuration type,
    // and the cast throws ClassCastException if it holds anything else.
    if ((option instanceof Some))
    {
      ZalbetoRemoteConfiguration remoteConf = (ZalbetoRemoteConfiguration)((Some)option).x();
      // Interpolates the parts "Configuration loaded: " and "" around remoteConf, which yields
      // that prefix followed by remoteConf's string form.
      Logger.MODULE$.d(Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[] { "Configuration loaded: ", "" })).s(Predef$.MODULE$.genericWrapArray(new Object[] { remoteConf })), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
      // Broadcasts the loaded configuration wrapped in a ConfigLoaded event, using the intent
      // built by configLoadIntent.
      context.sendBroadcast(configLoadIntent(context, new ConfigLoaded(remoteConf)));
    }
    else if (None$.MODULE$.equals(option))
    {
      // The empty Option is not treated as a failure. A None result still leads to a ConfigLoaded
      // broadcast, and finish then reports success.
      Logger.MODULE$.d(Tag(), "Configuration was not found, starting with default configuration", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
      // Builds the fallback configuration from all eighteen constructor defaults, apply$default$1
      // through apply$default$18, in order. If a parameter is added, this call has to be extended
      // to match.
      context.sendBroadcast(configLoadIntent(context, new ConfigLoaded(new ZalbetoRemoteConfiguration(ZalbetoRemoteConfiguration$.MODULE$.apply$default$1(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$2(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$3(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$4(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$5(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$6(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$7(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$8(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$9(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$10(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$11(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$12(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$13(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$14(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$15(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$16(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$17(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$18()))));
    }
    else {
      // A Scala Option is either Some or None, so this branch is reached only if loadConf returns
      // null, since neither the instanceof check nor None.equals accepts null.
      throw new MatchError(option);
    }
    // Reached only when neither branch throws. An exception from loadConf, the cast or
    // sendBroadcast skips this call and propagates to the caller instead.
    finish(intent, pendingResult, true, context);
  }
}
