/*
 * Binds one dated post row: a thumbnail with a fixed ratio, an optional select icon, the day and
 * month, a place line, a title and a body. The owner passes the row list to the constructor and
 * must set the click listener before any tap, because each tap calls it. setIsEdit only stores the
 * flag that the next bind reads, so the caller must rebind rows before a change shows. Taps go out
 * through OnItemViewClickMixEvent with an event type, the row's layout position and the item.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.mine.values.UserDynamicsValues;
import com.norroza.secret_chat.utils.Util;

import java.util.List;

public class UserDynamicsAdapter extends BaseQuickAdapter<UserDynamicsValues, BaseViewHolder> {

    private Context mContext;
    private List<UserDynamicsValues> dataList;
    /**
     * Scratch buffer for the place line. convert replaces it with a new buffer on every bind, so
     * no text carries over from one row to another.
     */
    private StringBuffer stringBuffer;

    private OnItemViewClickMixEvent onItemViewClickMixEvent;

    /**
     * Read on each bind to show or hide the select icon, and on each tap to choose between
     * toggling the checked flag and reporting details.
     */
    private boolean isEdit;

    public UserDynamicsAdapter(Context mContext, List<UserDynamicsValues> dataList) {
        super(R.layout.item_user_dynamics, dataList);

        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit = isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserDynamicsValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        TextView tvDay = helper.getView(R.id.tv_dynamics_date_day);
        TextView tvMonth = helper.getView(R.id.tv_dynamics_date_month);
        TextView tvAddress = helper.getView(R.id.tv_dynamics_address);
        ImageView ivThumb = helper.getView(R.id.tv_dynamics_thumb);
        ImageView ivSelect = helper.getView(R.id.img_select);
        ImageView ivVideoPlay = helper.getView(R.id.img_video_play);
        TextView tvTitle = helper.getView(R.id.tv_dynamics_title);
        TextView tvContent = helper.getView(R.id.tv_dynamics_content);


        // The thumbnail is sized in code on every bind. Its height is the pixel value Util.dip2px
        // returns for 100 dp, and its width is 120% of that with integer math: a height of 300 px
        // gives a width of 300*120/100 = 360 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        params.height = Util.dip2px(mContext, 100);
        params.width = (params.height * 120 / 100);
        ivThumb.setLayoutParams(params);

        // Mold 2 takes its picture from the first cover entry and shows the play mark. Any other
        // mold uses the first image. A null or empty list starts no load and empties the thumbnail.
        if (item.getMold() == 2) {
            if (item.getCover() != null && item.getCover().size() > 0) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getCover().get(0).getFilepath())
                        .placeholder(R.mipmap.icon_default_small_laoding)
                        .error(R.mipmap.icon_default_small_error)
                        .into(ivThumb);
            } else {
                // Clearing the request before nulling the drawable keeps a load started for a
                // recycled row from landing in this row later.
                Glide.with(mContext).clear(ivThumb);
                ivThumb.setImageDrawable(null);
            }

            ivVideoPlay.setVisibility(View.VISIBLE);
        }else {
            if (item.getImgs() != null && item.getImgs().size() > 0) {
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getImgs().get(0).getFilepath())
                        .placeholder(R.mipmap.icon_default_small_laoding)
                        .error(R.mipmap.icon_default_small_error)
                        .into(ivThumb);
            } else {
                Glide.with(mContext).clear(ivThumb);
                ivThumb.setImageDrawable(null);
            }

            ivVideoPlay.setVisibility(View.GONE);
        }

        if(isEdit){
            ivSelect.setVisibility(View.VISIBLE);
        }else {
            ivSelect.setVisibility(View.GONE);
        }
        // The icon image follows the checked flag even while the icon is hidden, so it is already
        // right when edit mode turns on.
        if(item.isChecked()){
            ivSelect.setImageResource(R.mipmap.icon_user_dynamics_selected);
        }else {
            ivSelect.setImageResource(R.mipmap.icon_user_dynamics_normal);
        }

        if (!TextUtils.isEmpty(item.getDay())) {
            tvDay.setText(item.getDay());
        } else {
            tvDay.setText("");
        }

        if (!TextUtils.isEmpty(item.getMonth())) {
            // The month gets a fixed suffix character. An empty month clears the text, so a
            // recycled row shows no stale month.
            tvMonth.setText(item.getMonth() + "月");
        } else {
            tvMonth.setText("");
        }

        stringBuffer = new StringBuffer();
        // City and area are joined with a middle dot, so city A and area B give "A·B". An empty
        // city with an area gives a line that starts with the dot, and when both are empty the
        // line is empty.
        if (!TextUtils.isEmpty(item.getCity())) {
            stringBuffer.append(item.getCity());
        }
        if (!TextUtils.isEmpty(item.getArea())) {
            stringBuffer.append("·");
            stringBuffer.append(item.getArea());
        }

        tvAddress.setText(stringBuffer.toString());

        if (!TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setText(item.getTitle());
        } else {
            tvTitle.setText("");
        }

        if (!TextUtils.isEmpty(item.getContent())) {
            tvContent.setText(item.getContent());
        } else {
            tvContent.setText("");
        }

        // A tap in edit mode flips the checked flag. It then rebinds every row so the select icons
        // redraw.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(isEdit && item.isChecked()){
                    item.setChecked(false);
                }else if(isEdit) {
                    item.setChecked(true);
                }
                // This rebind runs on every tap, whether or not edit mode is on.
                notifyDataSetChanged();

                // In edit mode the tap reports USER_DYNAMICS_DELETE with the item whose flag was
                // just changed; otherwise it reports USER_DYNAMICS_DETAILS. The position is read
                // at tap time, so it matches the row's current place.
                if(isEdit){
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_DYNAMICS_DELETE,helper.getLayoutPosition(),item);
                }else {
                    onItemViewClickMixEvent.clickEvent(POPConfig.USER_DYNAMICS_DETAILS,helper.getLayoutPosition(),item);
                }

            }
        });
    }

    public void setOnItemViewClickMixEvent(OnItemViewClickMixEvent onItemViewClickMixEvent) {
        this.onItemViewClickMixEvent = onItemViewClickMixEvent;
    }
}
