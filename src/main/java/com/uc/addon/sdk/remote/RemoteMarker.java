/*
 * Declares no methods, so implementing it only adds this type.
 */
package com.uc.addon.sdk.remote;

public interface RemoteMarker {
}
