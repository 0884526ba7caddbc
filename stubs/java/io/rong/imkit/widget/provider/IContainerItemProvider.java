/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.widget.provider.IContainerItemProvider): only the members the app calls. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    /**
     * Draws one kind of message content in a chat row; registered with
     * RongIM.registerMessageTemplate and found by its @ProviderTag.
     */
    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider<T> {

        public abstract void bindView(View v, int position, T content, UIMessage message);

        /** The one-line text shown for this content in the conversation list. */
        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        public void onItemLongClick(View view, int position, T content, UIMessage message) {
        }
    }
}
