package com.uc.addon.sdk.remote;

/**
 * Receives a named result to pass on to the browser.
 */
public interface RemoteListener {
    void onResult(String name, String value);
}
