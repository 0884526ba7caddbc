/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.RongExtension): only the members the app calls. */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat input bar, built in code: a "+" button, a text box and a send button, with the plugin
 * panel ("+") below. The plugins come from RongExtensionManager's modules for the conversation
 * type. ConversationFragment hosts it and routes activity results back to the plugins.
 */
public class RongExtension extends LinearLayout {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;
    private final EditText input;
    private final LinearLayout pluginPanel;
    private final Map<Integer, IPluginModule> pendingResults = new HashMap<>();

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFF5F5F5);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(6);
        bar.setPadding(pad, pad, pad, pad);

        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(v -> togglePlugins());
        bar.addView(plus, new LayoutParams(dp(48), LayoutParams.WRAP_CONTENT));

        input = new EditText(context);
        input.setHint("输入消息");
        input.setMaxLines(4);
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        HorizontalScrollView scroll = new HorizontalScrollView(context);
        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(HORIZONTAL);
        pluginPanel.setPadding(pad, pad, pad, pad);
        scroll.addView(pluginPanel);
        scroll.setVisibility(GONE);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the conversation the bar sends to and the fragment that starts plugin activities. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        buildPlugins();
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /**
     * Starts intent for a result that goes back to plugin.onActivityResult with the same
     * requestCode (0..65535).
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        // The SDK accepts only the lower 8 bits of requestCode, because it packs the plugin's
        // position into the upper bits of the code it hands to the fragment; this stub accepts
        // 0..65535 and keeps the plugin in a map instead.
        if ((requestCode & 0xffff0000) != 0) throw new IllegalArgumentException("requestCode must be 0..65535");
        pendingResults.put(requestCode, plugin);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            getContext().startActivity(intent);
        }
    }

    /** Hands an activity result to the plugin that asked for it; false when none did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingResults.remove(requestCode);
        if (plugin == null) return false;
        plugin.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) return;
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null,
                (IRongCallback.ISendMessageCallback) null);
    }

    private void togglePlugins() {
        View scroll = (View) pluginPanel.getParent();
        scroll.setVisibility(scroll.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    private void buildPlugins() {
        pluginPanel.removeAllViews();
        if (conversationType == null) return;
        List<IPluginModule> plugins = RongExtensionManager.getInstance().getPluginModules(conversationType);
        for (final IPluginModule plugin : plugins) {
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(dp(10), dp(4), dp(10), dp(4));
            ImageView icon = new ImageView(getContext());
            try {
                Drawable d = plugin.obtainDrawable(getContext());
                icon.setImageDrawable(d);
            } catch (RuntimeException e) {
                Log.w("RongExtension", "plugin icon missing: " + plugin.getClass().getName(), e);
            }
            item.addView(icon, new LayoutParams(dp(48), dp(48)));
            TextView title = new TextView(getContext());
            title.setText(plugin.obtainTitle(getContext()));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            item.addView(title);
            item.setOnClickListener(v -> plugin.onClick(fragment, RongExtension.this));
            pluginPanel.addView(item);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
