/*
 * Binds GroupChatFragment's search layout, group RecyclerView, empty-state layout and
 * SmartRefreshLayout from the source view, and routes debounced clicks on the search layout to
 * onViewClicked. unbind nulls those fields and removes the search listener, and a second unbind
 * throws.
 */
package com.norroza.secret_chat.chat.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GroupChatFragment target;

  /**
   * Search layout, kept so unbind can detach its click listener.
   */
  private View view7f0902bd;

  @UiThread
  public GroupChatFragment_ViewBinding(GroupChatFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_chat_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_chat_search, "field 'layoutSearch'", LinearLayout.class);
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvGroupChat = Utils.findRequiredViewAsType(source, R.id.rv_group_chat, "field 'rvGroupChat'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    // Each id must exist in the layout with the cast type, or binding throws before the fragment
    // uses the views.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupChatFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSearch = null;
    target.rvGroupChat = null;
    target.layoutNoData = null;
    target.smartRefreshLayout = null;

    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;

    super.unbind();
  }
}
