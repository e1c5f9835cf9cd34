package com.uc.addon.sdk.remote.protocol;

/**
 * Request base type; all its behavior comes from KeyRemoteStub.
 */
public abstract class AbstractRemoteRequest
        extends KeyRemoteStub {
}
