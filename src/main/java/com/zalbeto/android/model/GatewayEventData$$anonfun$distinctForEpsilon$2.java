package com.zalbeto.android.model;

import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.runtime.AbstractFunction1;

/**
 * Keeps the first gateway of each group.
 */
public final class GatewayEventData$$anonfun$distinctForEpsilon$2 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object group) {
        if (group == null) {
            throw new MatchError(group);
        }
        return ((List) ((Tuple2) group)._2()).take(1);
    }
}
