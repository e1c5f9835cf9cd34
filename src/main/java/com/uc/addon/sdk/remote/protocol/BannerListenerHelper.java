/*
 * Abstract subclass of ControlCallbackStub that adds only a public no-argument constructor.
 */
package com.uc.addon.sdk.remote.protocol;

public abstract class BannerListenerHelper extends ControlCallbackStub {
    public BannerListenerHelper() {
    }
}
