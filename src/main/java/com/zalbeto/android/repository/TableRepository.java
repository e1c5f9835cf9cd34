/*
 * Base for a repository tied to one SQLite table, with configurable id and timestamp column names.
 * The DatabaseHelper is obtained lazily through db(), which reads a volatile flag and falls back
 * to a synchronized initDb on first use. Reads build their SQL with SqlQueryBuilder and run it
 * through rawQuery. Methods that return a Cursor leave it open for the caller to close, whereas
 * count, selectTimestamp, mapCursor and mapCursorFirst close the cursor themselves. Writes go
 * through SQLiteDatabase delete, insert and update, and update logs an SQLException and reports 0
 * rows.
 */
package com.zalbeto.android.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.Seq$;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.Map;
import cluifyshaded.scala.collection.immutable.Nil$;
import cluifyshaded.scala.collection.mutable.ArrayBuffer;
import cluifyshaded.scala.collection.mutable.ArrayBuffer$;
import cluifyshaded.scala.reflect.ClassTag$;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.util.control.NonFatal$;

import com.zalbeto.android.core.Logger;

public abstract class TableRepository {

    private final String tableName;
    private final String idName;
    private final String tsName;
    private final Context context;
    private final String Tag = "Repository";
    private DatabaseHelper db;
    /**
     * The volatile write after db is assigned means a thread that reads true here also sees the
     * assigned helper, which is what lets db() skip the lock.
     */
    private volatile boolean dbInitialized = false;

    public TableRepository(String tableName, String idName, String tsName, Context context) {
        this.tableName = tableName;
        this.idName = idName;
        this.tsName = tsName;
        this.context = context;
    }

    public static String defaultIdName() {
        return SqlQueryBuilder.instance.defaultIdName();
    }

    public static String defaultTsName() {
        return SqlQueryBuilder.instance.defaultTsName();
    }

    private String Tag() {
        return Tag;
    }

    public static String countAll(String tableName) {
        return SqlQueryBuilder.instance.countAll(tableName);
    }

    // Opens the database helper once, on first use.
    private DatabaseHelper initDb() {
        // The flag is checked again under the lock so two threads racing through db() create the
        // helper only once.
        synchronized(this) {
            if (!dbInitialized) {
                db = DatabaseConfig.MODULE$.ZalbetoDB(context);
                dbInitialized = true;
                return db;
            } else {
                return db;
            }
        }
    }

    /**
     * Expects a single-value query such as the coalesce queries, where an empty table yields 0. A
     * 0 result, including a real timestamp of 0, becomes None, and any other value is returned
     * boxed in Some.
     */
    private Option<Object> selectTimestamp(String sql) {
        Cursor cursor = this.db().getReadableDatabase().rawQuery(sql, null);
        try {
            cursor.moveToFirst();
            long ts = cursor.getLong(0);
            if (ts != 0) {
                return new Some<Object>(ts);
            } else {
                return (Option<Object>) (Option) None$.MODULE$;
            }
        } finally {
            cursor.close();
        }
    }


    public int count() {
        // COUNT(*) always returns one row, so moveToFirst is expected to succeed and getInt(0)
        // reads that count.
        Cursor cursor = this.db().getReadableDatabase().rawQuery(SqlQueryBuilder.instance.countAll(tableName), null);

        {
            try {
                cursor.moveToFirst();
                return cursor.getInt(0);
            } finally {
                cursor.close();
            }
        }
    }

    public DatabaseHelper db() {
        // The fast path reads the volatile flag without locking, and only the first calls go
        // through initDb.
        return dbInitialized? db : initDb();
    }

    public int deleteAll() {
        return db().getWritableDatabase().delete(tableName, null, null);
    }

    /**
     * Splices the ids' toString values into the clause, for example List(3, 7) gives "id IN
     * (3,7)", so the ids must be numbers or already quoted literals. The result is the number of
     * rows deleted.
     */
    public int deleteByIds(List<Object> ids) {
        return db().getWritableDatabase().delete(tableName, (new cluifyshaded.scala.collection.mutable.StringBuilder()).append((Object) idName).append((Object) " IN (").append((Object) ids.mkString(",")).append((Object) ")").toString(), null);
    }

