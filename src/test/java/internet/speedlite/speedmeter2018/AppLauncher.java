/*
 * Runs the app end to end inside Robolectric with native graphics, so views really draw. A
 * LocalSpeedTestServer on a loopback port becomes the only entry in the user server list, and the
 * connectivity shadow reports a connected Wi-Fi network, so the start button's test runs against
 * that server. After the tap, the main looper is pumped until the launcher starts another
 * activity, and that intent builds the results screen. show and print then walk each screen's view
 * tree.
 */
package internet.speedlite.speedmeter2018;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import internet.speedlite.speedmeter2018.stub.LocalSpeedTestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

/**
 * The start command, not a test: starts the local speed-test server stand-in, points
 * user_servers_data at it, opens the manifest's launcher, taps start, and prints what the launcher
 * and the results screen show (PNGs of both go to app/target/). Run:
 * mvn -B -q verify -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // try-with-resources stops the server when the run ends or throws.
        try (LocalSpeedTestServer server = new LocalSpeedTestServer()) {
            System.out.println("Speed-test server stand-in on 127.0.0.1:" + server.getPort());
            // A JSON array holding the single server entry.
            BackgroundTestSettings.setUserServersData(context, "[" + server.serverJson() + "]");
            // The device: on Wi-Fi.
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            // The type name is set by reflection so that getTypeName reports WIFI; newInstance
            // takes only the numeric type.
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);

            // The launcher class is resolved from the manifest rather than named here.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity main = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            show("launcher", main);

            System.out.println("-- tap " + ((TextView) main.findViewById(R.id.main_start_btn)).getText());
            main.findViewById(R.id.main_start_btn).performClick();
            Intent result = null;
            // Polls up to 500 times at 20 ms, about 10 seconds, idling the main looper so work
            // posted back from background threads runs. It stops at the first activity start.
            for (int i = 0; i < 500 && result == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                result = shadowOf(main).getNextStartedActivity();
            }
            show("launcher after the test", main);
            // No results screen is shown if the test did not finish within the polling time.
            if (result != null) {
                show("results", Robolectric.buildActivity(AfterTestActivity.class, result).setup().get());
            }
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap matches the laid-out size of the decor view.
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        // The path is relative to the working directory, and spaces in the name become
        // underscores.
        try (FileOutputStream out = new FileOutputStream("target/" + name.replace(' ', '_') + ".png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Skipping a hidden view also skips all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Views without an id print with no name prefix.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println("  " + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
