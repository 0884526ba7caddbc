/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.RongIM): only the members the app calls. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IMStore;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM kit: the client's calls plus the chat screens. Opening a conversation starts the app's
 * conversation activity with the data URI
 * {@code rong://<package>/conversation/<type>?targetId=<id>&title=<title>} (resolved through the
 * manifest; without a matching intent filter the activity
 * {@code <package>.chat.activity.ConversationActivity} is started directly), which hosts
 * {@link io.rong.imkit.fragment.ConversationFragment}. User info comes from the app's
 * {@link UserInfoProvider}, cached, or from {@link #refreshUserInfoCache(UserInfo)}.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheUserInfo = true;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private static ConversationClickListener conversationClickListener;
    private static final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider<?>> templates =
            new HashMap<>();
    private OnSendMessageListener sendMessageListener;

    protected RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
    }

    public static void init(Context context, String appKey) {
        RongIMClient.init(context, appKey);
    }

    /** See {@link RongIMClient#connect(String, RongIMClient.ConnectCallback)}. */
    public static RongIMClient connect(String token, RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, callback);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public String getCurrentUserId() {
        return IMStore.getCurrentUserId();
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Registers the view provider of the content class named by the provider's @ProviderTag. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        synchronized (templates) {
            templates.put(tag.messageContent(), provider);
        }
    }

    /** The registered view provider for the content's class, or null. */
    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<? extends MessageContent> type) {
        synchronized (templates) {
            return templates.get(type);
        }
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        IMStore.setReceiveListener("imkit", listener);
    }

    // ---------------------------------------------------------------- user info

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    /** Puts info into the cache the chat screens read names and portraits from, and redraws them. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) return;
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        IMStore.changed();
    }

    /** Cached info, else what the app's provider answers (cached when caching is on), else null. */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        synchronized (userInfoCache) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) return cached;
        }
        UserInfoProvider p = userInfoProvider;
        UserInfo info = p == null ? null : p.getUserInfo(userId);
        if (info != null && cacheUserInfo) {
            synchronized (userInfoCache) {
                userInfoCache.put(userId, info);
            }
        }
        return info;
    }

    // ---------------------------------------------------------------- listeners

    public static void setConversationClickListener(ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public static ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
    }

    // ---------------------------------------------------------------- opening chats

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title, 0);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title, 0);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, 0);
    }

    /**
     * Opens the conversation; with fixedMsgSentTime &gt; 0 the chat is positioned at the message
     * sent at that time.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title,
                                  long fixedMsgSentTime) {
        if (context == null || type == null || targetId == null) {
            throw new IllegalArgumentException("context, type and targetId are required");
        }
        IMStore.setTitle(type, targetId, title);
        // The SDK only opens the chat here; this stub also adds the current user to the group
        // through IMStore.
        if (type == Conversation.ConversationType.GROUP) IMStore.joinGroup(targetId, IMStore.getCurrentUserId());
        String pkg = context.getPackageName();
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(pkg);
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", title);
        if (fixedMsgSentTime > 0) intent.putExtra("indexMessageTime", fixedMsgSentTime);
        ResolveInfo ri = context.getPackageManager().resolveActivity(intent, 0);
        if (ri != null && ri.activityInfo != null) {
            intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        } else {
            // In the SDK, a URI that no activity resolves makes startActivity fail; this stub
            // starts this fixed class name instead.
            intent.setClassName(pkg, pkg + ".chat.activity.ConversationActivity");
        }
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---------------------------------------------------------------- messages

    /**
     * Sends through the client. The send listener may replace the message (onSend; null cancels)
     * and is told once it went out (onSent).
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final OnSendMessageListener l = sendMessageListener;
        Message m = l == null ? message : l.onSend(message);
        if (m == null) return;
        RongIMClient.getInstance().sendMessage(m, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message msg) {
                if (callback != null) callback.onAttached(msg);
            }

            @Override
            public void onSuccess(Message msg) {
                if (callback != null) callback.onSuccess(msg);
                if (l != null) l.onSent(msg, null);
            }

            @Override
            public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(msg, errorCode);
                // Every send error reaches the listener as UNKNOWN here, while the SDK maps some
                // error codes to their own SentMessageErrorCode values, such as NOT_IN_GROUP.
                if (l != null) l.onSent(msg, SentMessageErrorCode.UNKNOWN);
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 final RongIMClient.SendImageMessageCallback callback) {
        final OnSendMessageListener l = sendMessageListener;
        Message m = l == null ? message : l.onSend(message);
        if (m == null) return;
        RongIMClient.getInstance().sendImageMessage(m, pushContent, pushData, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message msg) {
                if (callback != null) callback.onAttached(msg);
            }

            @Override
            public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(msg, errorCode);
                if (l != null) l.onSent(msg, SentMessageErrorCode.UNKNOWN);
            }

            @Override
            public void onSuccess(Message msg) {
                if (callback != null) callback.onSuccess(msg);
                if (l != null) l.onSent(msg, null);
            }

            @Override
            public void onProgress(Message msg, int progress) {
                if (callback != null) callback.onProgress(msg, progress);
            }
        });
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    // ---------------------------------------------------------------- nested types

    /** The app's source of user names and portraits. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface OnSendMessageListener {
        /** Called before sending; returns the message to send (null: do not send). */
        Message onSend(Message message);

        /** Called after sending; errorCode is null when it went out. */
        boolean onSent(Message message, SentMessageErrorCode errorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user,
                                    String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user,
                                        String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }
}
