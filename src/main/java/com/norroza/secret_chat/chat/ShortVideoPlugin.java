/*
 * Camera plugin, titled 相机, that opens ShortVideoActivity and sends what it returns into the
 * current conversation. onClick records the conversation type and target id, then starts the
 * activity through the extension with request code 12. onActivityResult reads the returned paths,
 * sizes and duration. A non-empty videoPath goes to RongCloudUtils.sendVideoMessage; otherwise the
 * image path is sent as an image message.
 */
package com.norroza.secret_chat.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.chat.activity.ShortVideoActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class ShortVideoPlugin implements IPluginModule {

    /**
     * Set only in obtainDrawable and passed on in onActivityResult.
     */
    private Context mContext;

    Conversation.ConversationType conversationType;

    String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        mContext = context;
        return mContext.getResources().getDrawable(R.drawable.icon_chat_camera_plugin);
    }

    @Override
    public String obtainTitle(Context context) {
        return "相机";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // Stored here because onActivityResult receives only the result intent, not the extension.
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent mIntent = new Intent(currentFragment.getActivity(), ShortVideoActivity.class);
        // Request code 12 must match the check in onActivityResult, or the result is ignored.
        extension.startActivityForPluginResult(mIntent, 12, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            String imagePath = data.getStringExtra("imagePath");
            String videoPath = data.getStringExtra("videoPath");
            // Missing width, height or duration extras default to 0.
            int imageWidth = data.getIntExtra("imageWidth", 0);
            int imageHeight = data.getIntExtra("imageHeight", 0);
            int duration = data.getIntExtra("duration", 0);

            if(!TextUtils.isEmpty(videoPath)) {
                RongCloudUtils.sendVideoMessage(mContext, imagePath, videoPath, imageWidth, imageHeight, duration, targetId, conversationType);
            }else {
                Uri imageUri = Uri.parse("file://" + imagePath);

                RongIM.getInstance().sendImageMessage
                        (
                                Message.obtain(targetId, conversationType, ImageMessage.obtain(imageUri, imageUri)),
                                "", "", (RongIMClient.SendImageMessageCallback) null
                        );

            }

        }
    }
}
