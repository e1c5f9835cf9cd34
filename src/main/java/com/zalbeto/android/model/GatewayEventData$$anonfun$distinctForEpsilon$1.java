package com.zalbeto.android.model;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Predef;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class GatewayEventData$$anonfun$distinctForEpsilon$1
        extends AbstractFunction1<GatewayEventData, Tuple2<String, Object>> implements Serializable {
    private final long epsilonSec;
    public static final long serialVersionUID = 0L;

    public GatewayEventData$$anonfun$distinctForEpsilon$1(long epsilonSec) {
        this.epsilonSec = epsilonSec;
    }

    @Override
    public final Tuple2<String, Object> apply(GatewayEventData data) {
        // Key is bssid paired with the whole number of windows in visibleAt: with a 30 s window
        // 100 and 110 both give 3, one key.
        return Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(data.bssid()),
                BoxesRunTime.boxToLong(data.visibleAt() / this.epsilonSec));
    }
}
