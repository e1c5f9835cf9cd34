/*
 * Holds the single shared instance of the AdsInfo factory in MODULE$, which is set while the
 * static initializer runs the constructor. As a two-argument function, it builds AdsInfo values
 * and, through unapply, splits them back into their two fields.
 */
package com.zalbeto.android.ads;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.runtime.AbstractFunction2;

public final class AdsInfo$ extends AbstractFunction2<Option<String>, Option<Object>, AdsInfo> implements Serializable {
    public static AdsInfo$ MODULE$ = null;

    static {
        new AdsInfo$();
    }

    private AdsInfo$() {
        MODULE$ = this;
    }

    @Override
    public final String toString() {
        return "AdsInfo";
    }

    @Override
    public AdsInfo apply(Option<String> googleAdID, Option<Object> limitTracking) {
        return new AdsInfo(googleAdID, limitTracking);
    }

    public Option<Tuple2<Option<String>, Option<Object>>> unapply(AdsInfo info) {
        // A null argument gives None instead of throwing. Any other AdsInfo gives Some of its
        // (googleAdID, limitTracking) pair.
        return info == null ? (Option<Tuple2<Option<String>, Option<Object>>>) (Option) None$.MODULE$
                : new Some<>(new Tuple2<>(info.googleAdID(), info.limitTracking()));
    }

    /**
     * After deserialization, returns the existing shared instance so MODULE$ stays the only one.
     */
    private Object readResolve() {
        return MODULE$;
    }
}
