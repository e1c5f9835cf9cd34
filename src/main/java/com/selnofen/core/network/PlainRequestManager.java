package com.selnofen.core.network;

import com.selnofen.core.security.SecurityConfig;

import java.util.HashMap;

/**
 * RequestManager that never pins: it always takes the plain path, so it still reaches the server
 * while the pinned certificate is stale. Its managers are kept apart from RequestManager's, so
 * the same key names one manager of each kind.
 */
public class PlainRequestManager extends RequestManager {

    private static final HashMap<String, RequestQueueManager> plainInstances = new HashMap<>();

    protected PlainRequestManager(String uniqueKey) {
        super(uniqueKey, null);
    }

    /** The security config is ignored; a repeated key returns the manager made first. */
    public synchronized static RequestQueueManager createInstance(String key, final SecurityConfig security) {
        RequestQueueManager manager = plainInstances.get(key);
        if (manager == null) {
            manager = new PlainRequestManager(key);
            plainInstances.put(key, manager);
        }
        return manager;
    }
}
