/*
 * Shows a user's service orders with a matchmaker, without a presenter. Header views for the
 * matchmaker and the order summary are bound from the layout. initialize builds five
 * UserServiceOrderItemValues with blank avatars, success 0 and one fixed create time, shows them
 * through UserServiceOrderAdapter2 in a vertical list, and registers a row click handler. Taps on
 * the avatar and on the send-message button reach onViewClicked through the matching binding
 * class.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.mine.adapter.UserServiceOrderAdapter2;
import com.norroza.secret_chat.mine.values.UserServiceOrderItemValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户与红娘 服务订单
 */
public class UserServiceOrderListActivity2 extends BaseActivity {
    /**
     * These fields are set by UserServiceOrderListActivity2_ViewBinding and set to null again by
     * its unbind, so they can be used only between those two points.
     */
    @BindView(R.id.img_red_woman_avatar)
    CircleImageView imgRedWomanAvatar;
    @BindView(R.id.tv_red_woman_online)
    TextView tvRedWomanOnline;
    @BindView(R.id.tv_red_woman_nick_name)
    TextView tvRedWomanNickName;
    @BindView(R.id.tv_red_woman_level)
    TextView tvRedWomanLevel;
    @BindView(R.id.tv_service_order_frequency)
    TextView tvServiceOrderFrequency;
    @BindView(R.id.tv_service_order_cost)
    TextView tvServiceOrderCost;
    @BindView(R.id.tv_service_order_date)
    TextView tvServiceOrderDate;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.rv_service_order)
    RecyclerView rvServiceOrder;
    @BindView(R.id.btn_send_msg_to_red_woman)
    TextView btnSendMsgToRedWoman;
    private UserServiceOrderAdapter2 userServiceOrderAdapter;
    private UserServiceOrderItemValues userServiceOrderItemValues;
    /**
     * The list passed to the adapter; it is filled before the adapter is created.
     */
    private List<UserServiceOrderItemValues> dataList = new ArrayList<>();
    private int nowPage = 1;


    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("用户服务订单");
        // mock data
        for (int i = 0; i < 5; i++) {
            userServiceOrderItemValues = new UserServiceOrderItemValues();
            userServiceOrderItemValues.setAvatar("");
            userServiceOrderItemValues.setFriend_avatar("");
            userServiceOrderItemValues.setSuccess(0);
            userServiceOrderItemValues.setCreate_time(Long.valueOf("123255848"));
            dataList.add(userServiceOrderItemValues);
        }
        // The adapter is created only after the loop, so it already holds all five rows when it is
        // attached.
        userServiceOrderAdapter = new UserServiceOrderAdapter2(mContext, dataList);
        rvServiceOrder.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));
        rvServiceOrder.setAdapter(userServiceOrderAdapter);
        userServiceOrderAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // The row lookup goes through the adapter, and a null result is skipped.
                userServiceOrderItemValues = userServiceOrderAdapter.getItem(position);
                if (userServiceOrderItemValues != null) {

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_service_order_list2;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }


    private void getUserServiceOrdeList() {

    }

    /**
     * The binding class routes both ids here. The switch on the view id picks the action: the
     * avatar case does nothing, and the send button shows a toast.
     */
    @OnClick({R.id.img_red_woman_avatar, R.id.btn_send_msg_to_red_woman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_red_woman_avatar:
                break;
            case R.id.btn_send_msg_to_red_woman:
                ToastUtils.toastText("通知红娘");
                break;
        }
    }


}
