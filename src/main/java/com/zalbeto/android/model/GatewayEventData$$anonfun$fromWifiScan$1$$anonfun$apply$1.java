package com.zalbeto.android.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.immutable.StringOps;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class GatewayEventData$$anonfun$fromWifiScan$1$$anonfun$apply$1
        extends AbstractFunction1 implements Serializable {
    private final ScanResult device;
    public static final long serialVersionUID = 0L;

    public GatewayEventData$$anonfun$fromWifiScan$1$$anonfun$apply$1(GatewayEventData$$anonfun$fromWifiScan$1 outer,
                                                                     ScanResult device) {
        this.device = device;
    }

    @Override
    public final Object apply(Object info) {
        return BoxesRunTime.boxToBoolean(apply((WifiInfo) info));
    }

    public final boolean apply(WifiInfo info) {
        // Connected SSID is trimmed and one surrounding quote is stripped at each end so "net"
        // matches the scan's net.
        Tuple2 connected = new Tuple2(info.getBSSID(), (new StringOps(Predef$.MODULE$.augmentString((new
                        StringOps(Predef$.MODULE$.augmentString(info.getSSID().trim()))).stripPrefix("\""))))
                .stripSuffix("\""));
        Tuple2 scanned = new Tuple2(this.device.BSSID, this.device.SSID);
        // True only when both BSSID and cleaned SSID equal the scan result's, so a match on one
        // field alone is not enough.
        return connected == null ? scanned == null : connected.equals(scanned);
    }
}
