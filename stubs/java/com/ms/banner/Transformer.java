/* Stand-in for the unserved ms Banner library (com.ms.banner): only the members the app calls. */
package com.ms.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Page animations for {@code Banner.setBannerAnimation}. */
public abstract class Transformer implements ViewPager.PageTransformer {

    /** Pages slide with no other effect. */
    public static final Transformer Default = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    };

    /** Pages shrink (to 85%) as they move away from the middle. */
    public static final Transformer Scale = new Transformer() {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1f - 0.15f * Math.min(1f, Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
