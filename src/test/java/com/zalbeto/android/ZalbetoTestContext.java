package com.zalbeto.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.zalbeto.android.core.ZalbetoConfiguration$;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * The test app's context, with the SDK meta-data a host manifest declares (the SDK reads it on
 * every log call), and the waits for its broadcasts and background threads.
 */
public final class ZalbetoTestContext {
    public static Context withMetaData(Bundle extra) {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("com.zalbeto.android.appId", "test-app");
        metaData.putString("com.zalbeto.android.apiKey", "test-key");
        metaData.putString("com.zalbeto.android.serverOverrideAddress", "http://127.0.0.1:1");
        metaData.putAll(extra);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        return context;
    }

    public static Context get() {
        return withMetaData(new Bundle());
    }

    /** The SDK pointed at the mockwebserver on 127.0.0.1. */
    public static Context withServer(MockWebServer server) {
        Bundle extra = new Bundle();
        extra.putString("com.zalbeto.android.serverOverrideAddress", server.url("/").toString());
        return withMetaData(extra);
    }

    /** A task's broadcast as its alarm sends it, with the configuration from the meta-data. */
    public static Intent taskIntent(Context context, String action) {
        return new Intent(action).setPackage(context.getPackageName())
            .putExtras(ZalbetoConfiguration$.MODULE$.apply(ZalbetoRemoteConfiguration.apply(new JSONObject()), context).toBundle());
    }

    /**
     * Sends the broadcast past periodicTaskMinDelay (10 s by default) and waits until each
     * receiver has finished it, asynchronous work included.
     */
    public static void broadcast(Context context, Intent intent) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        for (BroadcastReceiver receiver : shadowOf((Application) context).getReceiversForIntent(intent)) {
            BroadcastReceiver.PendingResult result = shadowOf(receiver).getOriginalPendingResult();
            if (shadowOf(receiver).wentAsync()) shadowOf(result).getFuture().get(10, TimeUnit.SECONDS);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the value is there (not null, not false). */
    public static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.call();
            if (t != null && !Boolean.FALSE.equals(t)) return t;
            Thread.sleep(25);
        }
        fail("timed out");
        return null;
    }
}
