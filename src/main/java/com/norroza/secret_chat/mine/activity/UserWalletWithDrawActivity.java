/*
 * Collects the amount, the account kind, the account and the real name, checks them against the
 * balance handed in, and forwards the request. State shared across steps: payWay, set by
 * selectPayWay and read by userWithdraw; params, built by userWithdraw and completed by
 * userUploadQrCodeSuccess; and selImageList, owned here and shown by the adapter. The order of
 * calls is initialize, then the clicks on the row and the withdraw button, then one of the two
 * upload callbacks when a picture was chosen. Without a picture, openPayPsw runs straight from
 * userWithdraw.
 */
package com.norroza.secret_chat.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.adapter.ImagePickerAdapter;
import com.norroza.secret_chat.imageloader.GlideImageLoader;
import com.norroza.secret_chat.mine.contract.UserWithdrawUploadQrCodeContract;
import com.norroza.secret_chat.mine.presenter.UserWithdrawUploaQrCodedPresenter;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现: withdraws wallet balance to a bank card or an Alipay account. Started from
 * UserWalletCenterActivity with the balance as the "balance" extra (String).
 *
 * <p>btn_withdraw checks the form, uploads the optional payment QR code picture (rv_pic) through
 * the presenter, then hands the request map ({money, payway, account, name} plus "qrcode" when a
 * picture was sent) as JSON text in the "params" extra to UserWalletWithDrawPayPswActivity, which
 * adds the pay password and sends userWithdraw. btn_withdraw_list opens the withdrawal history.
 */
public class UserWalletWithDrawActivity extends BaseMvpActivity<UserWithdrawUploaQrCodedPresenter> implements UserWithdrawUploadQrCodeContract.View {

    /** payway of a bank-card withdrawal; the history list shows every payway but Alipay as bank. */
    public static final String PAY_WAY_BANK = "bank";
    public static final int REQUEST_CODE_SELECT = 100;

