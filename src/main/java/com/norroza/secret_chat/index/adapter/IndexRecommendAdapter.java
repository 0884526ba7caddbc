/*
 * Binds each recommended user to a row, filling avatar, name, age badge, region, signature, online
 * state and a strip of up to three album thumbnails. Each convert call builds a fresh
 * IndexRecommendPhotoAdapter for the thumbnail strip. It hands that adapter both the trimmed list
 * and the full album, so the strip can show a remaining-count badge. Every tap in the row,
 * including taps on thumbnails, goes to the single OnItemViewClickMixEvent with a POPConfig action
 * code, the row's current layout position and the bound item. That listener must be set with
 * setOnItemViewClickMixEvent before any tap.
 */
package com.norroza.secret_chat.index.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.index.values.IndexPhotoValues;
import com.norroza.secret_chat.index.values.IndexUserDataValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.norroza.secret_chat.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

public class IndexRecommendAdapter extends BaseQuickAdapter<IndexUserDataValues, BaseViewHolder> {

    private Context mContext;
    private List<IndexUserDataValues> dataList;
    /**
     * Replaced on each bind; each row's RecyclerView keeps its own instance as its adapter, so
     * this field only refers to the most recently bound row's adapter.
     */
    private IndexRecommendPhotoAdapter indexRecommendPhotoAdapter;

    private OnItemViewClickMixEvent onItemViewClickMixEvent;
    /**
     * Rebuilt on every convert call, so it only holds the thumbnails of the row bound most
     * recently.
     */
    private List<IndexPhotoValues> tempPhotoList = new ArrayList<>();

