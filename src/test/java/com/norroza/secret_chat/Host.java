package com.norroza.secret_chat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.user.activity.LoginForMobileActivity;
import com.norroza.secret_chat.user.activity.LoginForPswActivity;
import com.norroza.secret_chat.user.activity.UserGetMobileCodeAndLoginActivity;
import com.norroza.secret_chat.utils.UserUtils;

import io.reactivex.Flowable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android does it and no more: the launcher activity from the manifest, the
 * main looper's time, the activities that a screen starts, and a user's answer to a permission
 * request ("allow"); and the steps that many tests share (the way in as a user goes, the app's own API calls).
 */
public final class Host {

    private static ShadowActivity.PermissionsRequest answered;
    private static final java.util.Map<Activity, Intent> starts = new java.util.WeakHashMap<>();

    private Host() {
    }

    /** The launcher activity, started as the home screen starts it. */
    public static Activity launch() throws Exception {
        TestServer.ensureStarted();
        // A new install: the app's preferences singleton of an earlier test goes with its app.
        java.lang.reflect.Field preferences = com.norroza.secret_chat.utils.PreferenceUtil.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        // ButterKnife's click guard is re-enabled by a post that an earlier test's end may have dropped.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Android runs the services that the application started.
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(android.app.Service.class), s)
                    .create().startCommand(0, 1);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("the manifest has no launcher activity", launcher);
        intent.setClassName(context, launcher.activityInfo.name);
        return show(intent);
    }

    /** Builds and shows the activity of an intent. */
    public static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        starts.put(activity, intent);
        return activity;
    }

    /** Hands the result that a finished activity set back to the one that started it. */
    public static void returnResult(Activity child, Activity parent) throws Exception {
        shadowOf(parent).receiveResult(starts.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        tick(parent);
    }

    /** A tenth of a second on the main looper; a permission request is answered as a user allowing it. */
    public static void tick(Activity activity) throws InterruptedException {
        tick(activity, 25);
    }

    /** A tenth of a second on the main looper, and realMillis of real time for the network. */
    public static void tick(Activity activity, long realMillis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(realMillis);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered && !activity.isFinishing()) {
            answered = request;
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
    }

    /** The next activity that this one started, shown; null if it started none. */
    public static Activity next(Activity activity) throws Exception {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            ResolveInfo target = activity.getPackageManager().resolveActivity(next, 0);
            if (target != null) next.setClassName(activity, target.activityInfo.name);
        }
        return next == null || next.getComponent() == null ? null : show(next);
    }

    /** Lets time pass (at most 20 s of real time) until the activity starts another one, and shows it. */
    public static Activity awaitNext(Activity activity) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            Activity next = next(activity);
            if (next != null) return next;
            tick(activity);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
    }

    /** Lets time pass (at most 20 s of real time) until the condition holds. */
    public static void await(Activity activity, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) tick(activity);
        if (!condition.getAsBoolean()) throw new AssertionError("timed out on " + activity.getClass().getSimpleName());
    }

    /**
     * At a test's end: lets the answers still on their way arrive and run while the test's app is
     * up, until the main looper has been quiet for a fifth of a second, so that none of them runs
     * in the next test's start.
     */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 4 && i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /** Lets the given seconds pass on the main looper at once, as a user waiting. */
    public static void pass(Activity activity, int seconds) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        tick(activity);
    }

    /** Lets time pass until a toast shows, and returns its text. */
    public static String awaitToast(Activity activity) throws Exception {
        ShadowToast.reset();
        return toastAfter(activity);
    }

    private static String toastAfter(Activity activity) throws Exception {
        await(activity, () -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view and returns the toast that follows, if one comes within ten seconds. */
    public static String clickForToast(Activity activity, int id) throws Exception {
        ShadowToast.reset();
        click(activity, id);
        return toastAfter(activity);
    }

    public static void click(Activity activity, int id) throws Exception {
        View view = activity.findViewById(id);
        assertNotNull("no view to click", view);
        view.performClick();
        tick(activity);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The visible texts of a screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** From the start, signed out (a signed-in user logs out first): splash, skip, the home screen once its list shows. */
    public static Activity home() throws Exception {
        if (UserUtils.isLogin()) UserUtils.logout();
        Activity splash = launch();
        click(splash, R.id.btn_step);
        Activity main = next(splash);
        await(main, () -> main.findViewById(R.id.img_like) != null);
        return main;
    }

    /** From the start, signed out: the password login that the home list's "like" asks for. */
    public static Activity loginScreen() throws Exception {
        Activity main = home();
        main.findViewById(R.id.img_like).performClick();
        Activity login = awaitNext(main);
        assertTrue(login instanceof LoginForPswActivity);
        return login;
    }

    /** From the start, signed in by password with the agreement ticked; the home screen. */
    public static Activity signInByPassword(String mobile, String password) throws Exception {
        Activity login = loginScreen();
        type(login, R.id.ed_user_mobile, mobile);
        type(login, R.id.ed_user_psw, password);
        click(login, R.id.img_select);
        click(login, R.id.btn_login);
        Activity home = awaitNext(login);
        assertTrue(home instanceof MainActivity);
        return home;
    }

    /** From the start, signed out: the login screen's SMS login, agreement ticked, asks a code for the number; the code screen. */
    public static Activity codeScreen(String mobile) throws Exception {
        Activity login = loginScreen();
        click(login, R.id.btn_login_for_mobile);
        Activity byMobile = next(login);
        assertTrue(byMobile instanceof LoginForMobileActivity);
        type(byMobile, R.id.ed_user_mobile, mobile);
        click(byMobile, R.id.img_select);
        click(byMobile, R.id.btn_get_code_login);
        Activity code = awaitNext(byMobile);
        assertTrue(code instanceof UserGetMobileCodeAndLoginActivity);
        return code;
    }

    /** From the start, signed in by the SMS code that the server sent; the screen reached (a new account's profile one). */
    public static Activity signInBySmsCode(String mobile) throws Exception {
        Activity code = codeScreen(mobile);
        type(code, R.id.vciv_code, TestServer.smsCode(mobile));
        return awaitNext(code);
    }

    /** The app's own HttpApi, which calls the server as the signed-in user. */
    public static HttpApi httpApi() {
        return BaseApplication.getInstance().getAppComponent().getHttpApi();
    }

    /** The server's answer to a call of the app's HttpApi, once it comes. */
    public static <T extends ResultData<?>> T call(Activity activity, Flowable<T> request) throws Exception {
        Object[] answer = new Object[1];
        request.subscribe(r -> answer[0] = r, e -> answer[0] = e);
        await(activity, () -> answer[0] != null);
        if (answer[0] instanceof Throwable) throw new AssertionError(answer[0]);
        @SuppressWarnings("unchecked") T result = (T) answer[0];
        return result;
    }

    /** The signed-in user's details, as the server has them now. */
    public static UserDetailsValues signedInUserDetails(Activity activity) throws Exception {
        return call(activity, httpApi().getUserInformation(new java.util.HashMap<>())).getData();
    }

    /** The text of a TextView of the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** In the image picker: taps the first picture once its grid shows one. */
    public static void tapFirstPicture(Activity picker) throws Exception {
        android.widget.GridView grid = findGrid(picker.getWindow().getDecorView());
        await(picker, () -> imageCell(grid) >= 0);
        grid.performItemClick(null, imageCell(grid), imageCell(grid));
    }

    private static int imageCell(android.widget.GridView grid) {
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (grid.getAdapter().getItem(i) instanceof com.lzy.imagepicker.bean.ImageItem) return i;
        }
        return -1;
    }

    private static android.widget.GridView findGrid(View view) {
        if (view instanceof android.widget.GridView) return (android.widget.GridView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) return grid;
            }
        }
        return null;
    }
}
