/* Stand-in for the unserved IndexableRecyclerView library (me.yokeyword.indexablerv): only the members the app calls. */
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The indexed items of an {@link IndexableLayout}. Subclasses build and fill the title rows (one
 * per index letter) and the content rows. Items are indexed by
 * {@link IndexableEntity#getFieldIndexBy()} when they implement it, else by {@code toString()}.
 */
public abstract class IndexableAdapter<T> {

    /** Called when a content row is tapped. */
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    /** Called when a title row is tapped. */
    public interface OnItemTitleClickListener {
        void onItemClick(View v, int currentPosition, String indexTitle);
    }

    private List<T> datas = new ArrayList<>();
    private IndexableLayout layout;
    OnItemContentClickListener<T> contentClickListener;
    OnItemTitleClickListener titleClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Shows a copy of these items, grouped and sorted by their index. */
    public void setDatas(List<T> datas) {
        // Each call regroups the rows synchronously on the calling thread. The library does the
        // grouping on a background thread and posts the result to the list.
        this.datas = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return datas;
    }

    /** Rebuilds the layout's list from the items. */
    public void notifyDataSetChanged() {
        if (layout != null) layout.rebuild();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.contentClickListener = listener;
    }

    void attach(IndexableLayout layout) {
        this.layout = layout;
    }
}
