/*
 * Drives GarbageCollectorTask through the periodic-task cycle, using Robolectric's AlarmManager
 * and main-looper clock. schedule arms an elapsed-realtime wakeup alarm whose broadcast carries
 * the task name as its action. onReceive, called directly with that intent, deletes gateway rows
 * past the old-data age and re-arms the same alarm, but does nothing if called again within the
 * minimum delay. cancel clears the alarm. The second test checks that scheduleOnce puts the given
 * PendingIntent into the alarm's intent extras.
 */
package com.zalbeto.android.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration;
import com.zalbeto.android.internal.GarbageCollectorTask;
import com.zalbeto.android.model.GatewayEventData;
import com.zalbeto.android.repository.GatewayEventStore;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTaskImplTest {
    @Test
    public void scheduleRunReArmSkipWithinMinDelayAndCancel() {
        Context context = ZalbetoTestContext.get();
        GatewayEventStore store = new GatewayEventStore(context);
        // A visibleAt of 1, in seconds since the epoch, is older than any age limit.
        GatewayEventData oldGateway = new GatewayEventData("a", "net", 1.0, false, 1L, (Option) None$.MODULE$);
        // visibleAt is in seconds, hence the division by 1000.
        GatewayEventData newGateway = new GatewayEventData("b", "net", 1.0, false, System.currentTimeMillis() / 1000L, (Option) None$.MODULE$);
        GarbageCollectorTask task = new GarbageCollectorTask();
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        FiniteDuration interval = FiniteDuration.apply(15, TimeUnit.MINUTES);

        // An empty remote JSON gives the default configuration, which is passed on as a Bundle.
        task.schedule(interval, ZalbetoConfiguration$.MODULE$.apply(ZalbetoRemoteConfiguration.apply(new JSONObject()), context).toBundle(), context);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The alarm is due one interval from now on the elapsed-realtime clock, 15 minutes later.
        assertEquals(SystemClock.elapsedRealtime() + interval.toMillis(), alarm.getTriggerAtMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(task.name(), fired.getAction());
        // The broadcast is limited to this app's package.
        assertEquals(context.getPackageName(), fired.getPackage());

        // The alarm fires after its delay, well past periodicTaskMinDelay (10 s by default).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        store.store(oldGateway);
        store.store(newGateway);
        // Delivery of the alarm is simulated by calling onReceive with the saved intent.
        task.onReceive(context, fired);
        // Rows older than oldDataAge (7 days by default) go, newer ones stay.
        assertEquals(1, store.count());
        // Re-arming replaces the alarm rather than adding a second one.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // The new trigger is measured from the clock after the 15-minute advance.
        assertEquals(SystemClock.elapsedRealtime() + interval.toMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());

        // Within periodicTaskMinDelay the task does not run again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        store.store(oldGateway);
        task.onReceive(context, fired);
        // Both rows remain, so the cleanup did not run this time.
        assertEquals(2, store.count());

        task.cancel(context);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void scheduleOnceWithTheDefaultBundleArmsTheAlarmWithTheLastIntent() {
        Context context = ZalbetoTestContext.get();
        GarbageCollectorTask task = new GarbageCollectorTask();
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android releases.
        PendingIntent last = PendingIntent.getBroadcast(context, 1, new Intent("last").setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);

        // scheduleOnce$default$3 is how Java reaches the Scala default value of the third
        // parameter.
        task.scheduleOnce(FiniteDuration.apply(1, TimeUnit.MINUTES), last, task.scheduleOnce$default$3(), context);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        // The alarm's own intent carries the last PendingIntent under ExtraLastIntent.
        assertEquals(last, shadowOf(alarm.operation).getSavedIntent().getParcelableExtra(TaskExtras.MODULE$.ExtraLastIntent()));
    }
}
