/*
 * Defines the zalbeto database: its name, a map from version number to the evolution function that
 * upgrades a database to that version, and the current version, taken as the largest key.
 * DatabaseHelper reads this shared instance in onUpgrade, looking up each version between the old
 * and the new one. ZalbetoDB hands out either an injected helper or a freshly built one opened at
 * the current version. The evolution functions are small function objects that run execSQL with
 * statements taken from the table singletons.
 */
package com.zalbeto.android.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Predef;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.immutable.Map;
import cluifyshaded.scala.math.Ordering;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final  class DatabaseConfig {
    public static DatabaseConfig MODULE$ = null;
    /**
     * Keys are boxed Integers; versions 1, 3 and 5 have no entry, so an upgrade that passes them
     * logs an error for each and moves on.
     */
    private final Map<Object, Function1<SQLiteDatabase, BoxedUnit>> ZalbetoDatabaseEvolution;
    private final String ZalbetoDatabaseName;
    private final int ZalbetoDatabaseVersion;
    /**
     * Holds an injected helper, if any; ZalbetoDB reads it on every call, so a later
     * setZalbetoDBInstance affects only later calls.
     */
    private Option<DatabaseHelper> zalbetoDBInstance;

    static {
        new DatabaseConfig();
    }

    private DatabaseConfig() {
        MODULE$ = this;
        // Evolutions keyed by the database version they upgrade to
        ZalbetoDatabaseEvolution = (Map) Predef$.MODULE$.Map()
                .apply((Seq) Predef$.MODULE$.wrapRefArray(new Tuple2[]{Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(BoxesRunTime.boxToInteger(2)),
                new DropBeaconsTable()),
                Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(BoxesRunTime.boxToInteger(4)),
                new DropLocationsAndRangingExitsTables()),
                Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(BoxesRunTime.boxToInteger(6)),
                new DropApplicationsTable()),
                Predef.ArrowAssoc$.MODULE$.$u2192$extension(Predef$.MODULE$.ArrowAssoc(BoxesRunTime.boxToInteger(7)),
                new CreateSingletonsAndGatewaysTables())}));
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
        // getOrElse runs NewDatabaseHelper only when the option is empty, so with nothing set each
        // call builds a new DatabaseHelper for the given context; once a helper is set, that one
        // is returned and the context is ignored.
        return zalbetoDBInstance().getOrElse(new NewDatabaseHelper(context));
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

    /**
     * Passing None makes ZalbetoDB go back to building a new helper on each call.
     */
    public void setZalbetoDBInstance(Option<DatabaseHelper> instance) {
        zalbetoDBInstance = instance;
    }

    /**
     * Evolution registered for version 2: drops the beacons table.
     */
    private static final class DropBeaconsTable extends AbstractFunction1 implements Serializable {
        public static final long serialVersionUID = 0L;

        @Override
        public final Object apply(Object database) {
            apply((SQLiteDatabase) database);
            return BoxedUnit.UNIT;
        }

        public final void apply(SQLiteDatabase database) {
            // IF EXISTS in the statement keeps this step harmless when the beacons table is
            // already gone.
            database.execSQL(BeaconsTable.MODULE$.TableDrop());
        }
    }

    /**
     * Evolution registered for version 4: drops the locations and ranging exits tables.
     */
    private static final class DropLocationsAndRangingExitsTables extends AbstractFunction1 implements Serializable {
        public static final long serialVersionUID = 0L;

        @Override
        public final Object apply(Object database) {
            apply((SQLiteDatabase) database);
            return BoxedUnit.UNIT;
        }

        public final void apply(SQLiteDatabase database) {
            // The two drops run in this order; if the first execSQL throws, the second does not
            // run.
            database.execSQL(LocationsTable.MODULE$.TableDrop());
            database.execSQL(RangingExitsTable.MODULE$.TableDrop());
        }
    }

    /**
     * Evolution registered for version 7: creates the singletons and gateways tables.
     */
    private static final class CreateSingletonsAndGatewaysTables extends AbstractFunction1 implements Serializable {
        public static final long serialVersionUID = 0L;

        @Override
        public final Object apply(Object database) {
            apply((SQLiteDatabase) database);
            return BoxedUnit.UNIT;
        }

        public final void apply(SQLiteDatabase database) {
            // Creates the same two tables that DatabaseHelper.onCreate creates, so an upgraded
            // database and a fresh one both end up with them; the gateways statement uses IF NOT
            // EXISTS.
            database.execSQL(PrimaryTable.MODULE$.TableCreate());
            database.execSQL(GatewaysTable.MODULE$.TableCreate());
        }
    }

    /**
     * Opens a helper for the zalbeto database at its current version.
     */
    private static final class NewDatabaseHelper extends AbstractFunction0<DatabaseHelper> implements Serializable {
        public static final long serialVersionUID = 0L;
        private final Context context;

        public NewDatabaseHelper(Context context) {
            this.context = context;
        }

        @Override
        public final DatabaseHelper apply() {
            // Reads name and version from the shared instance at call time, so the helper asks
            // SQLite for version 7, the largest evolution key.
            return new DatabaseHelper(DatabaseConfig.MODULE$.ZalbetoDatabaseName(), DatabaseConfig.MODULE$.ZalbetoDatabaseVersion(), context);
        }
    }
}
