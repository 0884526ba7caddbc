/*
 * Builds a profile screen where a header with labels and a horizontal photo strip sits in a scroll
 * view above a three-page ViewPager. A second, pinned tab strip appears once the in-content strip
 * scrolls above the stored layoutRoot height. initialize wires the refresh control and defers
 * dealWithViewPager until after layout, so measured heights exist. It then installs the scroll
 * listener, fills the label and photo lists, and creates the pages before both tab strips are
 * built. Both strips and the pager stay in step: a tab selection in either strip moves the pager,
 * and every page change selects the matching tab in both strips.
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.mine.adapter.PageAdapter;
import com.norroza.secret_chat.mine.adapter.UserHomePhotoAdapter;
import com.norroza.secret_chat.mine.adapter.UserHomeSpecialRemarkAdapter;
import com.norroza.secret_chat.mine.fragment.UserPersonalPageDynamicsFragment2;
import com.norroza.secret_chat.mine.personal.values.SpecialRemarkValues;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.CustomViewPager;
import com.norroza.secret_chat.widget.JudgeNestedScrollView;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserPersonalHomePageActivity2 extends BaseActivity {

    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.tab_layout_top)
    TabLayout tabLayoutTop;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.img_real_name)
    ImageView imgRealName;
    @BindView(R.id.img_real_people)
    ImageView imgRealPeople;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_user_single_certification)
    TextView tvUserSingleCertification;
    @BindView(R.id.tv_user_house)
    TextView tvUserHouse;
    @BindView(R.id.tv_user_car)
    TextView tvUserCar;
    @BindView(R.id.tv_user_education)
    TextView tvUserEducation;
    @BindView(R.id.layout_user_home_page)
    LinearLayout layoutUserHomePage;
    @BindView(R.id.tv_user_special_sign)
    TextView tvUserSpecialSign;
    @BindView(R.id.rv_user_special_remarks)
    RecyclerView rvUserSpecialRemarks;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.rv_user_photo)
    RecyclerView rvUserPhoto;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.btn_cancel_focus)
    TextView btnCancelFocus;

    /**
     * Zero until dealWithViewPager copies layoutRoot's height into it after layout. The scroll
     * listener compares the in-content tab strip's screen y against it, so before then the pinned
     * strip shows only if that y is negative.
     */
    int toolBarPositionY = 0;

    private int mOffset = 0;
    /**
     * Scroll offset clamped to the 50dp threshold by the scroll listener; it is updated only when
     * the previous recorded offset was below the threshold.
     */
    private int mScrollY = 0;

    private List<SpecialRemarkValues> remarksList = new ArrayList<>();
    private UserHomeSpecialRemarkAdapter userHomeSpecialRemarkAdapter;
    private SpecialRemarkValues specialRemarkValues;
    /**
     * Names of the entries in remarksList, in the same order, handed to labelsView.
     */
    private ArrayList<String> label = new ArrayList<>();

    private List<UserPhotoValues> photoList = new ArrayList<>();
    /**
     * Holds the first four of the eight photo entries; the same objects are also in photoList.
     */
    private List<UserPhotoValues> tempPhotoList = new ArrayList<>();
    private UserHomePhotoAdapter userHomePhotoAdapter;
    private UserPhotoValues userPhotoValues;

    /**
     * Page titles. Their order fixes both the tab order in each strip and the fragment order, so
     * tab position i selects page i.
     */
    private String tabStr[] = {"动态", "信息", "单身团"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @SuppressLint("WrongConstant")
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initialize() {
        setTitleText("个人主页");

        // Refresh and load-more both finish both states at once, so either gesture closes its
        // indicator immediately without loading anything.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });

        // Posting to layoutRoot runs dealWithViewPager after a layout pass, so the heights it
        // reads from layoutRoot and tabLayout are measured values.
        layoutRoot.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            // 50dp is converted to pixels once, when the listener is created; on a screen with
            // density 3 it is 150px.
            int threshold = Util.dip2px(mContext, 50);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] viewLocation = new int[2];
                tabLayout.getLocationOnScreen(viewLocation);
                // When the in-content tab strip is above toolBarPositionY, the pinned copy is
                // shown and nested scrolling of the outer scroll view is turned off. Otherwise the
                // pinned copy is hidden and nested scrolling is restored.
                if (viewLocation[1] < toolBarPositionY) {
                    tabLayoutTop.setVisibility(View.VISIBLE);
                    scrollView.setNestedScrollingEnabled(false);
                } else {
                    tabLayoutTop.setVisibility(View.GONE);
                    scrollView.setNestedScrollingEnabled(true);
                }

                // scrollY is clamped and stored only when the previous offset was under the
                // threshold. With a 150px threshold, scrolling to 100 stores 100, and a jump to
                // 400 stores 150 and sets lastScrollY to 150. mScrollY then stays 150 until an
                // event follows one whose offset was below 150.
                if (lastScrollY < threshold) {
                    scrollY = Math.min(threshold, scrollY);
                    mScrollY = scrollY > threshold ? threshold : scrollY;
                }

                // Records the possibly clamped offset, so after a clamped event the check above
                // sees exactly the threshold and stops updating.
                lastScrollY = scrollY;
            }
        });

        remarksList = new ArrayList<>();
        // Eight remarks whose names alternate between two prefixes by index parity, each with its
        // index appended and none selected.
        for (int i = 0; i < 8; i++) {
            specialRemarkValues = new SpecialRemarkValues();
            if (i % 2 == 0) {
                specialRemarkValues.setName("旅游" + i);
            } else {
                specialRemarkValues.setName("手游爱好者" + i);
            }
            specialRemarkValues.setSelected(false);
            remarksList.add(specialRemarkValues);
        }

        // LabelsView takes plain strings, so the names are copied out in list order.
        for (SpecialRemarkValues values : remarksList) {
            label.add(values.getName());
        }
        labelsView.setLabels(label);

        //设置LabelsView内文字的padding
        labelsView.setLabelTextPadding(Util.dip2px(mContext, 8), Util.dip2px(mContext, 3), Util.dip2px(mContext, 8), Util.dip2px(mContext, 3));
        //设置LabelsView内label的background
        labelsView.setLabelBackgroundResource(R.drawable.bg_null_white_5);
        // 5dp gap between labels on a line and between lines.
        labelsView.setWordMargin(Util.dip2px(mContext, 5));
        labelsView.setLineMargin(Util.dip2px(mContext, 5));

        // Eight photo entries with an empty thumb string; indices 0 to 3 also go into
        // tempPhotoList. The adapter is built with those four and then handed all eight through
        // setAllData.
        for (int i = 0; i < 8; i++) {
            userPhotoValues = new UserPhotoValues();
            userPhotoValues.setThumb("");
            photoList.add(userPhotoValues);
            if (i < 4) {
                tempPhotoList.add(userPhotoValues);
            }
        }

        userHomePhotoAdapter = new UserHomePhotoAdapter(mContext, tempPhotoList);
        userHomePhotoAdapter.setAllData(photoList);
        // Horizontal list with a 5dp spacing decoration between photo items.
        rvUserPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvUserPhoto.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 5)));
        rvUserPhoto.setAdapter(userHomePhotoAdapter);

        fragmentList = new ArrayList<>();
        // Three instances of the same fragment class, each created with its tab title.
        fragmentList.add(UserPersonalPageDynamicsFragment2.newInstance(tabStr[0]));
        fragmentList.add(UserPersonalPageDynamicsFragment2.newInstance(tabStr[1]));
        fragmentList.add(UserPersonalPageDynamicsFragment2.newInstance(tabStr[2]));
        // A limit of 3 covers every neighbour of any of the three pages, so the pager keeps all of
        // them alive instead of recreating them on swipe.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));


        setTabLayoutData();
        setTabLayoutTopData();
    }

    /**
     * Adds the three tabs to the in-content strip and links it to the pager in both directions by
     * position. getTabAt needs the strip to have at least as many tabs as the pager has pages.
     */
    private void setTabLayoutData() {
        TabLayout.Tab dyTab = tabLayout.newTab().setText(tabStr[0]);
        tabLayout.addTab(dyTab);
        TabLayout.Tab letterTab = tabLayout.newTab().setText(tabStr[1]);
        tabLayout.addTab(letterTab);
        TabLayout.Tab userInfoTab = tabLayout.newTab().setText(tabStr[2]);
        tabLayout.addTab(userInfoTab);
        // The pager starts on page 0; setTabLayoutTopData sets it again.
        mViewPager.setCurrentItem(0);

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

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a different tab fires onTabSelected, which sets the pager to the page
                // it already shows.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Gives the pinned strip the same tabs and wiring as setTabLayoutData. A tab picked in either
     * strip changes the pager page, whose two page listeners then select the same position in both
     * strips.
     */
    private void setTabLayoutTopData() {
        TabLayout.Tab dyTab = tabLayoutTop.newTab().setText(tabStr[0]);
        tabLayoutTop.addTab(dyTab);
        TabLayout.Tab letterTab = tabLayoutTop.newTab().setText(tabStr[1]);
        tabLayoutTop.addTab(letterTab);
        TabLayout.Tab userInfoTab = tabLayoutTop.newTab().setText(tabStr[2]);
        tabLayoutTop.addTab(userInfoTab);
        mViewPager.setCurrentItem(0);

        tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayoutTop.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sizes the pager to fill the screen height minus layoutRoot's height and the tab strip, plus
     * one pixel. For a 2000px screen, a 160px layoutRoot and a 120px strip: 2000 − 160 − 120 + 1 =
     * 1721px.
     */
    private void dealWithViewPager() {
        // Also kept for the scroll listener's pinned-strip comparison.
        toolBarPositionY = layoutRoot.getHeight();
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = Util.getScreenHeight(mContext) - toolBarPositionY - tabLayout.getHeight() + 1;
        mViewPager.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen; every @BindView id above must exist in it.
        return R.layout.activity_user_home_page2;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    /**
     * Bound to the cancel-focus button only, so the switch has one case; it shows a toast and
     * changes no state.
     */
    @OnClick(R.id.btn_cancel_focus)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_focus:
                ToastUtils.toastText("取消关注");
                break;
        }
    }
}
