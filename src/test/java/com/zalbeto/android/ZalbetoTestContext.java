package com.zalbeto.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

/**
 * The test app's context, with the SDK meta-data a host manifest declares (the SDK reads it on
 * every log call).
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
}
