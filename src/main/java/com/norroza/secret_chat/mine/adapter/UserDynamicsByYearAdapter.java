/*
 * Shows posts grouped by year. Each outer row has a year label and a nested vertical list bound to
 * a fresh UserDynamicsAdapter over that year's items. Edit mode reaches the inner lists through
 * rebinding: setIsEdit here refreshes every year row, and each rebind builds an inner adapter that
 * carries the flag. Inner taps are forwarded to OnCartItemClickEvent with the event type, the year
 * row's position and the item's index within that year.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnCartItemClickEvent;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.mine.values.UserDynamicsRootValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationB;

import java.util.List;

public class UserDynamicsByYearAdapter extends BaseQuickAdapter<UserDynamicsRootValues, BaseViewHolder> {

    private Context mContext;
    private List<UserDynamicsRootValues> dataList;

    private OnCartItemClickEvent onCartItemClickEvent;

    /**
     * Holds only the inner adapter made by the most recent bind. Each year row keeps its own
     * adapter through its RecyclerView.
     */
    private UserDynamicsAdapter userDynamicsAdapter;

    private boolean isEdit;

    public UserDynamicsByYearAdapter(Context mContext, List<UserDynamicsRootValues> dataList) {
        super(R.layout.item_user_dynamics_by_year_list, dataList);

        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setIsEdit(boolean isEdit){
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserDynamicsRootValues item) {
        TextView tvYear = helper.getView(R.id.tv_dynamics_year);
        RecyclerView rvDynamics = helper.getView(R.id.rv_dynamics);

        // An empty year leaves the label's current text unchanged.
        if (!TextUtils.isEmpty(item.getYear())) {
            tvYear.setText(item.getYear());
        }

        rvDynamics.setNestedScrollingEnabled(false);
        rvDynamics.setHasFixedSize(true);
        userDynamicsAdapter = new UserDynamicsAdapter(mContext, item.getList());
        userDynamicsAdapter.setIsEdit(isEdit);
        // A recycled row keeps the decoration it got earlier, so this check adds the 15 dp spacing
        // once instead of stacking it on each bind.
        if (rvDynamics.getItemDecorationCount() == 0) {
            rvDynamics.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 15)));
        }
        rvDynamics.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvDynamics.setAdapter(userDynamicsAdapter);
        userDynamicsAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int index, Object object) {
                // The inner item object is dropped here. The listener gets the outer position and
                // the inner index, and uses them to find the item.
                onCartItemClickEvent.onClick(type, helper.getLayoutPosition(), index);
            }
        });

    }

    public void setOnCartItemClickEvent(OnCartItemClickEvent onCartItemClickEvent) {
        this.onCartItemClickEvent = onCartItemClickEvent;
    }
}
