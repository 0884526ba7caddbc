/*
 * Drives the second step of the matchmaker application: the user picks one of three payment ways,
 * confirms, and the screen asks the presenter to create an order and then pays it. The chosen way
 * is held in payType and the order number in orderNo. Both are read later by asynchronous
 * presenter callbacks, so the recharge request must succeed before any password check or payment.
 * Wallet balance also needs a payment password, which the presenter verifies before the order is
 * paid. WeChat goes straight to PayUtils, while the other ways ask the presenter first and then
 * PayUtils. Each successful payment posts a mine-data refresh event and opens the third step.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.contract.UserApplyForRedWomanTwoContract;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.UserApplyForRedWomanTwoPresenter;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.mine.values.OrderValues;
import com.norroza.secret_chat.utils.PayUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CommonDialog;
import com.norroza.secret_chat.widget.PayPswDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：用户申请红娘2
 */
public class UserApplyForRedWomanTwoActivity extends BaseMvpActivity<UserApplyForRedWomanTwoPresenter> implements UserApplyForRedWomanTwoContract.View, PayPswDialog.PayPswDialogDelegate, CommonDialog.CommonDialogDelegate {
    @BindView(R.id.layout_apply_for_red_woman_top)
    RelativeLayout layoutApplyForRedWomanTop;
    @BindView(R.id.tv_authentication_cost)
    TextView tvAuthenticationCost;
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
    @BindView(R.id.btn_details)
    TextView btnDetails;
    @BindView(R.id.btn_confirm_open)
    TextView btnConfirmOpen;
    /**
     * Shown when balance is chosen and UserUtils.getIsSecurity() returns 0; its right button
     * reaches the payment-password screen through goToRightBtn.
     */
    private CommonDialog commonDialog;
    /**
     * Collects the payment password after a balance order has been created; the entered text comes
     * back through goToSubumitData.
     */
    private PayPswDialog payPswDialog;

    /**
     * Holds one of HttpApi's pay_type constants and is set only by the three payment rows; it
     * stays null until the user picks one, which blocks confirmation.
     */
    private String payType;
    /**
     * Filled only when the recharge reply carries a non-empty order number, and read after the
     * password check, so it keeps the number from the last successful recharge.
     */
    private String orderNo;//订单号

    /**
     * Builds the Dagger activity component and injects this screen; the members injector sets
     * mPresenter, which every request method below relies on.
     */
    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_apply_for_red_woman_two;
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void initialize() {
        setTitleText("申请红娘");
        // The banner keeps a 345:160 ratio over the screen width minus a 30 dp margin; for
        // example, if dip2px returns 90 on a 1080-pixel screen, width is 990 and height is 990 *
        // 160 / 345 = 459 after integer truncation.
        int width = Util.getScreenWidth(mContext) - Util.dip2px(mContext, 30.0F);
        int height = width * 160 / 345;
        // The cast requires the banner's parent to be a LinearLayout; with any other parent type
        // this line throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutApplyForRedWomanTop.getLayoutParams();
        linearParams.width = width;
        linearParams.height = height;
        layoutApplyForRedWomanTop.setLayoutParams(linearParams);
        tvAuthenticationCost.setText(Util.getAmountStr(UserUtils.getMatchmakerPrice()));
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    /**
     * Handles the three payment rows, the two entries that open step one, and the confirm button;
     * each payment row sets payType and leaves only its own icon in the selected state.
     */
    @OnClick({R.id.layout_wx, R.id.layout_alipay, R.id.layout_wallet_balance, R.id.btn_details, R.id.btn_confirm_open, R.id.layout_apply_for_red_woman_top})
    public void onViewClicked(View view) {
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
            case R.id.btn_details:
            case R.id.layout_apply_for_red_woman_top:
                startActivity(new Intent(mContext, UserApplyForRedWomanOneActivity.class));
                break;
            case R.id.btn_confirm_open:
                // Confirmation needs a chosen way, so a null or empty payType only shows a toast
                // asking the user to pick one.
                if (TextUtils.isEmpty(payType)) {
                    ToastUtils.toastText("请选择支付方式");
                    return;
                }
                if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {
                    // With balance and a getIsSecurity() value of 0, no order is created here; the
                    // dialog offers the password settings route instead.
                    if (UserUtils.getIsSecurity() == 0) {
                        commonDialog = new CommonDialog(mContext, 1);
                        commonDialog.setCommonDialogDelegate(this);
                        commonDialog.show();
                    } else {
                        userApplyForRedWomanRecharge();
                    }
                } else {
                    userApplyForRedWomanRecharge();
                }
                break;
        }
    }

    /**
     * Shows the loading popup and asks the presenter to create an order for the chosen payway; the
     * reply arrives in userApplyForRedWomanRechargeSuccess or userApplyForRedWomanRechargeFail.
     */
    private void userApplyForRedWomanRecharge() {
        showLoadPop("支付中...");
        Map<String, Object> params = new HashMap<>();
        params.put("payway", payType);
        mPresenter.userApplyForRedWomanRecharge(params);
    }

