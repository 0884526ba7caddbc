/* Stand-in for the unserved XPopup library (com.lxj.xpopup): only the members the app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A titled list of strings in the middle of the screen. Tapping a row marks it as checked, calls
 * the select listener with its position and text, and closes the popup when auto-dismiss is on.
 * With a bind layout, the popup inflates it and uses its RecyclerView (id {@code recyclerView},
 * else the first one found) and title TextView (id {@code tv_title}, else the first TextView);
 * with an item layout, each row is inflated from it and its text goes to id {@code tv_text}
 * (else the first TextView). Without them the views are built in code.
 */
public class CenterListPopupView extends CenterPopupView {

    private final int bindItemLayoutId;
    private TextView titleView;
    private RecyclerView recyclerView;
    private CharSequence title;
    private String[] data = new String[0];
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public CenterListPopupView(@NonNull Context context) {
        this(context, 0, 0);
    }

    public CenterListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindItemLayoutId = bindItemLayoutId;
        if (bindLayoutId != 0) {
            View root = LayoutInflater.from(context).inflate(bindLayoutId, this, false);
            addView(root);
            recyclerView = find(root, "recyclerView", RecyclerView.class);
            titleView = find(root, "tv_title", TextView.class);
        }
        if (recyclerView == null) {
            removeAllViews();
            buildDefault(context);
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        recyclerView.setAdapter(new ListAdapter());
    }

    private void buildDefault(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * d);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (260 * d));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * d);
        box.setBackground(bg);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        box.addView(titleView);
        recyclerView = new RecyclerView(context);
        box.addView(recyclerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(box);
    }

    /** The view with the given id name, else the first view of that type in the tree. */
    private static <V extends View> V find(View root, String idName, Class<V> type) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        if (id != 0) {
            View v = root.findViewById(id);
            if (type.isInstance(v)) return type.cast(v);
        }
        return firstOfType(root, type);
    }

    private static <V extends View> V firstOfType(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                V found = firstOfType(g.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data) {
        this.title = title;
        this.data = data == null ? new String[0] : data;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        return this;
    }

    public CenterListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    private class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View item;
            if (bindItemLayoutId != 0) {
                item = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
            } else {
                TextView tv = new TextView(parent.getContext());
                float d = parent.getResources().getDisplayMetrics().density;
                int p = (int) (12 * d);
                tv.setPadding(p, p, p, p);
                tv.setTextSize(15);
                tv.setGravity(Gravity.CENTER);
                tv.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                item = tv;
            }
            return new RecyclerView.ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = find(holder.itemView, "tv_text", TextView.class);
            boolean checked = position == checkedPosition;
            if (text != null) {
                text.setText(data[position]);
                text.setTextColor(checked ? 0xFF1E88E5 : 0xFF333333);
            }
            holder.itemView.setSelected(checked);
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                checkedPosition = pos;
                notifyDataSetChanged();
                if (selectListener != null) selectListener.onSelect(pos, data[pos]);
                if (popupInfo.autoDismiss) dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return data.length;
        }
    }
}