    @BindView(R.id.tv_withDrawable_money)
    TextView tvWithDrawableMoney;
    @BindView(R.id.btn_withdraw_list)
    TextView btnWithdrawList;
    @BindView(R.id.layout_withdraw_to_bank)
    LinearLayout layoutWithdrawToBank;
    @BindView(R.id.layout_withdraw_to_alipay)
    LinearLayout layoutWithdrawToAlipay;
    @BindView(R.id.ed_alipay_account)
    EditText edAlipayAccount;
    @BindView(R.id.ed_alipay_user_real_name)
    EditText edAlipayUserRealName;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.ed_withdraw_money)
    EditText edWithdrawMoney;
    @BindView(R.id.tv_withdraw_desp)
    TextView tvWithdrawDesp;
    @BindView(R.id.btn_withdraw)
    TextView btnWithdraw;
    @BindView(R.id.ed_bank_account)
    EditText edBankAccount;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ed_bank_user_name)
    EditText edBankUserName;
    @BindView(R.id.layout_bank_info)
    LinearLayout layoutBankInfo;
    @BindView(R.id.layout_alipay_info)
    LinearLayout layoutAlipayInfo;

    /**
     * This is kept as the raw text of the extra and can be null when the extra is missing; the
     * check in userWithdraw then treats the available amount as zero.
     */
    private String balance;
    /**
     * It starts as Alipay to match the form that initialize shows, and it is the value sent as
     * "payway".
     */
    private String payWay = HttpApi.pay_type_alipay;
    /**
     * The picker, the adapter and the limit set again before each launch all use this, so at most
     * one picture is chosen.
     */
    private final int maxImgCount = 1;
    /**
     * The adapter is given this same list. Every change is followed by setImages so the grid shows
     * it.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private ImagePickerAdapter adapter;
    /** The request map being built; the QR code url is added once the upload answers. */
    private Map<String, Object> params;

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
        return R.layout.activity_user_wallet_withdraw;
    }

    @Override
    protected void initialize() {
        setTitleText("提现");
        if (getIntent() != null) {
            balance = getIntent().getStringExtra("balance");
        }
        tvWithDrawableMoney.setText(Util.getAmountDouStr(balance));
        btnWithdrawList.setText("提现记录");
        tvBankName.setText("银行卡");
        tvLeft.setText("收款码（选填）");
        tvWithdrawDesp.setText("可提现余额：" + Util.getAmountDouStr(balance) + "元");
        btnWithdraw.setText("提现");

        // ImagePicker is one shared instance, so these settings stay in force for any other screen
        // using the picker until that screen changes them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSelectLimit(maxImgCount);

        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.isEdit(true);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == ImagePickerAdapter.IMAGE_ITEM_ADD) {
                    // The limit is set again before each launch because the shared picker may have
                    // been set up differently by another screen since initialize.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    // The current selection is handed in, so the picker opens with it checked and
                    // returns the whole set rather than only new picks.
                    intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, selImageList);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }

            @Override
            public void delete(ImageItem imageItem) {
                selImageList.remove(imageItem);
                adapter.setImages(selImageList);
            }
        });
        rvPic.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rvPic.setAdapter(adapter);

        // This runs after the views are bound, so the Alipay form and the highlight on its row are
        // in place before the first tap.
        selectPayWay(HttpApi.pay_type_alipay);
    }

    /** Shows the form of the chosen account kind and marks its row. */
    private void selectPayWay(String way) {
        payWay = way;
        // Any value other than the Alipay one counts as bank. For example,
        // selectPayWay(PAY_WAY_BANK) shows the bank fields and highlights the bank row.
        boolean alipay = TextUtils.equals(way, HttpApi.pay_type_alipay);
        layoutAlipayInfo.setVisibility(alipay ? View.VISIBLE : View.GONE);
        layoutBankInfo.setVisibility(alipay ? View.GONE : View.VISIBLE);
        edAlipayAccount.setVisibility(alipay ? View.VISIBLE : View.GONE);
        edAlipayUserRealName.setVisibility(alipay ? View.VISIBLE : View.GONE);
        edBankAccount.setVisibility(alipay ? View.GONE : View.VISIBLE);
        edBankUserName.setVisibility(alipay ? View.GONE : View.VISIBLE);
        tvBankName.setVisibility(alipay ? View.GONE : View.VISIBLE);
        layoutWithdrawToAlipay.setBackgroundColor(alipay ? Color.parseColor("#FFE4EC") : Color.WHITE);
        layoutWithdrawToBank.setBackgroundColor(alipay ? Color.WHITE : Color.parseColor("#FFE4EC"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished pick carries this result code, so a cancelled picker leaves the current
        // picture as it was.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            @SuppressWarnings("unchecked")
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // The list is replaced rather than added to, since the picker returns the full
                // selection it was started with.
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    @OnClick({R.id.btn_withdraw_list, R.id.layout_withdraw_to_bank, R.id.layout_withdraw_to_alipay, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw_list:
                startActivity(new Intent(mContext, UserWalletWithDrawHistoryListActivity.class));
                break;
            case R.id.layout_withdraw_to_bank:
                selectPayWay(PAY_WAY_BANK);
                break;
            case R.id.layout_withdraw_to_alipay:
                selectPayWay(HttpApi.pay_type_alipay);
                break;
            case R.id.btn_withdraw:
                userWithdraw();
                break;
            default:
                break;
        }
    }

    /** Checks the form in screen order; the first fault is toasted and nothing is sent. */
    private void userWithdraw() {
        // The text is sent exactly as typed after trimming. For example, "12.50" stays "12.50" in
        // params, while the parsed 12.5 is used only for the checks.
        String moneyText = edWithdrawMoney.getText().toString().trim();
        double money;
        try {
            // An empty field or a text like "abc" throws here, and both give the same prompt to
            // enter an amount.
            money = Double.parseDouble(moneyText);
        } catch (NumberFormatException e) {
            ToastUtils.toastText("请输入提现金额");
            return;
        }
        if (money <= 0) {
            ToastUtils.toastText("提现金额必须大于0");
            return;
        }
        double available = 0;
        try {
            // Worked case: balance "100.00" and amount "150" give 150 > 100, so the too-much toast
            // shows. A null balance throws NullPointerException, the available amount becomes 0,
            // and every positive amount is refused.
            available = Double.parseDouble(balance);
        } catch (NumberFormatException | NullPointerException e) {
            available = 0;
        }
        if (money > available) {
            ToastUtils.toastText("提现金额不能大于可提现余额");
            return;
        }

        boolean alipay = TextUtils.equals(payWay, HttpApi.pay_type_alipay);
        // Only the visible pair of fields for the current payWay is read; text left in the hidden
        // pair is ignored.
        String account = (alipay ? edAlipayAccount : edBankAccount).getText().toString().trim();
        String name = (alipay ? edAlipayUserRealName : edBankUserName).getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.toastText(alipay ? "请输入支付宝账号" : "请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.toastText("请输入真实姓名");
            return;
        }
        // The pay-password check comes after the form is valid. It opens the settings screen and
        // returns, and the form keeps its input for the next tap.
        if (UserUtils.getIsSecurity() == 0) {
            ToastUtils.toastText("请先设置支付密码");
            startActivity(new Intent(mContext, UserChangePayPswActivity.class));
            return;
        }

        // A new map is made on every attempt, so a "qrcode" from an earlier upload never carries
        // over into this request.
        params = new HashMap<>();
        params.put("money", moneyText);
        params.put("payway", payWay);
        params.put("account", account);
        params.put("name", name);

        if (selImageList.isEmpty()) {
            openPayPsw();
        } else {
            List<String> files = new ArrayList<>();
            for (ImageItem item : selImageList) {
                files.add(item.path);
            }
            // The button stays disabled until one of the upload callbacks answers, so repeated
            // taps can't start several uploads; both callbacks turn it on again.
            btnWithdraw.setEnabled(false);
            showLoadPop("上传中...");
            // The upload sends an empty field map and only the local file paths; its result comes
            // back through userUploadQrCodeSuccess or userUploadQrCodeFail.
            mPresenter.userUploadQrCode(new HashMap<String, Object>(), files);
        }
    }

    private void openPayPsw() {
        // Every value in params is a String, so Gson writes a flat JSON object of string fields
        // for the next screen to read.
        startActivity(new Intent(mContext, UserWalletWithDrawPayPswActivity.class)
                .putExtra("params", new Gson().toJson(params)));
    }

    @Override
    public void userUploadQrCodeSuccess(List<String> urls) {
        closeLoadPop();
        btnWithdraw.setEnabled(true);
        // If no request map has been built, the answer is dropped after the button is turned back
        // on, and no screen opens.
        if (params == null) {
            return;
        }
        if (urls != null && !urls.isEmpty()) {
            // Several urls are joined with commas, for example two urls give "u1,u2". A null or
            // empty answer sends the request without "qrcode".
            params.put("qrcode", TextUtils.join(",", urls));
        }
        openPayPsw();
    }

    @Override
    public void userUploadQrCodeFail(String message) {
        // The map is left as built; the next tap on withdraw rebuilds it and uploads the picture
        // again.
        closeLoadPop();
        btnWithdraw.setEnabled(true);
        ToastUtils.toastText(message);
    }
}
