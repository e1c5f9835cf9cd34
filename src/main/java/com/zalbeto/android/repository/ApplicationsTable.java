/*
 * Holds the applications table name and the SQL that drops it, built once in a shared instance
 * reached through MODULE$; the version 6 evolution runs that drop statement.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;

public final  class ApplicationsTable {
    public static ApplicationsTable MODULE$ = null;
    private final String TableName;
    private final String TableDrop;

    static {
        new ApplicationsTable();
    }

    private ApplicationsTable() {
        MODULE$ = this;
        TableName = "applications";
        // Built after TableName is assigned because it reads the name through TableName();
        // swapping the two lines would interpolate a name that is not yet set.
        TableDrop = new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"\n    DROP TABLE IF EXISTS ", "\n  "}))
                .s(Predef$.MODULE$.genericWrapArray(new Object[]{TableName()}));
    }

    public String TableDrop() {
        return TableDrop;
    }

    public String TableName() {
        return TableName;
    }
}
