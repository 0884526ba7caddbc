/*
 * Edits the user's personal signature. initialize fills the field with the stored signature, puts
 * the cursor after it and keeps a count/limit label such as "12/30" updated on every text change.
 * Save rejects blank input, hides the keyboard and sends the trimmed text as the "sign" field
 * through the presenter. On success the trimmed text is stored locally, a UserDetailsFlushBean
 * event is posted and the screen closes; on failure a toast is shown and the screen stays open.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.user.contract.UserUpdateInformationContract;
import com.norroza.secret_chat.user.presenter.UserUpdateInformationPresenter;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：修改个性签名
 */
public class UserChangeSpecialSignActivity extends BaseMvpActivity<UserUpdateInformationPresenter> implements UserUpdateInformationContract.View {

  @BindView(R.id.ed_user_special_sign)
  EditText edUserSpecialSign;
  @BindView(R.id.tv_input_num)
  TextView tvInputNum;
  @BindView(R.id.btn_save)
  TextView btnSave;
  private StringBuffer stringBuffer;

  /**
   * Used only as the right-hand number of the counter label.
   */
  private static final int inputMaxNum = 30;

  @Override
  protected void initialize() {
    setTitleText("修改个性签名");
    edUserSpecialSign.setText(UserUtils.getUserSpecialSign());
    // The trimmed length never exceeds the text length, so the selection stays in range; with
    // leading or trailing spaces the cursor lands short of the end.
    edUserSpecialSign.setSelection(edUserSpecialSign.getText().toString().trim().length());
    stringBuffer = new StringBuffer();
    // The first count uses the trimmed length, while later updates count the raw text.
    stringBuffer.append(edUserSpecialSign.getText().toString().trim().length());
    stringBuffer.append("/");
    stringBuffer.append(inputMaxNum);
    tvInputNum.setText(stringBuffer.toString());
    edUserSpecialSign.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Rebuilt on each change from the full length, spaces included: "hi " gives "3/30".
        stringBuffer = new StringBuffer();
        stringBuffer.append(charSequence.length());
        stringBuffer.append("/");
        stringBuffer.append(inputMaxNum);
        tvInputNum.setText(stringBuffer.toString());
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_change_special_sign;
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
    DaggerActivityComponent.builder().appComponent(getAppComponent()).activityModule(new ActivityModule(this)).build().inject(this);
  }

  @OnClick(R.id.btn_save)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_save:
        // Whitespace-only input counts as empty and stops here, with no request sent.
        if (TextUtils.isEmpty(edUserSpecialSign.getText().toString().trim())) {
          ToastUtils.toastText("个性签名不能为空！");
          return;
        }
        Util.hideSoftKeyboard(mContext);
        changeUserSpecialSign();
        break;
    }
  }

  private void changeUserSpecialSign() {
    showLoadPop("更新中...");
    Map<String, Object> map = new HashMap<>();
    map.put("sign", edUserSpecialSign.getText().toString().trim());
    mPresenter.userUpdateInformation(map);
  }

  @Override
  public void userUpdateInformationSuccess(String msg) {
    closeLoadPop();
    ToastUtils.toastText(msg);
    // Reads the field again; this is the text that was sent unless it was edited while the request
    // was pending.
    UserUtils.setUserSpecialSign(edUserSpecialSign.getText().toString().trim());
    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.EDIT_USER_SPECIAL_SIGN));
    finish();
  }

  @Override
  public void userUpdateInformationFail(String msg) {
    // The text is left in the field so the user can retry.
    closeLoadPop();
    ToastUtils.toastText(msg);
  }

}
