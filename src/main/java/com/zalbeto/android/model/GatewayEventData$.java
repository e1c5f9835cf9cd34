/*
 * Turns Android Wi-Fi scan results into GatewayEventData records and thins lists of them.
 * fromWifiScan maps each ScanResult through ToGatewayEventData, which estimates distance with
 * calculateDistance and marks the connected network through IsConnectedTo, then drops exact
 * duplicates and sorts nearest first. distinctForEpsilon groups records by BSSID and time window
 * with BssidAndWindow and keeps one per group with FirstOfGroup. The single instance in MODULE$ is
 * what the static forwarders of GatewayEventData call.
 */
package com.zalbeto.android.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Predef;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.Tuple6;
import cluifyshaded.scala.collection.TraversableOnce;
import cluifyshaded.scala.collection.TraversableLike;
import cluifyshaded.scala.collection.immutable.Iterable$;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.collection.immutable.StringOps;
import cluifyshaded.scala.math.Ordering;
import cluifyshaded.scala.runtime.AbstractFunction1;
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

    /**
     * Default for the sixth constructor argument, databaseId, is None, the same as apply$default$6
     * below.
     */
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
        // Example: rssi -60 at frequency 2412 gives (27.55 - 67.65 + 60) / 20 ≈ 0.995, so about
        // 9.89. A weaker signal of -80 makes the result about ten times larger. A frequency of 0
        // makes log10 negative infinity, so the result is infinite, and a negative frequency gives
        // NaN.
        double exp = (27.55 - 20 * Math.log10(frequency) + Math.abs(rssi)) / 20.0;
        return Math.pow(10.0, exp);
    }

    public List<GatewayEventData> distinctForEpsilon(long epsilonSec, List<GatewayEventData> data) {
        // The key divides by epsilonSec, so a value of 0 throws ArithmeticException. Within each
        // group the first record in input order survives, but the returned list follows the
        // grouped map's iteration order, which need not match the input.
        return (List)((TraversableOnce) ((TraversableLike) data.groupBy(new BssidAndWindow(epsilonSec)))
                .flatMap(new FirstOfGroup(), Iterable$.MODULE$.canBuildFrom()))
                .toList();
    }

    public List<GatewayEventData> fromWifiScan(List<ScanResult> devices, Option<WifiInfo> conn, long visibleAt) {
        // distinct compares all six fields, so two results for one BSSID with different levels
        // both stay. sortBy with the Double ordering puts the smallest distance first and keeps
        // input order among ties.
        return (List)((List)((List)((TraversableLike) devices).map(new ToGatewayEventData
                (conn, visibleAt), List$.MODULE$.canBuildFrom())).distinct())
                .sortBy(new ByDistance(), Ordering.Double$.MODULE$);
    }

    public Option<Tuple6<String, String, Object, Object, Object, Option<Object>>> unapply(GatewayEventData data) {
        // A null record gives None; otherwise the fields come back in constructor order, with
        // primitives boxed.
        return data == null ? (Option)None$.MODULE$ :
                new Some(new Tuple6(data.bssid(), data.ssid(), BoxesRunTime.boxToDouble(data.distance()),
                        BoxesRunTime.boxToBoolean(data.isConnected()), BoxesRunTime.boxToLong(data.visibleAt()),
                        data.databaseId()));
    }

    private static final class BssidAndWindow
            extends AbstractFunction1<GatewayEventData, Tuple2<String, Object>> implements Serializable {
        private final long epsilonSec;
        public static final long serialVersionUID = 0L;

        public BssidAndWindow(long epsilonSec) {
            this.epsilonSec = epsilonSec;
        }

        /**
         * Long division truncates toward zero, so with a 30 s window visibleAt -10 and 10 both
         * land in window 0.
         */
        @Override
        public final Tuple2<String, Object> apply(GatewayEventData data) {
            // Key is bssid paired with the whole number of windows in visibleAt: with a 30 s window
            // 100 and 110 both give 3, one key.
            return Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(data.bssid()),
                    BoxesRunTime.boxToLong(data.visibleAt() / this.epsilonSec));
        }
    }

    /**
     * Keeps the first gateway of each group.
     */
    private static final class FirstOfGroup extends AbstractFunction1 implements Serializable {
        public static final long serialVersionUID = 0L;

        @Override
        public final Object apply(Object group) {
            // Each group arrives as a (key, list) pair. take(1) yields a one-element list that
            // flatMap then flattens into the result.
            if (group == null) {
                throw new MatchError(group);
            }
            return ((List) ((Tuple2) group)._2()).take(1);
        }
    }

    private static final class ToGatewayEventData
            extends AbstractFunction1<ScanResult, GatewayEventData> implements Serializable {
        /**
         * Connection at scan time. None makes exists false, so every result is marked not
         * connected.
         */
        private final Option<WifiInfo> conn;
        private final long visibleAt;
        public static final long serialVersionUID = 0L;

        public ToGatewayEventData(Option<WifiInfo> conn, long visibleAt) {
            this.conn = conn;
            this.visibleAt = visibleAt;
        }

        /**
         * One gateway per scan result; it is connected when the connected Wi-Fi is this one.
         */
        @Override
        public final GatewayEventData apply(ScanResult device) {
            // databaseId starts as None because these records come straight from a scan.
            return new GatewayEventData(device.BSSID, device.SSID,
                    GatewayEventData$.MODULE$.calculateDistance(device.level, device.frequency),
                    conn.exists(new IsConnectedTo(this, device)),
                    visibleAt, (Option) None$.MODULE$);
        }
    }

    private static final class IsConnectedTo
            extends AbstractFunction1 implements Serializable {
        private final ScanResult device;
        public static final long serialVersionUID = 0L;

        public IsConnectedTo(ToGatewayEventData outer,
                             ScanResult device) {
            this.device = device;
        }

        @Override
        public final Object apply(Object info) {
            return BoxesRunTime.boxToBoolean(apply((WifiInfo) info));
        }

        public final boolean apply(WifiInfo info) {
            // The connected SSID is trimmed and has one double quote stripped from each end, so a
            // quoted "Home" becomes Home before it is compared with the scan's raw SSID. A null
            // SSID from getSSID throws NullPointerException at trim.
            Tuple2 connected = new Tuple2(info.getBSSID(), (new StringOps(Predef$.MODULE$.augmentString((new
                            StringOps(Predef$.MODULE$.augmentString(info.getSSID().trim()))).stripPrefix("\""))))
                    .stripSuffix("\""));
            Tuple2 scanned = new Tuple2(this.device.BSSID, this.device.SSID);
            // True only when both the BSSID and the cleaned SSID equal the scanned pair.
            return connected == null ? scanned == null : connected.equals(scanned);
        }
    }

    /**
     * Sort key of fromWifiScan: the distance.
     */
    private static final class ByDistance extends AbstractFunction1 implements Serializable {
        public static final long serialVersionUID = 0L;

        @Override
        public final Object apply(Object data) {
            return BoxesRunTime.boxToDouble(((GatewayEventData) data).distance());
        }
    }
}
