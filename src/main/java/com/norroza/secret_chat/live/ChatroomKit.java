/*
 * All state is static behind a private constructor: the current user, the joined room, and the
 * handler list with three side maps keyed by handler, all guarded by the eventHandlers lock.
 * Events enter from four places: the receive listener that listen installs once, the join
 * callbacks, the send callbacks, and the IMStore observer that flushes queued messages. Each entry
 * picks its matching handlers under the lock and posts to them after releasing it. A second map,
 * with its own lock, ties content classes to row views for the chat list.
 */
package com.norroza.secret_chat.live;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.norroza.secret_chat.live.message.ChatroomAdminAdd;
import com.norroza.secret_chat.live.message.ChatroomBarrage;
import com.norroza.secret_chat.live.message.ChatroomBlindDate;
import com.norroza.secret_chat.live.message.ChatroomFollow;
import com.norroza.secret_chat.live.message.ChatroomGift;
import com.norroza.secret_chat.live.message.ChatroomLike;
import com.norroza.secret_chat.live.message.ChatroomLiveCmds;
import com.norroza.secret_chat.live.message.ChatroomMicChange;
import com.norroza.secret_chat.live.message.ChatroomRoseChange;
import com.norroza.secret_chat.live.message.ChatroomSingleChange;
import com.norroza.secret_chat.live.message.ChatroomSyncUserInfo;
import com.norroza.secret_chat.live.message.ChatroomUserBan;
import com.norroza.secret_chat.live.message.ChatroomUserBlock;
import com.norroza.secret_chat.live.message.ChatroomUserQuit;
import com.norroza.secret_chat.live.message.ChatroomUserUnBan;
import com.norroza.secret_chat.live.message.ChatroomVoice;
import com.norroza.secret_chat.live.message.ChatroomWelcome;
import com.norroza.secret_chat.live.messageview.BaseMsgView;
import com.norroza.secret_chat.live.messageview.InfoMsgView;
import com.norroza.secret_chat.live.messageview.TextMsgView;
import com.norroza.secret_chat.live.values.BanWarnMessage;
import com.norroza.secret_chat.live.values.BanWarnView;
import com.norroza.secret_chat.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IMStore;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * The live room's chat room: joins and quits it through the IM client, sends messages to it and
 * hands what happens to the registered Handlers (each on its own looper):
 * <ul>
 * <li>what 0: a message of the room was received, the io.rong Message in obj;</li>
 * <li>what 1: a message of ours was sent to the room, the Message in obj;</li>
 * <li>what -1: joining or sending failed, the RongIMClient.ErrorCode value in arg1 and the
 * ErrorCode in obj.</li>
 * </ul>
 * A handler removed before an event reaches it does not get it. One room at a time: the one last
 * joined. Each handler belongs to the user signed in to the IM when it was added (its screen's
 * user, as on that user's own phone): a message sent to the room reaches the sender's handlers as
 * what 1 and every other user's handlers as what 0, at once when that user is the one signed in,
 * else when that user signs in again (users of one device take turns here). It also keeps which message view shows which content class in the room's chat list
 * (ChatListAdapter).
 */
public class ChatroomKit {
    /**
     * Values of Message.what handed to the handlers.
     */
    public static final int MESSAGE_RECEIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_ERROR = -1;

    /** The receive slot of the IM stand-in this kit listens on (the chat screens use their own). */
    private static final String RECEIVE_SLOT = "chatroomkit";

    /**
     * Written only by setCurrentUser; getCurrentUser falls back to UserUtils while it is null.
     */
    private static UserInfo currentUser;
    /**
     * Set only by a successful join and cleared by a quit of that same room. Incoming room
     * messages are accepted only when their target id equals it.
     */
    private static String currentRoomId;
    /**
     * Also serves as the lock for the three maps below. Each handler appears in the list at most
     * once.
     */
    private static final List<Handler> eventHandlers = new ArrayList<>();
    /** The user and the room each handler belongs to, and the room messages waiting for that user to sign in. */
    private static final Map<Handler, String> handlerUsers = new HashMap<>();
    /**
     * Room per handler: taken from currentRoomId when the handler is added, and moved on each
     * later join made by the handler's user. A message reaches a handler only when its target id
     * matches this room.
     */
    private static final Map<Handler, String> handlerRooms = new HashMap<>();
    /**
     * Queue per handler, filled by deliverToOthers and emptied whole by flushWaiting. It is
     * dropped together with its handler.
     */
    private static final Map<Handler, List<Message>> waiting = new HashMap<>();
    /**
     * Has its own lock, separate from eventHandlers. init and registerMessageView fill it, and
     * getRegisterMessageView reads it.
     */
    private static final Map<Class<? extends MessageContent>, Class<? extends BaseMsgView>> messageViews = new HashMap<>();
    /**
     * Guarded by the class lock that listen holds, so the observer and the receive listener are
     * installed only once.
     */
    private static boolean listening;

    /** Called by the application at start: the IM client and the room's message types and views. */
    public static void init(Context context) {
        RongIMClient.init(context);
        registerMessageType(ChatroomWelcome.class);
        registerMessageType(ChatroomUserQuit.class);
        registerMessageType(ChatroomGift.class);
        registerMessageType(ChatroomBarrage.class);
        registerMessageType(ChatroomLike.class);
        registerMessageType(ChatroomFollow.class);
        registerMessageType(ChatroomUserBan.class);
        registerMessageType(ChatroomUserUnBan.class);
        registerMessageType(ChatroomUserBlock.class);
        registerMessageType(ChatroomSyncUserInfo.class);
        registerMessageType(ChatroomLiveCmds.class);
        registerMessageType(ChatroomMicChange.class);
        registerMessageType(ChatroomVoice.class);
        registerMessageType(ChatroomBlindDate.class);
        registerMessageType(ChatroomAdminAdd.class);
        registerMessageType(ChatroomRoseChange.class);
        registerMessageType(ChatroomSingleChange.class);

        registerMessageView(TextMessage.class, TextMsgView.class);
        registerMessageView(BanWarnMessage.class, BanWarnView.class);
        registerMessageView(ChatroomWelcome.class, InfoMsgView.class);
        registerMessageView(ChatroomUserQuit.class, InfoMsgView.class);
        registerMessageView(ChatroomGift.class, InfoMsgView.class);
        registerMessageView(ChatroomBarrage.class, InfoMsgView.class);
        registerMessageView(ChatroomLike.class, InfoMsgView.class);
        registerMessageView(ChatroomFollow.class, InfoMsgView.class);
        registerMessageView(ChatroomMicChange.class, InfoMsgView.class);
    }

    private ChatroomKit() {
    }

    // ---------------------------------------------------------------- current user

    /** The user the room's messages are sent as; set on sign-in. */
    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    /**
     * The user set by setCurrentUser; when none was set (the app started already signed in),
     * the signed-in user as UserUtils keeps it; null when nobody is signed in.
     */
    public static UserInfo getCurrentUser() {
        // The fallback is built anew on every call and never stored, so setCurrentUser stays the
        // only writer. A user id of 0 or less counts as nobody, and an empty avatar gives a null
        // portrait URI instead of being parsed.
        if (currentUser == null && UserUtils.isLogin() && UserUtils.getUserId() > 0) {
            String avatar = UserUtils.getUserAvatar();
            return new UserInfo(String.valueOf(UserUtils.getUserId()), UserUtils.getUserName(),
                    TextUtils.isEmpty(avatar) ? null : Uri.parse(avatar));
        }
        return currentUser;
    }

    // ---------------------------------------------------------------- handlers

    public static void addEventHandler(Handler handler) {
        // A null handler is ignored.
        if (handler == null) return;
        synchronized (eventHandlers) {
            if (!eventHandlers.contains(handler)) eventHandlers.add(handler);
            // The user is recorded only on the first add, so adding the handler again after
            // another user signs in keeps its first user. The room, by contrast, is reset on every
            // add to the room joined at that moment.
            if (!handlerUsers.containsKey(handler)) handlerUsers.put(handler, RongIMClient.getInstance().getCurrentUserId());
            handlerRooms.put(handler, currentRoomId);
        }
        // Ensures the receive listener and the observer exist even if no room has been joined
        // through joinChatRoom yet.
        listen();
    }

    public static void removeEventHandler(Handler handler) {
        synchronized (eventHandlers) {
            // The handler's queue is dropped too, so messages waiting for its user are discarded.
            // A post already queued for it is skipped by the check in post.
            eventHandlers.remove(handler);
            handlerUsers.remove(handler);
            handlerRooms.remove(handler);
            waiting.remove(handler);
        }
    }

    /** Hands a message sent to the room to the other users' handlers in that room (what 0). */
    private static void deliverToOthers(Message message) {
        // The sender is whoever is signed in now, and every handler of another user in the
        // message's room queues a copy. For example, with handlers of users A and B in room r and
        // A sending to r, B's handler queues the message while A's got what 1 from handleEvent.
        String me = RongIMClient.getInstance().getCurrentUserId();
        synchronized (eventHandlers) {
            for (Handler handler : eventHandlers) {
                if (!TextUtils.equals(me, handlerUsers.get(handler)) && TextUtils.equals(message.getTargetId(), handlerRooms.get(handler))) {
                    List<Message> list = waiting.get(handler);
                    // The queue is created on first use, and the same Message object is shared by
                    // all the queues it lands in.
                    if (list == null) waiting.put(handler, list = new ArrayList<>());
                    list.add(message);
                }
            }
        }
    }

    /** Delivers what waits for the handlers of the user signed in now. */
    private static void flushWaiting() {
        // Null when nobody is signed in; then no handler matches and nothing is delivered.
        String me = RongIMClient.getInstance().getCurrentUserId();
        // Queues are taken out under the lock but posted after it is released, keeping the locked
        // section short. Order within each queue is kept.
        Map<Handler, List<Message>> due = new HashMap<>();
        synchronized (eventHandlers) {
            for (Handler handler : eventHandlers) {
                if (me != null && me.equals(handlerUsers.get(handler)) && waiting.containsKey(handler)) {
                    due.put(handler, waiting.remove(handler));
                }
            }
        }
        for (Map.Entry<Handler, List<Message>> e : due.entrySet()) {
            for (Message m : e.getValue()) post(e.getKey(), MESSAGE_RECEIVED, 0, m);
        }
    }

    private static void handleEvent(int what, Object obj) {
        handleEvent(what, 0, obj);
    }

    /** To the handlers of the user signed in now (for a message, those in its room). */
    private static void handleEvent(int what, int arg1, Object obj) {
        // A handler matches when it belongs to the signed-in user. For a Message obj it must also
        // be in the message's room, while an ErrorCode obj reaches all of that user's handlers.
        String me = RongIMClient.getInstance().getCurrentUserId();
        List<Handler> handlers = new ArrayList<>();
        synchronized (eventHandlers) {
            for (Handler handler : eventHandlers) {
                if (TextUtils.equals(me, handlerUsers.get(handler))
                        && (!(obj instanceof Message) || TextUtils.equals(((Message) obj).getTargetId(), handlerRooms.get(handler)))) {
                    handlers.add(handler);
                }
            }
        }
        // Matches are posted outside the lock, as in flushWaiting.
        for (final Handler handler : handlers) post(handler, what, arg1, obj);
    }

    private static void post(final Handler handler, int what, int arg1, Object obj) {
        // Targeting the handler lets dispatchMessage route the message to that handler's callback
        // or handleMessage. arg2 is always 0.
        final android.os.Message m = android.os.Message.obtain(handler, what, arg1, 0, obj);
        // Delivered on the handler's next turn, unless it was removed in between.
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (eventHandlers) {
                    if (!eventHandlers.contains(handler)) return;
                }
                // Runs on the handler's own looper after the removal check. A handler removed and
                // added again in between still receives the message.
                handler.dispatchMessage(m);
            }
        });
    }

    /** Starts hearing the IM client's incoming messages; those of the joined room go to the handlers. */
    private static synchronized void listen() {
        // Repeated calls, made on every add and every join, return at once.
        if (listening) return;
        listening = true;
        // flushWaiting runs on every IMStore observer notification and works out for itself what
        // is due for the user signed in at that moment.
        IMStore.addObserver(ChatroomKit::flushWaiting);
        IMStore.setReceiveListener(RECEIVE_SLOT, new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // Only chat-room messages addressed to the joined room are taken. While
                // currentRoomId is null nothing is taken and false is returned.
                if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                        && currentRoomId != null && currentRoomId.equals(message.getTargetId())) {
                    handleEvent(MESSAGE_RECEIVED, message);
                    return true;
                }
                return false;
            }
        });
    }

    // ---------------------------------------------------------------- room

    /**
     * Joins the room (opening it when nobody is in it). On success it is the room messages go to;
     * a failure goes to the callback and, as what -1, to the handlers.
     */
    public static void joinChatRoom(final String roomId, int defMessageCount, final RongIMClient.OperationCallback callback) {
        // Listening is set up before the join, so the receive listener already exists when
        // onSuccess sets currentRoomId.
        listen();
        RongIMClient.getInstance().joinChatRoom(roomId, defMessageCount, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // The room is set before the handlers move and before the caller's callback, so a
                // callback that sends a message or adds a handler already sees the new room.
                currentRoomId = roomId;
                String me = RongIMClient.getInstance().getCurrentUserId();
                synchronized (eventHandlers) {
                    for (Handler handler : eventHandlers) {
                        // Only the signed-in user's handlers follow the new room. Other users'
                        // handlers keep their earlier room, so messages sent to the new room are
                        // not queued for them.
                        if (TextUtils.equals(me, handlerUsers.get(handler))) handlerRooms.put(handler, roomId);
                    }
                }
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The error reaches all of the signed-in user's handlers before the caller's
                // callback runs.
                handleEvent(MESSAGE_ERROR, errorCode.getValue(), errorCode);
                if (callback != null) callback.onError(errorCode);
            }
        });
    }

    /** Quits the room last joined. */
    public static void quitChatRoom(final RongIMClient.OperationCallback callback) {
        // Captured now, so a join that completes while the quit is pending is not undone by the
        // quit.
        final String roomId = currentRoomId;
        RongIMClient.getInstance().quitChatRoom(roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Cleared only when no other room was joined meanwhile; an error forgets the room
                // in the same way.
                if (TextUtils.equals(roomId, currentRoomId)) currentRoomId = null;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (TextUtils.equals(roomId, currentRoomId)) currentRoomId = null;
                if (callback != null) callback.onError(errorCode);
            }
        });
    }

    // ---------------------------------------------------------------- sending

    /** Sends content to the room last joined, as the current user. */
    public static void sendMessage(MessageContent content) {
        // Targets the room last joined, read at the moment of the call.
        sendMessage(Message.obtain(currentRoomId, Conversation.ConversationType.CHATROOM, content));
    }

    /**
     * Sends message; content without a sender gets the current user. The sent message goes to
     * the handlers as what 1, a failure as what -1.
     */
    public static void sendMessage(Message message) {
        // Content that already carries a user keeps it, and a message without content skips this
        // step.
        if (message.getContent() != null && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(getCurrentUser());
        }
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message msg) {
            }

            @Override
            public void onSuccess(Message msg) {
                // The sender's handlers get what 1 first; then other users' handlers in that room
                // get the message queued for delivery as what 0. For example, a text sent to room
                // r reaches the sender at once and the other users when they are next signed in.
                handleEvent(MESSAGE_SENT, msg);
                deliverToOthers(msg);
            }

            @Override
            public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                handleEvent(MESSAGE_ERROR, errorCode.getValue(), errorCode);
            }
        });
    }

    // ---------------------------------------------------------------- message types and views

    public static void registerMessageType(Class<? extends MessageContent> type) {
        // Passed straight to the IM client; init calls it once for each of the room's message
        // types.
        RongIMClient.registerMessageType(type);
    }

    /** Makes viewClass (it needs a public (Context) constructor) the row of contentClass in the chat list. */
    public static void registerMessageView(Class<? extends MessageContent> contentClass, Class<? extends BaseMsgView> viewClass) {
        synchronized (messageViews) {
            // A later call for the same content class replaces the earlier view. Several content
            // classes may share one view, as the info messages all share InfoMsgView.
            messageViews.put(contentClass, viewClass);
        }
    }

    /** The view registered for contentClass, null when none. */
    public static Class<? extends BaseMsgView> getRegisterMessageView(Class<? extends MessageContent> contentClass) {
        synchronized (messageViews) {
            return messageViews.get(contentClass);
        }
    }
}
