/*
 * Binds each top-level comment of a post into a row with the avatar (loaded by Glide), the name,
 * the like state and count, the URL-decoded text and the time. Each row builds a fresh
 * DynamicsCommentAnswerAdapter over that comment's reply list and shows it in a nested vertical
 * RecyclerView. Taps from the nested list and from the row itself all go to the one
 * OnCartItemClickEvent set on this adapter, as (code, comment row position, reply position). A
 * reply position of -1 means the comment itself was tapped.
 */
package com.norroza.secret_chat.dynamics.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnCartItemClickEvent;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsCommentValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.SpaceItemDecorationT;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class DynamicsCommentAdapter extends BaseQuickAdapter<DynamicsDetailsCommentValues, BaseViewHolder> {

    private Context mContext;
    private List<DynamicsDetailsCommentValues> dataList;
    /**
     * Holds only the reply adapter built for the most recently bound row, because each call to
     * convert replaces it; it does not refer to every visible row's adapter.
     */
    private DynamicsCommentAnswerAdapter dynamicsCommentAnswerAdapter;
    /**
     * Receives every tap from this list and from the nested reply lists; the handlers call it
     * directly, so it is set before rows can be tapped.
     */
    private OnCartItemClickEvent onCartItemClickEvent;//点击事件

    public void setOnCartItemClickEvent(OnCartItemClickEvent onCartItemClickEvent) {
        this.onCartItemClickEvent = onCartItemClickEvent;
    }

    public DynamicsCommentAdapter(Context mContext, List<DynamicsDetailsCommentValues> dataList) {
        super(R.layout.item_dynamics_comment_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void convert(BaseViewHolder helper, DynamicsDetailsCommentValues entry) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvDynamicsTitle = helper.getView(R.id.tv_dynamics_title);
        TextView tvOwner = helper.getView(R.id.tv_owner);
        ImageView imgLike = helper.getView(R.id.img_like);
        TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
        TextView tvCommentLikeTotal = helper.getView(R.id.tv_comment_like_total);
        TextView tvCommentTime = helper.getView(R.id.tv_comment_time);
        RecyclerView rvCommentAnswer = helper.getView(R.id.rv_comment_answer);

        Glide.with(mContext).asBitmap().load(entry.getAvatar())
                .placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatar);

        if (!TextUtils.isEmpty(entry.getName())) {
            tvDynamicsTitle.setText(entry.getName());
        }

        // Only a praise value of 1 shows the filled icon; any other value shows the gray one.
        if (entry.getPraise() == 1) {
            imgLike.setImageResource(R.mipmap.icon_like_selected_white);
        } else {
            imgLike.setImageResource(R.mipmap.icon_like_normal_gray);
        }

        tvCommentLikeTotal.setText(String.valueOf(entry.getPraise_count()));

        if (!TextUtils.isEmpty(entry.getContent())) {
            try {
                // Content arrives URL-encoded and is decoded as UTF-8, so "a%20b" or "a+b" both
                // show as "a b"; if decoding throws, the view keeps whatever text it had.
                tvCommentContent.setText(URLDecoder.decode(entry.getContent(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // A create time of 0 is treated as absent and leaves the time view unchanged.
        if (entry.getCreate_time() != 0) {
            tvCommentTime.setText(Util.getDateTime(entry.getCreate_time()));
        }

        rvCommentAnswer.setHasFixedSize(true);
        // With nested scrolling off, the reply list never scrolls on its own and the outer list
        // handles all scrolling.
        rvCommentAnswer.setNestedScrollingEnabled(false);

        dynamicsCommentAnswerAdapter = new DynamicsCommentAnswerAdapter(mContext, entry.getReply());

        // Recycled rows keep their item decorations, so the 8dp spacing is added only once;
        // without this check, each rebind would stack another spacer.
        if (rvCommentAnswer.getItemDecorationCount() == 0) {
            rvCommentAnswer.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 8)));
        }

        rvCommentAnswer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCommentAnswer.setAdapter(dynamicsCommentAnswerAdapter);
        dynamicsCommentAnswerAdapter.setOnCartItemClickEvent(new OnCartItemClickEvent() {
            @Override
            public void onClick(int type, int parentPosition, int childPosition) {
                // The reply adapter reports -1 as the parent position, so this listener
                // substitutes this row's position and keeps the reply index; codes other than
                // 10005 and 100004 are dropped.
                switch (type) {
                    case 10005:
                        onCartItemClickEvent.onClick(10005, helper.getLayoutPosition(), childPosition);
                        break;
                    case 100004:
                        onCartItemClickEvent.onClick(100004, helper.getLayoutPosition(), childPosition);
                        break;
                }
            }
        });

        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it matches the row's
                // current place after inserts or moves; -1 marks the comment itself rather than a
                // reply.
                onCartItemClickEvent.onClick(10005, helper.getLayoutPosition(), -1);
            }
        });

        tvCommentContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCartItemClickEvent.onClick(10004, helper.getLayoutPosition(), -1);
            }
        });
    }
}
