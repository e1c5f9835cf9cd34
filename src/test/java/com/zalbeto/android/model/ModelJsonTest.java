/*
 * Checks the JSON that the model classes build. Event.toJson nests createdAt, the device, the
 * shopper's ad info and a gateways array. Demography.toJson writes only the age bounds and gender
 * that are set, and the class also reports its endpoint name.
 */
package com.zalbeto.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.collection.immutable.List$;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {
    @Test
    public void eventJsonHoldsDeviceShopperAndDistinctGateways() throws Exception {
        // The two records differ only in databaseId, yet the gateways array below holds one entry,
        // so toJson treats them as one gateway.
        GatewayEventData gateway = new GatewayEventData("aa:bb", "net", 2.5, true, 100, new Some<Object>(1L));
        GatewayEventData sameOtherRow = new GatewayEventData("aa:bb", "net", 2.5, true, 100, new Some<Object>(2L));
        // The device's last two arguments are the optional Wi-Fi MAC and the host app version,
        // read back as wifiMac and hostAppVersion.
        Event event = new Event(1234L,
                new Device("app", "android", "15", "Pixel", "1.0", new Some<>("02:00:00:00:00:00"), 7),
                new Shopper(new GoogleAdInfo("ad-id", false)),
                List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new GatewayEventData[]{gateway, sameOtherRow})));

        JSONObject json = event.toJson();
        assertEquals(1234L, json.getLong("createdAt"));
        JSONObject device = json.getJSONObject("device");
        assertEquals("app", device.getString("appId"));
        assertEquals(7, device.getInt("hostAppVersion"));
        assertEquals("02:00:00:00:00:00", device.getString("wifiMac"));
        JSONObject adInfo = json.getJSONObject("shopper").getJSONObject("googleAdInfo");
        assertEquals("ad-id", adInfo.getString("adId"));
        assertFalse(adInfo.getBoolean("limitTracking"));
        // There is one entry, not two, because of the duplicate pair above.
        assertEquals(1, json.getJSONArray("gateways").length());
        JSONObject gatewayJson = json.getJSONArray("gateways").getJSONObject(0);
        assertEquals("aa:bb", gatewayJson.getString("bssid"));
        // Distance is compared with delta 0, since it passes through JSON as the same double.
        assertEquals(2.5, gatewayJson.getDouble("distance"), 0);
        assertEquals(100, gatewayJson.getLong("visibleAt"));
    }

    @Test
    public void demographyJsonLeavesOutWhatIsUnset() throws Exception {
        // The ages are Scala Options of Byte, boxed through Some<Object>. The raw Option cast lets
        // the gender case object be passed to the typed parameter.
        JSONObject full = new Demography(new Some<Object>((byte) 20), new Some<Object>((byte) 30), (Option) new Some<>(Female$.MODULE$)).toJson();
        assertEquals(20, full.getInt("minAge"));
        assertEquals(30, full.getInt("maxAge"));
        // The gender object is written by its name.
        assertEquals("Female", full.getString("gender"));
        assertEquals("demography", new Demography((Option) None$.MODULE$, (Option) None$.MODULE$, (Option) None$.MODULE$).getEndpoint());
        // With all three fields unset, the object has no keys at all rather than null values.
        assertEquals(0, new Demography((Option) None$.MODULE$, (Option) None$.MODULE$, (Option) None$.MODULE$).toJson().length());
    }
}
