/*
 * Shows withdrawal records as list rows. BaseQuickAdapter inflates item_withdraw_list and calls
 * convert once for each bound item. convert fills the logo, title, date, amount and status views,
 * then attaches a row click listener. That listener passes the row's position to the one
 * OnItemViewClickEvent stored by setOnItemViewClickEvent. The setter must therefore be called
 * before any row can be tapped, or the click dereferences a null listener.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.WithdrawValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserWithdrawAdapter extends BaseQuickAdapter<WithdrawValues, BaseViewHolder> {

    private Context mContext;
    /**
     * Keeps the same list reference that the constructor also hands to the base adapter.
     */
    private List<WithdrawValues> dataList;
    private OnItemViewClickEvent onItemViewClickEvent;

    public UserWithdrawAdapter(Context context, List<WithdrawValues> dataList) {
        super(R.layout.item_withdraw_list, dataList);
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawValues item) {
        LinearLayout layoutRoot = helper.getView(R.id.layout_root);
        CircleImageView imgLogo = helper.getView(R.id.img_logo);
        TextView tvWithdrawTitle = helper.getView(R.id.tv_withdraw_title);
        TextView tvWithdrawDate = helper.getView(R.id.tv_withdraw_date);
        TextView tvWithdrawMoney = helper.getView(R.id.tv_withdraw_money);
        TextView tvWithdrawResult = helper.getView(R.id.tv_withdraw_result);

        // TextUtils.equals accepts null, so a null pay way, or any value other than the Alipay
        // constant, shows the bank icon.
        if (TextUtils.equals(item.getPayway(), HttpApi.pay_type_alipay)) {
            imgLogo.setImageResource(R.mipmap.icon_alipay);
        } else {
            imgLogo.setImageResource(R.mipmap.icon_bank);
        }
        // A null name also takes the else branch, and the title is cleared so a reused row view
        // does not keep the previous item's name.
        if (!TextUtils.isEmpty(item.getName())) {
            tvWithdrawTitle.setText(item.getName());
        } else {
            tvWithdrawTitle.setText("");
        }
        tvWithdrawDate.setText(Util.getDateTime(item.getCreate_time()));
        if (!TextUtils.isEmpty(item.getMoney())) {
            tvWithdrawMoney.setText(item.getMoney());
        } else {
            tvWithdrawMoney.setText("");
        }
        // Only status codes 1, 2 and 3 set a label; any other code leaves this TextView's text as
        // it was.
        switch (item.getStatus()) {
            case 1:
                tvWithdrawResult.setText("待处理");
                break;
            case 2:
                tvWithdrawResult.setText("已处理");
                break;
            case 3:
                tvWithdrawResult.setText("已驳回");
                break;
        }

        // The position is read when the click happens, not when the row was bound, so it follows
        // the row after items are inserted or removed.
        layoutRoot.setOnClickListener(v -> {
            onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
        });
    }

    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }
}
