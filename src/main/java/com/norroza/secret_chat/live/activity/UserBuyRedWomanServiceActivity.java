/*
 * Shows a matchmaker service package and runs its purchase and payment. initialize fills the
 * price, content, count and duration from a MatchMakerServiceValues extra and keeps the "roseId"
 * extra as the service id. The user picks WeChat, Alipay or wallet balance, and confirm asks the
 * presenter to create an order. Its callback stores the order number. For balance, the user must
 * enter a pay password, checked by the presenter, before userPay runs. Other ways go straight to
 * userPay. userPay either calls PayUtils directly (WeChat) or asks the presenter first and then
 * finishes (balance) or hands the returned number to PayUtils (Alipay). Every success posts a
 * UserDetailsFlushBean refresh event and closes the screen. payType, orderNo and roseMoney are
 * shared across these steps.
 */
package com.norroza.secret_chat.live.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.live.contract.UserBuyRedWomanServiceContract;
import com.norroza.secret_chat.live.presenter.UserBuyRedWomanServicePresenter;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.mine.values.OrderValues;
import com.norroza.secret_chat.utils.PayUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.CommonDialog;
import com.norroza.secret_chat.widget.PayPswDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：购买模式情感服务-开通红娘
 */
public class UserBuyRedWomanServiceActivity extends BaseMvpActivity<UserBuyRedWomanServicePresenter> implements
        UserBuyRedWomanServiceContract.View, PayPswDialog.PayPswDialogDelegate, CommonDialog.CommonDialogDelegate {
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_service_content)
    TextView tvServiceContent;
    @BindView(R.id.tv_service_times)
    TextView tvServiceTimes;
    @BindView(R.id.tv_service_time_length)
    TextView tvServiceTimeLength;
    @BindView(R.id.img_pay_wx)
    ImageView imgPayWx;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    @BindView(R.id.img_pay_alipay)
    ImageView imgPayAlipay;
    @BindView(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @BindView(R.id.img_pay_wallet_balance)
    ImageView imgPayWalletBalance;
    @BindView(R.id.layout_wallet_balance)
    LinearLayout layoutWalletBalance;
    @BindView(R.id.btn_confirm_open)
    TextView btnConfirmOpen;

    private MatchMakerServiceValues redWomanServiceValues;
    /**
     * payType is null until a payment row is tapped. Afterwards it is only ever one of the three
     * HttpApi pay constants. roseId is the service id sent as "matchmaker_id".
     */
    private String payType, roseId;//支付类型
    /**
     * Service price, passed to the password dialog as the amount it displays.
     */
    private String roseMoney;
    private long roseNum;//玫瑰数量
    private PayPswDialog payPswDialog;
    private CommonDialog commonDialog;
    /**
     * Set by buyRedWomanServiceSuccess and read by userPay, so an order must be created before any
     * payment step.
     */
    private String orderNo;

    @Override
    @SuppressLint("WrongConstant")
    protected void initialize() {
        setTitleText("开通红娘服务");
        if (getIntent() != null) {
            redWomanServiceValues = (MatchMakerServiceValues) getIntent().getSerializableExtra("redWomanServiceValues");
        }
        // Without the extra, the labels keep their layout text and roseId stays null, because the
        // "roseId" extra is read only inside this branch.
        if (redWomanServiceValues != null) {
            if (!TextUtils.isEmpty(redWomanServiceValues.getService_money())) {
                tvPayMoney.setText(redWomanServiceValues.getService_money());
            }
            if (!TextUtils.isEmpty(redWomanServiceValues.getService_content())) {
                tvServiceContent.setText(redWomanServiceValues.getService_content());
            }
            // The count and month number get unit suffixes, e.g. a service_num of 3 shows as "3次"
            // and a service_time of 6 as "6个月".
            tvServiceTimes.setText(redWomanServiceValues.getService_num() + "次");
            tvServiceTimeLength.setText(redWomanServiceValues.getService_time() + "个月");
            roseId = getIntent().getStringExtra("roseId");
            roseMoney = redWomanServiceValues.getService_money();
        }
    }


    @Override
    protected void onRightTextClick() {
        // Only delegates to the base class.
        super.onRightTextClick();
    }

    @OnClick({R.id.btn_confirm_open, R.id.layout_wx, R.id.layout_alipay, R.id.layout_wallet_balance})
    public void onViewClicked(View view) {
        // The three payment rows act as a radio group. Each sets payType and marks only its own
        // icon as selected, so the last tap wins.
        switch (view.getId()) {
            case R.id.layout_wx:
                payType = HttpApi.pay_type_wechat;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_selected);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_normal);
                break;
            case R.id.layout_alipay:
                payType = HttpApi.pay_type_alipay;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_selected);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_normal);
                break;
            case R.id.layout_wallet_balance:
                payType = HttpApi.pay_type_balance;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_selected);
                break;
            case R.id.btn_confirm_open:
                // Confirming before any payment row is chosen only shows a toast.
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils.toastText("请选择支付方式！");
                    return;
                }
                if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {
                    // A balance payment with no pay password set opens a prompt to set one, and no
                    // order is created. WeChat and Alipay skip this check.
                    if (UserUtils.getIsSecurity() == 0) {//未设置支付密码
                        commonDialog = new CommonDialog(mContext, 1);
                        commonDialog.setCommonDialogDelegate(this);
                        commonDialog.show();
                    } else {
                        buyRedWomanService(roseId);
                    }
                } else {
                    buyRedWomanService(roseId);
                }
                break;
        }
    }

    /**
     * 购买服务
     */
    private void buyRedWomanService(String id) {
        // The loading popup opened here stays up through order creation and, for WeChat and
        // Alipay, through payment, until a success, failure or cancel callback closes it.
        showLoadPop("支付中...");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("matchmaker_id", id);
        map.put("payway", payType);
        mPresenter.buyRedWomanService(map);
    }

    @Override
    public void buyRedWomanServiceSuccess(OrderValues orderValues) {
        // When the order is null or has no number, nothing more happens in this callback.
        if (orderValues != null && !TextUtils.isEmpty(orderValues.getOrderno())) {
            orderNo = orderValues.getOrderno();
            if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {
                // The password flag is checked again here, after the order has been created.
                if (UserUtils.getIsSecurity() == 0) {//未设置支付密码
                    commonDialog = new CommonDialog(mContext, 1);
                    commonDialog.setCommonDialogDelegate(this);
                    commonDialog.show();
                } else {
                    // The password the user types comes back through goToSubumitData, which
                    // verifies it before paying.
                    payPswDialog = new PayPswDialog(mContext, 1, roseMoney);
                    payPswDialog.setPayPswDialogDelegate(this);
                    payPswDialog.show();
                }
                // The popup is closed before a password dialog appears so the user can type. For
                // WeChat and Alipay it stays open during userPay.
                closeLoadPop();
            } else {
                userPay();
            }
        }
    }

    @Override
    public void buyRedWomanServiceFail(String errorMsg) {
        closeLoadPop();
        ToastUtils.toastText(errorMsg);
    }

    /**
     * 校验支付密码
     */
    private void checkUserPayPsw(String payPsw) {
        // The loading popup is reopened while the server checks the password. Both the check's
        // failure and the payment's outcome close it.
        showLoadPop("支付中...");
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("security", payPsw);
        mPresenter.checkUserPayPsw(map);
    }

    @Override
    public void checkUserPayPswSuccess(Object o) {
        // Once the password is accepted, payment proceeds with the stored orderNo.
        userPay();
    }

    @Override
    public void checkUserPayPswFail(String errorMsg) {
        closeLoadPop();
        ToastUtils.toastText(errorMsg);
    }

    /**
     * 用户支付
     */
    private void userPay() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderno", orderNo);
        map.put("payway", payType);
        // WeChat goes straight to the payment SDK with orderNo. Alipay and balance first ask the
        // presenter, whose result arrives in userPaySuccess or userPayFail.
        if (!TextUtils.equals(payType, HttpApi.pay_type_wechat)) {
            mPresenter.userPay(map);
        } else {
            PayUtils.pay(mContext, orderNo, payType, payType, new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String message) {
                    closeLoadPop();
                    // The refresh event is posted before finish so subscribers can reload user
                    // data, such as the balance.
                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                    ToastUtils.toastText("支付成功");
                    finish();
                }

                @Override
                public void payFailed(String code, String msg) {
                    closeLoadPop();
                    ToastUtils.toastText(msg);
                }

                @Override
                public void payCanceled(String msg) {
                    closeLoadPop();
                    ToastUtils.toastText("支付取消");
                }
            });
        }
    }

    @Override
    public void userPaySuccess(Object o) {
        // The presenter's result is cast to String and used as the order number for the SDK
        // payment.
        String orderNumber = (String) o;
        // A balance payment is already complete when the server call succeeds, so no SDK step
        // follows.
        if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {
            closeLoadPop();
            EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
            ToastUtils.toastText("支付成功");
            finish();
        } else {
            // Since payType can only be one of three values and WeChat never reaches the
            // presenter, this branch handles Alipay.
            PayUtils.pay(mContext, orderNumber, payType, "", new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String message) {
                    closeLoadPop();
                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                    ToastUtils.toastText("支付成功");
                    finish();
                }

                @Override
                public void payFailed(String code, String msg) {
                    closeLoadPop();
                    ToastUtils.toastText(msg);
                }

                @Override
                public void payCanceled(String msg) {
                    closeLoadPop();
                    ToastUtils.toastText("支付取消");
                }
            });
        }
    }

    @Override
    public void userPayFail(String errorMsg) {
        closeLoadPop();
        ToastUtils.toastText(errorMsg);
    }

    @Override
    public void goToRightBtn() {
        // Called from the "set pay password" prompt. It closes the prompt and opens the password
        // settings screen.
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        Intent intent = new Intent(mContext, UserChangePayPswActivity.class);
        startActivity(intent);
    }

    @Override
    public void goToResetPsw() {
        // Called from the password dialog's reset link. Unlike goToRightBtn, it does not dismiss
        // that dialog.
        Intent intent = new Intent(mContext, UserChangePayPswActivity.class);
        startActivity(intent);
    }

    @Override
    public void goToSubumitData(String payPsw) {
        // The password dialog is dismissed before the check so the loading popup is not covered.
        if (payPswDialog != null) {
            payPswDialog.dismiss();
        }
        checkUserPayPsw(payPsw);
    }

    @Override
    protected void initInject() {
        // Builds the Dagger component from the app component and an ActivityModule for this
        // activity, then injects the fields, including mPresenter.
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_buy_red_woman_service;
    }

    @Override
    protected int getStatusBarColor() {
        // White status bar behind this screen's titled layout.
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

}
