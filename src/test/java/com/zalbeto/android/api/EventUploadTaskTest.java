/*
 * Scans two Wi-Fi results into the gateway store through the WifiScan task, then uploads them
 * through EventUpload. The single POST /event carries both gateways and the device's appId, and
 * after a 201 the store is empty.
 */
package com.zalbeto.android.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.model.GoogleAdInfo;
import com.zalbeto.android.model.Shopper;
import com.zalbeto.android.repository.GatewayEventStore;
import com.zalbeto.android.repository.ShopperPrefsStore;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTaskTest {
    @Test
    public void scannedGatewaysArePostedAsAnEventAndDeleted() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Context context = ZalbetoTestContext.withServer(server);
        // Arguments are SSID, BSSID, capabilities, level in dBm and frequency in MHz: one 2.4 GHz
        // network and one 5 GHz network.
        shadowOf(context.getSystemService(WifiManager.class)).setScanResults(Arrays.asList(
            ShadowScanResult.newInstance("home", "00:11:22:33:44:55", "", -40, 2412),
            ShadowScanResult.newInstance("cafe", "66:77:88:99:aa:bb", "", -70, 5180)));
        GatewayEventStore store = new GatewayEventStore(context);

        ZalbetoTestContext.broadcast(context, ZalbetoTestContext.taskIntent(context, "com.zalbeto.android.task.WifiScan"));
        // One stored row per scan result.
        assertEquals(2, store.count());

        new ShopperPrefsStore(context).store(new Shopper(new GoogleAdInfo("38400000-8cf0-11bd-b23e-10b96e40000d", false)));
        // 201 counts as success, so the uploaded rows are deleted, as checked below.
        server.enqueue(new MockResponse().setResponseCode(201));
        ZalbetoTestContext.broadcast(context, ZalbetoTestContext.taskIntent(context, "com.zalbeto.android.task.EventUpload"));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /event HTTP/1.1", request.getRequestLine());
        JSONObject event = new JSONObject(request.getBody().readUtf8());
        JSONArray gateways = event.getJSONArray("gateways");
        assertEquals(2, gateways.length());
        assertEquals("test-app", event.getJSONObject("device").getString("appId"));
        assertEquals(0, store.count());
        server.shutdown();
    }
}
