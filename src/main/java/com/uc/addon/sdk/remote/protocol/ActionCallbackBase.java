/*
 * Abstract subclass of ActionCallbackStub that adds only a public no-argument constructor.
 */
package com.uc.addon.sdk.remote.protocol;

public abstract class ActionCallbackBase extends ActionCallbackStub {
    public ActionCallbackBase() {
    }
}
