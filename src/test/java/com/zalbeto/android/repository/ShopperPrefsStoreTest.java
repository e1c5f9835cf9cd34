/*
 * Checks ShopperPrefsStore, which keeps the Shopper in SharedPreferences. A stored shopper loads
 * back equal through a new store instance, and missing or partial data loads as None.
 */
package com.zalbeto.android.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.model.GoogleAdInfo;
import com.zalbeto.android.model.Shopper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopperPrefsStoreTest {
    @Test
    public void storeThenLoadGivesTheShopper() {
        Context context = ZalbetoTestContext.get();
        Shopper shopper = new Shopper(new GoogleAdInfo("38400000-8cf0-11bd-b23e-10b96e40000d", true));
        assertTrue(new ShopperPrefsStore(context).store(shopper));
        // A fresh instance reads the shopper back, so the value lives in the preferences, not in
        // the store object.
        assertEquals(shopper, new ShopperPrefsStore(context).load().get());
    }

    @Test
    public void anAbsentKeyGivesNone() {
        Context context = ZalbetoTestContext.get();
        assertTrue(new ShopperPrefsStore(context).load().isEmpty());
        // Only the ad id is written, synchronously through commit. Without the other field, the
        // store still yields no shopper.
        context.getSharedPreferences("com.zalbeto.android.ShopperRepository", Context.MODE_PRIVATE).edit().putString("googleAdId", "id").commit();
        assertTrue(new ShopperPrefsStore(context).load().isEmpty());
    }
}
