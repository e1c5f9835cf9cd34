/*
 * Runs the ad-id fetch task by broadcasting its alarm intent, with the id taken from the
 * "advertising_id" secure setting. The tests then read the shopper store: a well-formed id is
 * saved as the shopper's ad id, and a malformed one leaves the store empty.
 */
package com.zalbeto.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.repository.ShopperPrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsFetchTaskTest {
    private final Context context = ZalbetoTestContext.get();

    /**
     * broadcast waits for the receiver's asynchronous work, so the store can be read right after
     * this call.
     */
    private void fetch(String adId) throws Exception {
        // The stand-in AdvertisingIdClient hands out the device setting.
        Settings.Secure.putString(context.getContentResolver(), "advertising_id", adId);
        ZalbetoTestContext.broadcast(context, ZalbetoTestContext.taskIntent(context, "com.zalbeto.android.task.AdsFetch"));
    }

    @Test
    public void theAdIdIsStoredAsTheShopper() throws Exception {
        fetch("38400000-8cf0-11bd-b23e-10b96e40000d");
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", new ShopperPrefsStore(context).load().get().googleAdInfo().adId());
    }

    @Test
    public void aMalformedAdIdStoresNothing() throws Exception {
        // The value is not in UUID form, so no shopper is stored.
        fetch("not-an-ad-id");
        assertTrue(new ShopperPrefsStore(context).load().isEmpty());
    }
}
