package com.zalbeto.android.repository;

import android.content.Context;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction0;

/**
 * Opens a helper for the zalbeto database at its current version.
 */
public final  class DatabaseConfig$5 extends AbstractFunction0<DatabaseHelper> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final Context context;

    public DatabaseConfig$5(Context context) {
        this.context = context;
    }

    @Override
    public final DatabaseHelper apply() {
        return new DatabaseHelper(DatabaseConfig.MODULE$.ZalbetoDatabaseName(), DatabaseConfig.MODULE$.ZalbetoDatabaseVersion(), context);
    }
}
