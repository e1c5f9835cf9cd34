/*
 * Declares the contract of a task driven by a broadcast: a name, a clock through currentTime, the
 * Android entry point onReceive, and methods that schedule, reschedule, cancel or slow down later
 * runs. These methods take a FiniteDuration, a Bundle of extras and a Context. Each mangled getter
 * and its _$eq setter form one piece of mutable state that the implementation keeps between calls:
 * trigger millis, execution interval, delay factor, bundle and last execution. Each $default$N
 * method returns the default for parameter N of the method of the same name, which is its Bundle
 * parameter in every case.
 */
package com.zalbeto.android.task;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;

import com.zalbeto.android.core.SharedPreferencesAccess;

/**
 * A receiver run by AlarmManager for the broadcast whose action is name(); PeriodicTaskImpl holds
 * the bodies and keeps its state in the mangled fields.
 */
public interface PeriodicTask extends SharedPreferencesAccess {
    String name();

    long currentTime();

    long com$zalbeto$android$task$PeriodicTask$$triggerMillis();
    void com$zalbeto$android$task$PeriodicTask$$triggerMillis_$eq(long value);

    FiniteDuration com$zalbeto$android$task$PeriodicTask$$executionInterval();
    void com$zalbeto$android$task$PeriodicTask$$executionInterval_$eq(FiniteDuration value);

    int com$zalbeto$android$task$PeriodicTask$$executionDelayFactor();
    void com$zalbeto$android$task$PeriodicTask$$executionDelayFactor_$eq(int value);

    Bundle com$zalbeto$android$task$PeriodicTask$$executionBundle();
    void com$zalbeto$android$task$PeriodicTask$$executionBundle_$eq(Bundle value);

    long com$zalbeto$android$task$PeriodicTask$$lastExecution();
    void com$zalbeto$android$task$PeriodicTask$$lastExecution_$eq(long value);

    void onReceive(Context context, Intent intent);

    void execute(Intent intent, Context context);

    boolean guard(Intent intent, Context context);

    void cancel(Context context);

    void delayFutureExecutionsByFactor(int factor, Context context);

    void rebundle(Bundle bundle, Context context);

    void reschedule(FiniteDuration delay, Bundle bundle, Context context);

    void reschedule(FiniteDuration firstDelay, FiniteDuration repeatedInterval, Bundle bundle, Context context);

    Bundle reschedule$default$2();

    void rescheduleOrCancel(Option<FiniteDuration> executionInterval, Bundle bundle, Context context);

    Bundle rescheduleOrCancel$default$2();

    void schedule(FiniteDuration delay, Bundle bundle, Context context);

    void schedule(FiniteDuration delay, FiniteDuration period, Bundle bundle, Context context);

    Bundle schedule$default$2();

    void scheduleOnce(FiniteDuration delay, PendingIntent intent, Bundle bundle, Context context);

    Bundle scheduleOnce$default$3();
}
