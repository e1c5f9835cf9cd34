/*
 * Marker interface with no members; MainThreadSink implements it, and RemoteSession.dispatcher is
 * typed by it.
 */
package com.uc.addon.sdk.remote;

public interface RemoteSink {
}
