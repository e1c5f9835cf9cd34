/*
 * Checks AfterTestActivity, which shows a finished test's results from intent extras. Speeds are
 * formatted by the static Main.speedUnit, and missing values show as dashes. The share button's
 * visibility follows test_id, sharing opens a chooser over a text link built from test_id_pl, and
 * continue finishes with RESULT_OK.
 */
package internet.speedlite.speedmeter2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AfterTestActivityTest {

    /**
     * Main.speedUnit is static and outlives each test in the same JVM, so it is put back to 1
     * after every test.
     */
    @After
    public void resetUnit() {
        Main.speedUnit = 1;
    }

    private static AfterTestActivity open(Intent intent) {
        // setClassName makes the intent explicit; setup runs the activity through create, start
        // and resume.
        return Robolectric.buildActivity(AfterTestActivity.class,
                intent.setClassName("internet.speedlite.speedmeter2018", AfterTestActivity.class.getName())).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsResultsInTheChosenUnitAndDashesForMissingOnes() {
        // Speeds are given in kbps and latency in ms.
        Intent results = new Intent().putExtra("result_download", 12345).putExtra("result_upload", 5)
                .putExtra("result_latency", 3001).putExtra("technology", "WIFI").putExtra("ip_address", "10.0.0.7")
                .putExtra("isp_name", "Example ISP").putExtra("test_id", "abc");
        AfterTestActivity mbps = open(results);
        // In the Mbps unit, 12345 kbps becomes 12345 / 1000 = 12.345, shown with two decimals.
        assertEquals("12.35 Mbps", text(mbps, R.id.after_test_download_txt));
        // 5 kbps is 0.005 Mbps, below 0.01, so a floor text is shown instead of 0.00.
        assertEquals("< 0.01 Mbps", text(mbps, R.id.after_test_upload_txt));
        // 3001 ms exceeds 3000, so the ping shows as a capped value.
        assertEquals("> 3000 ms", text(mbps, R.id.after_test_ping_txt));
        assertEquals("WIFI", text(mbps, R.id.after_test_tech_txt));
        assertEquals("10.0.0.7", text(mbps, R.id.after_test_ip_txt));
        assertEquals("Example ISP", text(mbps, R.id.after_test_isp_txt));
        // With test_id "abc" the share button is hidden; with "123" below, it shows.
        assertEquals(View.GONE, mbps.findViewById(R.id.after_test_share_btn).getVisibility());

        // Unit 0 shows kbps as whole numbers.
        Main.speedUnit = 0;
        AfterTestActivity kbps = open(new Intent(results).putExtra("result_latency", 42).putExtra("test_id", "123"));
        assertEquals("12345 kbps", text(kbps, R.id.after_test_download_txt));
        assertEquals("5 kbps", text(kbps, R.id.after_test_upload_txt));
        assertEquals("42 ms", text(kbps, R.id.after_test_ping_txt));
        assertEquals(View.VISIBLE, kbps.findViewById(R.id.after_test_share_btn).getVisibility());

        // With no speed or latency extras at all, each field shows a dash.
        AfterTestActivity missing = open(new Intent().putExtra("technology", "WIFI"));
        assertEquals("-", text(missing, R.id.after_test_download_txt));
        assertEquals("-", text(missing, R.id.after_test_upload_txt));
        assertEquals("-", text(missing, R.id.after_test_ping_txt));
    }

    @Test
    public void shareSendsTheResultLinkAndContinueReturnsOk() {
        AfterTestActivity activity = open(new Intent().putExtra("result_download", 900)
                .putExtra("test_id", "77").putExtra("test_id_pl", "88"));

        activity.findViewById(R.id.after_test_share_btn_img).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared link ends with test_id_pl, 88, not with test_id.
        assertEquals(activity.getString(R.string.share_score_txt) + " http://www.wyniki.example/wynik/88",
                send.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.after_test_continue_btn_img).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
