/*
 * Singleton value implementing Gender with no fields. The static initializer builds the only
 * instance, the constructor publishes it in MODULE$, and readResolve swaps any deserialized copy
 * for that instance, so identity comparison with MODULE$ holds. It reports zero product elements,
 * a fixed hash and the name Female.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

public final class Female$ implements Product, Serializable, Gender {
    public static Female$ MODULE$;

    static {
        new Female$();
    }

    private Female$() {
        MODULE$ = this;
        Product$class.$init$(this);
    }

    /**
     * Java serialization calls this after reading an object and uses the returned MODULE$ in place
     * of the freshly read copy.
     */
    private Object readResolve() {
        return MODULE$;
    }

    public boolean canEqual(Object other) {
        return other instanceof Female$;
    }

    @Override
    public int hashCode() {
        return 2100660076;
    }

    @Override
    public int productArity() {
        return 0;
    }

    @Override
    public Object productElement(int index) {
        // Arity is zero, so every index, 0 included, is out of range.
        throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "Female";
    }

    @Override
    public String toString() {
        return "Female";
    }
}
