/* Stand-in for the unserved xUtils3 library (org.xutils): only the members the app calls. */
package org.xutils.ex;

/** A database operation of {@link org.xutils.DbManager} failed. */
public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
