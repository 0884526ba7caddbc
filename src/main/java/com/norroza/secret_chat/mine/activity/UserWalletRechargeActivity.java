/*
 * The recharge screen. The user enters an amount, picks Alipay or WeChat, and confirms. The
 * presenter first creates an order, and userWalletRechargeSuccess receives its order number. For
 * WeChat, PayUtils is given that order number directly. For other methods, the presenter's userPay
 * is called first, and userPaySuccess hands the returned data to PayUtils. A successful payment
 * posts a user-data refresh event and finishes every open wallet center and recharge activity. The
 * payType field is set by the method choice and read again at each later step.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.contract.UserWalletRechargeContract;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.UserWalletRechargePresenter;
import com.norroza.secret_chat.utils.PayUtils;
import com.norroza.secret_chat.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserWalletRechargeActivity extends BaseMvpActivity<UserWalletRechargePresenter> implements UserWalletRechargeContract.View {

    @BindView(R.id.ed_recharge_money)
    EditText edRechargeMoney;
    @BindView(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @BindView(R.id.img_pay_alipay)
    ImageView imgPayAlipay;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    @BindView(R.id.img_pay_wx)
    ImageView imgPayWx;
    @BindView(R.id.btn_confirm_recharge)
    TextView btnConfirmRecharge;


    /**
     * Null until a payment method is tapped, and confirm refuses while it is empty. It is read
     * again when each reply arrives, so a different choice made while a request is in flight
     * changes the method used for that reply.
     */
    private String payType;//支付方式

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wallet_recharge;
    }


    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("我的钱包");
    }

    @OnClick({R.id.btn_confirm_recharge, R.id.layout_alipay, R.id.layout_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_recharge:
                //确认充值
                if (TextUtils.isEmpty(edRechargeMoney.getText().toString().trim())) {
                    ToastUtils.toastText("充值金额不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils.toastText("请选择支付方式！");
                    return;
                }

                userWalletRecharge();

                break;
            case R.id.layout_alipay:
                //支付宝
                payType = HttpApi.pay_type_alipay;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_selected);
                break;
            case R.id.layout_wx:
                //微信
                payType = HttpApi.pay_type_wechat;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_selected);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_normal);
                break;
        }
    }

    /**
     * Sends the same trimmed amount that was checked, plus the chosen method, to create the order.
     */
    private void userWalletRecharge() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("money", edRechargeMoney.getText().toString().trim());
        paramsMap.put("payway", payType);
        mPresenter.userWalletRecharge(paramsMap);
    }

    @Override
    public void userWalletRechargeSuccess(String data){
        // An empty order number starts no payment and shows nothing.
        if (!TextUtils.isEmpty(data)) {
            userPay(data);
        }
    }

    @Override
    public void userWalletRechargeFail(String errorMsg){
        ToastUtils.toastText(errorMsg);
    }

    /**
     * Sends the order number and payment method as "orderno" and "payway".
     */
    private void userPay(String orderNo) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderno", orderNo);
        paramsMap.put("payway", payType);
        // Non-WeChat methods, which here means Alipay, go through the presenter first to get
        // payment data. WeChat passes the order number straight to PayUtils, with payType given
        // again as the fourth argument.
        if (!TextUtils.equals(payType, HttpApi.pay_type_wechat)) {
            //不是微信支付
            mPresenter.userPay(paramsMap);
        } else {
            PayUtils.pay(mContext, orderNo, payType, payType, new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String orderNo) {
                    // After the refresh event is posted, the application's activity list is
                    // searched and both wallet screens are finished. This leaves the user on
                    // whatever screen opened the wallet center.
                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));//通知刷新用户信息
                    ToastUtils.toastText("支付成功");
                    List<Activity> list = BaseApplication.getInstance().getList();
                    for (Activity activity : list) {
                        if (activity instanceof UserWalletCenterActivity || activity instanceof UserWalletRechargeActivity) {
                            activity.finish();
                        }
                    }
                }

                @Override
                public void payFailed(String orderNo, String errorMsg) {
                    ToastUtils.toastText(errorMsg);
                }

                @Override
                public void payCanceled(String orderNo) {
                    ToastUtils.toastText("支付取消");
                }
            });
        }

    }

    @Override
    public void userPaySuccess(Object data) {
        // The data is cast to String, so a reply of any other type throws ClassCastException here.
        // The fourth argument is empty, unlike on the WeChat path.
        PayUtils.pay(mContext, (String) data, payType, "", new PayUtils.PayCallBack() {
            @Override
            public void paySuccess(String orderNo) {
                // Same success steps as the WeChat path: post the refresh event, show the toast,
                // then finish both wallet activities.
                EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));//通知刷新用户信息
                ToastUtils.toastText("支付成功");
                List<Activity> list = BaseApplication.getInstance().getList();
                for (Activity activity : list) {
                    if (activity instanceof UserWalletCenterActivity || activity instanceof UserWalletRechargeActivity) {
                        activity.finish();
                    }
                }
            }

            @Override
            public void payFailed(String orderNo, String errorMsg) {
                ToastUtils.toastText(errorMsg);
            }

            @Override
            public void payCanceled(String orderNo) {
                ToastUtils.toastText("支付取消");
            }
        });
    }

    @Override
    public void userPayFail(String errorMsg) {
        ToastUtils.toastText(errorMsg);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }
}