    @Override
    public void userApplyForRedWomanRechargeSuccess(OrderValues orderValues) {
        // A null result or an empty order number only closes the loading popup, with no message.
        if (orderValues != null && !TextUtils.isEmpty(orderValues.getOrderno())) {
            orderNo = orderValues.getOrderno();
            // For balance the order is not paid yet: the password dialog, or the settings dialog
            // when getIsSecurity() is 0, appears, and the loading popup closes while the user
            // responds.
            if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {
                if (UserUtils.getIsSecurity() == 0) {
                    commonDialog = new CommonDialog(mContext, 1);
                    commonDialog.setCommonDialogDelegate(this);
                    commonDialog.show();
                } else {
                    payPswDialog = new PayPswDialog(mContext, 1, "");
                    payPswDialog.setPayPswDialogDelegate(this);
                    payPswDialog.show();
                }
                closeLoadPop();
            } else {
                // For the other ways the loading popup stays visible while payment continues in
                // userPay.
                userPay(orderNo);
            }
        } else {
            closeLoadPop();
        }
    }

    @Override
    public void userApplyForRedWomanRechargeFail(String msg) {
        closeLoadPop();
        btnConfirmOpen.setEnabled(true);
        ToastUtils.toastText(msg);
    }

    /**
     * Sends the entered password to the presenter for checking; success pays the stored orderNo,
     * failure closes the popup and shows the message.
     */
    private void checkUserPayPsw(String securityStr) {
        showLoadPop("支付中...");
        Map<String, Object> params = new HashMap<>();
        params.put("security", securityStr);
        mPresenter.checkUserPayPsw(params);
    }

    @Override
    public void checkUserPayPswSuccess(Object data) {
        userPay(orderNo);
    }

    @Override
    public void checkUserPayPswFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * The orderno and payway parameters are used only on the presenter branch; WeChat hands the
     * order number straight to PayUtils, and its callbacks close the loading popup.
     */
    private void userPay(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderno", id);
        params.put("payway", payType);
        if (TextUtils.equals(payType, HttpApi.pay_type_wechat)) {
            PayUtils.pay(mContext, id, payType, payType, new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String paySuccessStr) {
                    closeLoadPop();
                    ToastUtils.toastText("支付成功");
                    btnConfirmOpen.setEnabled(true);
                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                    startActivity(new Intent(mContext, UserApplyForRedWomanThreeActivity.class));
                }

                @Override
                public void payFailed(String code, String msg) {
                    closeLoadPop();
                    btnConfirmOpen.setEnabled(true);
                    ToastUtils.toastText(msg);
                }

                @Override
                public void payCanceled(String payCanceled) {
                    closeLoadPop();
                    btnConfirmOpen.setEnabled(true);
                    ToastUtils.toastText("支付取消");
                }
            });
        } else {
            // Alipay and balance go through the presenter, whose result comes back in
            // userPaySuccess or userPayFail.
            mPresenter.userPay(params);
        }
    }

    @Override
    public void userPaySuccess(Object id) {
        // The presenter must deliver a String; any other type throws ClassCastException here,
        // before the loading popup is closed.
        String payId = (String) id;
        closeLoadPop();
        // A balance payment is finished once the presenter succeeds; for any other way the
        // returned id still has to be paid through PayUtils.
        if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {
            btnConfirmOpen.setEnabled(true);
            ToastUtils.toastText("支付成功");
            EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
            startActivity(new Intent(mContext, UserApplyForRedWomanThreeActivity.class));
        } else {
            // The loading popup was already closed above, so these callbacks only re-enable the
            // button and report the outcome.
            PayUtils.pay(mContext, payId, payType, "", new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String paySuccessStr) {
                    btnConfirmOpen.setEnabled(true);
                    ToastUtils.toastText("支付成功");
                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                    startActivity(new Intent(mContext, UserApplyForRedWomanThreeActivity.class));
                }

                @Override
                public void payFailed(String code, String msg) {
                    btnConfirmOpen.setEnabled(true);
                    ToastUtils.toastText(msg);
                }

                @Override
                public void payCanceled(String payCanceled) {
                    btnConfirmOpen.setEnabled(true);
                    ToastUtils.toastText("支付取消");
                }
            });
        }
    }

    @Override
    public void userPayFail(String msg) {
        closeLoadPop();
        btnConfirmOpen.setEnabled(true);
        ToastUtils.toastText(msg);
    }

    /**
     * Right button of the settings dialog: it dismisses the dialog and opens the payment-password
     * screen.
     */
    @Override
    public void goToRightBtn() {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToResetPsw() {
        startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    /**
     * The password dialog is dismissed before the check, and a failed check only shows a toast, so
     * the user must confirm again to retry.
     */
    @Override
    public void goToSubumitData(String psw) {
        if (payPswDialog != null) {
            payPswDialog.dismiss();
        }
        checkUserPayPsw(psw);
    }
}
