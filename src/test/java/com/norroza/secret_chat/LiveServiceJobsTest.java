/*
 * Drives the app end to end under Robolectric against a running test API server, with the server's
 * state read back over the same HTTP API. Helpers sign seed users in by password, open a room as
 * host from the publish sheet, enter it as a viewer from its home-list card, and leave it through
 * the back confirmation. Pushes are read from the server's log file and replayed as broadcasts, so
 * the app's receiver opens the screens they name. Each signIn switches the user that later calls
 * act as, so every step in a test runs as whoever signed in last. Rooms opened by hostRoom are
 * recorded in hosted and ended by the After method when the server still lists them.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.chat.activity.UserNewFriendsListActivity;
import com.norroza.secret_chat.live.activity.LiveEndActivity;
import com.norroza.secret_chat.live.activity.PushInviteInRoomActivity;
import com.norroza.secret_chat.live.activity.UserBuyRedWomanServiceActivity;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.live.values.LiveRoomRoleValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.live.widget.LiveVideoView;
import com.norroza.secret_chat.mine.values.UserServiceOrderValues;
import com.norroza.secret_chat.user.activity.SplashActivity;
import com.norroza.secret_chat.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room's services: buying a matchmaker's service, sharing, the room-ended screen and pushes. */
@RunWith(RobolectricTestRunner.class)
public class LiveServiceJobsTest {

    /**
     * Pairs up alternating arguments: params("page", 1, "perpage", 100) gives {page=1,
     * perpage=100}. Keys must be Strings at even positions, and an odd count of arguments throws
     * on the last key.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /**
     * The buying account, which buyerWatching gives an income and a pay password before it watches
     * a room.
     */
    private static final String BUYER = "13900000002";
    /**
     * Set as the pay password by buyerWatching and typed into the pay dialog; the wrong-password
     * test types different digits.
     */
    private static final String PAY_PASSWORD = "135790";

    /** The buyer's profile has an income and a pay password (jobs of the profile and pay-password screens), then the buyer watches the host's room. */
    private static Activity buyerWatching(String hostName) throws Exception {
        Activity main = signIn(BUYER);
        // The profile update and the pay password are made as the buyer, whom the signIn above has
        // just signed in.
        Host.call(main, Host.httpApi().userUpdateInformation(params("income", "5000-8000")));
        Host.call(main, Host.httpApi().sendSms(params("phone", BUYER)));
        // The SMS code is fetched from the test server for the number sendSms just used, so
        // sendSms must run first.
        Host.call(main, Host.httpApi().userSetPayPsw(params("security", PAY_PASSWORD, "resecurity", PAY_PASSWORD, "smscode", TestServer.smsCode(BUYER))));
        // The second sign-in hands watch a new home screen, opened after the profile and pay
        // password were set.
        return watch(signIn(BUYER), hostName);
    }

    private static double balance(Activity activity) throws Exception {
        // The balance comes back as a string, so it is parsed here and compared with a tolerance.
        return Double.parseDouble(Host.signedInUserDetails(activity).getBalance());
    }

    /** How many of the matchmaker's services the signed-in user has bought, as the server counts them. */
    private static long servicesBought(Activity activity, int matchmakerId) throws Exception {
        // Only the first page of at most 100 orders is read, so the count covers those orders
        // only.
        ResultDataList<UserServiceOrderValues> list =
                Host.call(activity, Host.httpApi().getUserServiceList(params("page", 1, "perpage", 100))).getData();
        // The tests compare this count before and after a purchase: a successful buy raises it by
        // exactly one, and a failed one leaves it as it was.
        return list.getList().stream().filter(v -> v.getMatchmaker_id() == matchmakerId).count();
    }

    /** In the room: the matchmaker-service button → the service sheet → 付款: the buy screen. */
    private static Activity buyScreen(Activity room) throws Exception {
        Host.click(room, R.id.matchmaker_service_btn);
        // The service sheet fills in asynchronously, so the test waits for its pay button before
        // clicking it.
        Host.await(room, () -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay).performClick();
        Activity buy = Host.awaitNext(room);
        assertTrue(buy instanceof UserBuyRedWomanServiceActivity);
        return buy;
    }

