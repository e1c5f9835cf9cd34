/*
 * Immutable record of one Wi-Fi gateway sighting: BSSID, SSID, estimated distance, whether it was
 * the connected network, when it was seen and an optional database id. Static methods forward to
 * the singleton GatewayEventData$.MODULE$, which builds these records from scans and thins them.
 * Equality and hashing cover all six fields. toJson writes only five of them, omitting databaseId
 * and writing isConnected only when true.
 */
package com.zalbeto.android.model;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple6;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import org.json.JSONArray;
import org.json.JSONObject;

public class GatewayEventData implements Product, Serializable, JsonConvertible {
    private final String bssid;
    private final String ssid;
    private final double distance;
    private final boolean isConnected;
    private final long visibleAt;
    /**
     * None when a record comes from a scan; copy can set it while keeping the other five fields.
     */
    private final Option<Object> databaseId;

    /**
     * Static forwarders let Java callers reach the companion's defaults and factories without
     * going through MODULE$.
     */
    public static Option<Object> $lessinit$greater$default$6() {
        return GatewayEventData$.MODULE$.$lessinit$greater$default$6();
    }

    public GatewayEventData(String bssid, String ssid, double distance, boolean isConnected, long visibleAt,
                            Option<Object> databaseId) {
        this.bssid = bssid;
        this.ssid = ssid;
        this.distance = distance;
        this.isConnected = isConnected;
        this.visibleAt = visibleAt;
        this.databaseId = databaseId;
        JsonConvertibleImpl.$init$(this);
        Product$class.$init$(this);
    }

    public static GatewayEventData apply(String bssid, String ssid, double distance, boolean isConnected, long visibleAt,
                                         Option<Object> databaseId) {
        return GatewayEventData$.MODULE$.apply(bssid, ssid, distance, isConnected, visibleAt, databaseId);
    }

    public static Option<Object> apply$default$6() {
        return GatewayEventData$.MODULE$.apply$default$6();
    }

    public static double calculateDistance(int rssi, int frequency) {
        return GatewayEventData$.MODULE$.calculateDistance(rssi, frequency);
    }

    public static List<GatewayEventData> distinctForEpsilon(long epsilonSec, List<GatewayEventData> data) {
        return GatewayEventData$.MODULE$.distinctForEpsilon(epsilonSec, data);
    }

    public static List<GatewayEventData> fromWifiScan(List<ScanResult> devices, Option<WifiInfo> conn, long visibleAt) {
        return GatewayEventData$.MODULE$.fromWifiScan(devices, conn, visibleAt);
    }

    public static Option<Tuple6<String, String, Object, Object, Object, Option<Object>>> unapply(
            GatewayEventData data
    ) {
        return GatewayEventData$.MODULE$.unapply(data);
    }

    public String bssid() {
        return this.bssid;
    }

    public boolean canEqual(Object other) {
        return other instanceof GatewayEventData;
    }

    public GatewayEventData copy(String bssid, String ssid, double distance, boolean isConnected, long visibleAt,
                                 Option<Object> databaseId) {
        return new GatewayEventData(bssid, ssid, distance, isConnected, visibleAt, databaseId);
    }

    /**
     * Each copy$default$N returns the current value of field N, so a copy that changes one
     * argument keeps the other five.
     */
    public String copy$default$1() {
        return this.bssid();
    }

    public String copy$default$2() {
        return this.ssid();
    }

    public double copy$default$3() {
        return this.distance();
    }

    public boolean copy$default$4() {
        return this.isConnected();
    }

    public long copy$default$5() {
        return this.visibleAt();
    }

    public Option<Object> copy$default$6() {
        return this.databaseId();
    }

    public Option<Object> databaseId() {
        return this.databaseId;
    }

