/*
 * Stand-in for the Google Mobile Ads internal ad manager that ll.java builds. It only keeps what
 * it is given; no ad is loaded.
 */
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.internal.mq;
import com.google.android.gms.internal.zzeg;
import com.google.android.gms.internal.zzqh;

public class m {

    public final Context context;

    public final String adUnitId;

    public m(Context context, zzeg adSize, String adUnitId, mq adConfig, zzqh versionInfo, e adUtils) {
        this.context = context;
        this.adUnitId = adUnitId;
    }
}
