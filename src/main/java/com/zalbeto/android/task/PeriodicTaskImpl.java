/*
 * Runs a periodic task on Android alarms, as static methods that take the task and change its
 * state through its accessors. schedule arms an ELAPSED_REALTIME_WAKEUP broadcast whose action is
 * the task name and stores the due time in the task's preferences. onReceive handles that
 * broadcast, runs the task when the guard passes and enough time has passed, then re-arms with the
 * interval or cancels. The per-task state set by $init$ is the trigger time, interval, delay
 * factor, bundle and last execution time.
 */
package com.zalbeto.android.task;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.concurrent.duration.FiniteDuration$;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.util.control.NonFatal$;

import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.Logger;

import java.util.concurrent.TimeUnit;

public abstract class PeriodicTaskImpl
{

    /**
     * Starting state is no trigger, a zero interval, delay factor 1, an empty bundle and no
     * execution yet. With a zero interval, onReceive cancels unless the intent brings an interval.
     */
    public static void $init$(final PeriodicTask task)
    {
        task.com$zalbeto$android$task$PeriodicTask$$triggerMillis_$eq(0L);
        task.com$zalbeto$android$task$PeriodicTask$$executionInterval_$eq(FiniteDuration.apply(0, TimeUnit.SECONDS));
        task.com$zalbeto$android$task$PeriodicTask$$executionDelayFactor_$eq(1);
        task.com$zalbeto$android$task$PeriodicTask$$executionBundle_$eq(new Bundle());
        task.com$zalbeto$android$task$PeriodicTask$$lastExecution_$eq(0L);
    }

