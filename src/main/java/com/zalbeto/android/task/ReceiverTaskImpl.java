/*
 * Default bodies for ReceiverTask. execute runs executeAsync through the task's async helper and
 * sends errors to finish with success false. After a success on an intent carrying the last-intent
 * extra, finish cancels the task's alarm and fires the stored PendingIntent, as armed by
 * PeriodicTaskImpl.scheduleOnce. On every path, finish completes the PendingResult.
 */
package com.zalbeto.android.task;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.core.Logger;

public abstract class ReceiverTaskImpl
{

    public static void $init$(final ReceiverTask task)
    {
    }

    public static void execute(final ReceiverTask task, final Intent intent, final Context context)
    {
        // The second function is the error handler. It logs the error and finishes as failed, so
        // the result is still completed.
        task.async(new AbstractFunction1<BroadcastReceiver.PendingResult, BoxedUnit>()
        {
            @Override
            public final BoxedUnit apply(final BroadcastReceiver.PendingResult result)
            {
                task.executeAsync(intent, result, context);
                return BoxedUnit.UNIT;
            }
        }, new AbstractFunction2<Throwable, BroadcastReceiver.PendingResult, BoxedUnit>()
        {
            @Override
            public final BoxedUnit apply(final Throwable e, final BroadcastReceiver.PendingResult result)
            {
                Logger.MODULE$.d(task.name(), "Error while async executing task. Finishing", (Option<Throwable>) new Some(e), Logger.MODULE$.d$default$4(), context);
                task.finish(intent, result, false, context);
                return BoxedUnit.UNIT;
            }
        });
    }

    public static void finish(final ReceiverTask task, final Intent intent, final BroadcastReceiver.PendingResult result, final boolean success, final Context context)
    {
        try
        {
            // Whether this was the final run is judged only by the presence of the last-intent
            // extra.
            Logger.MODULE$.d(task.name(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Done: success = ", ", last = ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToBoolean(success), BoxesRunTime.boxToBoolean(intent.hasExtra(TaskExtras.MODULE$.ExtraLastIntent()))})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
            if (success)
            {
                try
                {
                    // Only a run armed by scheduleOnce carries this extra. Cancelling first clears
                    // the alarm before the follow-up PendingIntent is sent.
                    if (intent.hasExtra(TaskExtras.MODULE$.ExtraLastIntent()))
                    {
                        task.cancel(context);
                        final PendingIntent lastIntent = (PendingIntent) intent.getParcelableExtra(TaskExtras.MODULE$.ExtraLastIntent());
                        Logger.MODULE$.d(task.name(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Sending last intent ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{lastIntent.getCreatorPackage()})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), context);
                        lastIntent.send();
                    }
                }
                catch (Throwable e)
                {
                    // Completes the result before rethrowing, so a failure in cancel or send still
                    // releases the broadcast. The outer catch then passes the error on without
                    // reaching the second finish call.
                    result.finish();
                    throw e;
                }
            }
            // Reached after a failed run, after a success without the extra, or after a successful
            // send. Each of these paths calls finish exactly once.
            result.finish();
        }
        catch (Throwable t)
        {
            // rethrow never returns, so t propagates unchanged, checked or not.
            throw rethrow(t);
        }
    }

    /**
     * Default success flag for finish.
     */
    public static boolean finish$default$3(final ReceiverTask task)
    {
        return true;
    }

    // Propagates checked exceptions such as PendingIntent.CanceledException without declaring them
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
