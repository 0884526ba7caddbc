/* Stand-in for the unserved ImagePicker library (com.lzy.imagepicker): only the members the app calls. */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * Shared settings of the image picker. The screens that open {@link com.lzy.imagepicker.ui.ImageGridActivity}
 * configure this singleton first; the grid reads the settings when it starts.
 */
public class ImagePicker {
    /** Extra of the preview screen: the ArrayList of ImageItem to show (also its result). */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    /** Extra of the preview screen: the index of the item shown first. */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /** Extra of the preview screen: true when opened from the caller's own list of items. */
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    /** Extra of the grid's result: the ArrayList of the chosen ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Result code of the grid when images were chosen. */
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private boolean crop;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private int outPutX = 800;
    private int outPutY = 800;

    private ImagePicker() {}

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public ImageLoader getImageLoader() { return imageLoader; }

    public void setShowCamera(boolean showCamera) { this.showCamera = showCamera; }
    public boolean isShowCamera() { return showCamera; }

    /** Cropping is not offered by this stand-in; the flag is only kept. The app always passes false. */
    public void setCrop(boolean crop) { this.crop = crop; }

    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }

    /** Highest number of images the grid lets the user choose (at least 1). */
    public void setSelectLimit(int selectLimit) { this.selectLimit = Math.max(1, selectLimit); }
    public int getSelectLimit() { return selectLimit; }

    public void setStyle(CropImageView.Style style) { this.style = style; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }
}
