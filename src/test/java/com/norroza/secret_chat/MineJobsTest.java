/*
 * Drives the Mine tab end to end in Robolectric, with the app signed in against the test server
 * while helper calls act as other users' phones. post() and account() create and shape accounts on
 * the server, and publish() adds their posts. The app is then signed in and walked through the
 * Mine tab, lists, home pages, team and rose screens. mineTab(), rows(), text() and started() read
 * the app's state back. started() takes intents off the Robolectric queue, so each call sees the
 * next launch after the one it consumed. Host.settle runs after every test so accounts and screens
 * of one test do not leak into the next.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.home.fragment.MineFragment;
import com.norroza.secret_chat.mine.activity.UserFansListActivity;
import com.norroza.secret_chat.mine.activity.UserFocusListActivity;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.activity.UserPhotoDetailsActivity;
import com.norroza.secret_chat.mine.activity.UserSpreadCodeActivity;
import com.norroza.secret_chat.mine.activity.UserTeamCenterActivity;
import com.norroza.secret_chat.mine.setting.activity.SettingActivity;
import com.norroza.secret_chat.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's jobs (tab, invite, home pages, follows and fans, team, spread code), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * JUnit runs this after each test, including one that failed, so Host.settle always gets its
     * turn.
     */
    @After
    public void settle() throws Exception {
        Host.settle();
    }

    /**
     * Shared by every account() call, so no two accounts made in one run get the same mobile. The
     * start comes from the clock modulo 90000, so it is below 90000, and %07d pads it to seven
     * digits: 12345 becomes "0012345" and the mobile "13740012345".
     */
    private static final AtomicInteger next = new AtomicInteger((int) (System.nanoTime() % 90000));

    /** What another user's phone sends to the server: the answer's data, or an error with its message. */
    private static Object post(String token, String route, Object... keysAndValues) throws Exception {
        // The server reports success as code 0. Any other code is turned into an AssertionError
        // carrying the route and the server's message, so a failed setup step stops the test at
        // the step that failed rather than later in the UI.
        Map<String, Object> answer = TestServer.post(route, token, keysAndValues);
        if (((Number) answer.get("code")).intValue() != 0) throw new AssertionError(route + ": " + answer.get("message"));
        return answer.get("data");
    }

    /** A new account signed up on another phone, its profile filled in, password 123456: {id, token, mobile}. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String name) throws Exception {
        // Two SMS codes are requested because the SMS login and the password reset each send their
        // own smscode. After the reset, the account can be signed in through the app with 123456.
        String mobile = "1374" + String.format("%07d", next.incrementAndGet());
        post(null, "sendSms", "phone", mobile);
        Map<String, Object> login = (Map<String, Object>) post(null, "userLoginForMobile", "account", mobile, "smscode", TestServer.smsCode(mobile));
        String token = (String) login.get("token");
        post(token, "userUpdateInformation", "name", name, "sex", 1, "birthday", "1994-03-08", "height", "178",
                "income", "8000-12000", "profession", "工程师", "xueli", "本科", "jiaoyou", "真诚", "sign", name + "的签名");
        post(null, "sendSms", "phone", mobile);
        post(null, "userResetLoginPsw", "account", mobile, "password", "123456", "repass", "123456", "smscode", TestServer.smsCode(mobile));
        // The login data is copied so the caller can read the token, and id is stored again as an
        // int so later posts send it as 10003 rather than a floating-point number.
        Map<String, Object> user = new HashMap<>(login);
        user.put("id", ((Number) login.get("id")).intValue());
        return user;
    }

    /** The Mine tab of the home screen, once its details have come. */
    private static View mineTab(Activity main) throws Exception {
        // The Mine tab is found by type among all fragments of the activity, and the last match
        // wins. The view is then copied into the effectively final tab, because the lambda cannot
        // capture mine, which is reassigned in the loop. A non-empty rose count is taken as the
        // sign that the user's details have arrived.
        Host.click(main, R.id.btn_tab_mine);
        View mine = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = f.getView();
        }
        View tab = mine;
        Host.await(main, () -> text(tab, R.id.tv_rose_num).length() > 0);
        return tab;
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView and with a NullPointerException
     * if the root lacks it.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows a list shows now. */
    private static List<View> rows(Activity activity, int listId) {
        return rows((RecyclerView) activity.findViewById(listId));
    }

    private static List<View> rows(Fragment fragment, int listId) {
        return rows((RecyclerView) fragment.getView().findViewById(listId));
    }

    /**
     * Measures the list 1080 px wide with at most 5000 px of height, then lays it out, so
     * RecyclerView binds and attaches rows for its adapter without a real window. Only rows that
     * fit in those 5000 px are attached and returned.
     */
    private static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Pops the next intent that the activity started and keeps only the class name after the last
     * dot, so ".mine.setting.activity.SettingActivity" gives "SettingActivity". It gives null when
     * nothing was started.
     */
    private static String started(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void mineTabShowsMyDetailsRefreshesAndOpensEachEntry() throws Exception {
        // The second account only exists to follow the first one later. The single post makes the
        // dynamics count "1" while the follows, fans and roses counts stay "0".
        Map<String, Object> me = account("米娜");
        Map<String, Object> other = account("米其");
        publish((String) me.get("token"), "米娜的动态");
        Activity main = Host.signInByPassword((String) me.get("mobile"), "123456");
        View tab = mineTab(main);
        assertEquals("米娜", text(tab, R.id.tv_user_nick_name));
        assertEquals("1", text(tab, R.id.tv_dynamics_num));
        assertEquals("0", text(tab, R.id.tv_focus_num));
        assertEquals("0", text(tab, R.id.tv_fans_num));
        assertEquals("0", text(tab, R.id.tv_rose_num));
        assertEquals("0.00", text(tab, R.id.tv_remain_money));
        assertEquals("单身", text(tab, R.id.tv_user_single_certification));

        // The fan count changes on the server only, so the tab shows "1" only after the
        // pull-to-refresh reloads the details.
        post((String) other.get("token"), "userFocusOrCancelFocus", "follow_id", me.get("id"));
        ((SmartRefreshLayout) tab.findViewById(R.id.refresh)).autoRefresh();
        Host.await(main, () -> text(tab, R.id.tv_fans_num).equals("1"));

        // entries[i] must stay paired with screens[i]; both arrays hold 15 items in the same
        // order. Each click is followed by a tick and started(), which consumes that click's
        // intent so the next assertion sees only its own launch.
        int[] entries = {R.id.img_setting, R.id.layout_focus, R.id.layout_fans, R.id.layout_my_team, R.id.img_qrcode,
                R.id.layout_user_home_page, R.id.layout_vip, R.id.layout_user_wallet, R.id.layout_rose_num,
                R.id.layout_dynamics, R.id.layout_customer_online, R.id.layout_user_service_order, R.id.img_user_edit_details,
                R.id.layout_apply_for_emotional_teacher, R.id.layout_apply_for_red_woman};
        String[] screens = {"SettingActivity", "UserFocusListActivity", "UserFansListActivity", "UserTeamCenterActivity",
                "UserSpreadCodeActivity", "UserPersonalHomePageActivity", "UserVipActivity", "UserWalletCenterActivity",
                "UserRoseActivity", "UserDynamicsListActivity", "UserCustomerOnlineActivity", "UserServiceOrderListActivity",
                "PersonalEditDetailsActivity", "UserApplyForEmotionalTeacherOneActivity", "UserApplyForRedWomanOneActivity"};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            Host.tick(main);
            assertEquals(screens[i], started(main));
        }
        // The red-woman service row opens no screen and shows a toast instead. The toast queue is
        // cleared first so only that toast is read.
        ShadowToast.reset();
        tab.findViewById(R.id.layout_red_woman_service).performClick();
        Host.tick(main);
        assertEquals("请开通红娘服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteBannerSaysSharingIsNotAvailable() throws Exception {
        // Uses an account that must already exist on the test server with password 123456.
        Activity main = Host.signInByPassword("13900000003", "123456");
        View tab = mineTab(main);
        ShadowToast.reset();
        tab.findViewById(R.id.img_invite_new).performClick();
        assertTrue(Host.awaitToast(main).contains("不可用"));
    }

    /** The fans list screen, opened from the Mine tab, once its rows have come. */
    private static Activity openList(Activity main, int entry, int listId, int count) throws Exception {
        // Opens the Mine tab first so that the entry button is on screen, then waits for exactly
        // count rows. Any other count, for example one more row than expected, keeps the wait
        // going.
        mineTab(main);
        Host.click(main, entry);
        Activity list = Host.next(main);
        Host.await(list, () -> rows(list, listId).size() == count);
        return list;
    }

    /** The texts of a fragment of a screen's pager. */
    private static List<String> pageTexts(Activity activity, Class<?> type) {
        // Picks the first fragment of the given type that has a view, and so skips fragments whose
        // view has not been made. It gives an empty list when none matches.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return Host.texts(f.getView());
        }
        return new ArrayList<>();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homePageShowsTheUserOpenedWithInfoTabAlbumAndFollowsWithoutOpeningAChat() throws Exception {
        Map<String, Object> me = account("米洛");
        Map<String, Object> fan = account("米雅");
        // Five copies of one served image give the fan a five-photo album. The tags "旅行,摄影" come
        // back below as two labels.
        String photo = "http://127.0.0.1:" + apiserver.ApiServer.port() + "/files/avatar_default.png";
        post((String) fan.get("token"), "userUpdateInformation", "album", String.join(",", java.util.Collections.nCopies(5, photo)), "tags", "旅行,摄影");
        post((String) fan.get("token"), "userFocusOrCancelFocus", "follow_id", me.get("id"));
        Activity main = Host.signInByPassword((String) me.get("mobile"), "123456");
        Activity fans = openList(main, R.id.layout_fans, R.id.rv_fans, 1);
        rows(fans, R.id.rv_fans).get(0).findViewById(R.id.img_user_avatar).performClick();
        Activity home = Host.next(fans);
        assertTrue(home instanceof UserPersonalHomePageActivity);
        Host.await(home, () -> Host.text(home, R.id.tv_user_nick_name).equals("米雅"));
        assertEquals("米雅的签名", Host.text(home, R.id.tv_user_special_sign));
        assertEquals(List.of("旅行", "摄影"), Host.texts(home.findViewById(R.id.labels)));
        // A user who only follows me is not a friend, so the chat button is hidden and the follow
        // button reads 关注.
        assertEquals(View.GONE, home.findViewById(R.id.btn_chat).getVisibility());
        assertEquals("关注", Host.text(home, R.id.btn_cancel_focus));
        List<String> info = pageTexts(home, com.norroza.secret_chat.mine.fragment.UserPersonalPageBasicInfoFragment.class);
        // Height, income, profession, education and make-friends text come from account(). 无房 and
        // 无车 are what the page shows for a profile that sets no house or car, and the fan's id is
        // shown as text.
        assertTrue(info.toString(), info.containsAll(List.of("178", "8000-12000", "工程师", "本科", "无房", "无车", String.valueOf(fan.get("id")), "真诚")));

        assertEquals("关注成功", Host.clickForToast(home, R.id.btn_cancel_focus));
        assertEquals("取关", Host.text(home, R.id.btn_cancel_focus));
        // Following must not open a chat; started() gives null because nothing was launched.
        assertNull(started(home));
        // The same intent opens the page again, so its follow state is read back from the server
        // rather than kept from the click.
        Activity again = Host.show(home.getIntent());
        Host.await(again, () -> Host.text(again, R.id.tv_user_nick_name).equals("米雅"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_cancel_focus).getVisibility());
        assertEquals("取关", Host.text(again, R.id.btn_cancel_focus));
        assertEquals("已取消关注", Host.clickForToast(again, R.id.btn_cancel_focus));
        assertEquals("关注", Host.text(again, R.id.btn_cancel_focus));

        // Five photos fill four cells, the last labelled "+2". Tapping the second cell opens the
        // viewer on "2/5", and pager index 4, the fifth page, reads "5/5".
        List<View> album = rows(again, R.id.rv_user_photo);
        assertEquals(4, album.size());
        assertEquals("+2", text(album.get(3), R.id.tv_photo_num));
        album.get(1).findViewById(R.id.layout_root).performClick();
        Activity photos = Host.next(again);
        assertTrue(photos instanceof UserPhotoDetailsActivity);
        assertEquals("2/5", Host.text(photos, R.id.tv_title));
        ((androidx.viewpager.widget.ViewPager) photos.findViewById(R.id.viewPager)).setCurrentItem(4);
        Host.tick(photos);
        assertEquals("5/5", Host.text(photos, R.id.tv_title));

        // Friends: the page offers 私聊, which opens the chat.
        post((String) fan.get("token"), "userAddFriend", "friend_id", me.get("id"));
        // The app's current token is used, the one the signed-in app holds for me, to find the
        // fan's request and agree to it.
        String myToken = UserUtils.getToken();
        // Only one request exists, so the first entry of the list is the fan's.
        Map<?, ?> apply = ((List<Map<?, ?>>) ((Map<?, ?>) post(myToken, "userFriendsAddMeList")).get("list")).get(0);
        post(myToken, "userAgreeFriendApply", "id", apply.get("id"));
        // Once we are friends, the reopened page shows the chat button and hides the follow
        // button, and the chat button opens a conversation.
        Activity friend = Host.show(home.getIntent());
        Host.await(friend, () -> friend.findViewById(R.id.btn_chat).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, friend.findViewById(R.id.btn_cancel_focus).getVisibility());
        Host.click(friend, R.id.btn_chat);
        assertEquals("ConversationActivity", started(friend));
    }

    @Test
    public void fansAreFollowedBackAndFollowsUnfollowedAndPaged() throws Exception {
        Map<String, Object> me = account("米安");
        Map<String, Object> fan = account("米乐");
        post((String) fan.get("token"), "userFocusOrCancelFocus", "follow_id", me.get("id"));
        for (int i = 0; i < 10; i++) {
            post((String) me.get("token"), "userFocusOrCancelFocus", "follow_id", account("米" + i).get("id"));
        }
        Activity main = Host.signInByPassword((String) me.get("mobile"), "123456");
        Activity fans = openList(main, R.id.layout_fans, R.id.rv_fans, 1);
        View row = rows(fans, R.id.rv_fans).get(0);
        assertEquals("米乐", text(row, R.id.tv_user_nick_name));
        assertEquals("关注", text(row, R.id.btn_focus));
        row.findViewById(R.id.btn_focus).performClick();
        assertEquals("关注成功", Host.awaitToast(fans));
        // Row 0 is re-read on each check because the list rebinds its rows after the follow-back.
        Host.await(fans, () -> text(rows(fans, R.id.rv_fans).get(0), R.id.btn_focus).equals("已互关"));

        // The first page shows ten of the eleven follows, newest first, so the just-followed 米乐 is
        // row 0.
        Activity follows = openList(main, R.id.layout_focus, R.id.rv_focus, 10);
        assertEquals("米乐", text(rows(follows, R.id.rv_focus).get(0), R.id.tv_user_nick_name));
        // A load-more that the server refuses stops, and the next one asks for the same page.
        String token = UserUtils.getToken();
        // A token the server refuses makes the load-more fail with 请先登录 and end its loading state.
        // The real token is then put back so the next load-more brings the eleventh row.
        UserUtils.setToken("expired");
        ((SmartRefreshLayout) follows.findViewById(R.id.refresh)).autoLoadMore();
        assertEquals("请先登录", Host.awaitToast(follows));
        assertFalse(((SmartRefreshLayout) follows.findViewById(R.id.refresh)).isLoading());
        UserUtils.setToken(token);
        ((SmartRefreshLayout) follows.findViewById(R.id.refresh)).autoLoadMore();
        Host.await(follows, () -> rows(follows, R.id.rv_focus).size() == 11);
        rows(follows, R.id.rv_focus).get(0).findViewById(R.id.btn_cancel_focus).performClick();
        assertEquals("已取消关注", Host.awaitToast(follows));
        // Unfollowing 米乐 removes its row, leaving ten with 米9, the last of the loop, on top. A
        // refresh must still show ten.
        Host.await(follows, () -> rows(follows, R.id.rv_focus).size() == 10);
        assertEquals("米9", text(rows(follows, R.id.rv_focus).get(0), R.id.tv_user_nick_name));
        ((SmartRefreshLayout) follows.findViewById(R.id.refresh)).autoRefresh();
        Host.await(follows, () -> rows(follows, R.id.rv_focus).size() == 10);
        rows(follows, R.id.rv_focus).get(0).findViewById(R.id.img_user_avatar).performClick();
        Activity home = Host.next(follows);
        Host.await(home, () -> Host.text(home, R.id.tv_user_nick_name).equals("米9"));
    }

    @Test
    public void teamCenterCountsMyTeamByKindAndShowsMySpreadCode() throws Exception {
        // Relies on accounts that must already exist on the test server: this one has a team of
        // three and a spread code whose numbers are asserted below.
        Activity main = Host.signInByPassword("13900000001", "123456");
        mineTab(main);
        Host.click(main, R.id.layout_my_team);
        Activity team = Host.next(main);
        assertTrue(team instanceof UserTeamCenterActivity);
        Host.await(team, () -> Host.text(team, R.id.tv_user_team_total_num).equals("3"));
        assertEquals("2", Host.text(team, R.id.tv_user_team_num));
        assertTrue(Host.text(team, R.id.tv_user_red_woman_level).length() > 0);
        List<Fragment> tabs = new ArrayList<>();
        // The team tabs are found as fragments whose view holds a rv_team list. Four of them are
        // expected: the whole team and one per kind.
        for (Fragment f : ((FragmentActivity) team).getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.rv_team) != null) tabs.add(f);
        }
        assertEquals(4, tabs.size());
        Host.await(team, () -> rows(tabs.get(0), R.id.rv_team).size() == 2);
        View first = rows(tabs.get(0), R.id.rv_team).get(0);
        assertEquals("陈一鸣", text(first, R.id.tv_team_nick_name));
        assertEquals("13900000002", text(first, R.id.tv_user_mobile));
        assertEquals("1", text(first, R.id.tv_user_next_member_num));
        // The three kind tabs together hold the two members. Every row in tabs 1 to 3 must show
        // names[i - 1], so names is offset by one from the tab index.
        Host.await(team, () -> rows(tabs.get(1), R.id.rv_team).size() + rows(tabs.get(2), R.id.rv_team).size()
                + rows(tabs.get(3), R.id.rv_team).size() == 2);
        String[] names = {"红娘代理", "有效会员", "待激活会员"};
        for (int i = 1; i < 4; i++) {
            for (View r : rows(tabs.get(i), R.id.rv_team)) assertEquals(names[i - 1], text(r, R.id.tv_team_level));
        }
        first.findViewById(R.id.btn_chat).performClick();
        assertEquals("ConversationActivity", started(team));

        // The title bar's right button opens the spread code screen. Its level must match the one
        // on the team screen.
        Host.click(team, R.id.btn_right);
        Activity code = Host.next(team);
        assertTrue(code instanceof UserSpreadCodeActivity);
        assertEquals("林小雨", Host.text(code, R.id.tv_user_nick_name));
        assertEquals("邀请码：10001", Host.text(code, R.id.tv_user_invite_code));
        assertEquals(Host.text(team, R.id.tv_user_red_woman_level), Host.text(code, R.id.tv_user_level));
        android.widget.ImageView qr = code.findViewById(R.id.img_two_code);
        // The QR image counts as ready once its drawable is a bitmap.
        Host.await(code, () -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void roseScreenKeepsTheRefreshedCountForTheTransfer() throws Exception {
        Map<String, Object> me = account("米露");
        // An account that must already exist gives me roses, so the Mine tab shows 10.
        String giver = (String) ((Map<String, Object>) post(null, "userLoginForPsw", "account", "13900000003", "password", "123456")).get("token");
        post(giver, "userGiveGift", "accept_id", me.get("id"), "gift_id", 3);
        Activity main = Host.signInByPassword((String) me.get("mobile"), "123456");
        assertEquals("10", text(mineTab(main), R.id.tv_rose_num));
        Host.click(main, R.id.layout_rose_num);
        Activity roses = Host.next(main);
        // The roses go back to the giver, and a payment's refresh (8003) reaches the screen.
        post(UserUtils.getToken(), "userGiveGift", "accept_id", 10003, "gift_id", 3);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
        Host.await(roses, () -> Host.text(roses, R.id.tv_remain_rose_num).equals("0"));
        Host.click(roses, R.id.btn_rose_trans_to_wallet);
        // The transfer intent must carry the refreshed 0, not the 10 shown when the screen opened.
        // The -1 default tells a missing extra apart from 0.
        assertEquals(0, shadowOf(roses).getNextStartedActivity().getLongExtra("roseNum", -1));
    }

    private static void publish(String token, String title) throws Exception {
        // The content is derived from the title, so a post titled "第1条" has content "第1条的内容".
        post(token, "userPublishDynamics", "title", title, "content", title + "的内容");
    }

    @Test
    public void homePageDynamicsGridLikesReportsAndOpensAPost() throws Exception {
        Map<String, Object> me = account("米琪");
        publish((String) me.get("token"), "米琪的动态");
        Activity main = Host.signInByPassword((String) me.get("mobile"), "123456");
        mineTab(main);
        Host.click(main, R.id.layout_user_home_page);
        Activity home = Host.next(main);
        Fragment grid = null;
        // The last dynamics fragment found is used, and it is copied into an effectively final
        // variable so the lambdas can read it.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.norroza.secret_chat.mine.fragment.UserPersonalPageDynamicsFragment) grid = f;
        }
        Fragment dynamics = grid;
        Host.await(home, () -> rows(dynamics, R.id.rv_dynamics).size() == 1);
        View card = rows(dynamics, R.id.rv_dynamics).get(0);
        assertEquals("米琪的动态", text(card, R.id.tv_title));
        // Tapping like twice toggles it on and then off, each answered by its own toast.
        card.findViewById(R.id.img_like).performClick();
        assertEquals("点赞成功", Host.awaitToast(home));
        card.findViewById(R.id.img_like).performClick();
        assertEquals("已取消点赞", Host.awaitToast(home));
        card.findViewById(R.id.img_report_btn).performClick();
        assertEquals("UserReportActivity", started(home));
        card.findViewById(R.id.layout_root).performClick();
        assertEquals("UserDynamicsDetailsActivity", started(home));
    }

    @Test
    public void myDynamicsListKeepsOneGroupPerYearAndItsSelectionRight() throws Exception {
        Map<String, Object> me = account("米朵");
        for (int i = 1; i <= 11; i++) publish((String) me.get("token"), "第" + i + "条");
        Activity main = Host.signInByPassword((String) me.get("mobile"), "123456");
        mineTab(main);
        Host.click(main, R.id.layout_dynamics);
        Activity mine = Host.next(main);
        // The outer list holds one group row per year, so eleven posts made now fill a single
        // group. The posts themselves are in the group's nested rv_dynamics list.
        Host.await(mine, () -> rows(mine, R.id.rv_dynamics).size() == 1);
        // A post published meanwhile shifts the pages: the next page repeats the last post shown.
        publish(UserUtils.getToken(), "第12条");
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh)).autoLoadMore();
        // After the load-more, the nested list must show eleven posts and the outer list still a
        // single group, so a page that overlaps the one shown does not add a second group for the
        // same year.
        Host.await(mine, () -> rows((RecyclerView) rows(mine, R.id.rv_dynamics).get(0).findViewById(R.id.rv_dynamics)).size() == 11);
        assertEquals(1, rows(mine, R.id.rv_dynamics).size());

        View first = rows((RecyclerView) rows(mine, R.id.rv_dynamics).get(0).findViewById(R.id.rv_dynamics)).get(0);
        first.performClick();
        Host.tick(mine);
        assertEquals("UserDynamicsDetailsActivity", started(mine));
        // The right button turns on selection: tapping a post then counts it instead of opening
        // it. Deleting the selection resets the count to 0.
        Host.click(mine, R.id.btn_right);
        rows((RecyclerView) rows(mine, R.id.rv_dynamics).get(0).findViewById(R.id.rv_dynamics)).get(0).performClick();
        Host.tick(mine);
        assertEquals("已选择 1 项", Host.text(mine, R.id.tv_selected_num));
        assertEquals("删除成功", Host.clickForToast(mine, R.id.btn_delete));
        assertEquals("已选择 0 项", Host.text(mine, R.id.tv_selected_num));
    }
}
