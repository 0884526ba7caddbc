/*
 * Binds posts into two-column cards with a sized thumbnail, a play marker for video posts, the
 * title, content, author avatar and name, the like state, two shield toggles and a report button.
 * The shield toggles flip flags stored on the entry itself and redraw their icons right away, so a
 * rebind shows the same state. Report, avatar, like and card taps go through one
 * OnItemViewClickMixEvent as (code, current position, entry). The receiver therefore gets the item
 * without indexing the list.
 */
package com.norroza.secret_chat.dynamics.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.util.List;

public class DynamicsSameCityAdapter extends BaseQuickAdapter<UserDynamicsValues, BaseViewHolder> {

    private Context mContext;
    private List<UserDynamicsValues> dataList;
    private OnItemViewClickMixEvent onItemViewClickMixEvent;//点击事件

    /**
     * The handlers call this listener directly, so it is set before cards can be tapped.
     */
    public void setOnItemViewClickEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }

    public DynamicsSameCityAdapter(Context mContext, List<UserDynamicsValues> dataList) {
        super(R.layout.item_dynamics_city_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }


    @Override
    protected void convert(BaseViewHolder holder, UserDynamicsValues entry) {
        LinearLayout layoutRoot = holder.getView(R.id.layout_root);
        ImageView imgThumbPic = holder.getView(R.id.img_thumb_pic);
        ImageView imgVideoPlay = holder.getView(R.id.img_video_play);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvUserResume = holder.getView(R.id.tv_user_resume);
        CircleImageView imgUserAvatar = holder.getView(R.id.img_user_avatar);
        TextView tvUserNickName = holder.getView(R.id.tv_user_nick_name);
        ImageView imgLike = holder.getView(R.id.img_like);

        // The cast needs the thumbnail's parent to be a RelativeLayout; otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgThumbPic.getLayoutParams();
        //非第一个的话图片的高宽比例调整为192:167,第一个item图片为正方形
        int screenWidth = (Util.getScreenWidth(mContext) - Util.dip2px(mContext, 40)) / 2;
        params.width = screenWidth;
        if (holder.getLayoutPosition() == 0) {
            params.height = params.width;
        } else {
            params.height = params.width * 192 / 167;
        }
        // The params are changed in place and then set back on the view, so the new size triggers
        // a layout pass.
        imgThumbPic.setLayoutParams(params);
        //动态设置屏蔽用户和屏蔽内容
        if (entry.isShieldUser()){
            holder.setImageResource(R.id.shield_user, R.mipmap.shield_check_user_image);
        }else {
            holder.setImageResource(R.id.shield_user, R.mipmap.shield_checked_user_image);
        }

        if (entry.isShield()){
            holder.setImageResource(R.id.shield, R.mipmap.shield_check_image);
        }else {
            holder.setImageResource(R.id.shield, R.mipmap.shield_checked_image);
        }

        holder.getView(R.id.shield).setOnClickListener(v -> {
            // The flag is flipped on the entry before the icon is chosen, so the icon and the
            // stored state agree; the adapter is not notified.
            entry.setShield(!entry.isShield());
            if (entry.isShield()){
                holder.setImageResource(R.id.shield, R.mipmap.shield_check_image);
            }else {
                holder.setImageResource(R.id.shield, R.mipmap.shield_checked_image);
            }
        });
        holder.getView(R.id.shield_user).setOnClickListener(v -> {
            entry.setShieldUser(!entry.isShieldUser());
            if (entry.isShieldUser()){
                holder.setImageResource(R.id.shield_user, R.mipmap.shield_check_user_image);
            }else {
                holder.setImageResource(R.id.shield_user, R.mipmap.shield_checked_user_image);
            }

        });

        // Passes the entry along with the position, so the receiver can act on it even if the list
        // has shifted.
        holder.getView(R.id.img_report_btn).setOnClickListener(v->
                onItemViewClickMixEvent.clickEvent(POPConfig.USER_REPORT, holder.getLayoutPosition(), entry)
        );


        // One options object supplies the loading and error images for whichever thumbnail is
        // loaded below.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_default_small_laoding).error(R.mipmap.icon_default_small_error);
        // Mold 2 takes the first cover thumb and shows the play icon, while any other mold takes
        // the first image. With a null or empty list, no load is started and the thumbnail is
        // emptied.
        if (entry.getMold() == 2) {
            if (entry.getCover() != null && entry.getCover().size() > 0) {
                Glide.with(mContext).asBitmap().load(entry.getCover().get(0).getThumb()).apply(options).into(imgThumbPic);
            } else {
                // Clearing cancels any load still pending from this view's previous binding, so an
                // older image cannot arrive after the view has been emptied.
                Glide.with(mContext).clear(imgThumbPic);
                imgThumbPic.setImageDrawable(null);
            }
            imgVideoPlay.setVisibility(View.VISIBLE);
        } else {
            if (entry.getImgs() != null && entry.getImgs().size() > 0) {
                Glide.with(mContext).asBitmap().load(entry.getImgs().get(0).getThumb()).apply(options).into(imgThumbPic);
            } else {
                Glide.with(mContext).clear(imgThumbPic);
                imgThumbPic.setImageDrawable(null);
            }
            imgVideoPlay.setVisibility(View.GONE);
        }

        Glide.with(mContext).asBitmap().load(entry.getAvatar())
                .placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(imgUserAvatar);

        // An empty title, content or name clears that view, so a recycled cell does not keep the
        // earlier text.
        if (!TextUtils.isEmpty(entry.getTitle())) {
            tvTitle.setText(entry.getTitle());
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(entry.getContent())) {
            tvUserResume.setText(entry.getContent());
        } else {
            tvUserResume.setText("");
        }

        if (!TextUtils.isEmpty(entry.getName())) {
            tvUserNickName.setText(entry.getName());
        } else {
            tvUserNickName.setText("");
        }

        // Any praise value other than 1 shows the gray icon.
        if (entry.getPraise() == 1) {
            imgLike.setImageResource(R.mipmap.icon_like_selected_white);
        } else {
            imgLike.setImageResource(R.mipmap.icon_like_normal_gray);
        }

        imgUserAvatar.setOnClickListener(v->{
            // Avatar taps send code 6002 with the entry; like taps and card taps use the POPConfig
            // codes below.
            onItemViewClickMixEvent.clickEvent(6002, holder.getLayoutPosition(), entry);
        });

        imgLike.setOnClickListener(v->{
            onItemViewClickMixEvent.clickEvent(POPConfig.USER_DYNAMICS_PRISE, holder.getLayoutPosition(), entry);
        });

        layoutRoot.setOnClickListener(v->{
            onItemViewClickMixEvent.clickEvent(POPConfig.USER_DYNAMICS_DETAILS, holder.getLayoutPosition(), entry);
        });
    }
}