    /**
     * From the app's start: the home screen, the login its "like" asks for, a seed user signed in;
     * as on a phone of the user's own (the last user's IM session and chat rooms stay, as on that user's phone).
     */
    private static Activity signIn(String mobile) throws Exception {
        // The stored token is emptied before each sign-in, so the session that follows belongs to
        // the user signed in here. All seed accounts share the password passed below.
        UserUtils.setToken("");
        UserUtils.setUserFirst(1);
        return Host.signInByPassword(mobile, "123456");
    }

    /** The rooms this test opened, with their host's mobile: left after the test while still open. */
    private final List<Object[]> hosted = new ArrayList<>();

    /** The last push the server logged for the user: its alert and its extras (JSON). */
    private static String[] lastPush(int userId) throws Exception {
        // The log path comes from the secret_chat.server.log system property, defaulting to
        // target/apiserver.log. Lines are scanned from the end, so the newest push wins.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("secret_chat.server.log", "target/apiserver.log")));
        // The trailing colon stops user 1000 from matching a line for user 10002, because "push to
        // 1000: " is not a prefix of "push to 10002: ".
        String prefix = "push to " + userId + ": ";
        for (int i = lines.size() - 1; i >= 0; i--) {
            int at = lines.get(i).indexOf(prefix);
            if (at < 0) continue;
            String rest = lines.get(i).substring(at + prefix.length());
            // A matching line must contain " extras ": the alert is the text before its first
            // occurrence, and the JSON extras are everything after it.
            int extrasAt = rest.indexOf(" extras ");
            return new String[]{rest.substring(0, extrasAt), rest.substring(extrasAt + " extras ".length())};
        }
        // A user with no logged push fails the test here.
        throw new AssertionError("no push to " + userId);
    }

    /** The push service's part: the push's broadcast, with the cn.jpush action, as MyReceiver reads it. */
    private static void deliver(String action, String[] push) {
        Context app = RuntimeEnvironment.getApplication();
        // The intent is limited to the app's own package and category and carries the notification
        // id, alert and extras under the push SDK's keys.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.NOTIFICATION_ID", 1)
                .putExtra("cn.jpush.android.ALERT", push[0]).putExtra("cn.jpush.android.EXTRA", push[1]));
        // Idling the main looper lets the receiver run, and queues any activity it starts, before
        // the caller looks for the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As Android does, the finished splash screens are destroyed (the screens that a later sign-in closed stand for the other accounts' phones, and stay). */
    private static void destroyFinishedSplash() {
        // Iterates over a copy, because the activity list may change while activities are
        // destroyed.
        for (Activity a : new ArrayList<>(BaseApplication.getInstance().getList())) {
            if (a.isFinishing() && a instanceof SplashActivity) InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        }
    }

    /** The signed-in host invites a user to a seat of its room (mold 1..4), as the room's invite does; returns the push. */
    private static String[] invite(Activity room, int mold, int userId) throws Exception {
        // In the accept test, mold 1 appears as the role label on the video5 seat and as live_role
        // "2" in the server's roles.
        Map<String, Object> params = new HashMap<>();
        params.put("mold", mold);
        params.put("user_id", userId);
        params.put("room", roomId(room));
        // The room id and live URL are read by reflection from the host's room activity.
        params.put("live_url", field(room, "liveUrl"));
        String[] message = new String[1];
        // The one-element array holds the response message the callback sets, and the await below
        // polls until it is there.
        Host.httpApi().userInviteInLiveToPush(params).subscribe(r -> message[0] = r.getMessage());
        Host.await(room, () -> message[0] != null);
        assertEquals("邀请已发送", message[0]);
        // The log is read only after the server has answered, so the push for this invite is
        // expected to be logged already.
        return lastPush(userId);
    }

    private static TextView dialogView(int id) {
        // The invite screen's views live in the dialog it shows, so tests look them up in the
        // latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(id);
    }

