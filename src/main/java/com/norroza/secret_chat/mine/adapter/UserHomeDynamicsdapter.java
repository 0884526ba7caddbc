/*
 * Binds one card in a post feed: a thumbnail with an optional play mark, the author's avatar and
 * name, a title, a body, a like icon and two shield toggles. The shield toggles change the item's
 * flags and swap their icons on the spot without telling the listener or rebinding, so the new
 * state lives only in the item object. Report, like and card taps go to the
 * OnItemViewClickMixEvent given through setOnItemViewMixClickEvent, with an event type, the layout
 * position and the item. The like icon reflects the praise value only at bind time.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.mine.values.UserDynamicsValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.RoundedCornersTransform;

import java.util.List;

public class UserHomeDynamicsdapter extends BaseQuickAdapter<UserDynamicsValues, BaseViewHolder> {

    private Context mContext;
    private List<UserDynamicsValues> dataList;

    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    public UserHomeDynamicsdapter(Context mContext, List<UserDynamicsValues> dataList) {
        super(R.layout.item_dynamics_city_list, dataList);

        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserDynamicsValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgThumbPic = helper.getView(R.id.img_thumb_pic);
        ImageView imgVideoPlay = helper.getView(R.id.img_video_play);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvUserResume = helper.getView(R.id.tv_user_resume);
        CircleImageView imgUserAvatar = helper.getView(R.id.img_user_avatar);
        TextView tvUserNickName = helper.getView(R.id.tv_user_nick_name);
        ImageView imgLike = helper.getView(R.id.img_like);


        // Both shield icons are set from their flags on every bind, so a recycled card shows this
        // item's state and not the previous one's.
        if (item.isShieldUser()) {
            helper.setImageResource(R.id.shield_user,R.mipmap.shield_check_user_image);
        } else {
            helper.setImageResource(R.id.shield_user,R.mipmap.shield_checked_user_image);
        }
        if (item.isShield()) {
            helper.setImageResource(R.id.shield,R.mipmap.shield_check_image);
        } else {
            helper.setImageResource(R.id.shield,R.mipmap.shield_checked_image);
        }

        // Each tap flips the flag, then redraws only this icon from the new value. It uses the
        // same icon mapping as the bind above, so a later rebind shows the same picture.
        helper.getView(R.id.shield).setOnClickListener((o)->{
            item.setShield(!item.isShield());
            if (item.isShield()) {
                helper.setImageResource(R.id.shield,R.mipmap.shield_check_image);
            } else {
                helper.setImageResource(R.id.shield,R.mipmap.shield_checked_image);
            }
        });

        // The user shield works the same way on its own flag. The two flags are independent of
        // each other.
        helper.getView(R.id.shield_user).setOnClickListener(view -> {
            item.setShieldUser(!item.isShieldUser());
            if (item.isShieldUser()) {
                helper.setImageResource(R.id.shield_user,R.mipmap.shield_check_user_image);
            } else {
                helper.setImageResource(R.id.shield_user,R.mipmap.shield_checked_user_image);
            }
        });

        RequestOptions myOptions = new RequestOptions().placeholder(R.mipmap.icon_default_small_laoding).error(R.mipmap.icon_default_small_error);
        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, Util.dip2px(mContext,5));
        transform.setNeedCorner(true, true, false, false);
        myOptions = myOptions.transform(transform);
        // Mold 2 loads the thumb URL of the first cover and shows the play mark; any other mold
        // loads the thumb of the first image. Empty lists start no load and empty the thumbnail.
        if (item.getMold() == 2) {
            if (item.getCover() != null && item.getCover().size() > 0) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getCover().get(0).getThumb())
                        .placeholder(R.mipmap.icon_default_small_laoding)
                        .error(R.mipmap.icon_default_small_error)
                        .into(imgThumbPic);
            } else {
                // Clearing the request before nulling the drawable keeps a pending load from a
                // recycled card out of this one.
                Glide.with(mContext).clear(imgThumbPic);
                imgThumbPic.setImageDrawable(null);
            }
            imgVideoPlay.setVisibility(View.VISIBLE);
        }else {
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getImgs().get(0).getThumb())
                        .placeholder(R.mipmap.icon_default_small_laoding)
                        .error(R.mipmap.icon_default_small_error)
                        .into(imgThumbPic);
            } else {
                Glide.with(mContext).clear(imgThumbPic);
                imgThumbPic.setImageDrawable(null);
            }
            imgVideoPlay.setVisibility(View.GONE);
        }
        // The default avatar is both placeholder and error image, so a failed avatar load still
        // shows a picture.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.mipmap.icon_user_avatar)
                .error(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);

        // An empty title, body or name clears its field, so recycled cards show no stale text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            tvUserResume.setText(item.getContent());
        } else {
            tvUserResume.setText("");
        }

        if (!TextUtils.isEmpty(item.getName())) {
            tvUserNickName.setText(item.getName());
        } else {
            tvUserNickName.setText("");
        }

        // Only a praise value of 1 shows the selected like icon. A value of 0 or any other value
        // shows the gray one.
        if (item.getPraise() == 1) {
            imgLike.setImageResource(R.mipmap.icon_like_selected_white);
        } else {
            imgLike.setImageResource(R.mipmap.icon_like_normal_gray);
        }

        // Report taps send USER_REPORT with the item and change nothing on the card.
        helper.getView(R.id.img_report_btn).setOnClickListener((o)->{
            onItemViewClickMixEvent.clickEvent(POPConfig.USER_REPORT,helper.getLayoutPosition(),item);
        });

        // The like tap only reports USER_DYNAMICS_PRISE. It changes neither praise nor the icon,
        // so the icon updates only after the caller changes the item and rebinds.
        imgLike.setOnClickListener((o)->{
            onItemViewClickMixEvent.clickEvent(POPConfig.USER_DYNAMICS_PRISE,helper.getLayoutPosition(),item);
        });

        // A tap on any part of the card whose child has no click listener of its own reports
        // USER_DYNAMICS_DETAILS.
        layoutRoot.setOnClickListener((o)->{
            onItemViewClickMixEvent.clickEvent(POPConfig.USER_DYNAMICS_DETAILS,helper.getLayoutPosition(),item);
        });
    }

    /**
     * Here the setter is named setOnItemViewMixClickEvent rather than setOnItemViewClickMixEvent.
     * It must be called before any tap.
     */
    public void setOnItemViewMixClickEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
