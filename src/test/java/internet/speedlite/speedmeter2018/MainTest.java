package internet.speedlite.speedmeter2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import internet.speedlite.speedmeter2018.stub.LocalSpeedTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @After
    public void resetUnitAndFix() {
        // Static fields keep their values across the tests of one run, so the unit and the
        // coordinates the tests change are restored here; 91 and 181 lie outside the ±90 and ±180
        // ranges of latitude and longitude.
        Main.speedUnit = 1;
        Main.lastLatitude = 91.0;
        Main.lastLongitude = 181.0;
    }

    /**
     * Taps start and idles the main thread until the test thread hands its result back.
     */
    private static Main tapStart(String servers) throws InterruptedException {
        BackgroundTestSettings.setUserServersData(RuntimeEnvironment.getApplication(), servers);
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.main_start_btn).performClick();
        TextView status = main.findViewById(R.id.main_status_txt);
        ListView list = main.findViewById(R.id.main_results_list);
        // At most 500 rounds of 20 ms, about 10 s in all; the loop stops as soon as the status
        // text has characters or the list has rows.
        for (int i = 0; i < 500 && status.length() == 0 && list.getCount() == 0; i++) {
            Thread.sleep(20);
            // Runs the tasks posted to the main looper, which is how the result of the background
            // work gets back to the views.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    @Test
    public void startMeasuresAgainstTheAnsweringServerListsTheRowAndOpensResults() throws Exception {
        int closedPort;
        // Binding port 0 lets the OS pick a free port; closing it at once leaves that port with no
        // listener, so the first server entry does not answer.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        try (LocalSpeedTestServer server = new LocalSpeedTestServer()) {
            // The dead entry comes first and the stub second; the test expects the stub's port in
            // the "server" extra, so the unanswered entry is passed over.
            Main main = tapStart("[{\"url\":\"http://127.0.0.1:" + closedPort + "/random4000x4000.jpg\",\"port\":"
                    + closedPort + "}," + server.serverJson() + "]");

            Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(AfterTestActivity.class.getName(), started.getComponent().getClassName());
            // The stub's download body is 1024 × 1024 = 1,048,576 bytes.
            assertEquals(LocalSpeedTestServer.DOWNLOAD_BYTES, started.getIntExtra("bytes_received", 0));
            assertTrue(started.getStringExtra("server").contains(":" + server.getPort()));
            int download = started.getIntExtra("result_download", 0);
            assertTrue(download > 0 && started.getIntExtra("result_upload", 0) > 0);
            assertTrue(started.getIntExtra("result_latency", -1) >= 0);
            assertTrue(started.hasExtra("technology") && started.hasExtra("ip_address") && started.hasExtra("isp_name"));

            ListView list = main.findViewById(R.id.main_results_list);
            assertEquals(1, list.getChildCount());
            TextView rowDownload = list.getChildAt(0).findViewById(R.id.results_item_download_txt);
            // The row shows download / 1000; the 0.0051 tolerance allows rounding to two decimals,
            // for example 12345 shows as 12.35 and differs by 0.005.
            assertEquals(download / 1000.0, Double.parseDouble(rowDownload.getText().toString()), 0.0051);

            // Builds the results screen from the very intent Main started, so what it shows comes
            // only from those extras.
            AfterTestActivity after = Robolectric.buildActivity(AfterTestActivity.class, started).setup().get();
            String shown = ((TextView) after.findViewById(R.id.after_test_download_txt)).getText().toString();
            // The " Mbps" suffix is removed before the number is parsed.
            assertEquals(download / 1000.0, Double.parseDouble(shown.replace(" Mbps", "")), 0.0051);
        }
    }

    @Test
    public void noAnsweringServerSaysNoData() throws Exception {
        int closedPort;
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        Main main = tapStart("[{\"url\":\"http://127.0.0.1:" + closedPort + "/x\",\"port\":" + closedPort + "}]");
        // With no server answering, the status shows brakDanychTxt, no activity is started and the
        // list stays empty.
        assertEquals(main.getString(R.string.brakDanychTxt),
                ((TextView) main.findViewById(R.id.main_status_txt)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, ((ListView) main.findViewById(R.id.main_results_list)).getCount());
    }

    @Test
    public void kbpsChosenInSettingsShowsOnTheResultsScreenAndInTheRow() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The fourth preference opens a list dialog; picking its second entry is what this test
        // expects to switch the figures to kbps.
        settings.getListView().performItemClick(null, 3, 3);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, 1, 1);
        try (LocalSpeedTestServer server = new LocalSpeedTestServer()) {
            Main main = tapStart("[" + server.serverJson() + "]");
            Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
            int download = started.getIntExtra("result_download", 0);
            TextView row = ((ListView) main.findViewById(R.id.main_results_list)).getChildAt(0)
                    .findViewById(R.id.results_item_download_txt);
            // In kbps the row shows the raw result_download value, not divided by 1000.
            assertEquals(download, Double.parseDouble(row.getText().toString()), 0.001);
            AfterTestActivity after = Robolectric.buildActivity(AfterTestActivity.class, started).setup().get();
            assertEquals(download + " kbps", ((TextView) after.findViewById(R.id.after_test_download_txt)).getText().toString());
        }
    }

    @Test
    public void aRowTapShowsItsIpAndCoordinates() throws Exception {
        // Coordinates set before the run are expected to appear unchanged in the row's dialog.
        Main.lastLatitude = 52.2297;
        Main.lastLongitude = 21.0122;
        try (LocalSpeedTestServer server = new LocalSpeedTestServer()) {
            Main main = tapStart("[" + server.serverJson() + "]");
            Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
            ListView list = main.findViewById(R.id.main_results_list);
            // Clicking the first row opens a dialog whose message holds the IP and the
            // coordinates.
            list.performItemClick(list.getChildAt(0), 0, 0);
            Dialog summary = ShadowDialog.getLatestDialog();
            assertTrue(summary.isShowing());
            String shown = ((TextView) summary.findViewById(android.R.id.message)).getText().toString();
            // The shown text is passed as the failure message, so a failing run prints what the
            // dialog held.
            assertTrue(shown, shown.contains("IP: " + started.getStringExtra("ip_address")));
            assertTrue(shown, shown.contains("Latitude: 52.2297") && shown.contains("Longitude: 21.0122"));
        }
    }

    @Test
    public void aMalformedEntryIsSkippedAndTheNextServerStillMeasured() throws Exception {
        try (LocalSpeedTestServer server = new LocalSpeedTestServer()) {
            // The first entry has no "port" field and points at port 1; the stub's port in the
            // "server" extra shows that the bad entry was skipped.
            Main main = tapStart("[{\"url\":\"http://127.0.0.1:1/x\"}," + server.serverJson() + "]");
            Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
            assertTrue(started.getStringExtra("server").contains(":" + server.getPort()));
        }
    }
}
