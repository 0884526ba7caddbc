/* Stand-in for the unserved RongCloud IM SDK: the IM cloud's part, kept in memory on this machine. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Conversation.ConversationNotificationStatus;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The one place where conversations and messages live: static and shared by every account that
 * signs in within this process, so what one account sends, another one signing in later sees.
 *
 * A message is stored once, addressed from its sender to the target the sender chose (a user for
 * PRIVATE/SYSTEM, a group or chat room id otherwise); each reader gets a {@link Message} whose
 * targetId is the conversation's target from that reader's side. Private messages whose receiver
 * is not the connected user wait and are delivered when that user connects. Chat-room messages
 * are delivered live to the room's members only and not kept. Per-user state (read marks, removed
 * conversations, notification status) is keyed by user and conversation.
 */
public final class IMStore {
    private IMStore() {}

    /** Told on the main thread whenever stored conversations or messages change. */
    public interface Observer {
        void onStoreChanged();
    }

    private static final class Entry {
        int id;
        ConversationType type;
        String from;
        String to;
        MessageContent content;
        String objectName;
        int flag;
        long sentTime;
        boolean delivered;
    }

    /**
     * All conversations, messages, read marks and memberships live only in this process's static
     * memory and are gone when it ends, whereas the RongCloud SDK keeps messages in a local
     * database on the device and on its servers.
     */
    private static final List<Entry> entries = new ArrayList<>();
    private static final List<Entry> pending = new ArrayList<>();
    private static int nextId = 1;
    private static long lastTime;
    private static String currentUserId;

    private static final Map<String, Long> readTime = new HashMap<>();
    private static final Map<String, Long> removedAt = new HashMap<>();
    private static final Map<String, ConversationNotificationStatus> notifyStatus = new HashMap<>();
    private static final Map<String, String> titles = new HashMap<>();
    private static final Map<String, Set<String>> groupMembers = new HashMap<>();
    private static final Map<String, Set<String>> chatRooms = new HashMap<>();

    private static final Map<String, RongIMClient.OnReceiveMessageListener> receivers = new LinkedHashMap<>();
    private static final List<Observer> observers = new ArrayList<>();
    private static Handler mainHandler;

    // ---------------------------------------------------------------- connection

    /**
     * Makes userId the connected user and hands the private and system messages that were waiting
     * for it to the receive listeners.
     */
    public static void connect(String userId) {
        // A user becomes connected by id alone, with no token and no server check, unlike
        // RongIMClient.connect, which signs in with a token issued by the server.
        List<Message> waiting = new ArrayList<>();
        synchronized (IMStore.class) {
            currentUserId = userId;
            for (Entry e : entries) {
                if (!e.delivered && isRecipient(e, userId)) {
                    e.delivered = true;
                    waiting.add(view(e, userId));
                }
            }
            for (Entry e : new ArrayList<>(pending)) {
                if (isRecipient(e, userId)) {
                    pending.remove(e);
                    waiting.add(view(e, userId));
                }
            }
        }
        dispatch(waiting);
        changed();
    }

    /** No user is connected afterwards (chat-room memberships of the user end too). */
    public static void disconnect() {
        synchronized (IMStore.class) {
            if (currentUserId != null) {
                for (Set<String> members : chatRooms.values()) members.remove(currentUserId);
            }
            currentUserId = null;
        }
        changed();
    }

    public static synchronized String getCurrentUserId() {
        return currentUserId;
    }

    // ---------------------------------------------------------------- sending

