package com.selnofen.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.selnofen.core.security.SecurityCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SecurityCipher cipher = new SecurityCipher("test secret");
    private final SecurePreferences prefs = new SecurePreferences(context, "secure", cipher, true);

    @Test
    public void eachTypeRoundTripsAndIsStoredWithoutPlainText() {
        prefs.putBoolean("flagKey", true);
        prefs.putDouble("ratioKey", 2.71828);
        prefs.putInteger("countKey", 424242);
        prefs.putLong("stampKey", 1234567890123L);
        prefs.putString("nameKey", "alice-secret");

        assertEquals(true, prefs.getBoolean("flagKey", false));
        assertEquals(2.71828, prefs.getDouble("ratioKey", 0.0), 0.0);
        assertEquals(Integer.valueOf(424242), prefs.getInteger("countKey", 0));
        assertEquals(Long.valueOf(1234567890123L), prefs.getLong("stampKey", 0L));
        assertEquals("alice-secret", prefs.getString("nameKey", null));
        String stored = context.getSharedPreferences("secure", Context.MODE_PRIVATE).getAll().toString();
        for (String plain : new String[] {"Key", "true", "2.71828", "424242", "1234567890123", "alice-secret"}) {
            assertFalse(plain, stored.contains(plain));
        }
    }

    @Test
    public void missingOrRemovedKeyGivesTheDefault() {
        assertEquals(Integer.valueOf(7), prefs.getInteger("absent", 7));
        prefs.putString("gone", "soon");
        prefs.remove("gone");
        assertFalse(prefs.contains("gone"));
        assertEquals("default", prefs.getString("gone", "default"));
    }
}
