package com.norroza.secret_chat.chat.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.chat.activity.MessageSearchActivity;
import com.norroza.secret_chat.chat.activity.OfficialNewsActivity;
import com.norroza.secret_chat.chat.activity.UserRecentFocusActivity;
import com.norroza.secret_chat.chat.values.FlushGroupValues;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * TODO：会话fragment
 */

public class ConversationFragment extends BaseFragment {

    @BindView(R.id.fragment_container)
    RelativeLayout fragmentContainer;
    @BindView(R.id.ed_search)
    TextView edSearch;

    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;

    @BindView(R.id.tv_user_chat_content)
    TextView tvUserChatContent;

    @BindView(R.id.tv_user_chat_time)
    TextView tvUserChatTime;

    @BindView(R.id.layout_recent_focus)
    LinearLayout layoutRecentFocus;

    @BindView(R.id.official_news)
    LinearLayout officialNews;
    /**
     * Child list fragment; reassigned on each initData run that gets past the isInitData check.
     */
    private ConversationListFragment conversationListFragment;
    /**
     * Set only after the list is committed, so a call made while no activity is attached leaves it
     * false and a later call tries again.
     */
    private boolean isInitData = false;

    /**
     * Stores param1 under the argument key type.
     */
    public static ConversationFragment newInstance(String param1) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialize() {
        registerEventBus();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_conversation;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();

    }


    /**
     * synchronized keeps two callers from both passing the isInitData check and committing two
     * list fragments.
     */
    public synchronized void initData() {
        if (isInitData) {
            return;
        }
        conversationListFragment = new ConversationListFragment();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The URI host is this app's package name and its path is conversationlist; each
            // conversation type is added as a query key.
            Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false") //设置系统会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话非聚合显示
                    .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话非聚合显示
                    .build();
            conversationListFragment.setUri(uri);//设置 ConversationListFragment 的 Uri
            // Using the child fragment manager ties the list's lifecycle to this fragment rather
            // than to the activity.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, conversationListFragment);
            transaction.commit();
            isInitData = true;
        }


    }


    /**
     * Receives every posted object on the main thread. The list is attached when the view is made;
     * FlushGroupValues 5007 (group members changed) only retries it if that found no activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        if (obj instanceof FlushGroupValues) {
            //5007 初始化会话列表
            if (((FlushGroupValues) obj).type == POPConfig.GROUP_FLUSH_MEMBERS) {
                initData();
            }
        }
    }


    /**
     * Routes by view id; each of the three bound views starts its own activity with no extras.
     */
    @OnClick({R.id.ed_search, R.id.layout_recent_focus, R.id.official_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ed_search:
                //搜索界面
                startActivity(new Intent(getActivity(), MessageSearchActivity.class));
                break;
            case R.id.layout_recent_focus:
                //最近关注
                startActivity(new Intent(getActivity(), UserRecentFocusActivity.class));
                break;
            case R.id.official_news:
                //官方消息
                startActivity(new Intent(getActivity(), OfficialNewsActivity.class));
                break;
        }
    }

    /**
     * Bound to this fragment's root view, so a tap that no child view consumes reaches this empty
     * handler.
     */
    @OnClick
    public void onViewClicked() {
    }
}
