/*
 * Checks the schema that DatabaseHelper.ZalbetoDB leaves in place. A fresh database and one
 * upgraded from version 1 must both end at version 7, holding exactly the gateways and singletons
 * tables.
 */
package com.zalbeto.android.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbeto.android.ZalbetoTestContext;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * Lists user tables from sqlite_master, leaving out android_metadata and sqlite_sequence,
     * which Android and AUTOINCREMENT add themselves. The TreeSet makes the comparison independent
     * of order.
     */
    private static Set<String> tables(SQLiteDatabase db) {
        Set<String> names = new TreeSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null)) {
            while (c.moveToNext()) names.add(c.getString(0));
        }
        return names;
    }

    @Test
    public void freshCreateGivesTheTablesAtVersion7() {
        SQLiteDatabase db = DatabaseHelper.ZalbetoDB(ZalbetoTestContext.get()).getWritableDatabase();
        assertEquals(7, db.getVersion());
        assertEquals(new TreeSet<>(Set.of("gateways", "singletons")), tables(db));
    }

    @Test
    public void upgradeFromVersion1DropsLegacyTablesAndCreatesCurrentOnes() {
        Context context = ZalbetoTestContext.get();
        // The helper is expected to open this same file, so the version-1 database built here is
        // the one it upgrades.
        File file = context.getDatabasePath("zalbeto");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : new String[]{"beacons", "locations", "ranging_exits", "applications"}) {
            old.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY)");
        }
        // A stored version of 1 makes the open helper run its upgrade from 1 rather than create
        // the database.
        old.setVersion(1);
        // Closed so the helper can open the file itself.
        old.close();

        SQLiteDatabase db = DatabaseHelper.ZalbetoDB(context).getWritableDatabase();
        assertEquals(7, db.getVersion());
        // None of the four older tables survive the upgrade.
        assertEquals(new TreeSet<>(Set.of("gateways", "singletons")), tables(db));
    }
}
