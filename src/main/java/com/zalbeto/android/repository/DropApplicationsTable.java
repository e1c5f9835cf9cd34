/*
 * Evolution function for version 6 that drops the applications table; the Object overload casts
 * its argument to SQLiteDatabase and returns Unit so the object can sit in the evolution map.
 */
package com.zalbeto.android.repository;

import android.database.sqlite.SQLiteDatabase;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxedUnit;

public final  class DropApplicationsTable extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object database) {
        apply((SQLiteDatabase) database);
        return BoxedUnit.UNIT;
    }

    public final void apply(SQLiteDatabase database) {
        database.execSQL(ApplicationsTable.MODULE$.TableDrop());
    }
}