    public void deleteOld(long ts) {
        // Deletes only rows strictly older than ts, for example "timestamp < 1000" keeps a row
        // stamped exactly 1000.
        db().getWritableDatabase().delete(tableName, (new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"", " < ", ""}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{tsName, BoxesRunTime.boxToLong(ts)})), null);
    }

    public long insert(ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return db().getWritableDatabase().insert(tableName, null, values);
    }

    /**
     * Maps every row in cursor order and always closes the cursor. A non-fatal exception from the
     * mapper is logged and that row is skipped, so with three rows where the second fails the
     * result holds the first and third. Fatal throwables are rethrown.
     */
    public <A> List<A> mapCursor(Cursor cursor, Function1<Cursor, A> mapper) {
        {
            try {
                ArrayBuffer result = (ArrayBuffer) ArrayBuffer$.MODULE$.apply(Nil$.MODULE$);
                if (cursor.moveToFirst()) {
                    while (!(cursor.isAfterLast())) {
                        {
                            try {
                                result.$plus$eq(mapper.apply(cursor));
                                // Advancing only after a successful mapping is why the catch block
                                // must advance the cursor itself before continuing.
                                BoxesRunTime.boxToBoolean(cursor.moveToNext());
                            } catch (Throwable throwable) {
                                Option<Throwable> option = NonFatal$.MODULE$.unapply(throwable);
                                if (!(option.isEmpty())) {
                                    Throwable e = option.get();
                                    BoxesRunTime.boxToInteger(Logger.MODULE$.e(Tag(),
                                            "Error while reading data from com.zalbeto.android repository",
                                            (Option) new Some(e),
                                            Logger.MODULE$.e$default$4(),
                                            context)
                                    );
                                    // Skip the row that could not be read.
                                    cursor.moveToNext();
                                    continue;
                                }
                                // Fatal throwables propagate, and the finally block still closes
                                // the cursor.
                                throw throwable;
                            }
                        }
                    }
                }
                return result.toList();
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Maps only the first row. None is returned both for an empty cursor and for a non-fatal
     * mapper error, which is logged, so callers cannot tell those two cases apart. The cursor is
     * closed in every case.
     */
    public <A> Option<A> mapCursorFirst(Cursor cursor, Function1<Cursor, A> mapper) {
        try {
            Option<A> option;
            if (cursor.moveToFirst()) {
                A result = mapper.apply(cursor);
                option = new Some<A>(result);
            } else {
                option = (Option<A>) (Option) None$.MODULE$;
            }
            return option;

        } catch (Throwable e) {
            Option<Throwable> throwable = NonFatal$.MODULE$.unapply(e);
            if (!throwable.isEmpty()) {
                Throwable th = throwable.get();
                Logger.MODULE$.e(
                        Tag(),
                        "Error reading data from repository",
                        (Option) new Some(th),
                        Logger.MODULE$.e$default$4(),
                        context
                );
                return (Option<A>) (Option) None$.MODULE$;
            } else {
                throw e;
            }
        } finally {
            cursor.close();
        }
    }


    public boolean nonEmpty() {
        return count() > 0;
    }

    public Cursor selectAll() {
        return db().getReadableDatabase().rawQuery(SqlQueryBuilder.instance.selectAll(tableName), null);
    }

    public Cursor selectLatest() {
        // Ordering by the timestamp column descending puts the row with the largest timestamp
        // first, and the pagination limits the result to that page.
        return db().getReadableDatabase().rawQuery(SqlQueryBuilder.instance.selectPaginated(tableName, new Pagination(1, 0), (Seq) Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new String[]{tsName}))), null);
    }

    public Option<Object> selectLatestTimestamp() {
        return selectTimestamp(SqlQueryBuilder.instance.selectLatestTimestamp(tableName, tsName));
    }

    public Option<Object> selectOldestTimestamp() {
        return selectTimestamp(SqlQueryBuilder.instance.selectOldestTimestamp(tableName, tsName));
    }


    /**
     * The returned cursor belongs to the caller, who must close it, for example by handing it to
     * mapCursor.
     */
    public Cursor selectOrdered(Seq<String> orderColumns) {
        return db().getReadableDatabase().rawQuery(SqlQueryBuilder.instance.selectOrdered(tableName, orderColumns), null);
    }

    public Cursor selectPaginated(Pagination pagination, Seq<String> orderColumns) {
        return db().getReadableDatabase().rawQuery(SqlQueryBuilder.instance.selectPaginated(tableName, pagination, orderColumns), null);
    }


    /**
     * Turns each map entry into "column = ?" with its value bound as a string, so Map("id" -> 5,
     * "sent" -> 0) gives whereClause "id = ? and sent = ?" and args {"5", "0"}. With an empty map
     * the whereClause is empty and SQLiteDatabase.update applies no WHERE, so every row is
     * updated. A null map value throws NullPointerException from toString.
     */
    public int update(ContentValues contentValues, Map<String, Object> columns) {
        ArrayBuffer conditionColumns = new ArrayBuffer<>();
        ArrayBuffer conditionValues = new ArrayBuffer<>();

        Function1<Tuple2<String, Object>, ArrayBuffer<String>> conditionClauseBuilder = new ConditionClauseBuilder(conditionColumns, conditionValues);

        // Filling both buffers in one pass keeps each placeholder at the same position as its
        // value.
        columns.foreach(conditionClauseBuilder);

        try {
            // Returns the number of rows changed.
            return db().getWritableDatabase().update(
                    tableName,
                    contentValues,
                    conditionColumns.mkString(" and "),
                    (String[]) conditionValues.toArray(ClassTag$.MODULE$.apply(String.class))
            );
        } catch (SQLException e) {
            // On an SQLException no row was updated, so 0 is returned after logging.
            Logger.MODULE$.e(
                    Tag(),
                    (new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"SQLException during update: ", ""}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{e.getMessage()})),
                    Logger.MODULE$.e$default$3(),
                    Logger.MODULE$.e$default$4(),
                    context
            );
            return 0;
        }
    }

    // Collects a "column = ?" clause and its value for each entry of the condition map.
    private final class ConditionClauseBuilder extends AbstractFunction1<Tuple2<String, Object>, ArrayBuffer<String>> implements Serializable {
        public static final long serialVersionUID = 0L;
        private final ArrayBuffer conditionColumns;
        private final ArrayBuffer conditionValues;

        public ConditionClauseBuilder(ArrayBuffer conditionColumns, ArrayBuffer conditionValues) {
            this.conditionColumns = conditionColumns;
            this.conditionValues = conditionValues;
        }

        @Override
        public final ArrayBuffer<String> apply(Tuple2<String, Object> tuple) {
            // A null entry raises MatchError rather than being skipped.
            if (tuple == null) {
                throw new MatchError(tuple);
            } else {
                String name = tuple._1();
                Object value = tuple._2();
                conditionColumns.$plus$eq((new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"", " = ?"}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{name})));
                // Values are bound as text from toString, so a Boolean true is compared as "true".
                return (ArrayBuffer) conditionValues.$plus$eq(value.toString());
            }
        }
    }
}
