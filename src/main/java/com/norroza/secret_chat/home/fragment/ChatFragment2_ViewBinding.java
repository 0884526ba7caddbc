/*
 * Butter Knife view binding for ChatFragment2: the constructor looks up the tab strip, friend
 * button and pager in the inflated layout, stores them in the fragment's fields and routes
 * debounced clicks on the button to onViewClicked. unbind undoes all of this. A required view
 * missing from the layout makes the lookup fail in the constructor, and a second unbind throws.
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
import com.flyco.tablayout.SlidingScaleTabLayout;

public class ChatFragment2_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFragment2 target;

  /**
   * Kept here so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View btnFriendView;

  @UiThread
  public ChatFragment2_ViewBinding(final ChatFragment2 target, View source) {
    // The base binding is created before this class's views are looked up.
    super(target, source);

    this.target = target;

    View view;
    target.slidingScaleTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingScaleTabLayout, "field 'slidingScaleTabLayout'", SlidingScaleTabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_friend, "field 'btnFriend' and method 'onViewClicked'");
    target.btnFriend = Utils.castView(view, R.id.btn_friend, "field 'btnFriend'", TextView.class);
    btnFriendView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap reaches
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
    ChatFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.slidingScaleTabLayout = null;
    target.btnFriend = null;
    target.mViewPager = null;

    btnFriendView.setOnClickListener(null);
    btnFriendView = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
