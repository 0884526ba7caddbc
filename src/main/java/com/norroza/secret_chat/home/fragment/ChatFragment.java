/*
 * Builds a three-page chat screen: a Material TabLayout with custom tab views sits above a
 * ViewPager of three child fragments, and a button opens the friend list. onViewCreated adds the
 * tabs, styles the first one by hand, then links selection both ways: picking a tab moves the
 * pager, and settling on a page selects its tab. The selected tab shows bold 20sp text and a
 * visible underline view sized from its title length; unselected tabs show normal 16sp text and
 * hide it. Tab, title and page indices must stay aligned with tabStr.
 */
package com.norroza.secret_chat.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment;
import com.norroza.secret_chat.chat.activity.FriendListActivity;
import com.norroza.secret_chat.chat.fragment.ConversationFragment;
import com.norroza.secret_chat.chat.fragment.GroupChatFragment;
import com.norroza.secret_chat.chat.fragment.SingleTeamFragment;
import com.norroza.secret_chat.mine.adapter.PageAdapter;
import com.norroza.secret_chat.utils.Util;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.btn_friend)
    TextView btnFriend;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Titles in page order; index i names tab i and is passed to page fragment i, so its length
     * must match the tabs and pages added in onViewCreated.
     */
    private String[] tabStr = {"消息","群聊","单身团"};


    /**
     * Refilled with new page instances each time onViewCreated runs.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @return A new instance of fragment ChatFragment.
     */
    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ChatFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getBarColor() {
        return R.color.bgColor;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Stores the host activity in the inherited mActivity field once the fragment is attached.
        mActivity = getActivity();
    }



    /**
     * Inflates one tab's custom view and sets its title; the layout must contain both
     * R.id.textview and R.id.textview_bg, which the selection code looks up.
     */
    private View createTabLayoutView(String indexStr, int isAllOrderType){
        View headView = View.inflate(mContext, R.layout.tab_item_index, null);
        TextView title = (TextView) headView.findViewById(R.id.textview);
        title.setText(indexStr);
        return headView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adding the first tab to an empty TabLayout selects it at once, before the listener below
        // is registered, so onTabSelected never fires for tab 0.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0],0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1],0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[2],0)));
        mViewPager.setCurrentItem(0);



        //设置文字选中态
        final TabLayout.Tab tab = tabLayout.getTabAt(0);
        // Because of that, tab 0 receives its selected styling here by hand, repeating what
        // onTabSelected does for later tabs.
        final TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20.0f);
        final TextView textView_bg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams mIndicateLp = (RelativeLayout.LayoutParams) textView_bg.getLayoutParams();
        // Underline width is title length times Util.dip2px(mContext, 20): "消息" has 2 characters,
        // so the width is 2 × dip2px(20); the height is dip2px(5).
        mIndicateLp.width = textView.getText().length() * Util.dip2px(mContext, 20);
        mIndicateLp.height = Util.dip2px(mContext, 5);
        // Setting the params back makes the changed width and height take effect in the next
        // layout pass.
        textView_bg.setLayoutParams(mIndicateLp);

        textView_bg.setVisibility(View.VISIBLE);
        textView.invalidate();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager fires onPageSelected, which calls select() on this already
                // selected tab; that lands in onTabReselected, which does nothing, so the two
                // listeners do not loop.
                mViewPager.setCurrentItem(tab.getPosition());
                //设置文字选中态
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20.0f);

                TextView textView_bg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                RelativeLayout.LayoutParams mIndicateLp = (RelativeLayout.LayoutParams) textView_bg.getLayoutParams();
                // Recomputed per tab because title lengths differ, e.g. "单身团" gives 3 ×
                // dip2px(20).
                mIndicateLp.width = textView.getText().length() * Util.dip2px(mContext, 20);
                mIndicateLp.height = Util.dip2px(mContext, 5);
                textView_bg.setLayoutParams(mIndicateLp);

                textView_bg.setVisibility(View.VISIBLE);
                textView.invalidate();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected styling: normal weight at 16sp and the underline set to
                // GONE so it takes no space.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.textview);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16.0f);
                TextView textView_bg = (TextView) tab.getCustomView().findViewById(R.id.textview_bg);
                textView_bg.setVisibility(View.GONE);
                textView.invalidate();
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        fragmentList = new ArrayList<>();
        fragmentList.add(ConversationFragment.newInstance(tabStr[0]));
        fragmentList.add(GroupChatFragment.newInstance(tabStr[1]));
        fragmentList.add(SingleTeamFragment.newInstance(tabStr[2]));


        // A limit of 3 with only three pages keeps every page alive once created, so switching
        // tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        // The pages belong to this fragment's child fragment manager rather than the activity's.
        mViewPager.setAdapter(new PageAdapter(getChildFragmentManager(), fragmentList));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes; getTabAt(position) relies on
                // the pager having exactly as many pages as there are tabs.
                tabLayout.getTabAt(position).select();
            }
            @Override
            public void onPageScrollStateChanged(int state) {}
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}
        });

    }



    /**
     * All setup for this screen happens in onViewCreated, so this hook has nothing to do.
     */
    @Override
    protected void initialize() {

    }


    @OnClick(R.id.btn_friend)
    public void onViewClicked(View view) {
        // Only btn_friend is bound to this handler; any other id falls to the empty default.
        switch (view.getId()) {
            case R.id.btn_friend:
                //打开好友列表界面
                startActivity(new Intent(getActivity(), FriendListActivity.class));

                break;
            default:
        }
    }
}
