/*
 * Builds an alternative three-page chat screen that uses a SlidingScaleTabLayout in place of a
 * Material TabLayout. initialize sets the titles and indicator width, registers this fragment as
 * the tab tap listener, forwards ViewPager scroll and selection events to the strip, and then
 * creates the pages. A tap on a tab scrolls the pager through onTabSelect; a swipe reaches the
 * strip through the forwarded page events. The indicator width follows the title length of the
 * selected page.
 */
package com.norroza.secret_chat.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment;
import com.norroza.secret_chat.chat.fragment.GroupChatFragment;
import com.norroza.secret_chat.chat.fragment.MessageFragment;
import com.norroza.secret_chat.chat.fragment.SingleTeamFragment;
import com.norroza.secret_chat.mine.adapter.PageAdapter;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment2 extends BaseFragment implements OnTabSelectListener {


    @BindView(R.id.slidingScaleTabLayout)
    SlidingScaleTabLayout slidingScaleTabLayout;
    @BindView(R.id.btn_friend)
    TextView btnFriend;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Titles in page order; the tab strip and the page fragments are both built from this array,
     * so its length sets the page count.
     */
    private String[] tabStr = {"消息","群聊","单身团"};


    /**
     * Refilled with new page instances each time initialize runs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Creates a new instance of this fragment with an empty argument bundle.
     *
     * @return A new instance of fragment ChatFragment2.
     */
    public static ChatFragment2 newInstance() {
        ChatFragment2 fragment = new ChatFragment2();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ChatFragment2() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat2;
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



    @Override
    protected void initialize() {
        mViewPager.setCurrentItem(0);

        slidingScaleTabLayout.setTitle(tabStr);
        // Width is title length × 20, so the first title "消息" gives 40, in whatever unit
        // setIndicatorWidth uses.
        slidingScaleTabLayout.setIndicatorWidth(tabStr[0].length()*20);
        slidingScaleTabLayout.setOnTabSelectListener(this);


        // setOnPageChangeListener sets the pager's single legacy listener, which ViewPager
        // dispatches alongside listeners added with addOnPageChangeListener, so both listeners in
        // this method receive events.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // The strip is driven by forwarded events rather than attached to the pager;
               // position % tabStr.length keeps the index within the title count.
               slidingScaleTabLayout.onPageScrolled(position % tabStr.length, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                slidingScaleTabLayout.onPageSelected(position % tabStr.length);
                // Recomputes the indicator for the new page, e.g. "单身团" gives 3 × 20 = 60;
                // tabStr[position] assumes position is below tabStr.length.
                slidingScaleTabLayout.setIndicatorWidth(tabStr[position].length()*20);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                slidingScaleTabLayout.onPageScrollStateChanged(state);
            }
        });

        fragmentList = new ArrayList<>();
        fragmentList.add(MessageFragment.newInstance(tabStr[0]));
        fragmentList.add(GroupChatFragment.newInstance(tabStr[1]));
        fragmentList.add(SingleTeamFragment.newInstance(tabStr[2]));




        // A limit of 3 with three pages keeps all of them alive once created.
        mViewPager.setOffscreenPageLimit(3);
        // The pages are added to this fragment's child fragment manager, so their lifetime follows
        // this fragment, not the activity.
        mViewPager.setAdapter(new PageAdapter(getChildFragmentManager(), fragmentList));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mViewPager.setCurrentItem(position,true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

    }




    @OnClick(R.id.btn_friend)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_friend:

                break;
            default:
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Animated scroll to the tapped tab's page; the resulting onPageSelected then updates the
        // strip and its indicator width.
        mViewPager.setCurrentItem(position,true);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
