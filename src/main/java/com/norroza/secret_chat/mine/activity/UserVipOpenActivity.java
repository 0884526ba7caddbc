/*
 * Lets the user choose a VIP price option and a payment method, then creates an order and pays for
 * it. initialize loads the options through the presenter, and tapping a row stores the chosen
 * option. The confirm button checks the choice and then asks the presenter for an order number;
 * each presenter reply comes back through the matching Success or Fail callback. A wallet-balance
 * payment first collects and verifies the pay password before userPay runs. WeChat sends the order
 * number straight to PayUtils, while other methods first fetch pay data from the presenter. A
 * successful payment posts a refresh event and finishes the VIP screens.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserVipPriceListAdapter;
import com.norroza.secret_chat.mine.contract.UserVipOpenContract;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.UserVipOpenPresenter;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.mine.values.RoseOrVipRechargeOptionsValues;
import com.norroza.secret_chat.utils.PayUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CommonDialog;
import com.norroza.secret_chat.widget.PayPswDialog;
import com.norroza.secret_chat.widget.SpaceItemDecorationB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 购买VIP页面
 */
public class UserVipOpenActivity extends BaseMvpActivity<UserVipOpenPresenter> implements UserVipOpenContract.View, PayPswDialog.PayPswDialogDelegate, CommonDialog.CommonDialogDelegate{

