package com.google.android.gms.internal;

import android.content.Context;

@ou
public class ll {
    private final mq b;
    private final Context a;
    private final com.google.android.gms.ads.internal.e d;
    private final zzqh c;

    ll(Context context, mq adConfig, zzqh versionInfo, com.google.android.gms.ads.internal.e adUtils) {
        this.a = context;
        this.b = adConfig;
        this.c = versionInfo;
        this.d = adUtils;
    }

    public Context a() {
        return this.a.getApplicationContext();
    }

    public com.google.android.gms.ads.internal.m a(String adUnitId) {
        return new com.google.android.gms.ads.internal.m(this.a, new zzeg(), adUnitId, this.b, this.c, this.d);
    }

    /**
     * Unlike a(String), this builds the object on the application context, so it is not tied to
     * the lifetime of the context passed in.
     */
    public com.google.android.gms.ads.internal.m b(String adUnitId) {
        return new com.google.android.gms.ads.internal.m(this.a.getApplicationContext(), new zzeg(), adUnitId, this.b, this.c, this.d);
    }

    /**
     * Returns a copy bound to the application context that shares the same config, version info
     * and utilities.
     */
    public ll b() {
        return new ll(a(), this.b, this.c, this.d);
    }
}
