package com.zalbeto.android.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;

public final class GatewayEventData$$anonfun$fromWifiScan$1
        extends AbstractFunction1<ScanResult, GatewayEventData> implements Serializable {
    private final Option<WifiInfo> conn;
    private final long visibleAt;
    public static final long serialVersionUID = 0L;

    public GatewayEventData$$anonfun$fromWifiScan$1(Option<WifiInfo> conn, long visibleAt) {
        this.conn = conn;
        this.visibleAt = visibleAt;
    }

    /**
     * One gateway per scan result; it is connected when the connected Wi-Fi is this one.
     */
    @Override
    public final GatewayEventData apply(ScanResult device) {
        return new GatewayEventData(device.BSSID, device.SSID,
                GatewayEventData$.MODULE$.calculateDistance(device.level, device.frequency),
                conn.exists(new GatewayEventData$$anonfun$fromWifiScan$1$$anonfun$apply$1(this, device)),
                visibleAt, (Option) None$.MODULE$);
    }
}
