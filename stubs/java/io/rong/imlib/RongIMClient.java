/* Stand-in for the unserved RongCloud IM SDK (io.rong.imlib.RongIMClient): only the members the app calls. */
package io.rong.imlib;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * The IM client. There is no IM cloud here: every call works on {@link IMStore}, which keeps the
 * conversations of all accounts of this process in memory. Callbacks run on the main thread.
 *
 * connect(token): the token names its user. The user id is the text before the first ':' of the
 * token, or the whole token when it has none (so the chat token the server issues is
 * "&lt;userId&gt;" or "&lt;userId&gt;:&lt;anything&gt;").
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static Context appContext;

    protected RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * appKey is ignored here, unlike the SDK, which uses it to identify the app to the IM cloud.
     */
    public static void init(Context context, String appKey) {
        init(context);
    }

    public static Context getContext() {
        return appContext;
    }

    /** Connects the user the token names (see class comment); onSuccess gets the user id. */
    public static RongIMClient connect(String token, final ConnectCallback callback) {
        // Any non-empty token is accepted here, unlike the SDK, where the server checks the token
        // and an unknown one fails.
        final String userId = userIdOfToken(token);
        if (userId == null) {
            if (callback != null) IMStore.runOnMain(callback::onTokenIncorrect);
            return INSTANCE;
        }
        IMStore.connect(userId);
        if (callback != null) IMStore.runOnMain(() -> callback.onSuccess(userId));
        return INSTANCE;
    }

    static String userIdOfToken(String token) {
        if (TextUtils.isEmpty(token)) return null;
        int colon = token.indexOf(':');
        String id = (colon < 0 ? token : token.substring(0, colon)).trim();
        return id.isEmpty() ? null : id;
    }

    public String getCurrentUserId() {
        return IMStore.getCurrentUserId();
    }

    public void disconnect() {
        IMStore.disconnect();
    }

    /**
     * logout does the same as disconnect in this stub, while in the SDK logout also stops push
     * notifications that disconnect keeps.
     */
    public void logout() {
        IMStore.disconnect();
    }

    /** Registers a custom content type. Content classes travel by their own encode(), so this only checks the tag. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
    }

    /** The listener told about every message the connected user receives. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        IMStore.setReceiveListener("imlib", listener);
    }

    // ---------------------------------------------------------------- messages

    public void sendMessage(Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, while the SDK uses them for the push
        // notification's text and payload.
        final Message m = message;
        final ErrorCode error = IMStore.send(m);
        if (callback == null) return;
        IMStore.runOnMain(() -> {
            if (error != null) {
                callback.onError(m, error);
            } else {
                callback.onAttached(m);
                callback.onSuccess(m);
            }
        });
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * Sends an image message. With no cloud to upload to, the image's local address serves as its
     * remote one.
     */
    public void sendImageMessage(Message message, String pushContent, String pushData,
                                 final SendImageMessageCallback callback) {
        final Message m = message;
        if (m != null && m.getContent() instanceof io.rong.message.ImageMessage) {
            io.rong.message.ImageMessage img = (io.rong.message.ImageMessage) m.getContent();
            if (img.getRemoteUri() == null) img.setRemoteUri(img.getLocalUri());
        }
        final ErrorCode error = IMStore.send(m);
        if (callback == null) return;
        IMStore.runOnMain(() -> {
            if (error != null) {
                callback.onError(m, error);
            } else {
                callback.onAttached(m);
                // Progress is reported once, at 100, unlike the SDK, which reports upload progress
                // as it goes.
                callback.onProgress(m, 100);
                callback.onSuccess(m);
            }
        });
    }

    /** The newest stored messages older than oldestMessageId (0: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   final ResultCallback<List<Message>> callback) {
        final List<Message> result = IMStore.history(IMStore.getCurrentUserId(), type, targetId, oldestMessageId, count);
        if (callback != null) IMStore.runOnMain(() -> callback.onSuccess(result));
    }

    /**
     * Messages of the conversation containing keyword, newest first, sent before beginTime (0:
     * from the newest), at most count.
     */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, final ResultCallback<List<Message>> callback) {
        final List<Message> result = IMStore.search(IMStore.getCurrentUserId(), type, targetId, keyword, count, beginTime);
        if (callback != null) IMStore.runOnMain(() -> callback.onSuccess(result));
    }

    // ---------------------------------------------------------------- conversations

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String user = IMStore.getCurrentUserId();
        if (callback == null) return;
        if (user == null) {
            IMStore.runOnMain(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        final Conversation.ConversationNotificationStatus s = IMStore.getNotificationStatus(user, type, targetId);
        IMStore.runOnMain(() -> callback.onSuccess(s));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        String user = IMStore.getCurrentUserId();
        if (user == null) {
            if (callback != null) IMStore.runOnMain(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        IMStore.setNotificationStatus(user, type, targetId, status);
        if (callback != null) IMStore.runOnMain(() -> callback.onSuccess(status));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   final ResultCallback<Boolean> callback) {
        String user = IMStore.getCurrentUserId();
        if (user == null) {
            if (callback != null) IMStore.runOnMain(() -> callback.onError(ErrorCode.NOT_CONNECTED));
            return;
        }
        IMStore.removeConversation(user, type, targetId);
        if (callback != null) IMStore.runOnMain(() -> callback.onSuccess(Boolean.TRUE));
    }

    // ---------------------------------------------------------------- chat rooms

    /** Joins the chat room, opening it when nobody is in it. defMessageCount: no history is kept, so unused. */
    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        finish(IMStore.joinChatRoom(roomId, IMStore.getCurrentUserId(), false), callback);
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        finish(IMStore.quitChatRoom(roomId, IMStore.getCurrentUserId()), callback);
    }

    private static void finish(final ErrorCode error, final OperationCallback callback) {
        if (callback == null) return;
        IMStore.runOnMain(() -> {
            if (error == null) callback.onSuccess();
            else callback.onError(error);
        });
    }

    // ---------------------------------------------------------------- callback types

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        /** The token names no user. */
        public abstract void onTokenIncorrect();
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public void onProgress(Message message, int progress) {
        }
    }

    public interface OnReceiveMessageListener {
        /** @param left how many messages of the same batch are still to come */
        boolean onReceived(Message message, int left);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        PARAMETER_ERROR(1, "invalid parameter"),
        NOT_CONNECTED(2, "not connected"),
        RC_CHATROOM_NOT_EXIST(3, "chat room does not exist"),
        NOT_IN_CHATROOM(4, "not in the chat room");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }

        public static ErrorCode valueOf(int value) {
            for (ErrorCode c : values()) if (c.value == value) return c;
            return UNKNOWN;
        }
    }
}
