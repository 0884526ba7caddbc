/*
 * Holds one process-wide xUtils DbManager for the app: init builds the DaoConfig and opens the
 * database, and getDbManager hands that instance to the db helpers such as FriendDbOper. init must
 * run before any getDbManager call, because the field stays null until then.
 */
package com.norroza.secret_chat.chat.db;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * TODO:DB 辅助类
 */

public class DbHelper {

    private static DbManager dbManager;
    /**
     * Called by xUtils when the stored version differs from setDbVersion; its body is empty, so
     * raising the version alters no tables.
     */
    private static DbManager.DbUpgradeListener dbOpenListener = new DbManager.DbUpgradeListener() {
        @Override
        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

        }
    };

    public static void init() {

        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();

        daoConfig.setDbName("mihan.db")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    // Runs on every open of the database, so write-ahead logging is switched on
                    // each time.
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setDbUpgradeListener(dbOpenListener)
                // 允许事务
                .setAllowTransaction(true);

        dbManager = x.getDb(daoConfig);
    }

    public static DbManager getDbManager() {
        return dbManager;
    }
}
