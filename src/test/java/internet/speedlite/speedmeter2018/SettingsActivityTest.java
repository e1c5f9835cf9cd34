/*
 * Opens SettingsActivity from Main's settings button, then drives its preference list by position
 * under Robolectric. A listener on "test_method" records each value offered to it. That lets the
 * test check that picking the second entry of the list dialog gives exactly one change of "1",
 * that BackgroundTestSettings reads "1" back and that the dialog has closed. A click at position 2
 * must then leave isCrowdTesting false.
 */
package internet.speedlite.speedmeter2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsOpenFromMainAndATapStoresOnlyTheChosenValue() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.main_settings_btn).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        Context context = settings.getApplicationContext();
        List<Object> changes = new ArrayList<>();
        // List.add returns true, so the listener accepts each change and the preference stores it;
        // a listener returning false would block the write checked below.
        settings.findPreference("test_method").setOnPreferenceChangeListener((p, value) -> changes.add(value));

        ListView preferences = settings.getListView();
        // Position 0 is expected to be the test_method list, whose dialog opens on the click.
        preferences.performItemClick(null, 0, 0);
        Dialog list = ShadowDialog.getLatestDialog();
        ((ListView) list.findViewById(android.R.id.list)).performItemClick(null, 1, 1);
        // Lets posted work, such as the dialog closing, run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one value, so a second change or a rewrite of the old value would fail here.
        assertEquals(List.of("1"), changes);
        assertEquals("1", BackgroundTestSettings.getTestMethod(context));
        assertFalse(list.isShowing());

        // The crowd_testing check box, read by the background test.
        preferences.performItemClick(null, 2, 2);
        assertFalse(BackgroundTestSettings.isCrowdTesting(context));
    }
}
