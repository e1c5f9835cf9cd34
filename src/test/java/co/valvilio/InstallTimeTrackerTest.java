package co.valvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallTimeTrackerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serviceTypeAStoresScreenInfoAndSchedulesTheCheckInWithTheServersDelay() throws Exception {
        final List<String> keys = new ArrayList<>();
        new InstallTimeTracker(app).getJobSpecs(new JobParams(new JSONObject()) {
            @Override
            long getLong(String key) {
                keys.add(key);
                return 0;
            }
        });
        AlarmManager alarms = app.getSystemService(AlarmManager.class);

        DeviceInfoProvider provider = new DeviceInfoProvider();
        provider.run(app);
        File screenInfo = new File(provider.getFileName(), provider.getStorageKey());
        assertTrue(screenInfo.delete());

        Robolectric.setupService(ServiceTypeA.class).onHandleIntent(new Intent());
        assertTrue(screenInfo.exists());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(SystemClock.elapsedRealtime(), alarm.getTriggerAtMs());
        assertEquals(ServiceTypeB.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        JobScheduler.createConfig(app).update("k", new JsonParams(new JSONObject().put(keys.get(0), 5000).toString()));
        Robolectric.setupService(ServiceTypeA.class).onHandleIntent(new Intent());
        assertEquals(SystemClock.elapsedRealtime() + 5000, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    }
}
