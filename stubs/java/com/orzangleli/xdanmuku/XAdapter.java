/* Stand-in for the unserved XDanmuku library (com.orzangleli.xdanmuku): only the members the app calls. */
package com.orzangleli.xdanmuku;

import android.view.View;

/**
 * Turns a danmu item into the view that flies across a {@link DanmuContainerView}.
 *
 * @param <M> the app's danmu item type
 */
public abstract class XAdapter<M extends Model> {

    /**
     * Returns the view showing {@code model}. {@code convertView} is null or a view that finished
     * flying, made earlier by this adapter for the same {@link #getItemViewType(Model)}; it may be
     * filled again and returned.
     */
    public abstract View getView(M model, View convertView);

    /** Kind of view for {@code model}; views are reused only within one kind. */
    public int getItemViewType(M model) {
        return 0;
    }
}
