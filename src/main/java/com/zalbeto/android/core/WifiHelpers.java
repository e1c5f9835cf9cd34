/*
 * Answers connectivity questions for types that mix in NetworkAccess, using ConnectivityManager
 * for the active network and WifiManager for Wi-Fi state. connectedWifi, isWifiEnabled and wifiMac
 * get the WifiManager through the provider's getWifiManager, so overriding that method changes
 * them. isOnline and isBroadband share the private getNetworkInfo.
 */
package com.zalbeto.android.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.runtime.BoxesRunTime;

public abstract class WifiHelpers {
  public static void $init$(NetworkAccess $this) {
  }

  public static Option connectedWifi(NetworkAccess $this, Context context) {
    WifiInfo connectionInfo = $this.getWifiManager(context).getConnectionInfo();
    SupplicantState supplicantState = connectionInfo.getSupplicantState();
    // Only a finished supplicant handshake counts as connected. States such as associating or
    // authenticating give None.
    return SupplicantState.COMPLETED.equals(supplicantState) ? (Option) new Some(connectionInfo) : None$.MODULE$;
  }

  public static WifiManager getWifiManager(NetworkAccess $this, Context context) {
    return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
  }

  private static NetworkInfo getNetworkInfo(NetworkAccess $this, Context context) {
    return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
  }

  public static boolean isOnline(NetworkAccess $this, Context context) {
    NetworkInfo networkInfo = getNetworkInfo($this, context);
    // With no active network, getActiveNetworkInfo returns null, which counts as offline.
    return networkInfo != null && networkInfo.isConnected();
  }

  public static boolean isBroadband(NetworkAccess $this, Context context) {
    NetworkInfo networkInfo = getNetworkInfo($this, context);
    // Broadband means connected over Wi-Fi or Ethernet, so a connected mobile network gives false.
    return networkInfo != null && networkInfo.isConnected()
            &&
        List$.MODULE$.apply(Predef$.MODULE$.wrapIntArray(new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_ETHERNET}))
            .contains(BoxesRunTime.boxToInteger(networkInfo.getType()));
  }

  public static boolean isWifiEnabled(NetworkAccess $this, Context context) {
    return $this.getWifiManager(context).isWifiEnabled();
  }

  public static Option wifiMac(NetworkAccess $this, Context context) {
    WifiManager wm = $this.getWifiManager(context);
    // Some wraps whatever getMacAddress returns, without checking that value.
    return wm != null && wm.getConnectionInfo() != null ? (Option) new Some(wm.getConnectionInfo().getMacAddress()) : None$.MODULE$;
  }
}
