/*
 * Stores one serialized value per SingletonData class, keyed by its runtime class name, together
 * with an upload flag and a change time in seconds. update reads the class's row, returns false
 * for an equal value, and otherwise replaces the row with the flag cleared. selectUnsent lists the
 * rows whose flag is 0. markAsSent sets the flag, passing the instance's class name and changedAt
 * to the inherited update, so a row rewritten since it was read keeps its new stamp. ReadSingleton
 * turns each cursor row into a SingletonInstance through the inherited mapCursor.
 */
package com.zalbeto.android.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.Map;
import cluifyshaded.scala.reflect.Manifest;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.core.ObjectSerializer;
import com.zalbeto.android.model.SingletonData;
import com.zalbeto.android.model.SingletonInstance;

/**
 * Keeps the latest value of each SingletonData class in the singletons table, until it is
 * uploaded.
 */
public class SingletonRepository extends TableRepository {
    private final PrimaryTable table = PrimaryTable.MODULE$;

    public SingletonRepository(Context context) {
        super(PrimaryTable.MODULE$.TableName(), PrimaryTable.MODULE$.KeyID(), PrimaryTable.MODULE$.KeyChangedAt(), context);
    }

    // Reads one row of the singletons table
    private final class ReadSingleton extends AbstractFunction1<Cursor, SingletonInstance> implements Serializable {
        public static final long serialVersionUID = 0L;

        @Override
        public final SingletonInstance apply(Cursor cursor) {
            // Columns are looked up by name, so the query must select all of them, as the null
            // projections do. A nonzero isUploaded reads as true, and changedAt is read back as
            // seconds.
            return new SingletonInstance(cursor.getString(cursor.getColumnIndex(table.KeyClassName())),
                    (SingletonData) ObjectSerializer.MODULE$.deserialize(cursor.getBlob(cursor.getColumnIndex(table.KeyValue()))),
                    cursor.getInt(cursor.getColumnIndex(table.KeyIsUploaded())) != 0,
                    cursor.getInt(cursor.getColumnIndex(table.KeyChangedAt())));
        }
    }

    /**
     * The values not uploaded yet.
     */
    public List<SingletonInstance> selectUnsent() {
        return mapCursor(db().getReadableDatabase().query(table.TableName(), null, table.KeyIsUploaded() + " = ?",
                new String[]{"0"}, null, null, null), new ReadSingleton());
    }

    /**
     * Marks the value uploaded, unless it changed since it was read.
     */
    public int markAsSent(SingletonInstance instance) {
        ContentValues values = new ContentValues();
        values.put(table.KeyIsUploaded(), 1);
        return update(values, (Map) Predef$.MODULE$.Map().apply(Predef$.MODULE$.wrapRefArray(new Tuple2[]{
                new Tuple2(table.KeyClassName(), instance.className()),
                new Tuple2(table.KeyChangedAt(), BoxesRunTime.boxToInteger(instance.changedAt()))})));
    }

    /**
     * Stores the value as the one of its class, to be uploaded, unless the same value is stored
     * already. True when it was written.
     */
    public <T> boolean update(SingletonData value, Manifest<T> manifest) {
        // The runtime class name is the row key, so each concrete subclass gets its own row.
        String className = value.getClass().getName();
        List<SingletonInstance> stored = mapCursor(db().getReadableDatabase().query(table.TableName(), null,
                table.KeyClassName() + " = ?", new String[]{className}, null, null, null), new ReadSingleton());
        // A value equal to the stored one writes nothing and leaves the upload flag as it is.
        if (stored.nonEmpty() && stored.head().value().equals(value)) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(table.KeyClassName(), className);
        values.put(table.KeyValue(), ObjectSerializer.MODULE$.serialize(value));
        values.put(table.KeyIsUploaded(), 0);
        // Epoch seconds: for example, 1,700,000,000,123 ms becomes 1700000000. This is the unit
        // ReadSingleton reads back and markAsSent matches on.
        values.put(table.KeyChangedAt(), (int) (System.currentTimeMillis() / 1000L));
        // className is UNIQUE, so CONFLICT_REPLACE drops the old row of the class and inserts this
        // one. insert returns -1 on failure, which yields false.
        return db().getWritableDatabase().insertWithOnConflict(table.TableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE) >= 0L;
    }
}
