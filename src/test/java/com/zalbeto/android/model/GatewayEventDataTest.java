/*
 * Checks two helpers on the GatewayEventData companion object. fromWifiScan turns a list of
 * ScanResults, an optional connected WifiInfo and a timestamp into gateway records ordered nearest
 * first, and flags the connected access point by its BSSID. distinctForEpsilon drops repeat
 * sightings of one access point that fall inside a time window. The fixtures are built from Java,
 * so Scala lists and options come from the shaded companion objects.
 */
package com.zalbeto.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class GatewayEventDataTest {
    /**
     * Every fixture scan uses the same frequency, so scans differ only in BSSID, SSID and signal
     * level.
     */
    private static ScanResult scan(String bssid, String ssid, int level) {
        ScanResult result = new ScanResult();
        result.BSSID = bssid;
        result.SSID = ssid;
        result.level = level;
        result.frequency = 2437;
        return result;
    }

    /**
     * Only BSSID and visibleAt vary, the two fields the window test depends on; the record has no
     * database id.
     */
    private static GatewayEventData seen(String bssid, long visibleAt) {
        return new GatewayEventData(bssid, "net", 1.0, false, visibleAt, (Option) None$.MODULE$);
    }

    @Test
    public void fromWifiScanGivesDistanceConnectedApAndNearestFirst() {
        WifiInfo connected = ShadowWifiInfo.newInstance();
        shadowOf(connected).setBSSID("aa:aa:aa:aa:aa:aa");
        shadowOf(connected).setSSID("home");

        List<GatewayEventData> gateways = GatewayEventData$.MODULE$.fromWifiScan(
                List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new ScanResult[]{
                        scan("aa:aa:aa:aa:aa:aa", "home", -60), scan("bb:bb:bb:bb:bb:bb", "other", -40)})),
                new Some<>(connected), 100L);

        assertEquals(2, gateways.size());
        GatewayEventData near = gateways.apply(0);
        GatewayEventData far = gateways.apply(1);
        // The -40 dBm scan is stronger, so it counts as nearer and comes first, although it was
        // listed second.
        assertEquals("bb:bb:bb:bb:bb:bb", near.bssid());
        assertFalse(near.isConnected());
        assertEquals("aa:aa:aa:aa:aa:aa", far.bssid());
        assertTrue(far.isConnected());
        // A -60 dBm signal at 2437 MHz yields about 9.79, checked to within 0.01.
        assertEquals(9.79, far.distance(), 0.01);
        assertEquals(100L, far.visibleAt());
    }

    @Test
    public void distinctForEpsilonKeepsOnePerApAndWindow() {
        List<GatewayEventData> distinct = GatewayEventData$.MODULE$.distinctForEpsilon(30L,
                List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new GatewayEventData[]{
                        seen("a", 100), seen("a", 110), seen("a", 130), seen("b", 100)})));
        // Four sightings become three. "b" is a separate access point, so one of the three "a"
        // sightings falls inside the 30-unit window of another and is dropped.
        assertEquals(3, distinct.size());
    }
}
