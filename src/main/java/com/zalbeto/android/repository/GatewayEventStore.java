/*
 * Writes gateway sightings to the gateways table and reads them back, on top of TableRepository
 * given the table name, id column and visibleAt column. Events are inserted one row each without
 * an id, read back in pages with their row id wrapped in Some, and deleted by those ids. delete
 * therefore only removes events that carry a database id, as those built by findAtMost do.
 */
package com.zalbeto.android.repository;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import cluifyshaded.scala.Option$;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.Seq$;
import cluifyshaded.scala.collection.TraversableLike;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.zalbeto.android.model.GatewayEventData;

/**
 * Stores {@link GatewayEventData} in the local gateways table.
 */
public class GatewayEventStore extends TableRepository {
    public GatewayEventStore(Context context) {
        super(GatewaysTable.MODULE$.TableName(), GatewaysTable.MODULE$.KeyID(), GatewaysTable.MODULE$.KeyVisibleAt(),
                context);
    }

    /**
     * The static Key and Table methods forward to GatewaysTable so callers can reach the column
     * names through this class.
     */
    public static String KeyDistance() {
        return GatewaysTable.MODULE$.KeyDistance();
    }

    public static String KeyID() {
        return GatewaysTable.MODULE$.KeyID();
    }

    public static String KeyIsConnected() {
        return GatewaysTable.MODULE$.KeyIsConnected();
    }

    public static String KeyMac() {
        return GatewaysTable.MODULE$.KeyMac();
    }

    public static String KeyName() {
        return GatewaysTable.MODULE$.KeyName();
    }

    public static String KeyVisibleAt() {
        return GatewaysTable.MODULE$.KeyVisibleAt();
    }

    public static String TableCreate() {
        return GatewaysTable.MODULE$.TableCreate();
    }

    public static String TableName() {
        return GatewaysTable.MODULE$.TableName();
    }

    public int delete(List<GatewayEventData> gatewayEvents) {
        final class DatabaseIdOf extends AbstractFunction1<GatewayEventData, cluifyshaded.scala.collection.Iterable<Object>>
                implements Serializable {
            public static final long serialVersionUID = 0L;

            public DatabaseIdOf(GatewayEventStore store) {}

            @Override
            public final cluifyshaded.scala.collection.Iterable<Object> apply(GatewayEventData data) {
                // A missing databaseId becomes an empty iterable, so flatMap drops that event from
                // the id list.
                return Option$.MODULE$.option2Iterable(data.databaseId());
            }
        }
        // An empty list returns 0 without a call; otherwise, for events with ids Some(5), None and
        // Some(9), deleteByIds gets List(5, 9). If no event has an id, deleteByIds is still
        // called, with an empty list.
        return gatewayEvents.nonEmpty()
                ? deleteByIds((List) ((TraversableLike) gatewayEvents).flatMap(new DatabaseIdOf(this), List$.MODULE$.canBuildFrom()))
                : 0;
    }

    public List<GatewayEventData> findAtMost(int limit) {
        final class ReadGatewayEvent extends AbstractFunction1<Cursor, GatewayEventData> implements Serializable {
            public static final long serialVersionUID = 0L;

            public ReadGatewayEvent(GatewayEventStore store) {}

            @Override
            public final GatewayEventData apply(Cursor cursor) {
                // Columns are found by name, so their order in the table does not matter;
                // isConnected reads back as true for any nonzero value, matching the 1 or 0 that
                // store writes, and the row id is wrapped in Some so these events can later be
                // passed to delete.
                return new GatewayEventData(cursor.getString(cursor.getColumnIndex(GatewaysTable.MODULE$.KeyMac())),
                        cursor.getString(cursor.getColumnIndex(GatewaysTable.MODULE$.KeyName())),
                        cursor.getDouble(cursor.getColumnIndex(GatewaysTable.MODULE$.KeyDistance())),
                        cursor.getInt(cursor.getColumnIndex(GatewaysTable.MODULE$.KeyIsConnected())) != 0,
                        cursor.getLong(cursor.getColumnIndex(GatewaysTable.MODULE$.KeyVisibleAt())),
                        new Some<>(BoxesRunTime.boxToLong(cursor.getLong(cursor.getColumnIndex(GatewaysTable.MODULE$.KeyID())))));
            }
        }
        // Asks for a page of limit rows starting at offset 0, passing the visibleAt column name,
        // and turns each cursor row into an event with ReadGatewayEvent.
        return mapCursor(selectPaginated(new Pagination(limit, 0),
                (Seq) Seq$.MODULE$.apply(Predef$.MODULE$.wrapRefArray((Object[]) new String[]{GatewaysTable.MODULE$.KeyVisibleAt()}))),
                new ReadGatewayEvent(this));
    }

    public void store(List<GatewayEventData> gatewayEvents) {
        final class StoreEach extends AbstractFunction1 implements Serializable {
            public static final long serialVersionUID = 0L;
            private final GatewayEventStore outer;

            public StoreEach(GatewayEventStore outer) {
                this.outer = outer;
            }

            @Override
            public final Object apply(Object gatewayEvent) {
                apply((GatewayEventData) gatewayEvent);
                return BoxedUnit.UNIT;
            }

            public final void apply(GatewayEventData gatewayEvent) {
                outer.store(gatewayEvent);
            }
        }
        // Inserts one row per event in list order; a failed insert throws out of the loop, and
        // this method opens no transaction, so rows already inserted for earlier events are not
        // undone here.
        gatewayEvents.foreach(new StoreEach(this));
    }

    public void store(GatewayEventData gatewayEvent) {
        // No id is put, so SQLite assigns the INTEGER PRIMARY KEY row id; bssid goes to the mac
        // column and ssid to the name column.
        ContentValues values = new ContentValues();
        values.put(GatewaysTable.MODULE$.KeyMac(), gatewayEvent.bssid());
        values.put(GatewaysTable.MODULE$.KeyName(), gatewayEvent.ssid());
        values.put(GatewaysTable.MODULE$.KeyDistance(), Predef$.MODULE$.double2Double(gatewayEvent.distance()));
        // Stored as 1 or 0 in the BOOLEAN column.
        values.put(GatewaysTable.MODULE$.KeyIsConnected(), gatewayEvent.isConnected() ? Integer.valueOf(1) : Integer.valueOf(0));
        values.put(GatewaysTable.MODULE$.KeyVisibleAt(), BoxesRunTime.boxToLong(gatewayEvent.visibleAt()));
        // A negative row id from insert is treated as failure and turned into an
        // IllegalStateException.
        if (insert(values) < 0L) {
            throw new IllegalStateException("Error inserting GatewayEventData to sqlite");
        }
    }
}
