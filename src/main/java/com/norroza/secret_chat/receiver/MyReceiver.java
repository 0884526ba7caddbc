/*
 * Handles broadcasts from the push library by switching on the intent action. Registration and
 * connection changes are only logged, custom messages go to processCustomMessage, received
 * notifications go through receivingNotification to openNotification, and tapped notifications go
 * to openNotifications. Both open paths parse the EXTRA JSON and use its type field to start
 * PushInviteInRoomActivity for live or UserNewFriendsListActivity for friend. If Util.isAppLive is
 * true and the first entry of BaseApplication's list is not SplashActivity, the screen starts at
 * once; otherwise a background thread polls that list and starts the screen once it changes.
 * Exceptions thrown synchronously in onReceive and its helpers are caught and printed.
 */
package com.norroza.secret_chat.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.chat.activity.UserNewFriendsListActivity;
import com.norroza.secret_chat.home.values.PushValues;
import com.norroza.secret_chat.live.activity.PushInviteInRoomActivity;
import com.norroza.secret_chat.user.activity.SplashActivity;
import com.norroza.secret_chat.utils.Util;
import com.google.gson.Gson;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver { // MyReceiver 继承BroadcastReceiver

    private static final String TAG = "MyReceiver";
    /**
     * Shared by getNotification: the manager is fetched lazily once and reused, while the builder
     * and notification are replaced on every call.
     */
    Notification.Builder mBuilder;
    Notification mNotification;
    NotificationManager mManager;
    /**
     * Set from the NOTIFICATION_ID extra on received and opened notifications; Bundle.getInt
     * yields 0 when that extra is absent.
     */
    private int notificationId = 0;



    /**
     * Each branch calls equals on the constant, so a null action matches no branch and ends in the
     * unhandled log instead of throwing.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {// onReceive，接收到推送下来的通知，
        // Calls Log.e directly, so this line prints even though Logger's switch is off.
        Log.e(TAG, "action=" + intent.getAction());

        try {
            Bundle bundle = intent.getExtras();
            // The argument string, including the printBundle walk, is built before Logger.d checks
            // its switch; a null extras bundle makes printBundle throw, the catch below absorbs
            // it, and no branch runs.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration id is only logged here and is not stored.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                // Custom messages carry no notification, so they skip the notification handling
                // entirely.
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");// 接收notificationId
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                String tick = context.getResources().getString(R.string.app_name);
                String alert = bundle.getString("cn.jpush.android.ALERT");

                // Arrival alone triggers the live-invite handling; it does not wait for the user
                // to tap.
                receivingNotification(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                // Uses Log.d directly, so the tapped id prints regardless of Logger's switch.
                Log.d(TAG, "点击了id=" + notificationId);

                // Taps are routed only to openNotifications, which acts on friend pushes; live
                // invites were already acted on when the notification arrived.
                openNotifications(context, bundle);


            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts a notification under id, first cancelling any shown notification with the same id so
     * that a repost replaces it. The content intent carries the NOTIFICATION_OPENED action, the
     * app category and the same id, matching what onReceive's open branch reads.
     */
    private void getNotification(Context context, String title, String content, int id) {
        if (mManager == null) {
            mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); // 通知栏
        }
        mManager.cancel(id);// 取消通知

        mBuilder = new Notification.Builder(context);// 通知栏信息
        mBuilder.setContentTitle(title);// 通知栏标题
        mBuilder.setContentText(content);// 通知栏信息
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);// 通知栏图标
        mNotification = mBuilder.build();// 通知栏属性
        // Plain assignment replaces any flags that build() set with auto-cancel alone, so a tap
        // dismisses the notification.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;// 是否自动清除

        Intent notificationIntent = new Intent();
        notificationIntent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        notificationIntent.addCategory("com.norroza.secret_chat");

        //send the notification id to notification receiver
        Bundle bundle = new Bundle();
        bundle.putInt("cn.jpush.android.NOTIFICATION_ID", id);
        notificationIntent.putExtras(bundle);

        // Using id as the request code keeps one PendingIntent per notification id. With
        // FLAG_UPDATE_CURRENT, a reused id refreshes the extras: two posts with id 5 share one
        // PendingIntent that carries the latest bundle.
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        mManager.notify(id, mNotification);// 开始执行通知栏
    }

    // 收到通知后记录内容并处理
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Logger.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d(TAG, "extras : " + extras);

        // The title, message and extras above are read only for logging; openNotification reads
        // them again itself.
        openNotification(context, bundle);


    }


    /**
     * Acts only when the EXTRA JSON has type live. Gson maps the whole extras object onto
     * PushValues, the alert text is attached, and the result is passed to the invite screen as the
     * pushValues extra. Extras that are not a JSON object, or that lack type, throw, and the catch
     * at the end swallows it.
     */
    private void openNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Logger.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        try {
            JSONObject extrasJson = new JSONObject(extras);
            String type = extrasJson.getString("type");
            // Any type other than live leaves this method without doing anything.
            if (type.equals("live")) {

                String jsonString = extrasJson.toString();
                Gson gson = new Gson();
                // Gson fills the PushValues fields whose names match JSON keys; keys with no
                // matching field are ignored.
                PushValues pushValues = gson.fromJson(jsonString, PushValues.class);

                pushValues.setMesssage(message);

                // The true branch routes into a running app; the else branch below first launches
                // SplashActivity.
                if (Util.isAppLive(context)) {
                    // Index 0 of BaseApplication's list is checked: while it is SplashActivity,
                    // the launch is deferred to a polling thread, otherwise the invite starts
                    // immediately.
                    if (BaseApplication.getInstance().getList().get(0) instanceof SplashActivity) {
                        // 等待启动页结束后再跳转
                        new Thread(() -> {
                            // Polls every millisecond and starts the invite activity exactly once,
                            // as soon as the first entry is no longer SplashActivity, then the
                            // thread ends. An empty list keeps it waiting.
                            while (true) {
                                try {
                                    Thread.sleep(1);
                                    if (!BaseApplication.getInstance().getList().isEmpty() && !(BaseApplication.getInstance().getList().get(0) instanceof SplashActivity)) {
                                        Intent intent = new Intent(context, PushInviteInRoomActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("pushValues", pushValues);
                                        context.startActivity(intent);
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    // An interrupt is printed and the loop keeps going, so
                                    // interrupting the thread does not stop the wait.
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {

                        Intent intent = new Intent(context, PushInviteInRoomActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("pushValues", pushValues);
                        context.startActivity(intent);
                    }


                }


                // killed
                else {
                    // SplashActivity is started first, then the thread below waits until the list
                    // is non-empty and its first entry is something else before it opens the
                    // invite.
                    context.startActivity(new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    new Thread(() -> {
                        while (true) {
                            try {
                                // The 1 ms sleep makes this a tight poll with no time limit; the
                                // thread ends only after it has started the activity.
                                Thread.sleep(1);
                                if (!BaseApplication.getInstance().getList().isEmpty() && !(BaseApplication.getInstance().getList().get(0) instanceof SplashActivity)) {
                                    Intent intent = new Intent(context, PushInviteInRoomActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("pushValues", pushValues);
                                    context.startActivity(intent);
                                    break;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tap handler with the same shape as openNotification, but it acts on type friend and opens
     * UserNewFriendsListActivity without extras; title and message are read only for logging.
     */
    private void openNotifications(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Logger.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");

        try {
            JSONObject extrasJson = new JSONObject(extras);
            String type = extrasJson.getString("type");
            // Other types, including live, leave the tap with no effect here.
            if (type.equals("friend")) {
                if (Util.isAppLive(context)) {

                    // As in the live path, while the first list entry is SplashActivity the launch
                    // is handed to a polling thread.
                    if (BaseApplication.getInstance().getList().get(0) instanceof SplashActivity) {
                        new Thread(() -> {
                            while (true) {
                                try {
                                    Thread.sleep(1);
                                    if (!BaseApplication.getInstance().getList().isEmpty() && !(BaseApplication.getInstance().getList().get(0) instanceof SplashActivity)) {
                                        Intent intent = new Intent(context, UserNewFriendsListActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {

                        Intent intent = new Intent(context, UserNewFriendsListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }


                }


                // killed
                else {

                    // The app is not live here, so the splash screen is launched before the waiter
                    // opens the friends list.
                    context.startActivity(new Intent(context, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    new Thread(() -> {
                        while (true) {
                            try {
                                Thread.sleep(1);
                                if (!BaseApplication.getInstance().getList().isEmpty() && !(BaseApplication.getInstance().getList().get(0) instanceof SplashActivity)) {
                                    Intent intent = new Intent(context, UserNewFriendsListActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                    break;
                                }
                            } catch (InterruptedException e) {
                                // The interrupt is only printed and polling continues.
                                e.printStackTrace();
                            }
                        }
                    }).start();


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key is read with the getter for its known type: the notification id as int, the
        // connection flag as boolean, EXTRA expanded member by member, and any other key through
        // the generic get.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // A missing or empty EXTRA logs a note and adds no line for that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON member gets its own line under the EXTRA key; for example,
                        // {"type":"live"} gives key:cn.jpush.android.EXTRA, value: [type - live].
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid JSON adds nothing for EXTRA, and the loop goes on with the remaining
                    // keys.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // Every line starts with a newline, so an empty bundle gives an empty string.
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
        String message = bundle.getString("cn.jpush.android.MESSAGE");

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // Only non-empty extras are parsed; a malformed string throws JSONException, which the
        // empty catch below ignores.
        if (!TextUtils.isEmpty(extras)) {
            try {
                // 仅解析附加数据，结果未被使用
                JSONObject extraJson = new JSONObject(extras);
                extraJson.length();
            } catch (JSONException e) {

            }

        }

    }

}
