/*
 * Lists the groups of the current user and opens a RongIM group chat when a row is tapped.
 * initialize sets up the adapter over dataList and the SmartRefreshLayout, then asks the injected
 * UserGroupListPresenter for page nowPage; the presenter answers through getUserGroupListSuccess
 * or getUserGroupListFail. Pull-to-refresh resets nowPage to 1, while a FlushGroupValues
 * GROUP_FLUSH_MEMBERS event and a created group reload the current page. The success handler shows
 * either the list or the no-data layout, depending on whether dataList has entries.
 */
package com.norroza.secret_chat.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpFragment;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.activity.MessageSearchActivity;
import com.norroza.secret_chat.chat.adapter.GroupChatAdapter;
import com.norroza.secret_chat.chat.contract.UserGroupListContract;
import com.norroza.secret_chat.chat.presenter.UserGroupListPresenter;
import com.norroza.secret_chat.chat.values.FlushGroupValues;
import com.norroza.secret_chat.chat.values.GroupValues;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
 * TODO:群聊
 */
public class GroupChatFragment extends BaseMvpFragment<UserGroupListPresenter> implements UserGroupListContract.View {
    /**
     * Read from the arguments in onCreate; it stays null when no arguments are set.
     */
    private String type;

    public static GroupChatFragment newInstance(String param1) {
        GroupChatFragment fragment = new GroupChatFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
    }

    @Override
    protected void initialize() {

        registerEventBus();
        groupChatAdapter = new GroupChatAdapter(getActivity() , dataList);
        rvGroupChat.setLayoutManager(new LinearLayoutManager(getActivity() , RecyclerView.VERTICAL , false));
        rvGroupChat.setAdapter(groupChatAdapter);
        groupChatAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // The tapped item is kept in groupChatValues; its group id is turned into a string
                // for RongIM, and the group name is passed as the chat title.
                groupChatValues = groupChatAdapter.getItem(position);
                if (groupChatValues != null) {
                    RongIM.getInstance().startGroupChat(getActivity(), groupChatValues.getGroup_id()+"", groupChatValues.getName());
                }
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        // While load more is disabled the listener below does not fire and nowPage stays at 1, so
        // every response replaces the whole list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1 ;
                getUserGroupList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request, so the response is appended.
                nowPage ++ ;
                getUserGroupList();
            }
        });
        getUserGroupList();
    }

    private GroupChatAdapter groupChatAdapter;
    private int nowPage = 1 ;
    private List<GroupValues> dataList = new ArrayList<>() ;
    private void getUserGroupList(){
        Map<String,Object> mParmas = new HashMap<>() ;
        // page is one-based, starting at 1; perpage is HttpApi.PageSize.
        mParmas.put("page" , nowPage) ;
        mParmas.put("perpage" , HttpApi.PageSize) ;
        mPresenter.getUserGroupList(mParmas);
    }

    @Override
    public void getUserGroupListSuccess(ResultDataList resultDataList) {
        // Both indicators are stopped whichever action started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Only page 1 empties the list first; for example, 20 rows from page 1 followed by 5 rows
        // from page 2 leave 25 rows.
        if (nowPage == 1){
            dataList.clear() ;
        }
        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0){
            // The list items are written back to JSON and parsed as a List<GroupValues>, so
            // whatever objects the response holds become typed GroupValues; complex map key
            // serialization writes maps with non-string keys as arrays of pairs.
            GsonBuilder gsonBuilder = new GsonBuilder().enableComplexMapKeySerialization() ;
            Gson gson = gsonBuilder.create();
            List<GroupValues> groupChatList = gson.fromJson(gson.toJson(resultDataList.getList()).toString(),new TypeToken<List<GroupValues>>(){}.getType());
            dataList.addAll(groupChatList);
        }
        // An empty page 1 shows layoutNoData; on later pages the earlier rows keep the list
        // visible.
        if (dataList != null && dataList.size() > 0){
            rvGroupChat.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        }else{
            rvGroupChat.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        groupChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserGroupListFail(String errorMessage) {
        ToastUtils.toastText(errorMessage);
    }

    private GroupValues groupChatValues ;
    /**
     * Sends a create request with a fixed group name; the presenter answers through
     * userCreateGroupSuccess or userCreateGroupFail.
     */
    private void userCreateGroup(){
        Map<String,Object> mParmas = new HashMap<>() ;
        mParmas.put("name" , "我的第一个群") ;
        mPresenter.userCreateGroup(mParmas);
    }

    @Override
    public void userCreateGroupSuccess(String successMessage) {
        // Reloads with the current nowPage so the new group shows up.
        getUserGroupList() ;
        ToastUtils.toastText("群创建成功");
    }

    @Override
    public void userCreateGroupFail(String errorMessage) {
        ToastUtils.toastText(errorMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_group_chat;
    }

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @BindView(R.id.layout_chat_search)
    LinearLayout layoutSearch ;

    @BindView(R.id.rv_group_chat)
    RecyclerView rvGroupChat ;

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData ;

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout ;

    @OnClick({R.id.layout_chat_search})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.layout_chat_search:
                //搜索
                startActivity(new Intent(getActivity(), MessageSearchActivity.class));
                break ;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        if (obj instanceof FlushGroupValues) {
            //5007 刷新群聊列表
            if (((FlushGroupValues) obj).type == POPConfig.GROUP_FLUSH_MEMBERS) {
                // Reloads without resetting nowPage, so at page 1 the list is rebuilt and at a
                // later page the response is appended.
                getUserGroupList() ;
            }
        }
    }
}
