package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.StringResult;

/**
 * Runs on the main thread and hands the decoded string to the caller's ValueCallback.
 */
class ValueDeliveryTask implements Runnable {
    private TabValueCallback owner;
    private StringResult result;

    ValueDeliveryTask(TabValueCallback callback, StringResult r) {
        this.owner = callback;
        this.result = r;
    }

    @Override
    public void run() {
        // Passes the value through even when it is null.
        this.owner.callback.onReceiveValue(this.result.value);
    }
}
