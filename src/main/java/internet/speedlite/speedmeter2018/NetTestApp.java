/*
 * Sets up process-wide services when the app starts. onCreate stores the instance for getInstance,
 * starts ElectionStarter, and registers ServiceTypeA and ServiceTypeB with ReceiverRegistry. It
 * also registers a PackageInstallReceiver at runtime for package added, removed and replaced
 * broadcasts. getTracker creates one Tracker per TrackerName on first request and returns the same
 * one afterwards.
 */
package internet.speedlite.speedmeter2018;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.analytics.Tracker;
import com.zalbeto.android.election.ElectionStarter;

import co.valvilio.PackageInstallReceiver;
import co.valvilio.ReceiverRegistry;
import co.valvilio.ServiceTypeA;
import co.valvilio.ServiceTypeB;

import java.util.HashMap;

/**
 * The application: a static handle for code without a Context, and one analytics tracker per
 * TrackerName.
 */
public class NetTestApp extends Application {

    public static final boolean DEBUG = false;

    public enum TrackerName {
        APP_TRACKER
    }

    private static NetTestApp instance;

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    public static NetTestApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other calls so that code they run can reach the app through getInstance;
        // it is null until onCreate runs.
        instance = this;
        ElectionStarter.MODULE$.start(this);
        ReceiverRegistry.register(this, ServiceTypeA.class, ServiceTypeB.class);
        // Android 8+ gives the manifest's receiver no package broadcasts at this target SDK.
        IntentFilter packageEvents = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageEvents.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageEvents.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        packageEvents.addDataScheme("package");
        registerReceiver(new PackageInstallReceiver(), packageEvents);
    }

    /**
     * synchronized so that two threads asking for the same name share one Tracker instead of each
     * creating one.
     */
    public synchronized Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {
            trackers.put(trackerId, new Tracker());
        }
        return trackers.get(trackerId);
    }
}
