/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.fragment.ConversationFragment): the chat screen the app's conversation layout hosts. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IMStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One conversation, built in code: the stored messages (oldest at the top, own ones on the right)
 * above the input bar. The conversation comes from the host activity's data URI
 * {@code rong://<package>/conversation/<type>?targetId=<id>} (as RongIM.startConversation sends
 * it). The input bar gets the app's R.id.rc_extension when the app declares that id. Messages with
 * a registered template are drawn by it; portrait and message clicks go to
 * RongIM's ConversationClickListener first.
 */
public class ConversationFragment extends Fragment implements IMStore.Observer {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private long indexMessageTime;
    private boolean positioned;
    private ListView listView;
    private RongExtension extension;
    private final List<Message> messages = new ArrayList<>();
    private final MessageAdapter adapter = new MessageAdapter();

    public ConversationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        readTarget();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(ctx);
        listView.setDivider(null);
        listView.setStackFromBottom(true);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        extension = new RongExtension(ctx);
        int id = ctx.getResources().getIdentifier("rc_extension", "id", ctx.getPackageName());
        if (id != 0) extension.setId(id);
        extension.setConversation(this, conversationType, targetId);
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void readTarget() {
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        Uri data = intent == null ? null : intent.getData();
        if (data != null) {
            conversationType = Conversation.ConversationType.fromName(data.getLastPathSegment());
            targetId = data.getQueryParameter("targetId");
        }
        if (intent != null) {
            if (targetId == null) targetId = intent.getStringExtra("targetId");
            indexMessageTime = intent.getLongExtra("indexMessageTime", 0);
        }
        if (conversationType == null) conversationType = Conversation.ConversationType.PRIVATE;
        if (conversationType == Conversation.ConversationType.GROUP) {
            // Opening a group conversation here also adds the current user to that group in the
            // local store; the RongCloud fragment does not do this, since group membership there
            // is kept by the app's server.
            IMStore.joinGroup(targetId, IMStore.getCurrentUserId());
        }
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public void onStart() {
        super.onStart();
        IMStore.addObserver(this);
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
        IMStore.markRead(IMStore.getCurrentUserId(), conversationType, targetId);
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
        if (listView == null) return;
        reload();
        if (isResumed()) IMStore.markRead(IMStore.getCurrentUserId(), conversationType, targetId);
    }

    private void reload() {
        String me = IMStore.getCurrentUserId();
        // Each start and each store change reads every stored message of the conversation at once.
        // The RongCloud fragment instead loads history a page at a time as the user scrolls up.
        List<Message> stored = IMStore.history(me, conversationType, targetId, 0, Integer.MAX_VALUE);
        Collections.reverse(stored);
        messages.clear();
        messages.addAll(stored);
        adapter.notifyDataSetChanged();
        if (!positioned && indexMessageTime > 0) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getSentTime() >= indexMessageTime) {
                    listView.setSelection(i);
                    positioned = true;
                    break;
                }
            }
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return messages.get(position).getMessageId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return row(parent, position, messages.get(position));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View row(ViewGroup parent, final int position, final Message message) {
        final Context ctx = parent.getContext();
        final String sender = message.getSenderUserId();
        boolean mine = sender != null && sender.equals(IMStore.getCurrentUserId());
        final UserInfo info = senderInfo(message);

        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(mine ? Gravity.END : Gravity.START);
        row.setPadding(dp(10), dp(6), dp(10), dp(6));

        ImageView portrait = new ImageView(ctx);
        portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
        portrait.setBackgroundColor(0xFFDDDDDD);
        if (info.getPortraitUri() != null && !info.getPortraitUri().toString().isEmpty()) {
            Glide.with(ctx).load(info.getPortraitUri().toString()).into(portrait);
        }
        portrait.setOnClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null) l.onUserPortraitClick(ctx, conversationType, info, targetId);
        });
        portrait.setOnLongClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            return l != null && l.onUserPortraitLongClick(ctx, conversationType, info, targetId);
        });

        LinearLayout column = new LinearLayout(ctx);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(mine ? Gravity.END : Gravity.START);
        column.setPadding(dp(8), 0, dp(8), 0);
        if (!mine && conversationType != Conversation.ConversationType.PRIVATE && info.getName() != null) {
            TextView name = new TextView(ctx);
            name.setText(info.getName());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(0xFF999999);
            column.addView(name);
        }

        final MessageContent content = message.getContent();
        final IContainerItemProvider.MessageProvider provider = RongIM.getMessageTemplate(content.getClass());
        final UIMessage ui = new UIMessage(message);
        final View body;
        if (provider != null) {
            body = provider.newView(ctx, column);
            provider.bindView(body, position, content, ui);
        } else if (content instanceof ImageMessage) {
            ImageView image = new ImageView(ctx);
            image.setAdjustViewBounds(true);
            image.setMaxWidth(dp(160));
            image.setMaxHeight(dp(160));
            Uri uri = ((ImageMessage) content).getMediaUrl();
            if (uri != null) Glide.with(ctx).load(uri).into(image);
            body = image;
        } else {
            TextView text = new TextView(ctx);
            text.setText(content instanceof TextMessage ? ((TextMessage) content).getContent()
                    : content instanceof SightMessage ? "[小视频] " + ((SightMessage) content).getDuration() + "\""
                    : content instanceof LocationMessage ? "[位置] " + ((LocationMessage) content).getPoi()
                    : "[" + message.getObjectName() + "]");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(0xFF333333);
            text.setBackgroundColor(mine ? 0xFFD6ECFF : 0xFFFFFFFF);
            text.setPadding(dp(10), dp(8), dp(10), dp(8));
            body = text;
        }
        body.setOnClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null && l.onMessageClick(ctx, v, message)) return;
            if (provider != null) provider.onItemClick(v, position, content, ui);
        });
        body.setOnLongClickListener(v -> {
            RongIM.ConversationClickListener l = RongIM.getConversationClickListener();
            if (l != null && l.onMessageLongClick(ctx, v, message)) return true;
            if (provider != null) provider.onItemLongClick(v, position, content, ui);
            return provider != null;
        });
        column.addView(body);

        LinearLayout.LayoutParams portraitParams = new LinearLayout.LayoutParams(dp(40), dp(40));
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (mine) {
            row.addView(column, columnParams);
            row.addView(portrait, portraitParams);
        } else {
            row.addView(portrait, portraitParams);
            row.addView(column, columnParams);
        }
        return row;
    }

    /** The sender's info: from RongIM's cache or provider, else what the content carries, else just the id. */
    private static UserInfo senderInfo(Message message) {
        UserInfo info = RongIM.getInstance().getUserInfo(message.getSenderUserId());
        if (info == null && message.getContent() != null) info = message.getContent().getUserInfo();
        if (info == null) info = new UserInfo(message.getSenderUserId(), message.getSenderUserId(), null);
        return info;
    }
}
