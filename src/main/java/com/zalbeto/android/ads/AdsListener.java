/*
 * Callback that Ads invokes with an AdsInfo for each completed fetch or explicit complete call.
 */
package com.zalbeto.android.ads;

import cluifyshaded.scala.reflect.ScalaSignature;

public abstract class AdsListener {
    public abstract void onComplete(AdsInfo info);
}
