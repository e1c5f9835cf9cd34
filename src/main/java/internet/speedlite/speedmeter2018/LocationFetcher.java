/*
 * Gets one device location through Android's LocationManager and reports it through
 * LocationCallback. requestLocation resets per-request fields and, if allowed, reads cached
 * last-known fixes. It then starts a CountDownTimer of timeoutMs and asks the GPS and network
 * providers for one update each. A GPS fix is reported as soon as it arrives; a network fix is
 * only stored and is reported when the timer ends without a GPS fix. The listeners and the timer
 * share the instance fields, so each instance should run one request at a time.
 */
package internet.speedlite.speedmeter2018;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;

public class LocationFetcher {

    /**
     * Set by the listeners and read in the timer's onFinish to choose which result, if any, to
     * report.
     */
    private boolean coarseFixReceived = false;
    private boolean fineFixReceived = false;

    private Location lastLocation = null;
    private int locationSource = 0; //0 if none, 1 if GPS, 2 if NLP
    /**
     * Age of lastLocation in nanoseconds, measured against SystemClock.elapsedRealtimeNanos; it
     * stays 0 below API 17.
     */
    private long locationAge = 0;

    /**
     * Fetched only when allowUpdates is true. Used as fallbacks, GPS first, when no fresh fix
     * arrives; the passive one is reported with provider type 3.
     */
    private Location lastGpsLocation = null;
    private Location lastNetworkLocation = null;
    private Location lastPassiveLocation = null;

    /**
     * Total wait before onFinish; the two-argument constructor keeps 15000 here and 1000 below.
     */
    private int timeoutMs = 15000;  //15 секунд
    /**
     * Tick period only; onTick does nothing, so this value does not change the result.
     */
    private int intervalMs = 1000;
    private boolean useLastKnownLocation = false;
    private boolean allowUpdates = false;


    public interface LocationCallback {
        //Callback for when a location is acquired. age возраст
        void onLocation(double lat, double lon, float accuracy, long age, int provider_type, boolean lastKnown);

        //Callback for when no location is acquired. requestLocation() finished without obtaining any kind of location.
        void onNoLocation();
    }

    /**
     * With allowUpdates false, no update is requested and no last-known fix is read, so every
     * request ends in onNoLocation after timeoutMs.
     */
    public LocationFetcher(int timeoutMs, int intervalMs, boolean allowUpdates, boolean useLastKnownLocation) {
        this.timeoutMs = timeoutMs;
        this.intervalMs = intervalMs;
        this.allowUpdates = allowUpdates;
        this.useLastKnownLocation = useLastKnownLocation;
    }

    public LocationFetcher(boolean allowUpdates, boolean useLastKnownLocation) { //дефолтные параметры
        this.allowUpdates = allowUpdates;
        this.useLastKnownLocation = useLastKnownLocation;
    }

