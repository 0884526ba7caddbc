/*
 * Builds a web-page share for WeChat friends, hands it to the share SDK, and turns the SDK's three
 * outcomes into short toasts. The toasts go through toast, which posts to the main thread, so the
 * listener works whatever thread the SDK calls it on.
 */
package com.norroza.secret_chat.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Sharing of the app's invitation page through the share SDK.
 */
public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * Shares a web page (title, text, link) to WeChat friends through the share SDK and tells
     * the user how it went: shared, cancelled, or why it could not be shared (for instance no
     * share platform on this device).
     *
     * @param imagePath a local picture of the page, or empty (not sent: the share SDK here
     *                  takes no picture)
     * @param imageUrl  the page's picture URL (not sent, as above)
     * @param url       the page to share
     */
    public static void showShare(Context context, String title, String text, String imagePath,
                                 String imageUrl, String url) {
        // The listener keeps only the application context, so the share callback does not hold on
        // to the screen that started it.
        final Context appContext = context.getApplicationContext();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        // The link is set both as the page URL and as the title link, so it is attached whichever
        // of the two the platform reads.
        params.setTitleUrl(url);
        params.setShareType(Platform.SHARE_WEBPAGE);

        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // When the platform can't be had, the user gets a toast and nothing is shared.
        if (platform == null) {
            toast(appContext, "分享功能暂不可用");
            return;
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                toast(appContext, "分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // A missing or empty error message falls back to the bare failure text instead of
                // printing null.
                String reason = throwable == null ? null : throwable.getMessage();
                toast(appContext, TextUtils.isEmpty(reason) ? "分享失败" : "分享失败：" + reason);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                toast(appContext, "已取消分享");
            }
        });
        // share returns before the outcome is known; the result arrives later through the listener
        // above.
        platform.share(params);
    }

    private static void toast(final Context context, final String msg) {
        // A new Handler on the main looper each time lets this be called from any thread; the
        // toast shows once the main thread runs the posted task.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
