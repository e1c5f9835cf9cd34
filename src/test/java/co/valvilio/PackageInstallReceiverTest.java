package co.valvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.selnofen.core.util.GenericEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PackageInstallReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static File newest(File dir) {
        File found = null;
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            File candidate = file.isDirectory() ? newest(file) : file;
            if (candidate != null && (found == null || candidate.lastModified() > found.lastModified())) {
                found = candidate;
            }
        }
        return found;
    }

    private Map<?, ?> receive(String action, String packageName, GenericEventType type) throws Exception {
        long before = System.currentTimeMillis() - 1000;
        app.sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 250; i++) {
            File file = newest(app.getFilesDir());
            if (file != null && file.lastModified() >= before) {
                try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                    Object events = in.readObject();
                    if (events instanceof Map && ((Map<?, ?>) events).get(packageName) == type) {
                        Thread.sleep(100);
                        return (Map<?, ?>) events;
                    }
                } catch (java.io.IOException partlyWritten) {
                    // read again
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no event stored for " + packageName);
    }

    /** The next two co.valvilio services started; the app's election may start others in between. */
    private void assertServicesStarted(ShadowApplication shadow) {
        for (Class<?> service : new Class<?>[] {ServiceTypeA.class, ServiceTypeB.class}) {
            String started;
            do {
                started = shadow.getNextStartedService().getComponent().getClassName();
            } while (!started.startsWith("co.valvilio."));
            assertEquals(service.getName(), started);
        }
    }

    @Test
    public void launchAndPackageBroadcastsStartTheServicesAndStoreEachEvent() throws Exception {
        ShadowApplication shadow = shadowOf(app);
        assertServicesStarted(shadow);

        receive(Intent.ACTION_PACKAGE_ADDED, "com.x", GenericEventType.PackageInstalled);
        assertServicesStarted(shadow);
        receive(Intent.ACTION_PACKAGE_REPLACED, "com.x", GenericEventType.PackageUpdated);
        assertServicesStarted(shadow);
        Map<?, ?> events = receive(Intent.ACTION_PACKAGE_REMOVED, "com.y", GenericEventType.PackageRemoved);
        assertEquals(GenericEventType.PackageUpdated, events.get("com.x"));
        assertServicesStarted(shadow);
    }

    @Test
    public void aPackageBroadcastStaysPendingUntilTheReceiverHasHandledIt() throws Exception {
        receive(Intent.ACTION_PACKAGE_ADDED, "com.z", GenericEventType.PackageInstalled);
        int pending = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            ShadowBroadcastReceiver receiver = shadowOf(wrapper.broadcastReceiver);
            if (wrapper.broadcastReceiver instanceof PackageInstallReceiver && receiver.wentAsync()) {
                shadowOf(receiver.getOriginalPendingResult()).getFuture().get(5, TimeUnit.SECONDS);
                pending++;
            }
        }
        assertTrue(pending > 0);
    }

    @Test
    public void theReceiverIsDeclaredForPackageEvents() {
        for (String action : new String[] {Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED,
                Intent.ACTION_PACKAGE_REPLACED}) {
            Intent intent = new Intent(action, Uri.parse("package:com.x")).setPackage(app.getPackageName());
            assertEquals(action, PackageInstallReceiver.class.getName(),
                    app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name);
        }
    }
}