    /**
     * Call from a thread with a Looper, such as the main thread. requestSingleUpdate gets a null
     * Looper, so its callbacks run on the calling thread's looper, and CountDownTimer also posts
     * through a Handler. Each call yields at most one callback: either the fine listener reports,
     * or onFinish reports a coarse fix, a last-known fix or onNoLocation.
     */
    public void requestLocation(Context context, final LocationCallback callback) {
        // Cleared so flags from a previous request don't carry into this one.
        coarseFixReceived = false;
        fineFixReceived = false;
        lastLocation = null;
        locationSource = 0;
        locationAge = 0;

        boolean coarseQueued = false, fineQueued = false;

        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {
            // Provider state is checked only now; onProviderEnabled is empty, so a provider
            // switched on during the timeout is not used.
            fineQueued = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            coarseQueued = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (allowUpdates) {
                try {
                    lastGpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER); // может быть null
                    lastNetworkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER); // может быть null
                    lastPassiveLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER); // может быть null
                } catch (SecurityException ignore) {
                }
            }
        }

        final LocationListener fineListener = new LocationListener() {
            @SuppressLint("NewApi")
            public void onLocationChanged(Location newLocation) {
                fineFixReceived = true;
                // Worked example: a fix stamped at 10 s of elapsed time, read at 12.5 s, gives an
                // age of 2,500,000,000 ns.
                long age = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    age = SystemClock.elapsedRealtimeNanos() - newLocation.getElapsedRealtimeNanos();

                lastLocation = newLocation;
                locationSource = 1;
                locationAge = age;

                // Reported immediately with source 1 and lastKnown false; onFinish then sees
                // fineFixReceived and reports nothing more.
                callback.onLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getAccuracy(), locationAge, locationSource, false);
            }

            public void onProviderDisabled(String provider) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };

        final LocationListener coarseListener = new LocationListener() {
            @SuppressLint("NewApi")
            public void onLocationChanged(Location newLocation) {
                // Only stores the fix; reporting waits for onFinish, so a GPS fix arriving before
                // the timeout takes priority.
                coarseFixReceived = true;

                long age = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    age = SystemClock.elapsedRealtimeNanos() - newLocation.getElapsedRealtimeNanos();

                lastLocation = newLocation;
                locationSource = 2;
                locationAge = age;
            }

            public void onProviderDisabled(String provider) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };

        CountDownTimer timer = new CountDownTimer(timeoutMs, intervalMs) {

            public void onTick(long millisUntilFinished) {
            }

            @SuppressLint("NewApi")
            public void onFinish() {
                // Both listeners are removed first, so a fix arriving after the timeout is
                // dropped.
                if (fineListener != null) locationManager.removeUpdates(fineListener);
                if (coarseListener != null) locationManager.removeUpdates(coarseListener);
                // With no fresh fix, last-known fixes are tried in the order GPS (1), network (2),
                // passive (3), and only if useLastKnownLocation; otherwise onNoLocation is called.
                if (!fineFixReceived && !coarseFixReceived) {
                    if (useLastKnownLocation && lastGpsLocation != null) {
                        long age = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            age = SystemClock.elapsedRealtimeNanos() - lastGpsLocation.getElapsedRealtimeNanos();
                        }

                        callback.onLocation(lastGpsLocation.getLatitude(), lastGpsLocation.getLongitude(), lastGpsLocation.getAccuracy(), age, 1, true);
                    } else if (useLastKnownLocation && lastNetworkLocation != null) {
                        long age = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            age = SystemClock.elapsedRealtimeNanos() - lastNetworkLocation.getElapsedRealtimeNanos();
                        }

                        callback.onLocation(lastNetworkLocation.getLatitude(), lastNetworkLocation.getLongitude(), lastNetworkLocation.getAccuracy(), age, 2, true);
                    } else if (useLastKnownLocation && lastPassiveLocation != null) {
                        long age = 0;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            age = SystemClock.elapsedRealtimeNanos() - lastPassiveLocation.getElapsedRealtimeNanos();
                        }

                        callback.onLocation(lastPassiveLocation.getLatitude(), lastPassiveLocation.getLongitude(), lastPassiveLocation.getAccuracy(), age, 3, true);
                    } else {
                        // We can't get a location
                        callback.onNoLocation();
                    }
                }
                else if (!fineFixReceived && coarseFixReceived) {
                    if (lastLocation == null) {
                        // Shouldn't happen
                    } else {
                        callback.onLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getAccuracy(), locationAge, locationSource, false);
                    }
                }
            }
        };
        // The timer starts before the requests, so the timeout runs even when a request throws
        // SecurityException. That exception is swallowed and leaves that listener silent.
        timer.start();
        // Coarse is requested before fine, but the order does not decide the result; a fine fix
        // that arrives before the timer ends is always the one reported.
        if (coarseQueued) {
            Criteria c = new Criteria();
            c.setAccuracy(Criteria.ACCURACY_COARSE);
            if (allowUpdates) {
                try {
                    locationManager.requestSingleUpdate(c, coarseListener, null);
                } catch (SecurityException e) {
                }
            }
        }

        if (fineQueued) {
            Criteria c = new Criteria();
            c.setAccuracy(Criteria.ACCURACY_FINE);
            if (allowUpdates) {
                try {
                    locationManager.requestSingleUpdate(c, fineListener, null);
                } catch (SecurityException e) {
                }
            }
        }
    }

}
