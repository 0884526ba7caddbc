/*
 * Lets the user pick personal tags from two option grids loaded from the server and saves the
 * chosen set as one comma-separated string. initialize seeds the selection from the "tags" intent
 * extra, makes a tap in either grid toggle that option's title in the shared strList, then
 * requests both option lists through the presenter. Each success callback turns the returned list
 * into SpecialRemarkValues, marks options whose title is already selected, and refreshes its grid.
 * Saving joins strList, sends it as the "tags" field, and on success stores the string locally,
 * posts a UserDetailsFlushBean event and closes the screen.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.personal.adapter.SpecialRemarkAdapter;
import com.norroza.secret_chat.mine.personal.contract.UserChangeSpecialRemarksContract;
import com.norroza.secret_chat.mine.personal.presenter.UserChangeSpecialRemarksPresenter;
import com.norroza.secret_chat.mine.personal.values.SpecialRemarkValues;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：修改个性标签
 */
public class UserChangeSpecialRemarksActivity extends BaseMvpActivity<UserChangeSpecialRemarksPresenter> implements UserChangeSpecialRemarksContract.View {

  @BindView(R.id.rv_interest)
  RecyclerView rvInterest;
  @BindView(R.id.rv_character)
  RecyclerView rvCharacter;
  @BindView(R.id.btn_save)
  TextView btnSave;
  /**
   * These lists are handed to the adapters at creation and later filled in place before
   * notifyDataSetChanged, so they are appended to rather than replaced.
   */
  private List<SpecialRemarkValues> interestList = new ArrayList<>();
  private List<SpecialRemarkValues> characterList = new ArrayList<>();
  private SpecialRemarkAdapter interestAdapter;
  private SpecialRemarkAdapter characterAdapter;
  private SpecialRemarkValues specialRemarkValues;
  /**
   * One selection shared by both grids, in tap order, which is also the order of the saved string;
   * a title offered in both grids is toggled by either.
   */
  private List<String> strList = new ArrayList<>();

  /**
   * The joined string last sent, kept so the success callback stores exactly what the server
   * accepted.
   */
  private String specialRemarks;

  @Override
  protected void initialize() {
    setTitleText("修改个性标签");
    if (getIntent() != null) {
      // Unchecked cast of the serializable extra; when it is absent, strList stays the empty list
      // created above.
      List<String> tags = (List<String>) getIntent().getSerializableExtra("tags");
      if (tags != null) {
        strList = tags;
      }
    }
    interestAdapter = new SpecialRemarkAdapter(mContext, interestList);
    rvInterest.setLayoutManager(new GridLayoutManager(mContext, 3));
    rvInterest.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10)));
    rvInterest.setAdapter(interestAdapter);
    // A tap adds the option's title if absent and removes it if present, so tapping the same
    // option twice leaves strList unchanged.
    interestAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
      @Override
      public void clickEvent(int pos) {
        String text = interestList.get(pos).getTitle();
        if (!strList.contains(text)) {
          strList.add(text);
        } else {
          strList.remove(text);
        }
      }
    });
    characterAdapter = new SpecialRemarkAdapter(mContext, characterList);
    rvCharacter.setLayoutManager(new GridLayoutManager(mContext, 3));
    rvCharacter.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10)));
    rvCharacter.setAdapter(characterAdapter);
    // Same toggle rule as the interest grid, writing into the same strList.
    characterAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
      @Override
      public void clickEvent(int pos) {
        String text = characterList.get(pos).getTitle();
        if (!strList.contains(text)) {
          strList.add(text);
        } else {
          strList.remove(text);
        }
      }
    });

    // Each callback fills only its own list and adapter, so the two responses can arrive in either
    // order.
    getInterestOptions();
    getCharacterOptions();
  }


  private void getInterestOptions() {
    // Only this request opens the loading popup, so only its two callbacks close it.
    showLoadPop("加载中...");
    Map<String, Object> map = new HashMap<>();
    map.put("mold", "xq");
    mPresenter.getInterestOptions(map);
  }

  @Override
  public void getInterestOptionsSuccess(ResultDataList data) {
    closeLoadPop();
    // A null or empty result leaves interestList as it is but still refreshes the grid.
    if (data != null && data.getList() != null && data.getList().size() > 0) {
      Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
      // Round-trips the raw elements through JSON to get typed SpecialRemarkValues; the TypeToken
      // supplies the generic List type that erasure would otherwise lose.
      List<SpecialRemarkValues> values = gson.fromJson(gson.toJson(data.getList()).toString(), new TypeToken<List<SpecialRemarkValues>>() {
      }.getType());

      // Matches by exact title: with strList [A, C] and options A, B, C, options A and C are
      // marked selected; titles matching no option stay in strList and are still saved.
      if (null != strList && strList.size() > 0) {
        for (SpecialRemarkValues key : values) {
          if (strList.contains(key.getTitle())) {
            key.setSelected(true);
          }
        }
      }

      interestList.addAll(values);
    }
    interestAdapter.notifyDataSetChanged();
  }

  @Override
  public void getInterestOptionsFail(String msg) {
    closeLoadPop();
    ToastUtils.toastText(msg);
  }

  private void getCharacterOptions() {
    Map<String, Object> map = new HashMap<>();
    map.put("mold", "gx");
    mPresenter.getCharacterOptions(map);
  }

  @Override
  public void getCharacterOptionsSuccess(ResultDataList data) {
    // Same conversion and pre-selection as the interest list, but with no loading popup.
    if (data != null && data.getList() != null && data.getList().size() > 0) {
      Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
      List<SpecialRemarkValues> values = gson.fromJson(gson.toJson(data.getList()).toString(), new TypeToken<List<SpecialRemarkValues>>() {
      }.getType());

      if (null != strList && strList.size() > 0) {
        for (SpecialRemarkValues key : values) {
          if (strList.contains(key.getTitle())) {
            key.setSelected(true);
          }
        }
      }

      characterList.addAll(values);
    }
    characterAdapter.notifyDataSetChanged();
  }

  @Override
  public void getCharacterOptionsFail(String msg) {
    ToastUtils.toastText(msg);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user_change_special_remarks;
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
        // Joins non-empty titles with commas and no leading separator; the empty-buffer check
        // decides whether a comma is needed. E.g. [Music, "", Travel] gives "Music,Travel", and an
        // empty selection sends "".
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : strList) {
          if (!TextUtils.isEmpty(str)) {
            if (TextUtils.isEmpty(stringBuffer.toString())) {
              stringBuffer.append(str);
            } else {
              stringBuffer.append(",");
              stringBuffer.append(str);
            }
          }
        }
        changeUserSpecialRemarks(stringBuffer.toString());
        break;
    }
  }

  private void changeUserSpecialRemarks(String strTags) {
    showLoadPop("更新中...");
    specialRemarks = strTags;
    Map<String, Object> map = new HashMap<>();
    map.put("tags", strTags);
    mPresenter.userUpdateInformation(map);
  }

  @Override
  public void userUpdateInformationSuccess(String msg) {
    closeLoadPop();
    ToastUtils.toastText(msg);
    // The local copy changes only after the server accepts, then subscribers are told to refresh
    // before the screen closes.
    UserUtils.setUserSpecialRemarks(specialRemarks);
    EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.EDIT_USER_SPECIAL_REMARKS));
    finish();
  }

  @Override
  public void userUpdateInformationFail(String msg) {
    closeLoadPop();
    ToastUtils.toastText(msg);
  }

}