    public IndexRecommendAdapter(Context mContext, List<IndexUserDataValues> dataList) {
        super(R.layout.item_index_recommend_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexUserDataValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        WaveView waveView = helper.getView(R.id.wave_view);
        CircleImageView avatarImage = helper.getView(R.id.img_user_avatar);
        TextView nickNameText = helper.getView(R.id.tv_user_nick_name);
        TextView onlineText = helper.getView(R.id.tv_user_online);
        LinearLayout onlineLayout = helper.getView(R.id.layout_online_on_live);
        ImageView onlineLiveImage = helper.getView(R.id.img_online_on_live);
        TextView ageText = helper.getView(R.id.tv_user_age);
        TextView addressText = helper.getView(R.id.tv_user_address);
        ImageView likeImage = helper.getView(R.id.img_like);
        ImageView messageImage = helper.getView(R.id.img_message);
        TextView resumeText = helper.getView(R.id.tv_user_resume);
        RecyclerView photoRecyclerView = helper.getView(R.id.rv_user_photo);

        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.mipmap.icon_user_avatar)
                .error(R.mipmap.icon_user_avatar)
                .into(avatarImage);

        if (!TextUtils.isEmpty(item.getName())) {
            nickNameText.setText(item.getName());
        } else {
            nickNameText.setText("");
        }

        // The age is shown as a plain number. Sex values 1 and 2 each pick their own background
        // drawable and an icon drawn left of the number.
        ageText.setText(item.getAge()+"");
        if (item.getSex() == 1) {
            ageText.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
            ageText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_man), null, null, null);
            ageText.setCompoundDrawablePadding(3);
        } else if (item.getSex() == 2) {
            ageText.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
            ageText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_sex_famel), null, null, null);
            ageText.setCompoundDrawablePadding(3);
        }
        // A null or empty province shows a fixed fallback label instead.
        addressText.setText(TextUtils.isEmpty(item.getProvince())?"保密": item.getProvince());

        if (!TextUtils.isEmpty(item.getSign())) {
            resumeText.setText(item.getSign());
        } else {
            resumeText.setText("");
        }

        // Online state 1 shows the indicator without the live icon and hides the wave. State 2
        // shows the live icon and starts the wave animation. Any other value hides both and only
        // sets the offline text on the now hidden label.
        if (item.getOnline() == 1) {
            onlineLayout.setBackground(mContext.getResources().getDrawable(R.drawable.circle_55d852));
            onlineLiveImage.setVisibility(View.GONE);
            onlineText.setTextColor(mContext.getResources().getColor(R.color.bgColor_green));
            onlineText.setText("在线");
            onlineLayout.setVisibility(View.VISIBLE);
            waveView.setVisibility(View.GONE);
        } else if (item.getOnline() == 2) {
            onlineLayout.setBackground(mContext.getResources().getDrawable(R.drawable.circle_cb0653));
            onlineLiveImage.setImageResource(R.mipmap.icon_index_live);
            onlineLiveImage.setVisibility(View.VISIBLE);
            onlineText.setTextColor(mContext.getResources().getColor(R.color.textcolor_cb0653));
            onlineText.setText("相亲中...");
            onlineLayout.setVisibility(View.VISIBLE);
            waveView.setVisibility(View.VISIBLE);

            // The wave is reconfigured and restarted on every bind of a state-2 row: its radius
            // grows from 25dp to 35dp over 5000 ms, filled and eased.
            waveView.setDuration(5000);
            waveView.setInitialRadius(Util.dip2px(mContext, 25f));
            waveView.setMaxRadius(Util.dip2px(mContext, 35f));
            waveView.setStyle(Paint.Style.FILL);
            waveView.setColor(mContext.getResources().getColor(R.color.bgColor_e97b72));
            waveView.setInterpolator(new FastOutSlowInInterpolator());
            waveView.start();
        } else {
            waveView.setVisibility(View.GONE);
            onlineLayout.setVisibility(View.GONE);
            onlineText.setText("离线");
        }

        // Follow state 0 offers the like button and 1 the message button; other values leave both
        // visibilities as the reused view already had them.
        switch (item.getFollow()) {
            case 0:
                likeImage.setVisibility(View.VISIBLE);
                messageImage.setVisibility(View.GONE);
                break;

            case 1:
                likeImage.setVisibility(View.GONE);
                messageImage.setVisibility(View.VISIBLE);
                break;
        }

        // A new list per bind keeps each row's thumbnail adapter from sharing its list with
        // another row.
        tempPhotoList = new ArrayList<>();
        if (null != item.getAlbum() && item.getAlbum().size() > 0) {
            // Only the first three album entries are shown. For example, an album of 7 yields 3
            // thumbnails, while the full list of 7 goes to setAllData for the count badge.
            if (item.getAlbum().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    tempPhotoList.add(item.getAlbum().get(i));
                }
            } else {
                tempPhotoList.addAll(item.getAlbum());
            }

            indexRecommendPhotoAdapter = new IndexRecommendPhotoAdapter(mContext, tempPhotoList);
            // This must precede setAdapter, because the photo adapter reads the size of this list
            // while binding.
            indexRecommendPhotoAdapter.setAllData(item.getAlbum());
            photoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Row views are reused, so the spacing decoration is added only once; otherwise the
            // gaps would stack up on every rebind.
            if (photoRecyclerView.getItemDecorationCount() == 0) {
                photoRecyclerView.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 5f)));
            }
            photoRecyclerView.setAdapter(indexRecommendPhotoAdapter);
            photoRecyclerView.setVisibility(View.VISIBLE);

            indexRecommendPhotoAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
                @Override
                public void clickEvent(int position) {
                    // The tapped thumbnail's position is ignored, so any thumbnail tap sends the
                    // same details action as tapping the row itself.
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_DETAILS, helper.getLayoutPosition(), item);
                }
            });
        } else {
            photoRecyclerView.setVisibility(View.GONE);
        }

        likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at tap time, so the reported position matches the
                // row's current place even after the list has shifted since binding.
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_FOCUS, helper.getLayoutPosition(), item);
            }
        });

        messageImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_CHAT, helper.getLayoutPosition(), item);
            }
        });

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_TODO_USER_DETAILS, helper.getLayoutPosition(), item);
            }
        });
    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
