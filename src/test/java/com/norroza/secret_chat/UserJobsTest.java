/*
 * Drives the app's start and sign-in flows screen by screen under Robolectric with native
 * graphics, against the real local API server: the splash ads, password-login checks, SMS-code
 * login and resend, the forgotten-password reset, the first-login profile pages and the agreement
 * page. Each test opens screens through Host, then checks toasts, the next started activity and
 * what UserUtils stores after sign-in; settle runs after every test. The server keeps its state
 * across the tests of this class, so tests that create or change accounts use their own mobile
 * numbers.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.mine.setting.activity.UserProtocolActivity;
import com.norroza.secret_chat.user.activity.UserMobileVerifyActivity;
import com.norroza.secret_chat.user.activity.UserResetLoginPswActivity;
import com.norroza.secret_chat.user.activity.UserUpdateInformationActivityOne;
import com.norroza.secret_chat.user.activity.UserUpdateInformationActivityTwo;
import com.norroza.secret_chat.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, sign-up and login jobs, from the app's launcher as a user runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserJobsTest {

    /**
     * Runs after every test so that pending work left by one test cannot reach the next.
     */
    @After
    public void settle() throws Exception {
        Host.settle();
    }

    /**
     * Reads the centre pixel of the image's bitmap and returns 0 when the view shows no bitmap
     * drawable. NATIVE graphics mode is what makes real pixel values available.
     */
    private static int colourOf(ImageView view) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // The mask keeps only red, green and blue, so an opaque pixel 0xFFCD0D53 compares as
        // 0xCD0D53.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2) & 0xFFFFFF;
    }

    @Test
    public void splashShowsTheServersAdsInTurnThenTheHomeScreen() throws Exception {
        Activity splash = Host.launch();
        ImageView cover = splash.findViewById(R.id.img_splash);
        List<Integer> shown = new ArrayList<>();
        Activity next = null;
        // Advances the clock in 100 ms steps, at most 200 steps (20 seconds), or until the splash
        // has started another activity.
        for (int i = 0; i < 200 && next == null; i++) {
            Host.tick(splash, 100);
            int colour = colourOf(cover);
            // A colour is recorded only when it differs from the last one recorded, so each ad
            // counts once however many ticks it stays up. 0, meaning no bitmap, is never recorded.
            if (colour != 0 && (shown.isEmpty() || shown.get(shown.size() - 1) != colour)) shown.add(colour);
            next = Host.next(splash);
        }
        // Exactly two ads, in this order, each seen once.
        assertEquals(List.of(0xCD0D53, 0x20B1FF), shown);
        assertTrue(next instanceof MainActivity);
    }

    @Test
    public void skipOpensTheHomeScreenAtOnce() throws Exception {
        Activity splash = Host.launch();
        Host.click(splash, R.id.btn_step);
        assertTrue(Host.next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void passwordLoginRefusesBadInputAndSignsInWithTheRightPassword() throws Exception {
        // Each click below meets one more check in turn: empty mobile, empty password, agreement
        // not ticked, badly formed mobile, then the server refusing a wrong password. Each step
        // fills in just enough to get past the check before it.
        Activity login = Host.loginScreen();
        Host.type(login, R.id.ed_user_mobile, "");
        assertEquals("手机号码不能为空！", Host.clickForToast(login, R.id.btn_login));
        Host.type(login, R.id.ed_user_mobile, "13900000002");
        assertEquals("密码不能为空！", Host.clickForToast(login, R.id.btn_login));
        Host.type(login, R.id.ed_user_psw, "123456");
        assertEquals("请勾选同意协议", Host.clickForToast(login, R.id.btn_login));
        // Clicked once here; the checks after it run with the agreement already ticked.
        Host.click(login, R.id.img_select);
        Host.type(login, R.id.ed_user_mobile, "1390000");
        assertEquals("手机号码格式不正确", Host.clickForToast(login, R.id.btn_login));
        Host.type(login, R.id.ed_user_mobile, "13900000002");
        Host.type(login, R.id.ed_user_psw, "654321");
        assertEquals("账号或密码错误", Host.clickForToast(login, R.id.btn_login));
        // A refused password leaves the app signed out.
        assertFalse(UserUtils.isLogin());

        Host.type(login, R.id.ed_user_psw, "123456");
        Host.click(login, R.id.btn_login);
        Activity home = Host.awaitNext(login);
        assertTrue(home instanceof MainActivity);
        assertTrue(UserUtils.isLogin());
        // The user id and name come from the seed account that the server holds for this mobile.
        assertEquals(10002, UserUtils.getUserId());
        assertEquals("陈一鸣", UserUtils.getUserName());
        // The server's details show the account as online right after sign-in.
        assertEquals(1, Host.signedInUserDetails(home).getOnline());
    }

    @Test
    public void smsLoginMakesANewAccountAndRefusesAWrongCode() throws Exception {
        String mobile = "13711110001";
        Activity code = Host.codeScreen(mobile);
        String sent = TestServer.smsCode(mobile);
        // Picks a six-digit code that always differs from the one sent, whatever the server
        // generated.
        String wrong = sent.equals("000000") ? "111111" : "000000";
        Host.type(code, R.id.vciv_code, wrong);
        assertEquals("验证码错误", Host.awaitToast(code));

        // Sixty-one seconds pass before the resend click; the test relies on the get-code button
        // accepting a click by then.
        Host.pass(code, 61);
        Host.click(code, R.id.btn_get_mobile_code);
        // Waits until the log holds a code different from the first one. A failed read of the log
        // counts as "not yet" rather than failing the test.
        Host.await(code, () -> {
            try {
                return !TestServer.smsCode(mobile).equals(sent);
            } catch (Exception e) {
                return false;
            }
        });
        Host.type(code, R.id.vciv_code, TestServer.smsCode(mobile));
        Activity next = Host.awaitNext(code);
        assertTrue(next.getClass().getName(), next instanceof UserUpdateInformationActivityOne);
        // A new account comes back flagged as a first login (1) and lands on the first profile
        // page.
        assertEquals(1, UserUtils.getUserFirst());
        assertFalse(UserUtils.getToken().isEmpty());
    }

    @Test
    public void wechatLoginSaysThereIsNoWechatApp() throws Exception {
        Activity login = Host.loginScreen();
        Host.click(login, R.id.btn_login_for_mobile);
        Activity byMobile = Host.next(login);
        // No WeChat app is installed in the test device, so the WeChat button only shows a toast.
        assertEquals("您还未安装微信客户端", Host.clickForToast(byMobile, R.id.btn_login_for_wx));
    }

    @Test
    public void forgottenPasswordIsResetAndTheOldOneNoLongerWorks() throws Exception {
        String mobile = "13900000004";
        Activity login = Host.loginScreen();
        Host.click(login, R.id.btn_forget_psw);
        Activity verify = Host.next(login);
        assertTrue(verify instanceof UserMobileVerifyActivity);
        Host.type(verify, R.id.ed_user_mobile, mobile);
        Host.click(verify, R.id.btn_get_mobile_code);
        Activity code = Host.awaitNext(verify);
        // The code read from the server's log is the one just sent for this number by the
        // forgotten-password flow.
        Host.type(code, R.id.vciv_code, TestServer.smsCode(mobile));
        Activity reset = Host.awaitNext(code);
        assertTrue(reset instanceof UserResetLoginPswActivity);
        Host.type(reset, R.id.ed_user_login_psw, "abc12345");
        Host.type(reset, R.id.ed_user_login_psw_again, "abc12346");
        assertEquals("两次输入的密码不一致！", Host.clickForToast(reset, R.id.btn_confirm_and_login));
        Host.type(reset, R.id.ed_user_login_psw_again, "abc12345");
        Host.click(reset, R.id.btn_confirm_and_login);
        assertTrue(Host.awaitNext(reset) instanceof MainActivity);
        // Resetting the password also signs the user in, as the seed account with this mobile.
        assertEquals(10004, UserUtils.getUserId());

        UserUtils.logout();
        Activity again = Host.loginScreen();
        Host.type(again, R.id.ed_user_mobile, mobile);
        Host.type(again, R.id.ed_user_psw, "123456");
        Host.click(again, R.id.img_select);
        // The old password no longer signs in after the reset.
        assertEquals("账号或密码错误", Host.clickForToast(again, R.id.btn_login));
    }

    @Test
    public void firstLoginProfileIsKeptByTheServer() throws Exception {
        // Writes a 40 by 40 PNG into the public Pictures directory so that the picture picker has
        // something to show.
        File photo = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "me.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String mobile = "13711110002";
        Activity one = Host.signInBySmsCode(mobile);
        assertTrue(one instanceof UserUpdateInformationActivityOne);

        TextView nick = one.findViewById(R.id.tv_user_nick_name);
        Host.click(one, R.id.btn_random);
        // The random nickname arrives asynchronously, so the test waits for text to appear.
        Host.await(one, () -> nick.getText().length() > 0);
        Host.click(one, R.id.btn_sex_woman);
        Host.click(one, R.id.btn_user_birth);
        // Confirms the date dialog with its preset date by clicking the view whose text matches
        // the confirm label.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Host.tick(one);
        String birthday = ((TextView) one.findViewById(R.id.btn_user_birth)).getText().toString();
        assertFalse(birthday.isEmpty());

        Host.click(one, R.id.img_user_avatar);
        // The avatar sheet is a PopupWindow, found through the application shadow; its first
        // option opens the picker.
        PopupWindow sheet = shadowOf(one.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.dialog_modif_1).performClick();
        Activity picker = Host.next(one);
        Host.tapFirstPicture(picker);
        // The picker's result is delivered back to the first profile page before moving on.
        Host.returnResult(picker, one);

        Host.click(one, R.id.btn_next);
        Activity two = Host.awaitNext(one);
        assertTrue(two.getClass().getName(), two instanceof UserUpdateInformationActivityTwo);
        // Waits until the WebView has been given HTML through loadDataWithBaseURL, then checks the
        // loaded content.
        Host.await(two, () -> shadowOf((android.webkit.WebView) two.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) two.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("欢迎加入"));

        // The server keeps the profile: the user's details come back with it.
        assertEquals(0, UserUtils.getUserFirst());
        // Sex 2 is the value that follows from the woman button. An avatar URL under /files/ shows
        // that the picked picture reached the server.
        UserDetailsValues details = Host.signedInUserDetails(two);
        assertEquals(nick.getText().toString(), details.getName());
        assertEquals(2, details.getSex());
        assertEquals(birthday, details.getBirthday());
        assertTrue(details.getAvatar().contains("/files/"));

        Host.click(two, R.id.btn_open_secret_chat);
        assertTrue(Host.next(two) instanceof MainActivity);
    }

    @Test
    public void protocolScreenShowsTheAgreementFromTheServer() throws Exception {
        Activity login = Host.loginScreen();
        Host.click(login, R.id.layout_protocol);
        Activity protocol = Host.next(login);
        assertTrue(protocol instanceof UserProtocolActivity);
        ShadowWebView web = shadowOf((android.webkit.WebView) protocol.findViewById(R.id.webView));
        Host.await(protocol, () -> web.getLastLoadDataWithBaseURL() != null);
        // The agreement text is loaded from the server, not bundled, and must contain the
        // agreement title.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }

    /**
     * Depth-first search that clicks every TextView whose text matches exactly. The return ends
     * only its own branch, so matches in sibling branches are clicked as well.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
