package com.zalbeto.android.core;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

import java.util.UUID;

/**
 * Keeps an overrideGoogleAdId entry only if it reads as a UUID.
 */
public final class ZalbetoTaskConfiguration$$anonfun$overrideGoogleAdId$1 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public ZalbetoTaskConfiguration$$anonfun$overrideGoogleAdId$1(ZalbetoTaskConfiguration $outer) {
    }

    public final boolean apply(String id) {
        try {
            UUID.fromString(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public final Object apply(Object id) {
        return BoxesRunTime.boxToBoolean(apply((String) id));
    }
}
