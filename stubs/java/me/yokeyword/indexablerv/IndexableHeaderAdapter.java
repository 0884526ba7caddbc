/* Stand-in for the unserved IndexableRecyclerView library (me.yokeyword.indexablerv): only the members the app calls. */
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows shown above the indexed list, under their own index letter ({@code index}, e.g. "↑") in
 * the side bar and, when {@code indexTitle} is not null, under a title row. One row per entry of
 * {@code datas}; {@link #getItemViewType()} is the rows' view type in the list.
 */
public abstract class IndexableHeaderAdapter<T> {

    final String index;
    final String indexTitle;
    final List<T> datas;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

}