    /**
     * Stores message as sent by the connected user and delivers it to the connected user when that
     * user is a recipient. Fills in the message id, sender, sent time and object name. A chat room
     * nobody is in (dissolved) answers RC_CHATROOM_NOT_EXIST, one the sender is not in NOT_IN_CHATROOM.
     *
     * @return the error, or null when it was sent
     */
    public static RongIMClient.ErrorCode send(Message message) {
        if (message == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())
                || message.getContent() == null) {
            return RongIMClient.ErrorCode.PARAMETER_ERROR;
        }
        Message toDeliver = null;
        synchronized (IMStore.class) {
            String sender = currentUserId;
            if (sender == null) return RongIMClient.ErrorCode.NOT_CONNECTED;
            Entry e = new Entry();
            e.id = nextId++;
            e.type = message.getConversationType();
            e.from = sender;
            e.to = message.getTargetId();
            // A content class without a (byte[]) constructor is shared as the very same object by
            // the sender and every reader, whereas over the real service the receiver always gets
            // its own copy decoded from the sent bytes.
            e.content = overTheWire(message.getContent());
            MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
            e.objectName = tag != null ? tag.value() : message.getContent().getClass().getSimpleName();
            e.flag = tag != null ? tag.flag() : (MessageTag.ISPERSISTED | MessageTag.ISCOUNTED);
            e.sentTime = nextTime();

            // Chat-room messages are never stored, so history() and search() find none for a room,
            // whereas joining a RongCloud chat room can fetch a number of recent room messages.
            if (e.type == ConversationType.CHATROOM) {
                Set<String> members = chatRooms.get(e.to);
                if (members == null || !members.contains(sender)) {
                    nextId--;
                    return members == null || members.isEmpty() ? RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST
                            : RongIMClient.ErrorCode.NOT_IN_CHATROOM;
                }
            }
            if (e.type == ConversationType.GROUP) members(e.to).add(sender);

            message.setMessageId(e.id);
            message.setSenderUserId(sender);
            message.setSentTime(e.sentTime);
            message.setReceivedTime(e.sentTime);
            message.setObjectName(e.objectName);

            boolean deliverNow = isRecipient(e, currentUserId);
            e.delivered = deliverNow || e.type == ConversationType.GROUP || e.type == ConversationType.CHATROOM;
            if (e.type != ConversationType.CHATROOM) {
                if ((e.flag & MessageTag.ISPERSISTED) != 0) {
                    entries.add(e);
                    readTime.put(userKey(sender, e.type, e.to), e.sentTime);
                } else if (!e.delivered) {
                    pending.add(e);
                }
            }
            if (deliverNow) toDeliver = view(e, currentUserId);
        }
        if (toDeliver != null) dispatch(Collections.singletonList(toDeliver));
        changed();
        return null;
    }

    /** The receiver's copy: rebuilt from encode() when the class has a (byte[]) constructor. */
    private static MessageContent overTheWire(MessageContent content) {
        try {
            MessageContent copy = content.getClass().getConstructor(byte[].class).newInstance((Object) content.encode());
            if (copy.getUserInfo() == null) copy.setUserInfo(content.getUserInfo());
            return copy;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return content;
        }
    }

    // ---------------------------------------------------------------- reading

    /**
     * Stored messages of the reader's conversation, newest first: those older than
     * oldestMessageId (all when it is 0 or less), at most count.
     */
    public static synchronized List<Message> history(String reader, ConversationType type, String targetId,
                                                     int oldestMessageId, int count) {
        List<Message> out = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0 && out.size() < count; i--) {
            Entry e = entries.get(i);
            if (oldestMessageId > 0 && e.id >= oldestMessageId) continue;
            if (inConversation(e, reader, type, targetId)) out.add(view(e, reader));
        }
        return out;
    }

    /**
     * Messages of the reader's conversation whose searchable words contain keyword, newest first,
     * sent before beginTime (any time when it is 0), at most count.
     */
    public static synchronized List<Message> search(String reader, ConversationType type, String targetId,
                                                    String keyword, int count, long beginTime) {
        List<Message> out = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) return out;
        for (int i = entries.size() - 1; i >= 0 && out.size() < count; i--) {
            Entry e = entries.get(i);
            if (beginTime > 0 && e.sentTime >= beginTime) continue;
            if (!inConversation(e, reader, type, targetId)) continue;
            List<String> words = e.content.getSearchableWord();
            if (words == null) continue;
            for (String w : words) {
                if (w != null && w.contains(keyword)) {
                    out.add(view(e, reader));
                    break;
                }
            }
        }
        return out;
    }

    /**
     * The reader's conversations of the given types (all when types is null or empty), latest
     * first, each with its latest message, unread count, title and notification status.
     */
    public static synchronized List<Conversation> conversations(String reader, Set<ConversationType> types) {
        Map<String, Conversation> byKey = new LinkedHashMap<>();
        if (reader == null) return new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.get(i);
            if (types != null && !types.isEmpty() && !types.contains(e.type)) continue;
            if (!visibleTo(e, reader)) continue;
            String target = targetFor(e, reader);
            String key = userKey(reader, e.type, target);
            Conversation c = byKey.get(key);
            if (c == null) {
                Long removed = removedAt.get(key);
                if (removed != null && removed >= e.sentTime) {
                    byKey.put(key, null);
                    continue;
                }
                c = new Conversation(e.type, target);
                c.setLatestMessage(view(e, reader));
                c.setConversationTitle(titles.get(convKey(e.type, target)));
                ConversationNotificationStatus s = notifyStatus.get(key);
                if (s != null) c.setNotificationStatus(s);
                byKey.put(key, c);
            }
            if (c != null && !reader.equals(e.from) && (e.flag & MessageTag.ISCOUNTED) != 0) {
                Long read = readTime.get(key);
                if (read == null || e.sentTime > read) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            }
        }
        List<Conversation> out = new ArrayList<>();
        for (Conversation c : byKey.values()) if (c != null) out.add(c);
        return out;
    }

    /** Marks everything in the reader's conversation as read. */
    public static void markRead(String reader, ConversationType type, String targetId) {
        if (reader == null || type == null || targetId == null) return;
        synchronized (IMStore.class) {
            Long before = readTime.put(userKey(reader, type, targetId), lastTime);
            if (before != null && before == lastTime) return;
        }
        changed();
    }

    /** Takes the conversation off the user's list until a newer message arrives; messages stay. */
    public static void removeConversation(String user, ConversationType type, String targetId) {
        synchronized (IMStore.class) {
            removedAt.put(userKey(user, type, targetId), lastTime);
        }
        changed();
    }

    public static synchronized ConversationNotificationStatus getNotificationStatus(String user, ConversationType type,
                                                                                   String targetId) {
        ConversationNotificationStatus s = notifyStatus.get(userKey(user, type, targetId));
        return s == null ? ConversationNotificationStatus.NOTIFY : s;
    }

    public static synchronized void setNotificationStatus(String user, ConversationType type, String targetId,
                                                          ConversationNotificationStatus status) {
        notifyStatus.put(userKey(user, type, targetId), status);
    }

    /** Remembers a conversation's title (a group's name, given when its chat is opened). */
    public static synchronized void setTitle(ConversationType type, String targetId, String title) {
        if (!TextUtils.isEmpty(title)) titles.put(convKey(type, targetId), title);
    }

    public static synchronized String getTitle(ConversationType type, String targetId) {
        return titles.get(convKey(type, targetId));
    }

    /** The user takes part in the group's conversation (it opened or wrote to it). */
    public static synchronized void joinGroup(String groupId, String userId) {
        if (userId != null && groupId != null) members(groupId).add(userId);
    }

    // ---------------------------------------------------------------- chat rooms

    /**
     * Adds the user to the chat room. With mustExist, a room nobody is in is an error
     * (RC_CHATROOM_NOT_EXIST); otherwise the room is opened.
     */
    public static synchronized RongIMClient.ErrorCode joinChatRoom(String roomId, String userId, boolean mustExist) {
        if (TextUtils.isEmpty(roomId)) return RongIMClient.ErrorCode.PARAMETER_ERROR;
        if (userId == null) return RongIMClient.ErrorCode.NOT_CONNECTED;
        Set<String> members = chatRooms.get(roomId);
        if (members == null || members.isEmpty()) {
            if (mustExist) return RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST;
            members = new HashSet<>();
            chatRooms.put(roomId, members);
        }
        members.add(userId);
        return null;
    }

    /** Removes the user from the room; the room closes when it is empty. */
    public static synchronized RongIMClient.ErrorCode quitChatRoom(String roomId, String userId) {
        Set<String> members = chatRooms.get(roomId);
        if (members == null) return RongIMClient.ErrorCode.RC_CHATROOM_NOT_EXIST;
        members.remove(userId);
        if (members.isEmpty()) chatRooms.remove(roomId);
        return null;
    }

    // ---------------------------------------------------------------- listeners

    /** Sets (or with null clears) the receive listener kept under slot. */
    public static synchronized void setReceiveListener(String slot, RongIMClient.OnReceiveMessageListener listener) {
        if (listener == null) receivers.remove(slot);
        else receivers.put(slot, listener);
    }

    public static synchronized void addObserver(Observer o) {
        if (!observers.contains(o)) observers.add(o);
    }

    public static synchronized void removeObserver(Observer o) {
        observers.remove(o);
    }

    /** Runs r on the main thread: now when already there, else posted. */
    public static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            synchronized (IMStore.class) {
                if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(r);
        }
    }

    private static void dispatch(final List<Message> messages) {
        if (messages.isEmpty()) return;
        final List<RongIMClient.OnReceiveMessageListener> ls;
        synchronized (IMStore.class) {
            ls = new ArrayList<>(receivers.values());
        }
        runOnMain(() -> {
            for (int i = 0; i < messages.size(); i++) {
                for (RongIMClient.OnReceiveMessageListener l : ls) l.onReceived(messages.get(i), messages.size() - 1 - i);
            }
        });
    }

    /** Tells the observers (the chat screens) to draw again, e.g. after user info changed. */
    public static void changed() {
        final List<Observer> os;
        synchronized (IMStore.class) {
            os = new ArrayList<>(observers);
        }
        runOnMain(() -> {
            for (Observer o : os) o.onStoreChanged();
        });
    }

    // ---------------------------------------------------------------- helpers (called holding the lock)

    private static long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static Set<String> members(String groupId) {
        Set<String> s = groupMembers.get(groupId);
        if (s == null) {
            s = new HashSet<>();
            groupMembers.put(groupId, s);
        }
        return s;
    }

    private static String convKey(ConversationType type, String targetId) {
        return type.getName() + ":" + targetId;
    }

    private static String userKey(String user, ConversationType type, String targetId) {
        return user + "|" + convKey(type, targetId);
    }

    /** The conversation's target from the reader's side. */
    private static String targetFor(Entry e, String reader) {
        if (e.type == ConversationType.PRIVATE || e.type == ConversationType.SYSTEM) {
            return e.from.equals(reader) ? e.to : e.from;
        }
        return e.to;
    }

    private static boolean visibleTo(Entry e, String reader) {
        switch (e.type) {
            case PRIVATE:
            case SYSTEM:
                return reader.equals(e.from) || reader.equals(e.to);
            case GROUP:
                return reader.equals(e.from) || members(e.to).contains(reader);
            default:
                return false;
        }
    }

    private static boolean inConversation(Entry e, String reader, ConversationType type, String targetId) {
        if (reader == null || e.type != type || targetId == null) return false;
        if (type == ConversationType.PRIVATE || type == ConversationType.SYSTEM) {
            return (reader.equals(e.from) && targetId.equals(e.to)) || (targetId.equals(e.from) && reader.equals(e.to));
        }
        return targetId.equals(e.to);
    }

    /** Whether user (not the sender) receives e. */
    private static boolean isRecipient(Entry e, String user) {
        if (user == null || user.equals(e.from)) return false;
        switch (e.type) {
            case PRIVATE:
            case SYSTEM:
                return user.equals(e.to);
            case GROUP:
                return members(e.to).contains(user);
            case CHATROOM:
                Set<String> room = chatRooms.get(e.to);
                return room != null && room.contains(user);
            default:
                return false;
        }
    }

    private static Message view(Entry e, String reader) {
        Message m = Message.obtain(targetFor(e, reader), e.type, e.content);
        m.setMessageId(e.id);
        m.setSenderUserId(e.from);
        m.setSentTime(e.sentTime);
        m.setReceivedTime(e.sentTime);
        m.setObjectName(e.objectName);
        return m;
    }
}
