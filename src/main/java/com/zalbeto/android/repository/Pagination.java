/*
 * Immutable value naming a page of rows as a limit and an offset, with value equality, hashing,
 * copying and a printed form built from those two fields. GatewayEventStore passes one with offset
 * 0 to selectPaginated. Neither field is checked, so zero or negative values pass through
 * unchanged.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

/**
 * Pagination of a query: at most {@code limit} rows, after skipping {@code offset} rows.
 */
public class Pagination implements Product, Serializable {
    private final int limit;
    private final int offset;

    public Pagination(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        Product$class.$init$(this);
    }

    /**
     * Static forwarders to PaginationCompanion let Java callers build and take apart values
     * without reaching for the shared instance.
     */
    public static Pagination apply(int limit, int offset) {
        return PaginationCompanion.MODULE$.apply(limit, offset);
    }

    public static Function1<Object, Function1<Object, Pagination>> curried() {
        return PaginationCompanion.MODULE$.curried();
    }

    public static Function1<Tuple2<Object, Object>, Pagination> tupled() {
        return PaginationCompanion.MODULE$.tupled();
    }

    public static Option<Tuple2<Object, Object>> unapply(Pagination pagination) {
        return PaginationCompanion.MODULE$.unapply(pagination);
    }

    public boolean canEqual(Object o) {
        return o instanceof Pagination;
    }

    public Pagination copy(int limit, int offset) {
        return new Pagination(limit, offset);
    }

    /**
     * The copy defaults supply the current fields, so a copy that changes only one field keeps the
     * other.
     */
    public int copy$default$1() {
        return limit();
    }

    public int copy$default$2() {
        return offset();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise both fields must match and the other side
        // must accept this one through canEqual, so Pagination(10, 0) equals another
        // Pagination(10, 0) but not Pagination(10, 20).
        if (this != o) {
            if (!(o instanceof Pagination)) {
                return false;
            }
            Pagination pagination = (Pagination) o;
            if (!(limit() == pagination.limit() && offset() == pagination.offset() && pagination.canEqual(this))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes limit and then offset into a fixed seed and finishes with the field count 2, so
        // values that are equal hash equal.
        return Statics.finalizeHash(Statics.mix(Statics.mix(-889275714, limit()), offset()), 2);
    }

    public int limit() {
        return limit;
    }

    public int offset() {
        return offset;
    }

    @Override
    public int productArity() {
        return 2;
    }

    @Override
    public Object productElement(int index) {
        Integer element;
        // Index 0 is limit and index 1 is offset; any other index throws IndexOutOfBoundsException
        // carrying that index.
        switch (index) {
            case 0:
                element = BoxesRunTime.boxToInteger(limit());
                break;
            case 1:
                element = BoxesRunTime.boxToInteger(offset());
                break;
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
        return element;
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "Pagination";
    }

    @Override
    public String toString() {
        // Builds the text from productPrefix and the fields, giving Pagination(10,0) for limit 10
        // and offset 0.
        return ScalaRunTime$.MODULE$._toString(this);
    }
}
