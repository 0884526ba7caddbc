/*
 * Lists VIP remark entries, each shown as a round logo and a title. A tap on a row reports its
 * current layout position through the OnItemViewClickEvent callback.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.mine.values.VipRemarkValues;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserVipRemarkAdapter extends BaseQuickAdapter<VipRemarkValues, BaseViewHolder> {

    private List<VipRemarkValues> dataList;
    private Context mContext;
    private OnItemViewClickEvent onItemViewClickEvent;

    public UserVipRemarkAdapter(Context mContext, List<VipRemarkValues> dataList) {
        super(R.layout.item_vip_remark_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    //回调接口
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        // Set this before the list can be clicked, since the row handler calls it directly.
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRemarkValues item) {
        LinearLayout rootLayout = helper.getView(R.id.layout_root);
        CircleImageView logoImage = helper.getView(R.id.img_vip_remark_logo);
        TextView nameText = helper.getView(R.id.tv_vip_remark_name);

        // Only the first cover photo's thumbnail is used; a null or empty cover list skips loading
        // and leaves the image view as it was.
        if (item.getCover() != null && item.getCover().size() > 0) {
            UserPhotoValues remarkValues = item.getCover().get(0);
            // The default avatar is shown as placeholder and on load error.
            Glide.with(mContext).asBitmap().load(remarkValues.getThumb()).placeholder(R.mipmap.icon_user_avatar).error(R.mipmap.icon_user_avatar).into(logoImage);
        }
        // An empty title leaves the name view's text unchanged.
        if (!TextUtils.isEmpty(item.getTitle())) {
            nameText.setText(item.getTitle());
        }

        // The listener is attached again on each bind, and the position is read at click time
        // rather than captured at bind time.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调方法
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

}
