/*
 * Holds the locations table name and its DROP TABLE IF EXISTS statement in a shared instance
 * reached through MODULE$; the version 4 evolution runs the drop.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;

public final  class LocationsTable {
    public static LocationsTable MODULE$ = null;
    private final String TableName;
    private final String TableDrop;

    static {
        new LocationsTable();
    }

    private LocationsTable() {
        MODULE$ = this;
        TableName = "locations";
        // Depends on TableName being assigned on the line above, since the name is read through
        // TableName().
        TableDrop = new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"DROP TABLE IF EXISTS ", ""}))
                .s(Predef$.MODULE$.genericWrapArray(new Object[]{TableName()}));
    }

    public String TableDrop() {
        return TableDrop;
    }

    public String TableName() {
        return TableName;
    }
}
