/*
 * Resizes each tab of a SlidingScaleTabLayout. It reads the private mTabStrip field through
 * reflection and gives every child equal weight with symmetric side margins; sp2px converts sp to
 * pixels with the current scaled density.
 */
package com.norroza.secret_chat.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norroza.secret_chat.base.BaseApplication;
import com.flyco.tablayout.SlidingScaleTabLayout;

import java.lang.reflect.Field;

/**
 * 调整TAB宽度自适应内容宽度
 */
public class TabUtils {

	public static void  setIndicator(SlidingScaleTabLayout tabs, int leftDip, int rightDip) {
		Class<?> tabLayout = tabs.getClass();
		Field tabStrip = null;
		try {
			tabStrip = tabLayout.getDeclaredField("mTabStrip");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		tabStrip.setAccessible(true);
		LinearLayout llTab = null;
		try {
			llTab = (LinearLayout) tabStrip.get(tabs);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		if (llTab != null){
			// Children must already be measured, because before a layout pass getMeasuredWidth
			// returns 0.
			for (int i = 0; i < llTab.getChildCount(); i++) {
				View child = llTab.getChildAt(i);
				// Padding is cleared, then each side margin is half of (measured width minus
				// sp2px(rightDip)*leftDip). For example, width 200px, scaledDensity 2, rightDip 10
				// and leftDip 3 give 20*3=60 and (200-60)>>1=70px per side.
				child.setPadding(0, 0, 0, 0);
				// 剩余空间
				int margin = (child.getMeasuredWidth()-sp2px(rightDip)*leftDip)>>1;
				// Width 0 with weight 1 shares the strip's width evenly among the tabs.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
				params.leftMargin = margin;
				params.rightMargin = margin;
				child.setLayoutParams(params);
				child.invalidate();
			}
		}
	}

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 */
	public static  int sp2px(float spValue) {
		float fontScale = BaseApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
		// Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example,
		// 10sp at density 2.75 gives 27.5+0.5, which becomes 28.
		return (int) (spValue * fontScale + 0.5f);
	}
}
