/*
 * Stand-in for the Google Analytics tracker that NetTestApp.getTracker hands out. a(Map) sends a
 * hit: here it is only logged and kept in sentHits, nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

    public final List<Map<String, String>> sentHits = new ArrayList<>();

    public void a(Map<String, String> hit) {
        sentHits.add(hit);
        Log.d("Tracker", "hit " + hit);
    }
}
