package com.zalbeto.android.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.collection.JavaConversions$;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;

import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.ZalbetoTaskConfiguration;
import com.zalbeto.android.core.BootUpConfigurationHelper;
import com.zalbeto.android.core.LocalExecutionContext;
import com.zalbeto.android.core.Logger;
import com.zalbeto.android.core.MetaDataHelpers;
import com.zalbeto.android.core.NetworkAccess;
import com.zalbeto.android.core.SharedPreferencesAccessHelpers;
import com.zalbeto.android.core.WifiHelpers;
import com.zalbeto.android.model.GatewayEventData;
import com.zalbeto.android.model.GatewayEventData$;
import com.zalbeto.android.repository.GatewayEventStore;
import com.zalbeto.android.task.PeriodicTask;
import com.zalbeto.android.task.PeriodicTaskImpl;

/**
 * Periodic broadcast receiver that stores the gateways of the latest Wi-Fi scan in
 * GatewayEventStore, for EventUploadTask to send.
 */
public class WifiScanTask extends WakefulBroadcastReceiver implements PeriodicTask, NetworkAccess {
    private String KeyApplicationId;
    private String KeyEnv;
    private String KeyPrefix;
    private String KeySdkActivityTimeout;
    private String PreferenceLastActive;
    private String PreferencesName;
    private int SdkVersionCode;
    private String SdkVersionName;
    private int threadPoolSize;
    private String preferencesPrefix;
    private String preferencesTag;
    private Bundle executionBundle;
    private int executionDelayFactor;
    private FiniteDuration executionInterval;
    private long lastExecution;
    private long triggerMillis;
    private ExecutionContextExecutor ec;
    private final String Tag;
    private final String name;
    private String Tag() {
        return this.Tag;
    }
    public WifiScanTask() {
        MetaDataHelpers.$init$(this);
        BootUpConfigurationHelper.$init$(this);
        LocalExecutionContext.$init$(this);
        SharedPreferencesAccessHelpers.$init$(this);
        PeriodicTaskImpl.$init$(this);
        WifiHelpers.$init$(this);
        this.Tag = "WifiScanTask";
        this.name = "com.zalbeto.android.task.WifiScan";
    }

    public String KeyApplicationId() {
        return this.KeyApplicationId;
    }

    public String KeyEnv() {
        return this.KeyEnv;
    }

    public String KeyPrefix() {
        return this.KeyPrefix;
    }

    public String KeySdkActivityTimeout() {
        return this.KeySdkActivityTimeout;
    }

    public String PreferenceLastActive() {
        return this.PreferenceLastActive;
    }

    public String PreferencesName() {
        return this.PreferencesName;
    }

    public int SdkVersionCode() {
        return this.SdkVersionCode;
    }

    public String SdkVersionName() {
        return this.SdkVersionName;
    }

    public String applicationId(Context ctx) {
        return BootUpConfigurationHelper.applicationId(this, ctx);
    }

