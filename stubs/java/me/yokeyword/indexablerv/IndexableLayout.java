/* Stand-in for the unserved IndexableRecyclerView library (me.yokeyword.indexablerv): only the members the app calls. */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * A list of items grouped under letters A-Z (and "#"), with the header adapters' rows above them,
 * and a bar of the letters along the right edge: touching a letter scrolls the list to its group
 * and shows the letter large in the middle. Items are grouped by the first letter of the pinyin
 * of their index text.
 */
public class IndexableLayout extends FrameLayout {

    /** Groups by first letter and keeps the items' order within a group. */
    public static final int MODE_FAST = 0;
    /** Groups by first letter and sorts each group by the whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Groups by first letter, keeping the given order, with no sorting of the groups either. */
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = Integer.MAX_VALUE;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final RecyclerView recyclerView;
    private final IndexBar indexBar;
    private final TextView overlay;
    private IndexableAdapter<Object> adapter;
    private final List<IndexableHeaderAdapter<Object>> headers = new ArrayList<>();
    private int compareMode = MODE_FAST;
    private final List<Row> rows = new ArrayList<>();
    private final InnerAdapter inner = new InnerAdapter();

    /** One row of the list: a title, a header row or an item. */
    private static class Row {
        int type;
        String title;
        Object entity;
        int originalPosition;
        IndexableHeaderAdapter<Object> header;
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = context.getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(inner);
        // No group title is pinned at the top of the list while scrolling, whereas the library
        // keeps the current group's title stuck there by default.
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        LayoutParams barParams = new LayoutParams((int) (24 * d), LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL);
        addView(indexBar, barParams);
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(8 * d);
        overlay.setBackground(bg);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams((int) (72 * d), (int) (72 * d), Gravity.CENTER));
    }

    /** Shows the touched letter in a box in the middle of the layout (the only style here). */
    public void setOverlayStyle_Center() {
        // This only hides the box: the index bar shows the overlay on every touch whether or not
        // this was called. The library shows no centre overlay until this style is set.
        overlay.setVisibility(GONE);
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        rebuild();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @SuppressWarnings("unchecked")
    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = (IndexableAdapter<Object>) adapter;
        adapter.attach(this);
        rebuild();
    }

    @SuppressWarnings("unchecked")
    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> header) {
        headers.add((IndexableHeaderAdapter<Object>) header);
        rebuild();
    }

    // ---------------------------------------------------------------- grouping

    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /** The pinyin of the text: Chinese characters become their (first) reading, others stay. */
    static String pinyin(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings = null;
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                } catch (BadHanyuPinyinOutputFormatCombination ignored) {
                    // falls through to the character itself
                }
            }
            if (readings != null && readings.length > 0) sb.append(readings[0]);
            else sb.append(c);
        }
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static String letterOf(String pinyin) {
        if (pinyin.isEmpty()) return "#";
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** Recomputes the rows from the header adapters and the adapter's items. */
    void rebuild() {
        rows.clear();
        List<String> letters = new ArrayList<>();
        for (IndexableHeaderAdapter<Object> h : headers) {
            if (h.index != null) letters.add(h.index);
            if (h.indexTitle != null) {
                Row t = new Row();
                t.type = TYPE_TITLE;
                t.title = h.indexTitle;
                rows.add(t);
            }
            for (Object o : h.datas) {
                Row r = new Row();
                r.type = h.getItemViewType();
                r.entity = o;
                r.header = h;
                r.title = h.index;
                rows.add(r);
            }
        }
        if (adapter != null) {
            TreeMap<String, List<Object[]>> groups = new TreeMap<>((a, b) -> {
                if (a.equals(b)) return 0;
                if (a.equals("#")) return 1;
                if (b.equals("#")) return -1;
                return a.compareTo(b);
            });
            List<String> order = new ArrayList<>();
            List<Object> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                String text = item instanceof IndexableEntity ? ((IndexableEntity) item).getFieldIndexBy()
                        : String.valueOf(item);
                String py = pinyin(text);
                if (item instanceof IndexableEntity) ((IndexableEntity) item).setFieldPinyinIndexBy(py);
                String letter = letterOf(py);
                if (!groups.containsKey(letter)) order.add(letter);
                groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(new Object[]{py, i, item});
            }
            List<String> keys = compareMode == MODE_NONE ? order : new ArrayList<>(groups.keySet());
            for (String letter : keys) {
                List<Object[]> group = groups.get(letter);
                if (compareMode == MODE_ALL_LETTERS) {
                    Collections.sort(group, (a, b) -> ((String) a[0]).compareTo((String) b[0]));
                }
                letters.add(letter);
                Row t = new Row();
                t.type = TYPE_TITLE;
                t.title = letter;
                rows.add(t);
                for (Object[] e : group) {
                    Row r = new Row();
                    r.type = TYPE_CONTENT;
                    r.title = letter;
                    r.originalPosition = (Integer) e[1];
                    r.entity = e[2];
                    rows.add(r);
                }
            }
        }
        indexBar.setLetters(letters);
        inner.notifyDataSetChanged();
    }

    /** Scrolls so the first row of the letter's group is at the top. */
    private void scrollToLetter(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            if (letter.equals(rows.get(i).title)) {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    // ---------------------------------------------------------------- list

    private class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final SparseArray<IndexableHeaderAdapter<Object>> headerTypes = new SparseArray<>();

        @Override
        public int getItemViewType(int position) {
            Row r = rows.get(position);
            if (r.header != null) headerTypes.put(r.type, r.header);
            return r.type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) return adapter.onCreateTitleViewHolder(parent);
            if (viewType == TYPE_CONTENT) return adapter.onCreateContentViewHolder(parent);
            return headerTypes.get(viewType).onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row r = rows.get(position);
            if (r.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, r.title);
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && adapter.titleClickListener != null) {
                        adapter.titleClickListener.onItemClick(v, pos, rows.get(pos).title);
                    }
                });
            } else if (r.type == TYPE_CONTENT) {
                adapter.onBindContentViewHolder(holder, r.entity);
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && adapter.contentClickListener != null) {
                        Row row = rows.get(pos);
                        adapter.contentClickListener.onItemClick(v, row.originalPosition, pos, row.entity);
                    }
                });
            } else {
                r.header.onBindContentViewHolder(holder, r.entity);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    // ---------------------------------------------------------------- index bar

    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final List<String> letters = new ArrayList<>();
        private final float itemHeight;

        IndexBar(Context context) {
            super(context);
            float d = context.getResources().getDisplayMetrics().density;
            itemHeight = 16 * d;
            paint.setTextSize(12 * d);
            paint.setColor(0xFF666666);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        void setLetters(List<String> list) {
            letters.clear();
            letters.addAll(list);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int h = resolveSize((int) (itemHeight * letters.size()), heightMeasureSpec);
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < letters.size(); i++) {
                float y = itemHeight * i + itemHeight * 0.75f;
                canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (letters.isEmpty()) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE: {
                    int i = (int) (event.getY() / itemHeight);
                    i = Math.max(0, Math.min(letters.size() - 1, i));
                    String letter = letters.get(i);
                    overlay.setText(letter);
                    overlay.setVisibility(VISIBLE);
                    scrollToLetter(letter);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    overlay.setVisibility(GONE);
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
