package com.zalbeto.android.core;

import android.content.Context;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class SharedPreferencesAccess$2 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final SharedPreferencesAccess $outer;
    private final Context context;

    public SharedPreferencesAccess$2(SharedPreferencesAccess $outer, Context context) {
        this.$outer = $outer;
        this.context = context;
    }

    /**
     * Active means the last activity is less than sdkActivityTimeout seconds ago.
     */
    public final boolean apply(long lastActive) {
        return System.currentTimeMillis() - lastActive < $outer.sdkActivityTimeout(context) * 1000L;
    }

    @Override
    public final Object apply(Object lastActive) {
        return BoxesRunTime.boxToBoolean(apply(BoxesRunTime.unboxToLong(lastActive)));
    }
}
