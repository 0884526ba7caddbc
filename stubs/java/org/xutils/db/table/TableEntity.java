/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils.db.table;

import org.xutils.DbManager;

/** Describes one table of a {@link DbManager}: its name and the class whose objects it stores. */
public final class TableEntity<T> {
    private final DbManager db;
    private final String name;
    private final Class<T> entityType;

    /**
     * The name is passed in here, while xUtils3 reads it from the class's Table annotation.
     */
    public TableEntity(DbManager db, String name, Class<T> entityType) {
        this.db = db;
        this.name = name;
        this.entityType = entityType;
    }

    public DbManager getDb() {
        return db;
    }

    public String getName() {
        return name;
    }

}
