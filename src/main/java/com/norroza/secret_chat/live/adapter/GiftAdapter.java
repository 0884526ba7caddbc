/*
 * Shows the gifts from item_gift_list with single selection. Tapping a row clears the selected
 * flag on every gift, marks the tapped one, redraws all rows and reports the row position to the
 * registered OnItemViewClickEvent. The selection lives in the GiftValues objects themselves, so it
 * survives rebinding. setData only replaces which objects the list holds.
 */
package com.norroza.secret_chat.live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.live.values.GiftValues;

import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<GiftValues, BaseViewHolder> {
    private Context mContext;
    private List<GiftValues> dataList;


    private OnItemViewClickEvent onItemViewClickEvent;

    public GiftAdapter(Context mContext, List<GiftValues> dataList) {
        super(R.layout.item_gift_list, dataList);
        this.mContext = mContext;
        // The same list instance is handed to the base adapter, so setData changes it in place
        // rather than swapping references.
        this.dataList = dataList;
    }

    public void setData(List<GiftValues> dataList){
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);

        ImageView imgGift = helper.getView(R.id.img_gift);
        TextView tvGiftName = helper.getView(R.id.tv_gift_name);
        TextView tvGiftRoseNum = helper.getView(R.id.tv_gift_rose_num);

        // Only the first cover's thumbnail is loaded. With no covers, no load starts and the image
        // view keeps whatever it showed before.
        if (item.getCover()!=null && item.getCover().size()>0){
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getCover().get(0).getThumb())
                    .placeholder(R.mipmap.img_gift_default)
                    .error(R.mipmap.img_gift_default)
                    .into(imgGift);
        }

        if (!TextUtils.isEmpty(item.getTitle())){
            tvGiftName.setText(item.getTitle());
        }

        // The rose count gets a fixed suffix; for example, 10 becomes "10支".
        tvGiftRoseNum.setText(item.getRose() + "支");

        if (item.isSelected()){
            // The selected gift gets a highlight background and the others have it removed. Both
            // branches are needed because rows are recycled.
            layoutRoot.setBackground(mContext.getResources().getDrawable(R.drawable.bg_null_translate_cb0653_5));
        }else{
            layoutRoot.setBackground(null);
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (GiftValues gift : dataList){
                    gift.setSelected(false);
                }

                // item is the gift captured when this row was bound.
                item.setSelected(true);

                notifyDataSetChanged();

                // A listener must be set before any tap. The position is read at click time, so it
                // reflects the row's current place.
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());

            }
        });



    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent){
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
