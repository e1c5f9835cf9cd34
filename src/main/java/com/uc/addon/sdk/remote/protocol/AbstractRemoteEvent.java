/*
 * Abstract event base type that takes all of its behavior from BundleListenerStub.
 */
package com.uc.addon.sdk.remote.protocol;

public abstract class AbstractRemoteEvent
        extends BundleListenerStub {
}
