/*
 * Supplies the views for the XAdapter-based barrage container, one call per DanmuEntity. A new
 * pill is built only when the container offers no view, or one without this class's ViewHolder
 * tag; otherwise the tagged portrait and text views are refilled. The text is a SpannableString,
 * so the name and colon can carry a different color from the message.
 */
package com.norroza.secret_chat.live.danmu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.utils.Util;
import com.orzangleli.xdanmuku.XAdapter;

/**
 * Makes the view of one barrage line: the sender's round portrait, then "name: text" on a
 * rounded translucent pill. Views handed back by the container are filled again.
 */
public class DanmuAdapter extends XAdapter<DanmuEntity> {
    private final Context context;

    public DanmuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(DanmuEntity model, View convertView) {
        ViewHolder holder;
        // Checking the tag means a view made by another adapter is never cast; it is replaced with
        // a new pill instead.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            LinearLayout pill = new LinearLayout(context);
            pill.setOrientation(LinearLayout.HORIZONTAL);
            pill.setGravity(Gravity.CENTER_VERTICAL);
            int pad = Util.dip2px(context, 3);
            // Padding is 3 dp, with four times that on the right so the text stays clear of the
            // rounded end.
            pill.setPadding(pad, pad, pad * 4, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#55000000"));
            // With the 26 dp portrait and 3 dp top and bottom padding, the pill is at least 32 dp
            // high, and a 16 dp radius is half of that.
            bg.setCornerRadius(Util.dip2px(context, 16));
            pill.setBackground(bg);

            holder = new ViewHolder();
            int size = Util.dip2px(context, 26);
            holder.ivPortrait = new ImageView(context);
            pill.addView(holder.ivPortrait, new LinearLayout.LayoutParams(size, size));
            holder.tvContent = new TextView(context);
            holder.tvContent.setTextSize(14);
            holder.tvContent.setTextColor(Color.WHITE);
            holder.tvContent.setSingleLine(true);
            holder.tvContent.setPadding(pad * 2, 0, 0, 0);
            pill.addView(holder.tvContent, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            pill.setTag(holder);
            convertView = pill;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null or empty name and null content become empty strings, so the line never reads
        // null.
        String name = TextUtils.isEmpty(model.getName()) ? "" : model.getName();
        String text = model.getContent() == null ? "" : model.getContent();
        SpannableString line = new SpannableString(name + ": " + text);
        // The span covers the name and its colon. For name abc and text hi, the line is "abc: hi"
        // and indexes 0 to 4 are colored, leaving the space and the text white; with an empty name
        // only the colon is colored.
        line.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD54F")), 0, name.length() + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvContent.setText(line);
        // The portrait is cropped to a circle, with the default avatar while loading or after a
        // failure. Loading into a reused view replaces that view's earlier request.
        Glide.with(context)
                .load(model.getPortrait())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.mipmap.icon_user_avatar)
                        .error(R.mipmap.icon_user_avatar))
                .into(holder.ivPortrait);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivPortrait;
        TextView tvContent;
    }
}
