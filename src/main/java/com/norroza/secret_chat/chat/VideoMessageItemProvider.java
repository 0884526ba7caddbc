/*
 * Renders VideoMessage content as a chat list item for the Rong IM kit. newView inflates the
 * layout once and caches its child views in a ViewHolder tag, and bindView fills them for each
 * message. Cover dimensions and video duration are parsed out of the remote URLs themselves. The
 * cover is loaded from a local file when one exists, and a tap opens a player with the video URL.
 */
package com.norroza.secret_chat.chat;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.chat.activity.VideoPlayActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.io.File;
import java.text.SimpleDateFormat;

@ProviderTag(messageContent = VideoMessage.class)
public class VideoMessageItemProvider extends IContainerItemProvider.MessageProvider<VideoMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_item_video_message, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.img = view.findViewById(R.id.rc_img);
        viewHolder.durationTv = view.findViewById(R.id.tv_video_duration);
        viewHolder.rootLayout = view.findViewById(R.id.layout_root);
        // bindView reads this tag back, so it depends on the view having been created here.
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, VideoMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Nothing is bound when the cover URL is missing.
        if (content.getImgUrl() == null) {
            return;
        }
        String overviewImageUrl = content.getImgUrl().toString();
        String videoUrl = content.getVideoUrl().toString();
        // cover url carries the size as "_w<width>_h<height>" before a 4-char extension
        try {
            // For a cover ending in "_w720_h1280.jpg", w is 720 and h is 1280. A URL without that
            // shape throws, the exception is swallowed, and the layout width is left unchanged.
            float w = Float.parseFloat(overviewImageUrl.substring(overviewImageUrl.lastIndexOf("_w") + 2, overviewImageUrl.lastIndexOf("_h")));
            float h = Float.parseFloat(overviewImageUrl.substring(overviewImageUrl.lastIndexOf("_h") + 2, overviewImageUrl.length() - 4));
            if (w != 0 && h != 0) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.rootLayout.getLayoutParams();
                // Keeps the item height and scales the width to the cover's aspect ratio: a 200 px
                // tall item with a 720x1280 cover becomes 200 * 720 / 1280 = 112 px wide.
                layoutParams.width = (int) (layoutParams.height * w / h);
                viewHolder.rootLayout.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {

        }
        // video url carries the duration as "_duration<value>" before the extension
        int duration = 0;
        try {
            // For "..._duration15000.mp4" this parses 15000. A missing marker or non-numeric text
            // throws and leaves duration at 0, which hides the label.
            duration = Integer.parseInt(videoUrl.substring(videoUrl.lastIndexOf("_duration") + "_duration".length(), videoUrl.lastIndexOf(".")));
        } catch (Exception e) {

        }
        if (duration != 0) {
            viewHolder.durationTv.setVisibility(View.VISIBLE);
            viewHolder.durationTv.setText(getDateTime(duration, "mm:ss"));
        } else {
            viewHolder.durationTv.setVisibility(View.GONE);
        }
        // The local cover is used only when its path is non-empty and the file still exists;
        // otherwise the remote cover URL is loaded.
        if (content.getImgLocalPath() == null || TextUtils.isEmpty(content.getImgLocalPath().toString())
                || !new File(content.getImgLocalPath().toString()).exists()) {
            Glide.with(BaseApplication.getInstance()).load(content.getImgUrl().toString()).into(viewHolder.img);
        } else {
            Glide.with(BaseApplication.getInstance()).load(content.getImgLocalPath().toString()).into(viewHolder.img);
        }

    }

    /**
     * Formats the value as milliseconds since the epoch using the given pattern, so bindView
     * passes the parsed duration here as a time value.
     */
    public static String getDateTime(long time, String patternStr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(patternStr);
        return simpleDateFormat.format(time);
    }

    @Override
    public Spannable getContentSummary(VideoMessage data) {
        return new SpannableString("视频消息");
    }

    @Override
    public void onItemClick(View view, int i, VideoMessage messageContent, UIMessage message) {
        Intent intent = new Intent(view.getContext(), VideoPlayActivity.class);
        // The player receives only the remote URL, under the "url" extra, never the local path.
        intent.putExtra("url", messageContent.getVideoUrl().toString());
        view.getContext().startActivity(intent);
    }



    private static class ViewHolder {
        ImageView img;
        TextView durationTv;
        View rootLayout;
    }

}
