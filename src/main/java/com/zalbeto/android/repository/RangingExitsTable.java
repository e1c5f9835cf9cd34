/*
 * Holds the ranging_exits table name and its DROP TABLE IF EXISTS statement in a shared instance
 * reached through MODULE$; the version 4 evolution runs the drop right after the locations drop.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;

public final  class RangingExitsTable {
    public static RangingExitsTable MODULE$ = null;
    private final String TableName;
    private final String TableDrop;

    static {
        new RangingExitsTable();
    }

    private RangingExitsTable() {
        MODULE$ = this;
        TableName = "ranging_exits";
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
