package com.uc.addon.sdk.remote.protocol;

/**
 * Request base type; all its behavior comes from SignalCallbackStub.
 */
public abstract class AbstractRemoteRequest
        extends SignalCallbackStub {
}
