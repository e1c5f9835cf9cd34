/*
 * Runs one ad-info fetch as a broadcast receiver task: it reads a configuration from the incoming
 * intent, starts an Ads download and registers an InfoHandler that later stores a Shopper and
 * finishes the broadcast. Nearly every other method forwards to a static helper
 * (BootUpConfigurationHelper, LocalExecutionContext, SharedPreferencesAccessHelpers,
 * PeriodicTaskImpl, BroadcastAsyncSupport, ReceiverTaskImpl, WifiHelpers, MetaDataHelpers),
 * passing this so the helper can work with the fields held here through the paired getter and
 * setter methods. The task-specific parts are executeAsync, the online requirement added in guard,
 * and the ad id check in createShopperIfValid.
 */
package com.zalbeto.android.ads;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;
import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Function2;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.immutable.Nil$;
import cluifyshaded.scala.concurrent.ExecutionContext;
import cluifyshaded.scala.concurrent.ExecutionContextExecutor;
import cluifyshaded.scala.concurrent.Future;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;

import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.ZalbetoTaskConfiguration;
import com.zalbeto.android.core.BootUpConfigurationHelper;
import com.zalbeto.android.core.BroadcastAsyncSupport;
import com.zalbeto.android.core.ZalbetoBootUpConfiguration;
import com.zalbeto.android.core.WifiHelpers;
import com.zalbeto.android.core.LocalExecutionContext;
import com.zalbeto.android.core.Logger;
import com.zalbeto.android.core.MetaDataHelpers;
import com.zalbeto.android.core.NetworkAccess;
import com.zalbeto.android.core.SharedPreferencesAccessHelpers;
import com.zalbeto.android.model.GoogleAdInfo;
import com.zalbeto.android.model.Shopper;
import com.zalbeto.android.repository.ShopperPrefsStore;
import com.zalbeto.android.task.PeriodicTaskImpl;
import com.zalbeto.android.task.ReceiverTask;
import com.zalbeto.android.task.ReceiverTaskImpl;

import java.util.UUID;

/**
 * Holds the state of the mixed-in boot-up, preference, execution-context and periodic scheduling
 * behaviour as plain fields, so one receiver instance carries all of it; the interfaces declare
 * the accessors that the helper classes call back through.
 */
public class AdsFetchTask extends WakefulBroadcastReceiver implements ZalbetoBootUpConfiguration, ReceiverTask, NetworkAccess
{
    /**
     * Log tag shared by this class and InfoHandler; it is read through the public accessor further
     * down.
     */
    private final String com$zalbeto$android$ads$AdsFetchTask$$Tag;
    private String KeyApplicationId;
    private String KeyEnv;
    private String KeyPrefix;
    private String KeySdkActivityTimeout;
    private int SdkVersionCode;
    private String SdkVersionName;
    private String PreferenceLastActive;
    private String PreferencesName;
    /**
     * Pool size and ec are written only through their setter methods; ec is the executor returned
     * by ec().
     */
    private int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize;
    private ExecutionContextExecutor ec;
    private String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix;
    private String com$zalbeto$android$core$SharedPreferencesAccess$$Tag;
    /**
     * The five PeriodicTask fields (bundle, delay factor, interval, last execution, trigger time)
     * are the scheduling state that PeriodicTaskImpl reads and writes through the accessor pairs
     * below.
     */
    private Bundle com$zalbeto$android$task$PeriodicTask$$executionBundle;
    private int com$zalbeto$android$task$PeriodicTask$$executionDelayFactor;
    private FiniteDuration com$zalbeto$android$task$PeriodicTask$$executionInterval;
    private long com$zalbeto$android$task$PeriodicTask$$lastExecution;
    private long com$zalbeto$android$task$PeriodicTask$$triggerMillis;

