/*
 * Abstract response base type that takes all of its behavior from ResizeListenerStub.
 */
package com.uc.addon.sdk.remote.protocol;

public abstract class AbstractRemoteResponse
        extends ResizeListenerStub {
}
