/* Stand-in for the unserved ShareSDK library (cn.sharesdk): only the members the app calls.
 * The sign-in and share service is not here: every platform reports itself not available. */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