    /**
     * Each helper init receives this before the log tag is assigned, so any init step that read
     * the tag accessor would get null; keep the tag assignment last only if no init depends on it.
     */
    public AdsFetchTask()
    {
        MetaDataHelpers.$init$(this);
        BootUpConfigurationHelper.$init$(this);
        LocalExecutionContext.$init$(this);
        SharedPreferencesAccessHelpers.$init$(this);
        PeriodicTaskImpl.$init$(this);
        BroadcastAsyncSupport.$init$(this);
        ReceiverTaskImpl.$init$(this);
        WifiHelpers.$init$(this);
        this.com$zalbeto$android$ads$AdsFetchTask$$Tag = "AdsFetchTask";
    }

    /**
     * Fixed identifier string for this task; it names the task package, not this class's ads
     * package, so changing it changes what the task reports as its name.
     */
    @Override
    public String name()
    {
        return "com.zalbeto.android.task.AdsFetch";
    }

    /**
     * Each setter in this group only stores its argument; until it is called, the field keeps its
     * Java default of null or 0.
     */
    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyApplicationId_$eq(String value)
    {
        this.KeyApplicationId = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyEnv_$eq(String value)
    {
        this.KeyEnv = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeyPrefix_$eq(String value)
    {
        this.KeyPrefix = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value)
    {
        this.KeySdkActivityTimeout = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionCode_$eq(int value)
    {
        this.SdkVersionCode = value;
    }

    @Override
    public void com$zalbeto$android$core$ZalbetoBootUpConfiguration$_setter_$SdkVersionName_$eq(String value)
    {
        this.SdkVersionName = value;
    }

    /**
     * applicationId, env and sdkActivityTimeout are computed by BootUpConfigurationHelper from the
     * context, using this instance for the key fields above.
     */
    @Override
    public String applicationId(Context context)
    {
        return BootUpConfigurationHelper.applicationId(this, context);
    }

    @Override
    public ZalbetoTaskConfiguration.Env env(Context context)
    {
        return BootUpConfigurationHelper.env(this, context);
    }

    @Override
    public String KeyApplicationId()
    {
        return this.KeyApplicationId;
    }

    @Override
    public String KeyEnv()
    {
        return this.KeyEnv;
    }

    @Override
    public String KeyPrefix()
    {
        return this.KeyPrefix;
    }

    @Override
    public String KeySdkActivityTimeout()
    {
        return this.KeySdkActivityTimeout;
    }

    @Override
    public long sdkActivityTimeout(Context context)
    {
        return BootUpConfigurationHelper.sdkActivityTimeout(this, context);
    }

    @Override
    public int SdkVersionCode()
    {
        return this.SdkVersionCode;
    }

    @Override
    public String SdkVersionName()
    {
        return this.SdkVersionName;
    }

    @Override
    public int com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize()
    {
        return this.com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize;
    }

    /**
     * Setters for the execution-context state; ec() returns whatever was last stored here, or null
     * if nothing was.
     */
    @Override
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize_$eq(int value)
    {
        this.com$zalbeto$android$core$LocalExecutionContext$$threadPoolSize = value;
    }

    @Override
    public void com$zalbeto$android$core$LocalExecutionContext$_setter_$ec_$eq(ExecutionContextExecutor value)
    {
        this.ec = value;
    }

    @Override
    public ExecutionContextExecutor ec()
    {
        return this.ec;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(String value)
    {
        this.PreferenceLastActive = value;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(String value)
    {
        this.PreferencesName = value;
    }

    @Override
    public String com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix()
    {
        return this.com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix_$eq(String value)
    {
        this.com$zalbeto$android$core$SharedPreferencesAccess$$PreferencesPrefix = value;
    }

    @Override
    public String com$zalbeto$android$core$SharedPreferencesAccess$$Tag()
    {
        return this.com$zalbeto$android$core$SharedPreferencesAccess$$Tag;
    }

    @Override
    public void com$zalbeto$android$core$SharedPreferencesAccess$_setter_$com$zalbeto$android$core$SharedPreferencesAccess$$Tag_$eq(String value)
    {
        this.com$zalbeto$android$core$SharedPreferencesAccess$$Tag = value;
    }

    @Override
    public String PreferenceLastActive()
    {
        return this.PreferenceLastActive;
    }

    @Override
    public String PreferencesName()
    {
        return this.PreferencesName;
    }

    /**
     * Last-active bookkeeping is done entirely by SharedPreferencesAccessHelpers, which can read
     * the preference name and prefix from this instance.
     */
    @Override
    public void saveLastActive(Context context)
    {
        SharedPreferencesAccessHelpers.saveLastActive(this, context);
    }

    @Override
    public void removeLastActive(Context context)
    {
        SharedPreferencesAccessHelpers.removeLastActive(this, context);
    }

    @Override
    public Future<Object> getLastActive(Context context)
    {
        return SharedPreferencesAccessHelpers.getLastActive(this, context);
    }

    /**
     * Answers asynchronously on the given execution context rather than on ec, so the caller picks
     * the threads.
     */
    @Override
    public Future<Object> isActive(Context context, ExecutionContext executionContext)
    {
        return SharedPreferencesAccessHelpers.isActive(this, context, executionContext);
    }

    @Override
    public SharedPreferences prefs(Context context)
    {
        return SharedPreferencesAccessHelpers.prefs(this, context);
    }

    /**
     * Getter and setter pairs for the periodic scheduling state; they perform no validation, so
     * PeriodicTaskImpl is the only place the values are checked.
     */
    @Override
    public Bundle com$zalbeto$android$task$PeriodicTask$$executionBundle()
    {
        return this.com$zalbeto$android$task$PeriodicTask$$executionBundle;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$executionBundle_$eq(Bundle bundle)
    {
        this.com$zalbeto$android$task$PeriodicTask$$executionBundle = bundle;
    }

    @Override
    public int com$zalbeto$android$task$PeriodicTask$$executionDelayFactor()
    {
        return this.com$zalbeto$android$task$PeriodicTask$$executionDelayFactor;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$executionDelayFactor_$eq(int value)
    {
        this.com$zalbeto$android$task$PeriodicTask$$executionDelayFactor = value;
    }

    @Override
    public FiniteDuration com$zalbeto$android$task$PeriodicTask$$executionInterval()
    {
        return this.com$zalbeto$android$task$PeriodicTask$$executionInterval;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$executionInterval_$eq(FiniteDuration duration)
    {
        this.com$zalbeto$android$task$PeriodicTask$$executionInterval = duration;
    }

    @Override
    public long com$zalbeto$android$task$PeriodicTask$$lastExecution()
    {
        return this.com$zalbeto$android$task$PeriodicTask$$lastExecution;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$lastExecution_$eq(long value)
    {
        this.com$zalbeto$android$task$PeriodicTask$$lastExecution = value;
    }

    @Override
    public long com$zalbeto$android$task$PeriodicTask$$triggerMillis()
    {
        return this.com$zalbeto$android$task$PeriodicTask$$triggerMillis;
    }

    @Override
    public void com$zalbeto$android$task$PeriodicTask$$triggerMillis_$eq(long value)
    {
        this.com$zalbeto$android$task$PeriodicTask$$triggerMillis = value;
    }

    @Override
    public long currentTime()
    {
        return PeriodicTaskImpl.currentTime(this);
    }

    /**
     * The broadcast entry point is handled wholly by PeriodicTaskImpl; this class adds no handling
     * of its own before or after it.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        PeriodicTaskImpl.onReceive(this, context, intent);
    }

    /**
     * Both checks must pass; because of the short-circuit, isOnline is only consulted when the
     * periodic guard already returned true, so an offline device makes the guard false even when
     * the task is due.
     */
    @Override
    public boolean guard(Intent intent, Context context)
    {
        return PeriodicTaskImpl.guard(this, intent, context) && this.isOnline(context);
    }

    @Override
    public void scheduleOnce(FiniteDuration duration, PendingIntent pendingIntent, Bundle bundle, Context context)
    {
        PeriodicTaskImpl.scheduleOnce(this, duration, pendingIntent, bundle, context);
    }

    /**
     * The $default$ methods supply the value used when the matching argument is left out; each one
     * delegates to PeriodicTaskImpl, so the defaults are decided there.
     */
    @Override
    public Bundle scheduleOnce$default$3()
    {
        return PeriodicTaskImpl.scheduleOnce$default$3(this);
    }

    @Override
    public Bundle metaData(Context context)
    {
        return MetaDataHelpers.metaData(this, context);
    }

    /**
     * Two overloads: one with only a delay, one that also takes a repeat interval; the same split
     * applies to reschedule below.
     */
    @Override
    public void schedule(FiniteDuration duration, Bundle bundle, Context context)
    {
        PeriodicTaskImpl.schedule(this, duration, bundle, context);
    }

    @Override
    public void schedule(FiniteDuration duration, FiniteDuration interval, Bundle bundle, Context context)
    {
        PeriodicTaskImpl.schedule(this, duration, interval, bundle, context);
    }

    @Override
    public Bundle schedule$default$2()
    {
        return PeriodicTaskImpl.schedule$default$2(this);
    }

    @Override
    public void reschedule(FiniteDuration duration, Bundle bundle, Context context)
    {
        PeriodicTaskImpl.reschedule(this, duration, bundle, context);
    }

    @Override
    public void reschedule(FiniteDuration duration, FiniteDuration interval, Bundle bundle, Context context)
    {
        PeriodicTaskImpl.reschedule(this, duration, interval, bundle, context);
    }

    @Override
    public Bundle reschedule$default$2()
    {
        return PeriodicTaskImpl.reschedule$default$2(this);
    }

    /**
     * Takes the delay as an Option rather than a plain duration; what an empty Option does is
     * decided by PeriodicTaskImpl.
     */
    @Override
    public void rescheduleOrCancel(Option<FiniteDuration> duration, Bundle bundle, Context context)
    {
        PeriodicTaskImpl.rescheduleOrCancel(this, duration, bundle, context);
    }

    @Override
    public Bundle rescheduleOrCancel$default$2()
    {
        return PeriodicTaskImpl.rescheduleOrCancel$default$2(this);
    }

    @Override
    public void cancel(Context context)
    {
        PeriodicTaskImpl.cancel(this, context);
    }

    @Override
    public void delayFutureExecutionsByFactor(int factor, Context context)
    {
        PeriodicTaskImpl.delayFutureExecutionsByFactor(this, factor, context);
    }

    @Override
    public void rebundle(Bundle bundle, Context context)
    {
        PeriodicTaskImpl.rebundle(this, bundle, context);
    }

    /**
     * Runs action with the broadcast's PendingResult and routes a thrown error together with that
     * result to errorHandler.
     */
    @Override
    public void async(Function1<PendingResult, BoxedUnit> action, Function2<Throwable, PendingResult, BoxedUnit> errorHandler)
    {
        BroadcastAsyncSupport.async(this, action, errorHandler);
    }

    @Override
    public WifiManager getWifiManager(Context context)
    {
        return WifiHelpers.getWifiManager(this, context);
    }

    @Override
    public boolean isWifiEnabled(Context context)
    {
        return WifiHelpers.isWifiEnabled(this, context);
    }

    @Override
    public Option<WifiInfo> connectedWifi(Context context)
    {
        return WifiHelpers.connectedWifi(this, context);
    }

    /**
     * isOnline is the connectivity check used by guard; the Wi-Fi helpers all delegate to
     * WifiHelpers with the given context.
     */
    @Override
    public boolean isOnline(Context context)
    {
        return WifiHelpers.isOnline(this, context);
    }

    @Override
    public boolean isBroadband(Context context)
    {
        return WifiHelpers.isBroadband(this, context);
    }

    @Override
    public Option<String> wifiMac(Context context)
    {
        return WifiHelpers.wifiMac(this, context);
    }

    /**
     * Public so InfoHandler can log under the same tag.
     */
    public String com$zalbeto$android$ads$AdsFetchTask$$Tag()
    {
        return this.com$zalbeto$android$ads$AdsFetchTask$$Tag;
    }

    /**
     * Builds a Shopper only for well-formed ids; the check lowercases first, so
     * "ABCDEF01-2345-6789-ABCD-EF0123456789" passes, while "1234" or an id with braces fails
     * because matches needs the whole string to fit; a null adID throws before any check.
     */
    public Option<Shopper> com$zalbeto$android$ads$AdsFetchTask$$createShopperIfValid(String adID, boolean limitTracking, Context ctx)
    {
        // Only accept ad ids shaped like a UUID
        if (adID.toLowerCase().matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"))
        {
            // The Shopper keeps adID exactly as received, not the lowercased form used for the
            // check.
            return new Some<>(new Shopper(new GoogleAdInfo(adID, limitTracking)));
        }
        // The log text has no interpolated values, so rejected ids are never written to the log.
        Logger.MODULE$.d(com$zalbeto$android$ads$AdsFetchTask$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[] { "Incorrect ads data" })).s((Seq) Nil$.MODULE$), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
        return (Option) None$.MODULE$;
    }

    /**
     * Execution flow goes through ReceiverTaskImpl; the work specific to this task is in
     * executeAsync.
     */
    @Override
    public void execute(Intent intent, Context context)
    {
        ReceiverTaskImpl.execute(this, intent, context);
    }

    /**
     * Starts the fetch and returns without finishing pending; the broadcast stays open until
     * InfoHandler.onComplete calls finish.
     */
    @Override
    public void executeAsync(Intent intent, PendingResult pending, Context ctx)
    {
        Logger.MODULE$.d(this.com$zalbeto$android$ads$AdsFetchTask$$Tag(), "Preparing to fetch ads", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
        // Configuration is rebuilt from the intent on each run, so values carried in the intent
        // apply to this fetch only.
        ZalbetoConfiguration cfg = ZalbetoConfiguration$.MODULE$.fromIntent(intent, ctx);
        Logger.MODULE$.d(this.com$zalbeto$android$ads$AdsFetchTask$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[] { "Config from intent ", "" })).s(Predef$.MODULE$.genericWrapArray(new Object[] { cfg })), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
        // An override UUID, if the configuration has one, becomes its string form; with no
        // override googleAdId is None and Ads gets no override id.
        final Option<String> googleAdId = cfg.overrideGoogleAdId().map(new AbstractFunction1<UUID, String>()
            {
                @Override
                public final String apply(UUID uuid)
                {
                    return uuid.toString();
                }
            });
        Ads ads = new Ads(googleAdId, ctx);
        ShopperPrefsStore repo = new ShopperPrefsStore(ctx);
        // The listener is registered before download starts so the completion cannot be missed;
        // InfoHandler receives the pending result, the store and the context it needs to finish
        // the broadcast later.
        ads.listen(new InfoHandler(this, intent, pending, ctx, repo));
        ads.download();
    }

    /**
     * Finishing is delegated to ReceiverTaskImpl; InfoHandler calls this once the ad data has been
     * handled.
     */
    @Override
    public void finish(Intent intent, PendingResult result, boolean success, Context context)
    {
        ReceiverTaskImpl.finish(this, intent, result, success, context);
    }

    /**
     * Supplies the success flag InfoHandler passes when it finishes; its value comes from
     * ReceiverTaskImpl.
     */
    @Override
    public boolean finish$default$3()
    {
        return ReceiverTaskImpl.finish$default$3(this);
    }
}
