package com.zalbeto.android.ads.providers;

import cluifyshaded.scala.Option;

/**
 * Told the advertising id and limit-tracking flag once GoogleAd has read them; either is None when
 * it could not be read.
 */
public interface GoogleAdListener {
    void onComplete(Option<String> adId, Option<Object> limitTracking);
}
