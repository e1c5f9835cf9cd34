package internet.speedlite.speedmeter2018;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings screen, stored in "myPrefs", where BackgroundTestSettings reads them.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName("myPrefs");
        addPreferencesFromResource(R.xml.preferences);
    }
}
