/*
 * Shared factory and extractor for Pagination, also usable as a two-argument function that unboxes
 * both Integers and builds a Pagination.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.Tuple2$mcII$sp;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final  class PaginationCompanion extends AbstractFunction2 implements Serializable {
    public static PaginationCompanion MODULE$ = null;

    static {
        new PaginationCompanion();
    }

    private PaginationCompanion() {
        MODULE$ = this;
    }

    /**
     * Deserializing returns the existing shared instance instead of a second copy.
     */
    private Object readResolve() {
        return MODULE$;
    }

    public Pagination apply(int limit, int offset) {
        return new Pagination(limit, offset);
    }

    @Override
    public Object apply(Object limit, Object offset) {
        return apply(BoxesRunTime.unboxToInt(limit), BoxesRunTime.unboxToInt(offset));
    }

    @Override
    public final String toString() {
        return "Pagination";
    }

    public Option<Tuple2<Object, Object>> unapply(Pagination pagination) {
        // A null pagination yields None; otherwise Some of an unboxed (limit, offset) int pair.
        return pagination == null ? (Option<Tuple2<Object, Object>>) (Option) None$.MODULE$
                : new Some<>(new Tuple2$mcII$sp(pagination.limit(), pagination.offset()));
    }
}
