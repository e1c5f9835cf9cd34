package com.zalbeto.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.core.ZalbetoConfiguration;
import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration;
import com.zalbeto.android.state.ConfigEvent$;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ApiReadConfigTaskTest {
    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void start() throws Exception {
        // Port 0 takes a free port; each test gets its own server, and stop shuts it down.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        context = ZalbetoTestContext.withServer(server);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * await polls up to 200 times, 25 ms apart, and returns the first ConfigLoad intent found.
     */
    private Intent readConfig() throws Exception {
        ZalbetoTestContext.broadcast(context, ZalbetoTestContext.taskIntent(context, "com.zalbeto.android.task.ApiReadConfig"));
        return ZalbetoTestContext.await(() -> {
            for (Intent i : shadowOf((Application) context).getBroadcastIntents()) {
                if ("com.zalbeto.android.action.ConfigLoad".equals(i.getAction())) return i;
            }
            return null;
        });
    }

    @Test
    public void theServedConfigurationIsRescheduledIntoEveryTask() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"apiConnectionTimeout\":7,\"sendSingletonData\":false,\"uploadDelay\":300}"));
        readConfig();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The path uses appId "test-app" and the header uses apiKey "test-key", both from the test
        // meta-data.
        assertEquals("GET /app/test-app/config HTTP/1.1", request.getRequestLine());
        assertEquals("test-key", request.getHeader("X-Api-Key"));
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        // Five tasks are armed, because the served sendSingletonData false leaves out the
        // singleton upload checked below.
        assertEquals(5, alarms.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent task = shadowOf(alarm.operation).getSavedIntent();
            assertFalse(task.getAction().endsWith("ApiSendSingletonDataTask"));
            // Each alarm's intent carries the served configuration, so every task sees the 7
            // second timeout.
            ZalbetoConfiguration conf = ZalbetoConfiguration$.MODULE$.fromIntent(task, context);
            assertEquals(7, conf.apiConnectionTimeout().toSeconds());
            assertFalse(conf.sendSingletonData());
            // The served upload interval arms the event upload.
            if (task.getAction().endsWith("EventUpload")) assertEquals(SystemClock.elapsedRealtime() + 300000L, alarm.getTriggerAtMs());
        }
    }

    @Test
    public void aForbiddenOrFailingServerGivesTheDefaults() throws Exception {
        // Parsing an empty JSON object gives the defaults.
        ZalbetoRemoteConfiguration defaults = ZalbetoRemoteConfiguration.apply(new JSONObject());
        server.enqueue(new MockResponse().setResponseCode(403).setBody("{\"apiConnectionTimeout\":7}"));
        assertEquals(defaults, ConfigEvent$.MODULE$.fromIntent(readConfig()).conf());
        // Recorded broadcasts persist, so they are cleared here; otherwise the second read would
        // find the first ConfigLoad intent.
        shadowOf((Application) context).clearBroadcastIntents();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"apiConnectionTimeout\":7}"));
        assertEquals(defaults, ConfigEvent$.MODULE$.fromIntent(readConfig()).conf());
        // One request per read, so neither failure is retried.
        assertEquals(2, server.getRequestCount());
    }
}
