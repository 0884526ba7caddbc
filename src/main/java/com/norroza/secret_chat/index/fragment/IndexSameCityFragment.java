/*
 * Shows a paged list of nearby users, filtered by city and age range, with a banner carousel and
 * dot indicators above it. Resume, pull-to-refresh, load-more and filter events all build one
 * request in getIndexRecommendData and pass it to the presenter, which answers through
 * getIndexDataSuccess or getIndexDataFail. nowPage is the shared paging cursor: it is reset to 1
 * on refresh, resume and filter change, raised on load-more, and lowered again when a load-more
 * fails. dataList is the list the adapter renders, so every success fills it and then notifies the
 * adapter. Item taps lead to follow, private chat, live room or profile, and each of these first
 * requires a login.
 */
package com.norroza.secret_chat.index.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpFragment;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.index.activity.WebViewActivity;
import com.norroza.secret_chat.index.adapter.IndexRecommendAdapter;
import com.norroza.secret_chat.index.contract.IndexContract;
import com.norroza.secret_chat.index.presenter.IndexPresenter;
import com.norroza.secret_chat.index.values.BannerValues;
import com.norroza.secret_chat.index.values.FlushConditionValues;
import com.norroza.secret_chat.index.values.IndexRecommendItemValues;
import com.norroza.secret_chat.index.values.IndexUserDataValues;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.user.activity.LoginForPswActivity;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.CustomViewHolder3;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IndexContract.View, so the presenter reports the results of loading and following
 * through the success and fail callbacks below.
 */
public class IndexSameCityFragment extends BaseMvpFragment<IndexPresenter> implements IndexContract.View {

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;

    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;

    @BindView(R.id.banner)
    Banner banner;
    //轮播图下标
    @BindView(R.id.indicator)
    LinearLayout indicator;

    //轮播图
    @BindView(R.id.layout_banner)
    RelativeLayout layoutBanner;

    @BindView(R.id.rv_index_city)
    RecyclerView rvIndexCity;

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;

    private String type;
    /**
     * Cleared and refilled on each successful load; the page-change and click listeners index into
     * it by position.
     */
    private List<BannerValues> bannerDataList = new ArrayList<>();
    //轮播图下标
    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Image resources for the selected and unselected indicator dots, swapped as the carousel
     * changes page.
     */
    private int mIndicatorSelectedResId = R.mipmap.banner_point_enabled;
    private int mIndicatorUnselectedResId = R.mipmap.banner_point_disabled;
    //轮播图上一个下标位置
    private int lastPosition = 0;

    /**
     * One-based page number sent with each request; page 1 replaces the list and higher pages
     * append to it.
     */
    private int nowPage = 1;
    /**
     * The adapter is built around this same list instance, so it is changed in place and then the
     * adapter is notified, never reassigned.
     */
    private List<IndexUserDataValues> dataList = new ArrayList<>();
    private List<IndexRecommendItemValues> photoList = new ArrayList<>();
    private IndexRecommendAdapter indexRecommendAdapter;

    /**
     * Filter values, empty until a FlushConditionValues event sets them; they are sent in every
     * request as they stand.
     */
    private String age1 = "";
    private String age2 = "";
    private String address = "";
    private int clickPosition;//点击的位置
    private IndexUserDataValues indexUserDataValues;
    private IndexRecommendItemValues indexRecommendItemValues;

