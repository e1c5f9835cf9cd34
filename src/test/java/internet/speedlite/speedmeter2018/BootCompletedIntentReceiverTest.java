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

    private final Context context = RuntimeEnvironment.getApplication();

    private ShadowAlarmManager.ScheduledAlarm boot() {
        new BootCompletedIntentReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    @Test
    public void bootArmsTheAlarmReceiverAfterTheIntervalOrInsideTheHourWindow() {
        BackgroundTestSettings.setBgInterval(context, 600);
        BackgroundTestSettings.setBgDayStart(context, 0);
        BackgroundTestSettings.setBgDayStop(context, 0);
        ShadowAlarmManager.ScheduledAlarm alarm = boot();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(SystemClock.elapsedRealtime() + 600_000, alarm.getTriggerAtMs());
        assertEquals(BackgroundTestServiceAlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // 30 days in ms is past the int range; the alarm still lies 30 days ahead.
        BackgroundTestSettings.setBgInterval(context, 30 * 24 * 3600);
        assertEquals(SystemClock.elapsedRealtime() + 30L * 24 * 3600_000, boot().getTriggerAtMs());

        // A due hour outside the window moves to the next day, at an hour inside it.
        BackgroundTestSettings.setBgInterval(context, 600);
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(System.currentTimeMillis() + 600_000);
        int start = due.get(Calendar.HOUR_OF_DAY) >= 12 ? 2 : 14;
        BackgroundTestSettings.setBgDayStart(context, start);
        BackgroundTestSettings.setBgDayStop(context, start + 3);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(System.currentTimeMillis() + boot().getTriggerAtMs() - SystemClock.elapsedRealtime());
        assertTrue(at.get(Calendar.HOUR_OF_DAY) >= start && at.get(Calendar.HOUR_OF_DAY) < start + 3);
        due.add(Calendar.DAY_OF_YEAR, 1);
        assertEquals(due.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void noAlarmWhenCrowdTestingIsOffTheIntervalIsZeroOrTheRelatedAppIsInstalled() {
        context.getSharedPreferences("myPrefs", 0).edit().putBoolean("crowd_testing", false).commit();
        assertNull(boot());

        context.getSharedPreferences("myPrefs", 0).edit().putBoolean("crowd_testing", true).commit();
        BackgroundTestSettings.setBgInterval(context, 0);
        assertNull(boot());

        BackgroundTestSettings.setBgInterval(context, 600);
        PackageInfo related = new PackageInfo();
        related.packageName = "pl.speedtest.android";
        shadowOf(context.getPackageManager()).installPackage(related);
        assertNull(boot());
    }
}
