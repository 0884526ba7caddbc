/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils.db;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import java.util.List;

/** A query on one table: conditions added with where/and, results read with findAll/findFirst. */
public final class Selector<T> {
    private final DbManagerImpl db;
    private final Class<T> entityType;
    private WhereBuilder where;

    Selector(DbManagerImpl db, Class<T> entityType) {
        this.db = db;
        this.entityType = entityType;
    }

    public Selector<T> where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Selector<T> where(String columnName, String op, Object value) {
        this.where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector<T> and(String columnName, String op, Object value) {
        if (where == null) where = WhereBuilder.b();
        where.and(columnName, op, value);
        return this;
    }

    /** The matching objects; an empty list when none match. */
    public List<T> findAll() throws DbException {
        return db.query(entityType, where, -1);
    }

    /** The first matching object, or null. */
    public T findFirst() throws DbException {
        List<T> one = db.query(entityType, where, 1);
        return one.isEmpty() ? null : one.get(0);
    }
}
