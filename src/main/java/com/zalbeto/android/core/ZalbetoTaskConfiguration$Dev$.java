package com.zalbeto.android.core;

import cluifyshaded.scala.Serializable;

/**
 * The Dev environment; MODULE$ is the only instance, also after deserialization.
 */
public final class ZalbetoTaskConfiguration$Dev$ implements ZalbetoTaskConfiguration.Env, Serializable {
    public static ZalbetoTaskConfiguration$Dev$ MODULE$;

    static {
        new ZalbetoTaskConfiguration$Dev$();
    }

    private ZalbetoTaskConfiguration$Dev$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }

    @Override
    public String toString() {
        return "Dev";
    }
}
