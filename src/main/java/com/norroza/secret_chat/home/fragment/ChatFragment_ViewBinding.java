/*
 * Butter Knife view binding for ChatFragment: the constructor finds the tab layout, friend button
 * and pager in the inflated layout, assigns them to the fragment's fields and sends debounced
 * button clicks to onViewClicked. unbind clears those fields and the listener, then the base
 * bindings. A missing required view fails in the constructor, and calling unbind twice throws.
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

public class ChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field is nulled.
   */
  private View btnFriendView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    // The base binding is created before this class's views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_friend, "field 'btnFriend' and method 'onViewClicked'");
    target.btnFriend = Utils.castView(view, R.id.btn_friend, "field 'btnFriend'", TextView.class);
    btnFriendView = view;
    // The debouncing listener drops clicks that come too close together, so a double tap reaches
    // onViewClicked once.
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
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.tabLayout = null;
    target.btnFriend = null;
    target.mViewPager = null;

    btnFriendView.setOnClickListener(null);
    btnFriendView = null;

    // The base bindings are released last.
    super.unbind();
  }
}
