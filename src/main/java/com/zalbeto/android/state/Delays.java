/*
 * Single holder of fixed scheduling intervals, all set once in the private constructor and then
 * only read. uploadDelay and lastUploadDelay are 15 minutes, wifiScannerDelay is 3 minutes,
 * readConfigDelay is 1 hour, and adsFetchDelay and gcDelay are 24 hours.
 */
package com.zalbeto.android.state;

import cluifyshaded.scala.concurrent.duration.FiniteDuration;

import java.util.concurrent.TimeUnit;

public final class Delays
{

    /**
     * Assigned first in the constructor, before the durations, and the static initializer creates
     * the only instance at class load.
     */
    public static Delays MODULE$ = null;
    private final FiniteDuration uploadDelay;
    private final FiniteDuration lastUploadDelay;
    private final FiniteDuration wifiScannerDelay;
    private final FiniteDuration adsFetchDelay;
    private final FiniteDuration readConfigDelay;
    private final FiniteDuration gcDelay;

    static
    {
        new Delays();
    }

    private Delays()

    {
        MODULE$ = this;
        // For example, 15 minutes gives 900,000 when read through toMillis.
        this.uploadDelay = FiniteDuration.apply(15, TimeUnit.MINUTES);
        this.lastUploadDelay = FiniteDuration.apply(15, TimeUnit.MINUTES);
        this.wifiScannerDelay = FiniteDuration.apply(3, TimeUnit.MINUTES);
        this.adsFetchDelay = FiniteDuration.apply(24, TimeUnit.HOURS);
        this.readConfigDelay = FiniteDuration.apply(1, TimeUnit.HOURS);
        this.gcDelay = FiniteDuration.apply(24, TimeUnit.HOURS);
    }

    public FiniteDuration adsFetchDelay()
    {
        return this.adsFetchDelay;
    }

    public FiniteDuration gcDelay()
    {
        return this.gcDelay;
    }

    public FiniteDuration lastUploadDelay()
    {
        return this.lastUploadDelay;
    }

    public FiniteDuration readConfigDelay()
    {
        return this.readConfigDelay;
    }

    public FiniteDuration uploadDelay()
    {
        return this.uploadDelay;
    }

    public FiniteDuration wifiScannerDelay()
    {
        return this.wifiScannerDelay;
    }
}
