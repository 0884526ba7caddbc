/* Stand-in for the unserved ShareSDK library (cn.sharesdk): only the members the app calls.
 * The sign-in and share service is not here: every platform reports itself not available. */
package cn.sharesdk.framework;

/** The signed-in account of a platform; empty, since no sign-in can succeed here. */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    void clear() {
        userId = null;
        userName = null;
        userIcon = null;
    }
}
