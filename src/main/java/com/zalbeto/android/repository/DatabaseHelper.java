/*
 * Opens the zalbeto SQLite database through Android's SQLiteOpenHelper: onCreate builds the
 * primary and gateways tables for a new database, while onUpgrade walks every version from
 * oldVersion + 1 through newVersion and runs the evolution DatabaseConfig registers for it. The
 * static methods forward to the DatabaseConfig instance, which also decides which helper ZalbetoDB
 * returns. Log lines go through Logger with the "Database" tag and the stored context.
 */
package com.zalbeto.android.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.immutable.Nil$;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.RichInt$;

import com.zalbeto.android.core.Logger;

/**
 * SQLite database holding the collected data; on upgrade it applies the
 * evolution of every version after the old one.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public final Context context;
    private final String tag;

    /**
     * @param name name of database
     * @param version version to open or create
     * @param context android {@link android.content.Context}
     */
    public DatabaseHelper(String name, int version, Context context) {
        // The null argument keeps the default cursor factory; SQLiteOpenHelper compares version
        // with the stored one to choose between onCreate and onUpgrade when getWritableDatabase or
        // getReadableDatabase opens the file.
        super(context, name, null, version);
        this.context = context;
        tag = "Database";
    }

    public static DatabaseHelper ZalbetoDB(Context context) {
        return DatabaseConfig.MODULE$.ZalbetoDB(context);
    }

    public static String ZalbetoDatabaseName() {
        return DatabaseConfig.MODULE$.ZalbetoDatabaseName();
    }

    public static int ZalbetoDatabaseVersion() {
        return DatabaseConfig.MODULE$.ZalbetoDatabaseVersion();
    }

    public String tag() {
        return tag;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        Logger.MODULE$.d(tag(), "Creating database", Logger.MODULE$.d$default$3(),
                Logger.MODULE$.d$default$4(), context);
        // A new database gets the current tables directly and runs no evolutions, so any table a
        // later version adds must also be created here.
        database.execSQL(PrimaryTable.MODULE$.TableCreate());
        database.execSQL(GatewaysTable.MODULE$.TableCreate());
        Logger.MODULE$.d(tag(), "Database created", Logger.MODULE$.d$default$3(),
                Logger.MODULE$.d$default$4(), context);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // A read-only database is only logged about and left unchanged; no evolution runs for it.
        if (database.isReadOnly()) {
            Logger.MODULE$.e(tag(),
                    new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Cannot upgrade read-only database!"}))
                    .s((Seq) Nil$.MODULE$), Logger.MODULE$.e$default$3(), Logger.MODULE$.e$default$4(),
                    context);
        } else {
            Logger.MODULE$.d(tag(),
                    new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Upgrading database from ", " to ", ""}))
                    .s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(oldVersion),
                    BoxesRunTime.boxToInteger(newVersion)})), Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(),
                    context);
            // Runs the evolution registered for one version, or logs that there is none
            final class ApplyEvolution extends AbstractFunction1<Object, Object> implements Serializable {
                public static final long serialVersionUID = 0L;
                private final DatabaseHelper outer;
                private final SQLiteDatabase database;

                public ApplyEvolution(DatabaseHelper outer, SQLiteDatabase database) {
                    this.outer = outer;
                    this.database = database;
                }

                /**
                 * Handles one version of the walk; for example, upgrading from 3 to 7 visits 4, 5,
                 * 6 and 7, dropping locations and ranging_exits, logging that 5 was not found,
                 * dropping applications, then creating the primary and gateways tables.
                 */
                public final Object apply(int version) {
                    Logger.MODULE$.d(outer.tag(),
                            new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Applying evolutions for version ",
                            ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(version)})),
                            Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(),
                            outer.context);
                    Option<Function1<SQLiteDatabase, BoxedUnit>> evolution = DatabaseConfig.MODULE$.ZalbetoDatabaseEvolution()
                            .get(BoxesRunTime.boxToInteger(version));
                    Object result;
                    if (evolution instanceof Some) {
                        Function1 function = (Function1) ((Some) evolution).x();
                        Logger.MODULE$.d(outer.tag(),
                                new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Applying database evolution for version ",
                                ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(version)})),
                                Logger.MODULE$.d$default$3(), Logger.MODULE$.d$default$4(),
                                outer.context);
                        // An exception thrown by execSQL inside the evolution is not caught here,
                        // so it ends the loop and leaves onUpgrade.
                        result = function.apply(database);
                    } else {
                        // A missing version is logged and skipped; the boxed log result only fills
                        // the return value, which foreach discards.
                        result = BoxesRunTime.boxToInteger(Logger.MODULE$.e(outer.tag(),
                                new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Evolution for version ",
                                " was not found!"}))
                                .s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(version)})),
                                Logger.MODULE$.e$default$3(), Logger.MODULE$.e$default$4(),
                                outer.context));
                    }
                    return result;
                }

                @Override
                public final Object apply(Object version) {
                    // The range yields boxed Integers, which this unboxes before the lookup.
                    return apply(BoxesRunTime.unboxToInt(version));
                }
            }
            // The range includes both ends and starts after oldVersion, so the evolution for the
            // old version itself is not rerun; if newVersion is not above oldVersion the range is
            // empty and nothing runs.
            RichInt$.MODULE$.to$extension0(Predef$.MODULE$.intWrapper(oldVersion + 1), newVersion)
                    .foreach(new ApplyEvolution(this, database));
        }
    }
}
