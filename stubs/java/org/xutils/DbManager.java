/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils;

import android.database.sqlite.SQLiteDatabase;

import org.xutils.db.Selector;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.util.List;

/**
 * Stores objects in an SQLite database, one table per class. The table and its columns come from
 * the class's {@link org.xutils.db.annotation.Table} and {@link org.xutils.db.annotation.Column}
 * annotations; a class without {@code @Table} is stored under its simple name with all its fields
 * of simple types, a field named "id" being the key. Tables are created on first use.
 * Get one from {@link x#getDb(DaoConfig)}.
 */
public interface DbManager {

    SQLiteDatabase getDatabase();

    /** Every stored object of {@code entityType}; an empty list when there is none. */
    <T> List<T> findAll(Class<T> entityType) throws DbException;

    /** A query on the table of {@code entityType}. */
    <T> Selector<T> selector(Class<T> entityType) throws DbException;

    /** Inserts {@code entity}; an auto-generated id is written back into it. */
    void save(Object entity) throws DbException;

    /** Inserts {@code entity}, or replaces the row with the same id. */
    void saveOrUpdate(Object entity) throws DbException;

    /** Writes the given columns (all when none are named) of the row with the entity's id. */
    void update(Object entity, String... updateColumnNames) throws DbException;

    /** Deletes the rows of {@code entityType} that match {@code where} (all rows when it is null or empty). */
    void delete(Class<?> entityType, WhereBuilder where) throws DbException;

    interface DbOpenListener {
        void onDbOpened(DbManager db);
    }

    interface DbUpgradeListener {
        void onUpgrade(DbManager db, int oldVersion, int newVersion);
    }

    interface TableCreateListener {
        void onTableCreated(DbManager db, TableEntity<?> table);
    }

    /** Settings of one database file. */
    class DaoConfig {
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private boolean allowTransaction = true;
        private DbOpenListener dbOpenListener;
        private DbUpgradeListener dbUpgradeListener;
        private TableCreateListener tableCreateListener;

        public DaoConfig setDbName(String dbName) {
            if (dbName != null && !dbName.isEmpty()) this.dbName = dbName;
            return this;
        }

        public String getDbName() {
            return dbName;
        }

        public DaoConfig setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
            return this;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        /** Kept for the callers: every write here is a single SQL statement, atomic by itself. */
        public DaoConfig setAllowTransaction(boolean allowTransaction) {
            this.allowTransaction = allowTransaction;
            return this;
        }

        public boolean isAllowTransaction() {
            return allowTransaction;
        }

        public DaoConfig setDbOpenListener(DbOpenListener dbOpenListener) {
            this.dbOpenListener = dbOpenListener;
            return this;
        }

        public DbOpenListener getDbOpenListener() {
            return dbOpenListener;
        }

        public DaoConfig setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
            return this;
        }

        public DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }

        public DaoConfig setTableCreateListener(TableCreateListener tableCreateListener) {
            this.tableCreateListener = tableCreateListener;
            return this;
        }

        public TableCreateListener getTableCreateListener() {
            return tableCreateListener;
        }
    }
}
