/*
 * Shows the user's membership page. The name, avatar and membership end date come from locally
 * stored user data, and a four-column grid lists membership items loaded through the injected
 * presenter. initialize fills the header, sets up the grid and requests the list.
 * getVipInfoListSuccess replaces the list contents and refreshes the grid, while
 * getVipInfoListFail shows the message as a toast. The open-membership button starts
 * UserVipOpenActivity.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.UserVipRemarkAdapter;
import com.norroza.secret_chat.mine.contract.UserVipContract;
import com.norroza.secret_chat.mine.presenter.UserVipPresenter;
import com.norroza.secret_chat.mine.values.VipRemarkValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserVipActivity extends BaseMvpActivity<UserVipPresenter> implements UserVipContract.View {

    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_vip_end_date)
    TextView tvVipEndDate;
    @BindView(R.id.btn_open_vip)
    TextView btnOpenVip;
    @BindView(R.id.rv_vip_remarks)
    RecyclerView rvVipRemarks;

    private UserVipRemarkAdapter vipRemarkAdapter;
    /**
     * Backing list handed to the adapter; this class refills it in place rather than replacing it.
     */
    private List<VipRemarkValues> dataList = new ArrayList<>();
    private VipRemarkValues vipRemarkValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_vip;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("我的会员");

        tvUserNickName.setText(UserUtils.getUserNickName());
        Glide.with(mContext).asBitmap().load(UserUtils.getUserAvatar())
                .placeholder(R.mipmap.icon_user_avatar)
                .error(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);
        // The end-date row is shown only when a stored membership time exists; a null or empty
        // value hides it with GONE, so it takes no space.
        if (!TextUtils.isEmpty(UserUtils.getUserVipTime())) {
            tvVipEndDate.setText(Util.stringToDate(UserUtils.getUserVipTime()));
            tvVipEndDate.setVisibility(View.VISIBLE);
        } else {
            tvVipEndDate.setVisibility(View.GONE);
        }

        vipRemarkAdapter = new UserVipRemarkAdapter(mContext, dataList);

        // The 8dp spacing is converted to pixels for the current screen density before the
        // decoration is built.
        rvVipRemarks.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 8.0F)));
        rvVipRemarks.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvVipRemarks.setAdapter(vipRemarkAdapter);

        vipRemarkAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {

            }
        });

        //获取会员信息列表
        getVipInfoList();
    }

    //获取会员信息列表
    private void getVipInfoList() {
        // The list request is sent with an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        mPresenter.getVipInfoList(params);
    }

    @Override
    public void getVipInfoListSuccess(ResultDataList result) {
        // Clearing first means a null or empty result leaves the grid empty instead of showing
        // stale items.
        dataList.clear();
        if (result != null) {
            if (result.getList() != null && result.getList().size() > 0) {
                // Round-trips the untyped list through JSON so that each element, whatever type
                // the generic result holds, is rebuilt by field name as a VipRemarkValues.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String topStr = gson.toJson(result.getList());
                List<VipRemarkValues> list = gson.fromJson(topStr.toString(), new TypeToken<List<VipRemarkValues>>() {
                }.getType());
                dataList.addAll(list);
            }
        }
        // Notify runs on every success, including the empty case, so the grid always reflects
        // dataList.
        vipRemarkAdapter.notifyDataSetChanged();
    }

    @Override
    public void getVipInfoListFail(String msg) {
        // On failure the message goes straight to a toast, and the grid keeps whatever it showed
        // before.
        ToastUtils.toastText(msg);
    }

    @Override
    protected void initInject() {
        // Builds the activity component and injects this activity, supplying mPresenter through
        // UserVipActivity_MembersInjector.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_open_vip})
    public void onViewClicked(View view) {
        // Dispatches by view id; the open-membership button is the only view bound to this
        // handler.
        switch (view.getId()) {
            case R.id.btn_open_vip:
                startActivity(new Intent(mContext, UserVipOpenActivity.class));
                break;
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }
}
