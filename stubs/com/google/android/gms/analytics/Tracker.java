/*
 * Stand-in for the Google Analytics tracker that NetTestApp.getTracker hands out. a(Map) sends a
 * hit: here it is only logged, nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    public void a(Map<String, String> hit) {
        Log.d("Tracker", "hit " + hit);
    }
}
