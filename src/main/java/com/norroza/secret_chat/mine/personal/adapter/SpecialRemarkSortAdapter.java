/*
 * Renders groups of remarks: each SpecialRemarkSortValues row shows its sort name and hosts a
 * nested RecyclerView. That nested list is filled by a fresh SpecialRemarkAdapter over the group's
 * remark list, laid out in a three-column grid. Taps inside a group are passed up to
 * OnCartItemClickEvent.onClick with the fixed code 10052, the group's layout position and the
 * remark's position within the group. Together, the two indexes let a listener locate the toggled
 * SpecialRemarkValues.
 */
package com.norroza.secret_chat.mine.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnCartItemClickEvent;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.personal.values.SpecialRemarkSortValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;

import java.util.List;

public class SpecialRemarkSortAdapter extends BaseQuickAdapter<SpecialRemarkSortValues, BaseViewHolder> {

    private Context mContext;
    private List<SpecialRemarkSortValues> dataList;
    private OnCartItemClickEvent onCartItemClickEvent;

    /**
     * Holds only the adapter created by the most recent bind; each group's click listener is tied
     * to its own adapter instance, not to this field.
     */
    private SpecialRemarkAdapter specialRemarkAdapter;

    public SpecialRemarkSortAdapter(Context context,List<SpecialRemarkSortValues> dataList) {
        super(R.layout.item_remarks_sort_list, dataList);
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialRemarkSortValues item) {
        TextView tv_remarkSortName = helper.getView(R.id.tv_remarks_sort_name);
        RecyclerView rv_remarks = helper.getView(R.id.rv_remarks);
        //设置嵌套滑动
        rv_remarks.setNestedScrollingEnabled(false);
        // Declares that changes to the nested list's contents do not change the RecyclerView's own
        // size.
        rv_remarks.setHasFixedSize(true);

        if(!TextUtils.isEmpty(item.getSortName())){
            tv_remarkSortName.setText(item.getSortName());
        }

        // A null or empty remark list clears the nested RecyclerView's adapter for this bind.
        if(item.getRemarkList() != null && item.getRemarkList().size() > 0){
            //评论标签
            specialRemarkAdapter = new SpecialRemarkAdapter(mContext,item.getRemarkList());
            rv_remarks.setLayoutManager(new GridLayoutManager(mContext,3));
            // Row views are reused across binds, so the 10dp spacing is added only when no
            // decoration exists yet; otherwise the gaps would stack up on each rebind.
            if (rv_remarks.getItemDecorationCount() == 0) {
                rv_remarks.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10.0F)));
            }
            rv_remarks.setAdapter(specialRemarkAdapter);

            specialRemarkAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
                @Override
                public void clickEvent(int position) {
                    //第二层item 选中
                    onCartItemClickEvent.onClick(10052,helper.getLayoutPosition(),position);
                }
            });
        } else {
            rv_remarks.setAdapter(null);
        }

    }

    public void setOnCartItemClickEvent(OnCartItemClickEvent onCartItemClickEvent) {
        this.onCartItemClickEvent = onCartItemClickEvent;
    }

}
