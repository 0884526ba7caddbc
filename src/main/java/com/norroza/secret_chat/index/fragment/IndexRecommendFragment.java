/*
 * Shows a paged list of recommended users under a banner carousel, with data fetched through the
 * injected IndexPresenter. Resuming the fragment, pull-to-refresh, load-more and filter events all
 * go through getIndexRecommendData. That method sends the current page and the age and city
 * filters to the presenter. The presenter answers with getIndexDataSuccess or getIndexDataFail,
 * which end the refresh animations, merge the page into dataList and rebuild the banner and its
 * dot indicator. Row taps arrive through the adapter's click callback and lead to following,
 * private chat, a live room or a profile, each gated on login; a successful follow is applied to
 * the row stored in clickPosition.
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
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页推荐
 */
public class IndexRecommendFragment extends BaseMvpFragment<IndexPresenter>
        implements IndexContract.View {

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    LinearLayout indicator;//轮播图指示器容器
    @BindView(R.id.layout_banner)
    RelativeLayout layoutBanner;
    @BindView(R.id.rv_index_recommend)
    RecyclerView rvIndexRecommend;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;

    /**
     * Built in onViewCreated over dataList, so every change to dataList here is followed by
     * notifyDataSetChanged on this adapter.
     */
    private IndexRecommendAdapter indexRecommendAdapter;
    /**
     * Refilled from each successful response and read by the indicator, the page-change listener
     * and the banner click listener, so all of them index the same list.
     */
    private List<BannerValues> bannerDataList = new ArrayList<>();//轮播图集合
    /**
     * One dot per banner entry, in the same order as bannerDataList; the page-change listener uses
     * these indices to switch dots.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();//轮播图index
    private int mIndicatorSelectedResId = R.mipmap.banner_point_enabled;
    private int mIndicatorUnselectedResId = R.mipmap.banner_point_disabled;
    /**
     * Last page index reported by the banner, used to reset that page's dot to the unselected
     * image on the next page change.
     */
    private int lastPosition = 0;
    /**
     * 1-based page number sent as "page"; refresh, resume and filter changes reset it to 1,
     * load-more increments it, and a failed load-more steps it back.
     */
    private int nowPage = 1;
    private List<IndexUserDataValues> dataList = new ArrayList<>();
    private List<IndexRecommendItemValues> photoList = new ArrayList<>();
    /**
     * Filters sent with every request; they start empty and are replaced only by a
     * FlushConditionValues event.
     */
    private String age1 = "", age2 = "", address = "";
    private String type;
    /**
     * Adapter position of the last tapped row, read later by userFocusOtherUserSuccess to mark
     * that row.
     */
    private int clickPosition;
    private IndexRecommendItemValues indexRecommendItemValues;
    private IndexUserDataValues indexUserDataValues;

    /**
     * Stores the type argument in the bundle so that onCreate can read it back into the type
     * field.
     */
    public static IndexRecommendFragment newInstance(String type) {
        IndexRecommendFragment indexRecommendFragment = new IndexRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        indexRecommendFragment.setArguments(bundle);
        return indexRecommendFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_recommend;
    }

    @Override
    protected void initInject() {
        // Must run before the presenter is used, since mPresenter is filled by the fragment's
        // members injector through this component.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected void initialize() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was not created through newInstance, in which
        // case type stays null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Registration is what lets onEventMainThread receive filter changes.
        registerEventBus();
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvIndexRecommend.setHasFixedSize(true);
        // Nested scrolling is turned off because the list sits inside a ScrollView together with
        // the banner, so the outer view does the scrolling.
        rvIndexRecommend.setNestedScrollingEnabled(false);
        indexRecommendAdapter = new IndexRecommendAdapter(getActivity(), dataList);
        rvIndexRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvIndexRecommend.setAdapter(indexRecommendAdapter);
        indexRecommendAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object object) {
                // The item that is used is the one the adapter holds at position. clickPosition is
                // kept so userFocusOtherUserSuccess can mark the same row.
                clickPosition = position;
                indexUserDataValues = indexRecommendAdapter.getItem(position);
                // A null item ends the tap with no action taken.
                if (indexUserDataValues != null) {
                    switch (type) {
                        // Follow needs a login; without one the login screen opens instead and no
                        // request is sent.
                        case POPConfig.USER_TODO_USER_FOCUS://关注
                            if (UserUtils.isLogin()) {
                                userFocusOtherUser(indexUserDataValues.getId());
                            } else {
                                startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                            }
                            break;
                        case POPConfig.USER_TODO_USER_CHAT://私聊
                            if (UserUtils.isLogin()) {
                                RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(indexUserDataValues.getId()), indexUserDataValues.getName());
                            } else {
                                startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                            }
                            break;
                        case POPConfig.USER_TODO_USER_DETAILS://详情
                            if (UserUtils.isLogin()) {
                                // When getOnline() returns 2, the user's room id and stream URL
                                // are passed to the live screen as a viewer; any other value opens
                                // the personal home page by user id.
                                if (indexUserDataValues.getOnline() == 2) {
                                    String roomId = indexUserDataValues.getRoom();
                                    String liveUrl = indexUserDataValues.getLive_url();
                                    startActivity(new Intent(mContext, UserOpenLiveActivity.class)
                                            .putExtra("roomId", roomId)
                                            .putExtra("liveUrl", liveUrl)
                                            .putExtra("roleType", RoleType.VIEWER));
                                }else{
                                    startActivity(new Intent(getActivity(), UserPersonalHomePageActivity.class).putExtra("userId",indexUserDataValues.getId()));
                                }
                            } else {
                                startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                            }

                            break;
                    }
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        // Refresh restarts at page 1 so the success callback clears the list before adding the new
        // rows.
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {//刷新监听
            nowPage = 1;
            getIndexRecommendData();
        });
        // The page is advanced before the request; if the request fails, getIndexDataFail steps it
        // back.
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {//加载监听
            nowPage += 1;
            getIndexRecommendData();
        });
    }

    /**
     * Data is requested again on every resume, with the current filters, starting from page 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting to page 1 makes the success callback replace the list instead of appending to
        // it.
        nowPage = 1;
        getIndexRecommendData();
    }

    /**
     * 获取推荐页数据
     */
    private void getIndexRecommendData() {
        // The request carries the stored filters and page, so refresh, load-more, resume and the
        // filter event differ only in nowPage and the filter values they leave behind.
        Map<String, Object> params = new HashMap<>();
        params.put("mold", "1");
        params.put("city", address);
        params.put("age1", age1);
        params.put("age2", age2);
        params.put("page", nowPage);
        // HttpApi.PageSize rows are requested per page.
        params.put("perpage", HttpApi.PageSize);
        mPresenter.getIndexData(params);
    }

    @Override
    public void getIndexDataSuccess(ResultDataList resultDataList) {
        // Both spinners are finished whatever triggered the request, since the same callback
        // serves refresh and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Banner state is rebuilt from every response, including later pages, so a page without
        // banner data hides the banner.
        indicatorImages.clear();
        bannerDataList.clear();
        // Only page 1 clears the rows; later pages append. For example, after pages 1 and 2 of 10
        // rows each, dataList holds 20 items.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (resultDataList != null) {
            //banner数据
            if (resultDataList.getBanner() != null && resultDataList.getBanner().size() > 0) {
                // The banner list is written to JSON and parsed back as List<BannerValues>, which
                // yields typed objects whatever element type the response holds.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String jsonString = gson.toJson(resultDataList.getBanner());
                List<BannerValues> bannerValuesList = gson.fromJson(jsonString.toString(),
                        new TypeToken<List<BannerValues>>() {
                        }.getType());
                bannerDataList.addAll(bannerValuesList);
                // The indicator is built before the banner starts because it iterates
                // bannerDataList, and the page listener expects one dot per entry.
                initIndicator();
                initBanner();
                layoutBanner.setVisibility(View.VISIBLE);
            } else {
                layoutBanner.setVisibility(View.GONE);
            }
            //列表数据
            if (resultDataList.getList() != null && resultDataList.getList().size() > 0) {
                // The same JSON round trip turns the list rows into IndexUserDataValues before
                // they are appended.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String jsonString = gson.toJson(resultDataList.getList());
                List<IndexUserDataValues> userDataList = gson.fromJson(jsonString.toString(),
                        new TypeToken<List<IndexUserDataValues>>() {
                        }.getType());
                dataList.addAll(userDataList);
            }

        }
        // The adapter is redrawn even when the response is null or empty, so a cleared page 1
        // shows as an empty list.
        indexRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIndexDataFail(String msg) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Undoes the increment made by load-more so the next attempt asks for the same page: a
        // failed load of page 3 leaves nowPage at 2, and the next load-more asks for 3 again.
        if (nowPage > 1) {
            nowPage -= 1;
        }
        ToastUtils.toastText(msg);
    }

    /**
     * 初始化轮播图指示器
     */
    private void initIndicator() {
        // Old dots are removed first so that repeated responses do not stack indicators.
        indicator.removeAllViews();
        for (int i = 0; i < bannerDataList.size(); i++) {
            ImageView indicator = new ImageView(getActivity());
            indicator.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 6;
            params.rightMargin = 6;
            // The first dot starts selected because the banner starts on its first entry.
            if (i == 0) {
                indicator.setImageResource(mIndicatorSelectedResId);
            } else {
                indicator.setImageResource(mIndicatorUnselectedResId);
            }
            indicatorImages.add(indicator);
            this.indicator.addView(indicator, params);
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        //开始设置
        banner.setAutoPlay(true)
                .setPages(bannerDataList, new CustomViewHolder3())
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .start();
        //设置自定义的图片指示器
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Adding the list size before taking the modulus keeps the index inside the dot list;
            // with 3 banners, position 4 maps to (4+3)%3 = 1. The previous dot is reset before the
            // new one is set, so exactly one dot shows as selected.
            @Override
            public void onPageSelected(int position) {
                //还原上一个点
                indicatorImages.get((lastPosition + bannerDataList.size()) % bannerDataList.size()).setImageResource(mIndicatorUnselectedResId);
                indicatorImages.get((position + bannerDataList.size()) % bannerDataList.size()).setImageResource(mIndicatorSelectedResId);
                lastPosition = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap opens the web view with the title and URL of the tapped entry, read from
        // bannerDataList at the moment of the tap.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int position) {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("title", bannerDataList.get(position).getTitle())
                        .putExtra("url", bannerDataList.get(position).getUrl()));
            }
        });
    }

    /**
     * 关注其他用户
     */
    private void userFocusOtherUser(int followId) {
        // The tapped user's id is sent as "follow_id"; the result arrives in
        // userFocusOtherUserSuccess or userFocusOtherUserFail.
        Map<String, Object> params = new HashMap<>();
        params.put("follow_id", followId);
        mPresenter.userFocusOtherUser(params);
    }

    @Override
    public void userFocusOtherUserSuccess(String msg) {
        // The row at clickPosition is marked followed locally, so the list updates without being
        // fetched again.
        dataList.get(clickPosition).setFollow(1);
        indexRecommendAdapter.notifyDataSetChanged();
        ToastUtils.toastText(msg);
    }

    @Override
    public void userFocusOtherUserFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Delivered on the main thread because it changes fields that the request and the UI callbacks
     * also use. Events of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof FlushConditionValues) {
            FlushConditionValues flushConditionValues = (FlushConditionValues) event;
            String age = flushConditionValues.age;
            int flushPosition = flushConditionValues.flushPosition;
            age1 = "";
            age2 = "";
            // An age such as "18-25" splits at the first dash into age1 "18" and age2 "25"; a
            // value with no dash leaves both filters empty.
            if (age.contains("-")) {
                age1 = age.substring(0, age.indexOf("-"));
                age2 = age.substring(age.indexOf("-") + 1, age.length());
            }
            address = flushConditionValues.address;
            nowPage = 1;
            // Only a flushPosition of 0 reloads right away; for any other value the new filters
            // and the reset page take effect with the next request, such as the next resume or
            // refresh.
            if (flushPosition == 0) {
                getIndexRecommendData();
            }

        }
    }
}
