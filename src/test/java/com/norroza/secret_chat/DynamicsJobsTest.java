/*
 * Drives the app's home screen and its dynamics screens under Robolectric the way a user would,
 * then checks both what the screens show and what the server holds afterwards. Tests set up state
 * from other accounts through api(), which signs in and posts one request to TestServer. They
 * start the app through Host, either at home or signed in, move through it by clicking views, and
 * read lists with row and rowWith. They then cross-check the server with serverDetail,
 * serverComments or details. The server keeps its state between tests, so titles and room names
 * carry System.nanoTime() to stay unique, and follow state is set explicitly before any test
 * relies on it.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.chat.activity.UserReportActivity;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsDetailsActivity;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsMessageActivity;
import com.norroza.secret_chat.home.activity.UserSelectAddressActivity;
import com.norroza.secret_chat.mine.activity.UserDynamicsListActivity;
import com.norroza.secret_chat.mine.fragment.UserPersonalPageDynamicsFragment;
import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import com.norroza.secret_chat.dynamics.adapter.DynamicsCommentAnswerAdapter;
import com.norroza.secret_chat.dynamics.adapter.DynamicsSameCityAdapter;
import com.norroza.secret_chat.dynamics.fragment.DynamicsFocusFragment;
import com.norroza.secret_chat.dynamics.fragment.DynamicsSameCityFragment;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity2;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.live.values.RoleType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import org.robolectric.shadows.ShadowToast;
import java.util.HashSet;
import java.util.Set;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.index.activity.UserSelectConditionsActivity;
import com.norroza.secret_chat.index.activity.WebViewActivity;
import com.norroza.secret_chat.index.fragment.IndexRecommendFragment;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.utils.database.city.CityDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's remaining jobs and the dynamics jobs, from the app's launcher as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsJobsTest {

    /**
     * JUnit runs this after every test, including one whose assertion threw, so Host.settle always
     * gets its turn before the next test starts.
     */
    @After
    public void settle() throws Exception {
        Host.settle();
    }

    // ---- helpers: lists, dialogs, and the server as another user's phone ----

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        // Searches only the top-level fragments and one level of their child fragments, so a
        // fragment nested deeper is not found. The first match in manager order wins.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (T) child;
            }
        }
        // Throws instead of returning null, so a missing tab fails right here with the fragment
        // type's name rather than as a later NullPointerException.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at a position of a list, scrolled into view. */
    private static View row(Activity activity, RecyclerView list, int position) throws Exception {
        // The view holder exists only after a layout pass, which is why the lookup is polled
        // through Host.await rather than read straight after scrolling.
        list.scrollToPosition(position);
        Host.await(activity, () -> list.findViewHolderForAdapterPosition(position) != null);
        // Looks the holder up a second time after the wait; this assumes the row is still attached
        // when the wait returns.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of a list that shows the text, once it does (the list is scrolled through). */
    private static View rowWith(Activity activity, RecyclerView list, String text) throws Exception {
        // One-element arrays because the lambda can only capture effectively final locals; they
        // carry the scroll cursor and the match across successive polls.
        int[] next = {0};
        View[] found = {null};
        Host.await(activity, () -> {
            // Checks only the children attached right now. If several of them match, the later one
            // in child order overwrites the earlier one and is the one returned.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            // With no adapter yet, n is 0, so no scroll is attempted and the poll simply reports
            // no match.
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            // Advances the scroll one position per poll and wraps with modulo n. For example, with
            // n = 5 it visits 1, 2, 3, 4, 0, 1 and so on until the text shows. Nothing scrolls
            // once a match is found.
            if (found[0] == null && n > 0) list.scrollToPosition(next[0] = (next[0] + 1) % n);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the string.
     * contentEquals compares the characters of any CharSequence, so styled text still matches.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Fails with "no <text>" when nothing matches, and ticks the activity after the click so the
     * click's follow-up work can run.
     */
    private static void clickText(Activity activity, View root, String text) throws Exception {
        View view = viewWithText(root, text);
        assertNotNull("no " + text, view);
        view.performClick();
        Host.tick(activity);
    }

    /**
     * Takes whichever dialog Robolectric saw opened last, so call it only after the action that
     * opens the wanted dialog. The decor view lets findViewById reach every view in that dialog's
     * window.
     */
    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    /** A request to the server as another user's phone would send it: signs in, then posts. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> api(String mobile, String method, Object... keyValues) throws Exception {
        // Every call signs in again with the shared password, so each request gets a fresh token.
        // The code is compared against a boxed Double, so it must parse as the double 0.0.
        Map<String, Object> login = TestServer.post("userLoginForPsw", null, "account", mobile, "password", "123456");
        assertEquals(login.toString(), 0.0, login.get("code"));
        String token = (String) ((Map<String, Object>) login.get("data")).get("token");
        // The keyValues are passed through unchanged as alternating keys and values.
        Map<String, Object> answer = TestServer.post(method, token, keyValues);
        // The failure message is the whole answer map's toString; refused() depends on this
        // message to pull out the server's text.
        assertEquals(answer.toString(), 0.0, answer.get("code"));
        return answer;
    }

    // ---- the home screen's jobs ----

    @Test
    public void filterByAgeAndProvinceReloadsTheIndexList() throws Exception {
        // Host.home() starts the app without signing in to any particular account.
        Activity main = Host.home();
        Host.click(main, R.id.btn_select_conditions);
        Activity filter = Host.next(main);
        assertTrue(filter instanceof UserSelectConditionsActivity);

        // Opens the age picker dialog, which has two lists; one row is picked on each side before
        // confirming.
        Host.click(filter, R.id.layout_conditions_age);
        View dialog = dialogView();
        row(filter, dialog.findViewById(R.id.rv_left), 10).findViewById(R.id.layout_root).performClick();
        row(filter, dialog.findViewById(R.id.rv_right), 12).findViewById(R.id.layout_root).performClick();
        // Ticks once after both row clicks so the selection is applied before the confirm click
        // reads it.
        Host.tick(filter);
        clickText(filter, dialog, "确定");
        assertEquals("28-30", ((TextView) filter.findViewById(R.id.tv_conditions_age)).getText().toString());

        // The provinces come from the server through CountryService, started with the app.
        Host.await(filter, () -> CityDB.getInstance().getLevel1() != null && !CityDB.getInstance().getLevel1().isEmpty());
        Host.tick(filter, 1000); // the rows share one double-tap guard
        Host.click(filter, R.id.layout_conditions_address);
        View places = dialogView();
        // Picks a province by its name in the left list. rowWith scrolls through the list until
        // that row is attached.
        rowWith(filter, places.findViewById(R.id.rv_left), "广东").performClick();
        Host.tick(filter);
        // The chosen province's right-hand list must hold exactly two rows.
        assertEquals(2, ((RecyclerView) places.findViewById(R.id.rv_right)).getAdapter().getItemCount());
        clickText(filter, places, "确定");
        assertEquals("广东-广州市", ((TextView) filter.findViewById(R.id.tv_conditions_address)).getText().toString());

        // btn_right confirms the filter, and returnResult hands the picker's result back to the
        // home activity, which reloads its list.
        filter.findViewById(R.id.btn_right).performClick();
        Host.returnResult(filter, main);
        View list = fragment(main, IndexRecommendFragment.class).getView();
        // Waits until a seeded name drops out of the reloaded list, because the old list stays on
        // screen until the new page arrives. The assertions after it then check that one name is
        // kept and another is excluded.
        Host.await(main, () -> !Host.texts(list).contains("林小雨"));
        assertTrue(Host.texts(list).contains("王若溪"));
        assertFalse(Host.texts(list).contains("陈一鸣"));
    }

    @Test
    public void aBannerOpensItsPage() throws Exception {
        Activity main = Host.home();
        View list = fragment(main, IndexRecommendFragment.class).getView();
        com.ms.banner.Banner banner = list.findViewById(R.id.banner);
        // Waits for the banner to be visible and to have a clickable page, because banner pages
        // are filled in asynchronously after the index data loads.
        Host.await(main, () -> banner.getVisibility() == View.VISIBLE && findBannerPage(banner) != null);
        findBannerPage(banner).performClick();
        Activity web = Host.next(main);
        assertTrue(web instanceof WebViewActivity);
        // Either of the two page titles is accepted, because the banner may be on either page when
        // it is clicked. The message lists every text on the screen.
        assertTrue(Host.texts(web.getWindow().getDecorView()).toString(), Host.texts(web.getWindow().getDecorView()).contains("同城相亲会")
                || Host.texts(web.getWindow().getDecorView()).contains("真爱故事"));
        // The opened page's address comes in the "url" string extra.
        assertTrue(web.getIntent().getStringExtra("url").endsWith(".html"));
    }

    /**
     * Depth-first search for the first ImageView that has a click listener, which is how a banner
     * page is told apart from the banner's other views.
     */
    private static View findBannerPage(View view) {
        if (view instanceof android.widget.ImageView && view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findBannerPage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aCardsHeartFollowsAndThenMessages() throws Exception {
        // userFocusOrCancelFocus flips the follow, so it is sent only when the account already
        // follows the user. That leaves the heart showing on the card.
        if (isFollowing("13900000003", 10004)) api("13900000003", "userFocusOrCancelFocus", "follow_id", 10004);
        Activity main = Host.signInByPassword("13900000003", "123456");
        RecyclerView list = fragment(main, IndexRecommendFragment.class).getView().findViewById(R.id.rv_index_recommend);
        // The heart is pressed on the card found by name. The awaits after it re-find the row with
        // rowIn, because the list may rebind it.
        rowWith(main, list, "赵子航").findViewById(R.id.img_like).performClick();
        Host.await(main, () -> rowIn(main, list, "赵子航").findViewById(R.id.img_message).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rowIn(main, list, "赵子航").findViewById(R.id.img_like).getVisibility());
        // The server confirms the follow as seen by the signed-in session.
        assertEquals(1, details(main, 10004).getIs_follow());

        rowIn(main, list, "赵子航").findViewById(R.id.img_message).performClick();
        // ConversationActivity is checked by simple name because its class is not imported here.
        Activity chat = Host.awaitNext(main);
        assertEquals("ConversationActivity", chat.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static boolean isFollowing(String mobile, int userId) throws Exception {
        return ((Number) ((Map<String, Object>) api(mobile, "getUserInformation", "user_id", userId).get("data")).get("is_follow")).intValue() == 1;
    }

    /** A user's details as the signed-in user sees them on the server now. */
    private static UserDetailsValues details(Activity activity, int userId) throws Exception {
        // A userId of 0 leaves user_id out of the request altogether.
        Map<String, Object> map = new HashMap<>();
        if (userId != 0) map.put("user_id", userId);
        // Sends the request through the app's own HttpApi with the activity's signed-in session,
        // unlike api(), which signs in separately.
        return Host.call(activity, Host.httpApi().getUserInformation(map)).getData();
    }

    /**
     * Wraps rowWith's checked exception in AssertionError, so it can be called inside the await
     * conditions and lambdas in this file.
     */
    private static View rowIn(Activity activity, RecyclerView list, String text) {
        try {
            return rowWith(activity, list, text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCardOpensThatUsersHomePage() throws Exception {
        Activity main = Host.signInByPassword("13900000001", "123456");
        RecyclerView list = fragment(main, IndexRecommendFragment.class).getView().findViewById(R.id.rv_index_recommend);
        // A user who is not 相亲中 (the shared server may have others in live rooms): the home page.
        String[] names = {"陈一鸣", "王若溪", "赵子航"};
        // Skips names whose card shows the live badge. The index that is reached also sets the
        // expected id: with the first name skipped, user is 1 and 10003 is expected.
        int user = 0;
        while (Host.texts(rowWith(main, list, names[user])).contains("相亲中...")) user++;
        rowWith(main, list, names[user]).findViewById(R.id.layout_root).performClick();
        Host.tick(main);
        // getNextStartedActivity returns the intent the click recorded, without starting that
        // activity, so main stays the current screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPersonalHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10002 + user, next.getIntExtra("userId", 0));

        // 陈一鸣 hosts a live room: 相亲中, and the card opens that room as a viewer.
        String room = "dyn" + System.nanoTime();
        // Recorded from another account with matchmaker_id 10002, which is the id the first name
        // maps to at 249, so that card is expected to turn live.
        api("13900000002", "recordDatingData", "room", room, "exit", "2", "live_role", 1, "matchmaker_id", 10002, "live_url", "rtmp://live/" + room);
        try {
            IndexRecommendFragment index = fragment(main, IndexRecommendFragment.class);
            ((SmartRefreshLayout) index.getView().findViewById(R.id.refresh)).autoRefresh();
            Host.await(main, () -> Host.texts(rowIn(main, list, "陈一鸣")).contains("相亲中..."));
            rowIn(main, list, "陈一鸣").findViewById(R.id.layout_root).performClick();
            Host.tick(main);
            Intent live = shadowOf(main).getNextStartedActivity();
            assertEquals(UserOpenLiveActivity.class.getName(), live.getComponent().getClassName());
            assertEquals(room, live.getStringExtra("roomId"));
            // The card must open the room with its roomId and with the viewer role as a
            // serializable extra.
            assertEquals(RoleType.VIEWER, live.getSerializableExtra("roleType"));
        } finally {
            // Sent in finally, so the matching record is posted even when an assertion above
            // throws. This keeps the room from carrying into other tests on the shared server.
            api("13900000002", "recordDatingData", "room", room, "exit", "1", "live_role", 1, "matchmaker_id", 10002);
        }
    }

    @Test
    public void thePublishSheetOpensTheDynamicScreenOrALiveRoom() throws Exception {
        Activity main = Host.signInByPassword("13900000001", "123456");
        // Each press of the publish tab opens a sheet, and the option is looked up in that newest
        // dialog.
        Host.click(main, R.id.btn_tab_publish);
        clickView(main, dialogView().findViewById(R.id.layout_send_dynamics));
        // getNextStartedActivity consumes the intent, so the second check sees only the live-room
        // intent.
        assertEquals(UserSendDynamicsActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Host.click(main, R.id.btn_tab_publish);
        clickView(main, dialogView().findViewById(R.id.layout_open_live));
        assertEquals(UserOpenLiveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Asserts non-null before clicking, so a missing view id fails with an assertion rather than a
     * NullPointerException.
     */
    private static void clickView(Activity activity, View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        Host.tick(activity);
    }

    // ---- dynamics ----

    private static final String FILES = "http://127.0.0.1:" + apiserver.ApiServer.port() + "/files/";

    /** A dynamic published in 北京市 from another user's phone; its id. */
    private static int publish(String mobile, String title) throws Exception {
        // The published pictures are two files served by the local ApiServer, and the place is
        // fixed. The returned data is the new dynamic's id as a number.
        return ((Number) api(mobile, "userPublishDynamics", "title", title, "content", "内容" + title,
                "imgs", FILES + "splash_ad_1.png," + FILES + "splash_ad_2.png", "city", "北京市", "area", "东城区",
                "lat", "39.9087", "lng", "116.3975").get("data")).intValue();
    }

    /** The user's follow of another, set as wanted, from the user's phone. */
    private static void follow(String mobile, int userId, boolean wanted) throws Exception {
        // Toggles only when the current state differs from the one wanted, so the call is
        // idempotent. It costs two sign-ins either way.
        if (isFollowing(mobile, userId) != wanted) api(mobile, "userFocusOrCancelFocus", "follow_id", userId);
    }

    /**
     * The messages button shows only on the dynamics tab, so the tab is clicked only when that
     * button is absent or hidden. Both feed tabs use the list id rv_dynamics_city.
     */
    private static RecyclerView feed(Activity main, Class<? extends Fragment> tab) throws Exception {
        if (main.findViewById(R.id.btn_messages) == null || !main.findViewById(R.id.btn_messages).isShown()) {
            Host.click(main, R.id.btn_tab_dynamics);
        }
        // Waits for the fragment's view, because the tab's fragment may not be created yet right
        // after the click.
        Host.await(main, () -> fragment(main, tab).getView() != null);
        return fragment(main, tab).getView().findViewById(R.id.rv_dynamics_city);
    }

    /**
     * Assumes the tab's fragment view already exists; call feed first.
     */
    private static SmartRefreshLayout refresh(Activity main, Class<? extends Fragment> tab) {
        return fragment(main, tab).getView().findViewById(R.id.refresh);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> serverDetail(int id) throws Exception {
        // Read from a fixed third account. With perpage 50, a dynamic's first 50 comments come
        // back in one answer.
        return (Map<String, Object>) ((Map<String, Object>) api("13900000003", "getUserDynamicsIndexDetails", "id", id, "page", 1, "perpage", 50).get("data")).get("detail");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> serverComments(int id) throws Exception {
        return (List<Map<String, Object>>) ((Map<String, Object>) api("13900000003", "getUserDynamicsIndexDetails", "id", id, "page", 1, "perpage", 50).get("data")).get("list");
    }

    @Test
    public void theSameCityAndFollowedFeedsShowWhatWasPublished() throws Exception {
        // nanoTime suffixes make each title unique on the shared server, so rowWith cannot match a
        // dynamic left by an earlier run.
        String followed = "关注的" + System.nanoTime();
        String other = "未关注" + System.nanoTime();
        publish("13900000002", followed);
        publish("13900000003", other);
        // One author is followed and the other is unfollowed, so the followed feed must show only
        // the first author's dynamic.
        follow("13900000001", 10002, true);
        follow("13900000001", 10003, false);
        Activity main = Host.signInByPassword("13900000001", "123456");
        RecyclerView city = feed(main, DynamicsSameCityFragment.class);
        rowWith(main, city, followed);
        rowWith(main, city, other);

        RecyclerView focus = fragment(main, DynamicsFocusFragment.class).getView().findViewById(R.id.rv_dynamics_city);
        rowWith(main, focus, followed);
        // Checked once rather than awaited. The followed title is already showing, so this page
        // has loaded.
        assertFalse(Host.texts(focus).contains(other));
        String later = "新发布" + System.nanoTime();
        publish("13900000002", later);
        // The followed feed does not update by itself; it shows the later dynamic only after a
        // pull.
        refresh(main, DynamicsFocusFragment.class).autoRefresh();
        rowWith(main, focus, later);
    }

    @Test
    public void feedsLoadTheNextPageOnPull() throws Exception {
        // Publishes PageSize + 1 dynamics, so at least one more than a page exists whatever else
        // is on the server.
        for (int i = 0; i < HttpApi.PageSize + 1; i++) publish("13900000002", "分页" + i + "-" + System.nanoTime());
        Activity main = Host.signInByPassword("13900000001", "123456");
        RecyclerView city = feed(main, DynamicsSameCityFragment.class);
        // The first load must fill exactly one page.
        Host.await(main, () -> city.getAdapter().getItemCount() == HttpApi.PageSize);
        refresh(main, DynamicsSameCityFragment.class).autoLoadMore();
        Host.await(main, () -> city.getAdapter().getItemCount() > HttpApi.PageSize);
        // The item count must equal the number of distinct ids. For example, if PageSize is 10,
        // the 11 or more items after load-more must have 11 or more different ids, so no page was
        // appended twice.
        assertEquals(city.getAdapter().getItemCount(), feedIds(city).size());
    }

    /**
     * Collects the adapter's ids into a set; a set smaller than the item count means some dynamic
     * appears twice.
     */
    private static Set<Integer> feedIds(RecyclerView feed) {
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            ids.add(((DynamicsSameCityAdapter) feed.getAdapter()).getItem(i).getId());
        }
        return ids;
    }

    @Test
    public void aFeedCardOpensItsAuthorOrTheReportScreen() throws Exception {
        String title = "作者" + System.nanoTime();
        publish("13900000002", title);
        Activity main = Host.signInByPassword("13900000001", "123456");
        View card = rowWith(main, feed(main, DynamicsSameCityFragment.class), title);
        card.findViewById(R.id.img_user_avatar).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        // The home-page intent carries the id as an int extra, while the report intent carries it
        // as a String; each is read with the type it was written with.
        assertEquals(10002, home.getIntExtra("userId", 0));
        card.findViewById(R.id.img_report_btn).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(UserReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10002", report.getStringExtra("userId"));
    }

    /** From the start, signed in, the details of a dynamic opened from the same-city feed. */
    private static Activity details(String mobile, String title) throws Exception {
        // Signs in fresh, then opens the dynamic from the same-city feed.
        return details(Host.signInByPassword(mobile, "123456"), title);
    }

    /**
     * Overloads details by parameter type: this one opens a dynamic's screen, while the int
     * overload reads user details from the server.
     */
    private static Activity details(Activity main, String title) throws Exception {
        rowWith(main, feed(main, DynamicsSameCityFragment.class), title).findViewById(R.id.layout_root).performClick();
        Activity details = Host.awaitNext(main);
        assertTrue(details instanceof UserDynamicsDetailsActivity);
        // Returns only once the title shows, which means the details have loaded from the server.
        Host.await(details, () -> title.contentEquals(((TextView) details.findViewById(R.id.tv_dynamics_title)).getText()));
        return details;
    }

    @Test
    public void detailsShowTheAuthorPlacePicturesLikesAndPagedComments() throws Exception {
        String title = "详情" + System.nanoTime();
        int id = publish("13900000002", title);
        // Posts PageSize + 1 comments from another account, so the comments span two pages.
        for (int i = 1; i <= HttpApi.PageSize + 1; i++) api("13900000003", "userCommentDynamics", "mold", 1, "content_id", id, "content", "评论" + i);
        Activity d = details("13900000001", title);
        assertEquals("陈一鸣", Host.text(d, R.id.tv_user_nick_name));
        assertEquals("北京市·东城区", Host.text(d, R.id.tv_dynamics_address));
        // The author's own city is shown apart from the dynamic's place, so the two fields differ.
        assertEquals("上海", Host.text(d, R.id.tv_user_address));
        assertFalse(Host.text(d, R.id.tv_dynamics_time).isEmpty());
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_banner).getVisibility());
        // There are two dots because publish sends two pictures.
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.indicator)).getChildCount());
        assertEquals("0", Host.text(d, R.id.tv_dynamics_likes_total));
        // The sum counts the comments loaded so far. With PageSize 10, it reads "(10)" after the
        // first page and "(11)" after more are loaded.
        assertEquals("(" + HttpApi.PageSize + ")", Host.text(d, R.id.tv_comment_sum));
        Host.click(d, R.id.btn_more_comment);
        Host.await(d, () -> Host.text(d, R.id.tv_comment_sum).equals("(" + (HttpApi.PageSize + 1) + ")"));
    }

    @Test
    public void likesFlipOnTheFeedAndTheDetailsAndTheServerCounts() throws Exception {
        String title = "点赞" + System.nanoTime();
        int id = publish("13900000002", title);
        Activity main = Host.signInByPassword("13900000001", "123456");
        RecyclerView city = feed(main, DynamicsSameCityFragment.class);
        rowWith(main, city, title).findViewById(R.id.img_like).performClick();
        // Reads the praise flag from the adapter item at the row's current position rather than
        // from the row's views.
        Host.await(main, () -> ((DynamicsSameCityAdapter) city.getAdapter()).getItem(
                city.getChildAdapterPosition(rowIn(main, city, title))).getPraise() == 1);
        // The server's praise_count follows the feed's like.
        assertEquals(1, ((Number) serverDetail(id).get("praise_count")).intValue());

        rowIn(main, city, title).findViewById(R.id.layout_root).performClick();
        Activity d = Host.awaitNext(main);
        Host.await(d, () -> Host.text(d, R.id.tv_dynamics_likes_total).equals("1"));
        // The like was made on the feed, so tapping it on the details takes it back. The server
        // count must drop to 0 as well.
        Host.click(d, R.id.layout_praise);
        Host.await(d, () -> Host.text(d, R.id.tv_dynamics_likes_total).equals("0"));
        assertEquals(0, ((Number) serverDetail(id).get("praise_count")).intValue());
    }

    @Test
    public void commentsAndRepliesArePostedAndAReplyNamesItsTarget() throws Exception {
        String title = "评论" + System.nanoTime();
        int id = publish("13900000002", title);
        Activity d = details("13900000001", title);
        EditText input = d.findViewById(R.id.ed_comment);
        input.setText("写得真好");
        // The send action of the IME submits the comment; no send button is used.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView comments = d.findViewById(R.id.rv_comment);
        View comment = rowWith(d, comments, "写得真好");
        // The input is emptied after a successful send.
        assertEquals("", input.getText().toString());

        // Tapping a comment's text makes the next send a reply to that comment.
        clickView(d, comment.findViewById(R.id.tv_comment_content));
        input.setText("谢谢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.await(d, () -> Host.texts(comments).toString().contains("回复@林小雨 谢谢"));
        List<Map<String, Object>> onServer = serverComments(id);
        // The server still holds one top-level comment, with the reply nested in its reply list
        // under the replied-to name.
        assertEquals(1, onServer.size());
        assertEquals("林小雨", ((Map<?, ?>) ((List<?>) onServer.get(0).get("reply")).get(0)).get("reply_name"));
    }

    /** The like and the comment kinds (mold) stay apart: a like of a comment or reply changes only its own count. */
    @Test
    public void aCommentLikeNeitherTurnsTheNextCommentIntoAReplyNorChangesTheDynamicsCount() throws Exception {
        String title = "种类" + System.nanoTime();
        int id = publish("13900000002", title);
        api("13900000003", "userCommentDynamics", "mold", 1, "content_id", id, "content", "第一条");
        // Reads the top-level comment's id so the reply below can point at it.
        int top = ((Number) serverComments(id).get(0).get("id")).intValue();
        // Posted with mold 2, the comment's id as top_id and reply_id 0; the reply list read at
        // 469 shows it nested under that comment.
        api("13900000003", "userCommentDynamics", "mold", 2, "content_id", id, "top_id", top, "reply_id", 0, "content", "第一条回复");
        Activity d = details("13900000001", title);
        RecyclerView comments = d.findViewById(R.id.rv_comment);
        View comment = rowWith(d, comments, "第一条");
        clickView(d, comment.findViewById(R.id.img_like));
        // The comment's like count appears as "1" in its row.
        Host.await(d, () -> Host.texts(rowIn(d, comments, "第一条")).contains("1"));
        RecyclerView replies = rowIn(d, comments, "第一条").findViewById(R.id.rv_comment_answer);
        // Likes the first reply inside the comment's nested list.
        clickView(d, row(d, replies, 0).findViewById(R.id.img_like));
        Host.await(d, () -> ((DynamicsCommentAnswerAdapter) replies.getAdapter()).getItem(0).getPraise() == 1);
        // Neither like may touch the dynamic's own total.
        assertEquals("0", Host.text(d, R.id.tv_dynamics_likes_total));
        assertEquals(1, ((Number) ((Map<?, ?>) ((List<?>) serverComments(id).get(0).get("reply")).get(0)).get("praise_count")).intValue());
        assertEquals(0, ((Number) serverDetail(id).get("praise_count")).intValue());
        // Only the dynamic's own like button moves its total, here from 0 to 1.
        Host.click(d, R.id.layout_praise);
        Host.await(d, () -> !Host.text(d, R.id.tv_dynamics_likes_total).equals("0"));
        assertEquals("1", Host.text(d, R.id.tv_dynamics_likes_total));
        // Tapped again just before the send, so the next message is posted straight after a reply
        // like.
        clickView(d, row(d, replies, 0).findViewById(R.id.img_like));

        // Straight after the like, a new comment is a comment on the dynamic.
        EditText input = d.findViewById(R.id.ed_comment);
        input.setText("第二条");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        rowWith(d, comments, "第二条");
        // Two top-level comments means the new message did not become a reply.
        assertEquals(2, serverComments(id).size());
    }

    /** A dynamic deleted before its details load: the screen says so, and its avatar, like and pull wait for details. */
    @Test
    public void detailsOfADeletedDynamicSaySoAndTheirButtonsWait() throws Exception {
        String title = "已删" + System.nanoTime();
        int id = publish("13900000002", title);
        Activity main = Host.signInByPassword("13900000001", "123456");
        View card = rowWith(main, feed(main, DynamicsSameCityFragment.class), title);
        // Deleted only after the card is on screen, so the feed still offers it and the details
        // screen loads a missing dynamic.
        api("13900000002", "userDeleteDynamicsList", "ids", String.valueOf(id));
        // Clears earlier toasts so the latest toast can only come from the details screen.
        ShadowToast.reset();
        card.findViewById(R.id.layout_root).performClick();
        Activity d = Host.awaitNext(main);
        Host.await(d, () -> "动态不存在".equals(ShadowToast.getTextOfLatestToast()));
        Host.click(d, R.id.img_user_avatar);
        Host.click(d, R.id.layout_praise);
        // No activity was started, so the avatar and the like do nothing without details.
        assertNull(shadowOf(d).getNextStartedActivity());
        SmartRefreshLayout refresh = d.findViewById(R.id.refresh);
        refresh.autoRefresh();
        // After one pass, the pull must not be left in its refreshing state.
        Host.pass(d, 1);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void followingTheAuthorFromTheDetailsFlipsBothLabels() throws Exception {
        String title = "关注作者" + System.nanoTime();
        publish("13900000003", title);
        follow("13900000001", 10003, false);
        Activity d = details("13900000001", title);
        // The follow button and the title's follow button must always show the same label,
        // whichever of them is pressed.
        assertEquals("关注", Host.text(d, R.id.btn_focus_cancel_focus));
        Host.click(d, R.id.btn_focus_cancel_focus);
        Host.await(d, () -> Host.text(d, R.id.btn_focus_cancel_focus).equals("取关"));
        assertEquals("取关", Host.text(d, R.id.btn_title_focus_cancel_focus));
        // Uses the int overload of details to read the follow state from the server through the
        // app's session.
        assertEquals(1, details(d, 10003).getIs_follow());
        Host.click(d, R.id.btn_title_focus_cancel_focus);
        Host.await(d, () -> Host.text(d, R.id.btn_title_focus_cancel_focus).equals("关注"));
        assertEquals("关注", Host.text(d, R.id.btn_focus_cancel_focus));
        assertEquals(0, details(d, 10003).getIs_follow());
    }

    @Test
    public void sharingGoesOnceThroughShareSdkWhichIsNotAvailableHere() throws Exception {
        String title = "分享" + System.nanoTime();
        publish("13900000002", title);
        Activity d = details("13900000001", title);
        Host.click(d, R.id.img_three_point);
        // The share sheet is the latest dialog after the three-dot button.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        clickView(d, sheet.getWindow().getDecorView().findViewById(R.id.shareWx));
        Host.pass(d, 2);
        // The sheet closes after the tap, even though the share does not complete.
        assertFalse(sheet.isShowing());
        // The stand-in calls back an error, so nothing is toasted as shared and setUserShare is not sent.
        assertEquals(0, ShadowToast.shownToastCount());
        // No share was recorded on the account, so its user information carries no share value.
        assertNull(((Map<?, ?>) api("13900000001", "getUserInformation").get("data")).get("share"));
    }

    /** The fans tab's load-more asks for the next page rather than the whole list again. */
    @Test
    public void dynamicMessagesListWhatOthersDidAndOpenTheDynamic() throws Exception {
        String title = "消息" + System.nanoTime();
        int id = publish("13900000001", title);
        // Another account likes and comments on the dynamic and follows its author, which gives
        // each of the three message tabs a row.
        api("13900000002", "userPriseOrCancelDynamics", "mold", 1, "content_id", id);
        api("13900000002", "userCommentDynamics", "mold", 1, "content_id", id, "content", "评论" + title);
        follow("13900000002", 10001, true);
        Activity main = Host.signInByPassword("13900000001", "123456");
        // Opens the dynamics tab, which is where the messages button lives.
        feed(main, DynamicsSameCityFragment.class);
        Host.click(main, R.id.btn_messages);
        Activity messages = Host.next(main);
        assertTrue(messages instanceof UserDynamicsMessageActivity);
        RecyclerView rows = messages.findViewById(R.id.rv_data);
        // The like row's text joins a fixed prefix with the dynamic's title.
        rowWith(messages, rows, "赞了你的动态：" + title).findViewById(R.id.layout_root).performClick();
        Host.tick(messages);
        Intent opened = shadowOf(messages).getNextStartedActivity();
        assertEquals(UserDynamicsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The row opens the details screen with the dynamic's id as an int extra.
        assertEquals(id, opened.getIntExtra("id", 0));

        Host.click(messages, R.id.btn_receive_comment);
        assertTrue(Host.texts(rowWith(messages, rows, "评论" + title)).contains("陈一鸣"));
        Host.click(messages, R.id.btn_receive_focus);
        rowWith(messages, rows, "陈一鸣");
        int fans = rows.getAdapter().getItemCount();
        ((SmartRefreshLayout) messages.findViewById(R.id.refresh)).autoLoadMore();
        Host.pass(messages, 1);
        // After one pass, load-more must leave the fans count as it was.
        assertEquals(fans, rows.getAdapter().getItemCount());
    }

    /** Deleting refuses another's dynamic, and the feeds reload from their first page (8007). */
    @Test
    public void myDynamicsAreGroupedByYearAndDeletedFromTheServerTheListAndTheFeeds() throws Exception {
        String title = "我的" + System.nanoTime();
        int id = publish("13900000001", title);
        // PageSize dynamics from another account push this account's dynamic off the first page,
        // hence the load-more before looking for it.
        for (int i = 0; i < HttpApi.PageSize; i++) publish("13900000002", "填充" + i + "-" + System.nanoTime());
        Activity main = Host.signInByPassword("13900000001", "123456");
        RecyclerView city = feed(main, DynamicsSameCityFragment.class);
        refresh(main, DynamicsSameCityFragment.class).autoLoadMore();
        rowWith(main, city, title);

        Host.click(main, R.id.btn_tab_mine);
        Host.click(main, R.id.layout_dynamics);
        Activity mine = Host.next(main);
        assertTrue(mine instanceof UserDynamicsListActivity);
        RecyclerView years = mine.findViewById(R.id.rv_dynamics);
        View group = rowWith(mine, years, title);
        // The group holding the dynamic shows the current year.
        assertTrue(Host.texts(group).contains(String.valueOf(java.time.LocalDate.now().getYear())));
        // btn_right turns on selection mode, so a tap on the row selects it instead of opening it.
        Host.click(mine, R.id.btn_right);
        View item = viewWithText(group, title);
        while (item.getId() != R.id.layout_root) item = (View) item.getParent();
        clickView(mine, item);
        assertEquals("已选择 1 项", Host.text(mine, R.id.tv_selected_num));
        Host.click(mine, R.id.btn_delete);
        Host.await(mine, () -> !Host.texts(years).contains(title));
        // The feed must stay free of duplicates and must no longer hold the deleted id.
        Host.await(main, () -> feedIds(city).size() == city.getAdapter().getItemCount() && !feedIds(city).contains(id));
        // Deleting id + 1 from this account must be refused with the same message the details
        // screen shows for a deleted dynamic.
        assertEquals("动态不存在", refused("13900000001", "userDeleteDynamicsList", "ids", String.valueOf(id + 1)));
    }

    /** The server's refusal of a request: its message. */
    @SuppressWarnings("unchecked")
    private static String refused(String mobile, String method, Object... keyValues) throws Exception {
        // Relies on api() failing with an AssertionError whose message includes the answer map. A
        // failed sign-in throws the same way and is parsed too.
        try {
            api(mobile, method, keyValues);
        } catch (AssertionError e) {
            // Keeps only the text after "message=" up to the next comma or closing brace. For
            // example, "{code=1.0, message=X} expected:<0.0>..." gives "X".
            return e.getMessage().replaceAll(".*message=([^,}]*).*", "$1");
        }
        // A request that succeeds fails the test here.
        throw new AssertionError(method + " was not refused");
    }

    /** From the start, signed in, the publish screen opened from the publish sheet. */
    private static Activity publishScreen(Activity main) throws Exception {
        Host.click(main, R.id.btn_tab_publish);
        clickView(main, dialogView().findViewById(R.id.layout_send_dynamics));
        Activity send = Host.next(main);
        assertTrue(send instanceof UserSendDynamicsActivity2);
        // One tick so the publish screen finishes its first setup before the test types into it.
        Host.tick(send);
        return send;
    }

    @Test
    public void publishingNeedsTitleAndTextAndSendsPicturesAndThePlace() throws Exception {
        // Writes a 30 by 30 PNG into the public pictures folder, so the picture picker has an
        // image to offer.
        File photo = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "dyn.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity main = Host.signInByPassword("13900000001", "123456");
        Activity send = publishScreen(main);
        // Waits for the screen's located place to appear before publishing, so the place is sent
        // with the dynamic.
        Host.await(send, () -> Host.text(send, R.id.tv_dynamics_address).contains("北京市"));
        String title = "发布" + System.nanoTime();
        Host.type(send, R.id.ed_dynamics_content, "今天天气很好");
        // With only the text filled in, the title is checked first. The pictures are checked once
        // a title is present.
        assertEquals("标题不能为空！", Host.clickForToast(send, R.id.btn_send_dynamics));
        Host.type(send, R.id.ed_dynamics_title, title);
        assertEquals("图片不能为空！", Host.clickForToast(send, R.id.btn_send_dynamics));

        RecyclerView pictures = send.findViewById(R.id.rv_dynamics_pic);
        clickView(send, row(send, pictures, 0));
        Activity picker = Host.next(send);
        Host.tapFirstPicture(picker);
        // The picker's done button shows the count chosen out of nine.
        clickText(picker, picker.getWindow().getDecorView(), "完成(1/9)");
        Host.returnResult(picker, send);
        // A picture deleted from the grid is no longer sent.
        clickView(send, ((ViewGroup) row(send, pictures, 0)).getChildAt(1));
        assertEquals("图片不能为空！", Host.clickForToast(send, R.id.btn_send_dynamics));
        clickView(send, row(send, pictures, 0));
        picker = Host.next(send);
        Host.tapFirstPicture(picker);
        clickText(picker, picker.getWindow().getDecorView(), "完成(1/9)");
        Host.returnResult(picker, send);
        // Succeeds only after a picture is picked again, which shows the removed one was dropped
        // from what is sent.
        assertEquals("发布成功", Host.clickForToast(send, R.id.btn_send_dynamics));
        // A successful publish also finishes the screen.
        assertTrue(send.isFinishing());

        // Asks the server for this account's newest dynamic, one per page. The check relies on the
        // first item being the one just published.
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> mine = (List<Map<String, Object>>) ((Map<String, Object>) api("13900000003",
                "getDynamicsIndexList", "mold", "3", "user_id", 10001, "page", 1, "perpage", 1).get("data")).get("list");
        assertEquals(title, mine.get(0).get("title"));
        assertEquals("北京市", mine.get(0).get("city"));
        assertEquals(1, ((List<?>) mine.get(0).get("imgs")).size());
    }

    @Test
    public void backOnThePublishScreenAsksBeforeDiscarding() throws Exception {
        Activity send = publishScreen(Host.signInByPassword("13900000001", "123456"));
        // The back icon asks first; the screen stays open until discard is tapped.
        Host.click(send, R.id.img_back);
        View confirm = dialogView();
        assertNotNull(viewWithText(confirm, "确定放弃发布动态吗？\n发布动态可以增加您的曝光度"));
        assertFalse(send.isFinishing());
        clickText(send, confirm, "放弃");
        assertTrue(send.isFinishing());
    }

    @Test
    public void aPlacePickedNearbyComesBackToThePublishScreen() throws Exception {
        Activity send = publishScreen(Host.signInByPassword("13900000001", "123456"));
        Host.click(send, R.id.layout_dynamics_address);
        Activity places = Host.next(send);
        assertTrue(places instanceof UserSelectAddressActivity);
        RecyclerView nearby = places.findViewById(R.id.rv_address);
        // Picks a nearby place by its name, then btn_right confirms and the result returns to the
        // publish screen.
        clickView(places, rowWith(places, nearby, "人民大会堂"));
        places.findViewById(R.id.btn_right).performClick();
        Host.returnResult(places, send);
        // The place keeps the located city and district, with the picked place's position.
        assertEquals("北京市·东城区", Host.text(send, R.id.tv_dynamics_address));
        // The result carries the picked place's latitude, within 0.0001, while the label keeps the
        // located city and district.
        assertEquals(39.9035, shadowOf(places).getResultIntent().getDoubleExtra("lat", 0), 0.0001);
    }

    /** The pictures' banner: none for a dynamic without pictures; after a pull its dots still follow the pages. */
    @Test
    public void theBannerIsHiddenWithoutPicturesAndItsDotsFollowThePagesAfterAPull() throws Exception {
        String plain = "无图" + System.nanoTime();
        // Published with an empty imgs value and no coordinates, so the dynamic has no pictures.
        api("13900000002", "userPublishDynamics", "title", plain, "content", "只有文字", "imgs", "", "city", "北京市", "area", "东城区");
        String title = "有图" + System.nanoTime();
        publish("13900000002", title);
        Activity main = Host.signInByPassword("13900000001", "123456");
        Activity d = details(main, plain);
        assertEquals(View.GONE, d.findViewById(R.id.layout_banner).getVisibility());

        d = details(main, title);
        ViewGroup dots = d.findViewById(R.id.indicator);
        // The first dot is kept so the wait below can tell when the pull has rebuilt the indicator
        // with new dot views.
        View oldDot = dots.getChildAt(0);
        ((SmartRefreshLayout) d.findViewById(R.id.refresh)).autoRefresh();
        Host.await(d, () -> dots.getChildAt(0) != oldDot);
        // The banner's first child is its ViewPager, which the test moves directly.
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) ((ViewGroup) d.findViewById(R.id.banner)).getChildAt(0);
        int before = selectedDot(dots);
        // Moves one page forward without animation, so the page change takes effect at once.
        pages.setCurrentItem(pages.getCurrentItem() + 1, false);
        assertEquals(2, dots.getChildCount());
        // With two dots, the selected dot must switch sides: 0 becomes 1 and 1 becomes 0.
        assertEquals(1 - before, selectedDot(dots));
    }

    /**
     * Returns the index of the dot drawn from the enabled resource, or -1 if none is. It asserts
     * that at most one dot is selected.
     */
    private static int selectedDot(ViewGroup dots) {
        int selected = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            android.widget.ImageView dot = (android.widget.ImageView) dots.getChildAt(i);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.mipmap.banner_point_enabled) {
                assertEquals("one dot is selected", -1, selected);
                selected = i;
            }
        }
        return selected;
    }

    @Test
    public void aLikeOnTheHomePagesDynamicsFlipsAndTheServerCounts() throws Exception {
        String title = "主页" + System.nanoTime();
        int id = publish("13900000002", title);
        Activity main = Host.signInByPassword("13900000001", "123456");
        rowWith(main, feed(main, DynamicsSameCityFragment.class), title).findViewById(R.id.img_user_avatar).performClick();
        Activity home = Host.next(main);
        assertTrue(home instanceof UserPersonalHomePageActivity);
        // The grid lives in the home page's dynamics fragment, found one level down if it is
        // nested.
        RecyclerView grid = fragment(home, UserPersonalPageDynamicsFragment.class).getView().findViewById(R.id.rv_dynamics);
        clickView(home, rowWith(home, grid, title).findViewById(R.id.img_like));
        // Polls the server from inside the await. Any exception counts as "not yet", so a failed
        // request is retried instead of ending the test.
        Host.await(home, () -> {
            try {
                return ((Number) serverDetail(id).get("praise_count")).intValue() == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The index filter: both age bounds count, and a place matches a province or a city. */
    @Test
    public void theIndexFilterKeepsBothAgeBoundsAndMatchesAProvinceOrACity() throws Exception {
        // Ages are computed from the seeded birth dates as of today, so the expected bounds stay
        // right as time passes.
        int wang = java.time.Period.between(java.time.LocalDate.of(1998, 2, 20), java.time.LocalDate.now()).getYears();
        int lin = java.time.Period.between(java.time.LocalDate.of(1996, 5, 12), java.time.LocalDate.now()).getYears();
        // The range from wang to lin must include both ends. For example, with wang 26 and lin 28,
        // the range 26 to 28 keeps both, 27 to 28 drops the first and 26 to 27 drops the second.
        assertTrue(indexNames(wang, lin, "").containsAll(List.of("王若溪", "林小雨")));
        assertFalse(indexNames(wang, lin, "").contains("陈一鸣"));
        assertFalse(indexNames(wang + 1, lin, "").contains("王若溪"));
        assertFalse(indexNames(wang, lin - 1, "").contains("林小雨"));
        // A province name matches users in that province, while a city name matches only that
        // city.
        assertTrue(indexNames(0, 200, "北京").contains("林小雨"));
        assertFalse(indexNames(0, 200, "北京").contains("王若溪"));
        assertTrue(indexNames(0, 200, "广州市").contains("王若溪"));
        assertFalse(indexNames(0, 200, "广州市").contains("林小雨"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> indexNames(int age1, int age2, String city) throws Exception {
        // Queries from another account with perpage 100, so every seeded user fits in one page. An
        // empty city means no place filter.
        Map<String, Object> data = (Map<String, Object>) api("13900000002", "getIndexData", "mold", "1", "age1", age1, "age2", age2,
                "city", city, "page", 1, "perpage", 100).get("data");
        List<Object> names = new java.util.ArrayList<>();
        for (Map<String, Object> u : (List<Map<String, Object>>) data.get("list")) names.add(u.get("name"));
        return names;
    }
}
