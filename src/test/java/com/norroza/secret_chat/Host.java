package com.norroza.secret_chat;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android does it and no more: the launcher activity from the manifest, the
 * main looper's time, the activities that a screen starts, and a user's answer to a permission
 * request ("allow").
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
}
