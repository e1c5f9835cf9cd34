package com.zalbeto.android.core;

import android.content.Context;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.AbstractFunction1;

import java.util.UUID;

/**
 * The overrideGoogleAdId meta-data entry, already checked to be a UUID, as a UUID.
 */
public final class ZalbetoConfiguration$$anonfun$apply$16 extends AbstractFunction0<Option<UUID>> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final Context context;

    public ZalbetoConfiguration$$anonfun$apply$16(Context context) {
        this.context = context;
    }

    @Override
    public final Option<UUID> apply() {
        return ZalbetoConfiguration$.MODULE$.overrideGoogleAdId(context).map(new AbstractFunction1<String, UUID>() {
            public final UUID apply(String id) {
                return UUID.fromString(id);
            }
        });
    }
}
