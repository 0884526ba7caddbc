/*
 * Lets the user convert part of their rose balance into wallet balance. initialize reads the rose
 * count from the intent, limits the input to that count's number of digits and shows the
 * conversion rule based on UserUtils.getRosePrice. A text watcher then keeps the money preview and
 * the remaining-rose count in step with each edit. The confirm button checks the input and sends
 * the number to the presenter, whose success callback posts a refresh event and closes the screen,
 * while failure only shows the message. The all button fills in the whole balance, which runs the
 * watcher as typing would.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.icu.math.BigDecimal;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.contract.UserRoseTransToBalanceContract;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.UserRoseTransToBalancePresenter;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//玫瑰花转到钱包余额
public class UserRoseTransToWalletBalanceActivity extends BaseMvpActivity<UserRoseTransToBalancePresenter> implements UserRoseTransToBalanceContract.View{

    @BindView(R.id.ed_trans_rose_num)
    EditText edTransRoseNum;
    @BindView(R.id.btn_trans_all)
    TextView btnTransAll;
    @BindView(R.id.tv_remain_rose_num)
    TextView tvRemainRoseNum;
    @BindView(R.id.tv_rose_trans_to_balance)
    TextView tvRoseTransToBalance;
    @BindView(R.id.tv_trans_rule)
    TextView tvTransRule;
    @BindView(R.id.btn_confirm_trans)
    TextView btnConfirmTrans;
    /**
     * Total roses from the intent extra "roseNum", 0 if absent; the upper bound for any input.
     */
    private long roseNum;//剩余玫瑰花
    /**
     * roseNum minus the current input, updated on each edit the watcher accepts.
     */
    private long remainRoseNum;//剩余玫瑰花
    /**
     * Money for one rose; the rule text shows its reciprocal.
     */
    private float rosePrice;//玫瑰花兑换价格
    private StringBuffer stringBuffer;
    private String transAfterBalance ;


    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("我的玫瑰");
        if(getIntent() !=null){
            roseNum = getIntent().getLongExtra("roseNum",0);
        }
        edTransRoseNum.setSelection(edTransRoseNum.getText().length());
        // Limits input to the number of digits in roseNum: 350 roses allows three digits, and an
        // in-range-length value such as 999 is caught in afterTextChanged.
        edTransRoseNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(roseNum).length())});
        rosePrice = UserUtils.getRosePrice();
        tvRoseTransToBalance.setText("0.00");
        // Starts the remaining count from whatever number the layout puts in the field.
        remainRoseNum = roseNum -Long.valueOf(edTransRoseNum.getText().toString());
        tvRemainRoseNum.setText(String.valueOf(remainRoseNum));
        stringBuffer = new StringBuffer();
        stringBuffer.append("转换规则：");
        // The reciprocal of the price is cut to an int, so a price of 0.25 shows 4 roses per 1
        // yuan.
        stringBuffer.append((int) (1/rosePrice));
        stringBuffer.append("支玫瑰转换1元钱包余额");
        tvTransRule.setText(stringBuffer.toString());
        edTransRoseNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field resets the preview and shows the whole balance as remaining.
                if (TextUtils.isEmpty(editable.toString())) {
                    tvRoseTransToBalance.setText("0.00");
                    tvRemainRoseNum.setText(String.valueOf(roseNum));
                    return;
                } else {
                    // A leading zero is removed, so "05" becomes "5".
                    if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1) {
                        // setText runs this watcher again with the shortened text, so returning
                        // here leaves the calculation to that pass.
                        edTransRoseNum.setText(editable.subSequence(1,editable.length()));
                        edTransRoseNum.setSelection(edTransRoseNum.getText().length());
                        return;
                    }

                    long num = Long.valueOf(editable.toString());
                    // A lone "0" returns without updating anything, so the preview keeps the
                    // values from the previous edit.
                    if (num == 0)
                        return;
                    // Drops the last typed digit: with 50 roses, typing 5 then 8 gives 58, which
                    // is cut back to 5 with a toast, and setText runs the watcher again for 5.
                    if (num > roseNum) {
                        edTransRoseNum.setText(editable.subSequence(0,editable.toString().length() -1));
                        edTransRoseNum.setSelection(editable.toString().length() - 1);
                        ToastUtils.toastText("输入数量超过玫瑰余量");
                        return;
                    }

                    // Building BigDecimals from strings keeps the product exact, so 3 roses at 0.1
                    // gives 0.3, which is then formatted as currency for the device locale.
                    NumberFormat format = NumberFormat.getCurrencyInstance();
                    BigDecimal numDecimal = new BigDecimal(String.valueOf(num));
                    BigDecimal priceDecimal = new BigDecimal(String.valueOf(rosePrice));
                    BigDecimal multiplyNum=numDecimal.multiply(priceDecimal);
                    tvRoseTransToBalance.setText(""+format.format(multiplyNum));
                    remainRoseNum = roseNum -Long.valueOf(edTransRoseNum.getText().toString());
                    tvRemainRoseNum.setText(String.valueOf(remainRoseNum));
                }
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.btn_confirm_trans, R.id.btn_trans_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_trans://确认转换
                if(TextUtils.isEmpty(edTransRoseNum.getText().toString())){
                    ToastUtils.toastText("转换数量不能为空！");
                    return;
                }
                // Rejects a zero input, which the watcher leaves on screen without updating the
                // preview.
                if(Integer.valueOf(edTransRoseNum.getText().toString()) ==0){
                    ToastUtils.toastText("请输入转换数量！");
                    return;
                }
                roseTransToWalletBalance();
                break;
            case R.id.btn_trans_all://全部
                // Setting the text runs the watcher, which shows the full money value and a
                // remaining count of 0.
                edTransRoseNum.setText(String.valueOf(roseNum));
                edTransRoseNum.setSelection(edTransRoseNum.getText().length());
                break;
        }
    }

    private void roseTransToWalletBalance() {
        Map<String, Object> map = new HashMap<>();
        // The typed amount is sent to the presenter under the key "number".
        map.put("number",Integer.valueOf(edTransRoseNum.getText().toString()));
        mPresenter.userRoseTransToBalance(map);
    }

    @Override
    public void userRoseTransToBalanceSuccess(String msg) {
        // Posts a UserDetailsFlushBean carrying the mine-data flag on the default EventBus before
        // this screen finishes.
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
        ToastUtils.toastText("转换成功");
        finish();
    }

    @Override
    public void userRoseTransToBalanceFail(String msg) {
        // The input is kept, so the user can correct it and confirm again.
        ToastUtils.toastText(msg);
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_rose_trans_to_wallet;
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
