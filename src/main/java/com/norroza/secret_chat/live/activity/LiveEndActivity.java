/*
 * Shows the screen after a live room has ended: the host's avatar and name, and a horizontal list
 * of recommended live rooms. initialize reads hostId from the launching intent, sets up the list
 * and the click handlers, and then asks the injected LiveEndPresenter for recommendations. The
 * presenter answers through getObtainRecommendSuccess or getObtainRecommendFail. mPresenter is
 * only set after initInject has built the Dagger component and injected this activity.
 */
package com.norroza.secret_chat.live.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.live.adapter.RecommendLiveAdapter;
import com.norroza.secret_chat.live.contract.LiveEndContract;
import com.norroza.secret_chat.live.presenter.LiveEndPresenter;
import com.norroza.secret_chat.live.values.RecommendLive;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class LiveEndActivity extends BaseMvpActivity<LiveEndPresenter> implements LiveEndContract.View {
    @BindView(R.id.recommend_live_view)
    RecyclerView recommendLiveView;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.null_view)
    TextView nullView;

    RecommendLiveAdapter mAdapter;

    /**
     * Holds the host's user id as a string taken from the intent extra. It is sent as
     * matchmaker_id and parsed to an int when the avatar is tapped, so a null or non-numeric value
     * makes that tap throw NumberFormatException.
     */
    String hostId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_end;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_8e0533;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        Intent intent = getIntent();
        // Without an intent there is no host to look up, so the screen closes at once.
        if (intent != null) {
            hostId = intent.getStringExtra("hostId");

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recommendLiveView.setLayoutManager(layoutManager);
            mAdapter = new RecommendLiveAdapter(this);
            recommendLiveView.setAdapter(mAdapter);
            // Tapping a recommendation opens that room as a viewer, passing its room id and stream
            // URL. This screen then finishes, so pressing back from the room does not return here.
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                WLog.i(position + "====>"  + mAdapter.getItem(position).getLive_url());
                startActivity(new Intent(mContext, UserOpenLiveActivity.class)
                        .putExtra("roomId", mAdapter.getItem(position).getRoom())
                        .putExtra("liveUrl", mAdapter.getItem(position).getLive_url())
                        .putExtra("roleType", RoleType.VIEWER));
                finish();
            });

            userHead.setOnClickListener(v -> startActivity(new Intent(mContext, UserPersonalHomePageActivity.class).putExtra("userId", Integer.parseInt(hostId))));

            getObtainRecommend();
        } else {
            finish();
        }
    }

    /**
     * Puts the host id into the request map under matchmaker_id. The result comes back through the
     * two view callbacks below, not as a return value.
     */
    private void getObtainRecommend() {
        Map<String, Object> map = new HashMap<>();
        map.put("matchmaker_id", hostId);
        mPresenter.getObtainRecommend(map);
    }


    @Override
    public void getObtainRecommendSuccess(RecommendLive obtainRecommend) {
        Glide.with(this).load(obtainRecommend.getUserInfo().getAvatar()).into(userHead);
        userName.setText(obtainRecommend.getUserInfo().getName());
        // Exactly one of the list and the empty-state text is made visible: a non-empty list shows
        // the RecyclerView, and an empty one shows nullView.
        if (obtainRecommend.getList().size() > 0) {
            recommendLiveView.setVisibility(View.VISIBLE);
            nullView.setVisibility(View.GONE);
        } else {
            recommendLiveView.setVisibility(View.GONE);
            nullView.setVisibility(View.VISIBLE);
        }
        mAdapter.addData(obtainRecommend.getList());
    }

    @Override
    public void getObtainRecommendFail(String message) {
        // On failure only a toast is shown, and the header and list keep whatever they showed
        // before.
        ToastUtils.toastText(message);
    }
}
