/*
 * Builds, once at class load, the singletons table's column names and the SQL that creates it,
 * reached through MODULE$. The static block runs the private constructor, which sets MODULE$ first
 * and then the fields.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;

/**
 * Singleton holding the singletons table's column names and its create statement. Each row holds
 * the latest value of one SingletonData class, serialized, and whether it was uploaded.
 */
public final  class PrimaryTable {
    /**
     * Set by the constructor when the class loads, and null before that.
     */
    public static PrimaryTable MODULE$ = null;
    private final String TableName;
    private final String KeyID;
    private final String KeyClassName;
    private final String KeyValue;
    private final String KeyIsUploaded;
    private final String KeyChangedAt;
    private final String TableCreate;

    static {
        new PrimaryTable();
    }

    private PrimaryTable() {
        MODULE$ = this;
        TableName = "singletons";
        KeyID = "id";
        KeyClassName = "className";
        KeyValue = "value";
        KeyIsUploaded = "isUploaded";
        KeyChangedAt = "changedAt";
        // The getters read fields, so this must come after the assignments above or they return
        // null. s interleaves the seven text parts with the six names, giving id INTEGER PRIMARY
        // KEY, className TEXT UNIQUE, value BLOB, isUploaded BOOLEAN and changedAt INTEGER.
        TableCreate = new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"\n     CREATE TABLE IF NOT EXISTS ",
                " (\n       ", " INTEGER PRIMARY KEY ASC,\n       ", " TEXT UNIQUE,\n       ", " BLOB,\n       ",
                " BOOLEAN,\n       ", " INTEGER\n     );\n   "}))
                .s(Predef$.MODULE$.genericWrapArray(new Object[]{TableName(), KeyID(), KeyClassName(), KeyValue(),
                KeyIsUploaded(), KeyChangedAt()}));
    }

    public String KeyChangedAt() {
        return KeyChangedAt;
    }

    public String KeyClassName() {
        return KeyClassName;
    }

    public String KeyID() {
        return KeyID;
    }

    public String KeyIsUploaded() {
        return KeyIsUploaded;
    }

    public String KeyValue() {
        return KeyValue;
    }

    public String TableCreate() {
        return TableCreate;
    }

    public String TableName() {
        return TableName;
    }
}
