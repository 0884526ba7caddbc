/*
 * Adapter for the indexed city list: the library asks it for two row kinds, letter headers and
 * city rows, and this class builds and binds each. Headers are plain TextViews built in code with
 * dp-scaled padding; city rows inflate a layout and show the city's short name. The data list is
 * handed to the library once, in the constructor.
 */
package com.norroza.secret_chat.chat.activity.postion;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.R;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Rows of the indexed city list: a grey letter row per index, and one row per city showing its
 * short name (layout rc_item_recent_city, text tv_city).
 */
public class CityAdapter extends IndexableAdapter<CityValue> {
    /**
     * Used for inflating rows, building headers and reading display density.
     */
    private final Context context;

    public CityAdapter(Context context, List<CityValue> datas) {
        this.context = context;
        setDatas(datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        TextView tv = new TextView(context);
        // RecyclerView.LayoutParams because the view is added directly as a list item, full width
        // and as tall as its text.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = dp(6);
        // With density 2.0 the 16dp sides become 32px and the 6dp top and bottom 12px.
        tv.setPadding(dp(16), pad, dp(16), pad);
        tv.setBackgroundColor(Color.parseColor("#F0F0F0"));
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return new TitleVH(tv);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // attachToRoot false lets the layout's own sizes apply against parent without adding the
        // view; the list attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_recent_city, parent, false);
        return new ContentVH(view);
    }

    /**
     * The cast holds because title rows only come from onCreateTitleViewHolder, which always
     * builds a TitleVH.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TitleVH) holder).title.setText(indexTitle);
    }

    /**
     * A null entity shows empty text instead of throwing, so a reused row does not keep an old
     * city name.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityValue entity) {
        ((ContentVH) holder).name.setText(entity == null ? "" : entity.getShortname());
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 6dp at density 1.75 is 10.5, plus
     * 0.5 gives 11.0, cast to 11.
     */
    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static class TitleVH extends RecyclerView.ViewHolder {
        final TextView title;

        TitleVH(TextView itemView) {
            super(itemView);
            // The whole item view is the text, so no lookup is needed.
            title = itemView;
        }
    }

    private static class ContentVH extends RecyclerView.ViewHolder {
        final TextView name;

        ContentVH(View itemView) {
            super(itemView);
            // Requires the inflated layout to hold a TextView with id tv_city; without it name is
            // null and binding fails.
            name = itemView.findViewById(R.id.tv_city);
        }
    }
}