    public double distance() {
        return this.distance;
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        // The same reference is equal at once. Otherwise any mismatch breaks out of the mismatch
        // block to false, and only reaching break matched gives true.
        if (this != other) {
            matched:
            {
                if (other instanceof GatewayEventData) {
                    mismatch:
                    {
                        GatewayEventData that = (GatewayEventData)other;
                        String thisBssid = this.bssid();
                        String thatBssid = that.bssid();
                        if (thisBssid == null) {
                            if (thatBssid != null) {
                                break mismatch;
                            }
                        } else if (!thisBssid.equals(thatBssid)) {
                            break mismatch;
                        }

                        String thisSsid = this.ssid();
                        String thatSsid = that.ssid();
                        if (thisSsid == null) {
                            if (thatSsid != null) {
                                break mismatch;
                            }
                        } else if (!thisSsid.equals(thatSsid)) {
                            break mismatch;
                        }

                        // Doubles are compared with ==. A NaN distance, as a negative frequency
                        // gives in calculateDistance, therefore makes two otherwise identical
                        // records unequal, and distinct in fromWifiScan keeps both.
                        if (this.distance() == that.distance() && this.isConnected() == that.isConnected() &&
                                this.visibleAt() == that.visibleAt()) {
                            Option<Object> thisDatabaseId = this.databaseId();
                            Option<Object> thatDatabaseId = that.databaseId();
                            if (thisDatabaseId == null) {
                                if (thatDatabaseId != null) {
                                    break mismatch;
                                }
                            } else if (!thisDatabaseId.equals(thatDatabaseId)) {
                                break mismatch;
                            }

                            // Asking the other object's canEqual keeps equality symmetric when a
                            // subclass narrows it; the class is not final, so subclasses are
                            // possible.
                            if (that.canEqual(this)) {
                                break matched;
                            }
                        }
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public int hashCode() {
        // Mixes the six fields into one hash in constructor order and finalizes it with the arity
        // 6. It uses the same fields as equals, so records that compare equal hash alike.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(Statics.mix(Statics.mix(Statics.mix(-889275714,
                Statics.anyHash(this.bssid())), Statics.anyHash(this.ssid())), Statics.doubleHash(this.distance())),
                this.isConnected() ? 1231 : 1237), Statics.longHash(this.visibleAt())), Statics.anyHash(
                this.databaseId())), 6);
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    @Override
    public int productArity() {
        return 6;
    }

    @Override
    public Object productElement(int index) {
        // Element order matches the constructor and primitive fields are boxed. An index outside 0
        // to 5 throws IndexOutOfBoundsException with the index as its message.
        Object element;
        switch(index) {
            case 0:
                element = this.bssid();
                break;
            case 1:
                element = this.ssid();
                break;
            case 2:
                element = BoxesRunTime.boxToDouble(this.distance());
                break;
            case 3:
                element = BoxesRunTime.boxToBoolean(this.isConnected());
                break;
            case 4:
                element = BoxesRunTime.boxToLong(this.visibleAt());
                break;
            case 5:
                element = this.databaseId();
                break;
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }

        return element;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "GatewayEventData";
    }

    public String ssid() {
        return this.ssid;
    }

    @Override
    public JSONObject toJson() {
        try {
            // putOpt adds nothing for a null value, so isConnected appears only as true.
            // JSONObject.put rejects an infinite or NaN distance with JSONException, which happens
            // for a frequency of 0 or below.
            return (new JSONObject()).put("bssid", this.bssid()).put("ssid", this.ssid()).put("distance",
                    this.distance()).putOpt("isConnected",
                    this.isConnected() ? BoxesRunTime.boxToBoolean(true) : null)
                    .put("visibleAt", this.visibleAt());
        } catch (Throwable thrown) {
            // JSONException is checked and toJson declares none, so rethrow passes it on unchanged
            // and unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public JSONArray toJsonArray(Seq<JsonConvertible> items) {
        return JsonConvertibleImpl.toJsonArray(this, items);
    }

    @Override
    public JSONArray toJsonDistinctArray(Seq<JsonConvertible> items) {
        return JsonConvertibleImpl.toJsonDistinctArray(this, items);
    }

    @Override
    public String toString() {
        // Prints productPrefix followed by the six elements in parentheses, for example
        // GatewayEventData(b1,Home,9.89,true,100,None).
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public long visibleAt() {
        return this.visibleAt;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
