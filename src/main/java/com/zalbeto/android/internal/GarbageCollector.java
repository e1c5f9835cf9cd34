/*
 * Deletes stored gateway events older than a cutoff and logs how many seconds the pass took. The
 * constructor puts the one given store into an immutable Scala Set. start works out the cutoff as
 * currentTimeSeconds minus oldDataAge and applies a DeleteOld function to each store in that set.
 * DeleteOld holds the cutoff and calls deleteOld with it on the store it receives.
 */
package com.zalbeto.android.internal;

import android.content.Context;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.immutable.Set;
import cluifyshaded.scala.concurrent.duration.FiniteDuration;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.core.Logger;
import com.zalbeto.android.repository.GatewayEventStore;

public class GarbageCollector {
    private final String Tag;
    private String Tag() {
        return this.Tag;
    }

    private final Set<GatewayEventStore> repositories;
    private Set<GatewayEventStore> repositories() {
        return this.repositories;
    }

    public GarbageCollector(GatewayEventStore repository) {
        this.Tag = "GarbageCollector";
        // A Set of one element, so start makes exactly one deleteOld call per run.
        this.repositories = (Set)Predef$.MODULE$.Set().apply(Predef$.MODULE$.wrapRefArray(new GatewayEventStore[]{repository}));
    }

    public void start(long currentTimeSeconds, FiniteDuration oldDataAge, Context ctx) {
        Logger.MODULE$.d(this.Tag(), "Starting GC", Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
        // Wall-clock seconds from integer division, so the logged duration is truncated and a fast
        // pass can report 0s.
        final long startTime = System.currentTimeMillis() / 1000L;
        // Example: currentTimeSeconds 10000 with an oldDataAge of 1 hour (3600 s) gives a cutoff
        // of 6400, which is handed to deleteOld.
        final long tooOldTs = currentTimeSeconds - oldDataAge.toSeconds();
        this.repositories().foreach(new DeleteOld(this, tooOldTs));
        final long endTime = System.currentTimeMillis() / 1000L;
        Logger.MODULE$.d(this.Tag(), (new StringContext(Predef$.MODULE$.wrapRefArray((new String[]{"GC finished after ", "s"})))).s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToLong(endTime - startTime)})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(), ctx);
    }
    final class DeleteOld extends AbstractFunction1 implements Serializable {
        public static final long serialVersionUID = 0L;
        private final long tooOldTs;

        public DeleteOld(GarbageCollector collector, long tooOldTs) {
            this.tooOldTs = tooOldTs;
        }

        @Override
        public final Object apply(Object repository) {
            // The generic entry point casts its argument, so any element that is not a
            // GatewayEventStore throws ClassCastException. It returns BoxedUnit.UNIT as the
            // function's unit result.
            apply((GatewayEventStore) repository);
            return BoxedUnit.UNIT;
        }

        public final void apply(GatewayEventStore repository) {
            repository.deleteOld(this.tooOldTs);
        }
    }
}
