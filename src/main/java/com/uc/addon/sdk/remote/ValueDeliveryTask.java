/*
 * Runs on the main looper and passes the reply's value to the ValueCallback held by the owning
 * TabValueCallback.
 */
package com.uc.addon.sdk.remote;

import com.uc.addon.sdk.remote.protocol.ObjectBundle;

class ValueDeliveryTask implements Runnable {
    private TabValueCallback owner;
    private ObjectBundle result;

    ValueDeliveryTask(TabValueCallback owner, ObjectBundle result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.callback.onReceiveValue(this.result.value);
    }
}
