/*
 * Lists recharge records, one VipRechargeValues per row, showing title, formatted creation time,
 * amount and a payment status label. Only display is handled here; no listener or click handling
 * is attached to the rows.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.VipRechargeValues;
import com.norroza.secret_chat.utils.Util;

import java.util.List;

public class UserRechargeAdapter extends BaseQuickAdapter<VipRechargeValues, BaseViewHolder> {

    private OnItemViewClickEvent onItemViewClickEvent;
    private Context mContext;
    private List<VipRechargeValues> dataList;
    private StringBuffer stringBuffer;

    public UserRechargeAdapter(Context context,List<VipRechargeValues> data) {
        super(R.layout.item_recharge_list,data);
        this.mContext = context;
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRechargeValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        TextView tvRechargeTitle = helper.getView(R.id.tv_recharge_title);
        TextView tvRechargeDate = helper.getView(R.id.tv_recharge_date);
        TextView tvRechargeMoney = helper.getView(R.id.tv_recharge_money);
        TextView tvRechargeResult = helper.getView(R.id.tv_recharge_result);

        if (!TextUtils.isEmpty(item.getTitle())) {
            tvRechargeTitle.setText(item.getTitle());
        }
        // The creation time always goes through Util.getDateTime, while title and money are
        // written only when they are non-empty.
        tvRechargeDate.setText(Util.getDateTime(item.getCreate_time()));
        if (!TextUtils.isEmpty(item.getMoney())) {
            tvRechargeMoney.setText(item.getMoney());
        }
        // Status 1 shows "未支付" (unpaid) and status 2 shows "支付成功" (payment succeeded); any other
        // value sets no text on the result view.
        switch (item.getStatus()) {
            case 1:
                tvRechargeResult.setText("未支付");
                break;
            case 2:
                tvRechargeResult.setText("支付成功");
                break;
        }

    }
}