    /**
     * Stores type in the argument bundle so that it survives recreation of the fragment; onCreate
     * reads it back.
     */
    public static IndexSameCityFragment newInstance(String type) {
        IndexSameCityFragment indexSameCityFragment = new IndexSameCityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        indexSameCityFragment.setArguments(bundle);
        return indexSameCityFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_same_city;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initInject() {
        // Injection fills mPresenter, which getIndexRecommendData and userFocusOtherUser both
        // depend on.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected void initialize() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is created without newInstance, and type then stays
        // null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        //注册eventBus
        registerEventBus();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With nested scrolling off, the list scrolls together with the enclosing ScrollView
        // instead of on its own.
        rvIndexCity.setHasFixedSize(true);
        rvIndexCity.setNestedScrollingEnabled(false);
        indexRecommendAdapter = new IndexRecommendAdapter(getActivity(), dataList);
        rvIndexCity.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));
        rvIndexCity.setAdapter(indexRecommendAdapter);
        //对item里面的控件进行监听
        indexRecommendAdapter.setOnItemViewClickMixEvent((code, position, data) -> {
            // Saved so that userFocusOtherUserSuccess can later mark this row as followed.
            clickPosition = position;
            indexUserDataValues = indexRecommendAdapter.getItem(position);
            // An item lookup that yields null ends the handler without any action.
            if (indexUserDataValues == null)
                return;
            switch (code) {
                case POPConfig.USER_TODO_USER_FOCUS:
                    if (UserUtils.isLogin()) {
                        userFocusOtherUser(indexUserDataValues.getId());
                    } else {
                        startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                    }
                    break;

                case POPConfig.USER_TODO_USER_CHAT:
                    if (UserUtils.isLogin()) {
                        //进入私聊界面
                        RongIM.getInstance().startPrivateChat(getActivity(),
                                String.valueOf(indexUserDataValues.getId()),
                                indexUserDataValues.getName());
                    } else {
                        startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                    }
                    break;

                case POPConfig.USER_TODO_USER_DETAILS:
                    if (UserUtils.isLogin()) {
                        // Online status 2 joins that user's live room as a viewer, using the room
                        // id and stream URL; any other value opens the profile page by user id.
                        if (indexUserDataValues.getOnline() == 2) {
                            String roomId = indexUserDataValues.getRoom();
                            String liveUrl = indexUserDataValues.getLive_url();
                            startActivity(new Intent(mContext, UserOpenLiveActivity.class)
                                    .putExtra("roomId", roomId)
                                    .putExtra("liveUrl", liveUrl)
                                    .putExtra("roleType", RoleType.VIEWER));
                        } else {
                            //点击跳转到用户的个人中心
                            startActivity(new Intent(getActivity(), UserPersonalHomePageActivity.class).putExtra("userId", indexUserDataValues.getId()));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                    }
                    break;
            }
        });
        //刷新
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler clear the list before it adds the
                // new results.
                nowPage = 1;
                getIndexRecommendData();
            }
        });
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; getIndexDataFail lowers it again so that
                // a retry asks for the same page.
                nowPage++;
                getIndexRecommendData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, restarting at page 1 with the current filters.
        nowPage = 1;
        getIndexRecommendData();
    }

    //获取首页数据
    private void getIndexRecommendData() {
        // Example: after the filter "18-25" with an address, the first load sends mold "2", that
        // city, age1 "18", age2 "25", page 1 and perpage HttpApi.PageSize.
        Map<String, Object> map = new HashMap<>();
        map.put("mold", "2");
        map.put("city", address);
        map.put("age1", age1);
        map.put("age2", age2);
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getIndexData(map);
    }

    @Override
    public void getIndexDataSuccess(ResultDataList resultDataList) {
        // Both loaders are finished whichever one started the request, because a single callback
        // serves both.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        //清空轮播图数据
        indicatorImages.clear();
        bannerDataList.clear();
        // Only page 1 clears the list; later pages append to it.
        if (nowPage == 1) {
            dataList.clear();
        }
        // A null result skips both sections, but the adapter is still notified, so on page 1 the
        // list shows empty.
        if (resultDataList != null) {
            if (resultDataList.getBanner() != null && resultDataList.getBanner().size() > 0) {
                //轮播图
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<BannerValues> banner = gson.fromJson(gson.toJson(
                        resultDataList.getBanner()).toString(),
                        new TypeToken<List<BannerValues>>() {
                        }.getType());
                bannerDataList.addAll(banner);
                //设置轮播条
                initIndicator();
                //设置轮播
                initBanner();
                layoutBanner.setVisibility(View.VISIBLE);
            } else {
                layoutBanner.setVisibility(View.GONE);
            }
            // An empty page adds nothing, and nowPage is not rolled back, so the next load-more
            // asks for the page after it.
            if (resultDataList.getList() != null && resultDataList.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<IndexUserDataValues> list = gson.fromJson(gson.toJson(
                        resultDataList.getList()).toString(),
                        new TypeToken<List<IndexUserDataValues>>() {
                        }.getType());
                dataList.addAll(list);
            }
        }
        indexRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIndexDataFail(String error) {
        // Passing false finishes both loaders in their failed state.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        // Undoes the load-more increment; page 1 is never lowered below 1.
        if (nowPage > 1) {
            nowPage--;
        }
        ToastUtils.toastText(error);
    }

    /**
     * 初始化轮播条
     */
    private void initIndicator() {
        // Old dots are removed first so that a reload does not duplicate them; one dot is added
        // per banner, and only the first starts selected, e.g. 3 banners give dots 0, 1 and 2 with
        // dot 0 lit.
        indicator.removeAllViews();
        for (int i = 0; i < bannerDataList.size(); i++) {
            ImageView view = new ImageView(getActivity());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in raw pixels, not dp.
            params.leftMargin = 6;
            params.rightMargin = 6;
            if (i == 0) {
                view.setImageResource(mIndicatorSelectedResId);
            } else {
                view.setImageResource(mIndicatorUnselectedResId);
            }
            indicatorImages.add(view);
            indicator.addView(view, params);
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        banner.setAutoPlay(true)
                .setPages(bannerDataList, new CustomViewHolder3())
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .start();
        //设置viewPage回调
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The modulo maps carousel positions onto dot indexes, e.g. with 3 banners
                // position 4 gives (4+3)%3 = 1; lastPosition is kept across reloads, and the
                // modulo keeps it in range for the new list size.
                indicatorImages.get((lastPosition + bannerDataList.size()) % bannerDataList.size()).setImageResource(mIndicatorUnselectedResId);
                indicatorImages.get((position + bannerDataList.size()) % bannerDataList.size()).setImageResource(mIndicatorSelectedResId);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                //打开轮播图对应的网页
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", bannerDataList.get(position).getTitle())
                        .putExtra("url", bannerDataList.get(position).getUrl()));
            }
        });
    }

    /**
     * 用户关注其他用户
     */
    private void userFocusOtherUser(int followId) {
        // The server's answer arrives in userFocusOtherUserSuccess or userFocusOtherUserFail.
        Map<String, Object> map = new HashMap<>();
        map.put("follow_id", followId);
        mPresenter.userFocusOtherUser(map);
    }

    @Override
    public void userFocusOtherUserSuccess(String success) {
        // Marks the row at the saved clickPosition as followed in place, without reloading the
        // list.
        dataList.get(clickPosition).setFollow(1);
        indexRecommendAdapter.notifyDataSetChanged();
        ToastUtils.toastText(success);
    }

    @Override
    public void userFocusOtherUserFail(String fail) {
        ToastUtils.toastText(fail);
    }

    /**
     * Receives every posted event on the main thread; only FlushConditionValues events are acted
     * on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
        if (object instanceof FlushConditionValues) {
            FlushConditionValues flushConditionValues = (FlushConditionValues) object;
            String ageData = flushConditionValues.age;
            int flushPosition = flushConditionValues.flushPosition;
            // Both ages are cleared first so that an earlier range does not linger when the new
            // value has no dash.
            age1 = "";
            age2 = "";
            // The value is split at the first dash, e.g. "18-25" gives age1 "18" and age2 "25".
            if (ageData.contains("-")) {
                //截取年龄段
                age1 = ageData.substring(0, ageData.indexOf("-"));
                age2 = ageData.substring(ageData.indexOf("-") + 1, ageData.length());
            }
            address = flushConditionValues.address;//地区
            //刷新同城
            nowPage = 1;
            // Only flushPosition 1 reloads at once.
            if (flushPosition == 1) {
                getIndexRecommendData();
            }
        }
    }
}
