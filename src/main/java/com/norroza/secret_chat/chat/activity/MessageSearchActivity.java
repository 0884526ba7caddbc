/*
 * Searches friends, group chats and teams by keyword and opens a chat from a result. A tap on the
 * search button checks that the text is not blank, hides the keyboard and sends the trimmed text
 * as "keywords" to the injected presenter. The presenter answers through
 * getMessageSearchListSuccess or getMessageSearchListFailed. The success callback rebuilds the
 * shared dataList as up to three titled sections, one per non-empty result list, and switches
 * between the result list and the empty view. A tap from the adapter either starts a Rong IM chat
 * for an item or opens MessageSearchMoreActivity with a whole section.
 */
package com.norroza.secret_chat.chat.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.chat.adapter.MessageSearchAdapter;
import com.norroza.secret_chat.chat.contract.MessageSearchContract;
import com.norroza.secret_chat.chat.presenter.MessageSearchPresenter;
import com.norroza.secret_chat.chat.values.MessageSearchItemValues;
import com.norroza.secret_chat.chat.values.MessageSearchSortValues;
import com.norroza.secret_chat.chat.values.MessageSearchValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.SpaceItemDecorationT;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageSearchActivity extends BaseMvpActivity<MessageSearchPresenter> implements MessageSearchContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.btn_search)
    TextView btnSearch;
    @BindView(R.id.refreshLayout_Heard)
    ClassicsHeader refreshLayoutHeard;
    @BindView(R.id.tv_search_tips)
    TextView tvSearchTips;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.loadLayout_Footer)
    ClassicsFooter loadLayoutFooter;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;

    private MessageSearchAdapter messageSearchAdapter;
    /**
     * Sections bound to the adapter. The same instance is cleared and refilled on every search, so
     * the adapter keeps seeing it.
     */
    private List<MessageSearchSortValues> dataList = new ArrayList<>();
    /**
     * Scratch holder, reused while building sections and for the section passed to the more
     * screen.
     */
    private MessageSearchSortValues messageSearchSortValues;

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_search;
    }

    @Override
    protected void initialize() {
        // Pull-to-refresh and load-more are both off, so a search starts only from the search
        // button.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        edSearchContent.requestFocus();//获取焦点
        edSearchContent.setFocusable(true);
        messageSearchAdapter = new MessageSearchAdapter(mContext, dataList);
        rvResult.addItemDecoration(new SpaceItemDecorationT(Util.dip2px(mContext, 10)));
        rvResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvResult.setAdapter(messageSearchAdapter);
        // The type code decides what the payload is: an item for a chat tap, a whole section for a
        // more tap.
        messageSearchAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                switch (type) {
                    case POPConfig.SEARCH_MESSAGE_CHAT:
                        MessageSearchItemValues messageSearchItemValues = (MessageSearchItemValues) data;
                        if (messageSearchItemValues != null) {
                            // Friend id is checked first, so an item with both ids opens a private
                            // chat. A team's item has only team_id, its owner's id: it opens a
                            // chat with the owner.
                            if (messageSearchItemValues.getFriend_id() != 0) {
                                // Rong IM takes target ids as strings, so the numeric ids are
                                // converted first.
                                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(messageSearchItemValues.getFriend_id()), messageSearchItemValues.getName());
                            } else if (messageSearchItemValues.getGroup_id() != 0) {
                                RongIM.getInstance().startGroupChat(mContext, String.valueOf(messageSearchItemValues.getGroup_id()), messageSearchItemValues.getName());
                            } else if (messageSearchItemValues.getTeam_id() != 0) {
                                RongIM.getInstance().startPrivateChat(mContext, String.valueOf(messageSearchItemValues.getTeam_id()), messageSearchItemValues.getName());
                            }
                        }
                        break;
                    case POPConfig.SEARCH_MESSAGE_MORE:
                        messageSearchSortValues = (MessageSearchSortValues) data;
                        // The whole section, title and items, goes as an extra, so the more screen
                        // can list every item in it.
                        startActivity(new Intent(mContext, MessageSearchMoreActivity.class)
                                .putExtra("messageSearchSortValues", messageSearchSortValues)
                        );
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.img_clear, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_clear:
                // Clears only the input box; the previous results stay on screen.
                edSearchContent.setText("");
                break;
            case R.id.btn_search:
                // Blank or whitespace-only input stops here with a toast, and no request is sent.
                if (TextUtils.isEmpty(edSearchContent.getText().toString().trim())) {
                    ToastUtils.toastText("请输入搜索的内容");
                    return;
                }
                Util.hideSoftKeyboard(mContext);
                getMessageSearchList();
                break;
            default:
                break;
        }
    }

    /**
     * 关键字搜索
     */
    private void getMessageSearchList() {
        Map<String, Object> ac = new HashMap<>();
        // Only the trimmed keyword goes into the request map. Example: typing "  tom " sends
        // keywords=tom.
        ac.put("keywords", edSearchContent.getText().toString().trim());
        mPresenter.getMessageSearchList(ac);
    }

    @Override
    public void getMessageSearchListSuccess(MessageSearchValues messageSearchValues) {
        // The hint is hidden on the first reply, and this class never shows it again.
        tvSearchTips.setVisibility(View.GONE);
        // The list is cleared before the null check, so a null reply also empties the list and
        // shows the empty view.
        dataList.clear();
        if (messageSearchValues != null) {
            if (messageSearchValues != null) {
                // Sections are added in a fixed order: friends, then groups, then teams. A null or
                // empty list adds no section. Example: 3 friends, no groups and 1 team give two
                // sections.
                if (messageSearchValues.getFriendlist() != null && messageSearchValues.getFriendlist().size() > 0) {
                    messageSearchSortValues = new MessageSearchSortValues();
                    messageSearchSortValues.setTitle("好友");
                    messageSearchSortValues.setDataList(messageSearchValues.getFriendlist());
                    dataList.add(messageSearchSortValues);
                }
                if (messageSearchValues.getGrouplist() != null && messageSearchValues.getGrouplist().size() > 0) {
                    messageSearchSortValues = new MessageSearchSortValues();
                    messageSearchSortValues.setTitle("群聊");
                    messageSearchSortValues.setDataList(messageSearchValues.getGrouplist());
                    dataList.add(messageSearchSortValues);
                }
                if (messageSearchValues.getTeamlist() != null && messageSearchValues.getTeamlist().size() > 0) {
                    messageSearchSortValues = new MessageSearchSortValues();
                    messageSearchSortValues.setTitle("单身团");
                    messageSearchSortValues.setDataList(messageSearchValues.getTeamlist());
                    dataList.add(messageSearchSortValues);
                }
            }
        }
        if (dataList != null && dataList.size() > 0) {
            rvResult.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
        } else {
            rvResult.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        }
        // A full refresh is needed because the number of sections can change from one search to
        // the next.
        messageSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMessageSearchListFailed(String msg) {
        // Only shows the message; the previous results and view visibility stay as they were.
        ToastUtils.toastText(msg);
    }
}
