/*
 * Butter Knife view binding for DynamicsFragment: the constructor finds the tab layout, messages
 * button and pager in the inflated layout, assigns them to the fragment's fields and routes
 * debounced button clicks to onViewClicked. unbind clears the fields and the listener before
 * releasing the base bindings. A missing required view fails in the constructor, and a second
 * unbind throws.
 */
package com.norroza.secret_chat.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class DynamicsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DynamicsFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's btnMessages field is
   * cleared.
   */
  private View btnMessagesView;

  @UiThread
  public DynamicsFragment_ViewBinding(final DynamicsFragment target, View source) {
    // The base binding is created before this class's views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_messages, "field 'btnMessages' and method 'onViewClicked'");
    target.btnMessages = Utils.castView(view, R.id.btn_messages, "field 'btnMessages'", TextView.class);
    btnMessagesView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap starts
    // the messages screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DynamicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above.
    this.target = null;

    target.tabLayout = null;
    target.btnMessages = null;
    target.mViewPager = null;

    btnMessagesView.setOnClickListener(null);
    btnMessagesView = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
