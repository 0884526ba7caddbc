/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.fragment.ConversationListFragment): only the members the app calls. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IMStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * The connected user's conversations as stored, latest first, built in code: portrait, name,
 * time, last message and unread count. The URI set with setUri lists the conversation types to
 * show as query keys (e.g. {@code ?private=false&group=false}; the value, aggregation, is not
 * applied: every conversation shows on its own); with none, private, group and system ones show.
 * A tap opens the conversation through RongIM.startConversation.
 */
public class ConversationListFragment extends Fragment implements IMStore.Observer {
    private Uri uri;
    private ListView listView;
    private TextView emptyView;
    private final List<Conversation> conversations = new ArrayList<>();
    private final ListAdapter adapter = new ListAdapter();

    public ConversationListFragment() {
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        if (listView != null) reload();
    }

    public Uri getUri() {
        return uri;
    }

    private Set<Conversation.ConversationType> types() {
        Set<Conversation.ConversationType> types = EnumSet.noneOf(Conversation.ConversationType.class);
        if (uri != null) {
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                if (t != Conversation.ConversationType.CHATROOM && uri.getQueryParameter(t.getName()) != null) types.add(t);
            }
        }
        if (types.isEmpty()) {
            types = EnumSet.of(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.SYSTEM);
        }
        return types;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        FrameLayout root = new FrameLayout(ctx);
        listView = new ListView(ctx);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Conversation c = conversations.get(position);
            RongIM.getInstance().startConversation(view.getContext(), c.getConversationType(), c.getTargetId(), title(c));
        });
        root.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(ctx);
        emptyView.setText("暂无会话");
        emptyView.setTextColor(0xFF999999);
        emptyView.setGravity(Gravity.CENTER);
        root.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        IMStore.addObserver(this);
        reload();
    }

    @Override
    public void onStop() {
        IMStore.removeObserver(this);
        super.onStop();
    }

    @Override
    public void onStoreChanged() {
        // A screen of an app that is gone (the IM client was set up again by a new one) stops listening.
        if (getContext() == null || getContext().getApplicationContext() != RongIMClient.getContext()) {
            IMStore.removeObserver(this);
            return;
        }
        if (listView != null) reload();
    }

    private void reload() {
        conversations.clear();
        conversations.addAll(IMStore.conversations(IMStore.getCurrentUserId(), types()));
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A private chat shows the other user's name; others their stored title; else the id. */
    private static String title(Conversation c) {
        // Only a private chat's name comes from user info. A group row here falls back to the
        // stored title or the id, whereas the RongCloud list takes a group's name from its group
        // info provider.
        if (c.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
            if (info != null && !TextUtils.isEmpty(info.getName())) return info.getName();
        }
        if (!TextUtils.isEmpty(c.getConversationTitle())) return c.getConversationTitle();
        return c.getTargetId();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static CharSequence summary(Conversation c) {
        MessageContent content = c.getLatestMessageContent();
        if (content == null) return "";
        IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        if (provider != null) return provider.getContentSummary(content);
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        if (content instanceof ImageMessage) return "[图片]";
        if (content instanceof SightMessage) return "[小视频]";
        if (content instanceof LocationMessage) return "[位置]";
        return "[" + c.getLatestMessage().getObjectName() + "]";
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context ctx = parent.getContext();
            Conversation c = conversations.get(position);

            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(14), dp(10), dp(14), dp(10));

            ImageView portrait = new ImageView(ctx);
            portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
            portrait.setBackgroundColor(0xFFDDDDDD);
            // Only private conversations load a portrait, so group rows keep the grey square. The
            // RongCloud list also shows a group's portrait from its group info provider.
            if (c.getConversationType() == Conversation.ConversationType.PRIVATE) {
                UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
                if (info != null && info.getPortraitUri() != null && !info.getPortraitUri().toString().isEmpty()) {
                    Glide.with(ctx).load(info.getPortraitUri().toString()).into(portrait);
                }
            }
            row.addView(portrait, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout column = new LinearLayout(ctx);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(dp(10), 0, 0, 0);

            LinearLayout top = new LinearLayout(ctx);
            top.setOrientation(LinearLayout.HORIZONTAL);
            TextView name = new TextView(ctx);
            name.setText(title(c));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(0xFF333333);
            name.setSingleLine(true);
            name.setEllipsize(TruncateAt.END);
            top.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView time = new TextView(ctx);
            time.setText(RongDateUtils.getConversationFormatDate(c.getSentTime(), ctx));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            time.setTextColor(0xFF999999);
            top.addView(time);
            column.addView(top);

            LinearLayout bottom = new LinearLayout(ctx);
            bottom.setOrientation(LinearLayout.HORIZONTAL);
            TextView last = new TextView(ctx);
            last.setText(summary(c));
            last.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            last.setTextColor(0xFF999999);
            last.setSingleLine(true);
            last.setEllipsize(TruncateAt.END);
            bottom.addView(last, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            if (c.getUnreadMessageCount() > 0) {
                TextView unread = new TextView(ctx);
                unread.setText(c.getUnreadMessageCount() > 99 ? "99+" : String.valueOf(c.getUnreadMessageCount()));
                unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                unread.setTextColor(0xFFFFFFFF);
                unread.setBackgroundColor(0xFFE97B72);
                unread.setPadding(dp(5), 0, dp(5), 0);
                bottom.addView(unread);
            }
            column.addView(bottom);
            row.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            return row;
        }
    }
}
