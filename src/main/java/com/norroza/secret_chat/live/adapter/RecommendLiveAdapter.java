/*
 * Binds RecommendLive.ListBean entries to item_recommend_live rows: one avatar URL fills two image
 * views, and two text views show the name and a summary line.
 */
package com.norroza.secret_chat.live.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.live.values.RecommendLive;
import com.norroza.secret_chat.widget.CircleImageView;

public class RecommendLiveAdapter extends BaseQuickAdapter<RecommendLive.ListBean, BaseViewHolder> {


    public RecommendLiveAdapter(Context context) {
        super(R.layout.item_recommend_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendLive.ListBean item) {
        CircleImageView host_lvie_head = helper.getView(R.id.host_lvie_head);
        // The same avatar URL is loaded into both the head image and the item background.
        Glide.with(getContext()).load(item.getAvatar()).into(host_lvie_head);
        CircleImageView item_bg = helper.getView(R.id.item_bg);
        Glide.with(getContext()).load(item.getAvatar()).into(item_bg);
        helper.setText(R.id.host_lvie_username,item.getName());
        // The parts are joined with "|", so age 25, height 170 and a province "X" give "25|170|X";
        // a null part appears as the text "null".
        helper.setText(R.id.host_lvie_userinfo,item.getAge()+"|"+item.getHeight()+"|"+item.getProvince());
    }
}
