package com.zalbeto.android.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.model.GatewayEventData;
import com.zalbeto.android.repository.GatewayEventStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GarbageCollectorTest {
    @Test
    public void theTaskAsAndroidCreatesItRemovesRowsOlderThanOldDataAge() throws Exception {
        Context context = ZalbetoTestContext.get();
        GatewayEventStore store = new GatewayEventStore(context);
        long now = System.currentTimeMillis() / 1000L;
        store.store(new GatewayEventData("old", "net", 1.0, false, now - 8 * 86400, (Option) None$.MODULE$));
        store.store(new GatewayEventData("new", "net", 1.0, false, now - 86400, (Option) None$.MODULE$));

        // The manifest's receiver for the alarm's action; oldDataAge defaults to 7 days.
        ZalbetoTestContext.broadcast(context, ZalbetoTestContext.taskIntent(context, "com.zalbeto.android.task.GarbageCollector"));

        assertEquals(1, store.count());
        assertEquals("new", store.findAtMost(5).head().bssid());
    }
}
