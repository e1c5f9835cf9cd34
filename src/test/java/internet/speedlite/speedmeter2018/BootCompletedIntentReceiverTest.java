/*
 * Drives the boot broadcast receiver under Robolectric and reads back the alarm it sets through
 * the shadow AlarmManager. boot() runs the receiver once and returns the next scheduled alarm, or
 * null when none was set. The first test writes the interval and the hour window through
 * BackgroundTestSettings and checks the alarm's type, its trigger time and the receiver it
 * targets. The second test checks three settings under which no alarm is set. Each test writes
 * settings one step after another, so every step starts from the values the earlier steps left.
 */
package internet.speedlite.speedmeter2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BootCompletedIntentReceiverTest {

    /**
     * Shared by boot() and every settings call, so the receiver reads the values the test has just
     * written.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager.ScheduledAlarm boot() {
        new BootCompletedIntentReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Yields null when the receiver scheduled nothing, which is what the second test asserts.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void bootArmsTheAlarmReceiverAfterTheIntervalOrInsideTheHourWindow() {
        BackgroundTestSettings.setBgInterval(context, 600);
        // With start and stop both 0 the expected trigger below is the bare interval, so equal
        // hours leave the due time where it is.
        BackgroundTestSettings.setBgDayStart(context, 0);
        BackgroundTestSettings.setBgDayStop(context, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = boot();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // 600 s × 1000 = 600_000 ms after the current elapsed realtime; exact equality requires
        // the clock not to move between scheduling and this read.
        assertEquals(SystemClock.elapsedRealtime() + 600_000, alarm.getTriggerAtMs());
        assertEquals(BackgroundTestServiceAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // 30 days in ms is past the int range; the alarm still lies 30 days ahead.
        BackgroundTestSettings.setBgInterval(context, 30 * 24 * 3600);
        // 30 × 24 × 3600 = 2,592,000 s, which is 2,592,000,000 ms against an int maximum of
        // 2,147,483,647, so the expected value is built with 30L.
        assertEquals(SystemClock.elapsedRealtime() + 30L * 24 * 3600_000, boot().getTriggerAtMs());

        // A due time outside the window moves to an hour inside it: on the due day while the
        // window is still ahead of it, else on the next day. The due time is tomorrow 20:30.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, 1);
        due.set(Calendar.HOUR_OF_DAY, 20);
        due.set(Calendar.MINUTE, 30);
        // The interval is the number of seconds from now to tomorrow 20:30, cut to a whole second
        // by the integer division.
        BackgroundTestSettings.setBgInterval(context, (int) ((due.getTimeInMillis() - System.currentTimeMillis()) / 1000));
        // Start 21 gives the window 21–23, still ahead of 20:30 on the due day, so the same day is
        // expected; start 2 gives 2–4, already gone by 20:30, so the next day is expected.
        for (int start : new int[] {21, 2}) {
            BackgroundTestSettings.setBgDayStart(context, start);
            BackgroundTestSettings.setBgDayStop(context, start + 2);
            Calendar at = Calendar.getInstance();
            // Turns the elapsed-realtime trigger into wall-clock time: now plus the gap between
            // the trigger and the current elapsed realtime.
            at.setTimeInMillis(System.currentTimeMillis() + boot().getTriggerAtMs() - SystemClock.elapsedRealtime());
            // The hour must fall in [start, start + 2), so the stop hour itself is outside the
            // window.
            assertTrue(at.get(Calendar.HOUR_OF_DAY) >= start && at.get(Calendar.HOUR_OF_DAY) < start + 2);
            if (start == 2) {
                // Only the last round moves due a day ahead, so the change never leaks into the
                // start 21 check.
                due.add(Calendar.DAY_OF_YEAR, 1);
            }
            // Only the day of the year is compared, not the year.
            assertEquals(due.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        }
    }

    @Test
    public void noAlarmWhenCrowdTestingIsOffTheIntervalIsZeroOrTheRelatedAppIsInstalled() {
        // With crowd testing off no alarm is expected even though the interval is still the
        // default.
        context.getSharedPreferences("myPrefs", 0).edit().putBoolean("crowd_testing", false).commit();
        assertNull(boot());

        // Crowd testing goes back on so that each later null comes from the interval or from the
        // installed package alone.
        context.getSharedPreferences("myPrefs", 0).edit().putBoolean("crowd_testing", true).commit();
        BackgroundTestSettings.setBgInterval(context, 0);
        assertNull(boot());

        BackgroundTestSettings.setBgInterval(context, 600);
        PackageInfo related = new PackageInfo();
        related.packageName = "pl.speedtest.android";
        // Registers the package with Robolectric's package manager, so the receiver finds it
        // installed.
        shadowOf(context.getPackageManager()).installPackage(related);
        assertNull(boot());
    }
}
