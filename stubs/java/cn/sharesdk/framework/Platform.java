/* Stand-in for the unserved ShareSDK library (cn.sharesdk): only the members the app calls.
 * The sign-in and share service is not here: every platform reports itself not available. */
package cn.sharesdk.framework;

/**
 * A sign-in / share platform. No platform's service or client app is available here, so
 * {@link #isClientValid()} is false and every request ends in the listener's onError, called on
 * the calling thread.
 */
public abstract class Platform {
    /** Share type of a web page link. */
    public static final int SHARE_WEBPAGE = 4;

    /** Action codes handed to the listener. */
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** The platform's name, as in its NAME constant. */
    public abstract String getName();

    /** Whether the platform's client app is installed and usable: never, here. */
    public boolean isClientValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Forgets the signed-in account. */
    public void removeAccount(boolean removeCookie) {
        // removeCookie is ignored here; in ShareSDK, true also clears the platform's web sign-in
        // cookies.
        db.clear();
    }

    /** Whether to sign in through the web page instead of the client app; kept only. */
    public void SSOSetting(boolean disableSSO) {
    }

    /** Asks for the user's account; fails, as the platform is not available. */
    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    /** Asks for the profile of {@code account} (null: the signed-in user); fails, as nobody is signed in. */
    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    /** Shares {@code params}; fails, as the platform is not available. */
    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    private void fail(int action) {
        if (listener != null) {
            // Here the listener is called at once on the caller's thread; ShareSDK calls it later,
            // from a worker thread, not the UI thread.
            listener.onError(this, action, new IllegalStateException(getName() + " 不可用：此设备没有该平台的客户端或服务"));
        }
    }

    /** What to share: a title, text and links. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String site;
        private String siteUrl;
        private int shareType;

        public void setTitle(String title) { this.title = title; }
        public String getTitle() { return title; }
        public void setText(String text) { this.text = text; }
        public String getText() { return text; }
        public void setUrl(String url) { this.url = url; }
        public String getUrl() { return url; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getTitleUrl() { return titleUrl; }
        public void setSite(String site) { this.site = site; }
        public String getSite() { return site; }
        public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
        public String getSiteUrl() { return siteUrl; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public int getShareType() { return shareType; }
    }
}
