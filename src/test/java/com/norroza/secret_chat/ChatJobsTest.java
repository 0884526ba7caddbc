/*
 * Drives the chat features through the app's real screens under Robolectric, signing in as
 * prepared or freshly registered accounts against the local test server. Small helpers find views
 * by predicate or exact text and climb from a found text to its row or clickable ancestor. Others
 * wrap the common moves: opening a chat from a home card or from search, sending text, opening
 * input-panel plugins and answering their pickers. api and signUp call the server directly to
 * prepare accounts, and follows records follows made along the way so that undoFollows can reverse
 * them after each test.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.chat.RongCloudUtils;
import com.norroza.secret_chat.chat.activity.ConversationActivity;
import com.norroza.secret_chat.chat.activity.FriendListActivity;
import com.norroza.secret_chat.chat.activity.MessageSearchActivity;
import com.norroza.secret_chat.chat.activity.OfficialNewsActivity;
import com.norroza.secret_chat.chat.activity.UserRecentFocusActivity;
import com.norroza.secret_chat.chat.activity.VideoPlayActivity;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.utils.UserUtils;

import com.norroza.secret_chat.chat.activity.UserReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat jobs, from the app's launcher as a user runs them; two accounts take turns on this device. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    /** The first view under root that matches. */
    static View find(View root, Predicate<View> match) {
        // Hidden or gone subtrees are skipped entirely, so a match is always something on screen;
        // the search runs depth first in child order and returns the first hit.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), match);
                if (v != null) return v;
            }
        }
        return null;
    }

    static View text(View root, String text) {
        // contentEquals compares the full text, so a label that merely contains the string does
        // not match.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static View awaitText(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The wait only establishes that the text exists; the view is looked up once more to
        // return it.
        Host.await(activity, () -> text(root, text) != null);
        return text(root, text);
    }

    /** Who followed whom to message from a card (mobile, user id): undone after each test. */
    private static final List<String[]> follows = new ArrayList<>();

    @Before
    public void noFollowsYet() {
        // follows is static, so it is cleared before each test in case an earlier run stopped
        // before its @After.
        follows.clear();
    }

    @After
    public void undoFollows() throws Exception {
        for (String[] f : follows) {
            // Each follow is undone as the account that made it, signing in by password for a
            // fresh token; the test accounts all use the same password.
            String token = (String) api(null, "userLoginForPsw", "account", f[0], "password", "123456").get("token");
            // Toggles only if the follow still stands, because a test may already have unfollowed
            // and userFocusOrCancelFocus flips the state either way.
            if (((Number) api(token, "getUserInformation", "user_id", Integer.parseInt(f[1])).get("is_follow")).intValue() == 1) {
                api(token, "userFocusOrCancelFocus", "follow_id", Integer.parseInt(f[1]));
            }
        }
        follows.clear();
        // Lets the work from the undone follows finish before the next test starts.
        Host.settle();
    }

    static View card(Activity home, String name) {
        // Starts from the name's TextView and climbs until it reaches an ancestor that holds the
        // message icon, which is the card; returns null if the name is not on screen.
        View card = text(home.findViewById(R.id.rv_index_recommend), name);
        while (card != null && card.findViewById(R.id.img_message) == null) card = (View) card.getParent();
        return card;
    }

    /**
     * On the home screen's 推荐 list: the card of the user with that name; its heart first when the
     * message icon shows only to followers (undone after the test), then the message icon → the chat.
     */
    static Activity chatFromCard(Activity home, String name) throws Exception {
        Host.await(home, () -> card(home, name) != null);
        // Each step looks the card up again, because the recycler list may rebind its views after
        // a click or refresh.
        boolean follow = card(home, name).findViewById(R.id.img_message).getVisibility() != View.VISIBLE;
        if (follow) {
            card(home, name).findViewById(R.id.img_like).performClick();
            // Clicking the heart follows the user; the wait ends when the server's answer makes
            // the message icon show.
            Host.await(home, () -> card(home, name).findViewById(R.id.img_message).getVisibility() == View.VISIBLE);
        }
        card(home, name).findViewById(R.id.img_message).performClick();
        Activity chat = Host.awaitNext(home);
        assertTrue(chat instanceof ConversationActivity);
        // Recorded as the signed-in mobile plus the chat's targetId from the intent's data URI,
        // which undoFollows needs to reverse the follow.
        if (follow) follows.add(new String[]{UserUtils.getUserMobile(), chat.getIntent().getData().getQueryParameter("targetId")});
        return chat;
    }

    /** Types the text into the chat's input bar and sends it. */
    static void send(Activity chat, String text) throws Exception {
        RongExtension bar = (RongExtension) chat.findViewById(R.id.rc_extension);
        // The input bar appears only once the chat has worked out what the user may do, so typing
        // waits for it; the text goes into the first EditText inside the bar.
        Host.await(chat, () -> bar.getVisibility() == View.VISIBLE);
        ((EditText) find(bar, v -> v instanceof EditText)).setText(text);
        // The send button is found by its label inside the bar.
        find(bar, v -> v instanceof Button && "发送".contentEquals(((Button) v).getText())).performClick();
        // Host.tick lets the click's work run before the caller checks the result.
        Host.tick(chat);
    }

    /** The chat tab's 消息 page. */
    static View chatTab(Activity home) throws Exception {
        // Switching tabs puts the chat page into the shared fragment container, which is returned.
        Host.click(home, R.id.btn_tab_chat);
        return home.findViewById(R.id.fragment_container);
    }

    @Test
    public void aTextSentToAnotherAccountReachesItsListAndChat() throws Exception {
        Activity home = Host.signInByPassword("13900000001", "123456");
        Activity chat = chatFromCard(home, "陈一鸣");
        assertEquals("陈一鸣", Host.text(chat, R.id.tv_title));
        TextView status = chat.findViewById(R.id.tv_user_status);
        // Waiting for the status text makes sure the chat has finished loading the peer before
        // anything is sent.
        Host.await(chat, () -> status.getText().length() > 0);
        // nanoTime makes the text unique, so a message left over from an earlier run cannot
        // satisfy the waits below.
        String text = "你好，周末一起跑步吗 " + System.nanoTime();
        send(chat, text);
        awaitText(chat, text);

        // Signs in as the second account on the same device; the message then has to come back
        // through the server and the IM into that account's conversation list.
        Activity other = Host.signInByPassword("13900000002", "123456");
        View list = chatTab(other);
        // Both the text and the sender's name must show in the list before the row is opened.
        Host.await(other, () -> text(list, text) != null && text(list, "林小雨") != null);
        ListView rows = (ListView) find(list, v -> v instanceof ListView);
        // Row 0 is opened, which relies on the new conversation being listed first.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity reply = Host.awaitNext(other);
        assertTrue(reply instanceof ConversationActivity);
        awaitText(reply, text);
        TextView peer = reply.findViewById(R.id.tv_user_status);
        Host.await(reply, () -> peer.getText().length() > 0);
        // The peer's status line in the reply chat must show the asserted text.
        assertEquals("在线", peer.getText().toString());
    }

    /** The chat's message row showing the text. */
    static View row(Activity chat, String text) throws Exception {
        // Climbs from the message text to the ListView's direct child, which is the whole message
        // row.
        View row = awaitText(chat, text);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        return row;
    }

    /** A view of the latest dialog (a popup or sheet) with that text, clicked. */
    static void clickInDialog(Activity activity, String text) throws Exception {
        // ShadowDialog supplies the most recently shown dialog, and the text is searched in its
        // window; if nothing matches, the assertion message names the missing text.
        View v = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, v);
        v.performClick();
        Host.tick(activity);
    }

    /** Clicks the latest dialog's view with that text and returns the toast that follows. */
    static String toastAfter(Activity activity, String text) throws Exception {
        // Resets first, so a toast from an earlier step cannot be mistaken for this one.
        ShadowToast.reset();
        clickInDialog(activity, text);
        Host.await(activity, () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void thePeersAvatarOpensTheirHomePageAndTheMenuFollowsAndReports() throws Exception {
        Activity home = Host.signInByPassword("13900000002", "123456");
        Activity chat = chatFromCard(home, "林小雨");
        String text = "认识一下？" + System.nanoTime();
        send(chat, text);

        Activity other = Host.signInByPassword("13900000001", "123456");
        View list = chatTab(other);
        Host.await(other, () -> text(list, text) != null);
        ListView rows = (ListView) find(list, v -> v instanceof ListView);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The first child of the message row is clicked next; the assertions expect it to open the
        // sender's personal home page.
        Activity reply = Host.awaitNext(other);
        ((ViewGroup) row(reply, text)).getChildAt(0).performClick();
        Activity page = Host.awaitNext(reply);
        assertTrue(page instanceof UserPersonalHomePageActivity);
        // The sender's user id arrives here as an int extra, but as a String extra on the report
        // screen below.
        assertEquals(10002, page.getIntent().getIntExtra("userId", 0));

        Host.await(reply, () -> Host.text(reply, R.id.tv_user_status).length() > 0);
        Host.click(reply, R.id.img_right);
        // The starting follow state is read from the menu itself, so the test works whichever
        // state the accounts are in; the two toggles that follow return it to that state.
        boolean following = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消关注") != null;
        assertEquals(following ? "已取消关注" : "关注成功", toastAfter(reply, following ? "取消关注" : "关注"));
        Host.click(reply, R.id.img_right);
        assertEquals(following ? "关注成功" : "已取消关注", toastAfter(reply, following ? "关注" : "取消关注"));
        Host.click(reply, R.id.img_right);
        // The third opening of the menu picks the report entry.
        clickInDialog(reply, "举报");
        Activity report = Host.next(reply);
        assertTrue(report instanceof UserReportActivity);
        assertEquals("10002", report.getIntent().getStringExtra("userId"));
    }

    @Test
    public void aNonFriendCanSendTwentyMessagesAndNoMoreButAskToBeFriends() throws Exception {
        Activity home = Host.signInByPassword("13900000003", "123456");
        Activity chat = chatFromCard(home, "赵子航");
        View bar = chat.findViewById(R.id.rc_extension);
        Host.await(chat, () -> bar.getVisibility() == View.VISIBLE);
        int sent = 0;
        // Keeps sending until the input bar hides, with 30 as a cap so that a bar which never
        // hides cannot loop forever.
        while (bar.getVisibility() == View.VISIBLE && sent < 30) {
            send(chat, "第" + (++sent) + "条");
        }
        // 21 sends happened while the bar was still showing, so the bar hid only after the 21st.
        assertEquals(21, sent);
        chat.finish();

        // Reopening the chat shows whether the limit is kept: the bar stays gone and the
        // add-friend layout shows instead.
        Activity again = chatFromCard(home, "赵子航");
        Host.await(again, () -> Host.text(again, R.id.tv_user_status).length() > 0);
        Host.tick(again);
        assertEquals(View.GONE, again.findViewById(R.id.rc_extension).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_add_friend).getVisibility());
        // The first click sends an application; a second click gets a different toast because an
        // application is already pending.
        assertEquals("好友申请已发送", Host.clickForToast(again, R.id.btn_add_friend));
        assertEquals("已发送过好友申请，请等待对方同意", Host.clickForToast(again, R.id.btn_add_friend));
    }

    /** The chat's "+" panel, and the plugin with that title in it, clicked. */
    static void plugin(Activity chat, String title) throws Exception {
        View bar = chat.findViewById(R.id.rc_extension);
        // The + panel is opened only when the plugin title is not already visible, so consecutive
        // plugin calls do not close it again; the title's parent, the plugin cell, takes the
        // click.
        if (text(bar, title) == null) find(bar, v -> v instanceof Button && "+".contentEquals(((Button) v).getText())).performClick();
        ((View) text(bar, title).getParent()).performClick();
        Host.tick(chat);
    }

    /** The picker the plugin started answers with the file, as the user picking it. */
    static void pick(Activity chat, File file) throws Exception {
        // The plugin is expected to have started an activity for result; the test answers that
        // same intent with the file's Uri, as the picked item.
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.tick(chat);
    }

    static File file(String dir, String name) throws Exception {
        File f = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        // mkdirs makes sure the directory exists before the stream opens the file.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The content is a 20x20 PNG whatever the name's extension.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The content of the chat's newest message. */
    static MessageContent last(Activity chat) {
        ListView rows = (ListView) find(chat.findViewById(R.id.conversation), v -> v instanceof ListView);
        // The adapter's last item is the newest message; its items are RongIM Message objects.
        return ((Message) rows.getAdapter().getItem(rows.getAdapter().getCount() - 1)).getContent();
    }

    @Test
    public void anImageASightVideoAndALocationAreSentIntoTheChat() throws Exception {
        Activity home = Host.signInByPassword("13900000002", "123456");
        Activity chat = chatFromCard(home, "王若溪");
        Host.await(chat, () -> chat.findViewById(R.id.rc_extension).getVisibility() == View.VISIBLE);

        plugin(chat, "图片");
        pick(chat, file(Environment.DIRECTORY_PICTURES, "chat.png"));
        // The image message's media URI must point at the picked file.
        Host.await(chat, () -> last(chat) instanceof ImageMessage);
        assertTrue(((ImageMessage) last(chat)).getMediaUrl().getPath().endsWith("chat.png"));

        plugin(chat, "小视频");
        pick(chat, file(Environment.DIRECTORY_MOVIES, "chat.mp4"));
        // For the sight message, a row text in the chat must start with the shown prefix.
        Host.await(chat, () -> last(chat) instanceof SightMessage);
        assertNotNull(find(chat.findViewById(R.id.conversation), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("[小视频]")));

        plugin(chat, "位置");
        // The location plugin sends without a picker; the row must show the label followed by the
        // message's own POI text.
        Host.await(chat, () -> last(chat) instanceof LocationMessage);
        awaitText(chat, "[位置] " + ((LocationMessage) last(chat)).getPoi());
    }

    @Test
    public void aVideoMessagePlaysFromItsRow() throws Exception {
        Host.signInByPassword("13900000003", "123456");
        // Media URLs point at the local API server's files path, so the player's URL can be
        // compared exactly.
        String server = "http://127.0.0.1:" + apiserver.ApiServer.port() + "/files/";
        // The video message is sent through the app's own helper, as the signed-in account, to
        // user 10002 in a private chat.
        RongCloudUtils.sendVideoMessage(server + "cover_w320_h240.png", server + "clip_duration5000.mp4", "10002",
                Conversation.ConversationType.PRIVATE);

        Activity other = Host.signInByPassword("13900000002", "123456");
        View list = chatTab(other);
        Host.await(other, () -> text(list, "视频消息") != null && text(list, "王若溪") != null);
        // Climbs to the list row and clicks it through the ListView, as a tap on the conversation
        // would.
        View row = text(list, "视频消息");
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ((ListView) row.getParent()).performItemClick(row, 0, 0);
        Activity chat = Host.awaitNext(other);
        // The chat counts as loaded when the video's duration text shows.
        awaitText(chat, "00:05");
        // The clickable view that holds the cover image is the video message's bubble.
        find(chat.findViewById(R.id.conversation), v -> v.findViewById(R.id.rc_img) != null && v.hasOnClickListeners())
                .performClick();
        Activity player = Host.next(chat);
        assertTrue(player instanceof VideoPlayActivity);
        // The player must receive exactly the clip URL that was sent.
        assertEquals(server + "clip_duration5000.mp4", player.getIntent().getStringExtra("url"));
    }

    /** The gift plugin's sheet: its VIP and common tabs, then the common gift with that title picked and given. */
    static void giveGift(Activity chat, String title) throws Exception {
        plugin(chat, "送礼物");
        // The sheet is the newest dialog, the one the gift plugin showed.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Host.await(chat, () -> text(sheet, title) != null);
        sheet.findViewById(R.id.btn_vip_gift).performClick();
        // Switching to the VIP tab must replace the common list, so a VIP gift shows and the
        // wanted common gift is gone; switching back must restore it.
        Host.await(chat, () -> text(sheet, "钻戒") != null && text(sheet, title) == null);
        sheet.findViewById(R.id.btn_common_gift).performClick();
        Host.await(chat, () -> text(sheet, title) != null);
        // Climbs from the title to the clickable gift cell.
        View gift = text(sheet, title);
        while (!gift.hasOnClickListeners()) gift = (View) gift.getParent();
        gift.performClick();
        sheet.findViewById(R.id.btn_give_gift).performClick();
        Host.tick(chat);
    }

    @Test
    public void aGiftInChatIsPaidWithRosesAfterThePayPasswordIsSet() throws Exception {
        // A new account is used so that its roses and pay password start from a known state.
        String[] giver = signUp("送花人");
        String seed = (String) api(null, "userLoginForPsw", "account", "13900000001", "password", "123456").get("token");
        // An existing account gives the new one gift 3, and the rose assertion below expects this
        // to leave it with 10 roses.
        api(seed, "userGiveGift", "accept_id", Integer.parseInt(giver[2]), "gift_id", 3);
        Activity chat = chatFromCard(Host.signInByPassword(giver[0], "123456"), "陈一鸣");
        Host.await(chat, () -> chat.findViewById(R.id.rc_extension).getVisibility() == View.VISIBLE);
        assertEquals(10, Host.signedInUserDetails(chat).getRose());

        // With no pay password set, giving opens a dialog that leads to setting one.
        giveGift(chat, "棒棒糖");
        clickInDialog(chat, "去设置");
        Activity setPsw = Host.next(chat);
        assertTrue(setPsw instanceof UserChangePayPswActivity);
        Host.clickForToast(setPsw, R.id.btn_get_code);
        // The code comes from the test server's record of the SMS sent to that number.
        Host.type(setPsw, R.id.ed_mobile_code, TestServer.smsCode(giver[0]));
        Host.type(setPsw, R.id.ed_new_pay_psw, "135790");
        Host.type(setPsw, R.id.ed_new_pay_psw_again, "135790");
        Host.click(setPsw, R.id.btn_change_pay_psw);
        // The password screen finishes itself once the server accepts the change.
        Host.await(setPsw, setPsw::isFinishing);

        // The second attempt asks for the pay password. Setting the input's text completes the
        // payment, after which the chat shows the gift notice and the balance drops from 10 to 5.
        giveGift(chat, "棒棒糖");
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText("135790");
        awaitText(chat, "送花人赠送了5支玫瑰");
        assertEquals(5, Host.signedInUserDetails(chat).getRose());
    }

    /** Clicks the view and shows the screen it starts. */
    static Activity open(Activity activity, View view) throws Exception {
        view.performClick();
        return Host.awaitNext(activity);
    }

    @Test
    public void theChatTabHasItsPagesAndLinksToSearchFollowsNewsAndFriends() throws Exception {
        Activity home = Host.signInByPassword("13900000003", "123456");
        View page = chatTab(home);
        // Each page tab and entry label must be on screen somewhere in the home window.
        for (String label : new String[]{"消息", "群聊", "单身团", "好友", "搜索", "最近关注", "官方消息"}) {
            assertNotNull(label, text(home.getWindow().getDecorView(), label));
        }
        // The search box and entry rows sit in the page's parent, outside the fragment container.
        View conversations = (View) page.getParent();
        assertTrue(open(home, conversations.findViewById(R.id.ed_search)) instanceof MessageSearchActivity);
        assertTrue(open(home, conversations.findViewById(R.id.layout_recent_focus)) instanceof UserRecentFocusActivity);
        Activity news = open(home, conversations.findViewById(R.id.official_news));
        assertTrue(news instanceof OfficialNewsActivity);
        awaitText(news, "欢迎来到秘密聊天：请真诚交友，谨防诈骗，不要向陌生人转账。");
        assertTrue(open(home, home.findViewById(R.id.btn_friend)) instanceof FriendListActivity);
    }

    /**
     * Counter for signUp's numbers; it is static, so numbers stay unique across all tests in one
     * run.
     */
    private static int lastMobile;

    /** One call to the server stand-in as the token's account (the test's own setup); its data. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> api(String token, String method, Object... keysAndValues) throws Exception {
        // The server's answer carries code, message and data.
        Map<String, Object> answer = TestServer.post(method, token, keysAndValues);
        // The code is compared with the Double 0.0, the number type the answer map holds; on
        // failure the message gives the method and the server's message.
        assertEquals(method + ": " + answer.get("message"), 0.0, answer.get("code"));
        return (Map<String, Object>) answer.get("data");
    }

    /** A new account signed up by SMS with its profile and password (123456): {mobile, token, id}. */
    static String[] signUp(String name) throws Exception {
        // The prefix plus the counter padded to six digits gives an eleven-digit number; the first
        // call's number ends in 000001.
        String mobile = "13826" + String.format("%06d", ++lastMobile) ;
        api(null, "sendSms", "phone", mobile);
        // Signing in by SMS code registers the new number, and its token and id come back in the
        // data.
        Map<String, Object> login = api(null, "userLoginForMobile", "account", mobile, "smscode", TestServer.smsCode(mobile));
        String token = (String) login.get("token");
        api(token, "userUpdateInformation", "name", name, "sex", 1, "birthday", "1994-03-01", "province", "江苏");
        // A fresh code is requested for the password reset, which takes its own smscode.
        api(null, "sendSms", "phone", mobile);
        api(null, "userResetLoginPsw", "account", mobile, "password", "123456", "repass", "123456", "smscode", TestServer.smsCode(mobile));
        // Returned as strings: the mobile, the token and the numeric id.
        return new String[]{mobile, token, String.valueOf(((Number) login.get("id")).intValue())};
    }

    /** Two new accounts made friends (an application and its yes), the first one's group named after the second; the first one's number. */
    @SuppressWarnings("unchecked")
    static String friends(String name, String friendName) throws Exception {
        String[] a = signUp(name);
        String[] b = signUp(friendName);
        api(a[1], "userAddFriend", "friend_id", Integer.parseInt(b[2]));
        // b is brand new, so the first application in its list is a's.
        List<Map<String, Object>> applies = (List<Map<String, Object>>) api(b[1], "userFriendsAddMeList").get("list");
        api(b[1], "userAgreeFriendApply", "id", applies.get(0).get("id"));
        // a creates the group and names it after the friend, so a search for the friend's name
        // finds both the friend and the group.
        api(a[1], "userCreateGroup", "name", friendName + "群");
        // Only a's mobile is needed, because the tests sign in as a with the shared password.
        return a[0];
    }

    /** The chat tab's search: the keywords, and the result with that name tapped → its chat. */
    static Activity searchAndOpen(Activity home, String keywords, String name) throws Exception {
        // The search box on the chat tab opens the search screen.
        Activity search = open(home, ((View) chatTab(home).getParent()).findViewById(R.id.ed_search));
        Host.type(search, R.id.ed_search_content, keywords);
        Host.click(search, R.id.btn_search);
        View results = search.findViewById(R.id.rv_result);
        Host.await(search, () -> text(results, name) != null);
        // Climbs from the matched name to the clickable result row.
        View hit = text(results, name);
        while (!hit.hasOnClickListeners()) hit = (View) hit.getParent();
        Activity chat = open(search, hit);
        assertTrue(chat instanceof ConversationActivity);
        return chat;
    }

    @Test
    public void searchFindsFriendsAndGroupsAndOpensTheirChats() throws Exception {
        // A tag made from nanoTime keeps each run's accounts and group distinct in the search
        // results.
        String tag = "跑友" + System.nanoTime() % 100000;
        Activity home = Host.signInByPassword(friends("搜索者", tag), "123456");
        Activity chat = searchAndOpen(home, tag, tag);
        assertEquals(tag, Host.text(chat, R.id.tv_title));
        // The conversation type is in the path of the chat intent's data URI: private for a
        // friend, group for a group.
        assertTrue(chat.getIntent().getData().toString().contains("/private"));
        Activity group = searchAndOpen(home, tag, tag + "群");
        assertTrue(group.getIntent().getData().toString().contains("/group"));
        assertEquals(tag + "群", Host.text(group, R.id.tv_title));
    }

    @Test
    public void chatHistoryFindsMyMessagesAndOpensTheChatAtOne() throws Exception {
        String tag = "山友" + System.nanoTime() % 100000;
        Activity home = Host.signInByPassword(friends("爬山者", tag), "123456");
        Activity chat = searchAndOpen(home, tag, tag);
        Host.await(chat, () -> chat.findViewById(R.id.rc_extension).getVisibility() == View.VISIBLE);
        send(chat, "明天去爬山吗");
        send(chat, "今天下雨");
        Host.click(chat, R.id.img_right);
        Activity details = Host.awaitNext(chat);
        Host.await(details, () -> Host.text(details, R.id.tv_user_secret_id).length() > 0);
        // The chat details screen links to the chat record search.
        Activity record = open(details, details.findViewById(R.id.layout_chat_record));
        Host.type(record, R.id.et_search, "爬山");
        View hit = awaitText(record, "爬山者");
        RecyclerView hits = record.findViewById(R.id.rc_message);
        // Of the two messages sent, only one contains the keyword, so exactly one result is
        // expected.
        assertEquals(1, hits.getAdapter().getItemCount());
        // Then climbs to the recycler's direct child and opens it; the chat must open at that
        // message.
        assertTrue(Host.texts(hits).toString(), Host.texts(hits).contains("明天去爬山吗"));
        while (hit.getParent() != hits) hit = (View) hit.getParent();
        Activity at = open(record, hit);
        assertTrue(at instanceof ConversationActivity);
        // indexMessageTime carries the message time the chat jumps to.
        assertTrue(at.getIntent().getLongExtra("indexMessageTime", 0) > 0);
    }

    static Conversation.ConversationNotificationStatus imStatus(Activity activity, Conversation.ConversationType type,
                                                                 String target) throws Exception {
        // A one-element array lets the callback hand back the result; onError leaves it null, so
        // the wait never succeeds.
        Conversation.ConversationNotificationStatus[] status = new Conversation.ConversationNotificationStatus[1];
        RongIM.getInstance().getConversationNotificationStatus(type, target, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus s) {
                status[0] = s;
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
        Host.await(activity, () -> status[0] != null);
        return status[0];
    }

    static int icon(Activity activity, int id) {
        // Compares icons by the resource id the drawable was created from, through Robolectric's
        // shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Do not disturb, flipped on the details screen: the IM keeps it, and the screen shows it when opened again. */
    static void doNotDisturb(Activity chat, Conversation.ConversationType type, String target) throws Exception {
        Host.click(chat, R.id.img_right);
        Activity details = Host.awaitNext(chat);
        // A new conversation is expected to start with do-not-disturb off, shown by the closed
        // icon.
        Host.await(details, () -> icon(details, R.id.img_disturb) == R.mipmap.icon_check_close);
        Host.click(details, R.id.layout_disturb);
        Host.await(details, () -> icon(details, R.id.img_disturb) == R.mipmap.icon_check_open);
        // RongIM itself, not only the screen, must now hold do-not-disturb for that conversation.
        assertEquals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB, imStatus(details, type, target));
        details.finish();
        // Reopening the details screen must read the setting back and show it on.
        Host.click(chat, R.id.img_right);
        Activity again = Host.awaitNext(chat);
        Host.await(again, () -> icon(again, R.id.img_disturb) == R.mipmap.icon_check_open);
    }

    @Test
    public void doNotDisturbInFriendAndGroupDetailsIsKeptByTheIm() throws Exception {
        String tag = "静音" + System.nanoTime() % 100000;
        Activity home = Host.signInByPassword(friends("打扰者", tag), "123456");
        Activity chat = searchAndOpen(home, tag, tag);
        // The targetId from the chat's data URI identifies the conversation to the IM.
        doNotDisturb(chat, Conversation.ConversationType.PRIVATE, chat.getIntent().getData().getQueryParameter("targetId"));
        Activity group = searchAndOpen(home, tag, tag + "群");
        doNotDisturb(group, Conversation.ConversationType.GROUP, group.getIntent().getData().getQueryParameter("targetId"));
    }
}
