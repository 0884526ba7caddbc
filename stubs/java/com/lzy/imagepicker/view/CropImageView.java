/* Stand-in for the unserved ImagePicker library (com.lzy.imagepicker): only the members the app calls.
 * The app uses only the crop-frame shape constant; no cropping view is provided. */
package com.lzy.imagepicker.view;

public final class CropImageView {
    private CropImageView() {}

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE
    }
}
