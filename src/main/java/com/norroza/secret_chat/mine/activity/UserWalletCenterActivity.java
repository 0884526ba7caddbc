/*
 * A wallet screen that shows the balance passed in the "balance" extra. It has two tabs,
 * consumption records and recharge records, backed by a ViewPager that holds one fragment for
 * each. Selecting a tab moves the pager, and swiping the pager selects the tab, so the two stay in
 * step. The right title text opens the withdraw screen with the same balance string, and the
 * recharge button opens UserWalletRechargeActivity. Through HasComponent it also exposes an
 * ActivityComponent that is built on first request.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.HasComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.PageAdapter;
import com.norroza.secret_chat.mine.fragment.UserConsumeListFragment;
import com.norroza.secret_chat.mine.fragment.UserRechargeListFragment;
import com.norroza.secret_chat.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class UserWalletCenterActivity extends BaseActivity implements HasComponent<ActivityComponent> {

    private ActivityComponent activityComponent;

    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.btn_recharge)
    TextView btnRecharge;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Tab titles, also passed to each fragment's newInstance. Index 0 is consumption and index 1
     * is recharge, and this order must match the order in fragmentList so tab and page indexes
     * line up.
     */
    private String tabStr[] = {"消费记录", "充值记录"};
    private List<Fragment> fragmentList = new ArrayList<>();//Fragment集合
    
    /**
     * The raw string from the "balance" extra, or null if the extra is missing. It is passed on
     * unchanged to the withdraw screen.
     */
    private String balance;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_wallet_center;
    }


    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("我的钱包");
        setTitleRightText("提现");
        if (null != getIntent()){
            balance = getIntent().getStringExtra("balance");
        }
        // Formatted only when present; otherwise tvBalance keeps whatever text the layout gives
        // it.
        if (!TextUtils.isEmpty(balance)){
            tvBalance.setText(Util.getAmountDouStr(balance));
        }
        //初始化TabLayout
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabStr[1]));
        mViewPager.setCurrentItem(0);

        // Tab to page direction. onPageSelected below handles page to tab, and because the tab it
        // selects already matches the current page, the two listeners do not bounce back and
        // forth.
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
        //初始化ViewPager
        fragmentList = new ArrayList<>();
        fragmentList.add(UserConsumeListFragment.newInstance(tabStr[0]));
        fragmentList.add(UserRechargeListFragment.newInstance(tabStr[1]));

        //给ViewPager设置适配器
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getTabAt needs a tab at every page position, which the two tabs and two
                // fragments provide.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Passes the same balance string that was received, which may be null.
        startActivity(new Intent(mContext, UserWalletWithDrawActivity.class).putExtra("balance",balance));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, for example after returning from the
        // recharge or withdraw screen.
        getUserBalance();
    }

    @OnClick({R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                //充值
                startActivity(new Intent(mContext, UserWalletRechargeActivity.class));
                break;
        }
    }

    @Override
    public ActivityComponent getComponent() {
        // Built once and then cached, so every caller gets the same component for this activity.
        if (activityComponent != null) {
            return activityComponent;
        }
        activityComponent = DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
        return activityComponent;
    }

    private void getUserBalance(){
    }

}
