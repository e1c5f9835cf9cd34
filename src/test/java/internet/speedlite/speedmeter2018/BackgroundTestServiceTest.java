/*
 * Checks the background speed test. The alarm receiver starts BackgroundTestService, which
 * measures against a LocalSpeedTestServer, records when it ran, logs a JSON report at INFO under
 * the "background test" tag, arms the next alarm and stops itself. While the app reports it is
 * working, or on a mobile connection, the service stops without measuring but still arms the next
 * alarm.
 */
package internet.speedlite.speedmeter2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;

import internet.speedlite.speedmeter2018.stub.LocalSpeedTestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTestServiceTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets interval 3600, day start and stop 0 and a Wi-Fi connection as each test's baseline.
     * Clearing started services makes getNextStartedService return only what the receiver starts.
     */
    @Before
    public void onWifiEveryHour() {
        BackgroundTestSettings.setBgInterval(context, 3600);
        BackgroundTestSettings.setBgDayStart(context, 0);
        BackgroundTestSettings.setBgDayStop(context, 0);
        network(ConnectivityManager.TYPE_WIFI);
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
    }

    private void network(int type) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private BackgroundTestService start(Intent intent) throws InterruptedException {
        // The service is created and given one start command, with flags 0 and start id 1.
        BackgroundTestService service = Robolectric.buildService(BackgroundTestService.class, intent).create().startCommand(0, 1).get();
        // Pumps the main looper for up to about 10 seconds, 500 rounds of 20 ms, until the service
        // stops itself, so background work can finish.
        for (int i = 0; i < 500 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return service;
    }

    private static JSONObject loggedReport() throws Exception {
        // The first INFO entry is the report; null means none was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("background test")) {
            if (item.type == Log.INFO) {
                return new JSONObject(item.msg);
            }
        }
        return null;
    }

    private boolean rearmed() {
        // Any scheduled alarm counts as re-armed.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm() != null;
    }

    @Test
    public void alarmStartsTheServiceWhichMeasuresRecordsReArmsAndStops() throws Exception {
        try (LocalSpeedTestServer server = new LocalSpeedTestServer()) {
            BackgroundTestSettings.setUserServersData(context, "[" + server.serverJson() + "]");
            new BackgroundTestServiceAlarmReceiver().onReceive(context, new Intent());
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(BackgroundTestService.class.getName(), started.getComponent().getClassName());

            assertTrue(shadowOf(start(started)).isStoppedBySelf());
            assertTrue(BackgroundTestSettings.getBackgroundTestLastRun(context) > 0);
            JSONObject report = loggedReport();
            // bytes_received equals the server's DOWNLOAD_BYTES, so the whole download payload was
            // read.
            assertEquals(LocalSpeedTestServer.DOWNLOAD_BYTES, report.getJSONObject("result").getInt("bytes_received"));
            assertTrue(report.getJSONObject("result").getInt("result_upload") > 0);
            assertTrue(report.has("24") && report.has("25") && report.has("38"));
            assertTrue(rearmed());
        }
    }

    @Test
    public void doesNotRunWhileTheAppWorksOrOnAnotherNetworkThanBgNetTypeButReArms() throws Exception {
        BackgroundTestSettings.setAppIsWorking(context, true);
        // The service stops without measuring, yet the next alarm is armed.
        assertTrue(shadowOf(start(new Intent())).isStoppedBySelf());
        assertTrue(rearmed());

        BackgroundTestSettings.setAppIsWorking(context, false);
        // The app is back to idle, but now on a mobile connection.
        network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(shadowOf(start(new Intent())).isStoppedBySelf());
        assertTrue(rearmed());

        // Neither start recorded a run time or logged a report.
        assertEquals(0, BackgroundTestSettings.getBackgroundTestLastRun(context));
        assertNull(loggedReport());
    }
}
