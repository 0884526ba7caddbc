/*
 * Drives the chat tab end to end under Robolectric against a live test server: sign-ups,
 * friendships, groups and single teams are made directly through the server's API, then the app is
 * signed in and its screens are clicked and read. Account wraps the HTTP calls for one user and
 * carries the token that both the setup calls and the later checks use. The screen helpers chain
 * into each other: chatTab feeds friendList and groupsPage, which feed friendDetails and
 * groupDetails. The view helpers (row, child, names, holding, clickText) find rows and texts in
 * lists laid out at a fixed phone size. Each test builds its own users, and a static counter keeps
 * their mobile numbers distinct within one run.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.norroza.secret_chat.chat.activity.ChatRecordActivity;
import com.norroza.secret_chat.chat.activity.ConversationActivity;
import com.norroza.secret_chat.chat.activity.FriendListActivity;
import com.norroza.secret_chat.chat.activity.GroupAddMemberListActivity;
import com.norroza.secret_chat.chat.activity.GroupDeleteMemberListActivity;
import com.norroza.secret_chat.chat.activity.GroupDetailsActivity;
import com.norroza.secret_chat.chat.activity.UserChangeAliasNameActivity;
import com.norroza.secret_chat.chat.activity.UserFriendDetailsActivity;
import com.norroza.secret_chat.chat.activity.UserRecentFocusActivity;
import com.norroza.secret_chat.chat.activity.UserReportActivity;
import com.norroza.secret_chat.chat.activity.UserNewFriendsListActivity;
import com.norroza.secret_chat.chat.values.GroupMemberValues;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The friends, groups, single teams and report jobs of the chat tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    /**
     * Runs after every test, so whatever Host.settle leaves behind is done before the next test
     * signs up its users.
     */
    @After
    public void settle() throws Exception {
        Host.settle();
    }

    /**
     * Shared by every test in the JVM and only ever incremented, so each signUp gets a mobile
     * number no earlier sign-up in the run has used.
     */
    private static int lastMobile;

    /** A user of the server, with the token it signed in with. */
    private static final class Account {
        final String mobile;
        final String name;
        final int id;
        /**
         * Not final because chatTab replaces it with the token the app holds after its own
         * sign-in, so direct calls and the UI then share one session.
         */
        String token;

        Account(String mobile, String name, int id, String token) {
            this.mobile = mobile;
            this.name = name;
            this.id = id;
            this.token = token;
        }

        Map<String, Object> call(String method, Object... keysAndValues) throws Exception {
            // Returns the server's whole answer, including a failure code and message, so tests
            // that expect a refusal read the "message" key from this.
            return TestServer.post(method, token, keysAndValues);
        }

        /** The data of a call that must succeed. */
        Object ok(String method, Object... keysAndValues) throws Exception {
            Map<String, Object> answer = call(method, keysAndValues);
            // A code of 0 is success; any other code fails the test, and the server's message is
            // put in the failure text so it shows why.
            assertEquals(method + ": " + answer.get("message"), 0, ((Number) answer.get("code")).intValue());
            return answer.get("data");
        }

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list(String method, Object... keysAndValues) throws Exception {
            // Assumes the success data is a map whose "list" key holds the rows; any other shape
            // fails with a ClassCastException.
            return (List<Map<String, Object>>) ((Map<String, Object>) ok(method, keysAndValues)).get("list");
        }
    }

    /** A new account signed up by SMS, its profile (with an avatar) filled in and a password (123456) set. */
    private static Account signUp(String name) throws Exception {
        // The counter is zero-padded to six digits, so the first call appends "000001" and the
        // number stays a fixed length.
        String mobile = "13825" + String.format("%06d", ++lastMobile);
        TestServer.post("sendSms", null, "phone", mobile);
        // Signing in by SMS code with a fresh number creates the account; the code is read back
        // from the test server rather than from a real message.
        Map<String, Object> login = TestServer.post("userLoginForMobile", null, "account", mobile, "smscode", TestServer.smsCode(mobile));
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) login.get("data");
        String token = (String) data.get("token");
        // Fills in the profile the app needs before it treats the account as complete; the avatar
        // URL points at the local API server's port, so the image loads without leaving the
        // machine.
        TestServer.post("userUpdateInformation", token, "name", name, "sex", 2, "birthday", "1995-06-01", "province", "浙江",
                "avatar", "http://127.0.0.1:" + apiserver.ApiServer.port() + "/files/avatar_default.png");
        // A second code is requested because the password reset takes its own smscode, separate
        // from the one used for the sign-in.
        TestServer.post("sendSms", null, "phone", mobile);
        TestServer.post("userResetLoginPsw", null, "account", mobile, "password", "123456", "repass", "123456",
                "smscode", TestServer.smsCode(mobile));
        // The id is read as a Number and narrowed to int, because the JSON decoder may give a Long
        // or a Double.
        return new Account(mobile, name, ((Number) data.get("id")).intValue(), token);
    }

    /** Friends made as users make them: an application, and the other's yes. */
    private static void befriend(Account a, Account b) throws Exception {
        // The application goes from a to b, so b is the one who must agree.
        a.ok("userAddFriend", "friend_id", b.id);
        // Takes the first pending application b has, so the helper relies on the one just made
        // being first in b's list.
        List<Map<String, Object>> applies = b.list("userFriendsAddMeList");
        b.ok("userAgreeFriendApply", "id", applies.get(0).get("id"));
    }

    /** Signed in, the chat tab. */
    private static Activity chatTab(Account account) throws Exception {
        // Signs in through the app's password screen with the password signUp set.
        Activity main = Host.signInByPassword(account.mobile, "123456");
        account.token = com.norroza.secret_chat.utils.UserUtils.getToken();
        Host.click(main, R.id.btn_tab_chat);
        return main;
    }

    /** Signed in, the chat tab's 好友 screen with the friends loaded. */
    private static Activity friendList(Account account) throws Exception {
        Activity main = chatTab(account);
        Host.click(main, R.id.btn_friend);
        Activity friends = Host.next(main);
        assertTrue(friends instanceof FriendListActivity);
        // Lets 300 ticks of the main looper pass so the friend list's load from the server can
        // finish before the caller reads it.
        Host.tick(friends, 300);
        return friends;
    }

    /** The names a list view shows, in order. */
    private static List<String> names(ListView list) {
        // R.id.title is the row view that holds the friend's display name, whether that is the
        // alias or the name.
        return shown(list, R.id.title);
    }

    /** The texts of one view of each row of a list view, where it shows. */
    private static List<String> shown(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Builds each row afresh through the adapter instead of reading the ListView's
            // children, so rows are read even when the ListView was never laid out; a row without
            // the view adds nothing.
            out.addAll(Host.texts(list.getAdapter().getView(i, null, list).findViewById(id)));
        }
        return out;
    }

    /** The row of a recycler view that shows the text. */
    private static View row(RecyclerView list, String text) {
        // The height is AT_MOST 1920, so only the rows that fit on one phone-sized screen become
        // children; a row beyond that returns null just as a missing one does.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first child whose texts include the text exactly, so a row is found by
            // any of its labels, not only by its title.
            if (Host.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static List<Object> friendIds(Account account) throws Exception {
        List<Object> ids = new ArrayList<>();
        // Narrowing to Integer matters because the asserts compare with List.of(account.id), and
        // List.equals would treat a Long and an Integer of the same value as different.
        for (Map<String, Object> f : account.list("userFriendsList")) ids.add(((Number) f.get("friend_id")).intValue());
        return ids;
    }

    @Test
    public void friendListIsSortedByLetterFiltersAndOpensAFriendsHomePage() throws Exception {
        Account me = signUp("周周");
        Account zhang = signUp("张三");
        Account li = signUp("李四");
        Account amy = signUp("Amy");
        befriend(zhang, me);
        befriend(me, li);
        // Three friendships where the application runs in different directions, so the list must
        // show friends whichever side asked.
        befriend(amy, me);
        Activity friends = friendList(me);
        ListView list = friends.findViewById(R.id.listView);
        Host.await(friends, () -> names(list).size() == 3);
        // Sorted by the pinyin initial of the name, with a Latin name in the same order: Amy under
        // A, 李四 under L, 张三 under Z, matching the letters of the catalog headers below.
        assertEquals(List.of("Amy", "李四", "张三"), names(list));
        assertEquals(List.of("A", "L", "Z"), shown(list, R.id.catalog));

        // Typing in the search box filters the list in place, so the same adapter afterwards holds
        // only the matching friend.
        Host.type(friends, R.id.et_search, "李");
        assertEquals(List.of("李四"), names(list));
        // The click goes to a listener the adapter sets on the row view itself, which is why a row
        // built by getView can be clicked without the ListView.
        list.getAdapter().getView(0, null, list).performClick();
        Activity home = Host.next(friends);
        assertTrue(home instanceof UserPersonalHomePageActivity);
        // The home page is opened for the clicked friend, identified by the "userId" extra.
        assertEquals(li.id, home.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void agreedApplicationMakesFriendsOnBothSidesARefusedOneDoesNot() throws Exception {
        Account me = signUp("小林");
        Account asker = signUp("阿杰");
        Account other = signUp("大伟");
        // Two pending applications to me and no friends yet, so the list opened next must be
        // empty.
        asker.ok("userAddFriend", "friend_id", me.id);
        other.ok("userAddFriend", "friend_id", me.id);
        Activity friends = friendList(me);
        assertEquals(List.of(), names(friends.findViewById(R.id.listView)));
        // The right-hand title button opens the list of applications received.
        friends.findViewById(R.id.btn_right).performClick();
        Activity applies = Host.next(friends);
        assertTrue(applies instanceof UserNewFriendsListActivity);
        RecyclerView rows = applies.findViewById(R.id.rv_focus);
        // Waits for the later of the two applications, so both rows are there before either is
        // clicked.
        Host.await(applies, () -> row(rows, "大伟") != null);

        row(rows, "阿杰").findViewById(R.id.btn_agree).performClick();
        // After agreeing, the row stays in the list and its button area changes to the agreed
        // state instead of the row disappearing.
        Host.await(applies, () -> Host.texts(row(rows, "阿杰")).contains("已同意"));
        row(rows, "大伟").findViewById(R.id.btn_refuse).performClick();
        Host.await(applies, () -> Host.texts(row(rows, "大伟")).contains("已拒绝"));

        // The list behind has heard of the new friend; the server has both sides of it.
        Host.await(friends, () -> names(friends.findViewById(R.id.listView)).equals(List.of("阿杰")));
        // Agreeing adds the friendship on both sides, while the refused applicant ends with no
        // friends.
        assertEquals(List.of(asker.id), friendIds(me));
        assertEquals(List.of(me.id), friendIds(asker));
        assertEquals(List.of(), friendIds(other));
    }

    /** Clicks the first view of the tree that shows the text. */
    private static boolean clickText(View view, String text) {
        // contentEquals is used because getText returns a CharSequence, which may be a Spanned
        // rather than a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, so the first match in child order is clicked; returns whether a
                // click listener ran, which is false when the matching view has none.
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Friend list → the friend's home page → 聊天 → ⋯ : the friend's details. */
    private static Activity friendDetails(Activity friends, String name) throws Exception {
        ListView list = friends.findViewById(R.id.listView);
        Host.await(friends, () -> names(list).contains(name));
        // Opens the row at the name's position in the current list, so the name must be loaded
        // first, which the await above ensures.
        list.getAdapter().getView(names(list).indexOf(name), null, list).performClick();
        Activity home = Host.next(friends);
        Activity chat = tapUntilNext(home, R.id.btn_chat);
        assertTrue(chat instanceof ConversationActivity);
        // The conversation's status line fills only after the friend's data arrives; the menu is
        // not opened before that.
        Host.await(chat, () -> ((TextView) chat.findViewById(R.id.tv_user_status)).length() > 0);
        Activity details = tapUntilNext(chat, R.id.img_right);
        assertTrue(details instanceof UserFriendDetailsActivity);
        Host.await(details, () -> ((TextView) details.findViewById(R.id.tv_user_secret_id)).length() > 0);
        return details;
    }

    @Test
    public void friendDetailsShowTheFriendAndKeepASavedAlias() throws Exception {
        Account me = signUp("阿明");
        Account mei = signUp("小美");
        befriend(mei, me);
        Activity friends = friendList(me);
        Activity details = friendDetails(friends, "小美");
        List<String> shown = Host.texts(details.getWindow().getDecorView());
        // The user id is looked for as its decimal text, next to the name, province and the
        // relationship and menu labels the details screen shows.
        for (String text : new String[]{"小美", String.valueOf(mei.id), "浙江", "单身", "个人主页", "查找聊天记录"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // With no alias saved, the alias line shows the friend's own name.
        assertEquals("小美", ((TextView) details.findViewById(R.id.tv_user_alias_name)).getText().toString());
        Host.click(details, R.id.layout_chat_record);
        Activity record = Host.next(details);
        assertTrue(record instanceof ChatRecordActivity);
        assertEquals("小美", record.getIntent().getStringExtra("name"));

        Host.click(details, R.id.layout_alias);
        Activity alias = Host.next(details);
        assertTrue(alias instanceof UserChangeAliasNameActivity);
        Host.type(alias, R.id.ed_user_alias_name, "美美");
        // The save toast is returned by clickForToast, so this checks both that the server
        // accepted it and that the screen said so.
        assertEquals("修改成功", Host.clickForToast(alias, R.id.btn_save));
        // The details screen behind shows the new alias as soon as the alias screen saves, without
        // being reopened.
        assertEquals("美美", ((TextView) details.findViewById(R.id.tv_user_alias_name)).getText().toString());
        // Kept by the server: the details shown again, and the friend list, have it.
        Host.click(details, R.id.btn_goto_home_page);
        assertTrue(Host.next(details) instanceof UserPersonalHomePageActivity);
        // A fresh instance from the same intent loads from the server again, which is how this
        // proves the alias was stored and not only shown.
        Activity again = Host.show(details.getIntent());
        Host.await(again, () -> "美美".contentEquals(((TextView) again.findViewById(R.id.tv_user_alias_name)).getText()));
        Activity list = Host.show(friends.getIntent());
        // The friend list reloaded the same way lists the friend under the alias instead of the
        // name.
        Host.await(list, () -> names(list.findViewById(R.id.listView)).equals(List.of("美美")));
    }

    @Test
    public void blockedFriendLeavesTheListUntilUnblockedAndADeletedOneLeavesBothSides() throws Exception {
        Account me = signUp("阿强");
        Account hong = signUp("小红");
        befriend(me, hong);
        Activity friends = friendList(me);
        Activity details = friendDetails(friends, "小红");

        // The same row blocks and unblocks: the first click blocks and this toast confirms it.
        assertEquals("已加入黑名单", Host.clickForToast(details, R.id.layout_block));
        assertEquals(List.of(), friendIds(me));
        // Blocking hides the friend from my list, yet the blocked side still sees a friendship
        // with me, so the block does not end the friendship.
        assertEquals(1, ((Number) ((Map<?, ?>) hong.ok("getUserInformation", "user_id", me.id)).get("is_friend")).intValue());
        assertEquals("已移出黑名单", Host.clickForToast(details, R.id.layout_block));
        // Unblocking brings the friend back into my list without a new application.
        assertEquals(List.of(hong.id), friendIds(me));

        Host.click(details, R.id.btn_delete);
        // The delete button only opens a confirm dialog; the friend is deleted when the dialog's
        // button with that label is clicked.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        assertEquals("删除", Host.awaitToast(details));
        // The details screen closes itself once the deletion succeeds.
        assertTrue(details.isFinishing());
        Host.await(friends, () -> names(friends.findViewById(R.id.listView)).isEmpty());
        assertEquals(List.of(), friendIds(me));
        // Deleting ends the friendship on both sides, unlike blocking.
        assertEquals(List.of(), friendIds(hong));
    }

    /** The view of a recycler view's row at the position, laid out as on a phone screen. */
    private static View child(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The names of the members of a group grid, the add and sub tiles too. */
    @SuppressWarnings("unchecked")
    private static List<String> memberNames(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // The adapter's data is read directly, so the result includes entries not on screen and
        // the pseudo-entries named "add" and "sub".
        for (GroupMemberValues m : ((BaseQuickAdapter<GroupMemberValues, ?>) grid.getAdapter()).getData()) out.add(m.getName());
        return out;
    }

    private static void tapMember(RecyclerView grid, String name) {
        // Position comes from the name's index in the adapter data; an unknown name gives -1, and
        // the following call then fails.
        child(grid, memberNames(grid).indexOf(name)).findViewById(R.id.img_user_avatar).performClick();
    }

    /** A group of the owner's with the members in it (made as the owner makes it). */
    private static int group(Account owner, String name, Account... members) throws Exception {
        // Creating returns no id used here, so the id is found below by name among the owner's
        // groups.
        owner.ok("userCreateGroup", "name", name);
        int id = 0;
        for (Map<String, Object> g : owner.list("getUserJoinGroupList")) {
            // Without a break, the last group with that name wins; with no match the id stays 0.
            if (name.equals(g.get("name"))) id = ((Number) g.get("group_id")).intValue();
        }
        StringBuilder users = new StringBuilder();
        // Joins the member ids with commas, for example ids 7 and 9 give "7,9", the form the join
        // call takes.
        for (Account m : members) users.append(users.length() == 0 ? "" : ",").append(m.id);
        // Only called when there are members, so a group of the owner alone needs no join call.
        if (members.length > 0) owner.ok("userJoinGroup", "id", String.valueOf(id), "users", users.toString());
        return id;
    }

    /** Signed in, the chat tab's 群聊 page with its groups loaded. */
    private static Activity groupsPage(Account account, String group) throws Exception {
        Activity main = chatTab(account);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView groups = main.findViewById(R.id.rv_group_chat);
        // Waits until the group's row appears; the label includes the member count, so the caller
        // must give the name with its count.
        Host.await(main, () -> row(groups, group) != null);
        return main;
    }

    /** 群聊 page → the group's chat → ⋯ : the group's details, loaded. */
    private static Activity groupDetails(Activity main, String group) throws Exception {
        // The row must already be laid out on the page, which groupsPage ensures.
        row(main.findViewById(R.id.rv_group_chat), group).performClick();
        Activity chat = Host.next(main);
        assertTrue(chat instanceof ConversationActivity);
        Host.tick(chat);
        Host.click(chat, R.id.img_right);
        Activity details = Host.next(chat);
        assertTrue(details instanceof GroupDetailsActivity);
        // The group name view fills only after the details load, so callers can read the fields
        // right away.
        Host.await(details, () -> ((TextView) details.findViewById(R.id.tv_group_name)).length() > 0);
        return details;
    }

    @Test
    public void groupListOpensTheGroupChatAndItsDetailsShowAllMembers() throws Exception {
        Account me = signUp("群主阿伟");
        Account[] members = new Account[11];
        for (int i = 0; i < members.length; i++) members[i] = signUp("书友" + (char) ('A' + i));
        group(me, "读书会", members);
        // The label counts the owner too: eleven members plus the owner give 12, with full-width
        // brackets.
        Activity main = groupsPage(me, "读书会（12）");
        Activity details = groupDetails(main, "读书会（12）");
        assertEquals("读书会", Host.text(details, R.id.tv_group_name));
        RecyclerView grid = details.findViewById(R.id.rv_group_member);
        List<String> shown = memberNames(grid);
        // The grid shows ten entries at most: the owner first and the add tile last, while the
        // other members spill into the full list behind the more button.
        assertEquals(10, shown.size());
        assertEquals("群主阿伟", shown.get(0));
        assertEquals("add", shown.get(9));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_check_more).getVisibility());

        // The chat history of the group gets every member, not only the grid's.
        Host.click(details, R.id.layout_chat_record);
        // The chat history is handed all 12 members in its "member" extra, not only the grid's
        // entries.
        assertEquals(12, ((List<?>) Host.next(details).getIntent().getSerializableExtra("member")).size());
        // 更多 → all members; a member → their details.
        Host.click(details, R.id.btn_check_more);
        Activity more = Host.next(details);
        RecyclerView all = more.findViewById(R.id.rv_group_member);
        // The full list has 14 entries: the 12 people plus the add and sub tiles.
        assertEquals(14, memberNames(all).size());
        tapMember(all, "书友K");
        Activity member = Host.next(more);
        assertTrue(member instanceof UserFriendDetailsActivity);
        // Tapping a member in the full list opens that user's details with their id in the
        // "userId" extra.
        assertEquals(members[10].id, member.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void ownerAddsAFriendToTheGroupAndRemovesAMember() throws Exception {
        Account me = signUp("群主小舟");
        Account[] members = new Account[9];
        for (int i = 0; i < members.length; i++) members[i] = signUp("跑友" + (i + 1));
        Account friend = signUp("新朋友");
        befriend(friend, me);
        // One of my friends is also put in the group, so the add screen must show them as already
        // in it.
        befriend(members[0], me);
        int id = group(me, "跑步群", members);
        Activity details = groupDetails(groupsPage(me, "跑步群（10）"), "跑步群（10）");
        RecyclerView grid = details.findViewById(R.id.rv_group_member);

        // add: my friends, those in the group already checked and fixed; pick one → in the group.
        tapMember(grid, "add");
        Activity add = Host.next(details);
        assertTrue(add instanceof GroupAddMemberListActivity);
        ListView friends = add.findViewById(R.id.listView);
        // Both of my friends are listed, the one already in the group included.
        Host.await(add, () -> names(friends).size() == 2);
        View row = friends.getAdapter().getView(names(friends).indexOf("新朋友"), null, friends);
        // Selection is made by clicking the row's selection area, not the row itself.
        row.findViewById(R.id.layout_selected).performClick();
        Host.click(add, R.id.btn_confirm);
        Host.await(add, add::isFinishing);

        // 更多 (the new friend among them, once the details reloaded) → sub: the members to remove,
        // without the tiles; remove one.
        android.content.Intent next = null;
        // Up to 100 tries: each click of more starts an activity, and its intent is only kept once
        // its "dataList" includes the new member, because the details reload after the add;
        // otherwise the looper is ticked and the click repeated.
        for (int i = 0; i < 100 && next == null; i++) {
            details.findViewById(R.id.btn_check_more).performClick();
            next = shadowOf(details).getNextStartedActivity();
            if (!((List<?>) next.getSerializableExtra("dataList")).stream().anyMatch(m -> "新朋友".equals(((GroupMemberValues) m).getName()))) {
                next = null;
                Host.tick(details);
            }
        }
        assertNotNull(next);
        // The started intent is only recorded by the shadow, so it is shown by hand.
        Activity more = Host.show(next);
        RecyclerView all = more.findViewById(R.id.rv_group_member);
        tapMember(all, "sub");
        Activity remove = Host.next(more);
        assertTrue(remove instanceof GroupDeleteMemberListActivity);
        RecyclerView rows = remove.findViewById(R.id.rv_data);
        Host.tick(remove);
        // Eleven members after the add but ten rows, one fewer, and none of them the add or sub
        // tile.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(row(rows, "add") == null && row(rows, "sub") == null);
        row(rows, "跑友3").performClick();
        Host.click(remove, R.id.btn_confirm);
        // Removal needs the dialog's confirm; the remove screen and the full list behind it then
        // both close.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Host.await(remove, remove::isFinishing);
        assertTrue(more.isFinishing());
        Host.await(details, () -> !memberNames(grid).contains("跑友3"));
        // Still ten entries, since the grid shows ten at most and the group now has ten members
        // after one add and one removal.
        assertEquals(10, memberNames(grid).size());
        List<Object> ids = new ArrayList<>();
        // "showlist" 1 asks for the member list alongside the group's details.
        for (Map<String, Object> m : (List<Map<String, Object>>) ((Map<?, ?>) me.ok("getUserJoinGroupInfo", "id", id, "showlist", 1)).get("list")) {
            ids.add(((Number) m.get("id")).intValue());
        }
        assertTrue(ids.contains(friend.id));
        assertTrue(!ids.contains(members[2].id));
        // Nine members plus the owner, plus the added friend, less the removed member: ten.
        assertEquals(10, ids.size());
    }

    @Test
    public void groupNameNoticeAndMyNicknameAreSavedAndShown() throws Exception {
        Account me = signUp("群主大海");
        Account member = signUp("群员小溪");
        group(me, "钓鱼群", member);
        Activity details = groupDetails(groupsPage(me, "钓鱼群（2）"), "钓鱼群（2）");

        Host.click(details, R.id.layout_group_name);
        Activity name = Host.next(details);
        Host.type(name, R.id.ed_group_name, "周末钓鱼群");
        // Each edit screen saves to the server and toasts on success; the details screen behind
        // reflects all three without reopening.
        assertEquals("修改成功", Host.clickForToast(name, R.id.btn_save));
        Host.click(details, R.id.layout_group_notice);
        Activity notice = Host.next(details);
        Host.type(notice, R.id.ed_group_notice, "周六早上六点出发");
        assertEquals("修改成功", Host.clickForToast(notice, R.id.btn_save));
        Host.click(details, R.id.layout_user_nick_name_in_group);
        Activity nick = Host.next(details);
        Host.type(nick, R.id.ed_user_nick_name_in_group, "海哥");
        assertEquals("修改成功", Host.clickForToast(nick, R.id.btn_save));
        assertEquals("周末钓鱼群", Host.text(details, R.id.tv_group_name));
        assertEquals("周六早上六点出发", Host.text(details, R.id.tv_group_notice));
        assertEquals("海哥", Host.text(details, R.id.tv_user_nick_name_in_group));

        // Kept by the server: the details opened again show them, and the member sees the name and notice.
        Activity again = Host.show(details.getIntent());
        Host.await(again, () -> Host.text(again, R.id.tv_group_name).equals("周末钓鱼群"));
        assertEquals("周六早上六点出发", Host.text(again, R.id.tv_group_notice));
        assertEquals("海哥", Host.text(again, R.id.tv_user_nick_name_in_group));
        // The owner's nickname in the group replaces their name in the member grid as well.
        assertTrue(memberNames(again.findViewById(R.id.rv_group_member)).contains("海哥"));
        // Read as the ordinary member, with no showlist, so the group's details are under
        // "detail"; the group id comes from the details screen's "groupId" extra.
        Map<?, ?> seen = (Map<?, ?>) ((Map<?, ?>) member.ok("getUserJoinGroupInfo", "id", again.getIntent().getIntExtra("groupId", 0))).get("detail");
        assertEquals("周末钓鱼群", seen.get("name"));
        assertEquals("周六早上六点出发", seen.get("notice"));
    }

    @Test
    public void memberLeavesAGroupAndTheListReloads() throws Exception {
        Account owner = signUp("群主老李");
        Account me = signUp("群员小王");
        group(owner, "爬山群", me);
        // A second group, so the list must still hold it after the first is left.
        group(owner, "摄影群", me);
        Activity main = groupsPage(me, "爬山群（2）");
        Activity details = groupDetails(main, "爬山群（2）");
        // The exit button shows for a member who is not the owner.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_exit_group).getVisibility());
        Host.click(details, R.id.btn_exit_group);
        // Leaving takes the dialog's confirm; the details screen then finishes.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Host.await(details, details::isFinishing);
        RecyclerView groups = main.findViewById(R.id.rv_group_chat);
        Host.await(main, () -> row(groups, "爬山群（1）") == null);
        // The other group is still listed with its count unchanged.
        assertNotNull(row(groups, "摄影群（2）"));
        // The server agrees: one joined group is left.
        assertEquals(1, me.list("getUserJoinGroupList").size());
    }

    @Test
    public void singleTeamShowsItsMembersOpensTheirPagesAndIsLeft() throws Exception {
        Account matchmaker = signUp("红娘王姐");
        Account me = signUp("单身小张");
        Account other = signUp("单身小刘");
        // A single team is identified by its matchmaker's user id, so joining passes that id as
        // "team_id".
        me.ok("userJoinSingleTeam", "team_id", matchmaker.id);
        other.ok("userJoinSingleTeam", "team_id", matchmaker.id);
        Activity main = chatTab(me);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView teams = main.findViewById(R.id.rv_single_team);
        // The team's row label gives the matchmaker's name and, in full-width brackets, the number
        // of members.
        Host.await(main, () -> row(teams, "红娘王姐的单身团（2）") != null);

        row(teams, "红娘王姐的单身团（2）").performClick();
        // Clicking the row opens a dialog sheet, not a new activity; sheet() finds it among the
        // shown dialogs.
        Host.await(main, () -> sheet() != null);
        List<String> shown = Host.texts(sheet());
        // The sheet's title uses ASCII brackets, unlike the full-width ones in the list row.
        assertTrue(shown.toString(), shown.containsAll(List.of("红娘王姐的单身团(2)", "单身小张", "单身小刘")));
        RecyclerView rows = sheet().findViewById(R.id.rv_data);
        // A member's avatar in the sheet opens their personal home page.
        row(rows, "单身小刘").findViewById(R.id.img_user_avatar).performClick();
        Activity home = Host.next(main);
        assertTrue(home instanceof UserPersonalHomePageActivity);
        assertEquals(other.id, home.getIntent().getIntExtra("userId", 0));

        // Reopened to reach the exit button; the await waits until the button is actually shown,
        // not only present.
        row(teams, "红娘王姐的单身团（2）").performClick();
        Host.await(main, () -> sheet() != null && sheet().findViewById(R.id.btn_exit_single_team).isShown());
        sheet().findViewById(R.id.btn_exit_single_team).performClick();
        // After leaving, the team's row with a count of two disappears from my list.
        Host.await(main, () -> row(teams, "红娘王姐的单身团（2）") == null);
        assertEquals(List.of(), me.list("getUserJoinSingleTeamList"));
        // The server shows one member left in the team.
        assertEquals(1, matchmaker.list("getUserSingleTeamMembers", "team_id", matchmaker.id).size());
    }

    /** The shown single team sheet's view, if one shows. */
    private static View sheet() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            View root = d.getWindow().getDecorView();
            // A sheet is recognised by holding the exit button, and only while it is showing, so a
            // dismissed dialog is skipped.
            if (d.isShowing() && root.findViewById(R.id.btn_exit_single_team) != null) return root;
        }
        return null;
    }

    /** Taps until the screen, its data loaded, starts another or shows a popup; returns the other, if any. */
    private static Activity tapUntilNext(Activity activity, int id) throws Exception {
        for (int i = 0; i < 100; i++) {
            // The screen may ignore taps until its data has loaded, so the tap is repeated with a
            // looper tick in between.
            activity.findViewById(id).performClick();
            Activity next = Host.next(activity);
            // A shown popup counts as a result too; then null is returned and the caller reads the
            // popup from ShadowDialog.
            if (next != null || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) return next;
            Host.tick(activity);
        }
        // After 100 tries with no screen and no popup, the test fails naming the activity.
        throw new AssertionError(activity.getClass().getSimpleName() + " did nothing");
    }

    @Test
    public void reportOfAUserFromTheChatMenuSendsTheReasonAndTheKeptPictures() throws Exception {
        // Two small PNGs are written to the public pictures folder so the image picker has
        // pictures to list.
        java.io.File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, name))) {
                android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        Account matchmaker = signUp("红娘李姐");
        Account me = signUp("举报人小赵");
        Account rude = signUp("骚扰者");
        me.ok("userJoinSingleTeam", "team_id", matchmaker.id);
        rude.ok("userJoinSingleTeam", "team_id", matchmaker.id);
        // The team sheet → his home page → 聊天 → ⋯ → 举报.
        Activity main = chatTab(me);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        RecyclerView teams = main.findViewById(R.id.rv_single_team);
        Host.await(main, () -> row(teams, "红娘李姐的单身团（2）") != null);
        row(teams, "红娘李姐的单身团（2）").performClick();
        Host.await(main, () -> sheet() != null);
        row(sheet().findViewById(R.id.rv_data), "骚扰者").findViewById(R.id.img_user_avatar).performClick();
        // The home page opened from the sheet is the one that gets the chat button.
        Activity chat = tapUntilNext(Host.next(main), R.id.btn_chat);
        assertTrue(chat instanceof ConversationActivity);
        Host.await(chat, () -> ((TextView) chat.findViewById(R.id.tv_user_status)).length() > 0);
        // Passes only when tapUntilNext returned null, that is when the menu button showed a popup
        // instead of starting a screen.
        assertNotNull(tapUntilNext(chat, R.id.img_right) == null ? "the menu" : null);
        // The report entry is picked from that popup by its label.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        Activity report = Host.next(chat);
        assertTrue(report instanceof UserReportActivity);

        RecyclerView reasons = report.findViewById(R.id.rv_report_reason);
        Host.await(report, () -> row(reasons, "广告骚扰") != null);
        // Submitting with no reason chosen is refused with a toast, so nothing reaches the server.
        assertEquals("请选择情报原因！", Host.clickForToast(report, R.id.btn_submit));
        assertTrue(clickText(row(reasons, "广告骚扰"), "广告骚扰"));
        RecyclerView pics = report.findViewById(R.id.rv_report_pic);
        // The first tile of the picture list is the add tile while no picture is chosen; clicking
        // it opens the picker.
        child(pics, 0).performClick();
        Activity picker = Host.next(report);
        android.widget.GridView grid = Host.findGrid(picker.getWindow().getDecorView());
        List<Integer> cells = new ArrayList<>();
        Host.await(picker, () -> {
            cells.clear();
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                // Only cells whose item is an ImageItem count, so any other cell the picker's grid
                // holds is skipped.
                if (grid.getAdapter().getItem(i) instanceof com.lzy.imagepicker.bean.ImageItem) cells.add(i);
            }
            return cells.size() >= 2;
        });
        grid.performItemClick(null, cells.get(0), cells.get(0));
        grid.performItemClick(null, cells.get(1), cells.get(1));
        // The done button's label counts the chosen pictures against a limit of nine.
        assertTrue(clickText(picker.getWindow().getDecorView(), "完成(2/9)"));
        // The picker's result is handed back to the report screen by hand, since no real activity
        // result is delivered.
        Host.returnResult(picker, report);
        assertEquals("2/9", Host.text(report, R.id.tv_pic_length));
        // One picture taken off again before sending: only the other is uploaded.
        ((ViewGroup) child(pics, 0)).getChildAt(1).performClick();
        assertEquals("1/9", Host.text(report, R.id.tv_pic_length));
        Host.type(report, R.id.ed_report_desp, "一直发广告");
        assertEquals("投诉成功！", Host.clickForToast(report, R.id.btn_submit));
        String logged = null;
        // The server's log path comes from a system property, with target/apiserver.log if unset;
        // the last matching line wins.
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(System.getProperty("secret_chat.server.log", "target/apiserver.log")))) {
            if (line.contains("report of " + rude.id + " by " + me.id + ": ")) logged = line;
        }
        assertNotNull(logged);
        // The reason is logged first, then the uploaded picture's URL.
        assertTrue(logged, logged.contains(": 广告骚扰 http"));
        // No comma in the line is how the test checks that a single picture was sent.
        assertTrue(logged, !logged.contains(","));
    }

    @Test
    public void recentFollowsListTheLatestFollowerFirst() throws Exception {
        Account me = signUp("被关注的小郑");
        Account first = signUp("先关注的");
        Account second = signUp("后关注的");
        first.ok("userFocusOrCancelFocus", "follow_id", me.id);
        // Follows in order, so the later follower must be first in the list.
        second.ok("userFocusOrCancelFocus", "follow_id", me.id);
        Activity main = chatTab(me);
        Host.click(main, R.id.layout_recent_focus);
        Activity recent = Host.next(main);
        assertTrue(recent instanceof UserRecentFocusActivity);
        RecyclerView rows = recent.findViewById(R.id.rv_recent_focus);
        Host.await(recent, () -> row(rows, "先关注的") != null);
        // The first text of each row is the follower's name; row 0 is the latest follow.
        assertEquals("后关注的", Host.texts(child(rows, 0)).get(0));
        assertEquals("先关注的", Host.texts(child(rows, 1)).get(0));
    }

    @Test
    public void applicationsAreRefusedToOneselfToFriendsTwiceAndAcrossTheBlacklist() throws Exception {
        Account a = signUp("规则甲");
        Account b = signUp("规则乙");
        Account c = signUp("规则丙");
        // Refusals come back with a nonzero code, so call is used and the message is compared
        // instead of ok.
        assertEquals("不能添加自己为好友", a.call("userAddFriend", "friend_id", a.id).get("message"));
        a.ok("userAddFriend", "friend_id", b.id);
        assertEquals("已发送过好友申请，请等待对方同意", a.call("userAddFriend", "friend_id", b.id).get("message"));
        // The id of the application b received, used by each party in turn below.
        Object apply = b.list("userFriendsAddMeList").get(0).get("id");
        // Only the one asked answers, and only once.
        assertEquals("申请不存在", c.call("userAgreeFriendApply", "id", apply).get("message"));
        assertEquals("申请不存在", a.call("userAgreeFriendApply", "id", apply).get("message"));
        b.ok("userAgreeFriendApply", "id", apply);
        // An answered application cannot be answered again, even with the other choice.
        assertEquals("该申请已处理", b.call("userRefuseFriendApply", "id", apply).get("message"));
        assertEquals("你们已经是好友了", b.call("userAddFriend", "friend_id", a.id).get("message"));
        // "is_friend" is 1 for a friend and 0 for a stranger.
        assertEquals(1, ((Number) ((Map<?, ?>) a.ok("getUserInformation", "user_id", b.id)).get("is_friend")).intValue());
        assertEquals(0, ((Number) ((Map<?, ?>) a.ok("getUserInformation", "user_id", c.id)).get("is_friend")).intValue());
        // A refused application may be made again.
        c.ok("userAddFriend", "friend_id", a.id);
        a.ok("userRefuseFriendApply", "id", a.list("userFriendsAddMeList").get(0).get("id"));
        assertEquals(List.of(), friendIds(c));
        // ok would fail if a second application after a refusal were rejected.
        c.ok("userAddFriend", "friend_id", a.id);
        // The blacklist: neither side of a block can apply; the blocker's list hides a blocked friend.
        a.ok("userAddBlack", "follow_id", c.id);
        assertEquals("对方已将你拉黑，无法添加好友", c.call("userAddFriend", "friend_id", a.id).get("message"));
        assertEquals("你已将对方拉黑，请先移出黑名单", a.call("userAddFriend", "friend_id", c.id).get("message"));
        a.ok("userAddBlack", "follow_id", b.id);
        // Blocking a friend hides them only from the blocker's list; the blocked side still lists
        // the blocker.
        assertEquals(List.of(), friendIds(a));
        assertEquals(List.of(a.id), friendIds(b));
        a.ok("userRemoveBlack", "follow_id", b.id);
        assertEquals(List.of(b.id), friendIds(a));
        // An alias only for a friend; deleting ends the friendship on both sides.
        assertEquals("对方不是你的好友", a.call("userSetFriendRemarks", "user_id", c.id, "name", "丙").get("message"));
        a.ok("userDeleteFriends", "friend_ids", String.valueOf(b.id));
        assertEquals(List.of(), friendIds(b));
        // Deleting again is refused, since the friendship no longer exists.
        assertEquals("对方不是你的好友", a.call("userDeleteFriends", "friend_ids", String.valueOf(b.id)).get("message"));
    }

    @Test
    public void onlyTheOwnerRunsTheGroupAndOnlyMembersSeeIt() throws Exception {
        Account owner = signUp("群规群主");
        Account member = signUp("群规成员");
        Account outsider = signUp("群规路人");
        int id = group(owner, "规矩群", member);
        // Someone outside the group cannot read its details.
        assertEquals("你不在该群中", outsider.call("getUserJoinGroupInfo", "id", id, "showlist", 1).get("message"));
        assertEquals("只有群主可以操作", member.call("userChangeGroupInfo", "id", id, "name", "改名").get("message"));
        assertEquals("只有群主可以操作", member.call("userChangeGroupInfo", "id", id, "notice", "公告").get("message"));
        assertEquals("只有群主可以操作", member.call("userJoinGroup", "id", String.valueOf(id), "users", String.valueOf(outsider.id)).get("message"));
        // Every change to the group or its members is refused for anyone but the owner.
        assertEquals("只有群主可以操作", member.call("userDeleteMembers", "group_id", String.valueOf(id), "users", String.valueOf(owner.id)).get("message"));
        // The owner cannot remove themself, and id 0 belongs to no member.
        assertEquals("不能移除群主", owner.call("userDeleteMembers", "group_id", String.valueOf(id), "users", String.valueOf(owner.id)).get("message"));
        assertEquals("该用户不在群中", owner.call("userDeleteMembers", "group_id", String.valueOf(id), "users", "0").get("message"));
        assertEquals("所选用户已在群中", owner.call("userJoinGroup", "id", String.valueOf(id), "users", String.valueOf(member.id)).get("message"));
        // The owner cannot leave; an ordinary member can, and afterwards can no longer set a
        // nickname there.
        assertEquals("群主不能退出本群", owner.call("userExitGroup", "group_id", id).get("message"));
        member.ok("userChangeNickNameInGroup", "group_id", id, "name", "小成");
        member.ok("userExitGroup", "group_id", id);
        assertEquals("你不在该群中", member.call("userChangeNickNameInGroup", "group_id", id, "name", "又改").get("message"));
        // After the member left, the owner's first group counts one member; a total that is not a
        // Number gives -1 and fails the check.
        assertEquals(1, owner.list("getUserJoinGroupList").get(0).get("total") instanceof Number
                ? ((Number) owner.list("getUserJoinGroupList").get(0).get("total")).intValue() : -1);
    }

    /** The first view of the tree with the id that holds a text view showing the text. */
    private static View holding(View view, int id, String text) {
        // A matching view still looks inside itself for a deeper view with the same id and text,
        // so nested rows sharing the id give the innermost one.
        if (view.getId() == id && Host.texts(view).contains(text)) {
            View inner = null;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount() && inner == null; i++) inner = holding(((ViewGroup) view).getChildAt(i), id, text);
            }
            // The innermost match wins; with none inside, the view itself is returned.
            return inner != null ? inner : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = holding(((ViewGroup) view).getChildAt(i), id, text);
                // Outside a match the tree is searched depth-first in child order, and the first
                // match found is returned.
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void singleTeamFoundBySearchOpensAChatWithItsMatchmaker() throws Exception {
        Account matchmaker = signUp("红娘周姐");
        Account me = signUp("单身小吴");
        me.ok("userJoinSingleTeam", "team_id", matchmaker.id);
        Activity main = chatTab(me);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The chat search is reached from the group chat tab's search row.
        Host.click(main, R.id.layout_chat_search);
        Activity search = Host.next(main);
        Host.type(search, R.id.ed_search_content, "周姐");
        Host.click(search, R.id.btn_search);
        RecyclerView results = search.findViewById(R.id.rv_result);
        // Waits for the single team section's heading and for the team's own row; holding picks
        // the inner row with layout_root, not the outer section that also shows the text.
        Host.await(search, () -> row(results, "单身团") != null && holding(results, R.id.layout_root, "红娘周姐的单身团") != null);
        holding(results, R.id.layout_root, "红娘周姐的单身团").performClick();
        Activity chat = Host.next(search);
        assertTrue(chat instanceof ConversationActivity);
        // The conversation is opened by a URI whose "targetId" query parameter is the matchmaker's
        // user id, so the chat is with the matchmaker.
        assertEquals(String.valueOf(matchmaker.id), chat.getIntent().getData().getQueryParameter("targetId"));
    }
}
