package com.selnofen.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.selnofen.core.async.FinishCallback;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns package broadcasts into install, removal and update events, and hands each event's
 * package name to the handlers added for that event. A handler added again under the same name
 * replaces the earlier one.
 */
public class PackageEventsReceiver {

    private final Map<GenericEventType, Map<String, FinishCallback<String>>> handlers =
            new EnumMap<>(GenericEventType.class);
    private volatile boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public synchronized void addHandler(GenericEventType type, String name, FinishCallback<String> handler) {
        Map<String, FinishCallback<String>> named = handlers.get(type);
        if (named == null) {
            named = new LinkedHashMap<>();
            handlers.put(type, named);
        }
        named.put(name, handler);
    }

    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        GenericEventType type = typeOf(intent);
        if (!enabled || type == null || data == null) {
            return;
        }
        Map<String, FinishCallback<String>> named;
        synchronized (this) {
            named = handlers.containsKey(type) ? new LinkedHashMap<>(handlers.get(type)) : null;
        }
        if (named != null) {
            for (FinishCallback<String> handler : named.values()) {
                handler.onFinished(data.getSchemeSpecificPart());
            }
        }
    }

    // An update also sends a removal and an addition marked as replacing; those two are skipped.
    private static GenericEventType typeOf(Intent intent) {
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            return replacing ? null : GenericEventType.PackageInstalled;
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            return replacing ? null : GenericEventType.PackageRemoved;
        }
        return Intent.ACTION_PACKAGE_REPLACED.equals(action) ? GenericEventType.PackageUpdated : null;
    }
}
