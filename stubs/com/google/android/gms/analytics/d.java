/*
 * Stand-in for Google Analytics' hit builders (the app calls them under their shrunk names).
 * Play services analytics is not served by any registry this build reaches. b is the event
 * builder: a(String) sets the action, a() builds the hit's parameter map.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class d {

    public static class b {

        private final Map<String, String> hit = new HashMap<>();

        public b() {
            hit.put("&t", "event");
        }

        public b a(String action) {
            hit.put("&ea", action);
            return this;
        }

        public Map<String, String> a() {
            return new HashMap<>(hit);
        }
    }
}
