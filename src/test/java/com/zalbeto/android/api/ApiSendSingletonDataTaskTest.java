/*
 * Runs the singleton-data upload through a failed POST and a successful one. It stores a shopper
 * with an ad id and applies an age range as demography, which writes one unsent singleton row. It
 * then broadcasts the send task twice against a MockWebServer. After a 500 the row stays unsent.
 * After a 200, the posted body holds the demography and the shopper, and the row is marked sent.
 */
package com.zalbeto.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.demography.DemographyTask;
import com.zalbeto.android.model.GoogleAdInfo;
import com.zalbeto.android.model.Shopper;
import com.zalbeto.android.repository.ShopperPrefsStore;
import com.zalbeto.android.repository.SingletonRepository;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiSendSingletonDataTaskTest {
    @Test
    public void demographyIsPostedWithTheShopperAndMarkedSentUnlessTheServerFails() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Context context = ZalbetoTestContext.withServer(server);
        new ShopperPrefsStore(context).store(new Shopper(new GoogleAdInfo("38400000-8cf0-11bd-b23e-10b96e40000d", false)));
        // DemographyTask holds its values statically, so they are cleared before this test sets
        // its own.
        DemographyTask.unsetAll();
        DemographyTask.setAge((byte) 20, (byte) 30);
        DemographyTask.apply(context);
        SingletonRepository singletons = new SingletonRepository(context);

        // MockWebServer answers requests with the queued responses in order, one each.
        server.enqueue(new MockResponse().setResponseCode(500));
        ZalbetoTestContext.broadcast(context, ZalbetoTestContext.taskIntent(context, "com.zalbeto.android.task.ApiSendSingletonDataTask"));
        // The request reached the server even though the server then failed it.
        assertEquals("/demography", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(1, singletons.selectUnsent().size());

        server.enqueue(new MockResponse().setResponseCode(200));
        ZalbetoTestContext.broadcast(context, ZalbetoTestContext.taskIntent(context, "com.zalbeto.android.task.ApiSendSingletonDataTask"));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /demography HTTP/1.1", request.getRequestLine());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        // 20 is the lower bound passed to setAge.
        assertEquals(20, body.getInt("minAge"));
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", body.getJSONObject("shopper").getJSONObject("googleAdInfo").getString("adId"));
        assertTrue(singletons.selectUnsent().isEmpty());
        server.shutdown();
    }
}
