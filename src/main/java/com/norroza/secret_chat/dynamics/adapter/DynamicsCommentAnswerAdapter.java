/*
 * Binds each reply under a comment into the same row layout the comment list uses, and hides that
 * layout's nested list so replies never nest further. Each row shows the avatar, the name, an
 * author tag when is_author is 1, the like state and count, the decoded text and the time. Taps on
 * the like icon and on the text call the listener with -1 as the parent position and the reply's
 * own row as the child. DynamicsCommentAdapter installs that listener and fills in the parent row.
 */
package com.norroza.secret_chat.dynamics.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnCartItemClickEvent;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsCommentReplayValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class DynamicsCommentAnswerAdapter extends BaseQuickAdapter<DynamicsDetailsCommentReplayValues, BaseViewHolder> {

    private Context mContext;
    private List<DynamicsDetailsCommentReplayValues> dataList;
    /**
     * Set by the enclosing comment row each time it binds; the click handlers call it directly.
     */
    private OnCartItemClickEvent onCartItemClickEvent;//点击事件

    public void setOnCartItemClickEvent(OnCartItemClickEvent onCartItemClickEvent) {
        this.onCartItemClickEvent = onCartItemClickEvent;
    }

    public DynamicsCommentAnswerAdapter(Context mContext, List<DynamicsDetailsCommentReplayValues> dataList) {
        super(R.layout.item_dynamics_comment_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void convert(BaseViewHolder helper, DynamicsDetailsCommentReplayValues entry) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvDynamicsTitle = helper.getView(R.id.tv_dynamics_title);
        TextView tvOwner = helper.getView(R.id.tv_owner);
        ImageView imgLike = helper.getView(R.id.img_like);
        TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
        TextView tvCommentLikeTotal = helper.getView(R.id.tv_comment_like_total);
        TextView tvCommentTime = helper.getView(R.id.tv_comment_time);
        RecyclerView rvCommentAnswer = helper.getView(R.id.rv_comment_answer);
        // The shared row layout contains a reply list; hiding it keeps a reply from showing an
        // empty nested list.
        rvCommentAnswer.setVisibility(View.GONE);

        Glide.with(mContext).asBitmap().load(entry.getAvatar())
                .placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatar);

        if (!TextUtils.isEmpty(entry.getName())) {
            tvDynamicsTitle.setText(entry.getName());
        }

        if (entry.getIs_author() == 1) {
            tvOwner.setVisibility(View.VISIBLE);
        } else {
            tvOwner.setVisibility(View.GONE);
        }

        if (entry.getPraise() == 1) {
            imgLike.setImageResource(R.mipmap.icon_like_selected_white);
        } else {
            imgLike.setImageResource(R.mipmap.icon_like_normal_gray);
        }

        tvCommentLikeTotal.setText(String.valueOf(entry.getPraise_count()));

        if (!TextUtils.isEmpty(entry.getContent())) {
            try {
                // When there is a reply target, the line is built as HTML: a reply prefix with the
                // colored name, then the text. Both the name and the decoded text are
                // HTML-escaped, so a name like "A<b>" shows literally instead of being parsed as a
                // tag.
                if (!TextUtils.isEmpty(entry.getReply_name())){
                    tvCommentContent.setText(Html.fromHtml("回复@<font color=#e97b72>" + TextUtils.htmlEncode(entry.getReply_name()) + "  </font>" + TextUtils.htmlEncode(URLDecoder.decode(entry.getContent(), "utf-8"))));
                }else {
                    // Without a reply target, the decoded text is set as plain text, so no
                    // escaping is needed.
                    tvCommentContent.setText(URLDecoder.decode(entry.getContent(), "utf-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (entry.getCreate_time() != 0) {
            tvCommentTime.setText(Util.getDateTime(entry.getCreate_time()));
        }

        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent is -1 because this adapter does not know which comment it sits under;
                // the outer adapter substitutes that comment's position.
                onCartItemClickEvent.onClick(10005, -1, helper.getLayoutPosition());
            }
        });

        tvCommentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content taps use code 100004 here, which the outer adapter forwards; the outer
                // list's own content taps use 10004.
                onCartItemClickEvent.onClick(100004, -1, helper.getLayoutPosition());
            }
        });
    }
}
