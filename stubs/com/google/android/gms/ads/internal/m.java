/*
 * Stand-in for the Google Mobile Ads internal ad manager that ll.java builds. It keeps nothing;
 * no ad is loaded.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.mq;
import com.google.android.gms.internal.zzeg;
import com.google.android.gms.internal.zzqh;

public class m {

    public m(Context context, zzeg adSize, String adUnitId, mq adConfig, zzqh versionInfo, e adUtils) {
    }
}
