/*
 * Builds the xUtils DbManager for the app's SQLite file "secret.db": schema version 1,
 * transactions allowed, table creation logged, write-ahead logging turned on when the database
 * opens. CityDB and CountryService call daoConfig for each query or save rather than holding the
 * manager.
 */
package com.norroza.secret_chat.utils.database;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.x;

public class DaoConfig {
    /**
     * Created eagerly when the class loads, and holds no state.
     */
    private static final DaoConfig ourInstance = new DaoConfig();

    private DaoConfig() {
    }

    public static DaoConfig getInstance() {
        return ourInstance;
    }

    public DbManager daoConfig() {
        // Each call builds a new DaoConfig and hands it to x.getDb.
        DbManager db = x.getDb(new DbManager.DaoConfig()
                .setDbName("secret.db")
                .setTableCreateListener(new DbManager.TableCreateListener() {
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                        AbLogUtil.d("onTableCreated：" + table.getName());
                    }
                })
                .setAllowTransaction(true)
                .setDbVersion(1)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                    }
                })
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    // With WAL, reads can run while a write is in progress.
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                }));
        return db;
    }
}
