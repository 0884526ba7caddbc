package com.norroza.secret_chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.base.BaseApplication;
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
    private static final String MAN = "13900000002";
    private static final String WOMAN = "13900000003";

    /** The room of the test's host, and who it is. */
    private Activity hostRoom;
    private String hostMobile;

    /** A room still open at the end is closed by its host, so the shared server's lists show no stale 相亲中. */
    @After
    public void closeTheRoom() throws Exception {
        if (hostRoom != null && !hostRoom.isFinishing()) {
            signIn(hostMobile);
            leave(hostRoom);
        }
    }

    // ------------------------------------------------------------------------------ helpers

    /** Signs the user in by password from the app's start; returns the home screen. */
    private static Activity signIn(String mobile) throws Exception {
        UserUtils.logout();
        Activity splash = Host.launch();
        Host.click(splash, R.id.btn_step);
        Activity main = Host.next(splash);
        Host.await(main, () -> main.findViewById(R.id.img_like) != null);
        main.findViewById(R.id.img_like).performClick();
        Activity login = Host.awaitNext(main);
        Host.type(login, R.id.ed_user_mobile, mobile);
        Host.type(login, R.id.ed_user_psw, "123456");
        Host.click(login, R.id.img_select);
        Host.click(login, R.id.btn_login);
        return Host.awaitNext(login);
    }

    /** The home screen's publish sheet → 开启直播: the host's room, once the server has the host's seat. */
    private Activity openRoom(String mobile) throws Exception {
        Activity main = signIn(mobile);
        Host.click(main, R.id.btn_tab_publish);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_open_live).performClick();
        Activity room = Host.awaitNext(main);
        hostRoom = room;
        hostMobile = mobile;
        Host.await(room, () -> roles(room, (String) field(room, "roomId")) != null
                && !roles(room, (String) field(room, "roomId")).isEmpty());
        return room;
    }

    /** The viewer's tap on the host's 相亲中 card on the home list: the room as a viewer. */
    private Activity watch(String mobile, String hostName) throws Exception {
        Activity main = signIn(mobile);
        View card = card(main, hostName);
        assertNotNull("no 相亲中 card of " + hostName, card);
        card.performClick();
        Activity room = Host.awaitNext(main);
        Host.await(room, () -> ((ViewGroup) room.findViewById(R.id.show_video_layout)).getChildCount() > 0);
        return room;
    }

    private static View card(Activity main, String name) throws Exception {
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
        room.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.tick(room);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.tick(room, 200);
    }

    /** The room's seats as the server has them (null when the room has ended). */
    private static List<LiveRoomRoleValues> roles(Activity activity, String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("room", roomId);
        Object[] answer = new Object[1];
        BaseApplication.getInstance().getAppComponent().getHttpApi().getLiveRoomAllRole(params)
                .subscribe(r -> answer[0] = r, e -> answer[0] = e);
        try {
            Host.await(activity, () -> answer[0] != null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return answer[0] instanceof ResultData ? ((ResultData<List<LiveRoomRoleValues>>) answer[0]).getData() : null;
    }

    /** The lines of the room's chat feed, as its adapter renders them. */
    private static List<String> feed(Activity room) {
        RecyclerView list = room.findViewById(R.id.chat_room_list);
        UserOpenLiveAdapter adapter = (UserOpenLiveAdapter) list.getAdapter();
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            com.chad.library.adapter.base.viewholder.BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            lines.add(((TextView) holder.itemView.findViewById(R.id.tv_chat_content)).getText().toString());
        }
        return lines;
    }

    private static LiveVideoView seat(Activity room, int n) {
        return room.findViewById(new int[]{0, R.id.video1, R.id.video2, R.id.video3, R.id.video4, R.id.video5}[n]);
    }

    /** The text of the stream view shown in a container (the RTC stand-in names the stream's user). */
    private static String stream(ViewGroup container) {
        for (View v : all(container)) {
            if (v instanceof RCRTCVideoView) return String.join(" ", Host.texts(v));
        }
        return null;
    }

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
        return new String(Files.readAllBytes(Paths.get(System.getProperty("secret_chat.server.log", "target/apiserver.log"))), "UTF-8");
    }

    // ------------------------------------------------------------------------------ jobs

    @Test
    public void hostOpensARoomFromThePublishSheetOnSeatOne() throws Exception {
        Activity room = openRoom(HOST);
        assertTrue(room instanceof UserOpenLiveActivity);
        String roomId = (String) field(room, "roomId");
        assertTrue(roomId.startsWith("10001_"));
        assertEquals("10001", seat(room, 1).getTag());
        assertEquals("林小雨", seat(room, 1).getUsernameTv().getText().toString());
        assertTrue(stream(seat(room, 1).getAnchorCententView()).contains("camera"));
        List<LiveRoomRoleValues> roles = roles(room, roomId);
        assertEquals(1, roles.size());
        assertEquals("1", roles.get(0).getLive_role());
        assertEquals(10001, roles.get(0).getId());
    }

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
        Host.type(viewer, R.id.ed_comment, "你好");
        viewer.findViewById(R.id.ed_comment).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Host.tick(viewer, 200);
        assertTrue(feed(host).toString(), feed(host).contains("陈一鸣:你好"));
        assertTrue(feed(viewer).contains("陈一鸣:你好"));
        assertTrue(feed(host).contains("陈一鸣进入了直播间"));
    }

    @Test
    public void leavingRecordsTheVisitLeavesOnceAndClosesTheScreen() throws Exception {
        Activity host = openRoom(HOST);
        String roomId = (String) field(host, "roomId");
        Activity viewer = watch(MAN, "林小雨");
        leave(viewer);
        assertTrue(viewer.isFinishing());
        assertEquals(1, java.util.Collections.frequency(feed(host), "陈一鸣离开了直播间"));
        assertTrue(log().contains("dating record {user_id=10002, room=" + roomId + ", matchmaker_id=10001, friend_id=, exit=1"));

        signIn(HOST);
        leave(host);
        assertTrue(host.isFinishing());
        assertNull(roles(host, roomId));
    }
}
