/* Stand-in for the unserved RongCloud IM SDK (io.rong.sight.SightPlugin): only the members the app calls. */
package io.rong.sight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

/**
 * "小视频": the SDK records with the camera, which is not on this machine, so the video is picked
 * from the device (the system picker) and sent as a SightMessage.
 */
public class SightPlugin implements IPluginModule {
    static final int REQUEST_SIGHT = 0x1702;

    private Conversation.ConversationType conversationType;
    private String targetId;

    public SightPlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_camera, null);
    }

    @Override
    public String obtainTitle(Context context) {
        return "小视频";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(Intent.createChooser(pick, "选择视频"), REQUEST_SIGHT, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SIGHT || resultCode != Activity.RESULT_OK || data == null) return;
        Uri uri = data.getData();
        if (uri == null || targetId == null) return;
        int seconds = 0;
        try {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            r.setDataSource(uri.getPath());
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            seconds = ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
            r.release();
        } catch (RuntimeException | java.io.IOException e) {
            // the length stays unknown (0)
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, SightMessage.obtain(uri, seconds)),
                null, null, (IRongCallback.ISendMessageCallback) null);
    }
}
