package com.uc.addon.sdk.remote.protocol;

/**
 * Abstract subclass of ResetCallbackStub that adds only a public no-argument constructor.
 */
public abstract class ResetCallbackBase extends ResetCallbackStub {
    public ResetCallbackBase() {
    }
}
