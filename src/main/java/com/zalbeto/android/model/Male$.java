/*
 * Singleton Gender value with no fields. The static initializer creates the one instance and the
 * constructor stores it in MODULE$. readResolve returns that instance after deserialization, so ==
 * comparisons stay valid. It exposes an empty product, a constant hash and the text Male.
 */
package com.zalbeto.android.model;

import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

public final class Male$ implements Product, Serializable, Gender {
    public static Male$ MODULE$;

    static {
        new Male$();
    }

    private Male$() {
        MODULE$ = this;
        Product$class.$init$(this);
    }

    private Object readResolve() {
        return MODULE$;
    }

    public boolean canEqual(Object other) {
        return other instanceof Male$;
    }

    @Override
    public int hashCode() {
        return 2390573;
    }

    @Override
    public int productArity() {
        return 0;
    }

    @Override
    public Object productElement(int index) {
        // With arity zero no index is valid, so this always throws.
        throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "Male";
    }

    @Override
    public String toString() {
        return "Male";
    }
}
