/*
 * Binds AddressValues rows into item_select_address through BaseQuickAdapter and colors each name
 * by the item's selected flag. Tapping a row clears the flag on every item in the list passed to
 * the constructor and sets it on the tapped item. It then reports the row position to the
 * OnItemViewClickEvent and rebinds all rows, which gives single selection. When type is 2, binding
 * a selected row also reports its position, so the listener hears about the current choice as soon
 * as it is shown.
 */
package com.norroza.secret_chat.mine.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.user.values.AddressValues;

import java.util.List;

public class SelectAddressAdapter extends BaseQuickAdapter<AddressValues, BaseViewHolder> {

    private Context mContext;
    private List<AddressValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;
    /**
     * Mode flag set by setType; in convert, only the value 2 changes behavior.
     */
    private int type;

    public SelectAddressAdapter(Context context,List<AddressValues> dataList) {
        super(R.layout.item_select_address, dataList);
        this.mContext = context;
        this.dataList = dataList;
    }

    public void setType(int type){
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        TextView name = helper.getView(R.id.tv_text);
        // An empty name leaves whatever text the view already has.
        if (!TextUtils.isEmpty(item.getName())) {
            name.setText(item.getName());
        }

        if(item.isSelected()){
            name.setTextColor(mContext.getResources().getColor(R.color.textcolor_fa736d));

            if(type == 2){
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }

        }else{
            name.setTextColor(mContext.getResources().getColor(R.color.textcolor_gray_99));
        }

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (AddressValues temp: dataList) {
                    temp.setSelected(false);
                }
                item.setSelected(true);

                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());

                notifyDataSetChanged();

            }
        });

    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

}
