/*
 * Shows a paged list of recommended users under an optional banner, and reloads it when the
 * fragment resumes or a filter event asks for it. Pull-to-refresh, load-more and resume each set
 * nowPage and then call getIndexRecommendData, which sends the current city and age filters
 * through the presenter. The success callback clears the list only for page 1, so later pages are
 * appended. The EventBus handler sets the filter fields that every request reads. Item clicks
 * record clickPosition, which the follow-success callback later uses to mark that row as followed.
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

public class IndexRecentFragment extends BaseMvpFragment<IndexPresenter> implements IndexContract.View {
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.nestedScrollView)
    ScrollView nestedScrollView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.layout_banner)
    RelativeLayout layoutBanner;
    @BindView(R.id.rv_index_recent)
    RecyclerView rvIndexRecent;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    /**
     * Set from the "type" argument in onCreate.
     */
    private String type;
    private List<BannerValues> bannerDataList = new ArrayList<>();
    /**
     * One dot per banner page, rebuilt by initIndicator in the same order as bannerDataList, so a
     * page index is also a dot index.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    private int mIndicatorSelectedResId = R.mipmap.banner_point_enabled;
    private int mIndicatorUnselectedResId = R.mipmap.banner_point_disabled;
    /**
     * Last page the banner reported; the next page change uses it to set that page's dot back to
     * unselected.
     */
    private int lastPosition = 0;
    private IndexRecommendAdapter indexRecommendAdapter;
    /**
     * Page number, starting at 1, sent with each request. Load-more increments it; refresh, resume
     * and filter events reset it to 1; a failed load-more steps it back.
     */
    private int nowPage = 1;
    /**
     * Handed to the adapter at creation; it is changed in place and then notifyDataSetChanged is
     * called.
     */
    private List<IndexUserDataValues> dataList = new ArrayList<>();
    private List<IndexRecommendItemValues> photoList = new ArrayList<>();
    private IndexUserDataValues indexUserDataValues;
    /**
     * Position of the most recently clicked item, read later by userFocusOtherUserSuccess.
     */
    private int clickPosition;
    /**
     * The age and city filters are sent with every request; they stay empty strings until a
     * FlushConditionValues event sets them.
     */
    private String age1 = "";
    private String age2 = "";
    private String address = "";
    private IndexRecommendItemValues indexRecommendItemValues;

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_recent;
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    /**
     * Puts type into the arguments Bundle so that onCreate can read it back, including after the
     * system recreates the fragment.
     */
    public static IndexRecentFragment newInstance(String type) {
        IndexRecentFragment fragment = new IndexRecentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // Needed for onEventMainThread to receive the filter events that are posted.
        registerEventBus();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvIndexRecent.setHasFixedSize(true);
        // Nested scrolling is turned off so the list moves with the enclosing ScrollView rather
        // than scrolling on its own.
        rvIndexRecent.setNestedScrollingEnabled(false);

        indexRecommendAdapter = new IndexRecommendAdapter(getActivity(), dataList);
        rvIndexRecent.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvIndexRecent.setAdapter(indexRecommendAdapter);
        indexRecommendAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int eventId, int position, Object obj) {
                // The position is stored before the null check, so a follow request issued from
                // this click later updates this row.
                clickPosition = position;
                indexUserDataValues = indexRecommendAdapter.getItem(position);
                if (indexUserDataValues == null)
                    return;
                switch (eventId) {
                    case POPConfig.USER_TODO_USER_FOCUS:
                        // Every action needs a login; without one, the password login screen opens
                        // instead.
                        if (UserUtils.isLogin()) {
                            userFocusOtherUser(indexUserDataValues.getId());
                        } else {
                            startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                        }
                        break;
                    case POPConfig.USER_TODO_USER_CHAT:
                        if (UserUtils.isLogin()) {
                            RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(indexUserDataValues.getId()), indexUserDataValues.getName());
                        } else {
                            startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                        }
                        break;
                    case POPConfig.USER_TODO_USER_DETAILS:
                        if (UserUtils.isLogin()) {
                            // An online value of 2 opens the live room as a viewer, passing the
                            // room id and the stream URL; any other value opens the user's home
                            // page.
                            if (indexUserDataValues.getOnline() == 2) {
                                String room = indexUserDataValues.getRoom();
                                String live_url = indexUserDataValues.getLive_url();
                                startActivity(new Intent(mContext, UserOpenLiveActivity.class).putExtra("roomId", room).putExtra("liveUrl", live_url).putExtra("roleType", RoleType.VIEWER));
                            } else {
                                startActivity(new Intent(getActivity(), UserPersonalHomePageActivity.class).putExtra("userId", indexUserDataValues.getId()));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), LoginForPswActivity.class));
                        }
                        break;
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page, and the success handler then clears the
                // old rows.
                nowPage = 1;
                getIndexRecommendData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request, and getIndexDataFail steps it back on
                // failure, so a retry asks for the same page again.
                nowPage++;
                getIndexRecommendData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with the current filters each time the fragment resumes.
        nowPage = 1;
        getIndexRecommendData();
    }


    /**
     * Builds each request from the current page and filters, with mold fixed at "3"; empty city or
     * age strings are sent as they are. For example, after the filter "18-25" on page 2, it sends
     * age1 "18", age2 "25" and page 2.
     */
    private void getIndexRecommendData() {
        Map<String, Object> map = new HashMap<>();
        map.put("mold", "3");
        map.put("city", address);
        map.put("age1", age1);
        map.put("age2", age2);
        map.put("page", nowPage);
        map.put("perpage", HttpApi.PageSize);
        mPresenter.getIndexData(map);
    }


    @Override
    public void getIndexDataSuccess(ResultDataList data) {
        // Both finish calls run because this handler cannot tell whether a refresh or a load-more
        // started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // The banner and its dots are rebuilt from every response, load-more pages included.
        indicatorImages.clear();
        bannerDataList.clear();
        // Only page 1 replaces the rows; later pages append to the rows already shown.
        if (nowPage == 1) {
            dataList.clear();
        }
        if (data != null) {
            if (data.getBanner() != null && data.getBanner().size() > 0) {
                // Serializes the untyped banner payload to JSON and parses it back, turning it
                // into typed BannerValues objects.
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<BannerValues> list = gson.fromJson(gson.toJson(data.getBanner()).toString(),
                        new TypeToken<List<BannerValues>>() {
                        }.getType());
                bannerDataList.addAll(list);
                // initIndicator runs before initBanner, so the dots already exist when page-change
                // callbacks index into indicatorImages.
                initIndicator();
                initBanner();
                layoutBanner.setVisibility(View.VISIBLE);
            } else {
                layoutBanner.setVisibility(View.GONE);
            }

            // A missing or empty list adds nothing; on page 1 the rows were already cleared, so
            // the list ends up empty.
            if (data.getList() != null && data.getList().size() > 0) {
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                List<IndexUserDataValues> list = gson.fromJson(gson.toJson(data.getList()).toString(),
                        new TypeToken<List<IndexUserDataValues>>() {
                        }.getType());
                dataList.addAll(list);
            }

        }
        indexRecommendAdapter.notifyDataSetChanged();
    }

    @Override
    public void getIndexDataFail(String msg) {
        // Passing false marks the refresh or the load as failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
        // Undoes the load-more increment so nowPage again matches the last page loaded; on page 1
        // it stays at 1.
        if (nowPage > 1) {
            nowPage--;
        }
        ToastUtils.toastText(msg);
    }


    /**
     * Creates one dot per banner entry, with 6-pixel side margins, and selects the first dot to
     * match the banner's starting page.
     */
    private void initIndicator() {
        // Removes the dots left from the previous response before adding the new ones.
        indicator.removeAllViews();
        for (int i = 0; i < bannerDataList.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 6;
            params.rightMargin = 6;
            if (i == 0) {
                imageView.setImageResource(mIndicatorSelectedResId);
            } else {
                imageView.setImageResource(mIndicatorUnselectedResId);
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, params);

        }
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Plays the pages automatically with a scale transition, drawing each page through
        // CustomViewHolder3.
        banner.setAutoPlay(true)
                .setPages(bannerDataList, new CustomViewHolder3())
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .start();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are wrapped into 0..size-1 by (p + size) % size; with 3 banners,
                // position 4 maps to dot 1 and position 3 to dot 0. The old dot is cleared before
                // the new one is set, so a dot that is both ends up selected.
                indicatorImages.get(((lastPosition + bannerDataList.size()) % bannerDataList.size())).setImageResource(mIndicatorUnselectedResId);
                indicatorImages.get((position + bannerDataList.size()) % bannerDataList.size()).setImageResource(mIndicatorSelectedResId);
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List list, int p) {
                // p indexes bannerDataList directly, and that entry's url and title are passed to
                // WebViewActivity.
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("title", bannerDataList.get(p).getTitle()).putExtra("url", bannerDataList.get(p).getUrl()));

            }
        });
    }

    /**
     * Sends the clicked user's id as follow_id; the outcome comes back through the two follow
     * callbacks.
     */
    private void userFocusOtherUser(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("follow_id", id);
        mPresenter.userFocusOtherUser(map);
    }

    @Override
    public void userFocusOtherUserSuccess(String data) {
        // Sets the row at clickPosition to followed (1) so the adapter redraws its follow state.
        dataList.get(clickPosition).setFollow(1);
        indexRecommendAdapter.notifyDataSetChanged();
        ToastUtils.toastText(data);
    }

    @Override
    public void userFocusOtherUserFail(String msg) {
        ToastUtils.toastText(msg);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        if (obj instanceof FlushConditionValues) {
            FlushConditionValues flushConditionValues = (FlushConditionValues) obj;
            String age = flushConditionValues.age;
            int flushPosition = flushConditionValues.flushPosition;
            age1 = "";
            age2 = "";
            // An age such as "18-25" splits into age1 "18" and age2 "25"; a value without a dash
            // leaves both as empty strings.
            if (age.contains("-")) {
                age1 = age.substring(0, age.indexOf("-"));
                age2 = age.substring(age.indexOf("-") + 1, age.length());
            }
            address = flushConditionValues.address;
            nowPage = 1;
            // The filters and nowPage always update, but a reload happens right away only when
            // flushPosition is 2; otherwise the new filters take effect on the next resume or
            // refresh.
            if (flushPosition == 2) {
                getIndexRecommendData();
            }
        }
    }

}
