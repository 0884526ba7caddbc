/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.plugin.ImagePlugin): only the members the app calls. */
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/** "图片": picks an image with the system picker and sends it as an ImageMessage. */
public class ImagePlugin implements IPluginModule {
    static final int REQUEST_IMAGE = 0x1701;

    private Conversation.ConversationType conversationType;
    private String targetId;

    public ImagePlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_gallery, null);
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // The system content picker chooses a single image here, unlike the SDK's ImagePlugin,
        // which opens its own album screen with multi-select and an original-image option.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        extension.startActivityForPluginResult(Intent.createChooser(pick, "选择图片"), REQUEST_IMAGE, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null) return;
        Uri uri = data.getData();
        if (uri == null || targetId == null) return;
        RongIM.getInstance().sendImageMessage(Message.obtain(targetId, conversationType, ImageMessage.obtain(uri, uri)),
                null, null, (RongIMClient.SendImageMessageCallback) null);
    }
}
