/*
 * Holds the beacons table name and its DROP TABLE IF EXISTS statement in a shared instance reached
 * through MODULE$; the version 2 evolution runs the drop.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;

public final  class BeaconsTable {
    public static BeaconsTable MODULE$ = null;
    private final String TableName;
    private final String TableDrop;

    static {
        new BeaconsTable();
    }

    private BeaconsTable() {
        MODULE$ = this;
        TableName = "beacons";
        // Must follow the TableName assignment, since the statement reads the name through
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
