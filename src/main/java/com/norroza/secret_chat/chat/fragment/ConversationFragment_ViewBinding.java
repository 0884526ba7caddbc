/*
 * Wires ConversationFragment to its layout with ButterKnife: the constructor finds each bound id
 * in the source view, casts it and stores it in the fragment's field, and attaches debounced click
 * listeners that call onClick for the three clickable views and onViewClicked for the root. It
 * keeps its own references to those four views so that unbind can detach their listeners after
 * nulling the fragment's fields. unbind may run only once for each binding.
 */
package com.norroza.secret_chat.chat.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;

public class ConversationFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private ConversationFragment target;

  /**
   * Search view, kept so unbind can remove its listener.
   */
  private View view7f09018e;

  private View view7f0902e5;

  private View view7f0903a3;

  private View viewSource;

  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and names the field
    // in the message.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onClick'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", TextView.class);
    view7f09018e = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.tvUserChatContent = Utils.findRequiredViewAsType(source, R.id.tv_user_chat_content, "field 'tvUserChatContent'", TextView.class);
    target.tvUserChatTime = Utils.findRequiredViewAsType(source, R.id.tv_user_chat_time, "field 'tvUserChatTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_recent_focus, "field 'layoutRecentFocus' and method 'onClick'");
    target.layoutRecentFocus = Utils.castView(view, R.id.layout_recent_focus, "field 'layoutRecentFocus'", LinearLayout.class);
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.official_news, "field 'officialNews' and method 'onClick'");
    target.officialNews = Utils.castView(view, R.id.official_news, "field 'officialNews'", LinearLayout.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Root view is stored separately so unbind can clear its listener too.
    viewSource = source;
    view = source;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind call fails here instead of touching views whose references are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.edSearch = null;
    target.tvUserNickName = null;
    target.tvUserChatContent = null;
    target.tvUserChatTime = null;
    target.layoutRecentFocus = null;
    target.officialNews = null;

    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    viewSource.setOnClickListener(null);
    viewSource = null;

    super.unbind();
  }
}
