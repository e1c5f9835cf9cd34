/*
 * Keeps one context plus the mq, zzqh and e collaborators, and builds m objects for an ad unit id,
 * each with a new zzeg.
 */
package com.google.android.gms.internal;

import android.content.Context;

@ou
public class ll {
    private final mq adConfig;
    private final Context context;
    private final com.google.android.gms.ads.internal.e adUtils;
    private final zzqh versionInfo;

    ll(Context context, mq adConfig, zzqh versionInfo, com.google.android.gms.ads.internal.e adUtils) {
        this.context = context;
        this.adConfig = adConfig;
        this.versionInfo = versionInfo;
        this.adUtils = adUtils;
    }

    public Context a() {
        return this.context.getApplicationContext();
    }

    /**
     * Passes the stored context unchanged; b(String) differs only by passing its application
     * context.
     */
    public com.google.android.gms.ads.internal.m a(String adUnitId) {
        return new com.google.android.gms.ads.internal.m(this.context, new zzeg(), adUnitId, this.adConfig, this.versionInfo, this.adUtils);
    }

    public com.google.android.gms.ads.internal.m b(String adUnitId) {
        return new com.google.android.gms.ads.internal.m(this.context.getApplicationContext(), new zzeg(), adUnitId, this.adConfig, this.versionInfo, this.adUtils);
    }

    /**
     * Copy sharing the same three collaborators but holding the application context from a().
     */
    public ll b() {
        return new ll(a(), this.adConfig, this.versionInfo, this.adUtils);
    }
}