    private static AlarmManager alarmManager(final PeriodicTask task, final Context context)
    {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Uses the task name as action, the app's package and request code 0. PendingIntent matching
     * ignores extras, so cancel can rebuild one with an empty bundle and still reach the alarm
     * that schedule set, while FLAG_UPDATE_CURRENT swaps in the newest extras.
     */
    private static PendingIntent buildPendingIntent(final PeriodicTask task, final Bundle bundle, final int flags, final Context context)
    {
        Logger.MODULE$.d(task.name(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Building broadcast intent for ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{context.getPackageName()})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        final Intent intent = new Intent(task.name());
        intent.putExtras(bundle);
        // The receiver Android creates for the alarm is a new instance, so the period travels along.
        intent.putExtra(TaskExtras.MODULE$.ExtraInterval(), task.com$zalbeto$android$task$PeriodicTask$$executionInterval().toMillis());
        intent.setPackage(context.getPackageName());

        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    private static Bundle buildPendingIntent$default$1(final PeriodicTask task)
    {
        return new Bundle();
    }

    private static int buildPendingIntent$default$2(final PeriodicTask task)
    {
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }

    public static void cancel(final PeriodicTask task, final Context context)
    {
        Logger.MODULE$.d(task.name(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Canceling execution of ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{task.name()})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        alarmManager(task, context).cancel(buildPendingIntent(task, buildPendingIntent$default$1(task), buildPendingIntent$default$2(task), context));
    }

    /**
     * Returns wall-clock seconds, unlike the elapsedRealtime milliseconds used for triggers; for
     * example, 12,345 ms gives 12.
     */
    public static long currentTime(final PeriodicTask task)
    {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * Clamps the factor to at least 1 and logs an error when clamping was needed: 0 or -3 become
     * 1, while 4 stays 4. Only later schedule calls multiply by it, so an alarm already set keeps
     * its time.
     */
    public static void delayFutureExecutionsByFactor(final PeriodicTask task, final int factor, final Context context)
    {
        final int max = cluifyshaded.scala.math.package$.MODULE$.max(1, factor);
        if (max != factor)
        {
            Logger.MODULE$.e(task.name(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Failed attempt to delay execution by a factor ", ", which should be equal to at least 1"})).s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(factor)})), Logger.MODULE$.e$default$3(), Logger.MODULE$.e$default$4(), context);
        }
        task.com$zalbeto$android$task$PeriodicTask$$executionDelayFactor_$eq(max);
    }

    /**
     * onReceive calls task.guard, so an implementation that returns false skips execute but still
     * re-arms.
     */
    public static boolean guard(final PeriodicTask task, final Intent intent, final Context context)
    {
        return true;
    }

    public static void onReceive(final PeriodicTask task, final Context context, final Intent intent)
    {
        final ZalbetoConfiguration configuration = ZalbetoConfiguration$.MODULE$.fromIntent(intent, context);
        // A missing extra keeps the current interval, and an extra of 0 leads to cancel below.
        if (intent != null && intent.hasExtra(TaskExtras.MODULE$.ExtraInterval()))
        {
            task.com$zalbeto$android$task$PeriodicTask$$executionInterval_$eq(FiniteDuration.apply(intent.getLongExtra(TaskExtras.MODULE$.ExtraInterval(), 0L), TimeUnit.MILLISECONDS));
        }
        try
        {
            if (intent != null)
            {
                final String action = intent.getAction();
                final String name = task.name();
                // Runs only for the task's own action, and only when more than
                // periodicTaskMinDelay has passed since lastExecution. With a 60-second minimum
                // and lastExecution at 100,000 ms, a broadcast at 150,000 is skipped and one at
                // 160,001 runs.
                if ((action == null ? name == null : action.equals(name)) && SystemClock.elapsedRealtime() > task.com$zalbeto$android$task$PeriodicTask$$lastExecution() + configuration.periodicTaskMinDelay().toMillis())
                {
                    // Recorded before guard and execute, so a run that throws still counts toward
                    // the minimum spacing.
                    task.com$zalbeto$android$task$PeriodicTask$$lastExecution_$eq(SystemClock.elapsedRealtime());
                    final boolean guard = task.guard(intent, context);
                    Logger.MODULE$.d(task.name(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Guard result: ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToBoolean(guard)})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
                    if (guard)
                    {
                        task.execute(intent, context);
                    }
                }
            }
            // Re-arms whether or not the task ran, passing the intent's extras as the bundle so
            // they carry into the next alarm. A zero interval, as set by scheduleOnce, cancels
            // instead.
            if (task.com$zalbeto$android$task$PeriodicTask$$executionInterval().$greater(FiniteDuration.apply(0, TimeUnit.SECONDS)))
            {
                task.schedule(task.com$zalbeto$android$task$PeriodicTask$$executionInterval(), intent.getExtras(), context);
            }
            else
            {
                task.cancel(context);
            }
        }
        catch (Throwable t)
        {
            final Option<Throwable> nonFatal;
            // NonFatal rejects errors such as VirtualMachineError, and those are rethrown. All
            // others are logged and swallowed.
            if ((nonFatal = NonFatal$.MODULE$.unapply(t)).isEmpty())
            {
                throw t;
            }
            final Throwable e = nonFatal.get();
            Logger.MODULE$.e(task.name(), "Error while executing task", (Option<Throwable>) new Some(e), Logger.MODULE$.e$default$4(), context);
        }
    }

    /**
     * Keeps the stored due time and interval but replaces the bundle. schedule multiplies the
     * remaining time by the delay factor, so a factor above 1 stretches it.
     */
    public static void rebundle(final PeriodicTask task, final Bundle bundle, final Context context)
    {
        task.schedule(timeLeftToNextExecution(task, context), task.com$zalbeto$android$task$PeriodicTask$$executionInterval(), bundle, context);
    }

    /**
     * Uses the one delay as both the first delay and the repeat interval.
     */
    public static void reschedule(final PeriodicTask task, final FiniteDuration delay, final Bundle bundle, final Context context)
    {
        task.reschedule(delay, delay, bundle, context);
    }

    public static void reschedule(final PeriodicTask task, final FiniteDuration firstDelay, final FiniteDuration repeatedInterval, final Bundle bundle, final Context context)
    {
        // Never postpones an earlier pending trigger; for example, with 5 minutes left and a
        // 10-minute firstDelay, the alarm fires in 5 minutes. A task never armed waits firstDelay.
        final long left = task.prefs(context).contains(task.name()) ? timeLeftToNextExecution(task, context).toMillis() : firstDelay.toMillis();
        task.schedule(FiniteDuration$.MODULE$.apply(Math.min(firstDelay.toMillis(), left), TimeUnit.MILLISECONDS), repeatedInterval, bundle, context);
    }

    public static Bundle reschedule$default$2(final PeriodicTask task)
    {
        return task.com$zalbeto$android$task$PeriodicTask$$executionBundle();
    }

    /**
     * Some(interval) reschedules with that interval and None cancels; any other Option value
     * throws MatchError.
     */
    public static void rescheduleOrCancel(final PeriodicTask task, final Option<FiniteDuration> executionInterval, final Bundle bundle, final Context context)
    {
        if (executionInterval instanceof Some)
        {
            task.reschedule((FiniteDuration) ((Some) executionInterval).x(), bundle, context);
        }
        else
        {
            if (!None$.MODULE$.equals(executionInterval))
            {
                throw new MatchError(executionInterval);
            }
            task.cancel(context);
        }
    }

    public static Bundle rescheduleOrCancel$default$2(final PeriodicTask task)
    {
        return new Bundle();
    }

    /**
     * Uses the one delay as both the first delay and the period.
     */
    public static void schedule(final PeriodicTask task, final FiniteDuration delay, final Bundle bundle, final Context context)
    {
        task.schedule(delay, delay, bundle, context);
    }

    public static void schedule(final PeriodicTask task, final FiniteDuration delay, final FiniteDuration period, final Bundle bundle, final Context context)
    {
        task.saveLastActive(context);
        Logger.MODULE$.d(task.name(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Scheduling execution of ", " after ", " and every ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{task.name(), delay, period})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        // Measured on elapsedRealtime, so time in deep sleep counts. With a 10-minute delay,
        // factor 2 and now at 5,000 ms, the trigger is 1,205,000.
        task.com$zalbeto$android$task$PeriodicTask$$triggerMillis_$eq(SystemClock.elapsedRealtime() + delay.toMillis() * task.com$zalbeto$android$task$PeriodicTask$$executionDelayFactor());
        task.com$zalbeto$android$task$PeriodicTask$$executionInterval_$eq(period);
        task.com$zalbeto$android$task$PeriodicTask$$executionBundle_$eq(bundle);
        final PendingIntent pendingIntent = buildPendingIntent(task, bundle, buildPendingIntent$default$2(task), context);
        // AlarmManager.set replaces an earlier alarm with a matching PendingIntent, so re-arming
        // moves the alarm rather than adding another.
        alarmManager(task, context).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, task.com$zalbeto$android$task$PeriodicTask$$triggerMillis(), pendingIntent);
        // A zero delay fires at once, so the stored due time moves one period ahead. With a
        // 15-minute period, factor 1 and now at 5,000 ms, it becomes 905,000.
        if (delay.toMillis() == 0L)
        {
            task.com$zalbeto$android$task$PeriodicTask$$triggerMillis_$eq(SystemClock.elapsedRealtime() + period.toMillis() * task.com$zalbeto$android$task$PeriodicTask$$executionDelayFactor());
        }
        // Android hands each alarm to a new receiver instance, so every instance of the task reads
        // the due time from the SDK's preferences, under the task's name.
        task.prefs(context).edit().putLong(task.name(), task.com$zalbeto$android$task$PeriodicTask$$triggerMillis()).apply();
    }

    public static Bundle schedule$default$2(final PeriodicTask task)
    {
        return new Bundle();
    }

    /**
     * The zero period makes onReceive cancel after this single run. ReceiverTaskImpl.finish sends
     * the PendingIntent carried in the bundle once that run succeeds.
     */
    public static void scheduleOnce(final PeriodicTask task, final FiniteDuration delay, final PendingIntent intent, final Bundle bundle, final Context context)
    {
        Logger.MODULE$.d(task.name(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Scheduling last successful execution of ", " after ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{task.name(), delay})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
        bundle.putParcelable(TaskExtras.MODULE$.ExtraLastIntent(), intent);
        task.schedule(delay, FiniteDuration.apply(0, TimeUnit.SECONDS), bundle, context);
    }

    public static Bundle scheduleOnce$default$3(final PeriodicTask task)
    {
        return task.com$zalbeto$android$task$PeriodicTask$$executionBundle();
    }

    /**
     * Falls back to the in-memory triggerMillis when nothing is stored and clamps overdue times to
     * 0. A due time of 905,000 gives 5,000 ms at 900,000 and 0 at 910,000.
     */
    private static FiniteDuration timeLeftToNextExecution(final PeriodicTask task, final Context context)
    {
        final long max = Math.max(0L, task.prefs(context).getLong(task.name(), task.com$zalbeto$android$task$PeriodicTask$$triggerMillis()) - SystemClock.elapsedRealtime());
        return FiniteDuration$.MODULE$.apply(max, TimeUnit.MILLISECONDS);
    }
}
