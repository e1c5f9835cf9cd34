package co.valvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.util.DisplayMetrics;

import com.selnofen.core.storage.NamedFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class DeviceInfoProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private PackageChecker collect() throws Exception {
        DeviceInfoProvider provider = new DeviceInfoProvider();
        assertEquals(JsonConvertibleSupport.Status.SUCCESS, provider.run(app));
        PackageChecker stored = (PackageChecker) new NamedFileStore<>(provider.getFileName(), provider.getStorageKey()).read();
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        assertEquals(width, stored.screenWidth, 0.005);
        assertEquals(height, stored.screenHeight, 0.005);
        assertEquals(Math.sqrt(width * width + height * height), stored.screenDiagonal, 0.05);
        return stored;
    }

    @Test
    public void storesScreenSizesFromTheDisplayWithTheOrientation() throws Exception {
        PackageChecker portrait = collect();
        RuntimeEnvironment.setQualifiers("+land");
        PackageChecker landscape = collect();

        assertFalse(portrait.orientation.equals(landscape.orientation));
        assertEquals(portrait.screenWidth, landscape.screenHeight, 0.0);
        assertEquals(portrait.screenDiagonal, landscape.screenDiagonal, 0.0);
    }
}