    /** The user signs in and opens a live room from the home screen's publish sheet, as its host. */
    private Activity hostRoom(String mobile) throws Exception {
        Activity main = signIn(mobile);
        Host.click(main, R.id.btn_tab_publish);
        // The publish tab opens a sheet, and its open-live item starts the room as host.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_open_live).performClick();
        Activity room = Host.awaitNext(main);
        assertTrue(room instanceof UserOpenLiveActivity);
        // The room is recorded before the wait below, so closeTheRooms still sees it if the wait
        // fails.
        hosted.add(new Object[]{mobile, room});
        // The room counts as open once the server lists at least one role for it.
        Host.await(room, () -> !roles(room, roomId(room)).isEmpty());
        return room;
    }

    @After
    public void closeTheRooms() throws Exception {
        for (Object[] h : hosted) {
            Activity room = (Activity) h[1];
            // An empty role list means the room has already ended, for example because the test
            // left it, so there is nothing to close.
            if (roles(room, roomId(room)).isEmpty()) continue;
            // The host signs in again first, so the leave is made as that room's host.
            signIn((String) h[0]);
            leave(room);
        }
        Host.settle();
    }

    private static String roomId(Activity room) {
        // Also used on a viewer's room, because hosts and viewers both use UserOpenLiveActivity.
        return (String) field(room, "roomId");
    }

    private static Object field(Activity room, String name) {
        try {
            java.lang.reflect.Field f = UserOpenLiveActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(room);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test as an AssertionError instead of forcing callers to
            // declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The roles of a room, as the server has them now (empty when it has ended). */
    private static List<LiveRoomRoleValues> roles(Activity activity, String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("room", roomId);
        List<List<LiveRoomRoleValues>> answer = new ArrayList<>();
        // Null data is turned into an empty list, so an ended room reads as empty. The list of
        // lists holds the single answer the callback sets.
        Host.httpApi().getLiveRoomAllRole(params).subscribe(r -> answer.add(r.getData() == null ? new ArrayList<>() : r.getData()));
        try {
            // Checked exceptions from the wait are wrapped, so roles can be used inside the await
            // conditions elsewhere without a throws clause.
            Host.await(activity, () -> !answer.isEmpty());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return answer.get(0);
    }

    /** Back, and 确定 in the confirmation: the room is left. */
    private static void leave(Activity room) throws Exception {
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The tick lets the confirmation dialog appear before its positive button is looked up.
        Host.tick(room);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The longer tick gives the leave time to finish before the caller checks the room or the
        // server.
        Host.tick(room, 300);
    }

    /** A viewer's way in: the host's 相亲中 card on the home list. */
    private static Activity watch(Activity main, String hostName) throws Exception {
        // The host's card appears only after the home list loads, so the test waits for it before
        // clicking.
        Host.await(main, () -> card(main.getWindow().getDecorView(), hostName) != null);
        card(main.getWindow().getDecorView(), hostName).performClick();
        Activity room = Host.awaitNext(main);
        assertTrue(room instanceof UserOpenLiveActivity);
        // The tick lets the room load before the caller uses it.
        Host.tick(room, 300);
        return room;
    }

    private static View card(View view, String name) {
        // A match is a TextView whose text equals the name exactly. From there the walk goes up
        // through its ancestors until one with id layout_root, the card, is found.
        if (view instanceof TextView && name.equals(((TextView) view).getText().toString())) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getId() == R.id.layout_root) return v;
            }
        }
        // Depth-first in child order, so the first matching card wins. A match with no layout_root
        // ancestor gives null and the search moves on.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aLiveInvitePushOpensTheInviteAndAcceptingJoinsTheInvitedSeat() throws Exception {
        Activity hosting = hostRoom("13900000001");
        // The invite goes to user 10002 for seat kind 1, and its extras must mark it as a live
        // invite.
        String[] push = invite(hosting, 1, 10002);
        assertTrue(push[1].contains("\"type\":\"live\""));
        Activity main = signIn("13900000002");
        // The finished splash screens are destroyed before delivery, so only live screens remain
        // in the app's list when the receiver handles the push.
        destroyFinishedSplash();
        deliver("NOTIFICATION_RECEIVED", push);
        // A received (not opened) notification alone brings up the invite screen over the home
        // screen.
        Activity invite = Host.awaitNext(main);
        assertTrue(invite instanceof PushInviteInRoomActivity);
        assertEquals("林小雨邀请您作为男嘉宾进入直播间", dialogView(R.id.tv_push_content).getText().toString());
        dialogView(R.id.btn_accept).performClick();
        Activity room = Host.awaitNext(invite);
        assertTrue(room instanceof UserOpenLiveActivity);
        // Accepting opens the room and finishes the invite screen.
        assertTrue(invite.isFinishing());
        LiveVideoView seat = room.findViewById(R.id.video5);
        assertEquals("男嘉宾", seat.getRoleType().getText().toString());
        // The invited seat shows its role label and exactly one view in its anchor content.
        assertEquals(1, seat.getAnchorCententView().getChildCount());
        // The server then lists two roles: the host and, at index 1, user 10002 with live_role
        // "2".
        Host.await(room, () -> roles(room, roomId(hosting)).size() == 2);
        assertEquals("2", roles(room, roomId(hosting)).get(1).getLive_role());
        assertEquals(10002, roles(room, roomId(hosting)).get(1).getId());
        leave(room);
    }

