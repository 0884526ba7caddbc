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

import com.google.gson.Gson;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.chat.activity.UserReportActivity;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsDetailsActivity;
import com.norroza.secret_chat.dynamics.adapter.DynamicsCommentAnswerAdapter;
import com.norroza.secret_chat.dynamics.adapter.DynamicsSameCityAdapter;
import com.norroza.secret_chat.dynamics.fragment.DynamicsFocusFragment;
import com.norroza.secret_chat.dynamics.fragment.DynamicsSameCityFragment;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsCommentReplayValues;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity2;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.mine.values.UserDynamicsValues;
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
import com.norroza.secret_chat.user.activity.LoginForPswActivity;
import com.norroza.secret_chat.utils.database.city.CityDB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

    // ---- helpers: the start, login, lists, dialogs, and the server as another user's phone ----

    /** From the start to the home screen, signed out. */
    private static Activity home() throws Exception {
        Activity splash = Host.launch();
        Host.click(splash, R.id.btn_step);
        Activity main = Host.next(splash);
        Host.await(main, () -> main.findViewById(R.id.img_like) != null);
        return main;
    }

    /** From the start, signed in with a password as a seed user; the home screen again. */
    private static Activity signedIn(String mobile) throws Exception {
        Activity main = home();
        main.findViewById(R.id.img_like).performClick();
        Activity login = Host.awaitNext(main);
        assertTrue(login instanceof LoginForPswActivity);
        Host.type(login, R.id.ed_user_mobile, mobile);
        Host.type(login, R.id.ed_user_psw, "123456");
        Host.click(login, R.id.img_select);
        Host.click(login, R.id.btn_login);
        Activity home = Host.awaitNext(login);
        assertTrue(home instanceof MainActivity);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return (T) child;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row at a position of a list, scrolled into view. */
    private static View row(Activity activity, RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        Host.await(activity, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of a list that shows the text, once it does (the list is scrolled through). */
    private static View rowWith(Activity activity, RecyclerView list, String text) throws Exception {
        int[] next = {0};
        View[] found = {null};
        Host.await(activity, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (found[0] == null && n > 0) list.scrollToPosition(next[0] = (next[0] + 1) % n);
            return found[0] != null;
        });
        return found[0];
    }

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

    private static void clickText(Activity activity, View root, String text) throws Exception {
        View view = viewWithText(root, text);
        assertNotNull("no " + text, view);
        view.performClick();
        Host.tick(activity);
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog.getWindow().getDecorView();
    }

    private static final Gson gson = new Gson();

    /** A request to the server as another user's phone would send it: signs in, then posts. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> api(String mobile, String method, Object... keyValues) throws Exception {
        TestServer.ensureStarted();
        Map<String, Object> login = post("userLoginForPsw", null, "account", mobile, "password", "123456");
        String token = (String) ((Map<String, Object>) login.get("data")).get("token");
        return post(method, token, keyValues);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String method, String token, Object... keyValues) throws Exception {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) body.put((String) keyValues[i], keyValues[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + apiserver.ApiServer.port() + "/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            Map<String, Object> answer = gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
            assertEquals(answer.toString(), 0.0, answer.get("code"));
            return answer;
        }
    }

    // ---- the home screen's jobs ----

    @Test
    public void filterByAgeAndProvinceReloadsTheIndexList() throws Exception {
        Activity main = home();
        Host.click(main, R.id.btn_select_conditions);
        Activity filter = Host.next(main);
        assertTrue(filter instanceof UserSelectConditionsActivity);

        Host.click(filter, R.id.layout_conditions_age);
        View dialog = dialogView();
        row(filter, dialog.findViewById(R.id.rv_left), 10).findViewById(R.id.layout_root).performClick();
        row(filter, dialog.findViewById(R.id.rv_right), 12).findViewById(R.id.layout_root).performClick();
        Host.tick(filter);
        clickText(filter, dialog, "确定");
        assertEquals("28-30", ((TextView) filter.findViewById(R.id.tv_conditions_age)).getText().toString());

        // The provinces come from the server through CountryService, started with the app.
        Host.await(filter, () -> CityDB.getInstance().getLevel1() != null && !CityDB.getInstance().getLevel1().isEmpty());
        Host.tick(filter, 1000); // the rows share one double-tap guard
        Host.click(filter, R.id.layout_conditions_address);
        View places = dialogView();
        rowWith(filter, places.findViewById(R.id.rv_left), "广东").performClick();
        Host.tick(filter);
        clickText(filter, places, "确定");
        assertEquals("广东-广州市", ((TextView) filter.findViewById(R.id.tv_conditions_address)).getText().toString());

        filter.findViewById(R.id.btn_right).performClick();
        Host.returnResult(filter, main);
        View list = fragment(main, IndexRecommendFragment.class).getView();
        Host.await(main, () -> !Host.texts(list).contains("林小雨"));
        assertTrue(Host.texts(list).contains("王若溪"));
        assertFalse(Host.texts(list).contains("陈一鸣"));
    }

    @Test
    public void aBannerOpensItsPage() throws Exception {
        Activity main = home();
        View list = fragment(main, IndexRecommendFragment.class).getView();
        com.ms.banner.Banner banner = list.findViewById(R.id.banner);
        Host.await(main, () -> banner.getVisibility() == View.VISIBLE && findBannerPage(banner) != null);
        findBannerPage(banner).performClick();
        Activity web = Host.next(main);
        assertTrue(web instanceof WebViewActivity);
        assertTrue(Host.texts(web.getWindow().getDecorView()).toString(), Host.texts(web.getWindow().getDecorView()).contains("同城相亲会")
                || Host.texts(web.getWindow().getDecorView()).contains("真爱故事"));
        assertTrue(web.getIntent().getStringExtra("url").endsWith(".html"));
    }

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
        if (isFollowing("13900000003", 10004)) api("13900000003", "userFocusOrCancelFocus", "follow_id", 10004);
        Activity main = signedIn("13900000003");
        RecyclerView list = fragment(main, IndexRecommendFragment.class).getView().findViewById(R.id.rv_index_recommend);
        rowWith(main, list, "赵子航").findViewById(R.id.img_like).performClick();
        Host.await(main, () -> rowIn(main, list, "赵子航").findViewById(R.id.img_message).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rowIn(main, list, "赵子航").findViewById(R.id.img_like).getVisibility());
        assertEquals(1, details(main, 10004).getIs_follow());

        rowIn(main, list, "赵子航").findViewById(R.id.img_message).performClick();
        Activity chat = Host.awaitNext(main);
        assertEquals("ConversationActivity", chat.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static boolean isFollowing(String mobile, int userId) throws Exception {
        return ((Number) ((Map<String, Object>) api(mobile, "getUserInformation", "user_id", userId).get("data")).get("is_follow")).intValue() == 1;
    }

    /** A user's details as the signed-in user sees them on the server now. */
    private static UserDetailsValues details(Activity activity, int userId) throws Exception {
        UserDetailsValues[] details = new UserDetailsValues[1];
        Map<String, Object> map = new HashMap<>();
        if (userId != 0) map.put("user_id", userId);
        BaseApplication.getInstance().getAppComponent().getHttpApi().getUserInformation(map).subscribe(r -> details[0] = r.getData());
        Host.await(activity, () -> details[0] != null);
        return details[0];
    }

    private static View rowIn(Activity activity, RecyclerView list, String text) {
        try {
            return rowWith(activity, list, text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aCardOpensThatUsersHomePage() throws Exception {
        Activity main = signedIn("13900000001");
        RecyclerView list = fragment(main, IndexRecommendFragment.class).getView().findViewById(R.id.rv_index_recommend);
        rowWith(main, list, "陈一鸣").findViewById(R.id.layout_root).performClick();
        Host.tick(main);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPersonalHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10002, next.getIntExtra("userId", 0));
    }

    @Test
    public void thePublishSheetOpensTheDynamicScreenOrALiveRoom() throws Exception {
        Activity main = signedIn("13900000001");
        Host.click(main, R.id.btn_tab_publish);
        clickView(main, dialogView().findViewById(R.id.layout_send_dynamics));
        assertEquals(UserSendDynamicsActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Host.click(main, R.id.btn_tab_publish);
        clickView(main, dialogView().findViewById(R.id.layout_open_live));
        assertEquals(UserOpenLiveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static void clickView(Activity activity, View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        Host.tick(activity);
    }

    // ---- dynamics ----

    private static final String FILES = "http://127.0.0.1:" + apiserver.ApiServer.port() + "/files/";

    /** A dynamic published in 北京市 from another user's phone; its id. */
    private static int publish(String mobile, String title) throws Exception {
        return ((Number) api(mobile, "userPublishDynamics", "title", title, "content", "内容" + title,
                "imgs", FILES + "splash_ad_1.png," + FILES + "splash_ad_2.png", "city", "北京市", "area", "东城区",
                "lat", "39.9087", "lng", "116.3975").get("data")).intValue();
    }

    /** The user's follow of another, set as wanted, from the user's phone. */
    private static void follow(String mobile, int userId, boolean wanted) throws Exception {
        if (isFollowing(mobile, userId) != wanted) api(mobile, "userFocusOrCancelFocus", "follow_id", userId);
    }

    private static RecyclerView feed(Activity main, Class<? extends Fragment> tab) throws Exception {
        if (main.findViewById(R.id.btn_messages) == null || !main.findViewById(R.id.btn_messages).isShown()) {
            Host.click(main, R.id.btn_tab_dynamics);
        }
        Host.await(main, () -> fragment(main, tab).getView() != null);
        return fragment(main, tab).getView().findViewById(R.id.rv_dynamics_city);
    }

    private static SmartRefreshLayout refresh(Activity main, Class<? extends Fragment> tab) {
        return fragment(main, tab).getView().findViewById(R.id.refresh);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> serverDetail(int id) throws Exception {
        return (Map<String, Object>) ((Map<String, Object>) api("13900000003", "getUserDynamicsIndexDetails", "id", id, "page", 1, "perpage", 50).get("data")).get("detail");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> serverComments(int id) throws Exception {
        return (List<Map<String, Object>>) ((Map<String, Object>) api("13900000003", "getUserDynamicsIndexDetails", "id", id, "page", 1, "perpage", 50).get("data")).get("list");
    }

    @Test
    public void theSameCityAndFollowedFeedsShowWhatWasPublished() throws Exception {
        String followed = "关注的" + System.nanoTime();
        String other = "未关注" + System.nanoTime();
        publish("13900000002", followed);
        publish("13900000003", other);
        follow("13900000001", 10002, true);
        follow("13900000001", 10003, false);
        Activity main = signedIn("13900000001");
        RecyclerView city = feed(main, DynamicsSameCityFragment.class);
        rowWith(main, city, followed);
        rowWith(main, city, other);

        RecyclerView focus = fragment(main, DynamicsFocusFragment.class).getView().findViewById(R.id.rv_dynamics_city);
        rowWith(main, focus, followed);
        assertFalse(Host.texts(focus).contains(other));
        String later = "新发布" + System.nanoTime();
        publish("13900000002", later);
        refresh(main, DynamicsFocusFragment.class).autoRefresh();
        rowWith(main, focus, later);
    }

    @Test
    public void feedsLoadTheNextPageOnPull() throws Exception {
        for (int i = 0; i < HttpApi.PageSize + 1; i++) publish("13900000002", "分页" + i + "-" + System.nanoTime());
        Activity main = signedIn("13900000001");
        RecyclerView city = feed(main, DynamicsSameCityFragment.class);
        Host.await(main, () -> city.getAdapter().getItemCount() == HttpApi.PageSize);
        refresh(main, DynamicsSameCityFragment.class).autoLoadMore();
        Host.await(main, () -> city.getAdapter().getItemCount() > HttpApi.PageSize);
        Set<Integer> ids = new HashSet<>();
        for (int i = 0; i < city.getAdapter().getItemCount(); i++) {
            ids.add(((UserDynamicsValues) ((DynamicsSameCityAdapter) city.getAdapter()).getItem(i)).getId());
        }
        assertEquals(city.getAdapter().getItemCount(), ids.size());
    }

    @Test
    public void aFeedCardOpensItsAuthorOrTheReportScreen() throws Exception {
        String title = "作者" + System.nanoTime();
        publish("13900000002", title);
        Activity main = signedIn("13900000001");
        View card = rowWith(main, feed(main, DynamicsSameCityFragment.class), title);
        card.findViewById(R.id.img_user_avatar).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(10002, home.getIntExtra("userId", 0));
        card.findViewById(R.id.img_report_btn).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(UserReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("10002", report.getStringExtra("userId"));
    }

    /** From the start, signed in, the details of a dynamic opened from the same-city feed. */
    private static Activity details(String mobile, String title) throws Exception {
        Activity main = signedIn(mobile);
        rowWith(main, feed(main, DynamicsSameCityFragment.class), title).findViewById(R.id.layout_root).performClick();
        Activity details = Host.awaitNext(main);
        assertTrue(details instanceof UserDynamicsDetailsActivity);
        Host.await(details, () -> title.contentEquals(((TextView) details.findViewById(R.id.tv_dynamics_title)).getText()));
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheAuthorPlacePicturesLikesAndPagedComments() throws Exception {
        String title = "详情" + System.nanoTime();
        int id = publish("13900000002", title);
        for (int i = 1; i <= HttpApi.PageSize + 1; i++) api("13900000003", "userCommentDynamics", "mold", 1, "content_id", id, "content", "评论" + i);
        Activity d = details("13900000001", title);
        assertEquals("陈一鸣", text(d, R.id.tv_user_nick_name));
        assertEquals("北京市·东城区", text(d, R.id.tv_dynamics_address));
        assertEquals("上海", text(d, R.id.tv_user_address));
        assertFalse(text(d, R.id.tv_dynamics_time).isEmpty());
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_banner).getVisibility());
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.indicator)).getChildCount());
        assertEquals("0", text(d, R.id.tv_dynamics_likes_total));
        assertEquals("(" + HttpApi.PageSize + ")", text(d, R.id.tv_comment_sum));
        Host.click(d, R.id.btn_more_comment);
        Host.await(d, () -> text(d, R.id.tv_comment_sum).equals("(" + (HttpApi.PageSize + 1) + ")"));
    }

    @Test
    public void likesFlipOnTheFeedAndTheDetailsAndTheServerCounts() throws Exception {
        String title = "点赞" + System.nanoTime();
        int id = publish("13900000002", title);
        Activity main = signedIn("13900000001");
        RecyclerView city = feed(main, DynamicsSameCityFragment.class);
        rowWith(main, city, title).findViewById(R.id.img_like).performClick();
        Host.await(main, () -> ((UserDynamicsValues) ((DynamicsSameCityAdapter) city.getAdapter()).getItem(
                city.getChildAdapterPosition(rowIn(main, city, title)))).getPraise() == 1);
        assertEquals(1, ((Number) serverDetail(id).get("praise_count")).intValue());

        rowIn(main, city, title).findViewById(R.id.layout_root).performClick();
        Activity d = Host.awaitNext(main);
        Host.await(d, () -> text(d, R.id.tv_dynamics_likes_total).equals("1"));
        Host.click(d, R.id.layout_praise);
        Host.await(d, () -> text(d, R.id.tv_dynamics_likes_total).equals("0"));
        assertEquals(0, ((Number) serverDetail(id).get("praise_count")).intValue());
    }

    @Test
    public void commentsAndRepliesArePostedAndAReplyNamesItsTarget() throws Exception {
        String title = "评论" + System.nanoTime();
        int id = publish("13900000002", title);
        Activity d = details("13900000001", title);
        EditText input = d.findViewById(R.id.ed_comment);
        input.setText("写得真好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        RecyclerView comments = d.findViewById(R.id.rv_comment);
        View comment = rowWith(d, comments, "写得真好");
        assertEquals("", input.getText().toString());

        clickView(d, comment.findViewById(R.id.tv_comment_content));
        input.setText("谢谢");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.await(d, () -> Host.texts(comments).toString().contains("回复@林小雨 谢谢"));
        List<Map<String, Object>> onServer = serverComments(id);
        assertEquals(1, onServer.size());
        assertEquals("林小雨", ((Map<?, ?>) ((List<?>) onServer.get(0).get("reply")).get(0)).get("reply_name"));
    }

    /** The like and the comment kinds (mold) stay apart: a like of a comment or reply changes only its own count. */
    @Test
    public void aCommentLikeNeitherTurnsTheNextCommentIntoAReplyNorChangesTheDynamicsCount() throws Exception {
        String title = "种类" + System.nanoTime();
        int id = publish("13900000002", title);
        api("13900000003", "userCommentDynamics", "mold", 1, "content_id", id, "content", "第一条");
        int top = ((Number) serverComments(id).get(0).get("id")).intValue();
        api("13900000003", "userCommentDynamics", "mold", 2, "content_id", id, "top_id", top, "reply_id", 0, "content", "第一条回复");
        Activity d = details("13900000001", title);
        RecyclerView comments = d.findViewById(R.id.rv_comment);
        View comment = rowWith(d, comments, "第一条");
        clickView(d, comment.findViewById(R.id.img_like));
        Host.await(d, () -> Host.texts(rowIn(d, comments, "第一条")).contains("1"));
        RecyclerView replies = rowIn(d, comments, "第一条").findViewById(R.id.rv_comment_answer);
        clickView(d, row(d, replies, 0).findViewById(R.id.img_like));
        Host.await(d, () -> ((DynamicsDetailsCommentReplayValues) ((DynamicsCommentAnswerAdapter) replies.getAdapter()).getItem(0)).getPraise() == 1);
        assertEquals("0", text(d, R.id.tv_dynamics_likes_total));
        assertEquals(1, ((Number) ((Map<?, ?>) ((List<?>) serverComments(id).get(0).get("reply")).get(0)).get("praise_count")).intValue());
        assertEquals(0, ((Number) serverDetail(id).get("praise_count")).intValue());

        // Straight after the like, a new comment is a comment on the dynamic.
        EditText input = d.findViewById(R.id.ed_comment);
        input.setText("第二条");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        rowWith(d, comments, "第二条");
        assertEquals(2, serverComments(id).size());
    }

    @Test
    public void followingTheAuthorFromTheDetailsFlipsBothLabels() throws Exception {
        String title = "关注作者" + System.nanoTime();
        publish("13900000003", title);
        follow("13900000001", 10003, false);
        Activity d = details("13900000001", title);
        assertEquals("关注", text(d, R.id.btn_focus_cancel_focus));
        Host.click(d, R.id.btn_focus_cancel_focus);
        Host.await(d, () -> text(d, R.id.btn_focus_cancel_focus).equals("取关"));
        assertEquals("取关", text(d, R.id.btn_title_focus_cancel_focus));
        assertEquals(1, details(d, 10003).getIs_follow());
        Host.click(d, R.id.btn_title_focus_cancel_focus);
        Host.await(d, () -> text(d, R.id.btn_title_focus_cancel_focus).equals("关注"));
        assertEquals("关注", text(d, R.id.btn_focus_cancel_focus));
        assertEquals(0, details(d, 10003).getIs_follow());
    }

    @Test
    public void sharingGoesOnceThroughShareSdkWhichIsNotAvailableHere() throws Exception {
        String title = "分享" + System.nanoTime();
        publish("13900000002", title);
        Activity d = details("13900000001", title);
        Host.click(d, R.id.img_three_point);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        clickView(d, sheet.getWindow().getDecorView().findViewById(R.id.shareWx));
        Host.pass(d, 2);
        assertFalse(sheet.isShowing());
        // The stand-in calls back an error, so nothing is toasted as shared and setUserShare is not sent.
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(((Map<?, ?>) api("13900000001", "getUserInformation").get("data")).get("share"));
    }
}
