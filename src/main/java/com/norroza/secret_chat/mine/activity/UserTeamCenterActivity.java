/*
 * Shows the signed-in user's team screen: a header with the user's avatar and team counts, and
 * four tabs, each backed by a fragment in a ViewPager. initialize sizes the header, links tab and
 * page selection both ways, loads the avatar, and then asks the injected presenter for the team
 * summary. The presenter answers through getUserTeamCenterSuccess or getUserTeamCenterFail. The
 * title bar's right-hand text opens UserSpreadCodeActivity. A Dagger component is built in
 * initInject for injection, and a separate one is built on demand by getComponent.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.HasComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.PageAdapter;
import com.norroza.secret_chat.mine.contract.UserTeamCenterContract;
import com.norroza.secret_chat.mine.fragment.TeamForActivedVipFragment;
import com.norroza.secret_chat.mine.fragment.TeamForAllFragment;
import com.norroza.secret_chat.mine.fragment.TeamForRedWomanAgentFragment;
import com.norroza.secret_chat.mine.fragment.TeamForUnActivedVipFragment;
import com.norroza.secret_chat.mine.presenter.UserTeamCenterPresenter;
import com.norroza.secret_chat.mine.values.UserTeamCenterValues;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserTeamCenterActivity extends BaseMvpActivity<UserTeamCenterPresenter> implements HasComponent<ActivityComponent>, UserTeamCenterContract.View {

    @BindView(R.id.tv_user_team_num)
    TextView tvUserTeamNum;
    @BindView(R.id.img_red_woman_avatar)
    CircleImageView imgRedWomanAvatar;
    @BindView(R.id.tv_user_red_woman_level)
    TextView tvUserRedWomanLevel;
    @BindView(R.id.tv_user_team_total_num)
    TextView tvUserTeamTotalNum;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Tab titles, in the same order as the fragments added to fragmentList; tab index and page
     * index must name the same section.
     */
    private String[] tabStr = {"全部", "红娘代理", "有效会员", "待激活会员"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private ActivityComponent activityComponent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_team_center;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("我的团队");
        setTitleRightText("推广码");

        // Sizes the header background to the full screen width with a fixed 375:110
        // width-to-height ratio; on a 1080-pixel-wide screen, the height is 1080 * 110 / 375 = 316
        // after integer division.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutBg.getLayoutParams();
        params.width = Util.getScreenWidth(mContext);
        params.height = params.width * 110 / 375;
        layoutBg.setLayoutParams(params);

        tabLayout.addTab(tabLayout.newTab().setText(tabStr[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[3]));
        // A limit of 4 keeps the neighbouring pages alive, so a tab's fragment is not recreated
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // Tab taps move the pager, and the page-change listener below does the reverse, so taps
        // and swipes keep both in step.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Fragment order here decides which page each tab shows; the number passed to newInstance
        // matches the fragment's position.
        fragmentList = new ArrayList<>();
        fragmentList.add(TeamForAllFragment.newInstance(0));
        fragmentList.add(TeamForRedWomanAgentFragment.newInstance(1));
        fragmentList.add(TeamForActivedVipFragment.newInstance(2));
        fragmentList.add(TeamForUnActivedVipFragment.newInstance(3));

        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab that matches a swiped-to page keeps the tab strip in sync with
                // the pager.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The avatar shows the placeholder image while loading and the same image when loading
        // fails.
        Glide.with(mContext).asBitmap().load(UserUtils.getUserAvatar())
                .placeholder(R.mipmap.icon_user_avatar)
                .error(R.mipmap.icon_user_avatar)
                .into(imgRedWomanAvatar);

        //获取团队中心信息
        getUserTeamCenter();
    }

    //获取团队中心信息
    private void getUserTeamCenter() {
        // The request sends only a "mold" key with value 0.
        Map<String, Object> params = new HashMap<>();
        params.put("mold", 0);
        mPresenter.getUserTeamCenter(params);
    }

    @Override
    public void getUserTeamCenterSuccess(UserTeamCenterValues result) {
        //设置团队信息
        if (result != null) {
            // Counts are shown through String.valueOf; the level text is replaced only when
            // non-empty, so otherwise the layout's default text stays.
            tvUserTeamNum.setText(String.valueOf(result.getUsers()));
            tvUserTeamTotalNum.setText(String.valueOf(result.getTeam_users()));
            if (!TextUtils.isEmpty(result.getLevel())) {
                tvUserRedWomanLevel.setText(result.getLevel());
            }
        }
    }

    @Override
    public void getUserTeamCenterFail(String msg) {

    }

    @Override
    protected void onRightTextClick() {
        // Runs the base handling before opening the promotion code screen.
        super.onRightTextClick();
        startActivity(new Intent(mContext, UserSpreadCodeActivity.class));
    }

    @Override
    protected void initInject() {
        // Builds a fresh component and injects this activity, which fills mPresenter through
        // UserTeamCenterActivity_MembersInjector.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    public ActivityComponent getComponent() {
        // After the first call, returns the cached component; the first call builds it from the
        // app component and an ActivityModule for this activity. It is a separate instance from
        // the one built in initInject.
        if (activityComponent != null) {
            return activityComponent;
        }
        activityComponent = DaggerActivityComponent.builder().appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        return activityComponent;
    }
}