    @BindView(R.id.rv_recharge_options)
    RecyclerView rvRechargeOptions;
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
    @BindView(R.id.btn_confirm_recharge)
    TextView btnConfirmRecharge;
    private UserVipPriceListAdapter userVipPriceListAdapter;//vip价格列表适配器
    /**
     * Shared with the adapter by reference: rows are appended here and the adapter is notified, so
     * this list must not be replaced by a new instance.
     */
    private List<RoseOrVipRechargeOptionsValues> dataList = new ArrayList<>();
    /**
     * Stays null until a row is tapped; the confirm button refuses to continue while it is null.
     */
    private RoseOrVipRechargeOptionsValues vipPriceValues;
    /**
     * Stays null until one of the three payment layouts is tapped; later steps compare it against
     * the HttpApi pay_type constants.
     */
    private String payType;//支付类型
    private int vipId;//vip id
    /**
     * Set by userVipRechargeSuccess and read by userPay, so an order must be created before any
     * payment step runs.
     */
    private String orderNo;
    /**
     * Price of the chosen option, shown in the pay-password dialog.
     */
    private String vipMoney;
    private PayPswDialog payPswDialog;
    private CommonDialog commonDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_vip_open;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("我的会员");
        // Tapping this right-hand title text triggers onRightTextClick, which opens the recharge
        // history.
        setTitleRightText("明细");
        userVipPriceListAdapter = new UserVipPriceListAdapter(mContext, dataList);
        // Row spacing is given in dp and converted to pixels for the current screen density.
        rvRechargeOptions.addItemDecoration(new SpaceItemDecorationB(Util.dip2px(mContext, 8)));
        rvRechargeOptions.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        rvRechargeOptions.setAdapter(userVipPriceListAdapter);
        // Each tap replaces the selection. If getItem returns null, vipPriceValues becomes null,
        // so confirm asks for a choice again, but vipId and vipMoney keep their earlier values.
        userVipPriceListAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                vipPriceValues = userVipPriceListAdapter.getItem(position);
                if(vipPriceValues != null){
                    vipId = vipPriceValues.getId();
                    vipMoney = vipPriceValues.getMoney();
                }
            }
        });
        // Sent only after the adapter is attached, so the success callback has an adapter to
        // notify.
        getVipRechargeOptionsList();
    }

    /**
     * 获取vip充值选项列表
     */
    private void getVipRechargeOptionsList(){
        Map<String, Object> map = new HashMap<>();
        // The "mold" value "vip" asks the server for VIP amounts rather than other recharge kinds.
        map.put("mold", "vip");//金额所属 vip 会员
        mPresenter.getVipRechargeOptionsList(map);
    }

    @Override
    public void getVipRechargeOptionsListSuccess(ResultDataList result) {
        // A null or empty list adds nothing, but the adapter is still notified below.
        if(result != null && result.getList() != null && result.getList().size() > 0){
            // The list elements are turned into JSON and parsed back, so whatever objects the
            // result list holds become typed RoseOrVipRechargeOptionsValues instances.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            String jsonString = gson.toJson(result.getList()).toString();
            List<RoseOrVipRechargeOptionsValues> valuesList = gson.fromJson(jsonString, new TypeToken<List<RoseOrVipRechargeOptionsValues>>() {
            }.getType());
            // Rows are appended without clearing, so a second successful load would list every
            // option twice.
            dataList.addAll(valuesList);
        }
        userVipPriceListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVipRechargeOptionsListFail(String message) {
        ToastUtils.toastText(message);
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        startActivity(new Intent(mContext, UserVipRechargeHistoryListActivity.class));
    }

    @OnClick({R.id.btn_confirm_recharge, R.id.layout_wx, R.id.layout_alipay, R.id.layout_wallet_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_recharge://立即支付
                // The checks run in a fixed order: first the price option, then the payment
                // method.
                if(vipPriceValues == null){
                    ToastUtils.toastText("请选择充值金额！");
                    return;
                }
                if(TextUtils.isEmpty(payType)){
                    ToastUtils.toastText("请选择支付方式！");
                    return;
                }
                // Balance payment needs a pay password. When getIsSecurity returns 0, no order is
                // created; a dialog appears whose right button (goToRightBtn) opens the
                // pay-password screen.
                if(TextUtils.equals(payType, HttpApi.pay_type_balance)){//余额支付
                    if(UserUtils.getIsSecurity() == 0){
                        commonDialog = new CommonDialog(mContext, 1);
                        commonDialog.setCommonDialogDelegate(this);
                        commonDialog.show();
                    }else{
                        userVipRecharge(vipPriceValues.getId());
                    }
                }else{
                    userVipRecharge(vipPriceValues.getId());
                }
                break;
            // Each payment layout sets payType and updates all three icons, so only the tapped
            // method shows as selected.
            case R.id.layout_wx://微信
                payType = HttpApi.pay_type_wechat;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_selected);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_normal);
                break;
            case R.id.layout_alipay://支付宝
                payType = HttpApi.pay_type_alipay;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_selected);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_normal);
                break;
            case R.id.layout_wallet_balance://钱包余额
                payType = HttpApi.pay_type_balance;
                imgPayWx.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayAlipay.setImageResource(R.mipmap.icon_payaway_normal);
                imgPayWalletBalance.setImageResource(R.mipmap.icon_payaway_selected);
                break;
        }
    }

    /**
     * 用户支付 生成订单
     * @param vipId
     */
    private void userVipRecharge(int vipId){
        // The loading popup stays open across the request; a fail callback, the pay-password
        // dialog or the payment result closes it.
        showLoadPop("支付中...");
        Map<String, Object> map = new HashMap<>();
        map.put("id", vipId);
        map.put("payway", payType);//支付类型
        mPresenter.userVipRecharge(map);
    }

    @Override
    public void userVipRechargeSuccess(String orderNo) {
        // With an empty order number, no further step runs.
        if(!TextUtils.isEmpty(orderNo)){
            this.orderNo = orderNo;
            if(TextUtils.equals(payType, HttpApi.pay_type_balance)){//余额支付
                // The security flag is checked again here. When a password exists, the dialog
                // shows vipMoney and returns the entered password through goToSubumitData.
                if(UserUtils.getIsSecurity() == 0){
                    commonDialog = new CommonDialog(mContext, 1);
                    commonDialog.setCommonDialogDelegate(this);
                    commonDialog.show();
                }else{
                    payPswDialog = new PayPswDialog(mContext, 1, vipMoney);
                    payPswDialog.setPayPswDialogDelegate(this);
                    payPswDialog.show();
                }
                // The popup closes because the flow now waits on user input in the password
                // dialog.
                closeLoadPop();
            }else{//其他第三方支付
                // Third-party methods skip the password and go straight to payment using the
                // stored orderNo.
                userPay();
            }
        }
    }

    @Override
    public void userVipRechargeFail(String message) {
        closeLoadPop();
        ToastUtils.toastText(message);
    }

    /**
     * 校验用户支付密码
     * @param pswStr
     */
    private void checkUserPayPsw(String pswStr){
        // The loading popup reopens, since it was closed while the password dialog was shown.
        showLoadPop("支付中...");
        Map<String, Object> map = new HashMap<>();
        map.put("security", pswStr);
        mPresenter.checkUserPayPsw(map);
    }

    @Override
    public void checkUserPayPswSuccess(Object result) {//校验成功
        // A verified password leads to userPay with payType still set to balance, so the presenter
        // branch below performs the charge.
        userPay();
    }

    @Override
    public void checkUserPayPswFail(String message) {
        closeLoadPop();
        ToastUtils.toastText(message);
    }

    /**
     * 用户支付
     */
    private void userPay(){
        // This map is used only by the presenter branch; WeChat payment never sends it.
        Map<String, Object> map = new HashMap<>();
        map.put("orderno", orderNo);//订单号
        map.put("payway", payType);
        if(TextUtils.equals(payType, HttpApi.pay_type_wechat)){//微信
            // For WeChat, the order number itself is handed to PayUtils, with payType passed as
            // both the type and the fourth argument.
            PayUtils.pay(mContext, orderNo, payType, payType, new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String msg) {
                    closeLoadPop();
                    // Tells subscribers to refresh the user's own data after a purchase.
                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                    ToastUtils.toastText("支付成功");

                    // Finishes every tracked UserVipActivity and UserVipOpenActivity, this one
                    // included, so the user leaves the purchase flow entirely.
                    for(Activity activity : BaseApplication.getInstance().getList()){
                        if(activity instanceof UserVipActivity || activity instanceof UserVipOpenActivity){
                            activity.finish();
                        }
                    }
                }

                @Override
                public void payFailed(String msg, String errorMessage) {
                    closeLoadPop();
                    ToastUtils.toastText(errorMessage);
                }

                @Override
                public void payCanceled(String msg) {
                    closeLoadPop();
                    ToastUtils.toastText("支付取消");
                }
            });
        }else{//其他方式支付
            mPresenter.userPay(map);
        }
    }

    @Override
    public void userPaySuccess(Object result) {
        // The result must be a String, or this cast throws; the balance branch does not use it.
        String payData = (String) result;
        // For a balance payment the presenter call itself completes the charge, so success is
        // reported at once.
        if (TextUtils.equals(payType, HttpApi.pay_type_balance)) {//余额支付
            closeLoadPop();
            EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
            ToastUtils.toastText("支付成功");

            for (Activity activity : BaseApplication.getInstance().getList()) {
                if (activity instanceof UserVipActivity || activity instanceof UserVipOpenActivity) {
                    activity.finish();
                }
            }
        } else {//其他方式支付
            // Other methods pass the server's pay data to PayUtils instead of the order number,
            // with an empty fourth argument.
            PayUtils.pay(mContext, payData, payType, "", new PayUtils.PayCallBack() {
                @Override
                public void paySuccess(String msg) {
                    closeLoadPop();
                    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                    ToastUtils.toastText("支付成功");

                    for (Activity activity : BaseApplication.getInstance().getList()) {
                        if (activity instanceof UserVipActivity || activity instanceof UserVipOpenActivity) {
                            activity.finish();
                        }
                    }
                }

                @Override
                public void payFailed(String msg, String errorMessage) {
                    closeLoadPop();
                    ToastUtils.toastText(errorMessage);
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
    public void userPayFail(String message) {
        closeLoadPop();
        ToastUtils.toastText(message);
    }

    @Override
    public void goToRightBtn() {
        // The no-password dialog is dismissed before the pay-password screen opens.
        if(commonDialog != null){
            commonDialog.dismiss();
        }
        startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToResetPsw() {
        // Reached from the pay-password dialog; that dialog is left open here.
        startActivity(new Intent(mContext, UserChangePayPswActivity.class));
    }

    @Override
    public void goToSubumitData(String pswStr) {
        // The dialog closes before verification starts; the next step shows the loading popup
        // instead.
        if(payPswDialog != null){
            payPswDialog.dismiss();
        }
        checkUserPayPsw(pswStr);
    }

}
