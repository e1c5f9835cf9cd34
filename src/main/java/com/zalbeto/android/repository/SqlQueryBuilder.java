/*
 * Builds SQLite statement strings for TableRepository by splicing table names, column names and
 * clause text into fixed templates through Scala's StringContext. Nothing is quoted or bound as a
 * parameter, so every argument must already be valid SQL text. The only object is created in the
 * static initializer and reached through instance.
 */
package com.zalbeto.android.repository;

import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.Seq$;
import cluifyshaded.scala.collection.TraversableLike;
import cluifyshaded.scala.collection.TraversableOnce;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class SqlQueryBuilder {
    /**
     * Set by the constructor when the static initializer runs, so it is non-null once the class
     * has loaded.
     */
    public static SqlQueryBuilder instance = null;

    static {
        new SqlQueryBuilder();
    }

    private SqlQueryBuilder() {
        instance = this;
    }

    public String defaultIdName() {
        return "id";
    }

    public String defaultTsName() {
        return "timestamp";
    }

    public String countAll(String tableName) {
        return (new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"SELECT COUNT(*) FROM ", ""}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{tableName}));
    }

    public String selectAll(String tableName) {
        return (new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"SELECT * FROM ", ""}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{tableName}));
    }

    /**
     * coalesce turns the NULL that max gives on an empty table into 0, for example "SELECT
     * coalesce(max(timestamp), 0) FROM events".
     */
    public String selectLatestTimestamp(String tableName, String tsName) {
        return new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"SELECT coalesce(max(", "), 0) FROM ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{tsName, tableName}));
    }

    public String selectOldestTimestamp(String tableName, String tsName) {
        return new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"SELECT coalesce(min(", "), 0) FROM ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{tsName, tableName}));
    }

    /**
     * Appends " desc" to every column and joins them with commas, so Seq("timestamp", "id") on
     * table t gives "SELECT * FROM t ORDER BY timestamp desc,id desc". An empty sequence leaves
     * nothing after ORDER BY, so at least one column is needed.
     */
    public String selectOrdered(String tableName, Seq<String> orderColumns) {
        String orderClause = ((TraversableOnce) ((TraversableLike) orderColumns).map(new AbstractFunction1<String, String>() {
            @Override
            public String apply(String clause) {
                return clause + " desc";
            }
        }, Seq$.MODULE$.canBuildFrom())).mkString(",");

        return new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"SELECT * FROM ", " ORDER BY ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{tableName, orderClause}));
    }

    /**
     * Adds limit and offset after the ordered query, so a limit of 10 and an offset of 20 give
     * "SELECT * FROM t ORDER BY timestamp desc LIMIT 10 OFFSET 20".
     */
    public String selectPaginated(String tableName, Pagination pagination, Seq<String> orderColumns) {
        return (new cluifyshaded.scala.collection.mutable.StringBuilder()).append((Object) this.selectOrdered(tableName, orderColumns)).append((Object) (new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{" LIMIT ", " OFFSET ", ""}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{BoxesRunTime.boxToInteger(pagination.limit()), BoxesRunTime.boxToInteger(pagination.offset())}))).toString();
    }

    /**
     * setClause and conditionClause are inserted verbatim, so "UPDATE t SET sent = 1 WHERE id = 5"
     * needs them to be complete SQL fragments.
     */
    public String update(String tableName, String setClause, String conditionClause) {
        return new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"UPDATE ", " SET ", " WHERE ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{tableName, setClause, conditionClause}));
    }
}
