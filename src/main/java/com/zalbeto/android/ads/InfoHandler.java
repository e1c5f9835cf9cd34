/*
 * Handles the result of one ad fetch started by AdsFetchTask: when both an ad id and a
 * limit-tracking flag are present and the id passes the task's format check, it saves a Shopper to
 * the preference store. It then finishes the task's broadcast with the default success flag,
 * whatever happened to the data.
 */
package com.zalbeto.android.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.core.Logger;
import com.zalbeto.android.model.Shopper;
import com.zalbeto.android.repository.ShopperPrefsStore;

public final class InfoHandler extends AdsListener
{
    private final Intent intent;
    private final BroadcastReceiver.PendingResult result;
    public final Context context;
    public final ShopperPrefsStore repo;
    private final AdsFetchTask task;

    public InfoHandler(AdsFetchTask task, Intent intent, BroadcastReceiver.PendingResult result, Context context, ShopperPrefsStore repo)
    {
        super();
        // Fails at construction rather than later, since onComplete calls into the task for
        // logging, validation and finishing.
        if (task==null)
            throw new NullPointerException();
        this.task = task;
        this.intent = intent;
        this.result = result;
        this.context = context;
        this.repo = repo;
    }

    @Override
    public void onComplete(final AdsInfo info)
    {
        Logger.MODULE$.d(this.task.com$zalbeto$android$ads$AdsFetchTask$$Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[] { "Ads data: ", "" })).s(Predef$.MODULE$.genericWrapArray(new Object[] { info })), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), this.context);
        // Nested Option foreach calls: if googleAdID or limitTracking is empty, or the id is
        // rejected, the body does nothing and no Shopper is stored; only when all three hold does
        // store run.
        info.googleAdID().foreach(new AbstractFunction1()
            {
                public final void apply(final String adID) {
                    info.limitTracking().foreach(new AbstractFunction1()
                        {
                            public final void apply(boolean limitTracking)
                            {
                                task.com$zalbeto$android$ads$AdsFetchTask$$createShopperIfValid(adID, limitTracking, context).foreach(new AbstractFunction1()
                                    {
                                        public final boolean apply(Shopper shopper)
                                        {
                                            // The boolean from store is discarded by foreach, so a
                                            // failed store is not reported and does not change the
                                            // finish call.
                                            return repo.store(shopper);
                                        }

                                        // Generic entry point used by foreach; it casts the
                                        // element and boxes the typed result.
                                        @Override
                                        public final Object apply(Object v1)
                                        {
                                            return BoxesRunTime.boxToBoolean(apply((Shopper)v1));
                                        }
                                    });
                            }

                            // Unboxes the flag from foreach and returns Unit.
                            @Override
                            public final Object apply(Object v1)
                            {
                                apply(BoxesRunTime.unboxToBoolean(v1));
                                return BoxedUnit.UNIT;
                            }

                        });
                }

                @Override
                public final Object apply(Object v1)
                {
                    apply((String)v1);
                    return BoxedUnit.UNIT;
                }

            });
        // Runs unconditionally after the nested calls, so the broadcast is always released, with
        // the default success flag even when nothing was stored.
        this.task.finish(this.intent, this.result, this.task.finish$default$3(), this.context);
    }
}
