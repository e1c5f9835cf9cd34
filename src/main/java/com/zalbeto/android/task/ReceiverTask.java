/*
 * Contract for a periodic task whose execute hands work to the async broadcast helper.
 * executeAsync receives the PendingResult, and finish completes it and reports success, which
 * defaults to true.
 */
package com.zalbeto.android.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ScalaSignature;

import com.zalbeto.android.core.BroadcastAsync;

public interface ReceiverTask extends BroadcastAsync, PeriodicTask
{

    @Override
    void execute(Intent intent, Context context);

    void executeAsync(Intent intent, BroadcastReceiver.PendingResult result, Context context);

    void finish(Intent intent, BroadcastReceiver.PendingResult result, boolean success, Context context);

    boolean finish$default$3();
}
