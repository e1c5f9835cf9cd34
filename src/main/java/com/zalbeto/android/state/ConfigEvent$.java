/*
 * Holds the single companion instance that turns an Intent into a ConfigEvent. It casts the
 * serializable extra stored under the API module's config-event key. When that extra is absent, it
 * returns a ConfigLoaded that wraps a remote configuration built from all eighteen of its default
 * constructor values.
 */
package com.zalbeto.android.state;

import android.content.Intent;

import cluifyshaded.scala.Serializable;

import com.zalbeto.android.api.ApiIntentsModule;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration;
import com.zalbeto.android.core.ZalbetoRemoteConfiguration$;

public final class ConfigEvent$ implements Serializable {

    /**
     * The private constructor sets this, and the static initializer runs that constructor once at
     * class load, so other classes see it non-null.
     */
    public static ConfigEvent$ MODULE$ = null;

    static
    {
        new ConfigEvent$();
    }

    private ConfigEvent$()

    {
        MODULE$ = this;
    }

    /**
     * Makes deserialization hand back the existing instance rather than a second copy.
     */
    private Object readResolve()

    {
        return MODULE$;
    }

    /**
     * The intent must be non-null, since hasExtra is called on it first. If the key holds a value
     * that is not a ConfigEvent, the cast throws ClassCastException rather than falling back to
     * the default.
     */
    public ConfigEvent fromIntent(final Intent intent)

    {
        return intent.hasExtra(ApiIntentsModule.MODULE$.ExtraConfigEvent()) ? (ConfigEvent) intent.getSerializableExtra(ApiIntentsModule.MODULE$.ExtraConfigEvent()) : new ConfigLoaded(new ZalbetoRemoteConfiguration(ZalbetoRemoteConfiguration$.MODULE$.apply$default$1(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$2(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$3(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$4(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$5(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$6(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$7(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$8(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$9(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$10(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$11(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$12(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$13(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$14(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$15(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$16(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$17(), ZalbetoRemoteConfiguration$.MODULE$.apply$default$18()));
    }
}
