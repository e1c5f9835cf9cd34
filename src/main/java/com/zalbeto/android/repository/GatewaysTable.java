/*
 * Names the gateways table and its six columns and builds the CREATE TABLE IF NOT EXISTS statement
 * from them, all held in a shared instance reached through MODULE$. GatewayEventStore uses the
 * names for every insert and read, and both onCreate and the version 7 evolution run the
 * statement.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;

public final  class GatewaysTable {
    public static GatewaysTable MODULE$ = null;
    private final String TableName;
    private final String KeyID;
    private final String KeyMac;
    private final String KeyName;
    private final String KeyDistance;
    private final String KeyIsConnected;
    private final String KeyVisibleAt;
    private final String TableCreate;

    static {
        new GatewaysTable();
    }

    private GatewaysTable() {
        MODULE$ = this;
        TableName = "gateways";
        KeyID = "id";
        KeyMac = "mac";
        KeyName = "name";
        KeyDistance = "distance";
        KeyIsConnected = "isConnected";
        KeyVisibleAt = "visibleAt";
        // Built last because it reads every name through its accessor; placed above them, it would
        // interpolate fields not yet set. id is INTEGER PRIMARY KEY, so SQLite fills it when an
        // insert leaves it out, and IF NOT EXISTS turns a rerun into a no-op.
        TableCreate = new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"\n     CREATE TABLE IF NOT EXISTS ",
                " (\n       ", " INTEGER PRIMARY KEY ASC,\n       ", " TEXT,\n       ", " TEXT,\n       ",
                " REAL,\n       ", " BOOLEAN,\n       ", " INTEGER\n     );\n   "}))
                .s(Predef$.MODULE$.genericWrapArray(new Object[]{TableName(), KeyID(), KeyMac(), KeyName(),
                KeyDistance(), KeyIsConnected(), KeyVisibleAt()}));
    }

    public String KeyDistance() {
        return KeyDistance;
    }

    public String KeyID() {
        return KeyID;
    }

    public String KeyIsConnected() {
        return KeyIsConnected;
    }

    public String KeyMac() {
        return KeyMac;
    }

    public String KeyName() {
        return KeyName;
    }

    public String KeyVisibleAt() {
        return KeyVisibleAt;
    }

    public String TableCreate() {
        return TableCreate;
    }

    public String TableName() {
        return TableName;
    }
}
