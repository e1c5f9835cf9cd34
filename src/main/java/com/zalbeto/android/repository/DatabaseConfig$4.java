package com.zalbeto.android.repository;

import android.database.sqlite.SQLiteDatabase;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;

/**
 * Evolution registered for version 7: creates the singletons and gateways tables.
 */
public final  class DatabaseConfig$4 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object database) {
        apply((SQLiteDatabase) database);
        return BoxedUnit.UNIT;
    }

    public final void apply(SQLiteDatabase database) {
        database.execSQL(PrimaryTable.MODULE$.TableCreate());
        database.execSQL(GatewaysTable.MODULE$.TableCreate());
    }
}
