/*
 * Singleton companion of GoogleAdInfo that also acts as a two-argument function from adId and
 * limitTracking to a new GoogleAdInfo. The curried and tupled forms that GoogleAdInfo's static
 * helpers return are inherited from this function base. unapply gives None for null and otherwise
 * returns both fields, with the flag boxed.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class GoogleAdInfo$ extends AbstractFunction2 implements Serializable {
    public static GoogleAdInfo$ MODULE$;

    static {
        new GoogleAdInfo$();
    }

    private GoogleAdInfo$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }

    public GoogleAdInfo apply(String adId, boolean limitTracking) {
        return new GoogleAdInfo(adId, limitTracking);
    }

    @Override
    public Object apply(Object adId, Object limitTracking) {
        // The generic function entry casts adId to String, which throws ClassCastException for
        // another type, and unboxes the flag.
        return apply((String) adId, BoxesRunTime.unboxToBoolean(limitTracking));
    }

    @Override
    public final String toString() {
        return "GoogleAdInfo";
    }

    public Option<Tuple2<String, Object>> unapply(GoogleAdInfo info) {
        return info == null ? (Option)None$.MODULE$ :
                new Some(new Tuple2(info.adId(), BoxesRunTime.boxToBoolean(info.limitTracking())));
    }
}
