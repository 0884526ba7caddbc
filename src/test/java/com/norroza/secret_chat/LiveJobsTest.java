/*
 * Drives the live-room features end to end under Robolectric, with three seed users signing in one
 * after another in one process and opening or joining the same room screen. Helpers open a room as
 * host (openRoom) or as a viewer from the home list (watch). They then read state back through the
 * server's role list (roles), the chat adapter (feed), the seat views (seat, stream) and the
 * server log (log). Only the last signed-in user's session is live, so a test signs a user back in
 * before expecting that user's screen to react. Every room screen is recorded so closeTheRoom can
 * detach the others and have the host leave.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.live.activity.LiveEndActivity;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.live.adapter.UserOpenLiveAdapter;
import com.norroza.secret_chat.live.values.LiveRoomRoleValues;
import com.norroza.secret_chat.live.widget.LiveVideoView;
import com.norroza.secret_chat.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live-room jobs, from the app's start. Host, guests and viewers are seed users signed in in
 * turn in this one process; their room screens stay open side by side, as on their own phones.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /** 林小雨 (woman, 10001) hosts; 陈一鸣 (man, 10002) and 王若溪 (woman, 10003) watch or take seats. */
    private static final String HOST = "13900000001";
    /**
     * Mobile of seed user 10002, the man; signIn logs in with it and the password shared by all
     * seed users.
     */
    private static final String MAN = "13900000002";
    /**
     * Mobile of seed user 10003, the woman, who is also the matchmaker in the service-list test,
     * so hostMobile can hold this value too.
     */
    private static final String WOMAN = "13900000003";

    /** The room of the test's host, and who it is. */
    private Activity hostRoom;
    /**
     * Mobile used to sign the host back in during closeTheRoom; it is set together with hostRoom,
     * and the two must name the same user.
     */
    private String hostMobile;

    /** Every room screen of the test, on whichever user's phone. */
    private final List<Activity> screens = new ArrayList<>();

    /**
     * The others' phones are off at the end (their room screens hear neither the chat room nor the
     * RTC room); a room still open is closed by its host, so the shared server's lists show no
     * stale 相亲中.
     */
    @After
    public void closeTheRoom() throws Exception {
        // Non-host screens are detached first, so their handlers and RTC listeners no longer react
        // when the host leaves below.
        for (Activity screen : screens) {
            // The host's screen keeps its listeners until after it has left, because leaving goes
            // through that screen.
            if (screen == hostRoom) continue;
            // The screen's handler is read by reflection and taken out of the chat-room event
            // handlers, so chat-room events stop reaching this screen.
            com.norroza.secret_chat.live.ChatroomKit.removeEventHandler((android.os.Handler) field(screen, "handler"));
            // rcrtcRooms is null on a screen that never joined the RTC room; only a joined room
            // has a listener to unregister.
            if (field(screen, "rcrtcRooms") != null) ((cn.rongcloud.rtc.api.RCRTCRoom) field(screen, "rcrtcRooms")).unregisterRoomListener();
        }
        // A host screen that already left in the test is finishing and is not left twice; a test
        // that opened no room skips this.
        if (hostRoom != null && !hostRoom.isFinishing()) {
            // Leaving acts as the host on the server, so the host must be the signed-in user again
            // after the test signed in others.
            signIn(hostMobile);
            leave(hostRoom);
        }
        // Runs even when the host already left during the test, so the host screen's handler never
        // outlives the test.
        if (hostRoom != null) com.norroza.secret_chat.live.ChatroomKit.removeEventHandler((android.os.Handler) field(hostRoom, "handler"));
        Host.settle();
    }

    // ------------------------------------------------------------------------------ helpers

    /**
     * Signs the user in by password from the app's start, as on a phone of its own where nobody is
     * signed in yet (the last user's IM session and chat rooms stay, as on that user's phone);
     * returns the home screen.
     */
    private static Activity signIn(String mobile) throws Exception {
        // Clears the stored token before the new login; the previous user's IM session and chat
        // rooms are not touched here.
        UserUtils.setToken("");
        UserUtils.setUserFirst(1);
        // Returns the home screen that later steps click on.
        return Host.signInByPassword(mobile, "123456");
    }

    /** The home screen's publish sheet → 开启直播: the host's room, once the server has the host's seat. */
    private Activity openRoom(String mobile) throws Exception {
        Activity main = signIn(mobile);
        // The publish tab opens a sheet dialog, taken as the latest dialog; the room is started
        // from its open-live row.
        Host.click(main, R.id.btn_tab_publish);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_open_live).performClick();
        // The room screen is the activity started from the home screen.
        Activity room = Host.awaitNext(main);
        // Recorded before the wait below, so closeTheRoom still finds and closes the room if the
        // wait fails.
        screens.add(room);
        hostRoom = room;
        hostMobile = mobile;
        // Waits until the server lists at least one role for the room id read from the screen;
        // roles() gives null for an unknown or ended room, so both checks are needed, and each
        // poll asks the server twice.
        Host.await(room, () -> roles(room, (String) field(room, "roomId")) != null
                && !roles(room, (String) field(room, "roomId")).isEmpty());
        return room;
    }

    /** The viewer's tap on the host's 相亲中 card on the home list: the room as a viewer. */
    private Activity watch(String mobile, String hostName) throws Exception {
        // Signing in first makes the home list load as this viewer.
        Activity main = signIn(mobile);
        View card = card(main, hostName);
        // A missing card fails here with the host's name in the message rather than as a null
        // click.
        assertNotNull("no 相亲中 card of " + hostName, card);
        card.performClick();
        Activity room = Host.awaitNext(main);
        screens.add(room);
        // The viewer counts as in the room once the host's stream view has been added to the main
        // video container.
        Host.await(room, () -> ((ViewGroup) room.findViewById(R.id.show_video_layout)).getChildCount() > 0);
        return room;
    }

    /**
     * Searches the whole window tree on each poll for a home-list card whose nickname equals name
     * and whose online label reads the live text; if several cards match, the last one in tree
     * order is returned.
     */
    private static View card(Activity main, String name) throws Exception {
        // A one-slot array lets the lambda hand its find back to this method.
        View[] found = new View[1];
        Host.await(main, () -> {
            for (View v : all(main.getWindow().getDecorView())) {
                if (v.getId() == R.id.layout_root && v.findViewById(R.id.tv_user_nick_name) != null
                        && name.equals(((TextView) v.findViewById(R.id.tv_user_nick_name)).getText().toString())
                        && "相亲中...".equals(((TextView) v.findViewById(R.id.tv_user_online)).getText().toString())) {
                    found[0] = v;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first, parent before children, root included: a root with children A (which has child
     * A1) and B gives root, A, A1, B.
     */
    private static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Back and 确定: the room is left. */
    private static void leave(Activity room) throws Exception {
        // Back on the room screen asks for confirmation first; the tick lets the confirm dialog
        // show before its positive button is pressed.
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.tick(room);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Extra time for the leave request and the finishing of the screen, before callers check
        // isFinishing or the roles.
        Host.tick(room, 200);
    }

    /** The room's seats as the server has them (null when the room has ended). */
    private static List<LiveRoomRoleValues> roles(Activity activity, String roomId) {
        // The role list is looked up by room id under the parameter name room.
        Map<String, Object> params = new HashMap<>();
        params.put("room", roomId);
        Object[] answer = new Object[1];
        // Success stores the ResultData and failure stores the Throwable; either ends the wait,
        // and only the type tells them apart below.
        Host.httpApi().getLiveRoomAllRole(params)
                .subscribe(r -> answer[0] = r, e -> answer[0] = e);
        // The checked exception of the wait becomes an AssertionError, so roles needs no throws
        // clause and can be used inside other await conditions.
        try {
            Host.await(activity, () -> answer[0] != null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // A failed request, as for an ended room, yields null; a success yields its data, which
        // the tests read as the seat list.
        return answer[0] instanceof ResultData ? ((ResultData<List<LiveRoomRoleValues>>) answer[0]).getData() : null;
    }

    /** The lines of the room's chat feed, as its adapter renders them. */
    private static List<String> feed(Activity room) {
        RecyclerView list = room.findViewById(R.id.chat_room_list);
        UserOpenLiveAdapter adapter = (UserOpenLiveAdapter) list.getAdapter();
        List<String> lines = new ArrayList<>();
        // Every adapter item is bound into a fresh holder, so lines not laid out on screen still
        // appear, in adapter order.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            com.chad.library.adapter.base.viewholder.BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            lines.add(((TextView) holder.itemView.findViewById(R.id.tv_chat_content)).getText().toString());
        }
        return lines;
    }

    private static LiveVideoView seat(Activity room, int n) {
        // Index 0 holds no seat, so n runs from 1 to 5 and maps to video1..video5; the tests use
        // seat 1 for the host, 2 for the teacher, 4 for the female guest and 5 for the male guest.
        return room.findViewById(new int[]{0, R.id.video1, R.id.video2, R.id.video3, R.id.video4, R.id.video5}[n]);
    }

    /** The text of the stream view shown in a container (the RTC stand-in names the stream's user). */
    private static String stream(ViewGroup container) {
        // Returns the texts of the first RCRTCVideoView in tree order, joined by spaces; tests
        // look for a user id or camera in it. Null while the container holds no video view, which
        // wait conditions treat as not ready.
        for (View v : all(container)) {
            if (v instanceof RCRTCVideoView) return String.join(" ", Host.texts(v));
        }
        return null;
    }

    /**
     * Reads a declared field of UserOpenLiveActivity by name, private ones included, so the target
     * must be such a screen; a missing field or failed access becomes an AssertionError, so
     * callers need no throws.
     */
    private static Object field(Object target, String name) {
        try {
            java.lang.reflect.Field f = UserOpenLiveActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String log() throws Exception {
        // The whole server log is read again on each call, so waits that check it see lines
        // written since; the path comes from the system property or falls back to
        // target/apiserver.log, decoded as UTF-8.
        return new String(Files.readAllBytes(Paths.get(System.getProperty("secret_chat.server.log", "target/apiserver.log"))), "UTF-8");
    }


    /**
     * Builds request parameters from alternating keys and values: map("page", 1, "perpage", 50)
     * gives {page=1, perpage=50}. Keys must be Strings, an odd count fails on the missing value,
     * and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The pay password the gift giver has (the wallet tests give the same one to the same user). */
    private static final String PSW = "246810";

    /**
     * The SMS request comes first so TestServer has a code for this mobile; the password is then
     * set, with its confirmation and that code, and the call must answer code 0.
     */
    private static void setPayPassword(Activity activity, String mobile) throws Exception {
        Host.call(activity, Host.httpApi().sendSms(map("phone", mobile)));
        assertEquals(0, Host.call(activity, Host.httpApi().userSetPayPsw(map("security", PSW, "resecurity", PSW, "smscode", TestServer.smsCode(mobile)))).getCode());
    }

    /**
     * Current rose balance of any user, read through the user-information call as whoever is
     * signed in.
     */
    private static long roses(Activity activity, int userId) throws Exception {
        return Host.call(activity, Host.httpApi().getUserInformation(map("user_id", String.valueOf(userId)))).getData().getRose();
    }

    /** Waits for a toast with this text since the last ShadowToast.reset() (other screens may toast too). */
    private static void toast(Activity activity, String text) throws Exception {
        // Callers reset the toast record just before the action, so an older toast with the same
        // text cannot satisfy this wait.
        Host.await(activity, () -> org.robolectric.shadows.ShadowToast.showedToast(text));
    }

    /**
     * Waits for a showing dialog and returns the latest one; a dialog still showing from an
     * earlier step also satisfies the wait.
     */
    private static Dialog dialog(Activity activity) throws Exception {
        Host.await(activity, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void clickInDialog(Activity activity, int id) throws Exception {
        dialog(activity).findViewById(id).performClick();
        // The 100 ms tick gives the next dialog or the request's result time to appear.
        Host.tick(activity, 100);
    }

    /** A viewer on the screen asks for the mic and, granted, is on the guest seat with own camera. */
    private static void shangMai(Activity viewer, int seat) throws Exception {
        // The request counts as granted once the chosen seat shows a stream whose text contains
        // camera, meaning the viewer's own camera rather than a remote user's id.
        Host.click(viewer, R.id.layout_shangmai);
        Host.await(viewer, () -> stream(seat(viewer, seat).getAnchorCententView()) != null
                && stream(seat(viewer, seat).getAnchorCententView()).contains("camera"));
    }

    /** The chat line's text view in the room's list, laid out as the user sees it. */
    private static View chatLine(Activity room, String text) throws Exception {
        // Unlike feed, this finds only rows laid out in the list, because the click needs a real
        // on-screen view; if several match, the last one wins.
        View[] found = new View[1];
        Host.await(room, () -> {
            for (View v : all(room.findViewById(R.id.chat_room_list))) {
                if (v.getId() == R.id.tv_chat_content && text.equals(((TextView) v).getText().toString())) found[0] = v;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** In the dialog shown, the view of that id in the list row that shows the name. */
    private static View rowInDialog(Activity activity, String name, int id) throws Exception {
        // Only nickname views that are shown count, so hidden tabs are skipped; from each one it
        // walks up to the nearest ancestor holding a view of the given id, and the last matching
        // row is kept.
        View[] found = new View[1];
        Host.await(activity, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A closed or absent dialog keeps the wait going instead of failing.
            if (d == null || !d.isShowing()) return false;
            for (View v : all(d.getWindow().getDecorView())) {
                if (v.getId() == R.id.tv_user_nick_name && v.isShown() && name.equals(((TextView) v).getText().toString())) {
                    View row = (View) v.getParent();
                    while (row != null && row.findViewById(id) == null) row = row.getParent() instanceof View ? (View) row.getParent() : null;
                    // A nickname with no such view in any ancestor is skipped.
                    if (row != null) found[0] = row.findViewById(id);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    // ------------------------------------------------------------------------------ jobs

    @Test
    public void hostOpensARoomFromThePublishSheetOnSeatOne() throws Exception {
        Activity room = openRoom(HOST);
        assertTrue(room instanceof UserOpenLiveActivity);
        String roomId = (String) field(room, "roomId");
        // The room id starts with the host's user id and an underscore.
        assertTrue(roomId.startsWith("10001_"));
        assertEquals("10001", seat(room, 1).getTag());
        assertEquals("林小雨", seat(room, 1).getUsernameTv().getText().toString());
        // Seat 1 shows the host's own camera.
        assertTrue(stream(seat(room, 1).getAnchorCententView()).contains("camera"));
        List<LiveRoomRoleValues> roles = roles(room, roomId);
        // Only the host is seated: one role, with live_role 1 and the host's id.
        assertEquals(1, roles.size());
        assertEquals("1", roles.get(0).getLive_role());
        assertEquals(10001, roles.get(0).getId());
    }

    /**
     * Setup leaves the shared server in the same state on every run: the woman becomes a group 3
     * user, and the host a buyer of her service, only when not already so, both paid from balance
     * with the pay password.
     */
    @Test
    public void aMatchmakerOpensARoomForHerClientFromTheServiceList() throws Exception {
        // 王若溪 is a red woman (group 3) and 林小雨 has bought her service, as in the wallet tests.
        Activity a = signIn(WOMAN);
        // The pay password must exist before checkUserPayPsw and userPay below.
        setPayPassword(a, WOMAN);
        if (Host.signedInUserDetails(a).getGroup_id() != 3) {
            // Applying yields an order number; the pay password is checked before the order is
            // paid by balance, and payment must answer code 0.
            String orderno = Host.call(a, Host.httpApi().userApplyForRedWoman(map("payway", "balance"))).getData().getOrderno();
            Host.call(a, Host.httpApi().checkUserPayPsw(map("security", PSW)));
            assertEquals(0, Host.call(a, Host.httpApi().userPay(map("orderno", orderno, "payway", "balance"))).getCode());
        }
        Activity client = signIn(HOST);
        setPayPassword(client, HOST);
        // Only the first page, up to 50 service orders, is searched for a row whose matchmaker is
        // 10003.
        boolean bought = false;
        for (com.norroza.secret_chat.mine.values.UserServiceOrderValues row
                : Host.call(client, Host.httpApi().getUserServiceList(map("page", 1, "perpage", 50))).getData().getList()) {
            bought |= row.getMatchmaker_id() == 10003;
        }
        if (!bought) {
            String orderno = Host.call(client, Host.httpApi().buyRedWomanService(map("matchmaker_id", "10003", "payway", "balance"))).getData().getOrderno();
            Host.call(client, Host.httpApi().checkUserPayPsw(map("security", PSW)));
            assertEquals(0, Host.call(client, Host.httpApi().userPay(map("orderno", orderno, "payway", "balance"))).getCode());
        }

        // Back as the woman, the service list is reached from the mine tab; the wait covers the
        // tab loading its content.
        Activity main = signIn(WOMAN);
        Host.click(main, R.id.btn_tab_mine);
        Host.await(main, () -> main.findViewById(R.id.layout_red_woman_service) != null);
        Host.click(main, R.id.layout_red_woman_service);
        Activity list = Host.awaitNext(main);
        View[] send = new View[1];
        // The send button is found in the client's row by climbing from the nickname to the
        // ancestor that contains the button.
        Host.await(list, () -> {
            for (View v : all(list.getWindow().getDecorView())) {
                if (v.getId() == R.id.tv_red_woman_nick_name && "林小雨".equals(((TextView) v).getText().toString())) {
                    View row = (View) v.getParent();
                    while (row != null && row.findViewById(R.id.btn_send_msg_to_red_woman) == null) row = (View) row.getParent();
                    if (row != null) send[0] = row.findViewById(R.id.btn_send_msg_to_red_woman);
                }
            }
            return send[0] != null;
        });
        // The button opens the room directly, with no publish sheet, so hostRoom and hostMobile
        // are set here as openRoom would set them.
        send[0].performClick();
        Activity room = Host.awaitNext(list);
        hostRoom = room;
        hostMobile = WOMAN;
        screens.add(room);
        String roomId = (String) field(room, "roomId");
        // Ready once the server has her seat, as in openRoom.
        Host.await(room, () -> roles(room, roomId) != null && !roles(room, roomId).isEmpty());
        assertEquals("10003", seat(room, 1).getTag());
        assertTrue(stream(seat(room, 1).getAnchorCententView()).contains("camera"));
        assertEquals("1", roles(room, roomId).get(0).getLive_role());
        // The push to the client, user 10001, carries the room id and mold 2 in its extras; log()
        // is caught because the condition cannot throw, and an unreadable log just keeps the wait
        // going.
        Host.await(room, () -> {
            try {
                return log().contains("push to 10001: 王若溪邀请您作为女嘉宾进入直播间 extras {\"type\":\"live\",\"room\":\"" + roomId + "\",\"mold\":2");
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * The viewer sees the host's tag and name on seat 1, an info line shaped number|…|city, the
     * host's stream in the main container, and the ask-for-mic button.
     */
    @Test
    public void viewerWatchesTheRoomFromTheHomeCardWithTheHostOnSeatOne() throws Exception {
        Activity host = openRoom(HOST);
        Activity viewer = watch(MAN, "林小雨");
        assertEquals("10001", seat(viewer, 1).getTag());
        assertEquals("林小雨", seat(viewer, 1).getUsernameTv().getText().toString());
        assertTrue(seat(viewer, 1).getTv_userinfo().getText().toString().matches("\\d+\\|.*\\|北京"));
        assertTrue(stream((ViewGroup) viewer.findViewById(R.id.show_video_layout)).contains("10001"));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.layout_shangmai).getVisibility());
    }

    @Test
    public void chatLinesReachEveryoneInTheRoom() throws Exception {
        Activity host = openRoom(HOST);
        Activity viewer = watch(MAN, "林小雨");
        // Enter on the comment box sends the line, and the sender's own feed shows it at once.
        Host.type(viewer, R.id.ed_comment, "你好");
        viewer.findViewById(R.id.ed_comment).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.tick(viewer, 200);
        assertTrue(feed(viewer).contains("陈一鸣:你好"));
        // The host is not the signed-in user, so the host's screen has received nothing yet.
        assertTrue(feed(host).isEmpty());
        signIn(HOST);
        Host.tick(host, 200);
        // After the host signs in again and time passes, the host's feed holds exactly the join
        // notice and the line, in that order.
        assertEquals(List.of("陈一鸣进入了直播间", "陈一鸣:你好"), feed(host));
    }

    @Test
    public void aTextToADissolvedChatRoomShowsTheNotice() throws Exception {
        Activity host = openRoom(HOST);
        // The IM cloud dissolves a chat room after an hour without a word: its one member is out.
        io.rong.imlib.IMStore.quitChatRoom((String) field(host, "roomId"), "10001");
        Host.type(host, R.id.ed_comment, "有人吗");
        host.findViewById(R.id.ed_comment).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The send fails, and the screen shows an alert telling the user the chat room was
        // dissolved and to leave and come back in.
        Host.await(host, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && "1 小时内无人讲话，聊天室已被解散，请退出后重进".equals(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString()));
    }

    @Test
    public void leavingRecordsTheVisitLeavesOnceAndClosesTheScreen() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Activity viewer = watch(MAN, "林小雨");
        leave(viewer);
        assertTrue(viewer.isFinishing());
        // The server records the visit with exit=1 and an empty friend_id.
        assertTrue(log().contains("dating record {user_id=10002, room=" + roomId + ", matchmaker_id=10001, friend_id=, exit=1"));

        signIn(HOST);
        Host.tick(host, 200);
        // A frequency of 1 shows the leave notice reaches the host once, not repeated.
        assertEquals(1, java.util.Collections.frequency(feed(host), "陈一鸣离开了直播间"));
        leave(host);
        assertTrue(host.isFinishing());
        // After the host leaves, roles() gives null: the room has ended on the server.
        assertNull(roles(host, roomId));
    }

    @Test
    public void guestTakesTheInvitedSeatAndALaterInviteToATakenSeatHasExpired() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        String liveUrl = (String) field(host, "liveUrl");
        // The invite is built as a push would carry it (room, stream URL, mold 1 and message), and
        // PushInviteInRoomActivity is opened directly with it.
        com.norroza.secret_chat.home.values.PushValues push = new com.norroza.secret_chat.home.values.PushValues();
        push.setRoom(roomId);
        push.setLive_url(liveUrl);
        push.setMold(1);
        push.setMesssage("林小雨邀请您作为男嘉宾进入直播间");
        android.content.Intent invite = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.norroza.secret_chat.live.activity.PushInviteInRoomActivity.class).putExtra("pushValues", push);

        signIn(MAN);
        // Opened as the man; accepting on the card starts the room screen with him as guest.
        Activity card = Host.show(invite);
        clickInDialog(card, R.id.btn_accept);
        Activity guest = Host.next(card);
        screens.add(guest);
        // Seat 5, the male guest seat, shows his camera once he has joined.
        Host.await(guest, () -> stream(seat(guest, 5).getAnchorCententView()) != null);
        assertTrue(stream(seat(guest, 5).getAnchorCententView()).contains("camera"));
        assertEquals("男嘉宾", seat(guest, 5).getRoleType().getText().toString());
        // The server then holds two roles, the second with live_role 2.
        Host.await(guest, () -> roles(guest, roomId).size() == 2);
        assertEquals("2", roles(guest, roomId).get(1).getLive_role());

        // 王若溪 watches (her screen kept as Android keeps a singleTask screen) and accepts the same invite: seat 5 is taken.
        Activity main = signIn(WOMAN);
        card(main, "林小雨").performClick();
        // The woman's room screen is built by hand from the started intent, so the later invite
        // can be delivered to this same screen through newIntent.
        org.robolectric.android.controller.ActivityController<UserOpenLiveActivity> watching =
                org.robolectric.Robolectric.buildActivity(UserOpenLiveActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        screens.add(watching.get());
        // Her screen must show the man on seat 5 before the second acceptance.
        Host.await(watching.get(), () -> "10002".equals(seat(watching.get(), 5).getTag()));
        Activity again = Host.show(invite);
        clickInDialog(again, R.id.btn_accept);
        // Reset just before the new intent, so the toast read next comes from it.
        org.robolectric.shadows.ShadowToast.reset();
        watching.newIntent(shadowOf(again).getNextStartedActivity());
        Host.tick(watching.get());
        assertEquals("男嘉宾已进入直播间,邀请信息已超时", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(watching.get().isFinishing());
    }

    /**
     * The viewer's screen reacts only after the viewer signs in again; it then starts the end
     * screen with the host id and finishes.
     */
    @Test
    public void theHostLeavingSendsViewersToTheEndScreen() throws Exception {
        Activity host = openRoom(HOST);
        Activity viewer = watch(MAN, "林小雨");
        signIn(HOST);
        leave(host);
        signIn(MAN);
        Activity end = Host.awaitNext(viewer);
        assertTrue(end instanceof LiveEndActivity);
        assertEquals("10001", end.getIntent().getStringExtra("hostId"));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aRoseFromTheSeatAndAGiftFromTheSheetArePaidWithThePayPasswordAndShownInTheRoom() throws Exception {
        Activity host = openRoom(HOST);
        // Her pay password is set before she watches, since both gifts below ask for it.
        setPayPassword(signIn(WOMAN), WOMAN);
        Activity viewer = watch(WOMAN, "林小雨");
        // Balances before giving, read as the viewer.
        long hostRoses = roses(viewer, 10001);
        long mine = roses(viewer, 10003);
        // The gift icon on seat 1, then confirm, then typing the password into the password dialog
        // completes the payment.
        seat(viewer, 1).getGiftImg().performClick();
        Host.tick(viewer);
        clickInDialog(viewer, R.id.btn_confirm);
        ((TextView) dialog(viewer).findViewById(R.id.passwordInputView)).setText(PSW);
        Host.await(viewer, () -> feed(viewer).contains("王若溪送给林小雨玫瑰花"));
        // One rose moves: the host gains 1 and the giver loses 1.
        assertEquals(hostRoses + 1, roses(viewer, 10001));
        assertEquals(mine - 1, roses(viewer, 10003));

        // The gift sheet: a 棒棒糖 of 5 roses.
        Host.await(viewer, () -> seat(viewer, 1).getAvatarImg().getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The gift sheet opens from the more-gift icon, after the wait above for the avatar's
        // bitmap.
        seat(viewer, 1).getMoreGiftImg().performClick();
        Host.tick(viewer, 200);
        View[] gift = new View[1];
        Host.await(viewer, () -> {
            for (View v : all(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
                if (v.getId() == R.id.tv_gift_name && "棒棒糖".equals(((TextView) v).getText().toString())) gift[0] = v;
            }
            return gift[0] != null;
        });
        while (!gift[0].hasOnClickListeners()) gift[0] = (View) gift[0].getParent();
        // The gift name view has no listener of its own, so the loop above climbed to the nearest
        // clickable ancestor.
        gift[0].performClick();
        clickInDialog(viewer, R.id.btn_give_gift);
        ((TextView) dialog(viewer).findViewById(R.id.passwordInputView)).setText(PSW);
        Host.await(viewer, () -> feed(viewer).contains("王若溪送给林小雨棒棒糖"));
        // The host's total is +6: 1 rose from the first gift plus 5 for the lollipop of 5 roses.
        assertEquals(hostRoses + 6, roses(viewer, 10001));
    }

    /**
     * The voice icon's tag goes from 0 to 1 when the host taps it; the viewer's seat 1 follows
     * once the viewer is signed in again.
     */
    @Test
    public void theHostMutesOwnMicAndViewersSeeIt() throws Exception {
        Activity host = openRoom(HOST);
        Activity viewer = watch(MAN, "林小雨");
        assertEquals("0", seat(viewer, 1).getVoiceImg().getTag());
        signIn(HOST);
        seat(host, 1).getVoiceImg().performClick();
        Host.tick(host);
        assertEquals("1", seat(host, 1).getVoiceImg().getTag());
        signIn(MAN);
        Host.await(viewer, () -> "1".equals(seat(viewer, 1).getVoiceImg().getTag()));
    }

    @Test
    public void aViewerAsksForTheMicAndIsBackInAsGuest() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Activity viewer = watch(MAN, "林小雨");
        shangMai(viewer, 5);
        // Once seated, the ask-for-mic button is hidden.
        assertEquals(View.GONE, viewer.findViewById(R.id.layout_shangmai).getVisibility());
        assertTrue(feed(viewer).contains("陈一鸣已上麦"));
        // The server has two roles, and the viewer's seat 5 carries his id.
        Host.await(viewer, () -> roles(viewer, roomId).size() == 2 && "10002".equals(seat(viewer, 5).getTag()));
        signIn(HOST);
        Host.await(host, () -> feed(host).contains("陈一鸣已上麦"));
        Host.await(host, () -> stream(seat(host, 5).getAnchorCententView()) != null);
        // The host's seat 5 shows the remote stream of user 10002 under his name.
        assertTrue(stream(seat(host, 5).getAnchorCententView()).contains("10002"));
        assertEquals("陈一鸣", seat(host, 5).getUsernameTv().getText().toString());
    }

    @Test
    public void theHostSetsThePriceOfTheMicMutesAndSendsOffAViewer() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Activity viewer = watch(MAN, "林小雨");
        Host.type(viewer, R.id.ed_comment, "你好");
        viewer.findViewById(R.id.ed_comment).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.tick(viewer);

        signIn(HOST);
        Host.click(host, R.id.btn_live_room_manage);
        ((TextView) dialog(host).findViewById(R.id.ed_on_talk_rose)).setText("5");
        clickInDialog(host, R.id.btn_save);
        // Tapping the viewer's chat line opens the user card dialog.
        chatLine(host, "陈一鸣:你好").performClick();
        Host.tick(host, 200);
        // 陈一鸣 is a man: the blue badge carries the male icon.
        TextView age = dialog(host).findViewById(R.id.tv_user_age);
        // The badge's left drawable is waited for, then checked to be the male icon resource.
        Host.await(host, () -> age.getCompoundDrawables()[0] != null);
        assertEquals(R.mipmap.icon_man, shadowOf(age.getCompoundDrawables()[0]).getCreatedFromResId());
        org.robolectric.shadows.ShadowToast.reset();
        clickInDialog(host, R.id.btn_forbidden);
        toast(host, "禁言成功");
        // Sends the viewer out of the room.
        clickInDialog(host, R.id.btn_leave_out);

        signIn(MAN);
        // Signed in again, the viewer's screen finishes, and its rose label shows the price of 5
        // set above.
        Host.await(viewer, () -> viewer.isFinishing() && "5玫瑰".equals(Host.text(viewer, R.id.tv_rose_num)));
        // The server log shows the mute in this chat room.
        assertTrue(log().contains("chat room " + roomId + ": 10002 muted"));
        // The host's mic price goes back to 0 on the shared server, so later tests start with no
        // price.
        Host.call(signIn(HOST), Host.httpApi().userUpdateInformation(map("shangmai", 0)));
    }

    @Test
    public void aViewerEvaluatesTheMatchmaker() throws Exception {
        openRoom(HOST);
        Activity viewer = watch(MAN, "林小雨");
        // For a viewer, seat 1's option text is the evaluation action.
        assertEquals("评价", seat(viewer, 1).getOptTvView().getText().toString());
        seat(viewer, 1).getOptTvView().performClick();
        Host.tick(viewer);
        clickInDialog(viewer, R.id.layout_dissatisfied);
        ((TextView) dialog(viewer).findViewById(R.id.ed_evaluation_content)).setText("介绍不够详细");
        org.robolectric.shadows.ShadowToast.reset();
        clickInDialog(viewer, R.id.btn_submit);
        toast(viewer, "评价成功");
        // The server log holds the evaluation with its text, given by 10002 about 10001.
        assertTrue(log().contains("praise 2 of 10001 by 10002: 介绍不够详细"));
    }

    @Test
    public void theBlindDateResultIsShownToBothGuestsAndRecorded() throws Exception {
        Activity host = openRoom(HOST);
        Activity man = watch(MAN, "林小雨");
        shangMai(man, 5);
        Activity woman = watch(WOMAN, "林小雨");
        shangMai(woman, 4);
        signIn(HOST);
        // Both guests must be seated on the host's screen before the service button is used.
        Host.await(host, () -> "10002".equals(seat(host, 5).getTag()) && "10003".equals(seat(host, 4).getTag()));
        // The matchmaker service button asks for confirmation, and the positive button marks the
        // date a success.
        Host.click(host, R.id.matchmaker_service_btn);
        ((androidx.appcompat.app.AlertDialog) dialog(host)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.tick(host);
        signIn(MAN);
        Host.await(man, () -> man.findViewById(R.id.handle_success_layout).getVisibility() == View.VISIBLE);
        signIn(WOMAN);
        Host.await(woman, () -> woman.findViewById(R.id.handle_success_layout).getVisibility() == View.VISIBLE);
        Host.await(woman, () -> {
            try {
                // Each guest's record names the other as friend_id, with exit=4 and success=1.
                return log().contains("user_id=10002, room=" + field(host, "roomId") + ", matchmaker_id=10001, friend_id=10003, exit=4, success=1")
                        && log().contains("user_id=10003, room=" + field(host, "roomId") + ", matchmaker_id=10001, friend_id=10002, exit=4, success=1");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void aViewerJoinsTheHostsSingleTeamAndOpensAMembersPage() throws Exception {
        openRoom(HOST);
        Activity viewer = watch(MAN, "林小雨");
        seat(viewer, 1).getAdd_host_single().performClick();
        Host.tick(viewer);
        org.robolectric.shadows.ShadowToast.reset();
        clickInDialog(viewer, R.id.btn_join_single_team);
        // Either toast passes, since the man may already have joined in an earlier run on the
        // shared server.
        Host.await(viewer, () -> org.robolectric.shadows.ShadowToast.showedToast("加入成功")
                || org.robolectric.shadows.ShadowToast.showedToast("你已加入该单身团"));
        Host.await(viewer, () -> viewer.findViewById(R.id.layout_top_members).getVisibility() == View.VISIBLE
                && Host.text(viewer, R.id.tv_single_team_sum).matches("(林小雨的)?单身团\\d+人"));
        Host.click(viewer, R.id.layout_top_members);
        rowInDialog(viewer, "陈一鸣", R.id.img_user_avatar).performClick();
        Activity home = Host.next(viewer);
        // Tapping his own avatar in the members dialog opens his personal page with userId 10002.
        assertTrue(home instanceof com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity);
        assertEquals(10002, home.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void theHostInvitesATeacherAndAGuestInvitesAHelperFromTheRoom() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Activity man = watch(MAN, "林小雨");
        shangMai(man, 5);
        Activity woman = watch(WOMAN, "林小雨");
        // The woman joins the host's team through the API, so the team tab lists her.
        Host.call(woman, Host.httpApi().userJoinSingleTeam(map("team_id", "10001")));

        // The empty female seat: a woman of the host's single team.
        signIn(HOST);
        // Seat 4, the empty female seat, opens the invite dialog from its invite layout.
        seat(host, 4).getInviteLayout().performClick();
        Host.tick(host);
        clickInDialog(host, R.id.btn_in_single_team);
        org.robolectric.shadows.ShadowToast.reset();
        rowInDialog(host, "王若溪", R.id.btn_invite).performClick();
        toast(host, "邀请已发送");
        // After the invite, seat 4 already holds her id, and the push carries mold 2.
        assertEquals("10003", seat(host, 4).getTag());
        assertTrue(log().contains("push to 10003: 林小雨邀请您作为女嘉宾进入直播间 extras {\"type\":\"live\",\"room\":\"" + roomId + "\",\"mold\":2"));

        // The invite-tour list: her avatar opens her page, then the invite puts her on seat 2 with
        // mold 3.
        Host.click(host, R.id.btn_invite_tour);
        rowInDialog(host, "王若溪", R.id.img_user_avatar).performClick();
        assertEquals(10003, Host.next(host).getIntent().getIntExtra("userId", 0));
        org.robolectric.shadows.ShadowToast.reset();
        rowInDialog(host, "王若溪", R.id.btn_invite).performClick();
        toast(host, "邀请已发送");
        assertEquals("10003", seat(host, 2).getTag());
        assertTrue(log().contains("push to 10003: 林小雨邀请您作为情感导师进入直播间 extras {\"type\":\"live\",\"room\":\"" + roomId + "\",\"mold\":3"));

        signIn(MAN);
        // As a guest, the man invites a helper, and the push carries mold 4.
        Host.click(man, R.id.btn_invite_help);
        rowInDialog(man, "王若溪", R.id.img_user_avatar).performClick();
        assertEquals(10003, Host.next(man).getIntent().getIntExtra("userId", 0));
        org.robolectric.shadows.ShadowToast.reset();
        rowInDialog(man, "王若溪", R.id.btn_invite).performClick();
        toast(man, "邀请已发送");
        assertTrue(log().contains("push to 10003: 陈一鸣邀请您作为助力人进入直播间 extras {\"type\":\"live\",\"room\":\"" + roomId + "\",\"mold\":4"));

        // A viewer who comes later is listed when the room-members tab is tapped again.
        Dialog help = dialog(man);
        // A fourth seed user signs in and fetches the roles; the man then signs back in and taps
        // the in-room tab again, which must now list the newcomer.
        roles(signIn("13900000004"), roomId);
        signIn(MAN);
        help.findViewById(R.id.btn_in_live).performClick();
        Host.await(man, () -> Host.texts(help.getWindow().getDecorView()).contains("赵子航"));
    }

    @Test
    public void aGuestSentOffTheMicWatchesOnAsAViewer() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Activity man = watch(MAN, "林小雨");
        shangMai(man, 5);
        signIn(HOST);
        Host.await(host, () -> "10002".equals(seat(host, 5).getTag()));
        // For the host, seat 5's option sends the guest off the mic.
        seat(host, 5).getOptTvView().performClick();
        Host.tick(host);
        signIn(MAN);
        // The guest's screen shows the ask-for-mic button again with seat 5's tag empty, and the
        // server is back to one role.
        Host.await(man, () -> man.findViewById(R.id.layout_shangmai).getVisibility() == View.VISIBLE
                && "".equals(seat(man, 5).getTag()) && roles(man, roomId).size() == 1);
        assertEquals("你已被红娘请下台", ((TextView) dialog(man).findViewById(android.R.id.message)).getText().toString());
        // He still sees the host's stream.
        assertTrue(stream((ViewGroup) man.findViewById(R.id.show_video_layout)).contains("10001"));
        signIn(HOST);
        Host.await(host, () -> "".equals(seat(host, 5).getTag()));
    }

    // ------------------------------------------------------------------------------ rules

    @Test
    public void aSeatHoldsOneUserAndTheRoomEndsWithItsHost() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Activity man = watch(MAN, "林小雨");
        shangMai(man, 5);
        Activity main = signIn(WOMAN);
        // The woman asks for live_role 2, the male guest seat the man already holds.
        Map<String, Object> ask = map("matchmaker_id", "10001", "room", roomId, "live_role", "2", "live_url", "");
        assertEquals("房间已有男嘉宾,无法上麦", Host.call(main, Host.httpApi().shangMai(ask)).getMessage());
        Map<String, Object> sit = map("room", roomId, "matchmaker_id", "10001", "exit", "2", "live_role", 2, "live_voice", "0", "services", 0);
        assertEquals("男嘉宾的麦位已有人", Host.call(main, Host.httpApi().recordDatingData(sit)).getMessage());
        // Room 10003_1 is not an open room, so recording a seat in it answers that the live has
        // ended.
        Map<String, Object> open = map("room", "10003_1", "matchmaker_id", "10001", "exit", "2", "live_role", 1, "live_voice", "0", "services", 0);
        assertEquals("直播已结束", Host.call(main, Host.httpApi().recordDatingData(open)).getMessage());
        // Neither refused request added a role: the host and the man remain.
        assertEquals(2, roles(main, roomId).size());

        signIn(HOST);
        leave(host);
        assertNull(roles(host, roomId));
        // The same request after the host left answers that the live has ended.
        assertEquals("直播已结束", Host.call(host, Host.httpApi().shangMai(ask)).getMessage());
    }

    @Test
    public void giftsAndTheMicPriceArePaidInRosesOnlyWhenAllowed() throws Exception {
        Activity main = signIn(WOMAN);
        setPayPassword(main, WOMAN);
        long mine = roses(main, 10003);
        // A wrong pay password is refused.
        assertEquals("支付密码错误", Host.call(main, Host.httpApi().checkUserPayPsw(map("security", "000000"))).getMessage());
        // A gift she cannot afford is refused, and her balance stays the same.
        assertEquals("玫瑰不足", Host.call(main, Host.httpApi().userGiveGift(map("accept_id", "10001", "gift_id", 6))).getMessage());
        assertEquals(mine, roses(main, 10003));

        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Host.click(host, R.id.btn_live_room_manage);
        ((TextView) dialog(host).findViewById(R.id.ed_on_talk_rose)).setText("3");
        clickInDialog(host, R.id.btn_save);
        long hostRoses = roses(host, 10001);
        Activity viewer = watch(WOMAN, "林小雨");
        // The viewer sees the price of 3 roses before asking for the mic.
        Host.await(viewer, () -> "3玫瑰".equals(Host.text(viewer, R.id.tv_rose_num)));
        shangMai(viewer, 4);
        // Taking the seat moves 3 roses from her to the host.
        assertEquals(mine - 3, roses(viewer, 10003));
        assertEquals(hostRoses + 3, roses(viewer, 10001));
        signIn(HOST);
        // The host's mic price goes back to 0 on the shared server.
        Host.call(host, Host.httpApi().userUpdateInformation(map("shangmai", 0)));
    }

    @Test
    public void onlyTheHostMutesAndAMuteIsLiftedOnce() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Activity viewer = watch(MAN, "林小雨");
        // A viewer may not mute anyone in the room.
        assertEquals("只有红娘可以管理直播间", Host.call(viewer, Host.httpApi().setUserForbiddenWords(map("chatroom_id", roomId, "users", "10003"))).getMessage());
        signIn(HOST);
        assertEquals("禁言成功", Host.call(host, Host.httpApi().setUserForbiddenWords(map("chatroom_id", roomId, "users", "10002"))).getMessage());
        // Muting the same user twice is refused, and muting oneself is refused too.
        assertEquals("该用户已被禁言", Host.call(host, Host.httpApi().setUserForbiddenWords(map("chatroom_id", roomId, "users", "10002"))).getMessage());
        assertEquals("不能禁言自己", Host.call(host, Host.httpApi().setUserForbiddenWords(map("chatroom_id", roomId, "users", "10001"))).getMessage());
        assertEquals("已解除禁言", Host.call(host, Host.httpApi().setUserLiftTheBan(map("chatroom_id", roomId, "users", "10002"))).getMessage());
        // Lifting a mute that is already lifted is refused.
        assertEquals("该用户未被禁言", Host.call(host, Host.httpApi().setUserLiftTheBan(map("chatroom_id", roomId, "users", "10002"))).getMessage());
    }
}
