/*
 * Robolectric tests drive the app's launch through the Host helper: they start the launcher
 * activity, follow it to the activity it opens, and click tab buttons to see which fragment shows.
 * Two more tests cover the splash's edge cases: one refused permission still opens one home
 * screen, and leaving by back opens none.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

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
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the launcher's splash moves on to the home screen, whose tabs show. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void settle() throws Exception {
        // Runs after every test so one test's leftover work cannot reach the next.
        Host.settle();
    }

    /**
     * Returns the class of the first visible fragment hosted in main_container, or null if there
     * is none.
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
        Host.click(main, R.id.btn_tab_index);
        // The index tab leaves no fragment visible in main_container, so the lookup returns null.
        assertEquals(null, shownPage((FragmentActivity) main));
    }

    /** The ads have come and the user allows some permissions and refuses one: one home screen follows. */
    @Test
    public void aPartlyAllowedStartOpensTheHomeScreenOnce() throws Exception {
        Activity splash = Host.launch();
        // Polls at most 200 times with 50 ms sleeps, about ten seconds, until the step button
        // shows the awaited label; if it never does, the asserts below decide.
        for (int i = 0; i < 200 && !"跳过 1".equals(Host.text(splash, R.id.btn_step)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so only the first
        // permission is refused.
        int[] results = new int[request.requestedPermissions.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Advances ten seconds of main-looper time so any delayed move to the home screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(Host.next(splash) instanceof MainActivity);
        // A second empty lookup shows the home screen was started just once.
        assertNull(Host.next(splash));
    }

    /** Back on the splash: its countdown ends with it, and no home screen opens later. */
    @Test
    public void backOnTheSplashOpensNothingLater() throws Exception {
        Activity splash = Host.launch();
        Host.tick(splash);
        splash.onBackPressed();
        // Destroys the splash after back, so its countdown ends with it before time is advanced.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(splash);
        Host.pass(splash, 10);
        assertNull(Host.next(splash));
    }
}
