/*
 * Shows the user's rose count and its wallet value, loads rose recharge options into a
 * three-column grid, and runs a recharge by Alipay, WeChat or wallet balance. A recharge first
 * creates an order through userRoseRecharge. Its success callback then pays in one of three ways:
 * through PayUtils directly for WeChat, through the presenter for Alipay (whose returned string
 * goes on to PayUtils), or, for balance, after the presenter checks a payment password. Each
 * successful payment posts USER_FLUSH_MINE_DATA and closes the screen. The fields payType, roseId,
 * roseMoney and orderNo carry state between these asynchronous steps.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserRosePriceListAdapter;
import com.norroza.secret_chat.mine.contract.UserRoseContract;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.UserRosePresenter;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.mine.values.RoseOrVipRechargeOptionsValues;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.utils.PayUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CommonDialog;
import com.norroza.secret_chat.widget.PayPswDialog;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRoseActivity extends BaseMvpActivity<UserRosePresenter> implements UserRoseContract.View, PayPswDialog.PayPswDialogDelegate, CommonDialog.CommonDialogDelegate {

    @BindView(R.id.img_pay_alipay)
    ImageView imgPayAlipay;
    @BindView(R.id.img_pay_wx)
    ImageView imgPayWx;
    @BindView(R.id.img_pay_wallet_balance)
    ImageView imgPayWalletBalance;
    @BindView(R.id.btn_rose_trans_to_wallet)
    TextView btnRoseTransToWallet;
    @BindView(R.id.tv_remain_rose_num)
    TextView tvRemainRoseNum;
    @BindView(R.id.tv_remain_rose_money)
    TextView tvRemainRoseMoney;
    @BindView(R.id.layout_alipay)
    LinearLayout layoutAlipay;
    @BindView(R.id.layout_wx)
    LinearLayout layoutWx;
    @BindView(R.id.layout_wallet_balance)
    LinearLayout layoutWalletBalance;
    @BindView(R.id.rv_recharge_options)
    RecyclerView rvRechargeOptions;
    @BindView(R.id.btn_confirm_recharge)
    TextView btnConfirmRecharge;

    /**
     * Rebuilt each time the wallet conversion text is shown.
     */
    private StringBuffer stringBuffer;
    /**
     * Starts from the launching intent's roseNum extra and is replaced by getUserDetailsSuccess.
     */
    private long roseNum;
    /**
     * Value per rose; it is multiplied by the count and truncated to a whole number for display.
     */
    private float rosePrice;
    /**
     * Order number returned by userRoseRecharge; userPay sends it together with payType.
     */
    private String orderNo;

    private String payType;//支付方式
    private String roseMoney;//充值金额
    private int roseId;//充值选项

    private CommonDialog commonDialog;
    private PayPswDialog payPswDialog;

    private List<RoseOrVipRechargeOptionsValues> dataList = new ArrayList<>();
    private UserRosePriceListAdapter rosePriceAdapter;

    /**
     * Stays null until a grid item is tapped, and while it is null the confirm button only shows a
     * toast.
     */
    private RoseOrVipRechargeOptionsValues roseValues;
    private UserDetailsValues userDetailsValues;

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_rose;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText(" 我的玫瑰");
        setTitleRightText("明细");

        registerEventBus();

        // Without the extra, the count stays at 0.
        if (getIntent()!=null){
            roseNum=getIntent().getLongExtra("roseNum",0);
        }

        String str = "<big>" + roseNum + "</big><small>  支</small>";
        tvRemainRoseNum.setText(Html.fromHtml(str));

        rosePrice = UserUtils.getRosePrice();
        stringBuffer = new StringBuffer();
        stringBuffer.append("（可转换为");
        // The cast truncates rather than rounds: 7 roses at price 0.5 gives 3.5, which is shown as
        // 3.
        stringBuffer.append((int) (roseNum*rosePrice));
        stringBuffer.append("元到钱包）");
        tvRemainRoseMoney.setText(stringBuffer.toString());

        rosePriceAdapter = new UserRosePriceListAdapter(mContext, dataList);
        rvRechargeOptions.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 8)));
        rvRechargeOptions.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvRechargeOptions.setAdapter(rosePriceAdapter);
        // Tapping an option only records its id and money; nothing is sent until confirm is
        // pressed.
        rosePriceAdapter.setOnItemViewClickEvent(position -> {
            roseValues = rosePriceAdapter.getItem(position);
            if (roseValues != null) {
                roseId = roseValues.getId();
                roseMoney = roseValues.getMoney();
            }
        });

        getRoseRechargeOptionsList();
    }

    private void getRoseRechargeOptionsList() {
        showLoadPop("加载中...");

        Map<String, Object> map = new HashMap<>();
        map.put("mold", "rose");
        mPresenter.getRoseRechargeOptionsList(map);
    }

    @Override
    public void getRoseRechargeOptionsListSuccess(ResultDataList rechargeOptionsListResultDdataList) {
        closeLoadPop();

        if (rechargeOptionsListResultDdataList != null) {
            if (rechargeOptionsListResultDdataList.getList() != null && rechargeOptionsListResultDdataList.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                // The raw list is serialized back to JSON and parsed with a TypeToken, so each
                // entry becomes a RoseOrVipRechargeOptionsValues. The results are appended to
                // dataList, which the adapter shares.
                List<RoseOrVipRechargeOptionsValues> dataListTem = gson.fromJson(gson.toJson(rechargeOptionsListResultDdataList.getList()).toString(), new TypeToken<List<RoseOrVipRechargeOptionsValues>>() {
                }.getType());
                dataList.addAll(dataListTem);
            }
        }

        // Runs even when the response is null or empty, so the grid reflects whatever dataList
        // holds.
        rosePriceAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRoseRechargeOptionsListFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();

        startActivity(new Intent(mContext, UserRoseRechargeHistoryListActivity.class));
    }

    @OnClick({R.id.layout_alipay, R.id.layout_wx, R.id.layout_wallet_balance, R.id.btn_rose_trans_to_wallet, R.id.btn_confirm_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_alipay:
                payType = HttpApi.pay_type_alipay;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_selected);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_normal);
                break;
            case R.id.layout_wx:
                payType = HttpApi.pay_type_wechat;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_selected);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_normal);
                break;
            case R.id.layout_wallet_balance:
                payType = HttpApi.pay_type_balance;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_selected);
                break;
            case R.id.btn_rose_trans_to_wallet:
                // Passes the current roseNum, which may already be the refreshed value from
                // getUserDetailsSuccess.
                startActivity(new Intent(mContext,UserRoseTransToWalletBalanceActivity.class).putExtra("roseNum",roseNum));
                break;
            case R.id.btn_confirm_recharge:
                // Checks run in order: option chosen, then pay method chosen, and only then is an
                // order created.
                if (roseValues==null){
                    ToastUtils.toastText("请选择充值金额！");
                }else{
                    if (TextUtils.isEmpty(payType)){
                        ToastUtils.toastText("请选择支付方式！");
                    }else{
                        if (TextUtils.equals(payType,HttpApi.pay_type_balance)){
                            // When getIsSecurity returns 0, a CommonDialog is shown instead of
                            // creating an order, and its right button opens
                            // UserChangePayPswActivity.
                            if (UserUtils.getIsSecurity()==0){
                                commonDialog = new CommonDialog(mContext, 1);
                                commonDialog.setCommonDialogDelegate(this);
                                commonDialog.show();
                            }else{
                                userRoseRecharge(roseId);
                            }
                        }else{
                            userRoseRecharge(roseId);
                        }
                    }
                }
                break;
        }
    }

    /**
     * The loading popup opened here stays up until a later callback closes it.
     */
    private void userRoseRecharge(int id) {
        showLoadPop("支付中...");

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("payway", payType);
        mPresenter.userRoseRecharge(map);
    }

    @Override
    public void userRoseRechargeSuccess(String orderNo) {

        // An empty order number takes no branch, so nothing further happens.
        if (!TextUtils.isEmpty(orderNo)) {
            this.orderNo = orderNo;

            // Balance orders wait for user input in a dialog, so the loading popup is closed here.
            // The security flag is checked again before the password dialog is chosen.
            if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {
                if (UserUtils.getIsSecurity()==0){
                    commonDialog = new CommonDialog(mContext, 1);
                    commonDialog.setCommonDialogDelegate(this);
                    commonDialog.show();
                }else{
                    // roseMoney is handed to the password dialog, and the entered password comes
                    // back through goToSubumitData.
                    payPswDialog = new PayPswDialog(mContext,1,roseMoney);
                    payPswDialog.setPayPswDialogDelegate(this);
                    payPswDialog.show();
                }

                closeLoadPop();
            } else {
                // Other pay types move straight to payment, with the loading popup still showing.
                userPay();
            }
        }
    }

    @Override
    public void userRoseRechargeFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Only a successful password check leads on to userPay.
     */
    private void checkUserPayPsw(String payPsw) {
        showLoadPop("支付中...");

        Map<String, Object> map = new HashMap<>();
        map.put("security", payPsw);
        mPresenter.checkUserPayPsw(map);
    }

    @Override
    public void checkUserPayPswSuccess(Object data) {
        userPay();
    }

    @Override
    public void checkUserPayPswFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    private void userPay() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderno", orderNo);
        map.put("payway", payType);

        // WeChat pays on the client with the order number directly. Other types go through the
        // presenter and continue in userPaySuccess.
        if (TextUtils.equals(payType, HttpApi.pay_type_wechat)) {
            PayUtils.pay(mContext, orderNo, payType, payType, new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String orderNo) {
                    closeLoadPop();

                    // Posted before finishing so that subscribers to USER_FLUSH_MINE_DATA,
                    // including onEventMainThread here, refetch user details.
                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                    ToastUtils.toastText("支付成功");
                    UserRoseActivity.this.finish();
                }

                @Override
                public void payFailed(String orderNo, String error) {
                    closeLoadPop();
                    ToastUtils.toastText(error);
                }

                @Override
                public void payCanceled(String orderNo) {
                    closeLoadPop();
                    ToastUtils.toastText("支付取消");
                }
            });
        } else {
            mPresenter.userPay(map);
        }
    }

    //    支付宝调这里，余额支付两个都调
    @Override
    public void userPaySuccess(Object data) {
        // data must be a String. For Alipay it is passed to PayUtils in place of the order number.
        String str = (String) data;

        // For balance, this callback alone ends the flow, and no PayUtils step follows.
        if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {
            closeLoadPop();

            EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));

            ToastUtils.toastText("支付成功");
            UserRoseActivity.this.finish();
        } else {
            PayUtils.pay(mContext, str, payType, "", new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String orderNo) {
                    closeLoadPop();

                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                    ToastUtils.toastText("支付成功");
                    UserRoseActivity.this.finish();
                }

                @Override
                public void payFailed(String orderNo, String error) {
                    closeLoadPop();
                    ToastUtils.toastText(error);
                }

                @Override
                public void payCanceled(String orderNo) {
                    closeLoadPop();
                    ToastUtils.toastText("支付取消");
                }
            });
        }
    }

    @Override
    public void userPayFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @Override
    public void goToRightBtn() {
        // The dialog shown when getIsSecurity is 0 is dismissed before UserChangePayPswActivity
        // opens.
        if (commonDialog!=null){
            commonDialog.dismiss();
        }

        startActivity(new Intent(mContext,UserChangePayPswActivity.class));
    }

    @Override
    public void goToResetPsw() {
        startActivity(new Intent(mContext,UserChangePayPswActivity.class));
    }

    @Override
    public void goToSubumitData(String payPsw) {
        // Dismissed first, so the password dialog does not stay over the loading popup that
        // checkUserPayPsw opens.
        if (payPswDialog!=null){
            payPswDialog.dismiss();
        }

        checkUserPayPsw(payPsw);
    }

    /**
     * Only the session token is sent, and the reply arrives in getUserDetailsSuccess.
     */
    private void getUserInformation() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserUtils.getToken());
        mPresenter.getUserDetails(map);
    }

    @Override
    public void getUserDetailsSuccess(UserDetailsValues userDetailsValues) {
        this.userDetailsValues = userDetailsValues;
        if (userDetailsValues != null) {
            // Replaces the big/small HTML formatting from initialize with a plain number.
            roseNum = userDetailsValues.getRose();
            tvRemainRoseNum.setText(String.valueOf(userDetailsValues.getRose()));
            stringBuffer = new StringBuffer();
            stringBuffer.append("（可转换为");
            // Uses the same truncating conversion as initialize, now with the refreshed count.
            stringBuffer.append((int) (userDetailsValues.getRose()*rosePrice));
            stringBuffer.append("元到钱包）");
            tvRemainRoseMoney.setText(stringBuffer.toString());
        }
    }

    @Override
    public void getUserDetailsFail(String msg) {
        // A failure leaves the previous count and texts unchanged.
        ToastUtils.toastText(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        // Because the parameter type is Object, EventBus delivers every posted event here on the
        // main thread. Only flush beans of type USER_FLUSH_MINE_DATA trigger a refetch.
        if (object instanceof UserDetailsFlushBean) {
            UserDetailsFlushBean bean = (UserDetailsFlushBean) object;
            if (bean.type == POPConfig.USER_FLUSH_MINE_DATA) {
                getUserInformation();
            }
        }
    }
}
