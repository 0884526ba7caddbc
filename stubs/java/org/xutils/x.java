/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils;

import android.app.Application;

import org.xutils.db.DbManagerImpl;

/** Entry point: {@link Ext#init(Application)} once at start, then {@link #getDb(DbManager.DaoConfig)}. */
public final class x {
    private x() {}

    /**
     * The database named by {@code config}, opened (created and upgraded as needed) on first use;
     * later calls with the same name return the same manager.
     */
    public static DbManager getDb(DbManager.DaoConfig config) {
        return DbManagerImpl.getInstance(Ext.app(), config);
    }

    public static final class Ext {
        private static Application app;

        private Ext() {}

        /** Call from Application.onCreate. */
        public static void init(Application application) {
            app = application;
        }

        static Application app() {
            if (app == null) {
                throw new IllegalStateException("x.Ext.init(Application) was not called");
            }
            return app;
        }
    }
}
