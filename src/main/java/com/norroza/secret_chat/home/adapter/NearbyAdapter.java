/*
 * Shows nearby places from a caller-supplied list of PoiItemValues, with each row built in code
 * rather than inflated. onCreateViewHolder builds a title line, an address line and a check image,
 * and passes them to the ViewHolder. onBindViewHolder fills those views from the item, and the
 * item's selected flag decides whether the check shows. The tap listener attached at bind time
 * writes the selected flags straight into the shared list, redraws everything and only then calls
 * the delegate, so the delegate sees the list already updated.
 */
package com.norroza.secret_chat.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.home.values.PoiItemValues;

import java.util.List;

/**
 * List of nearby places (name and address). A tap marks the place as the selected one (a
 * check at its end) and hands it to the delegate.
 */
public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Not copied, so selection flags written here are seen by the caller, and changes made
     * elsewhere need the caller's own notify call. Null is allowed: getItemCount then reports 0,
     * so onBindViewHolder is never reached with it.
     */
    private final List<PoiItemValues> dataList;
    /**
     * Optional; while null, a tap only moves the check.
     */
    private NearbyAdapterDelegate delegate;

    public NearbyAdapter(Context mContext, List<PoiItemValues> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    public void setNearbyAdapterDelegate(NearbyAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are given in dp and turned into pixels with the screen density. At density 3, for
        // example, the 15 dp side padding becomes 45 px and the 22 dp check 66 px square.
        float density = mContext.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(pad, (int) (10 * density), pad, (int) (10 * density));
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(mContext);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(tvTitle);
        TextView tvAddress = new TextView(mContext);
        tvAddress.setTextColor(Color.parseColor("#999999"));
        tvAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tvAddress.setSingleLine(true);
        tvAddress.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(tvAddress);
        // Width 0 with weight 1 gives the text column all the width the check leaves, so a long
        // title is cut with an ellipsis instead of pushing the check off the row.
        root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        ImageView imgCheck = new ImageView(mContext);
        // The check is created for every row; binding only toggles its visibility.
        imgCheck.setImageResource(android.R.drawable.checkbox_on_background);
        int size = (int) (22 * density);
        root.addView(imgCheck, new LinearLayout.LayoutParams(size, size));
        return new ViewHolder(root, tvTitle, tvAddress, imgCheck);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        PoiItemValues values = dataList.get(position);
        holder.tvTitle.setText(values.getTitle());
        holder.tvAddress.setText(values.getSnippet());
        // An empty or null snippet hides the address line completely, so the title alone is
        // centred in the row.
        holder.tvAddress.setVisibility(TextUtils.isEmpty(values.getSnippet()) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the check's space, so the text column has the same
        // width in selected and unselected rows.
        holder.imgCheck.setVisibility(values.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // A fresh listener is set on each bind. It reads the holder's position at tap time rather
        // than the bound position, since the row may have moved since binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION while the row is being removed or the data was invalidated; the tap
                // is ignored then.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Every other item is cleared, so at most one stays selected. For example, tapping
                // index 2 of four items leaves the flags false, false, true, false.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setSelected(i == pos);
                }
                // The whole list is refreshed because the previously selected row is not tracked,
                // so any row may need its check hidden.
                notifyDataSetChanged();
                if (delegate != null) {
                    // The delegate gets the same list object whose flag was just set to true.
                    delegate.selectAdress(dataList.get(pos));
                }
            }
        });
    }

    /**
     * Holds the views made in onCreateViewHolder, so binding never has to search the row for them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvAddress;
        final ImageView imgCheck;

        ViewHolder(View itemView, TextView tvTitle, TextView tvAddress, ImageView imgCheck) {
            super(itemView);
            this.tvTitle = tvTitle;
            this.tvAddress = tvAddress;
            this.imgCheck = imgCheck;
        }
    }

    public interface NearbyAdapterDelegate {
        void selectAdress(PoiItemValues values);
    }
}