    @Test
    public void aLiveInviteReachesAnAppNotRunningThroughTheSplashAndRefusingCloses() throws Exception {
        Activity hosting = hostRoom("13900000001");
        String[] push = invite(hosting, 2, 10003);
        leave(hosting);
        // Every activity is destroyed and the process list emptied, so the push arrives at an app
        // that is not running.
        for (Activity a : new ArrayList<>(BaseApplication.getInstance().getList())) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        }
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        deliver("NOTIFICATION_RECEIVED", push);
        // In that state the receiver starts the splash screen instead of the invite. The invite
        // appears only after the splash's button leads to the home screen.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
        Activity splash = Host.show(start);
        Host.click(splash, R.id.btn_step);
        Activity main = Host.next(splash);
        destroyFinishedSplash();
        Activity invite = Host.awaitNext(main);
        assertTrue(invite instanceof PushInviteInRoomActivity);
        // Refusing finishes the invite screen.
        dialogView(R.id.btn_refuse).performClick();
        assertTrue(invite.isFinishing());
    }

    @Test
    public void anOpenedFriendApplicationPushOpensTheNewFriendsList() throws Exception {
        Activity main = signIn("13900000001");
        // The sender adds user 10003 as a friend, and the server logs a push to 10003 whose alert
        // names the sender.
        assertEquals("好友申请已发送", Host.call(main, Host.httpApi().userAddFriend(params("friend_id", 10003))).getMessage());
        String[] push = lastPush(10003);
        assertEquals("林小雨申请添加您为好友", push[0]);
        Activity home = signIn("13900000003");
        destroyFinishedSplash();
        // An opened notification, as when the user taps it, leads to the new-friends list.
        deliver("NOTIFICATION_OPENED", push);
        Activity applies = Host.awaitNext(home);
        assertTrue(applies instanceof UserNewFriendsListActivity);
        RecyclerView rows = applies.findViewById(R.id.rv_focus);
        // The sender's row is found by its name once the list has loaded.
        Host.await(applies, () -> card(rows, "林小雨") != null);
        card(rows, "林小雨").findViewById(R.id.btn_refuse).performClick();
        // The tick lets the refusal's request finish before teardown.
        Host.tick(applies, 200);
    }

    @Test
    public void sharingTheRoomSaysSharingIsNotAvailable() throws Exception {
        Activity room = hostRoom("13900000001");
        String toast = Host.clickForToast(room, R.id.layout_share);
        // The toast text is the assertion's message, so a failure shows what was actually shown.
        assertTrue(toast, toast.startsWith("分享失败") && toast.contains("不可用"));
    }

    @Test
    public void theRoomEndedScreenShowsTheHostAndOtherRoomsAndOpensOne() throws Exception {
        Activity other = hostRoom("13900000003");
        // Two rooms are live, so the room-ended screen has exactly one other room to recommend.
        Activity hosting = hostRoom("13900000001");
        Activity watching = watch(signIn("13900000002"), "林小雨");
        // Only the host can end the room, so the host signs in again before leaving. The viewer
        // then signs back in to see the result.
        signIn("13900000001");
        leave(hosting);
        signIn("13900000002");
        // The viewer's room moves on to the room-ended screen.
        Activity end = Host.awaitNext(watching);
        assertTrue(end instanceof LiveEndActivity);
        Host.await(end, () -> ((TextView) end.findViewById(R.id.user_name)).getText().length() > 0);
        assertEquals("林小雨", ((TextView) end.findViewById(R.id.user_name)).getText().toString());
        RecyclerView rooms = end.findViewById(R.id.recommend_live_view);
        Host.await(end, () -> rooms.getAdapter().getItemCount() > 0);
        assertEquals(1, rooms.getAdapter().getItemCount());
        // RecyclerView creates its child views only during layout, so it is measured and laid out
        // by hand before getChildAt(0) is used.
        rooms.measure(0, 0);
        rooms.layout(0, 0, 1000, 1000);
        rooms.getChildAt(0).performClick();
        Activity next = Host.awaitNext(end);
        // The room opened from the list is the other host's room, and the ended screen finishes.
        assertEquals(roomId(other), roomId(next));
        assertTrue(end.isFinishing());
    }

    @Test
    public void aViewerBuysTheMatchmakersServiceByBalanceWithThePayPassword() throws Exception {
        hostRoom("13900000001");
        Activity room = buyerWatching("林小雨");
        // The offer and the buyer's starting balance and order count are read before buying, so
        // every later check compares against the server's own figures.
        MatchMakerServiceValues offer = Host.call(room, Host.httpApi().getRedWomanServiceInfo(params("matchmaker_id", 10001))).getData();
        double before = balance(room);
        long bought = servicesBought(room, 10001);
        Activity buy = buyScreen(room);
        assertEquals(offer.getService_money(), ((TextView) buy.findViewById(R.id.tv_pay_money)).getText().toString());
        // The buy screen shows the offer's count and length with the suffixes expected here.
        assertEquals(offer.getService_num() + "次", ((TextView) buy.findViewById(R.id.tv_service_times)).getText().toString());
        assertEquals(offer.getService_time() + "个月", ((TextView) buy.findViewById(R.id.tv_service_time_length)).getText().toString());
        Host.click(buy, R.id.layout_wallet_balance);
        Host.click(buy, R.id.btn_confirm_open);
        Host.await(buy, () -> ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_money).getVisibility());
        ((TextView) pay.findViewById(R.id.passwordInputView)).setText(PAY_PASSWORD);
        assertEquals("支付成功", Host.awaitToast(buy));
        assertTrue(buy.isFinishing());
        // The balance drops by exactly the service price, within 0.001, and one more order is
        // counted.
        assertEquals(before - Double.parseDouble(offer.getService_money()), balance(room), 0.001);
        assertEquals(bought + 1, servicesBought(room, 10001));
    }

    @Test
    public void aWrongPayPasswordAlipayAndWechatTakeNothing() throws Exception {
        hostRoom("13900000001");
        Activity room = buyerWatching("林小雨");
        double before = balance(room);
        long bought = servicesBought(room, 10001);
        Activity buy = buyScreen(room);
        Host.click(buy, R.id.layout_wallet_balance);
        Host.click(buy, R.id.btn_confirm_open);
        Host.await(buy, () -> ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView) != null);
        // Earlier toasts are cleared, so awaitToast returns the wrong-password toast and not an
        // older one.
        ShadowToast.reset();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("000000");
        assertEquals("支付密码错误", Host.awaitToast(buy));
        Host.click(buy, R.id.layout_alipay);
        // Each of the other two payment options is chosen in turn and confirmed, and each only
        // shows a toast.
        assertEquals("支付取消", Host.clickForToast(buy, R.id.btn_confirm_open));
        Host.click(buy, R.id.layout_wx);
        assertEquals("没有安装微信", Host.clickForToast(buy, R.id.btn_confirm_open));
        // None of the three attempts closes the buy screen, and the balance and order count stay
        // as they were.
        assertFalse(buy.isFinishing());
        assertEquals(before, balance(room), 0.001);
        assertEquals(bought, servicesBought(room, 10001));
    }
}
