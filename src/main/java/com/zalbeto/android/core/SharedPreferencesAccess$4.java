package com.zalbeto.android.core;

import android.content.Context;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class SharedPreferencesAccess$4 extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final SharedPreferencesAccess $outer;
    private final Context context;

    public SharedPreferencesAccess$4(SharedPreferencesAccess $outer, Context context) {
        this.$outer = $outer;
        this.context = context;
    }

    @Override
    public final Object apply() {
        return BoxesRunTime.boxToBoolean($outer.prefs(context).edit().putLong($outer.PreferenceLastActive(), System.currentTimeMillis()).commit());
    }
}
