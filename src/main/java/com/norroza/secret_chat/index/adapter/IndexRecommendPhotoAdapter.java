/*
 * Renders album thumbnails as square cells in a horizontal strip, each loaded with Glide and
 * tapped through to the OnItemViewClickEvent listener with its position. The shown items and the
 * full album are kept apart: the constructor takes the shown items. setAllData must supply the
 * full list before binding, because convert reads its size to label the last visible cell.
 */
package com.norroza.secret_chat.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.index.values.IndexPhotoValues;
import com.norroza.secret_chat.utils.Util;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class IndexRecommendPhotoAdapter extends BaseQuickAdapter<IndexPhotoValues, BaseViewHolder> {

    private Context mContext;
    private List<IndexPhotoValues> tempPhotoList;
    private List<IndexPhotoValues> dataList;

    private OnItemViewClickEvent onItemViewClickEvent;

    public IndexRecommendPhotoAdapter(Context mContext, List<IndexPhotoValues> tempPhotoList) {
        super(R.layout.item_index_recommend_photo_list, tempPhotoList);
        this.mContext = mContext;
        this.tempPhotoList = tempPhotoList;
    }

    public void setAllData(List<IndexPhotoValues> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexPhotoValues item) {
        RelativeLayout layoutRoot = helper.getView(R.id.layout_root);
        RoundedImageView photoImage = helper.getView(R.id.img_user_photo);
        TextView photoNumText = helper.getView(R.id.tv_photo_num);

        //重设置item宽高
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Each cell's side is a quarter of the screen width minus 50dp, with height equal to
        // width. For example, a 1080px screen where 50dp is 150px gives 232px squares.
        params1.width = (Util.getScreenWidth(mContext) - Util.dip2px(mContext, 50f)) / 4;
        params1.height = params1.width;
        layoutRoot.setLayoutParams(params1);

        // When the full album has more than three photos, the third cell (position 2) counts the
        // photos from itself onward. With 7 photos, cells 0 and 1 cover two, so the label reads
        // +5.
        if (dataList.size() > 3 && helper.getLayoutPosition() == 2) {
            photoNumText.setText("+" + (dataList.size() - 2));
            photoNumText.setVisibility(View.VISIBLE);
        } else {
            photoNumText.setVisibility(View.GONE);
        }

        // The same loading image covers the pending, null-source and failed-load cases.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_default_small_laoding).
                fallback(R.mipmap.icon_default_small_laoding).error(R.mipmap.icon_default_small_laoding);
        Glide.with(mContext).load(item.getThumb()).apply(options).into(photoImage);

        layoutRoot.setOnClickListener(v -> onItemViewClickEvent.clickEvent(helper.getLayoutPosition()));

    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
