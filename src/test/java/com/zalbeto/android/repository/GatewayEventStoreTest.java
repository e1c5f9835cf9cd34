/*
 * Round-trips gateway records through the GatewayEventStore database. It stores a list, counts it,
 * reads back the newest records, deletes the ones it read, then drops rows by age.
 */
package com.zalbeto.android.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.model.GatewayEventData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GatewayEventStoreTest {
    static GatewayEventData gateway(String bssid, long visibleAt) {
        return new GatewayEventData(bssid, "net", 4.2, false, visibleAt, (Option) None$.MODULE$);
    }

    @Test
    public void storeFindNewestDeleteAndDeleteOld() {
        GatewayEventStore store = new GatewayEventStore(ZalbetoTestContext.get());
        store.store(List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new GatewayEventData[]{
                gateway("a", 100), gateway("b", 300), gateway("c", 200)})));
        assertEquals(3, store.count());

        // These are the newest two by visibleAt: b (300), then c (200); a (100) is left out.
        List<GatewayEventData> newest = store.findAtMost(2);
        assertEquals(2, newest.size());
        assertEquals("b", newest.apply(0).bssid());
        assertEquals("c", newest.apply(1).bssid());
        // Records read back carry a databaseId, although they were stored with None.
        assertTrue(newest.apply(0).databaseId().isDefined());

        // delete returns the number of rows it removed.
        assertEquals(2, store.delete(newest));
        assertEquals(1, store.count());
        assertEquals("a", store.findAtMost(5).head().bssid());

        // A cutoff of 100 keeps the row whose visibleAt is 100, and a cutoff of 101 removes it, so
        // only rows strictly older than the cutoff go.
        store.deleteOld(100);
        assertEquals(1, store.count());
        store.deleteOld(101);
        assertEquals(0, store.count());
        assertEquals(false, store.nonEmpty());
    }
}
