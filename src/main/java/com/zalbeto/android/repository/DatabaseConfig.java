package com.zalbeto.android.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Predef;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.immutable.Map;
import cluifyshaded.scala.math.Ordering;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

/**
 * Singleton holding the database name, its version and the per-version schema evolutions.
 */
public final  class DatabaseConfig {
    public static DatabaseConfig MODULE$ = null;
    private final Map<Object, Function1<SQLiteDatabase, BoxedUnit>> ZalbetoDatabaseEvolution;
    private final String ZalbetoDatabaseName;
    private final int ZalbetoDatabaseVersion;
    private Option<DatabaseHelper> zalbetoDBInstance;

    static {
        new DatabaseConfig();
    }

    /**
     * The evolution map has to be filled before the version is computed, because the version is
     * derived from the map's keys.
     */
    private DatabaseConfig() {
        MODULE$ = this;
        // Evolutions keyed by the database version they upgrade to
        ZalbetoDatabaseEvolution = (Map) Predef$.MODULE$.Map()
                .apply((Seq) Predef$.MODULE$.wrapRefArray((Object[]) new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(BoxesRunTime.boxToInteger(2)),
                new DatabaseConfig$1()),
                Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(BoxesRunTime.boxToInteger(4)),
                new DatabaseConfig$2()),
                Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(BoxesRunTime.boxToInteger(6)),
                new DropApplicationsTable()),
                Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(BoxesRunTime.boxToInteger(7)),
                new DatabaseConfig$4())}));
        // Name passed to SQLiteOpenHelper as the database name.
        ZalbetoDatabaseName = "zalbeto";
        // The current version is the highest one that has an evolution
        ZalbetoDatabaseVersion = BoxesRunTime.unboxToInt(ZalbetoDatabaseEvolution()
                .keys().max(Ordering.Int$.MODULE$));
        // Starts empty; getOrElse in ZalbetoDB supplies a helper until one is set with
        // setZalbetoDBInstance.
        zalbetoDBInstance = (Option<DatabaseHelper>) (Option) None$.MODULE$;
    }

    private Option<DatabaseHelper> zalbetoDBInstance() {
        return zalbetoDBInstance;
    }

    public DatabaseHelper ZalbetoDB(Context context) {
        // If no instance has been set, the default function is evaluated to provide a helper; this
        // method itself does not store it.
        return zalbetoDBInstance().getOrElse(new DatabaseConfig$5(context));
    }

    public String ZalbetoDatabaseName() {
        return ZalbetoDatabaseName;
    }

    public int ZalbetoDatabaseVersion() {
        return ZalbetoDatabaseVersion;
    }

    public Map<Object, Function1<SQLiteDatabase, BoxedUnit>> ZalbetoDatabaseEvolution() {
        return ZalbetoDatabaseEvolution;
    }

    public void setZalbetoDBInstance(Option<DatabaseHelper> instance) {
        zalbetoDBInstance = instance;
    }
}
