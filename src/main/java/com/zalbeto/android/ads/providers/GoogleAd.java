/*
 * Reads the Google advertising ID and limit-ad-tracking flag with AdvertisingIdClient on a new
 * background thread, because the library does not allow this call on the main thread. Each
 * download call starts its own thread, and this class does not stop overlapping fetches; Ads does
 * that. Each thread logs its progress and then passes both values, or None for any value it could
 * not get, to every registered GoogleAdListener on that same thread.
 */
package com.zalbeto.android.ads.providers;

import android.content.Context;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.immutable.Set;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.core.Logger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GoogleAd {
    public final Context com$zalbeto$android$ads$providers$GoogleAd$$context;
    private final String tag;
    private Set<GoogleAdListener> listeners;

    public GoogleAd(Context context) {
        this.com$zalbeto$android$ads$providers$GoogleAd$$context = context;
        this.tag = "GoogleAd";
        this.listeners = Predef$.MODULE$.Set().empty();
    }

    private Set<GoogleAdListener> listeners() {
        return this.listeners;
    }

    private void setListeners(Set<GoogleAdListener> set) {
        this.listeners = set;
    }

    public String com$zalbeto$android$ads$providers$GoogleAd$$Tag() {
        return this.tag;
    }

    /**
     * Calls each listener on the caller's thread, which is the worker thread started by download.
     */
    public void com$zalbeto$android$ads$providers$GoogleAd$$complete(Option<String> adId, Option<Object> limitTracking) {
        this.listeners().foreach(new AbstractFunction1<GoogleAdListener, BoxedUnit>() {
            @Override
            public final BoxedUnit apply(GoogleAdListener googleAdListener) {
                googleAdListener.onComplete(adId, limitTracking);
                return BoxedUnit.UNIT;
            }
        });
    }

    public void download() {
        // A new thread is created and started on every call, with no reuse or cancellation.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Logger.MODULE$.d(GoogleAd.this.com$zalbeto$android$ads$providers$GoogleAd$$Tag(),
                        "Retrieving Google ad ID in new thread", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(),
                        GoogleAd.this.com$zalbeto$android$ads$providers$GoogleAd$$context);
                // Both values start as None, so a failed lookup reports None for both.
                Option<String> adID = (Option<String>) (Option) None$.MODULE$;
                Option<Object> limitTracking = (Option<Object>) (Option) None$.MODULE$;
                // Whatever was retrieved before a failure is still reported to the listeners
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(
                            GoogleAd.this.com$zalbeto$android$ads$providers$GoogleAd$$context);
                    adID = new Some<>(info.getId());
                    // The flag is boxed to fit the Option<Object> type that the listeners receive.
                    limitTracking = new Some<Object>(BoxesRunTime.boxToBoolean(info.isLimitAdTrackingEnabled()));
                    // The message embeds the Option's text form, for example "Google ad ID
                    // retrieved: Some(...)".
                    Logger.MODULE$.d(GoogleAd.this.com$zalbeto$android$ads$providers$GoogleAd$$Tag(),
                            new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Google ad ID retrieved: ", ""}))
                                    .s(Predef$.MODULE$.genericWrapArray(new Object[]{adID})),
                            Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(),
                            GoogleAd.this.com$zalbeto$android$ads$providers$GoogleAd$$context);
                }
                catch (Exception exception) {
                    // Logs the message together with the exception, then falls through so the
                    // listeners are still called.
                    Logger.MODULE$.e(GoogleAd.this.com$zalbeto$android$ads$providers$GoogleAd$$Tag(), exception.getMessage(),
                            new Some<>(exception), Logger.MODULE$.e$default$4(),
                            GoogleAd.this.com$zalbeto$android$ads$providers$GoogleAd$$context);
                }
                // Reached exactly once per thread whenever the lookup either succeeds or throws an
                // Exception.
                GoogleAd.this.com$zalbeto$android$ads$providers$GoogleAd$$complete(adID, limitTracking);
            }

        }).start();
    }

    /**
     * Prepends to a list and rebuilds a Set, so a listener equal to one already present is stored
     * only once.
     */
    public void listen(GoogleAdListener googleAdListener) {
        this.setListeners((Set) this.listeners().toList().$colon$colon(googleAdListener).toSet());
    }
}
