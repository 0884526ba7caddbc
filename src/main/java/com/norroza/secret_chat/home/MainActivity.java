/*
 * Runs the home screen. initialize wires the index ViewPager, its TabLayout, the filter button and
 * the four bottom tab buttons, then selects tab 0. selectTab shows either the index lists or one
 * lazily created fragment in main_container. The filter screen's result comes back through
 * onActivityResult and is posted on EventBus. getComponent builds the activity's Dagger component
 * on first use and reuses it afterwards.
 */
package com.norroza.secret_chat.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.HasComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity2;
import com.norroza.secret_chat.home.fragment.ChatFragment;
import com.norroza.secret_chat.home.fragment.DynamicsFragment;
import com.norroza.secret_chat.home.fragment.MineFragment;
import com.norroza.secret_chat.index.activity.UserSelectConditionsActivity;
import com.norroza.secret_chat.index.fragment.IndexRecentFragment;
import com.norroza.secret_chat.index.fragment.IndexRecommendFragment;
import com.norroza.secret_chat.index.fragment.IndexSameCityFragment;
import com.norroza.secret_chat.index.values.FlushConditionValues;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.live.values.RoleType;
import com.norroza.secret_chat.mine.adapter.PageAdapter;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.UISheetDialog;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the three index lists (推荐, 同城, 最近) with their filter, the dynamics, chat
 * and mine tabs, and the publish sheet (open a live room, 8000, or send a dynamic, 8001).
 */
public class MainActivity extends BaseActivity implements HasComponent<ActivityComponent> {

    /**
     * Request code for the filter screen; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_CONDITIONS = 100;
    private static final String[] INDEX_TABS = {"推荐", "同城", "最近"};

    private ActivityComponent activityComponent;
    private ViewPager indexPager;
    private View layoutIndex;
    /**
     * Filled in initialize in tab order, so the list index equals the tab number that selectTab
     * receives.
     */
    private final List<TextView> tabButtons = new ArrayList<>();
    /**
     * Holds the dynamics, chat and mine fragments at index tab minus one. Each stays null until
     * its tab is first chosen; after that it is only hidden, never removed.
     */
    private final Fragment[] pages = new Fragment[3];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize() {
        layoutIndex = findViewById(R.id.layout_index);
        indexPager = findViewById(R.id.viewpager_index);
        List<Fragment> indexFragments = new ArrayList<>();
        indexFragments.add(IndexRecommendFragment.newInstance(INDEX_TABS[0]));
        indexFragments.add(IndexSameCityFragment.newInstance(INDEX_TABS[1]));
        indexFragments.add(IndexRecentFragment.newInstance(INDEX_TABS[2]));
        // getPageTitle reads INDEX_TABS by position, so indexFragments must stay in the same order
        // as the titles.
        indexPager.setAdapter(new PageAdapter(getSupportFragmentManager(), indexFragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return INDEX_TABS[position];
            }
        });
        // A limit of 3 covers every page, so all three lists stay alive while swiping instead of
        // being rebuilt.
        indexPager.setOffscreenPageLimit(3);
        ((TabLayout) findViewById(R.id.tab_index)).setupWithViewPager(indexPager);
        findViewById(R.id.btn_select_conditions).setOnClickListener(v ->
                startActivityForResult(new Intent(mContext, UserSelectConditionsActivity.class), REQUEST_CONDITIONS));

        int[] ids = {R.id.btn_tab_index, R.id.btn_tab_dynamics, R.id.btn_tab_chat, R.id.btn_tab_mine};
        for (int i = 0; i < ids.length; i++) {
            // A copy made on each pass, because the lambda needs an effectively final value; each
            // button thus reports its own index.
            final int tab = i;
            TextView button = findViewById(ids[i]);
            button.setOnClickListener(v -> selectTab(tab));
            tabButtons.add(button);
        }
        findViewById(R.id.btn_tab_publish).setOnClickListener(v -> showPublishSheet());
        // Runs after every button is in tabButtons, so the first selection colors the right button
        // and shows the index layout.
        selectTab(0);
        // At the start when signed in, and after each login (every login ends here): the IM.
        if (UserUtils.isLogin()) RongIM.connect(UserUtils.getUserChat_token(), null);
    }

    /** Tab 0 is the index lists; 1, 2 and 3 are the dynamics, chat and mine fragments. */
    private void selectTab(int tab) {
        for (int i = 0; i < tabButtons.size(); i++) {
            // The chosen tab gets the accent color and every other button the fixed color, so
            // exactly one button is highlighted.
            tabButtons.get(i).setTextColor(i == tab ? getResources().getColor(R.color.textcolor_cb0653) : Color.parseColor("#666666"));
        }
        // The index lists live in layoutIndex, outside the fragment container, so they are shown
        // and hidden by visibility rather than by the transaction.
        layoutIndex.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment created so far is hidden first; for tab 0 this alone leaves only the
        // index lists visible.
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) transaction.hide(pages[i]);
        }
        if (tab > 0) {
            // Tab 1 maps to pages[0] (dynamics), tab 2 to pages[1] (chat) and tab 3 to pages[2]
            // (mine). The first tap on chat builds ChatFragment and adds it; later taps only show
            // it.
            int page = tab - 1;
            if (pages[page] == null) {
                pages[page] = page == 0 ? DynamicsFragment.newInstance()
                        : page == 1 ? ChatFragment.newInstance() : MineFragment.newInstance();
                transaction.add(R.id.main_container, pages[page]);
            } else {
                transaction.show(pages[page]);
            }
        }
        // commitNow applies the hide, add and show at once, so the new state is in place before a
        // quick second tap starts another transaction.
        transaction.commitNow();
    }

    private void showPublishSheet() {
        UISheetDialog sheet = new UISheetDialog(mContext, 0, 10031).builder();
        sheet.setOnAlertEventListener(id -> {
            if (id == POPConfig.UI_SHEET_SEND_DYNAMICS) {
                startActivity(new Intent(mContext, UserSendDynamicsActivity2.class));
            } else if (id == POPConfig.UI_SHEET_OPEN_LIVE) {
                Intent intent = new Intent(mContext, UserOpenLiveActivity.class);
                // The room id is the user id, an underscore and the current time in milliseconds.
                // For example, user 42 at 123456 ms gives 42_123456, so rooms opened at different
                // moments get different ids.
                intent.putExtra("roomId", UserUtils.getUserId() + "_" + System.currentTimeMillis());
                // The user who opens the room is its host, so both the host role and the user's
                // own role are HOST.
                intent.putExtra("hostRoleType", RoleType.HOST);
                intent.putExtra("roleType", RoleType.HOST);
                startActivity(intent);
            }
        });
        sheet.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen, or one that returns no Intent, posts nothing and leaves the
        // lists as they were.
        if (requestCode == REQUEST_CONDITIONS && resultCode == Activity.RESULT_OK && data != null) {
            // The event carries the age and catyName extras and the pager position (0 to 2) of the
            // list on screen.
            EventBus.getDefault().post(new FlushConditionValues(data.getStringExtra("age"),
                    data.getStringExtra("catyName"), indexPager.getCurrentItem()));
        }
    }

    @Override
    public ActivityComponent getComponent() {
        // Built once on first request and then reused, so every caller in this activity shares one
        // ActivityComponent and its scoped objects.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .appComponent(getAppComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return activityComponent;
    }
}
