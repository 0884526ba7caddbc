/* Stand-in for the unserved ShareSDK library (cn.sharesdk): only the members the app calls.
 * The sign-in and share service is not here: every platform reports itself not available. */
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how an authorize, user-info or share request of a {@link Platform} ended. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable error);

    void onCancel(Platform platform, int action);
}
