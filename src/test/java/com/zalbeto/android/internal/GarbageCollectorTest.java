package com.zalbeto.android.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.model.GatewayEventData;
import com.zalbeto.android.repository.GatewayEventStore;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GarbageCollectorTest {
    @Test
    public void removesRowsOlderThanOldDataAge() {
        Context context = ZalbetoTestContext.get();
        GatewayEventStore store = new GatewayEventStore(context);
        long now = System.currentTimeMillis() / 1000L;
        store.store(new GatewayEventData("old", "net", 1.0, false, now - 8 * 86400, (Option) None$.MODULE$));
        store.store(new GatewayEventData("new", "net", 1.0, false, now - 86400, (Option) None$.MODULE$));

        new GarbageCollector(store).start(now, FiniteDuration.apply(7, TimeUnit.DAYS), context);

        assertEquals(1, store.count());
        assertEquals("new", store.findAtMost(5).head().bssid());
    }
}
