package com.zalbeto.android.core;

import cluifyshaded.scala.Serializable;

/**
 * The Prod environment; MODULE$ is the only instance, also after deserialization.
 */
public final class ZalbetoTaskConfiguration$Prod$ implements ZalbetoTaskConfiguration.Env, Serializable {
    public static ZalbetoTaskConfiguration$Prod$ MODULE$;

    static {
        new ZalbetoTaskConfiguration$Prod$();
    }

    private ZalbetoTaskConfiguration$Prod$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }

    @Override
    public String toString() {
        return "Prod";
    }
}
