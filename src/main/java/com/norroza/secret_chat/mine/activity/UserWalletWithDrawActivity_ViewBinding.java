/*
 * Binds the withdrawal screen's views into UserWalletWithDrawActivity. The constructor looks up
 * sixteen views by id under the source root and stores each one in the matching activity field.
 * Four of them get click listeners: the withdraw-list button, the layout_withdraw_to_bank row, the
 * layout_withdraw_to_alipay row and the withdraw button. All four call the activity's single
 * onViewClicked, so that method has to branch on the clicked view. unbind nulls the sixteen
 * fields, removes the four listeners and then hands off to the base binding; a binding can be
 * unbound once.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserWalletWithDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private UserWalletWithDrawActivity target;

  /**
   * These raw views are kept only so that unbind can detach their click listeners.
   */
  private View btnWithdrawListView;

  private View layoutWithdrawToBankView;

  private View layoutWithdrawToAlipayView;

  private View btnWithdrawView;

  @UiThread
  public UserWalletWithDrawActivity_ViewBinding(UserWalletWithDrawActivity target) {
    // Binding against the decor view needs the content view already set, or the required lookups
    // below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWalletWithDrawActivity_ViewBinding(UserWalletWithDrawActivity target, View source) {
    // The base-class binding runs first, with the same root view.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required: an id missing from the layout makes binding fail with this
    // description in the message, so layout and fields must change together.
    target.tvWithDrawableMoney = Utils.findRequiredViewAsType(source, R.id.tv_withDrawable_money, "field 'tvWithDrawableMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_list, "field 'btnWithdrawList' and method 'onViewClicked'");
    target.btnWithdrawList = Utils.castView(view, R.id.btn_withdraw_list, "field 'btnWithdrawList'", TextView.class);
    btnWithdrawListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdraw_to_bank, "field 'layoutWithdrawToBank' and method 'onViewClicked'");
    target.layoutWithdrawToBank = Utils.castView(view, R.id.layout_withdraw_to_bank, "field 'layoutWithdrawToBank'", LinearLayout.class);
    layoutWithdrawToBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdraw_to_alipay, "field 'layoutWithdrawToAlipay' and method 'onViewClicked'");
    target.layoutWithdrawToAlipay = Utils.castView(view, R.id.layout_withdraw_to_alipay, "field 'layoutWithdrawToAlipay'", LinearLayout.class);
    layoutWithdrawToAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound by type alone get no listener, so unbind only has to null them.
    target.edAlipayAccount = Utils.findRequiredViewAsType(source, R.id.ed_alipay_account, "field 'edAlipayAccount'", EditText.class);
    target.edAlipayUserRealName = Utils.findRequiredViewAsType(source, R.id.ed_alipay_user_real_name, "field 'edAlipayUserRealName'", EditText.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.edWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.ed_withdraw_money, "field 'edWithdrawMoney'", EditText.class);
    target.tvWithdrawDesp = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desp, "field 'tvWithdrawDesp'", TextView.class);
    // The withdraw button shares onViewClicked with the three clickable views bound earlier.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", TextView.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edBankAccount = Utils.findRequiredViewAsType(source, R.id.ed_bank_account, "field 'edBankAccount'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.edBankUserName = Utils.findRequiredViewAsType(source, R.id.ed_bank_user_name, "field 'edBankUserName'", EditText.class);
    target.layoutBankInfo = Utils.findRequiredViewAsType(source, R.id.layout_bank_info, "field 'layoutBankInfo'", LinearLayout.class);
    target.layoutAlipayInfo = Utils.findRequiredViewAsType(source, R.id.layout_alipay_info, "field 'layoutAlipayInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserWalletWithDrawActivity target = this.target;
    // Calling unbind twice throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithDrawableMoney = null;
    target.btnWithdrawList = null;
    target.layoutWithdrawToBank = null;
    target.layoutWithdrawToAlipay = null;
    target.edAlipayAccount = null;
    target.edAlipayUserRealName = null;
    target.tvLeft = null;
    target.rvPic = null;
    target.edWithdrawMoney = null;
    target.tvWithdrawDesp = null;
    target.btnWithdraw = null;
    target.edBankAccount = null;
    target.tvBankName = null;
    target.edBankUserName = null;
    target.layoutBankInfo = null;
    target.layoutAlipayInfo = null;

    // Listeners are detached through the kept views, since the activity fields were nulled above.
    btnWithdrawListView.setOnClickListener(null);
    btnWithdrawListView = null;
    layoutWithdrawToBankView.setOnClickListener(null);
    layoutWithdrawToBankView = null;
    layoutWithdrawToAlipayView.setOnClickListener(null);
    layoutWithdrawToAlipayView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;

    // Base-class cleanup runs last, after this class has released its own views.
    super.unbind();
  }
}
