package com.zalbeto.android.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple6;
import cluifyshaded.scala.collection.TraversableOnce;
import cluifyshaded.scala.collection.TraversableLike;
import cluifyshaded.scala.collection.immutable.Iterable$;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.math.Ordering;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class GatewayEventData$ implements Serializable {
    public static GatewayEventData$ MODULE$;

    static {
        new GatewayEventData$();
    }

    private GatewayEventData$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }

    public Option<Object> $lessinit$greater$default$6() {
        return (Option)None$.MODULE$;
    }

    public GatewayEventData apply(String bssid, String ssid, double distance, boolean isConnected, long visibleAt,
                                  Option<Object> databaseId) {
        return new GatewayEventData(bssid, ssid, distance, isConnected, visibleAt, databaseId);
    }

    public Option<Object> apply$default$6() {
        return (Option)None$.MODULE$;
    }

    // Free-space path loss estimate from signal level and frequency.
    public double calculateDistance(int rssi, int frequency) {
        // Example: rssi -60 at 2437 MHz gives exp = (27.55 - 67.74 + 60) / 20 = 0.99, about 9.8.
        // Sign of rssi is ignored through abs.
        double exp = (27.55 - 20 * Math.log10(frequency) + Math.abs(rssi)) / 20.0;
        // Frequency 0 makes log10 return -Infinity and the result Infinity.
        return Math.pow(10.0, exp);
    }

    public List<GatewayEventData> distinctForEpsilon(long epsilonSec, List<GatewayEventData> data) {
        // Groups by bssid and scaled time, then flattens each group through the second function;
        // the order of the output list is unspecified.
        return (List)((TraversableOnce) ((TraversableLike) data.groupBy(new GatewayEventData$$anonfun$distinctForEpsilon$1(epsilonSec)))
                .flatMap(new GatewayEventData$$anonfun$distinctForEpsilon$2(), Iterable$.MODULE$.canBuildFrom()))
                .toList();
    }

    public List<GatewayEventData> fromWifiScan(List<ScanResult> devices, Option<WifiInfo> conn, long visibleAt) {
        // Duplicates are removed after mapping, so they must be equal in all fields, then sorted
        // ascending by the second function's double key.
        return (List)((List)((List)((TraversableLike) devices).map(new GatewayEventData$$anonfun$fromWifiScan$1
                (conn, visibleAt), List$.MODULE$.canBuildFrom())).distinct())
                .sortBy(new GatewayEventData$$anonfun$fromWifiScan$2(), Ordering.Double$.MODULE$);
    }

    public Option<Tuple6<String, String, Object, Object, Object, Option<Object>>> unapply(GatewayEventData data) {
        return data == null ? (Option)None$.MODULE$ :
                new Some(new Tuple6(data.bssid(), data.ssid(), BoxesRunTime.boxToDouble(data.distance()),
                        BoxesRunTime.boxToBoolean(data.isConnected()), BoxesRunTime.boxToLong(data.visibleAt()),
                        data.databaseId()));
    }
}
