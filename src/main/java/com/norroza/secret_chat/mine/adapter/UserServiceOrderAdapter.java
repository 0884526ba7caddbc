/*
 * Binds each service order row: the provider's avatar, name and online badge, a used-over-total
 * service count, the fee, the order time, and a nested vertical list of the order's entries drawn
 * by UserServiceOrderItemAdapter. BaseQuickAdapter calls convert once per bound row. The
 * send-message button reports the row's current layout position through the OnItemViewClickEvent
 * callback that the host sets.
 */
package com.norroza.secret_chat.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.values.UserServiceOrderValues;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.List;

public class UserServiceOrderAdapter extends BaseQuickAdapter<UserServiceOrderValues, BaseViewHolder> {

    private List<UserServiceOrderValues> dataList;
    private Context mContext;
    //回调
    private OnItemViewClickEvent onItemViewClickEvent;
    /**
     * Used only as scratch space: convert replaces it with a new buffer on every bind, so no text
     * carries over between rows.
     */
    private StringBuffer stringBuffer;

    public UserServiceOrderAdapter(Context mContext, List<UserServiceOrderValues> dataList) {
        super(R.layout.item_user_service_order, dataList);
        this.mContext = mContext;
        this.dataList = dataList;
    }

    //回调接口
    public void setOnItemViewClickEvent(OnItemViewClickEvent onItemViewClickEvent) {
        this.onItemViewClickEvent = onItemViewClickEvent;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserServiceOrderValues item) {
        CircleImageView avatarImage = helper.getView(R.id.img_red_woman_avatar);
        TextView onlineText = helper.getView(R.id.tv_red_woman_online);
        TextView nickNameText = helper.getView(R.id.tv_red_woman_nick_name);
        TextView levelText = helper.getView(R.id.tv_red_woman_level);
        TextView frequencyText = helper.getView(R.id.tv_service_order_frequency);
        TextView costText = helper.getView(R.id.tv_service_order_cost);
        TextView dateText = helper.getView(R.id.tv_service_order_date);
        RecyclerView itemList = helper.getView(R.id.rv_service_order_item);
        TextView sendMsgButton = helper.getView(R.id.btn_send_msg_to_red_woman);
        // Glide shows the default avatar while the image loads and again if the URL fails to load.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).into(avatarImage);

        // An empty or null name leaves the view's current text untouched.
        if (!TextUtils.isEmpty(item.getName())) {
            nickNameText.setText(item.getName());
        }
        if (item.getOnline() == 1) {
            onlineText.setVisibility(View.VISIBLE);
        } else {
            onlineText.setVisibility(View.GONE);
        }

        // Builds the service count label; for example service 3 and service_num 10 give
        // "服务次数：3/10".
        stringBuffer = new StringBuffer();
        stringBuffer.append("服务次数：");
        stringBuffer.append(item.getService());
        stringBuffer.append("/");
        stringBuffer.append(item.getService_num());
        frequencyText.setText(stringBuffer.toString());

        // The font tag colors only the amount black, so the label keeps the TextView's own color;
        // money "200" shows 费用：200元.
        if (!TextUtils.isEmpty(item.getService_money())) {
            costText.setText(Html.fromHtml("费用：" + "<font color=#000000>" + item.getService_money() + "元</font>"));
        }
        dateText.setText(Html.fromHtml("下单时间：" + "<font color=#000000>" + Util.longToDate(item.getCreate_time()) + "</font>"));

        // A new inner adapter and layout manager are set on every bind, so a recycled row shows
        // this order's own live entries.
        UserServiceOrderItemAdapter userServiceOrderItemAdapter = new UserServiceOrderItemAdapter(mContext, item.getLive());
        itemList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        itemList.setAdapter(userServiceOrderItemAdapter);

        // getLayoutPosition is read at click time, so the reported index follows the row's current
        // place even if items moved after binding.
        sendMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调方法
                onItemViewClickEvent.clickEvent(helper.getLayoutPosition());
            }
        });
    }

}
