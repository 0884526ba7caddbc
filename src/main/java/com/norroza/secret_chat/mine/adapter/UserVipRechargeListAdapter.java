/*
 * Lists the user's VIP recharge records. Each row gets a title built from the payment method and
 * day count, the payment time, the amount and a status text. A tap on the row reports its current
 * layout position through the OnItemViewClickEvent callback.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.VipRechargeValues;
import com.norroza.secret_chat.utils.Util;

import java.util.List;

public class UserVipRechargeListAdapter extends BaseQuickAdapter<VipRechargeValues, BaseViewHolder> {

    private List<VipRechargeValues> dataList;
    private Context mContext;
    /**
     * Replaced by a new buffer at the start of each bind, so no title text leaks between rows.
     */
    private StringBuffer stringBuffer;
    //回调
    private OnItemViewClickEvent onItemViewClickEvent;

    public UserVipRechargeListAdapter(Context mContext, List<VipRechargeValues> dataList) {
        super(R.layout.item_vip_recharge_list, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    //回调接口
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRechargeValues item) {
        LinearLayout rootLayout = helper.getView(R.id.layout_root);
        TextView titleText = helper.getView(R.id.tv_vip_title);
        TextView dateText = helper.getView(R.id.tv_vip_date);
        TextView moneyText = helper.getView(R.id.tv_vip_money);
        TextView resultText = helper.getView(R.id.tv_vip_result);

        stringBuffer = new StringBuffer();
        // With no payway the title is left as it was; an unrecognised payway still gets 充值N天 but
        // no method prefix. Payway "weixin" with number 30 gives "微信支付充值30天".
        if (!TextUtils.isEmpty(item.getPayway())) {
            if (TextUtils.equals(item.getPayway(), HttpApi.pay_type_balance)) {
                stringBuffer.append("余额");
            } else if (TextUtils.equals(item.getPayway(), "weixin")) {
                stringBuffer.append("微信支付");
            } else if (TextUtils.equals(item.getPayway(), HttpApi.pay_type_alipay)) {
                stringBuffer.append("支付宝支付");
            }
            stringBuffer.append("充值");
            stringBuffer.append(item.getNumber());
            stringBuffer.append("天");
            titleText.setText(stringBuffer.toString());
        }
        // The date comes from paytime, not from a creation time.
        dateText.setText(Util.getDateTime(item.getPaytime()));
        // The amount is shown as it is, with a 元 suffix and no formatting.
        moneyText.setText(item.getMoney() + "元");
        // Status 1 shows 未支付 (unpaid) and 2 shows 交易成功 (success); any other value matches no case
        // and leaves the text as it was.
        switch (item.getStatus()) {
            case 1 -> {
                resultText.setText("未支付");
            }
            case 2 -> {
                resultText.setText("交易成功");
            }
        }
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调方法
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

}
