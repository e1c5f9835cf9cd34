/*
 * Fetches the device's Google advertising ID and limit-ad-tracking flag through GoogleAd and
 * passes the result to registered AdsListener objects. Callers register with listen and then call
 * download; download starts a fetch only when none is pending. When the fetch ends, the GoogleAd
 * callback stores the ID (a supplied override wins), stores the flag, clears the pending flag and
 * calls complete. complete sends each listener a new AdsInfo built from the stored values.
 */
package com.zalbeto.android.ads;

import android.content.Context;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.collection.immutable.Set;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;

import com.zalbeto.android.ads.providers.GoogleAd;
import com.zalbeto.android.ads.providers.GoogleAdListener;

public class Ads {
    public final Option<String> com$zalbeto$android$ads$Ads$$overrideGoogleAdId;
    private final GoogleAd google;
    private Option<String> googleAdID;
    private Option<Object> googleAdLimitTracking;
    private boolean googleAdDownloading;
    private Set<AdsListener> listeners;

    public Ads(Option<String> overrideGoogleAdId, Context context) {
        this.com$zalbeto$android$ads$Ads$$overrideGoogleAdId = overrideGoogleAdId;
        this.google = new GoogleAd(context);
        // Stays None until the first fetch completes, even when an override ID was given, because
        // the override is applied only in the callback.
        this.googleAdID = (Option<String>) (Option) None$.MODULE$;
        this.googleAdLimitTracking = (Option<Object>) (Option) None$.MODULE$;
        this.googleAdDownloading = false;
        // The callback runs on whatever thread GoogleAd reports from, which is its worker thread.
        this.google().listen(new GoogleAdListener() {

            @Override
            public void onComplete(Option<String> adId, Option<Object> limitTracking) {
                // An explicitly supplied ad ID takes precedence over the one reported by Google
                Ads.this.com$zalbeto$android$ads$Ads$$googleAdID_$eq(Ads.this.com$zalbeto$android$ads$Ads$$overrideGoogleAdId.orElse(
                        new AbstractFunction0<Option<String>>() {
                            @Override
                            public final Option<String> apply() {
                                // Used only when the override is None: override Some("x") with
                                // fetched Some("y") stores Some("x"), while override None with
                                // fetched None stores None.
                                return adId;
                            }
                        }));
                Ads.this.com$zalbeto$android$ads$Ads$$googleAdLimitTracking_$eq(limitTracking);
                // Cleared before notifying, so a listener that calls download again starts a new
                // fetch instead of being ignored.
                Ads.this.com$zalbeto$android$ads$Ads$$googleAdDownloading_$eq(false);
                Ads.this.complete();
            }

        });
        this.listeners = Predef$.MODULE$.Set().empty();
    }

    private boolean googleAdDownloading() {
        return this.googleAdDownloading;
    }

    private GoogleAd google() {
        return this.google;
    }

    private Set<AdsListener> listeners() {
        return this.listeners;
    }

    private void setListeners(Set<AdsListener> set) {
        this.listeners = set;
    }

    public void com$zalbeto$android$ads$Ads$$googleAdDownloading_$eq(boolean downloading) {
        this.googleAdDownloading = downloading;
    }

    public Option<String> com$zalbeto$android$ads$Ads$$googleAdID() {
        return this.googleAdID;
    }

    public void com$zalbeto$android$ads$Ads$$googleAdID_$eq(Option<String> option) {
        this.googleAdID = option;
    }

    public Option<Object> com$zalbeto$android$ads$Ads$$googleAdLimitTracking() {
        return this.googleAdLimitTracking;
    }

    public void com$zalbeto$android$ads$Ads$$googleAdLimitTracking_$eq(Option<Object> option) {
        this.googleAdLimitTracking = option;
    }

    /**
     * Can be called at any time and reports the stored values, which are None for both fields
     * before any fetch has finished. Iteration order over the Set is unspecified.
     */
    public void complete() {
        this.listeners().foreach(new AbstractFunction1<AdsListener, BoxedUnit>() {
            @Override
            public final BoxedUnit apply(AdsListener adsListener) {
                adsListener.onComplete(new AdsInfo(Ads.this.com$zalbeto$android$ads$Ads$$googleAdID(),
                        Ads.this.com$zalbeto$android$ads$Ads$$googleAdLimitTracking()));
                return BoxedUnit.UNIT;
            }
        });
    }

    /**
     * Calls made while a fetch is pending do nothing, and that fetch's result reaches every
     * listener registered by the time it finishes.
     */
    public void download() {
        if (!this.googleAdDownloading()) {
            this.com$zalbeto$android$ads$Ads$$googleAdDownloading_$eq(true);
            this.google().download();
        }
    }

    /**
     * Prepends to a list and rebuilds a Set, so a listener equal to one already registered is kept
     * only once.
     */
    public void listen(AdsListener adsListener) {
        this.setListeners((Set) this.listeners().toList().$colon$colon(adsListener).toSet());
    }
}
