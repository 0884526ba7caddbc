/*
 * Binds a grid of square photo cells sized so that four fit across the screen, and marks the
 * fourth cell with a count of photos when the full set has more than four. The constructor list is
 * what the grid shows. setAllData supplies the full list, which is used only for that count, and
 * it must run before the first bind because convert reads its size. Taps report only the layout
 * position to OnItemViewClickEvent.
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
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.utils.Util;

import java.util.List;

public class UserHomePhotoAdapter extends BaseQuickAdapter<UserPhotoValues, BaseViewHolder> {

    private Context mContext;
    private List<UserPhotoValues> tempPhotoList;
    /**
     * Full photo list from setAllData. Its size drives the count overlay, while the cells
     * themselves come from the constructor list.
     */
    private List<UserPhotoValues> dataList; // 完整数据如果超过4张的话

    private OnItemViewClickEvent onItemViewClickEvent;


    public UserHomePhotoAdapter(Context mContext, List<UserPhotoValues> photoList) {
        super(R.layout.item_user_home_photo_list, photoList);

        this.mContext = mContext;
        this.tempPhotoList = photoList;
    }

    public void setAllData(List<UserPhotoValues> list){
        this.dataList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserPhotoValues item) {
        RelativeLayout layoutRoot = helper.getView(R.id.layout_root);
        ImageView imgUserPhoto = helper.getView(R.id.img_user_photo);
        TextView tvPhotoNum = helper.getView(R.id.tv_photo_num);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutRoot.getLayoutParams();
        // Each cell is a quarter of the screen width minus 50 dp, with integer division. On a 1080
        // px screen where 50 dp is 150 px, that gives (1080-150)/4 = 232 px, used for both width
        // and height.
        params.width = (Util.getScreenWidth(mContext) - Util.dip2px(mContext, 50))/4;
        params.height = params.width;
        layoutRoot.setLayoutParams(params);

        // With more than four photos, the fourth cell (position 3) shows how many photos start
        // from it: a full list of 7 gives "+4". With four or fewer photos, no cell shows a count.
        if(dataList.size() > 4 && helper.getLayoutPosition() == 3){
            tvPhotoNum.setText("+" + (dataList.size() - 3));
            tvPhotoNum.setVisibility(View.VISIBLE);
        }else {
            tvPhotoNum.setVisibility(View.GONE);
        }

        // An empty thumb starts no load and leaves the image view as it was.
        if(!TextUtils.isEmpty(item.getThumb())){
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getThumb())
                    .placeholder(R.mipmap.icon_default_small_laoding)
                    .error(R.mipmap.icon_default_small_error)
                    .into(imgUserPhoto);
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the layout position goes out, so the listener maps it back to a photo
                // through its own list.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
