/*
 * Tests the election that decides which app runs the SDK's tasks. Each election ends in a started
 * service intent whose action is Won or Lost. electionResult waits for that intent and for
 * LastActive to match the outcome, then runs the service with it, so a win arms the task alarms
 * and a loss clears them. The first test follows a win at app start, a second start, a GC alarm
 * and a configuration load. It then adds a competing vote through a receiver. The second test
 * corrupts LastActive and checks that no service starts.
 */
package com.zalbeto.android.election;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;

import com.zalbeto.android.BuildConfig;
import com.zalbeto.android.ZalbetoService;
import com.zalbeto.android.ZalbetoTestContext;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ElectionTest {
    private static final String Won = "com.zalbeto.android.election.action.Won";
    private static final String Lost = "com.zalbeto.android.election.action.Lost";
    private static final String LastActive = "com.zalbeto.android.LastActive";

    private final Context context = ZalbetoTestContext.get();
    private final Application app = (Application) context;
    private final SharedPreferences prefs = context.getSharedPreferences("com.zalbeto.android", Context.MODE_PRIVATE);

    private Intent electionResult() throws Exception {
        // co.valvilio's services, which NetTestApp also starts, are skipped.
        Intent started = ZalbetoTestContext.await(() -> {
            Intent next = shadowOf(app).getNextStartedService();
            // Returning null keeps await polling past services that are not the SDK's.
            return next == null || next.getComponent().getClassName().startsWith("co.valvilio.") ? null : next;
        });
        assertEquals(ZalbetoService.class.getName(), started.getComponent().getClassName());
        // The winner keeps its LastActive mark, a loser drops it.
        ZalbetoTestContext.await(() -> prefs.contains(LastActive) == Won.equals(started.getAction()));
        // Runs the service with the election's intent, which is what arms or cancels the alarms.
        Robolectric.buildService(ZalbetoService.class, started).create().startCommand(0, 1);
        return started;
    }

    /**
     * Finds an alarm by the suffix of its intent's action; returns null if none matches.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, String task) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getAction().endsWith(task)) return alarm;
        }
        return null;
    }

    @Test
    public void appStartWinsAndSchedulesTheTasksALostElectionCancelsThem() throws Exception {
        // NetTestApp.onCreate started the election; this app is the only voter.
        assertEquals(Won, electionResult().getAction());
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        Set<String> tasks = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            tasks.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        // Singleton data is off by default (meta-data sendSingletonData).
        assertEquals(5, tasks.size());
        assertTrue(tasks.contains("com.zalbeto.android.task.WifiScan"));
        assertTrue(tasks.contains("com.zalbeto.android.task.EventUpload"));
        // The configuration is read at once.
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals("com.zalbeto.android.task.ApiReadConfig", shadowOf(first.operation).getSavedIntent().getAction());
        // A trigger time equal to now means the read is due at once.
        assertEquals(SystemClock.elapsedRealtime(), first.getTriggerAtMs());
        // The app starts again an hour later; the ad id fetch stays due when it was.
        long adsDue = alarm(alarms, "AdsFetch").getTriggerAtMs();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        ElectionStarter.MODULE$.start(context);
        assertEquals(Won, electionResult().getAction());
        // The second win keeps the ad fetch's due time instead of pushing it back an hour.
        assertEquals(adsDue, alarm(alarms, "AdsFetch").getTriggerAtMs());
        // When due, the GC alarm reaches the manifest's receiver instance, which re-arms it for its
        // period; a configuration load afterwards leaves that due time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(alarm(alarms, "GarbageCollector").getTriggerAtMs() - SystemClock.elapsedRealtime()));
        ZalbetoTestContext.broadcast(context, shadowOf(alarm(alarms, "GarbageCollector").operation).getSavedIntent());
        // 86,400,000 ms is the GC period of 24 hours.
        long gcDue = SystemClock.elapsedRealtime() + 86400000L;
        assertEquals(gcDue, alarm(alarms, "GarbageCollector").getTriggerAtMs());
        ZalbetoTestContext.broadcast(context, shadowOf(alarm(alarms, "ApiReadConfig").operation).getSavedIntent());
        assertEquals(gcDue, alarm(alarms, "GarbageCollector").getTriggerAtMs());

        // Another app with a higher SDK version wins; then a tie goes to the active app.
        Vote[] other = {new Vote("other", BuildConfig.VERSION_CODE + 1, false)};
        // The array lets each step swap the competing vote. The receiver adds it, under
        // "other.app", to the Votes bundle in the vote broadcast's result extras.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                getResultExtras(true).getBundle("com.zalbeto.android.election.extra.Votes").putParcelable("other.app", other[0]);
            }
        }, new IntentFilter("com.zalbeto.android.election.action.Vote"));
        ElectionStarter.MODULE$.start(context);
        // The higher SDK version wins, and the loss clears every alarm.
        assertEquals(Lost, electionResult().getAction());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Equal version, but the other app is active, so this app still loses.
        other[0] = new Vote("other", BuildConfig.VERSION_CODE, true);
        ElectionStarter.MODULE$.start(context);
        assertEquals(Lost, electionResult().getAction());

        // A LastActive of now marks this app as active, and the other vote is inactive.
        prefs.edit().putLong(LastActive, System.currentTimeMillis()).commit();
        other[0] = new Vote("other", BuildConfig.VERSION_CODE, false);
        ElectionStarter.MODULE$.start(context);
        assertEquals(Won, electionResult().getAction());
    }

    @Test
    public void aVoteThatFailsStillFinishesTheBallotAndElectsNoOne() throws Exception {
        // A LastActive mark that is no number makes the vote's preference read fail.
        shadowOf(app).clearStartedServices();
        // Started services are cleared first so that the app-start election's service is not
        // counted. Stored as a string, LastActive makes a long read of it fail.
        prefs.edit().putString(LastActive, "corrupt").commit();
        shadowOf(Looper.getMainLooper()).idle();
        BroadcastReceiver receiver = shadowOf(app).getReceiversForIntent(new Intent("com.zalbeto.android.election.action.Vote")).get(0);
        // The vote receiver's result finishes asynchronously; waiting on it keeps the check below
        // from running before the ballot ends.
        shadowOf(shadowOf(receiver).getOriginalPendingResult()).getFuture().get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
