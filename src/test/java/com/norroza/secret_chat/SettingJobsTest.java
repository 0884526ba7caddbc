/*
 * Walks the profile editor, certifications and settings screens as a user would, signing accounts
 * in through the app and reading the server's records back as a second client. Helpers make
 * accounts by SMS sign-up and password reset (freshAccount), read tokens and details (tokenOf,
 * details), and reach screens from the Mine tab (fromMine, setting, editor, open). Other helpers
 * feed the image picker with pictures written to the Pictures folder (photo, pick) and tap rows of
 * dialogs and cells by their text or views (choose, withText, find, clickDeleteMark). Tests that
 * use the server alone check the rules the server keeps for passwords, certifications and account
 * deletion.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.mine.activity.UserPhotoDetailsActivity;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationCarActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationEducationActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationRealNameActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationResultActivity;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.mine.setting.activity.AboutUsActivity;
import com.norroza.secret_chat.mine.setting.activity.SettingActivity;
import com.norroza.secret_chat.mine.setting.activity.UserBlackListActivity;
import com.norroza.secret_chat.mine.setting.activity.UserChangeBindMobileActivity;
import com.norroza.secret_chat.mine.setting.activity.UserChangeLoginPswActivity;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.mine.setting.activity.UserDeleteAccountActivity;
import com.norroza.secret_chat.mine.setting.activity.UserFeedBackActivity;
import com.norroza.secret_chat.user.activity.LoginForPswActivity;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.database.city.CityDB;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, certification and settings jobs, from the app's launcher as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingJobsTest {

    /**
     * JUnit runs this after each test, even a failed one, so Host.settle always gets its turn.
     */
    @After
    public void settle() throws Exception {
        Host.settle();
    }

    // ---- helpers: the server as another client sees it, and the way in as a user goes

    /** A new account made by SMS sign-up, its profile filled in and a login password set; its token. */
    static String freshAccount(String mobile, String password) throws Exception {
        // Two SMS codes are requested because the sign-in uses up the first; the server refuses a
        // code used a second time, as loginPasswordRulesAreTheServers shows. The name takes the
        // number from its eighth digit, so 13650100011 becomes 新用户0011. The token returned is the
        // one from the SMS sign-in.
        TestServer.post("sendSms", null, "phone", mobile, "mold", "login");
        Map<String, Object> login = TestServer.post("userLoginForMobile", null, "account", mobile, "smscode", TestServer.smsCode(mobile));
        String token = (String) ((Map<?, ?>) login.get("data")).get("token");
        TestServer.post("userUpdateInformation", token, "name", "新用户" + mobile.substring(7), "sex", 1, "birthday", "1995-06-01");
        TestServer.post("sendSms", null, "phone", mobile, "mold", "login");
        TestServer.post("userResetLoginPsw", null, "account", mobile, "smscode", TestServer.smsCode(mobile), "password", password,
                "repass", password);
        return token;
    }

    /** A fresh sign-in token of an account (the app's token of it goes), or null when the server refuses the password. */
    static String tokenOf(String mobile, String password) throws Exception {
        // The server's refusal (a non-zero code) becomes null, so tests can assert that an old
        // password or a deleted account no longer signs in.
        Map<String, Object> login = TestServer.post("userLoginForPsw", null, "account", mobile, "password", password);
        return ((Number) login.get("code")).intValue() == 0 ? (String) ((Map<?, ?>) login.get("data")).get("token") : null;
    }

    /** The user's own details as the server has them now. */
    static Map<?, ?> details(String token) throws Exception {
        // The data map keeps the server's JSON types, so numeric fields are compared with doubles
        // such as 1.0.
        return (Map<?, ?>) TestServer.post("getUserInformation", token).get("data");
    }

    /** The home screen, from the start, the signed-in user staying signed in. */
    static Activity home() throws Exception {
        // Starts from the launcher screen and taps its step button. The next screen is the home
        // screen, with whatever user the app already has signed in.
        Activity splash = Host.launch();
        Host.click(splash, R.id.btn_step);
        return Host.next(splash);
    }

    /** The Mine tab's button opens its screen. */
    static Activity fromMine(Activity main, int button) throws Exception {
        // After the Mine tab is picked, the test waits until the button is in the view tree before
        // tapping it, because the tab's views may not exist yet.
        Host.click(main, R.id.btn_tab_mine);
        Host.await(main, () -> main.findViewById(button) != null);
        main.findViewById(button).performClick();
        return Host.awaitNext(main);
    }

    /** Signs in and opens a row of the settings screen. */
    static Activity setting(String mobile, String password, int row) throws Exception {
        // Fails at once if the gear does not open SettingActivity, before any row is tapped.
        Activity settings = fromMine(Host.signInByPassword(mobile, password), R.id.img_setting);
        assertTrue(settings instanceof SettingActivity);
        Host.click(settings, row);
        return Host.next(settings);
    }

    /** Asks for the SMS code on a screen and types the code that came. */
    static void typeCode(Activity screen, String mobile) throws Exception {
        // The code logged before the tap is kept, and the wait ends only when a different code is
        // logged. It relies on each request producing a code that differs from the last one for
        // that number, and "" stands for none yet.
        String before = lastCode(mobile);
        Host.click(screen, R.id.btn_get_code);
        Host.await(screen, () -> !before.equals(lastCode(mobile)));
        Host.type(screen, R.id.ed_mobile_code, TestServer.smsCode(mobile));
        Host.tick(screen);
    }

    /** A picture in the device's Pictures folder, as the image picker lists them. */
    static void photo(String name, int colour) throws Exception {
        // Each picture is a 40 by 40 PNG of one colour, and mkdirs makes the Pictures folder for
        // the first picture written.
        File file = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** In the image picker that the screen opened, picks the first count pictures and hands them back. */
    static void pick(Activity screen, int count) throws Exception {
        // Fails unless the screen opened the library's ImageGridActivity. Cells are tapped from
        // position 1 onward, so position 0 is never picked and the grid must hold more than count
        // items before picking starts. A picker that is still open after the taps is confirmed
        // with its first Button, and then the result goes back to the screen.
        Activity picker = Host.next(screen);
        assertTrue(picker instanceof ImageGridActivity);
        GridView grid = Host.findGrid(picker.getWindow().getDecorView());
        Host.await(picker, () -> grid.getAdapter() != null && grid.getAdapter().getCount() > count);
        for (int i = 1; i <= count; i++) grid.performItemClick(null, i, i);
        if (!picker.isFinishing()) find(picker.getWindow().getDecorView(), android.widget.Button.class).performClick();
        Host.returnResult(picker, screen);
    }

    /**
     * A depth-first search that can return the root itself. It gives null when no view of the type
     * exists under it.
     */
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of the latest dialog (a list or a picker) that shows the text. */
    static void choose(Activity screen, String text) throws Exception {
        // The wait lasts until the latest dialog shows the exact text. The test then climbs from
        // the text to the nearest ancestor with a click listener, since a row's listener is often
        // on its container. The climb stops at the window's root.
        Host.await(screen, () -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View view = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        Host.tick(screen);
    }

    /**
     * contentEquals compares characters, so a styled CharSequence matches plain text with the same
     * letters.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs a fresh account in and opens its profile editor from Mine, loaded. */
    static Activity editor(String mobile) throws Exception {
        // Every editor account uses the password pass1234, which later tokenOf calls depend on. A
        // non-empty real-name row is taken as the sign that the details have arrived.
        freshAccount(mobile, "pass1234");
        Activity editor = fromMine(Host.signInByPassword(mobile, "pass1234"), R.id.img_user_edit_details);
        assertTrue(editor instanceof PersonalEditDetailsActivity);
        Host.await(editor, () -> Host.text(editor, R.id.tv_user_real_name).length() > 0);
        return editor;
    }

    /** Taps a row of the editor and returns the screen it opened. */
    static Activity open(Activity editor, int row) throws Exception {
        // Returns the next started screen, so the row must open one.
        Host.click(editor, row);
        return Host.next(editor);
    }

    // ---- profile

    @Test
    public void editorShowsTheServersProfileAndKeepsItLocally() throws Exception {
        // Uses an account that must already exist on the test server. Besides showing its details,
        // the editor stores the sign and the make-friends text in UserUtils.
        Activity editor = fromMine(Host.signInByPassword("13900000003", "123456"), R.id.img_user_edit_details);
        assertTrue(editor instanceof PersonalEditDetailsActivity);
        Host.await(editor, () -> Host.text(editor, R.id.tv_user_real_name).length() > 0);
        assertEquals("10003", Host.text(editor, R.id.tv_user_secret_id));
        assertEquals("王若溪", Host.text(editor, R.id.tv_user_nick_name));
        assertEquals("幽默风趣", Host.text(editor, R.id.tv_user_make_friends_info));
        assertEquals("1998-02-20", Host.text(editor, R.id.tv_user_birthday));
        assertEquals("广东广州市", Host.text(editor, R.id.tv_user_address));
        assertEquals("未认证", Host.text(editor, R.id.tv_user_cars));
        assertEquals("未认证", Host.text(editor, R.id.tv_user_real_name));
        assertEquals(9, ((RecyclerView) editor.findViewById(R.id.rv_user_photo)).getAdapter().getItemCount());
        assertEquals("吃货一枚", UserUtils.getUserSpecialSign());
        assertEquals("幽默风趣", UserUtils.getUserMakeFriendsInfo());
    }

    @Test
    public void myQrCodeShowsInThePhotoViewer() throws Exception {
        Activity editor = fromMine(Host.signInByPassword("13900000001", "123456"), R.id.img_user_edit_details);
        Host.await(editor, () -> Host.text(editor, R.id.tv_user_real_name).length() > 0);
        // The QR code reaches the viewer as the photoList extra. Its first item's thumb is fetched
        // over HTTP, so a 200 proves the server really serves the file.
        Activity viewer = open(editor, R.id.layout_user_two_code);
        assertTrue(viewer instanceof UserPhotoDetailsActivity);
        List<?> photos = (List<?>) viewer.getIntent().getSerializableExtra("photoList");
        String url = ((UserPhotoValues) photos.get(0)).getThumb();
        assertTrue(url.endsWith("/files/qrcode_10001.png"));
        java.net.HttpURLConnection qr = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, qr.getResponseCode());
        assertEquals("1/1", Host.text(viewer, R.id.tv_title));
    }

    @Test
    public void avatarFromTheAlbumIsUploadedAndSaved() throws Exception {
        // Red marks the avatar picture. Each test that picks writes the pictures it needs before
        // opening the picker.
        photo("avatar.png", Color.RED);
        String mobile = "13650100011";
        Activity editor = editor(mobile);
        Host.click(editor, R.id.layout_user_avatar);
        // The avatar row opens a popup sheet rather than a screen, and its first choice opens the
        // picker.
        PopupWindow sheet = shadowOf(editor.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.dialog_modif_1).performClick();
        // Toasts are cleared before the pick, so the wait below matches only the save toast of
        // this upload.
        ShadowToast.reset();
        pick(editor, 1);
        Host.await(editor, () -> "资料已保存".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = String.valueOf(details(UserUtils.getToken()).get("avatar"));
        assertTrue(avatar.contains("/files/"));
        // Mine reloads the details (8003) and keeps the new avatar.
        Host.await(editor, () -> UserUtils.getUserAvatar().equals(avatar));
    }

    @Test
    public void albumTakesPhotosDeletesOnLongPressAndOpensTheViewer() throws Exception {
        photo("album1.png", Color.GREEN);
        photo("album2.png", Color.BLUE);
        String mobile = "13650100012";
        Activity editor = editor(mobile);
        RecyclerView album = editor.findViewById(R.id.rv_user_photo);
        // Cell 0 of an empty album opens the picker, and two pictures are picked. The wait also
        // needs a user id, so the album is counted only once the user's details are loaded.
        album.getChildAt(0).performClick();
        pick(editor, 2);
        Host.await(editor, () -> UserUtils.getUserId() > 0 && photosOf(editor) == 2);
        // A new avatar leaves the album's photos as they are.
        Host.click(editor, R.id.layout_user_avatar);
        shadowOf(editor.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_modif_1).performClick();
        ShadowToast.reset();
        pick(editor, 1);
        Host.await(editor, () -> "资料已保存".equals(ShadowToast.getTextOfLatestToast()));

        // performLongClick must report the press as handled, and the popup it shows offers the
        // delete. After the delete the album holds one photo, on the screen and on the server.
        assertTrue(album.getChildAt(1).performLongClick());
        PopupWindow sheet = shadowOf(editor.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.btn_delete).performClick();
        Host.await(editor, () -> photosOf(editor) == 1);

        album.getChildAt(0).performClick();
        Activity viewer = Host.next(editor);
        assertTrue(viewer instanceof UserPhotoDetailsActivity);
        assertEquals("1/1", Host.text(viewer, R.id.tv_title));
        List<?> kept = (List<?>) details(tokenOf(mobile, "pass1234")).get("album");
        assertEquals(1, kept.size());
    }

    /** The photos the editor's album grid shows. */
    static int photosOf(Activity editor) {
        // Counts only adapter items with a thumb; items without one are not photos and are left
        // out.
        RecyclerView album = editor.findViewById(R.id.rv_user_photo);
        int n = 0;
        for (int i = 0; i < album.getAdapter().getItemCount(); i++) {
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) album.getAdapter()).getItem(i);
            if (((UserPhotoValues) item).getThumb() != null) n++;
        }
        return n;
    }

    @Test
    public void pickedDetailsAreSavedOnTheServerAndShown() throws Exception {
        String mobile = "13650100013";
        Activity editor = editor(mobile);
        // The birthday picker is confirmed as it opens. The date it saves and its star sign are
        // asserted below.
        Host.click(editor, R.id.layout_user_birthday);
        choose(editor, "确定");
        Host.await(editor, () -> Host.text(editor, R.id.tv_user_star_constellation).equals("天秤座"));
        Host.click(editor, R.id.layout_user_height);
        choose(editor, "152cm");
        Host.click(editor, R.id.layout_user_monthly_income);
        choose(editor, "5000-8000");
        Host.click(editor, R.id.layout_user_education);
        choose(editor, "硕士");
        Host.click(editor, R.id.layout_user_marriage_history);
        choose(editor, "离异");
        // The places come from the server through CountryService, started with the app.
        Host.await(editor, () -> CityDB.getInstance().getLevel1() != null && !CityDB.getInstance().getLevel1().isEmpty());
        Host.click(editor, R.id.layout_user_address);
        choose(editor, "广东");
        choose(editor, "深圳市");
        choose(editor, "确定");
        // A request that throws counts as not yet saved, so the wait goes on instead of failing
        // the test.
        Host.await(editor, () -> {
            try {
                return "深圳市".equals(details(UserUtils.getToken()).get("city"));
            } catch (Exception e) {
                return false;
            }
        });
        Map<?, ?> saved = details(tokenOf(mobile, "pass1234"));
        assertEquals("广东", saved.get("province"));
        // The server stores the marriage choice as a number, and 离异 is saved as 2.
        assertEquals("2", String.valueOf(saved.get("marry")));
        assertEquals("广东-深圳市", Host.text(editor, R.id.tv_user_address));
        assertEquals("1995-10-14", saved.get("birthday"));
        assertEquals("天秤座", saved.get("star"));
        assertEquals("152cm", saved.get("height"));
        assertEquals("5000-8000", saved.get("income"));
        assertEquals("硕士", saved.get("xueli"));
        assertEquals("152cm", Host.text(editor, R.id.tv_user_height));
        assertEquals("离异", Host.text(editor, R.id.tv_user_marriage_history));
        // The age shown is the current year minus the birth year 1995.
        assertEquals(String.valueOf(java.time.LocalDate.now().getYear() - 1995), Host.text(editor, R.id.tv_user_age));
    }

    @Test
    public void nicknameSignAndMakeFriendsTextAreSavedAndEmptyOnesRefused() throws Exception {
        String mobile = "13650100014";
        Activity editor = editor(mobile);
        // The five arrays are parallel: entry i of each belongs to the same row. A single space
        // typed in must be refused as empty, and then the real value saves and closes the screen.
        int[] rows = {R.id.layout_user_nick_name, R.id.layout_user_special_sign, R.id.layout_user_make_friends_info};
        int[] inputs = {R.id.ed_user_nick_name, R.id.ed_user_special_sign, R.id.ed_user_make_friends_info};
        int[] shown = {R.id.tv_user_nick_name, R.id.tv_user_special_sign, R.id.tv_user_make_friends_info};
        String[] empty = {"昵称不能为空！", "个性签名不能为空！", "交友信息不能为空！"};
        String[] values = {"小雨点", "喜欢看海", "希望遇见真诚的你"};
        for (int i = 0; i < rows.length; i++) {
            Activity screen = open(editor, rows[i]);
            Host.type(screen, inputs[i], " ");
            assertEquals(empty[i], Host.clickForToast(screen, R.id.btn_save));
            Host.type(screen, inputs[i], values[i]);
            Host.click(screen, R.id.btn_save);
            Host.await(screen, screen::isFinishing);
            assertEquals(values[i], Host.text(editor, shown[i]));
        }
        Map<?, ?> saved = details(tokenOf(mobile, "pass1234"));
        assertEquals("小雨点", saved.get("name"));
        assertEquals("喜欢看海", saved.get("sign"));
        assertEquals("希望遇见真诚的你", saved.get("jiaoyou"));
    }

    @Test
    public void tagsAreSavedAndPreselectedNextTime() throws Exception {
        String mobile = "13650100015";
        Activity editor = editor(mobile);
        Activity tags = open(editor, R.id.layout_user_special_remarks);
        RecyclerView interest = tags.findViewById(R.id.rv_interest);
        RecyclerView character = tags.findViewById(R.id.rv_character);
        // More than one cell is needed before tapping, so the tag lists have loaded their cells.
        // The two picks come back joined with a comma on the editor and as a list from the server.
        Host.await(tags, () -> interest.getChildCount() > 1 && character.getChildCount() > 1);
        withText(interest, "摄影").performClick();
        withText(character, "幽默").performClick();
        Host.click(tags, R.id.btn_save);
        Host.await(tags, tags::isFinishing);
        Host.await(editor, () -> Host.text(editor, R.id.tv_user_special_remarks).equals("摄影,幽默"));
        assertEquals(List.of("摄影", "幽默"), details(tokenOf(mobile, "pass1234")).get("tags"));
    }

    @Test
    public void tagsOfTheServerArePreselected() throws Exception {
        String mobile = "13650100016";
        String token = freshAccount(mobile, "pass1234");
        TestServer.post("userUpdateInformation", token, "tags", "旅行,独立");
        Activity editor = fromMine(Host.signInByPassword(mobile, "pass1234"), R.id.img_user_edit_details);
        Host.await(editor, () -> Host.text(editor, R.id.tv_user_special_remarks).equals("旅行,独立"));
        Activity tags = open(editor, R.id.layout_user_special_remarks);
        RecyclerView interest = tags.findViewById(R.id.rv_interest);
        Host.await(tags, () -> interest.getChildCount() > 1);
        // A preselected tag draws its text in the white colour, and an unselected one in some
        // other colour.
        int white = tags.getResources().getColor(R.color.bgColor_white);
        assertEquals(white, ((TextView) withText(interest, "旅行")).getCurrentTextColor());
        assertFalse(white == ((TextView) withText(interest, "摄影")).getCurrentTextColor());
    }

    @Test
    public void realNameCertificationShowsOnTheEditorsRow() throws Exception {
        Activity editor = editor("13650100017");
        Activity form = open(editor, R.id.layout_user_real_name);
        assertTrue(form instanceof UserCertificationRealNameActivity);
        Host.type(form, R.id.ed_real_name, "张三");
        // The form refuses the first ID number and accepts the second, which ends in X. A passed
        // real name also marks the single certification as passed.
        Host.type(form, R.id.ed_identification_card, "110105194912310021");
        assertEquals("身份证号码不正确", Host.clickForToast(form, R.id.btn_certification));
        Host.type(form, R.id.ed_identification_card, "11010519491231002X");
        Host.click(form, R.id.btn_certification);
        Host.await(form, form::isFinishing);
        Host.await(editor, () -> Host.text(editor, R.id.tv_user_real_name).equals("已认证"));
        assertEquals("已认证", Host.text(editor, R.id.tv_user_single_certification));
    }

    @Test
    public void certificationsGoThroughReviewToTheResultScreen() throws Exception {
        photo("proof.png", Color.YELLOW);
        String mobile = "13650100018";
        Activity editor = editor(mobile);
        // The user id is read before any screen opens, because the server's review calls below
        // need it.
        int id = UserUtils.getUserId();
        // Car: submitted, the result screen says 审核中.
        Activity car = open(editor, R.id.layout_user_cars);
        assertTrue(car instanceof UserCertificationCarActivity);
        ((RecyclerView) car.findViewById(R.id.rv_pic)).getChildAt(0).performClick();
        pick(car, 1);
        Host.click(car, R.id.btn_submit);
        Activity result = Host.awaitNext(car);
        assertTrue(result instanceof UserCertificationResultActivity);
        assertEquals("车辆认证", Host.text(result, R.id.tv_title));
        assertEquals("审核中", Host.text(result, R.id.tv_certification_status));
        // The editor shows a pending review as 认证中 on the car row.
        Host.await(editor, () -> Host.text(editor, R.id.tv_user_cars).equals("认证中"));
        // House: passed by the reviewer, the result screen says 认证成功.
        Activity house = open(editor, R.id.layout_user_house);
        ((RecyclerView) house.findViewById(R.id.rv_pic)).getChildAt(0).performClick();
        pick(house, 1);
        Host.click(house, R.id.btn_submit);
        Host.await(house, house::isFinishing);
        // The house and education reviews are decided on the server only. The editor reopened from
        // the home screen must then show 认证成功 and 认证失败.
        TestServer.server.review(id, "house", true);
        // Education: failed by the reviewer, its row leads back to the form.
        Activity education = open(editor, R.id.layout_user_qualifications);
        ((RecyclerView) education.findViewById(R.id.rv_pic)).getChildAt(0).performClick();
        pick(education, 1);
        Host.click(education, R.id.btn_submit);
        Host.await(education, education::isFinishing);
        TestServer.server.review(id, "education", false);

        Activity again = fromMine(home(), R.id.img_user_edit_details);
        Host.await(again, () -> Host.text(again, R.id.tv_user_house).equals("认证成功"));
        assertEquals("认证失败", Host.text(again, R.id.tv_user_qualifications));
        Activity passed = open(again, R.id.layout_user_house);
        assertEquals("认证成功", Host.text(passed, R.id.tv_certification_status));
        assertEquals("房产认证", Host.text(passed, R.id.tv_title));
        // A passed certification's row opens the result screen, while a failed one opens the form
        // again.
        assertTrue(open(again, R.id.layout_user_qualifications) instanceof UserCertificationEducationActivity);
    }

    @Test
    public void aDeletedPictureIsNotUploadedAndARetryUploadsItOnce() throws Exception {
        photo("proof.png", Color.YELLOW);
        String mobile = "13650100020";
        Activity editor = editor(mobile);
        Activity car = open(editor, R.id.layout_user_cars);
        RecyclerView pics = car.findViewById(R.id.rv_pic);
        pics.getChildAt(0).performClick();
        pick(car, 1);
        // The grid may show the picture and an add cell, so the wait takes either one attached
        // cell or two adapter items.
        Host.await(car, () -> pics.getChildCount() == 1 || pics.getAdapter().getItemCount() == 2);
        find(pics.getChildAt(0), ImageView.class);
        // Deleting the only picture leaves none, so submitting is refused with 图片不能为空！.
        clickDeleteMark(pics.getChildAt(0));
        Host.tick(car);
        assertEquals("图片不能为空！", Host.clickForToast(car, R.id.btn_submit));

        // Education: a picture deleted in the preview is not uploaded either.
        Activity education = open(editor, R.id.layout_user_qualifications);
        RecyclerView educationPics = education.findViewById(R.id.rv_pic);
        educationPics.getChildAt(0).performClick();
        pick(education, 1);
        educationPics.getChildAt(0).performClick();
        Activity preview = Host.next(education);
        assertTrue(preview instanceof ImagePreviewDelActivity);
        // Deleting the picture in the preview also empties the form's grid, so submitting is
        // refused in the same way.
        withText(preview.getWindow().getDecorView(), "删除").performClick();
        Host.returnResult(preview, education);
        assertEquals("图片不能为空！", Host.clickForToast(education, R.id.btn_submit));

        // House: the first submit is refused while one is under review; after the review the retry sends one picture.
        Activity house = open(editor, R.id.layout_user_house);
        RecyclerView housePics = house.findViewById(R.id.rv_pic);
        housePics.getChildAt(0).performClick();
        pick(house, 1);
        // A certification sent straight to the server puts the house under review, so the app's
        // first submit is refused. Failing that review lets the retry through, and the server must
        // then hold exactly one picture.
        TestServer.post("userCertificationHouse", UserUtils.getToken(), "image", "http://127.0.0.1/files/x.png");
        assertEquals("认证审核中，请耐心等待", Host.clickForToast(house, R.id.btn_submit));
        TestServer.server.review(UserUtils.getUserId(), "house", false);
        Host.click(house, R.id.btn_submit);
        Host.await(house, house::isFinishing);
        assertEquals(1, String.valueOf(details(tokenOf(mobile, "pass1234")).get("house_image")).split(",").length);
    }

    /** The delete mark of a picture in the certification forms' grid: the last image of its cell. */
    static void clickDeleteMark(View cell) {
        // Takes the last clickable image of the cell as its delete mark. A cell with no clickable
        // image makes get throw.
        List<View> marks = new java.util.ArrayList<>();
        collect(cell, marks);
        marks.get(marks.size() - 1).performClick();
    }

    /**
     * Visits views depth-first in child order, so the last clickable image in the output is the
     * deepest and latest one in the cell.
     */
    static void collect(View view, List<View> out) {
        if (view instanceof ImageView && view.hasOnClickListeners()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void certificationRulesAreKeptByTheServer() throws Exception {
        // Education status follows the server's numbers: 1.0 while under review, 3.0 after a
        // failed review and 2.0 after a passed one. Each step also fixes which submissions are
        // allowed next.
        String token = freshAccount("13650100021", "pass1234");
        int id = ((Number) details(token).get("id")).intValue();
        assertEquals("请上传认证图片", TestServer.post("userCertificationEducation", token, "image", "").get("message"));
        assertEquals(0.0, TestServer.post("userCertificationEducation", token, "image", "http://127.0.0.1/files/a.png").get("code"));
        assertEquals(1.0, details(token).get("education"));
        assertEquals("认证审核中，请耐心等待", TestServer.post("userCertificationEducation", token, "image", "http://127.0.0.1/files/b.png").get("message"));
        TestServer.server.review(id, "education", false);
        assertEquals(3.0, details(token).get("education"));
        assertEquals(0.0, TestServer.post("userCertificationEducation", token, "image", "http://127.0.0.1/files/c.png").get("code"));
        TestServer.server.review(id, "education", true);
        assertEquals(2.0, details(token).get("education"));
        assertEquals("已认证成功", TestServer.post("userCertificationEducation", token, "image", "http://127.0.0.1/files/d.png").get("message"));
        // The server refuses to review again once the certification has passed.
        assertThrows(IllegalStateException.class, () -> TestServer.server.review(id, "education", false));
        // A 17-character ID and an empty name are both refused, and the real field stays null.
        assertEquals("身份证号码不正确", TestServer.post("userCertificationRealName", token, "name", "张三", "idcard", "11010519491231002").get("message"));
        assertEquals("请输入真实姓名", TestServer.post("userCertificationRealName", token, "name", "", "idcard", "11010519491231002X").get("message"));
        assertEquals(null, details(token).get("real"));
        // Single follows the real name and the marriage.
        TestServer.post("userCertificationRealName", token, "name", "张三", "idcard", "11010519491231002x");
        assertEquals(1.0, details(token).get("single"));
        TestServer.post("userUpdateInformation", token, "marry", 1);
        assertEquals(0.0, details(token).get("single"));
    }

    /** The last SMS code logged for the number, "" when none was. */
    static String lastCode(String mobile) {
        // Any Throwable from smsCode is treated as no code yet, so typeCode can compare against
        // "".
        try {
            return TestServer.smsCode(mobile);
        } catch (Throwable none) {
            return "";
        }
    }

    // ---- settings

    @Test
    public void settingsRowsOpenTheirScreens() throws Exception {
        // rows[i] must stay paired with screens[i]. Each opened screen is finished so the next row
        // is tapped on the settings screen.
        Activity settings = fromMine(Host.signInByPassword("13900000001", "123456"), R.id.img_setting);
        int[] rows = {R.id.layout_change_login_psw, R.id.layout_change_pay_psw, R.id.layout_change_bind_mobile,
                R.id.layout_black_list, R.id.layout_feed_back, R.id.layout_about_us, R.id.layout_delete_account};
        Class<?>[] screens = {UserChangeLoginPswActivity.class, UserChangePayPswActivity.class, UserChangeBindMobileActivity.class,
                UserBlackListActivity.class, UserFeedBackActivity.class, AboutUsActivity.class, UserDeleteAccountActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Host.click(settings, rows[i]);
            Activity screen = Host.next(settings);
            assertEquals(screens[i], screen.getClass());
            screen.finish();
        }
    }

    @Test
    public void loginPasswordChangeTakesTheNewPasswordAndRefusesTheOld() throws Exception {
        String mobile = "13650100001";
        freshAccount(mobile, "old123456");
        Activity screen = setting(mobile, "old123456", R.id.layout_change_login_psw);
        // The masked mobile is shown with ****, and the SMS code goes to the signed-in number.
        assertTrue(Host.text(screen, R.id.tv_user_mobile).contains("****"));
        typeCode(screen, mobile);
        Host.type(screen, R.id.ed_new_login_psw, "new12345");
        Host.type(screen, R.id.ed_new_login_psw_again, "new12345");
        Host.tick(screen);
        Host.click(screen, R.id.btn_submit);
        Host.await(screen, screen::isFinishing);
        // After the change only the new password signs in.
        assertEquals(null, tokenOf(mobile, "old123456"));
        assertFalse(tokenOf(mobile, "new12345") == null);
    }

    @Test
    public void boundMobileChangeMovesTheLoginToTheNewNumber() throws Exception {
        String mobile = "13650100003";
        String next = "13987650114";
        freshAccount(mobile, "bind1234");
        Activity screen = setting(mobile, "bind1234", R.id.layout_change_bind_mobile);
        Host.type(screen, R.id.ed_new_mobile, next);
        typeCode(screen, next);
        String code = TestServer.smsCode(next);
        // A wrong code, and a number that another account holds, are refused; the screen stays.
        Host.type(screen, R.id.ed_mobile_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", Host.clickForToast(screen, R.id.btn_submit));
        // A number that another account holds is refused even with the right code. The screen
        // stays open so the same code can be used next.
        Host.type(screen, R.id.ed_new_mobile, "13900000002");
        Host.type(screen, R.id.ed_mobile_code, code);
        assertEquals("该手机号已被其他账号绑定", Host.clickForToast(screen, R.id.btn_submit));
        assertFalse(screen.isFinishing());
        Host.type(screen, R.id.ed_new_mobile, next);
        assertEquals("绑定手机已修改", Host.clickForToast(screen, R.id.btn_submit));
        Host.await(screen, screen::isFinishing);
        // After the change the app's stored mobile is the new number, and only the new number
        // signs in with the old password.
        assertEquals(next, UserUtils.getUserMobile());
        assertEquals(null, tokenOf(mobile, "bind1234"));
        assertFalse(tokenOf(next, "bind1234") == null);
    }

    @Test
    public void loginPasswordRulesAreTheServers() throws Exception {
        String mobile = "13650100002";
        String token = freshAccount(mobile, "first123");
        TestServer.post("sendSms", null, "phone", mobile, "mold", "login");
        String code = TestServer.smsCode(mobile);
        String wrong = code.equals("000000") ? "111111" : "000000";
        // The checks run in this order because a successful call uses up the code. Each refused
        // call comes first and leaves the code usable for the next one.
        assertEquals("验证码错误", TestServer.post("userSetLoginPsw", token, "smscode", wrong, "password", "abc12345", "repass", "abc12345").get("message"));
        assertEquals("两次输入的密码不一致", TestServer.post("userSetLoginPsw", token, "smscode", code, "password", "abc12345", "repass", "abc12346").get("message"));
        assertEquals("密码至少6位", TestServer.post("userSetLoginPsw", token, "smscode", code, "password", "abc", "repass", "abc").get("message"));
        // Without a token the server asks for a sign-in before looking at the code.
        assertEquals("请先登录", TestServer.post("userSetLoginPsw", null, "smscode", code, "password", "abc12345", "repass", "abc12345").get("message"));
        assertEquals(0.0, TestServer.post("userSetLoginPsw", token, "smscode", code, "password", "abc12345", "repass", "abc12345").get("code"));
        // A code serves once.
        assertEquals("验证码错误", TestServer.post("userSetLoginPsw", token, "smscode", code, "password", "xyz12345", "repass", "xyz12345").get("message"));
        assertFalse(tokenOf(mobile, "abc12345") == null);
    }

    @Test
    public void payPasswordIsSetFromSettingsAndThenChecked() throws Exception {
        String mobile = "13650100007";
        freshAccount(mobile, "pass1234");
        Activity screen = setting(mobile, "pass1234", R.id.layout_change_pay_psw);
        // The app starts with no pay password, and saving one makes UserUtils and the server both
        // report it as set.
        assertEquals(0, UserUtils.getIsSecurity());
        typeCode(screen, mobile);
        Host.type(screen, R.id.ed_new_pay_psw, "246810");
        Host.type(screen, R.id.ed_new_pay_psw_again, "246810");
        Host.tick(screen);
        Host.click(screen, R.id.btn_change_pay_psw);
        Host.await(screen, screen::isFinishing);
        assertEquals(1, UserUtils.getIsSecurity());
        String token = UserUtils.getToken();
        assertEquals(1.0, details(token).get("is_security"));
        assertEquals("支付密码错误", TestServer.post("checkUserPayPsw", token, "security", "135790").get("message"));
        assertEquals(0.0, TestServer.post("checkUserPayPsw", token, "security", "246810").get("code"));
    }

    @Test
    public void payPasswordRulesAreTheServers() throws Exception {
        String mobile = "13650100008";
        String token = freshAccount(mobile, "pass1234");
        // Checking a pay password before one is set is refused with its own message.
        assertEquals("请先设置支付密码", TestServer.post("checkUserPayPsw", token, "security", "123456").get("message"));
        TestServer.post("sendSms", null, "phone", mobile, "mold", "login");
        String code = TestServer.smsCode(mobile);
        // Five digits, and six characters with a letter, are both refused. The same code still
        // works after these refusals and sets the password at the end.
        assertEquals("支付密码为6位数字", TestServer.post("userSetPayPsw", token, "smscode", code, "security", "12345", "resecurity", "12345").get("message"));
        assertEquals("支付密码为6位数字", TestServer.post("userSetPayPsw", token, "smscode", code, "security", "12345a", "resecurity", "12345a").get("message"));
        assertEquals("两次输入的密码不一致", TestServer.post("userSetPayPsw", token, "smscode", code, "security", "123456", "resecurity", "123457").get("message"));
        assertEquals("验证码错误", TestServer.post("userSetPayPsw", token, "smscode", code.equals("000000") ? "111111" : "000000", "security", "123456", "resecurity", "123456").get("message"));
        assertEquals(0.0, details(token).get("is_security"));
        assertEquals(0.0, TestServer.post("userSetPayPsw", token, "smscode", code, "security", "123456", "resecurity", "123456").get("code"));
        assertEquals(0.0, TestServer.post("checkUserPayPsw", token, "security", "123456").get("code"));
    }

    @Test
    public void feedbackIsSubmittedAndTheScreenCloses() throws Exception {
        Activity screen = setting("13900000002", "123456", R.id.layout_feed_back);
        // The content is checked before the contact, so an empty form reports the content first. A
        // successful submit also finishes the screen.
        assertEquals("反馈内容不能为空！", Host.clickForToast(screen, R.id.btn_submit));
        Host.type(screen, R.id.ed_content, "希望增加夜间模式");
        assertEquals("联系方式不能为空！", Host.clickForToast(screen, R.id.btn_submit));
        Host.type(screen, R.id.ed_contact, "13900000002");
        assertEquals("感谢您的反馈", Host.clickForToast(screen, R.id.btn_submit));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutShowsThePlatformInfoAndTheVersionNotes() throws Exception {
        Activity about = setting("13900000002", "123456", R.id.layout_about_us);
        Host.await(about, () -> Host.text(about, R.id.tv_platform_info).length() > 0);
        assertTrue(Host.text(about, R.id.tv_platform_info).contains("客服电话：400-800-1234"));
        ShadowWebView web = shadowOf((android.webkit.WebView) about.findViewById(R.id.webView));
        // The version notes are loaded into the WebView as data with a base URL, so they are read
        // from the shadow's last call.
        Host.await(about, () -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("秘密聊天 1.0"));
    }

    @Test
    public void logoutGoesOfflineAndTheHomeScreenAsksForLoginAgain() throws Exception {
        String mobile = "13650100003";
        freshAccount(mobile, "pass1234");
        Activity settings = fromMine(Host.signInByPassword(mobile, "pass1234"), R.id.img_setting);
        // Logging out opens the home screen, finishes settings and clears the app's sign-in. The
        // server records the account as offline.
        Host.click(settings, R.id.btn_logout);
        Activity main = Host.awaitNext(settings);
        assertTrue(main instanceof MainActivity);
        assertTrue(settings.isFinishing());
        assertFalse(UserUtils.isLogin());
        assertEquals(0.0, details(tokenOf(mobile, "pass1234")).get("online"));
        // The home screen's like button needs a signed-in user, so after logout it opens the
        // password sign-in screen.
        Host.await(main, () -> main.findViewById(R.id.img_like) != null);
        main.findViewById(R.id.img_like).performClick();
        assertTrue(Host.awaitNext(main) instanceof LoginForPswActivity);
    }

    @Test
    public void deletedAccountIsSignedOutAndCanNoLongerSignIn() throws Exception {
        String mobile = "13650100004";
        freshAccount(mobile, "pass1234");
        Activity screen = setting(mobile, "pass1234", R.id.layout_delete_account);
        // The delete button is disabled until an SMS code has been typed.
        assertFalse(screen.findViewById(R.id.btn_delete_account).isEnabled());
        typeCode(screen, mobile);
        assertTrue(screen.findViewById(R.id.btn_delete_account).isEnabled());
        Host.click(screen, R.id.btn_delete_account);
        Activity main = Host.awaitNext(screen);
        assertTrue(main instanceof MainActivity);
        assertTrue(screen.isFinishing());
        assertFalse(UserUtils.isLogin());
        assertEquals(null, tokenOf(mobile, "pass1234"));
    }

    @Test
    public void accountDeletionNeedsTheAccountsOwnCode() throws Exception {
        String mobile = "13650100005";
        String token = freshAccount(mobile, "pass1234");
        TestServer.post("sendSms", null, "phone", "13900000001", "mold", "login");
        String other = TestServer.smsCode("13900000001");
        // A code sent to another number does not delete this account: naming the other account is
        // refused first, and this account with the other's code is refused next. Both accounts
        // still sign in afterwards.
        assertEquals("账号不正确", TestServer.post("userCancelAccount", token, "account", "13900000001", "smscode", other).get("message"));
        assertEquals("验证码错误", TestServer.post("userCancelAccount", token, "account", mobile, "smscode", other).get("message"));
        assertFalse(tokenOf(mobile, "pass1234") == null);
        assertFalse(tokenOf("13900000001", "123456") == null);
    }

    @Test
    public void blacklistShowsBlockedUsersAndRemovesThemOnTheServer() throws Exception {
        String mobile = "13650100006";
        String token = freshAccount(mobile, "pass1234");
        // Blocks an account that must already exist on the test server, before signing in, so the
        // blacklist loads one row for it.
        TestServer.post("userAddBlack", token, "follow_id", 10003);
        Activity list = setting(mobile, "pass1234", R.id.layout_black_list);
        RecyclerView rows = list.findViewById(R.id.rv_blacklist);
        Host.await(list, () -> rows.getChildCount() == 1);
        List<String> texts = Host.texts(rows.getChildAt(0));
        assertEquals("王若溪", texts.get(0));
        // The second text of a row is a date followed by more text.
        assertTrue(texts.get(1).matches("\\d{4}-\\d{2}-\\d{2} .*"));
        rows.getChildAt(0).findViewById(R.id.btn_cancel_black_list).performClick();
        Host.await(list, () -> list.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((List<?>) TestServer.post("getUserBlackFriendList", tokenOf(mobile, "pass1234")).get("data")).size());
    }
}
