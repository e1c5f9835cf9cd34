/*
 * Lifecycle callbacks: a start signal, plus connection and disconnection of a RemoteSession.
 */
package com.uc.addon.sdk.remote;

public interface RemoteListener2 {

	public void onStart();

	public void onConnected(RemoteSession remoteSession);

	public void onDisconnected(RemoteSession remoteSession);

}
