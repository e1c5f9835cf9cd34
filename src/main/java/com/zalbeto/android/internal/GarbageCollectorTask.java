/*
 * Broadcast receiver that runs the event-store garbage collector as a periodic task. Most methods
 * forward to static helpers such as PeriodicTaskImpl, BootUpConfigurationHelper and
 * SharedPreferencesAccessHelpers, passing this so they can reach the fields through the accessors
 * defined here. execute is the task body. It reads configuration from the intent, runs a
 * GarbageCollector over a fresh GatewayEventStore with the current time in seconds and the
 * configured oldDataAge, and logs non-fatal errors instead of passing them on.
 */
package com.zalbeto.android.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.util.control.NonFatal$;

import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.ZalbetoTaskConfiguration;
import com.zalbeto.android.core.BootUpConfigurationHelper;
import com.zalbeto.android.core.LocalExecutionContext;
import com.zalbeto.android.core.Logger;
import com.zalbeto.android.core.MetaDataHelpers;
import com.zalbeto.android.core.SharedPreferencesAccessHelpers;
import com.zalbeto.android.repository.GatewayEventStore;
import com.zalbeto.android.task.PeriodicTask;
import com.zalbeto.android.task.PeriodicTaskImpl;

public class GarbageCollectorTask extends WakefulBroadcastReceiver implements PeriodicTask {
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

    /**
     * The helper $init$ calls run before Tag and name are assigned, so any read of Tag() or name()
     * made during those calls sees null.
     */
    public GarbageCollectorTask() {
        MetaDataHelpers.$init$(this);
        BootUpConfigurationHelper.$init$(this);
        LocalExecutionContext.$init$(this);
        SharedPreferencesAccessHelpers.$init$(this);
        PeriodicTaskImpl.$init$(this);
        this.Tag = "GarbageCollectorTask";
        // name() returns this fixed string. It is not derived from the class or its package.
        this.name = "com.zalbeto.android.task.GarbageCollector";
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

    /**
     * These setters store the boot-up configuration key values returned by the getters above.
     * Until a setter is called, its field stays null, or 0 for SdkVersionCode.
     */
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

    /**
     * threadPoolSize is held only through this getter and the setter below. It stays 0 until that
     * setter is called.
     */
    public int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize() {
        return this.threadPoolSize;
    }

    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(int value) {
        this.threadPoolSize = value;
    }

    /**
     * ec() returns whatever executor was last passed here, or null if this setter was never
     * called.
     */
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(ExecutionContextExecutor value) {
        this.ec = value;
    }

    /**
     * The preferences prefix and tag are stored apart from Tag, so the shared-preferences helpers
     * read their own values rather than "GarbageCollectorTask".
     */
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

    /**
     * The getter/setter pairs from here down hold the mutable scheduling state for this receiver
     * instance: the execution bundle, delay factor, interval, last execution time and trigger
     * time.
     */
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
     * Runs one collection pass. Non-fatal failures end here and are only logged, so the caller
     * sees a normal return.
     */
    public void execute(Intent intent, Context ctx) {
        // This call sits outside the try, so an exception while reading the configuration reaches
        // the caller without being logged.
        ZalbetoConfiguration config = ZalbetoConfiguration$.MODULE$.fromIntent(intent, ctx);
        try {
            // Start time in whole seconds (for example 1500 ms becomes 1). It must be in the same
            // unit as oldDataAge.toSeconds() for the cutoff subtraction to be meaningful.
            final long startSeconds = System.currentTimeMillis() / 1000L;
            // A new GatewayEventStore and GarbageCollector are built for every run, so nothing
            // carries over between executions.
            new GarbageCollector(new GatewayEventStore(ctx)).start(startSeconds, config.oldDataAge(), ctx);
            return;
        } catch (Throwable t) {
            // Scala's NonFatal gives an empty Option for fatal throwables such as
            // VirtualMachineError, InterruptedException and LinkageError. Those are rethrown, and
            // everything else is logged.
            Option<Throwable> nonFatal = NonFatal$.MODULE$.unapply(t);
            if(nonFatal.isEmpty()) {
                throw t;
            } else {
                Throwable ex = nonFatal.get();
                // The exception is passed as Some so the logger gets the throwable, and the fourth
                // logger argument keeps its default.
                Logger.MODULE$.e(this.Tag(), "Error performing GC", new Some<>(ex), Logger.MODULE$.e$default$4(), ctx);
            }
        }
    }

    /**
     * The last-active value is read asynchronously and returned as a Future<Object> from the
     * helper.
     */
    public Future<Object> getLastActive(Context ctx) {
        return SharedPreferencesAccessHelpers.getLastActive(this, ctx);
    }

    /**
     * The helper decides, from the intent and context, whether this run should go ahead.
     */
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

    /**
     * Each received broadcast is handled entirely by PeriodicTaskImpl, which is given this task to
     * work with.
     */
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

    /**
     * Reschedules with the given interval; the overload below adds an explicit first delay.
     */
    public void reschedule(FiniteDuration interval, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.reschedule(this, interval, executionBundle, ctx);
    }

    public void reschedule(FiniteDuration interval, FiniteDuration firstDelay, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.reschedule(this, interval, firstDelay, executionBundle, ctx);
    }

    /**
     * Supplies the Bundle used when reschedule's bundle argument is left out, as provided by
     * PeriodicTaskImpl.
     */
    public Bundle reschedule$default$2() {
        return PeriodicTaskImpl.reschedule$default$2(this);
    }

    /**
     * interval is an Option, so one call can either reschedule or cancel depending on whether a
     * duration is present.
     */
    public void rescheduleOrCancel(Option<FiniteDuration> interval, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.rescheduleOrCancel(this, interval, executionBundle, ctx);
    }

    public Bundle rescheduleOrCancel$default$2() {
        return PeriodicTaskImpl.rescheduleOrCancel$default$2(this);
    }

    public void saveLastActive(Context ctx) {
        SharedPreferencesAccessHelpers.saveLastActive(this, ctx);
    }

    /**
     * Schedules with the given interval; the overload below adds an explicit first delay.
     */
    public void schedule(FiniteDuration interval, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.schedule(this, interval, executionBundle, ctx);
    }

    public void schedule(FiniteDuration interval, FiniteDuration firstDelay, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.schedule(this, interval, firstDelay, executionBundle, ctx);
    }

    public Bundle schedule$default$2() {
        return PeriodicTaskImpl.schedule$default$2(this);
    }

    /**
     * Schedules one run after delay using the caller's PendingIntent rather than a repeating
     * schedule.
     */
    public void scheduleOnce(FiniteDuration delay, PendingIntent pendingIntent, Bundle executionBundle, Context ctx) {
        PeriodicTaskImpl.scheduleOnce(this, delay, pendingIntent, executionBundle, ctx);
    }

    public Bundle scheduleOnce$default$3() {
        return PeriodicTaskImpl.scheduleOnce$default$3(this);
    }

    /**
     * The SDK activity timeout is looked up from the context by BootUpConfigurationHelper.
     */
    public long sdkActivityTimeout(Context ctx) {
        return BootUpConfigurationHelper.sdkActivityTimeout(this, ctx);
    }

}
