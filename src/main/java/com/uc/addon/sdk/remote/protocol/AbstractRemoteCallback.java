/*
 * Abstract callback base type that takes all of its behavior from ProtocolServiceStub.
 */
package com.uc.addon.sdk.remote.protocol;

public abstract class AbstractRemoteCallback
        extends ProtocolServiceStub {
}
