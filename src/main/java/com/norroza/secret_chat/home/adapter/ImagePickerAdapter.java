/*
 * Shows a copy of the chosen pictures in square cells built in code, with the add tile last
 * whenever fewer than maxImgCount are chosen. setImages and isEdit change the state and redraw
 * every cell. bind decides for each position between the add tile and a picture and records what a
 * tap will report. Taps and delete marks go to the single listener; while none is set, nothing
 * happens.
 */
package com.norroza.secret_chat.home.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.norroza.secret_chat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures chosen for an upload, followed by an "add" tile while fewer than the
 * maximum are chosen. A tap on a picture reports its position, a tap on the add tile reports
 * {@link #IMAGE_ITEM_ADD}; in edit mode each picture has a delete mark that reports the picture
 * through {@link OnRecyclerViewItemClickListener#delete(ImageItem)}.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    /** Position reported for the add tile. */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Upper limit on pictures; at or above it, the add tile disappears.
     */
    private final int maxImgCount;
    private final Activity mContext;
    /**
     * The adapter's own copy of the pictures. getImages hands out copies, so changes to a caller's
     * list never reach here except through setImages.
     */
    private final ArrayList<ImageItem> mData = new ArrayList<>();
    /**
     * True while mData.size() < maxImgCount; it is recomputed only in setImages.
     */
    private boolean isAdded;
    private boolean isEdit;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Activity mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    /** Whether the pictures show a delete mark. */
    public void isEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /** Shows these pictures (a copy of the list is kept), plus the add tile if there is room. */
    public void setImages(List<ImageItem> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // With a maximum of 9, for example, 3 pictures give 4 items, the last being the add tile,
        // while 9 or more give no add tile. A maximum of 0 never shows it.
        isAdded = mData.size() < maxImgCount;
        notifyDataSetChanged();
    }

    /** The chosen pictures, without the add tile. */
    public List<ImageItem> getImages() {
        return new ArrayList<>(mData);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra position for the add tile, which is always the last.
        return mData.size() + (isAdded ? 1 : 0);
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        SquareLayout root = new SquareLayout(parent.getContext());
        // Sizes are given in dp and scaled by density; at density 2.0, for example, the padding is
        // 8 px and the delete mark is 40 px square.
        int pad = (int) (4 * density);
        root.setPadding(pad, pad, pad, pad);

        ImageView ivImg = new ImageView(parent.getContext());
        ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivImg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        root.addView(ivImg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView ivDelete = new ImageView(parent.getContext());
        ivDelete.setImageResource(android.R.drawable.ic_delete);
        int size = (int) (20 * density);
        // Added after the picture so it draws on top, at the top end corner.
        root.addView(ivDelete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));

        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SelectedPicViewHolder(root, ivImg, ivDelete);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView ivImg;
        private final ImageView ivDelete;
        /**
         * What the next tap on this cell reports: the picture's position, or IMAGE_ITEM_ADD for
         * the add tile. It is rewritten on every bind.
         */
        private int clickPosition;

        SelectedPicViewHolder(View view, ImageView ivImg, ImageView ivDelete) {
            super(view);
            this.ivImg = ivImg;
            this.ivDelete = ivDelete;
        }

        void bind(int position) {
            itemView.setOnClickListener(this);
            // Only the last position can be the add tile, and only while isAdded is true. With 3
            // pictures and room left, position 3 is the add tile and positions 0 to 2 are
            // pictures.
            if (isAdded && position == getItemCount() - 1) {
                // the add tile
                ivImg.setScaleType(ImageView.ScaleType.CENTER);
                // Cancels any Glide load still pending for a recycled cell, so an old picture
                // cannot arrive later and cover the add icon. CENTER keeps the icon unscaled.
                Glide.with(mContext).clear(ivImg);
                ivImg.setImageResource(R.mipmap.icon_add);
                ivDelete.setVisibility(View.GONE);
                ivDelete.setOnClickListener(null);
                clickPosition = IMAGE_ITEM_ADD;
            } else {
                final ImageItem item = mData.get(position);
                ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object source = item.path;
                // A local path that exists loads as a File; web paths, missing files and null go
                // to Glide as the path value itself. For example, an existing /sdcard/a.jpg
                // becomes a File.
                if (item.path != null && !item.path.startsWith("http") && new File(item.path).exists()) {
                    source = new File(item.path);
                }
                Glide.with(mContext)
                        .load(source)
                        .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.icon_add).error(R.mipmap.icon_add))
                        .into(ivImg);
                // The delete mark follows the edit flag on every bind, so isEdit(...) takes effect
                // as soon as the cells are redrawn.
                ivDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                // Reports the item captured at bind time rather than a position, so the callback
                // gets that picture even if positions shift afterwards.
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.delete(item);
                        }
                    }
                });
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, clickPosition);
            }
        }
    }

    /** A cell as high as it is wide. */
    private static class SquareLayout extends FrameLayout {
        SquareLayout(android.content.Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec, so each cell is exactly as tall as it is
            // wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        /** position is the picture's index, or IMAGE_ITEM_ADD (-1) for the add tile. */
        void onItemClick(View view, int position);

        void delete(ImageItem imageItem);
    }
}