    public void cancel(Context ctx) {
        PeriodicTaskImpl.cancel(this, ctx);
    }
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(String value) {
        this.KeyApplicationId = value;
    }

    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(String value) {
        this.KeyEnv = value;
    }

    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(String value) {
        this.KeyPrefix = value;
    }

    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value) {
        this.KeySdkActivityTimeout = value;
    }

    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(int value) {
        this.SdkVersionCode = value;
    }

    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(String value) {
        this.SdkVersionName = value;
    }
    public int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize() {
        return this.threadPoolSize;
    }

    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(int value) {
        this.threadPoolSize = value;
    }

    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(ExecutionContextExecutor value) {
        this.ec = value;
    }

    public String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix() {
        return this.preferencesPrefix;
    }

    public String com$zalbeto$android$core$SharedPreferencesAccess$$Tag() {
        return this.preferencesTag;
    }

    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(String value) {
        this.PreferenceLastActive = value;
    }

    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(String value) {
        this.PreferencesName = value;
    }

    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq(String value) {
        this.preferencesPrefix = value;
    }

    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq(String value) {
        this.preferencesTag = value;
    }
    public Bundle com$zalbeto$android$task$PeriodicTask$$executionBundle() {
        return this.executionBundle;
    }

    public void com$zalbeto$android$task$PeriodicTask$$executionBundle_$eq(Bundle value) {
        this.executionBundle = value;
    }

    public int com$zalbeto$android$task$PeriodicTask$$executionDelayFactor() {
        return this.executionDelayFactor;
    }

    public void com$zalbeto$android$task$PeriodicTask$$executionDelayFactor_$eq(int value) {
        this.executionDelayFactor = value;
    }

    public FiniteDuration com$zalbeto$android$task$PeriodicTask$$executionInterval() {
        return this.executionInterval;
    }

    public void com$zalbeto$android$task$PeriodicTask$$executionInterval_$eq(FiniteDuration value) {
        this.executionInterval = value;
    }

    public long com$zalbeto$android$task$PeriodicTask$$lastExecution() {
        return this.lastExecution;
    }

    public void com$zalbeto$android$task$PeriodicTask$$lastExecution_$eq(long value) {
        this.lastExecution = value;
    }

    public long com$zalbeto$android$task$PeriodicTask$$triggerMillis() {
        return this.triggerMillis;
    }

    public void com$zalbeto$android$task$PeriodicTask$$triggerMillis_$eq(long value) {
        this.triggerMillis = value;
    }

    public long currentTime() {
        return PeriodicTaskImpl.currentTime(this);
    }

    public void delayFutureExecutionsByFactor(int factor, Context ctx) {
        PeriodicTaskImpl.delayFutureExecutionsByFactor(this, factor, ctx);
    }

    public ExecutionContextExecutor ec() {
        return this.ec;
    }

    public ZalbetoTaskConfiguration.Env env(Context ctx) {
        return BootUpConfigurationHelper.env(this, ctx);
    }

    /**
     * Stores the gateways of the latest Wi-Fi scan, at most gatewaysScanLimit of them, as seen now.
     */
    public void execute(Intent intent, Context ctx) {
        ZalbetoConfiguration config = ZalbetoConfiguration$.MODULE$.fromIntent(intent, ctx);
        if (!this.isWifiEnabled(ctx)) {
            Logger.MODULE$.d(this.Tag(), "Wi-Fi is off, skipping scan", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
            return;
        }
        List<ScanResult> scan = JavaConversions$.MODULE$.asScalaBuffer(this.getWifiManager(ctx).getScanResults()).toList();
        List<GatewayEventData> gateways = GatewayEventData$.MODULE$.fromWifiScan(scan, this.connectedWifi(ctx), this.currentTime()).take(config.gatewaysScanLimit());
        new GatewayEventStore(ctx).store(gateways);
        Logger.MODULE$.d(this.Tag(), "Stored " + gateways.size() + " gateways", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
    }

    public WifiManager getWifiManager(Context ctx) {
        return WifiHelpers.getWifiManager(this, ctx);
    }

    public boolean isWifiEnabled(Context ctx) {
        return WifiHelpers.isWifiEnabled(this, ctx);
    }

    public Option<WifiInfo> connectedWifi(Context ctx) {
        return WifiHelpers.connectedWifi(this, ctx);
    }

    public Option<String> wifiMac(Context ctx) {
        return WifiHelpers.wifiMac(this, ctx);
    }

    public boolean isBroadband(Context ctx) {
        return WifiHelpers.isBroadband(this, ctx);
    }

    public boolean isOnline(Context ctx) {
        return WifiHelpers.isOnline(this, ctx);
    }

    public Future<Object> getLastActive(Context ctx) {
        return SharedPreferencesAccessHelpers.getLastActive(this, ctx);
    }

    public boolean guard(Intent intent, Context ctx) {
        return PeriodicTaskImpl.guard(this, intent, ctx);
    }

    public Future<Object> isActive(Context ctx, ExecutionContext ec) {
        return SharedPreferencesAccessHelpers.isActive(this, ctx, ec);
    }

    public Bundle metaData(Context ctx) {
        return MetaDataHelpers.metaData(this, ctx);
    }

    public String name() {
        return this.name;
    }
    public void onReceive(Context context, Intent intent) {
        PeriodicTaskImpl.onReceive(this, context, intent);
    }

    public SharedPreferences prefs(Context ctx) {
        return SharedPreferencesAccessHelpers.prefs(this, ctx);
    }

    public void rebundle(Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.rebundle(this, executionBundle, ctx);
    }

    public void removeLastActive(Context ctx) {
        SharedPreferencesAccessHelpers.removeLastActive(this, ctx);
    }

    public void reschedule(FiniteDuration interval, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.reschedule(this, interval, executionBundle, ctx);
    }

    public void reschedule(FiniteDuration interval, FiniteDuration firstDelay, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.reschedule(this, interval, firstDelay, executionBundle, ctx);
    }

    public Bundle reschedule$default$2() {
        return PeriodicTaskImpl.reschedule$default$2(this);
    }

    public void rescheduleOrCancel(Option<FiniteDuration> interval, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.rescheduleOrCancel(this, interval, executionBundle, ctx);
    }

    public Bundle rescheduleOrCancel$default$2() {
        return PeriodicTaskImpl.rescheduleOrCancel$default$2(this);
    }

    public void saveLastActive(Context ctx) {
        SharedPreferencesAccessHelpers.saveLastActive(this, ctx);
    }

    public void schedule(FiniteDuration interval, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.schedule(this, interval, executionBundle, ctx);
    }

    public void schedule(FiniteDuration interval, FiniteDuration firstDelay, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.schedule(this, interval, firstDelay, executionBundle, ctx);
    }

    public Bundle schedule$default$2() {
        return PeriodicTaskImpl.schedule$default$2(this);
    }

    public void scheduleOnce(FiniteDuration delay, PendingIntent pendingIntent, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.scheduleOnce(this, delay, pendingIntent, executionBundle, ctx);
    }

    public Bundle scheduleOnce$default$3() {
        return PeriodicTaskImpl.scheduleOnce$default$3(this);
    }

    public long sdkActivityTimeout(Context ctx) {
        return BootUpConfigurationHelper.sdkActivityTimeout(this, ctx);
    }

}
