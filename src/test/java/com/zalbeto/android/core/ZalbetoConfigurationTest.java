/*
 * Checks how the SDK configuration combines manifest meta-data with the remote JSON, and that it
 * survives a trip through an Intent. The first test builds from meta-data with empty remote JSON
 * and checks every field. These include values the meta-data does not set: seven days of old-data
 * age, a Wi-Fi send limit of 3000 and the country list. It then rebuilds from an Intent holding
 * toBundle() and expects an equal result. The second test parses remote JSON into typed Scala
 * Options and checks that its values override the meta-data.
 */
package com.zalbeto.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;

import com.zalbeto.android.ZalbetoTestContext;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZalbetoConfigurationTest {
    private static final String AD_ID = "38400000-8cf0-11bd-b23e-10b96e40000d";

    /**
     * Adds these keys to the base meta-data, which already supplies the app id, the key and the
     * server address.
     */
    private static Context context() {
        Bundle metaData = new Bundle();
        metaData.putString("com.zalbeto.android.env", "dev");
        metaData.putInt("com.zalbeto.android.apiConnectionTimeout", 5);
        metaData.putInt("com.zalbeto.android.periodicTaskMinDelay", 3);
        // Read as seconds: 600 becomes 10 minutes below.
        metaData.putInt("com.zalbeto.android.sdkActivityTimeout", 600);
        metaData.putBoolean("com.zalbeto.android.sendSingletonData", true);
        metaData.putString("com.zalbeto.android.overrideGoogleAdId", AD_ID);
        return ZalbetoTestContext.withMetaData(metaData);
    }

    @Test
    public void fromMetaDataAndBackThroughAnIntent() {
        Context context = context();
        ZalbetoConfiguration conf = ZalbetoConfiguration$.MODULE$.apply(ZalbetoRemoteConfiguration.apply(new JSONObject()), context);

        assertEquals("test-app", conf.appId());
        assertEquals("test-key", conf.apiKey());
        // env "dev" resolves to the Dev singleton, so identity is checked, not equality.
        assertSame(ZalbetoTaskConfiguration$Dev$.MODULE$, conf.env());
        assertEquals("http://127.0.0.1:1", conf.serverOverrideAddress());
        assertEquals(FiniteDuration.apply(5, TimeUnit.SECONDS), conf.apiConnectionTimeout());
        assertEquals(FiniteDuration.apply(3, TimeUnit.SECONDS), conf.periodicTaskMinDelay());
        assertEquals(FiniteDuration.apply(10, TimeUnit.MINUTES), conf.sdkActivityTimeout());
        assertTrue(conf.sendSingletonData());
        assertEquals(new Some<>(UUID.fromString(AD_ID)), conf.overrideGoogleAdId());
        assertEquals(FiniteDuration.apply(7, TimeUnit.DAYS), conf.oldDataAge());
        assertEquals(3000, conf.wifiSendLimit());
        assertEquals(List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{"pl"})), conf.supportedCountries());

        ZalbetoConfiguration back = ZalbetoConfiguration$.MODULE$.fromIntent(new Intent("any").putExtras(conf.toBundle()), context);
        assertEquals(conf, back);
        // Rebuilding from the Intent yields the same Dev instance, not a copy.
        assertSame(ZalbetoTaskConfiguration$Dev$.MODULE$, back.env());
    }

    @Test
    public void remoteJsonValuesWinOverMetaDataAndABadKeyIsNone() throws Exception {
        JSONObject json = new JSONObject("{\"apiConnectionTimeout\": 12, \"sdkActivityTimeout\": 3600,"
                + " \"sendSingletonData\": false, \"wifiSendLimit\": \"many\", \"uploadDelay\": 60,"
                + " \"delayWifiScanWhenSimilarityReachesPercent\": 0.5, \"supportedCountries\": [\"pl\", \"de\"],"
                + " \"serverKeyStore\": \"ks\", \"overrideGoogleAdId\": \"" + AD_ID + "\"}");
        ZalbetoRemoteConfiguration remote = ZalbetoRemoteConfiguration.apply(json);

        // The boxed types matter: 12 is an Integer, but 3600 is a Long, and Some(3600) with an
        // Integer would not be equal.
        assertEquals(new Some<Object>(12), remote.apiConnectionTimeout());
        assertEquals(new Some<Object>(3600L), remote.sdkActivityTimeout());
        assertEquals(new Some<Object>(false), remote.sendSingletonData());
        // "many" is not a number, so it gives None, and the built configuration keeps 3000.
        assertTrue(remote.wifiSendLimit().isEmpty());
        // The JSON has no maxWifiScanDelays key, so the value is empty.
        assertTrue(remote.maxWifiScanDelays().isEmpty());
        assertEquals(new Some<Object>(0.5f), remote.delayWifiScanWhenSimilarityReachesPercent());
        assertEquals(new Some<>("ks"), remote.serverKeyStore());
        assertEquals(new Some<>(UUID.fromString(AD_ID)), remote.overrideGoogleAdId());
        assertEquals(new Some<>(List$.MODULE$.apply(Predef$.MODULE$.wrapRefArray(new String[]{"pl", "de"}))), remote.supportedCountries());

        ZalbetoConfiguration conf = ZalbetoConfiguration$.MODULE$.apply(remote, context());
        assertEquals(FiniteDuration.apply(12, TimeUnit.SECONDS), conf.apiConnectionTimeout());
        // The remote 3600 seconds (1 hour) replaces the meta-data's 600.
        assertEquals(FiniteDuration.apply(1, TimeUnit.HOURS), conf.sdkActivityTimeout());
        assertEquals(false, conf.sendSingletonData());
        assertEquals(3000, conf.wifiSendLimit());
        assertEquals(FiniteDuration.apply(60, TimeUnit.SECONDS), conf.uploadDelay());
    }
}
