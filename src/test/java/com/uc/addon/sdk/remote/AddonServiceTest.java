/*
 * Drives the add-on service's binder with a test host under Robolectric. The host transacts code 1
 * to register, which creates a RemoteSession keyed by the calling pid, and code 2 to reset, which
 * removes it again. A listener queued in the static pendingStates records start, connect and
 * disconnect events. A session's requestRouter sends tab and script requests to the host as
 * Bundles and returns the host's replies. The service installs a default uncaught-exception
 * handler that notifies every registered host, so tearDown clears pendingStates and restores the
 * handler captured before the service was built.
 */
package com.uc.addon.sdk.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.ValueCallback;

import com.uc.addon.sdk.remote.protocol.JSParam;
import com.uc.addon.sdk.remote.protocol.ObjectBundle;
import com.uc.addon.sdk.remote.protocol.TabProperties;
import com.uc.addon.sdk.remote.protocol.TabPropertiesState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBinder;

@RunWith(RobolectricTestRunner.class)
public class AddonServiceTest {
    /**
     * Captured when the test instance is built, before setUp creates the service that replaces the
     * default handler.
     */
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    /**
     * browserRegistersAndResets expects exactly start, connected, disconnected, in that order.
     */
    private final List<String> events = new ArrayList<String>();
    private final RemoteListener2 listener = new RemoteListener2() {
        public void onStart() { events.add("start"); }
        public void onConnected(RemoteSession s) { events.add("connected"); }
        public void onDisconnected(RemoteSession s) { events.add("disconnected"); }
    };
    private final ExampleHost host = new ExampleHost();
    private AddonService service;
    private IBinder binder;

    /**
     * Only this class's name is checked in the delivered script packet; buildResponse answers
     * "pong:" plus the value.
     */
    public static class Pong extends CommandHandler {
        public String buildResponse(int id, String name, String value) { return "pong:" + value; }
    }

    @Before
    public void setUp() {
        // pendingStates holds only a weak reference, so the listener field is what keeps the
        // listener reachable while the test runs.
        AddonService.pendingStates.add(new WeakReference(listener));
        service = Robolectric.buildService(AddonService.class).create().get();
        binder = service.onBind(new Intent());
        // Robolectric's Binder.getCallingPid now returns 4242, so sessions made from here are
        // stored under 4242.
        ShadowBinder.setCallingPid(4242);
    }

    @After
    public void tearDown() {
        AddonService.pendingStates.clear();
        Thread.setDefaultUncaughtExceptionHandler(previous);
    }

    /**
     * Transacts code 1 with the host binder, then idles the main looper so the work the service
     * posts runs before the session is looked up; the result is null if no session exists for the
     * pid.
     */
    private RemoteSession register(ExampleHost browser) throws Exception {
        browser.call(binder, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service.sessions.get(android.os.Binder.getCallingPid());
    }

    @Test
    public void browserRegistersAndResets() throws Exception {
        assertNotNull(register(host));
        assertEquals(1, host.listNamesCalls);
        // Code 2 removes the 4242 session, which makes the listener log "disconnected".
        host.call(binder, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.sessions.get(4242));
        assertEquals(Arrays.asList("start", "connected", "disconnected"), events);
    }

    @Test
    public void tabApiAsksTheBrowser() throws Exception {
        TabInfoProvider tabs = register(host).requestRouter;
        TabPropertiesState tab = new TabPropertiesState();
        tab.tabProperties = new TabProperties();
        tab.tabProperties.id = 7;
        // host.answer is the Bundle the host sends back on each callback; tab id 7 is written into
        // it, so both calls below decode 7 whatever tab they ask for.
        host.answer = new Bundle();
        tab.writeToBundle(host.answer);
        assertEquals(7, tabs.initKeys().id);
        assertEquals(7, tabs.getTab(3).id);
        // Delivery 0 is initKeys' request and delivery 1 is getTab's request, which carries the
        // argument 3.
        assertTrue(ExampleHost.values(host.delivered.get(1)).contains(3));

        ObjectBundle value = new ObjectBundle();
        value.value = "v";
        host.answer = new Bundle();
        value.writeToBundle(host.answer);
        List<Object> got = new ArrayList<Object>();
        tabs.fetchValue((ValueCallback<Object>) got::add);
        // The reply comes from the host's thread and the result is passed to got on the main
        // looper, so the test joins that thread and then idles the looper before checking.
        host.replier.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("v"), got);

        JSParam param = new JSParam();
        param.script = "go()";
        tabs.sendJsCall(5, param, new Pong());
        // Delivery 3 follows initKeys, getTab and fetchValue.
        List<Object> packet = ExampleHost.values(host.delivered.get(3));
        assertTrue(packet.containsAll(Arrays.asList(5, true, Pong.class.getName())));
        JSParam sent = (JSParam) packet.stream().filter(v -> v instanceof JSParam).findFirst().get();
        assertTrue(sent.script.contains("go()"));
    }

    @Test
    public void crashReachesEveryBrowser() throws Exception {
        register(host);
        ExampleHost other = new ExampleHost();
        // A second pid keeps the two hosts' sessions under separate keys.
        ShadowBinder.setCallingPid(4343);
        register(other);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new RuntimeException());
        for (ExampleHost browser : Arrays.asList(host, other)) {
            // Registration calls only listNames and never deliver, so the crash report is each
            // host's only delivery.
            assertEquals(1, browser.delivered.size());
            assertTrue(ExampleHost.values(browser.delivered.get(0)).containsAll(Arrays.asList(service.getPackageName(), 1)));
        }
    }
}
