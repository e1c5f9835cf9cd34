package com.zalbeto.android.core;

import android.content.Context;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class SharedPreferencesAccess$1 extends AbstractFunction0 implements Serializable {
    public static final long serialVersionUID = 0L;
    private final SharedPreferencesAccess $outer;
    private final Context context;

    public SharedPreferencesAccess$1(SharedPreferencesAccess $outer, Context context) {
        this.$outer = $outer;
        this.context = context;
    }

    /**
     * The time of the last activity in milliseconds, or 0 when none was saved.
     */
    @Override
    public final Object apply() {
        return BoxesRunTime.boxToLong($outer.prefs(context).getLong($outer.PreferenceLastActive(), 0L));
    }
}
