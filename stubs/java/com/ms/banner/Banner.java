/* Stand-in for the unserved ms Banner library (com.ms.banner): only the members the app calls. */
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping pager of pages made by a {@link BannerViewHolder} from a list of items. After
 * {@link #start()} it turns to the next page every few seconds when auto play is on. Page-change
 * and click listeners get the item's index in the list (0..size-1).
 */
public class Banner extends FrameLayout {

    private static final int LOOP_FACTOR = 200;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> datas = new ArrayList<>();
    private BannerViewHolder<Object> holder;
    private boolean autoPlay = true;
    private int delayTime = 3000;
    private int bannerStyle;
    private boolean started;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnBannerClickListener bannerClickListener;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            if (!started || !autoPlay || count() < 2) return;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null && count() > 0) {
                    pageChangeListener.onPageScrolled(real(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null && count() > 0) pageChangeListener.onPageSelected(real(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    private int count() {
        return datas == null ? 0 : datas.size();
    }

    private int real(int position) {
        int n = count();
        return n == 0 ? 0 : position % n;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** The items and the holder that makes each item's page. */
    @SuppressWarnings("unchecked")
    public Banner setPages(List<?> datas, BannerViewHolder<?> holder) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.holder = (BannerViewHolder<Object>) holder;
        return this;
    }

    /** 0 = no indicator of the banner's own (the app draws its dots). Kept for callers only. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
        return this;
    }

    /** Shows the pages from the first item and starts auto play. Calling it again reloads the items. */
    public Banner start() {
        started = true;
        List<Object> snapshot = new ArrayList<>(datas);
        viewPager.setAdapter(new Pages(snapshot));
        int n = snapshot.size();
        viewPager.setCurrentItem(n > 1 ? n * (LOOP_FACTOR / 2) : 0, false);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoTask);
        if (started && autoPlay) handler.postDelayed(autoTask, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        private final List<Object> items;

        Pages(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            int n = items.size();
            return n > 1 ? n * LOOP_FACTOR : n;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = position % items.size();
            View page = holder.createView(container.getContext(), index, items.get(index));
            page.setOnClickListener(v -> {
                if (bannerClickListener != null) bannerClickListener.onBannerClick(items, index);
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
