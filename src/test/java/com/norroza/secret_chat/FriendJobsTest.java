package com.norroza.secret_chat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norroza.secret_chat.chat.activity.FriendListActivity;
import com.norroza.secret_chat.chat.activity.UserNewFriendsListActivity;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.user.activity.LoginForPswActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The friends, groups, single teams and report jobs of the chat tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    private static int lastMobile;

    /** A user of the server, with the token it signed in with. */
    private static final class Account {
        final String mobile;
        final String name;
        final int id;
        String token;

        Account(String mobile, String name, int id, String token) {
            this.mobile = mobile;
            this.name = name;
            this.id = id;
            this.token = token;
        }

        Map<String, Object> call(String method, Object... keysAndValues) throws Exception {
            return api(token, method, keysAndValues);
        }

        /** The data of a call that must succeed. */
        Object ok(String method, Object... keysAndValues) throws Exception {
            Map<String, Object> answer = call(method, keysAndValues);
            assertEquals(method + ": " + answer.get("message"), 0, ((Number) answer.get("code")).intValue());
            return answer.get("data");
        }

        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list(String method, Object... keysAndValues) throws Exception {
            return (List<Map<String, Object>>) ((Map<String, Object>) ok(method, keysAndValues)).get("list");
        }
    }

    /** One call to the server stand-in, as the account of the token (the test's own setup and checks). */
    private static Map<String, Object> api(String token, String method, Object... keysAndValues) throws Exception {
        TestServer.ensureStarted();
        Map<String, Object> body = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + apiserver.ApiServer.port() + "/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Gson().fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** A new account signed up by SMS, its profile filled in and a password (123456) set. */
    private static Account signUp(String name) throws Exception {
        String mobile = "13825" + String.format("%06d", ++lastMobile);
        api(null, "sendSms", "phone", mobile);
        Map<String, Object> login = api(null, "userLoginForMobile", "account", mobile, "smscode", TestServer.smsCode(mobile));
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) login.get("data");
        String token = (String) data.get("token");
        api(token, "userUpdateInformation", "name", name, "sex", 2, "birthday", "1995-06-01", "province", "浙江");
        api(null, "sendSms", "phone", mobile);
        api(null, "userResetLoginPsw", "account", mobile, "password", "123456", "repass", "123456",
                "smscode", TestServer.smsCode(mobile));
        return new Account(mobile, name, ((Number) data.get("id")).intValue(), token);
    }

    /** Friends made as users make them: an application, and the other's yes. */
    private static void befriend(Account a, Account b) throws Exception {
        a.ok("userAddFriend", "friend_id", b.id);
        List<Map<String, Object>> applies = b.list("userFriendsAddMeList");
        b.ok("userAgreeFriendApply", "id", applies.get(0).get("id"));
    }

    /** From the start: the home screen, login with the account's password, the home screen again. */
    private static Activity signIn(Account account) throws Exception {
        Activity splash = Host.launch();
        Host.click(splash, R.id.btn_step);
        Activity main = Host.next(splash);
        Host.await(main, () -> main.findViewById(R.id.img_like) != null);
        main.findViewById(R.id.img_like).performClick();
        Activity login = Host.awaitNext(main);
        assertTrue(login instanceof LoginForPswActivity);
        Host.type(login, R.id.ed_user_mobile, account.mobile);
        Host.type(login, R.id.ed_user_psw, "123456");
        Host.click(login, R.id.img_select);
        Host.click(login, R.id.btn_login);
        Activity home = Host.awaitNext(login);
        assertTrue(home instanceof MainActivity);
        account.token = com.norroza.secret_chat.utils.UserUtils.getToken();
        return home;
    }

    /** Signed in, the chat tab. */
    private static Activity chatTab(Account account) throws Exception {
        Activity main = signIn(account);
        Host.click(main, R.id.btn_tab_chat);
        return main;
    }

    /** Signed in, the chat tab's 好友 screen with the friends loaded. */
    private static Activity friendList(Account account) throws Exception {
        Activity main = chatTab(account);
        Host.click(main, R.id.btn_friend);
        Activity friends = Host.next(main);
        assertTrue(friends instanceof FriendListActivity);
        Host.tick(friends, 300);
        return friends;
    }

    /** The names a list view shows, in order. */
    private static List<String> names(ListView list) {
        return shown(list, R.id.title);
    }

    /** The texts of one view of each row of a list view, where it shows. */
    private static List<String> shown(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.addAll(Host.texts(list.getAdapter().getView(i, null, list).findViewById(id)));
        }
        return out;
    }

    /** The row of a recycler view that shows the text. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static List<Object> friendIds(Account account) throws Exception {
        List<Object> ids = new ArrayList<>();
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
        befriend(amy, me);
        Activity friends = friendList(me);
        ListView list = friends.findViewById(R.id.listView);
        assertEquals(List.of("Amy", "李四", "张三"), names(list));
        assertEquals(List.of("A", "L", "Z"), shown(list, R.id.catalog));

        Host.type(friends, R.id.et_search, "李");
        assertEquals(List.of("李四"), names(list));
        list.getAdapter().getView(0, null, list).performClick();
        Activity home = Host.next(friends);
        assertTrue(home instanceof UserPersonalHomePageActivity);
        assertEquals(li.id, home.getIntent().getIntExtra("userId", 0));
    }

    @Test
    public void agreedApplicationMakesFriendsOnBothSidesARefusedOneDoesNot() throws Exception {
        Account me = signUp("小林");
        Account asker = signUp("阿杰");
        Account other = signUp("大伟");
        asker.ok("userAddFriend", "friend_id", me.id);
        other.ok("userAddFriend", "friend_id", me.id);
        Activity friends = friendList(me);
        assertEquals(List.of(), names(friends.findViewById(R.id.listView)));
        friends.findViewById(R.id.btn_right).performClick();
        Activity applies = Host.next(friends);
        assertTrue(applies instanceof UserNewFriendsListActivity);
        RecyclerView rows = applies.findViewById(R.id.rv_focus);
        Host.await(applies, () -> row(rows, "大伟") != null);

        row(rows, "阿杰").findViewById(R.id.btn_agree).performClick();
        Host.await(applies, () -> Host.texts(row(rows, "阿杰")).contains("已同意"));
        row(rows, "大伟").findViewById(R.id.btn_refuse).performClick();
        Host.await(applies, () -> Host.texts(row(rows, "大伟")).contains("已拒绝"));

        // The list behind has heard of the new friend; the server has both sides of it.
        Host.tick(friends, 300);
        assertEquals(List.of("阿杰"), names(friends.findViewById(R.id.listView)));
        assertEquals(List.of(asker.id), friendIds(me));
        assertEquals(List.of(me.id), friendIds(asker));
        assertEquals(List.of(), friendIds(other));
    }
}
