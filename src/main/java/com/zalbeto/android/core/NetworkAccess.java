package com.zalbeto.android.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cluifyshaded.scala.Option;

/**
 * Network and Wi-Fi state of the device; WifiHelpers holds the bodies.
 */
public interface NetworkAccess {
    WifiManager getWifiManager(Context context);

    boolean isWifiEnabled(Context context);

    Option<WifiInfo> connectedWifi(Context context);

    Option<String> wifiMac(Context context);

    boolean isBroadband(Context context);

    boolean isOnline(Context context);
}
