/*
 * Launches the app and checks three things: the first activity is the splash, the splash hands
 * over to the main activity, and each bottom tab button changes which fragment shows in the main
 * container. Host does the launching, waiting and clicking, and Host.settle runs after every test.
 */
package com.norroza.secret_chat;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.home.fragment.ChatFragment;
import com.norroza.secret_chat.home.fragment.DynamicsFragment;
import com.norroza.secret_chat.home.fragment.MineFragment;
import com.norroza.secret_chat.user.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start: the launcher's splash moves on to the home screen, whose tabs show. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void settle() throws Exception {
        Host.settle();
    }

    /**
     * Returns the class of the first visible fragment whose container id is main_container, or
     * null when no visible fragment sits there.
     */
    private static Class<?> shownPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getId() == R.id.main_container) return f.getClass();
        }
        return null;
    }

    @Test
    public void splashMovesOnToTheHomeScreenWhoseTabsShow() throws Exception {
        Activity splash = Host.launch();
        assertTrue(splash instanceof SplashActivity);
        Activity main = Host.awaitNext(splash);
        assertTrue(main instanceof MainActivity);

        TabLayout index = main.findViewById(R.id.tab_index);
        assertEquals(3, index.getTabCount());
        assertEquals("同城", index.getTabAt(1).getText().toString());

        Host.click(main, R.id.btn_tab_dynamics);
        assertEquals(DynamicsFragment.class, shownPage((FragmentActivity) main));
        Host.click(main, R.id.btn_tab_chat);
        assertEquals(ChatFragment.class, shownPage((FragmentActivity) main));
        Host.click(main, R.id.btn_tab_mine);
        assertEquals(MineFragment.class, shownPage((FragmentActivity) main));
        // Going back to the index tab leaves no visible fragment in main_container, so shownPage
        // returns null here.
        Host.click(main, R.id.btn_tab_index);
        assertEquals(null, shownPage((FragmentActivity) main));
    }
}
