package com.zalbeto.android.state;

import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.concurrent.duration.package$;
import cluifyshaded.scala.concurrent.duration.package_;

/**
 * Fixed scheduling intervals shared by tasks, created once in the static block and never changed.
 */
public final class Delays
{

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
        // Upload and last-upload delays are both 15 minutes; the Wi-Fi scanner runs every 3
        // minutes.
        this.uploadDelay = new package_.DurationInt(package$.MODULE$.DurationInt(15)).minutes();
        this.lastUploadDelay = new package_.DurationInt(package$.MODULE$.DurationInt(15)).minutes();
        this.wifiScannerDelay = new package_.DurationInt(package$.MODULE$.DurationInt(3)).minutes();
        // Ads fetch and gc both wait 24 hours, while the configuration is reread hourly.
        this.adsFetchDelay = new package_.DurationInt(package$.MODULE$.DurationInt(24)).hours();
        this.readConfigDelay = new package_.DurationInt(package$.MODULE$.DurationInt(1)).hour();
        this.gcDelay = new package_.DurationInt(package$.MODULE$.DurationInt(24)).hours();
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
