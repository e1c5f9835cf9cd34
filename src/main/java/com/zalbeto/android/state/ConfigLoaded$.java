/*
 * Companion of ConfigLoaded that works as its one-argument construction function and its
 * extractor. apply wraps a remote configuration, unapply gives it back, and the single instance
 * lives in MODULE$.
 */
package com.zalbeto.android.state;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.runtime.AbstractFunction1;

import com.zalbeto.android.core.ZalbetoRemoteConfiguration;

public final class ConfigLoaded$
        extends AbstractFunction1<ZalbetoRemoteConfiguration, ConfigLoaded>
        implements Serializable
{

    public static ConfigLoaded$ MODULE$ = null;

    static
    {
        new ConfigLoaded$();
    }

    private ConfigLoaded$()

    {
        MODULE$ = this;
    }

    /**
     * Keeps MODULE$ the only instance after deserialization.
     */
    private Object readResolve()

    {
        return MODULE$;
    }

    @Override
    public ConfigLoaded apply(final ZalbetoRemoteConfiguration conf)
    {
        return new ConfigLoaded(conf);
    }

    @Override
    public final String toString()
    {
        return "ConfigLoaded";
    }

    /**
     * Returns None for a null argument, otherwise Some of the wrapped configuration, even when
     * that configuration is null.
     */
    public Option<ZalbetoRemoteConfiguration> unapply(final ConfigLoaded configLoaded)
    {

        return (Option<ZalbetoRemoteConfiguration>) ((configLoaded == null) ? None$.MODULE$ : new Some(configLoaded.conf()));
    }
}
