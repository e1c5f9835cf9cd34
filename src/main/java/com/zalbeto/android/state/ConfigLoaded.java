/*
 * A config event that carries one remote configuration. Its static methods forward to the
 * companion instance in ConfigLoaded$. Equality, hashing and the string form all follow product
 * rules over its single element, so two instances wrapping equal configurations compare equal,
 * share a hash code and print alike.
 */
package com.zalbeto.android.state;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import com.zalbeto.android.core.ZalbetoRemoteConfiguration;

public class ConfigLoaded
        implements Product, ConfigEvent
{

    /**
     * Returns a function from configuration to A that first builds a ConfigLoaded and then applies
     * the given function to it.
     */
    public static <A> Function1<ZalbetoRemoteConfiguration, A> andThen(final Function1<ConfigLoaded, A> function)
    {
        return ConfigLoaded$.MODULE$.andThen(function);
    }

    public static ConfigLoaded apply(final ZalbetoRemoteConfiguration conf)
    {
        return ConfigLoaded$.MODULE$.apply(conf);
    }

    public static <A> Function1<A, ConfigLoaded> compose(final Function1<A, ZalbetoRemoteConfiguration> function)
    {
        return ConfigLoaded$.MODULE$.compose(function);
    }

    public static Option<ZalbetoRemoteConfiguration> unapply(final ConfigLoaded configLoaded)
    {
        return ConfigLoaded$.MODULE$.unapply(configLoaded);
    }

    @Override
    public boolean canEqual(final Object other)
    {
        return other instanceof ConfigLoaded;
    }

    /**
     * The only product element. It may be null, and equals then treats it as equal only to another
     * null configuration.
     */
    private final ZalbetoRemoteConfiguration conf;

    public ConfigLoaded(final ZalbetoRemoteConfiguration conf)
    {
        this.conf = conf;
        Product$class.$init$(this);
    }

    @Override
    public ZalbetoRemoteConfiguration conf()
    {
        return this.conf;
    }

    public ConfigLoaded copy(final ZalbetoRemoteConfiguration conf)
    {
        return new ConfigLoaded(conf);
    }

    /**
     * Supplies the current configuration as the default argument of copy.
     */
    public ZalbetoRemoteConfiguration copy$default$1()
    {
        return this.conf();
    }

    /**
     * Returns true at once for the same reference. Otherwise it returns false for a
     * non-ConfigLoaded, for a configuration mismatch, or when the other side's canEqual rejects
     * this. For example, two instances that both wrap null are equal.
     */
    @Override
    public boolean equals(final Object o)
    {
        boolean equal = false;

        if (this != o)
        {
            if (!(o instanceof ConfigLoaded))
            {
                return equal;
            }
            final ConfigLoaded configLoaded = (ConfigLoaded) o;
            final ZalbetoRemoteConfiguration conf = this.conf();
            final ZalbetoRemoteConfiguration theirConf = configLoaded.conf();
            if (conf == null)
            {
                if (theirConf != null)
                {
                    return equal;
                }
            }
            else if (!conf.equals(theirConf))
            {
                return equal;
            }
            if (!configLoaded.canEqual(this))
            {
                return equal;
            }
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        // Derived by the runtime from the product elements, so it agrees with equals, which also
        // looks only at conf.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    @Override
    public int productArity()
    {
        return 1;
    }

    /**
     * Index 0 is the configuration. Any other index, such as 1 or -1, throws
     * IndexOutOfBoundsException with the index as its message.
     */
    @Override
    public Object productElement(final int index)
    {
        switch (index)
        {
            case 0:
            {
                return this.conf();
            }
            default:
            {
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            }
        }
    }

    @Override
    public Iterator<Object> productIterator()
    {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix()
    {
        return "ConfigLoaded";
    }

    @Override
    public String toString()
    {
        // Built from productPrefix and the elements, giving ConfigLoaded followed by the
        // configuration's own string in parentheses.
        return ScalaRunTime$.MODULE$._toString(this);
    }
}
