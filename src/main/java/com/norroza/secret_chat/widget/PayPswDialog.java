/*
 * Shows a centred, full-width dialog that asks for a six-character payment password for a payment
 * (type 1) or a withdrawal (type 2), with the amount formatted by Util.getAmountDouStr. The
 * constructor does all the setup. It inflates the layout, binds the views with ButterKnife, sizes
 * the window, fills in the labels, focuses the password field and opens the keyboard 200 ms later.
 * When the input reaches six characters, the keyboard is hidden and the text goes to the delegate.
 * The delegate must be set through setPayPswDialogDelegate before then, or the password is
 * dropped. The close icon unbinds and dismisses, and the forgot-password link opens
 * UserChangePayPswActivity in reset mode.
 */
package com.norroza.secret_chat.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.utils.Util;

import java.text.DecimalFormat;

public class PayPswDialog extends Dialog {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    @BindView(R.id.btn_forget_payPsw)
    TextView btnForgetPayPsw;
    @BindView(R.id.btn_ok)
    TextView btnOk;

    /**
     * Picks the label and amount handling in the constructor switch; any value other than 1 or 2
     * leaves tvType and tvMoney as the layout defines them.
     */
    private int type;//==1支付2提现
    private String money;
    /**
     * Only stored and returned through the accessors below; nothing in this class reads acceptId
     * or userName.
     */
    private String acceptId;
    private String userName;
    private Context mContext;

    private Unbinder unbinder;
    private View view;

    private DecimalFormat df = new DecimalFormat("######0.00");
    /**
     * May stay null, and every use checks for that first, so input without a delegate is silently
     * ignored.
     */
    private PayPswDialogDelegate delegate;


    public void setPayPswDialogDelegate(PayPswDialogDelegate delegate) {
        this.delegate = delegate;
    }

    public String getAcceptId() {
        return acceptId;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public PayPswDialog(final Context context, int mType, String mMoney) {
        super(context);
        mContext = context;
        type = mType;
        money = mMoney;

        view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_psw, null);
        setContentView(view);
        // Must run before the switch below, because the TextView fields it writes to stay null
        // until this binding assigns them.
        unbinder = ButterKnife.bind(this, view);
        Window window = getWindow();
        // Clearing the decor padding together with the MATCH_PARENT width lets the dialog span the
        // whole screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attributes);
        // A touch outside the dialog no longer dismisses it, so the close icon is the on-screen
        // way out.
        setCanceledOnTouchOutside(false);

        switch (type) {
            case 1:
                tvType.setText("支付");
                // For a payment, a null or empty amount hides the amount view; for example, money
                // "" sets it GONE, while "12.5" is shown formatted.
                if (!TextUtils.isEmpty(money)) {
                    tvMoney.setText(Util.getAmountDouStr(money));
                    tvMoney.setVisibility(View.VISIBLE);
                } else {
                    tvMoney.setVisibility(View.GONE);
                }
                break;
            case 2:
                // The withdrawal branch shows the amount without the empty check used for
                // payments.
                tvType.setText("提现");
                tvMoney.setText(Util.getAmountDouStr(money));
                break;
        }

        //键盘监听
        passwordInputView.setFocusableInTouchMode(true);
        // Focus is taken first so that the keyboard shown by the delayed post is attached to the
        // password field.
        passwordInputView.requestFocus();
        passwordInputView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.viewKeyBord(context, view);
            }
        }, 200);

        passwordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires whenever a change leaves exactly six characters. Deleting one and typing
                // it again calls the delegate a second time.
                if (s.length() == 6) {
                    //隐藏软键盘
                    Util.hideSoftKeyboard(mContext, passwordInputView);
                    if (delegate != null) {
                        delegate.goToSubumitData(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Clicks on btn_ok are also routed here by the generated binding.
     */
    @OnClick({R.id.btn_forget_payPsw, R.id.img_close, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_forget_payPsw:
                //忘记密码
                mContext.startActivity(new Intent(mContext, UserChangePayPswActivity.class)
                        .putExtra("type", "reset"));
                break;
            case R.id.img_close:
                Util.hideSoftKeyboard(mContext, imgClose);
                // Unbinding nulls the bound view fields and clears their click listeners. The
                // dialog cannot be reopened and used after it is closed this way, and a second
                // unbind throws IllegalStateException.
                unbinder.unbind();
                dismiss();
                break;
        }
    }

    public interface PayPswDialogDelegate {
        /**
         * Receives the full six-character text typed into the password field.
         */
        void goToSubumitData(String psw);

        void goToResetPsw();

    }

}
