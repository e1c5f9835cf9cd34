package com.zalbeto.android.api;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;
import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Function2;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.runtime.BoxedUnit;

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
import com.zalbeto.android.model.Device;
import com.zalbeto.android.model.Event;
import com.zalbeto.android.model.GatewayEventData;
import com.zalbeto.android.model.GatewayEventData$;
import com.zalbeto.android.model.SendResponse;
import com.zalbeto.android.model.Shopper;
import com.zalbeto.android.repository.GatewayEventStore;
import com.zalbeto.android.repository.ShopperPrefsStore;
import com.zalbeto.android.task.PeriodicTaskImpl;
import com.zalbeto.android.task.ReceiverTask;
import com.zalbeto.android.task.ReceiverTaskImpl;

/**
 * Periodic broadcast receiver that uploads the gateways WifiScanTask stored, as an Event.
 */
public class EventUploadTask extends WakefulBroadcastReceiver implements ZalbetoBootUpConfiguration, ReceiverTask, NetworkAccess {
    final private String Tag;

    public EventUploadTask() {
        MetaDataHelpers.$init$(this);
        BootUpConfigurationHelper.$init$(this);
        LocalExecutionContext.$init$(this);
        SharedPreferencesAccessHelpers.$init$(this);
        PeriodicTaskImpl.$init$(this);
        BroadcastAsyncSupport.$init$(this);
        ReceiverTaskImpl.$init$(this);
        WifiHelpers.$init$(this);
        this.Tag = "EventUploadTask";
    }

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

    private String Tag() {
        return this.Tag;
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
    private int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize;

    @Override
    public int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize() {
        return this.com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize;
    }

    @Override
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(int value) {
        this.com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize = value;
    }
    private ExecutionContextExecutor ec;

    @Override
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(ExecutionContextExecutor value) {
        this.ec = value;
    }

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
    /**
     * Sends the stored gateways, at most gatewaysSendLimit of them grouped by
     * wifiScanResultsGroupInterval, as one Event for the stored shopper, and deletes them once the
     * api has processed it. Without a shopper or gateways nothing is sent.
     */
    @Override
    public void executeAsync(Intent intent, BroadcastReceiver.PendingResult pending, Context context) {
        ZalbetoConfiguration config = ZalbetoConfiguration$.MODULE$.fromIntent(intent, context);
        GatewayEventStore store = new GatewayEventStore(context);
        List<GatewayEventData> gateways = store.findAtMost(config.gatewaysSendLimit());
        Option<Shopper> shopper = new ShopperPrefsStore(context).load();
        boolean sent = true;
        if (shopper.isEmpty() || gateways.isEmpty()) {
            Logger.MODULE$.d(Tag(), "No data to send. Skipping", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        } else {
            Device device = new Device(config.appId(), "android", Build.VERSION.RELEASE, Build.MODEL, this.SdkVersionName(), this.wifiMac(context), hostAppVersion(context));
            Event event = new Event(this.currentTime(), device, shopper.get(), GatewayEventData$.MODULE$.distinctForEpsilon(config.wifiScanResultsGroupInterval().toSeconds(), gateways));
            Option<SendResponse> response = new ApiService(config, context).sendEvent(event);
            sent = response.isDefined() && response.get().isProcessed();
            if (sent) {
                store.delete(gateways);
            }
            Logger.MODULE$.d(Tag(), "Event with " + gateways.size() + " gateways sent: " + sent, Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        }
        this.finish(intent, pending, sent, context);
    }

    private static int hostAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    @Override
    public void finish(Intent intent, BroadcastReceiver.PendingResult pending, boolean success, Context context) {
        ReceiverTaskImpl.finish(this, intent, pending, success, context);
    }

    @Override
    public boolean finish$default$3() {
        return ReceiverTaskImpl.finish$default$3(this);
    }

    @Override
    public Future<Object> getLastActive(Context context) {
        return SharedPreferencesAccessHelpers.getLastActive(this, context);
    }

    @Override
    public WifiManager getWifiManager(Context context) {
        return WifiHelpers.getWifiManager(this, context);
    }

    @Override
    public boolean guard(Intent intent, Context context) {
        return PeriodicTaskImpl.guard(this, intent, context) && this.isOnline(context);
    }

    @Override
    public Future<Object> isActive(Context context, ExecutionContext ec) {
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
        return "com.zalbeto.android.task.EventUpload";
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PeriodicTaskImpl.onReceive(this, context, intent);
    }

    @Override
    public SharedPreferences prefs(Context context) {
        return SharedPreferencesAccessHelpers.prefs(this, context);
    }

    @Override
    public void rebundle(Bundle executionBundle, Context context) {
        PeriodicTaskImpl.rebundle(this, executionBundle, context);
    }

    @Override
    public void removeLastActive(Context context) {
        SharedPreferencesAccessHelpers.removeLastActive(this, context);
    }

    @Override
    public void reschedule(FiniteDuration delay, Bundle executionBundle, Context context) {
        PeriodicTaskImpl.reschedule(this, delay, executionBundle, context);
    }

    @Override
    public void reschedule(FiniteDuration delay, FiniteDuration interval, Bundle executionBundle, Context context) {
        PeriodicTaskImpl.reschedule(this, delay, interval, executionBundle, context);
    }

    @Override
    public Bundle reschedule$default$2() {
        return PeriodicTaskImpl.reschedule$default$2(this);
    }

    @Override
    public void rescheduleOrCancel(Option<FiniteDuration> delay, Bundle executionBundle, Context context) {
        PeriodicTaskImpl.rescheduleOrCancel(this, delay, executionBundle, context);
    }

    @Override
    public Bundle rescheduleOrCancel$default$2() {
        return PeriodicTaskImpl.rescheduleOrCancel$default$2(this);
    }

    @Override
    public void saveLastActive(Context context) {
        SharedPreferencesAccessHelpers.saveLastActive(this, context);
    }

    @Override
    public void schedule(FiniteDuration delay, Bundle executionBundle, Context context) {
        PeriodicTaskImpl.schedule(this, delay, executionBundle, context);
    }

    @Override
    public void schedule(FiniteDuration delay, FiniteDuration interval, Bundle executionBundle, Context context) {
        PeriodicTaskImpl.schedule(this, delay, interval, executionBundle, context);
    }

    @Override
    public Bundle schedule$default$2() {
        return PeriodicTaskImpl.schedule$default$2(this);
    }

    @Override
    public void scheduleOnce(FiniteDuration delay, PendingIntent intent, Bundle executionBundle, Context context) {
        PeriodicTaskImpl.scheduleOnce(this, delay, intent, executionBundle, context);
    }

    @Override
    public Bundle scheduleOnce$default$3() {
        return PeriodicTaskImpl.scheduleOnce$default$3(this);
    }

    @Override
    public long sdkActivityTimeout(Context context) {
        return BootUpConfigurationHelper.sdkActivityTimeout(this, context);
    }

    @Override
    public Option<String> wifiMac(Context context) {
        return WifiHelpers.wifiMac(this, context);
    }
}
