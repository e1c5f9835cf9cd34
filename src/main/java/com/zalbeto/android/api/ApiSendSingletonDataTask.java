/*
 * A wakeful broadcast receiver that uploads unsent singleton records for the stored shopper to the
 * API. It takes on scheduling, preference, network and boot-up configuration behaviour in one way:
 * it keeps each helper's state in fields here and forwards calls to static helper classes, passing
 * this instance first. onReceive hands every broadcast to PeriodicTaskImpl. guard passes only when
 * the periodic check passes and the device is online. executeAsync sends each unsent singleton in
 * turn, marks the accepted ones as sent and reports overall success through finish.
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
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.core.BootUpConfigurationHelper;
import com.zalbeto.android.core.BroadcastAsyncSupport;
import com.zalbeto.android.core.ZalbetoBootUpConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.ZalbetoTaskConfiguration;
import com.zalbeto.android.core.LocalExecutionContext;
import com.zalbeto.android.core.Logger;
import com.zalbeto.android.core.MetaDataHelpers;
import com.zalbeto.android.core.NetworkAccess;
import com.zalbeto.android.core.SharedPreferencesAccessHelpers;
import com.zalbeto.android.core.WifiHelpers;
import com.zalbeto.android.model.SendResponse;
import com.zalbeto.android.model.Shopper;
import com.zalbeto.android.model.SingletonInstance;
import com.zalbeto.android.repository.ShopperPrefsStore;
import com.zalbeto.android.repository.SingletonRepository;
import com.zalbeto.android.task.PeriodicTaskImpl;
import com.zalbeto.android.task.ReceiverTask;
import com.zalbeto.android.task.ReceiverTaskImpl;

public class ApiSendSingletonDataTask extends WakefulBroadcastReceiver implements ZalbetoBootUpConfiguration, ReceiverTask, NetworkAccess {
    /**
     * Log tag used by every Logger call in this class. It is final and is assigned only as the
     * last step of the constructor.
     */
    final private String com$zalbeto$android$api$ApiSendSingletonDataTask$$Tag;

    public ApiSendSingletonDataTask() {
        // Each helper $init$ call receives this instance while Tag is still unassigned. The other
        // fields in this class have no initialisers, so anything they hold is written through
        // their setter methods.
        MetaDataHelpers.$init$(this);
        BootUpConfigurationHelper.$init$(this);
        LocalExecutionContext.$init$(this);
        SharedPreferencesAccessHelpers.$init$(this);
        PeriodicTaskImpl.$init$(this);
        BroadcastAsyncSupport.$init$(this);
        ReceiverTaskImpl.$init$(this);
        WifiHelpers.$init$(this);
        // Assigned after all helper $init$ calls. Reading Tag from inside one of those calls would
        // give null.
        this.com$zalbeto$android$api$ApiSendSingletonDataTask$$Tag = "ApiSendSingletonDataTask";
    }

    /**
     * Boot-up configuration keys. The only write to each of these in this class is its matching
     * ZalbetoBootUpConfiguration setter; after that they are only read.
     */
    private String KeyApplicationId;

    @Override
    public String KeyApplicationId() {
        return this.KeyApplicationId;
    }

    private String KeyEnv;

    @Override
    public String KeyEnv() {
        return this.KeyEnv;
    }

    private String KeyPrefix;

    @Override
    public String KeyPrefix() {
        return this.KeyPrefix;
    }

    private String KeySdkActivityTimeout;

    @Override
    public String KeySdkActivityTimeout() {
        return this.KeySdkActivityTimeout;
    }

    /**
     * These two names are written through SharedPreferencesAccess setters, not the boot-up ones.
     * They are read by the preference helpers that prefs and the last-active methods delegate to.
     */
    private String PreferenceLastActive;

    @Override
    public String PreferenceLastActive() {
        return this.PreferenceLastActive;
    }

    private String PreferencesName;

    @Override
    public String PreferencesName() {
        return this.PreferencesName;
    }

    /**
     * A primitive int, so it reads 0 rather than null until its setter is called.
     */
    private int SdkVersionCode;

    @Override
    public int SdkVersionCode() {
        return this.SdkVersionCode;
    }

    private String SdkVersionName;

    @Override
    public String SdkVersionName() {
        return this.SdkVersionName;
    }

    @Override
    public String applicationId(Context context) {
        return BootUpConfigurationHelper.applicationId(this, context);
    }

    @Override
    public void async(Function1<PendingResult, BoxedUnit> task, Function2<Throwable, PendingResult, BoxedUnit> errorHandler) {
        BroadcastAsyncSupport.async(this, task, errorHandler);
    }

    @Override
    public void cancel(Context context) {
        PeriodicTaskImpl.cancel(this, context);
    }

    /**
     * Accessor for the log tag. The anonymous function in executeAsync uses it through
     * ApiSendSingletonDataTask.this because it cannot reach the field directly.
     */
    public String com$zalbeto$android$api$ApiSendSingletonDataTask$$Tag() {
        return this.com$zalbeto$android$api$ApiSendSingletonDataTask$$Tag;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(String value) {
        this.KeyApplicationId = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(String value) {
        this.KeyEnv = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(String value) {
        this.KeyPrefix = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value) {
        this.KeySdkActivityTimeout = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(int value) {
        this.SdkVersionCode = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(String value) {
        this.SdkVersionName = value;
    }

    /**
     * Pool size kept for LocalExecutionContext. It is stored alongside ec, which is the executor
     * that context exposes.
     */
    private int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize;

    @Override
    public int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize() {
        return this.com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize;
    }

    @Override
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(int value) {
        this.com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize = value;
    }

    /**
     * Returned by ec(). It stays null until its setter has been called.
     */
    private ExecutionContextExecutor ec;

    @Override
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(ExecutionContextExecutor value) {
        this.ec = value;
    }

    /**
     * Prefix and tag kept for the shared-preferences helpers. Both are written once through
     * setters, like the configuration keys above.
     */
    private String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix;

    @Override
    public String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix() {
        return this.com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix;
    }

    private String com$zalbeto$android$core$SharedPreferencesAccess$$Tag;

    @Override
    public String com$zalbeto$android$core$SharedPreferencesAccess$$Tag() {
        return this.com$zalbeto$android$core$SharedPreferencesAccess$$Tag;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(String value) {
        this.PreferenceLastActive = value;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(String value) {
        this.PreferencesName = value;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq(String value) {
        this.com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix = value;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq(String value) {
        this.com$zalbeto$android$core$SharedPreferencesAccess$$Tag = value;
    }

    /**
     * Scheduling state for PeriodicTask. Unlike the fields above, each of these five has both a
     * getter and an _$eq setter, so its value can change after construction.
     */
    private Bundle com$zalbeto$android$task$PeriodicTask$$executionBundle;

    @Override
    public Bundle com$zalbeto$android$task$PeriodicTask$$executionBundle() {
        return this.com$zalbeto$android$task$PeriodicTask$$executionBundle;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$executionBundle_$eq(Bundle value) {
        this.com$zalbeto$android$task$PeriodicTask$$executionBundle = value;
    }

    private int com$zalbeto$android$task$PeriodicTask$$executionDelayFactor;

    @Override
    public int com$zalbeto$android$task$PeriodicTask$$executionDelayFactor() {
        return this.com$zalbeto$android$task$PeriodicTask$$executionDelayFactor;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$executionDelayFactor_$eq(int value) {
        this.com$zalbeto$android$task$PeriodicTask$$executionDelayFactor = value;
    }

    private FiniteDuration com$zalbeto$android$task$PeriodicTask$$executionInterval;

    @Override
    public FiniteDuration com$zalbeto$android$task$PeriodicTask$$executionInterval() {
        return this.com$zalbeto$android$task$PeriodicTask$$executionInterval;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$executionInterval_$eq(FiniteDuration value) {
        this.com$zalbeto$android$task$PeriodicTask$$executionInterval = value;
    }

    private long com$zalbeto$android$task$PeriodicTask$$lastExecution;

    @Override
    public long com$zalbeto$android$task$PeriodicTask$$lastExecution() {
        return this.com$zalbeto$android$task$PeriodicTask$$lastExecution;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$lastExecution_$eq(long value) {
        this.com$zalbeto$android$task$PeriodicTask$$lastExecution = value;
    }

    private long com$zalbeto$android$task$PeriodicTask$$triggerMillis;

    @Override
    public long com$zalbeto$android$task$PeriodicTask$$triggerMillis() {
        return this.com$zalbeto$android$task$PeriodicTask$$triggerMillis;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$triggerMillis_$eq(long value) {
        this.com$zalbeto$android$task$PeriodicTask$$triggerMillis = value;
    }

    @Override
    public Option<WifiInfo> connectedWifi(Context context) {
        return WifiHelpers.connectedWifi(this, context);
    }

    @Override
    public long currentTime() {
        return PeriodicTaskImpl.currentTime(this);
    }

    @Override
    public void delayFutureExecutionsByFactor(int factor, Context context) {
        PeriodicTaskImpl.delayFutureExecutionsByFactor(this, factor, context);
    }

    @Override
    public ExecutionContextExecutor ec() {
        return ec;
    }

    @Override
    public ZalbetoTaskConfiguration.Env env(Context context) {
        return BootUpConfigurationHelper.env(this, context);
    }

    @Override
    public void execute(Intent intent, Context context) {
        ReceiverTaskImpl.execute(this, intent, context);
    }

    @Override
    public void executeAsync(Intent intent, BroadcastReceiver.PendingResult pending, Context context) {
        Logger.MODULE$.d(com$zalbeto$android$api$ApiSendSingletonDataTask$$Tag(), "Preparing to upload new data to api server", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        // ApiService is built from the configuration carried by this broadcast's intent.
        ZalbetoConfiguration config = ZalbetoConfiguration$.MODULE$.fromIntent(intent, context);
        final ApiService apiService = new ApiService(config, context);
        ShopperPrefsStore shopperStore = new ShopperPrefsStore(context);
        SingletonRepository singletonStore = new SingletonRepository(context);
        // The shopper and the list of unsent singletons are both loaded before any upload starts.
        // Records stored after this point are not in the list and are not sent on this run.
        Option<Shopper> maybeShopper = shopperStore.load();
        List<SingletonInstance> singletons = singletonStore.selectUnsent();
        // Uploads happen only when a shopper is stored and at least one singleton is unsent. If
        // either is missing, control drops through to the "No data to send" path below.
        if (maybeShopper instanceof Some) {
            final Shopper shopper = ((Some<Shopper>)maybeShopper).x();
            if (singletons.nonEmpty()) {
                // A one-element array is used because the anonymous function below cannot assign a
                // captured local. It starts true, and any failed send clears it.
                final boolean[] allSent = {true};
                // Each unsent singleton is uploaded and marked as sent once the api has processed it
                singletons.foreach(new AbstractFunction1<SingletonInstance, BoxedUnit>() {
                    @Override
                    public final BoxedUnit apply(final SingletonInstance instance) {
                        // Sends run one after another on this thread. Each sendSingleton call
                        // returns before the next singleton is tried.
                        Option<SendResponse> maybeResponse = apiService.sendSingleton(instance, shopper);
                        // True only when a response came back and it reports processed. An empty
                        // Option and an unprocessed response both count as failure.
                        boolean isSent = maybeResponse.exists(new AbstractFunction1<SendResponse, Object>() {
                            @Override
                            public final Object apply(SendResponse response) {
                                return BoxesRunTime.boxToBoolean(response.isProcessed());
                            }

                        });
                        if (isSent) {
                            Logger.MODULE$.d(ApiSendSingletonDataTask.this.com$zalbeto$android$api$ApiSendSingletonDataTask$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Singleton data uploaded successfully (", ")"})).s(Predef$.MODULE$.genericWrapArray(new Object[]{instance.getClass().toString()})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
                            // Only accepted singletons are marked. A failed one is left unmarked,
                            // in the state selectUnsent looked for.
                            singletonStore.markAsSent(instance);
                        } else {
                            Logger.MODULE$.d(ApiSendSingletonDataTask.this.com$zalbeto$android$api$ApiSendSingletonDataTask$$Tag(), "Unable to send data to api", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
                            // A failure does not stop the loop. For example, with three singletons
                            // where only the second fails, the first and third are marked as sent
                            // and finish is called with success false.
                            allSent[0] = false;
                        }
                        return BoxedUnit.UNIT;
                    }

                });
                // The pending result is finished once, after the loop.
                this.finish(intent, pending, allSent[0], context);
                // Returns here so that the no-data finish below does not run a second time for the
                // same pending result.
                return;
            }
        }
        Logger.MODULE$.d(this.com$zalbeto$android$api$ApiSendSingletonDataTask$$Tag(), "No data to send. Skipping", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        // Reached when there is no shopper or nothing to send. The success flag comes from
        // finish$default$3 rather than from any send result.
        this.finish(intent, pending, this.finish$default$3(), context);
    }

    @Override
    public void finish(Intent intent, BroadcastReceiver.PendingResult pending, boolean success, Context context) {
        // Delegates to ReceiverTaskImpl with the success flag that executeAsync worked out.
        ReceiverTaskImpl.finish(this, intent, pending, success, context);
    }

    @Override
    public boolean finish$default$3() {
        // Default value for finish's success argument. Only the no-data path in executeAsync uses
        // it.
        return ReceiverTaskImpl.finish$default$3(this);
    }

    @Override
    public Future<Object> getLastActive(Context context) {
        // The future's result is typed Object, so callers must cast or unbox the stored
        // last-active value.
        return SharedPreferencesAccessHelpers.getLastActive(this, context);
    }

    @Override
    public WifiManager getWifiManager(Context context) {
        return WifiHelpers.getWifiManager(this, context);
    }

    @Override
    public boolean guard(Intent intent, Context context) {
        // Because && short-circuits, isOnline runs only after the periodic guard passes, and both
        // checks must hold.
        return PeriodicTaskImpl.guard(this, intent, context) && this.isOnline(context);
    }

    @Override
    public Future<Object> isActive(Context context, ExecutionContext ec) {
        // Takes its ExecutionContext as a parameter instead of using ec().
        return SharedPreferencesAccessHelpers.isActive(this, context, ec);
    }

    @Override
    public boolean isBroadband(Context context) {
        return WifiHelpers.isBroadband(this, context);
    }

    @Override
    public boolean isOnline(Context context) {
        return WifiHelpers.isOnline(this, context);
    }

    @Override
    public boolean isWifiEnabled(Context context) {
        return WifiHelpers.isWifiEnabled(this, context);
    }

    @Override
    public Bundle metaData(Context context) {
        return MetaDataHelpers.metaData(this, context);
    }

    @Override
    public String name() {
        // Returns a fixed identifier that is not derived from getClass(). Renaming or moving the
        // class leaves it unchanged.
        return "com.zalbeto.android.task.ApiSendSingletonDataTask";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Entry point for every broadcast this receiver gets. All handling goes through
        // PeriodicTaskImpl.onReceive, which is given this instance.
        PeriodicTaskImpl.onReceive(this, context, intent);
    }

    @Override
    public SharedPreferences prefs(Context context) {
        return SharedPreferencesAccessHelpers.prefs(this, context);
    }

    @Override
    public void rebundle(Bundle executionBundle, Context context) {
        // Delegates to PeriodicTaskImpl with the given execution bundle.
        PeriodicTaskImpl.rebundle(this, executionBundle, context);
    }

    @Override
    public void removeLastActive(Context context) {
        SharedPreferencesAccessHelpers.removeLastActive(this, context);
    }

    @Override
    public void reschedule(FiniteDuration delay, Bundle executionBundle, Context context) {
        // The overload without an interval. Use the next one to pass an interval as well.
        PeriodicTaskImpl.reschedule(this, delay, executionBundle, context);
    }

    @Override
    public void reschedule(FiniteDuration delay, FiniteDuration interval, Bundle executionBundle, Context context) {
        PeriodicTaskImpl.reschedule(this, delay, interval, executionBundle, context);
    }

    @Override
    public Bundle reschedule$default$2() {
        // Default for the executionBundle argument of the three-argument reschedule.
        return PeriodicTaskImpl.reschedule$default$2(this);
    }

    @Override
    public void rescheduleOrCancel(Option<FiniteDuration> delay, Bundle executionBundle, Context context) {
        // Like reschedule, but the delay is an Option. It is passed to PeriodicTaskImpl unchanged.
        PeriodicTaskImpl.rescheduleOrCancel(this, delay, executionBundle, context);
    }

    @Override
    public Bundle rescheduleOrCancel$default$2() {
        // Default for the executionBundle argument of rescheduleOrCancel.
        return PeriodicTaskImpl.rescheduleOrCancel$default$2(this);
    }

    @Override
    public void saveLastActive(Context context) {
        SharedPreferencesAccessHelpers.saveLastActive(this, context);
    }

    @Override
    public void schedule(FiniteDuration delay, Bundle executionBundle, Context context) {
        // Schedules without an interval. The next overload also takes one.
        PeriodicTaskImpl.schedule(this, delay, executionBundle, context);
    }

    @Override
    public void schedule(FiniteDuration delay, FiniteDuration interval, Bundle executionBundle, Context context) {
        PeriodicTaskImpl.schedule(this, delay, interval, executionBundle, context);
    }

    @Override
    public Bundle schedule$default$2() {
        // Default for the executionBundle argument of the three-argument schedule.
        return PeriodicTaskImpl.schedule$default$2(this);
    }

    @Override
    public void scheduleOnce(FiniteDuration delay, PendingIntent intent, Bundle executionBundle, Context context) {
        // Unlike schedule, the caller supplies the PendingIntent to fire.
        PeriodicTaskImpl.scheduleOnce(this, delay, intent, executionBundle, context);
    }

    @Override
    public Bundle scheduleOnce$default$3() {
        // Default for the executionBundle argument of scheduleOnce, its third parameter.
        return PeriodicTaskImpl.scheduleOnce$default$3(this);
    }

    @Override
    public long sdkActivityTimeout(Context context) {
        // Timeout read through BootUpConfigurationHelper for the given context.
        return BootUpConfigurationHelper.sdkActivityTimeout(this, context);
    }

    @Override
    public Option<String> wifiMac(Context context) {
        // Returns an Option, so callers must handle the case where no MAC is available.
        return WifiHelpers.wifiMac(this, context);
    }
}
