/*
 * Binds GroupDetailsActivity's annotated fields to views in its layout and routes clicks on seven
 * views to its onViewClicked method. The constructor finds each view by id under the given root,
 * casts it to the field's type, and attaches a debouncing click listener where needed. Each
 * clickable view is also kept in a field here so its listener can be removed later. unbind may run
 * only once: it clears the activity's fields, detaches each stored listener, then lets the base
 * binding clear its own.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class GroupDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The bound activity; it is set to null on unbind, and that null is what signals a repeated
   * unbind.
   */
  private GroupDetailsActivity target;

  /**
   * Each of these fields keeps one clickable view (this one is btn_check_more), so unbind can
   * remove its listener.
   */
  private View view7f0900ac;

  private View view7f0902ce;

  private View view7f0902cf;

  private View view7f090305;

  private View view7f0902bc;

  private View view7f0902c8;

  private View view7f0900ba;

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    // Uses the window's decor view as the root, so any view id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
    // The base binding runs first and binds the fields declared in the base activity.
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type throws at bind time, with the quoted field name in
    // the message.
    target.rvGroupMember = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rvGroupMember'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_more, "field 'btnCheckMore' and method 'onViewClicked'");
    target.btnCheckMore = Utils.castView(view, R.id.btn_check_more, "field 'btnCheckMore'", TextView.class);
    view7f0900ac = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks; every clickable view forwards
    // to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_group_name, "field 'layoutGroupName' and method 'onViewClicked'");
    target.layoutGroupName = Utils.castView(view, R.id.layout_group_name, "field 'layoutGroupName'", LinearLayout.class);
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupNotice = Utils.findRequiredViewAsType(source, R.id.tv_group_notice, "field 'tvGroupNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_group_notice, "field 'layoutGroupNotice' and method 'onViewClicked'");
    target.layoutGroupNotice = Utils.castView(view, R.id.layout_group_notice, "field 'layoutGroupNotice'", LinearLayout.class);
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserNickNameInGroup = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name_in_group, "field 'tvUserNickNameInGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_user_nick_name_in_group, "field 'layoutUserNickNameInGroup' and method 'onViewClicked'");
    target.layoutUserNickNameInGroup = Utils.castView(view, R.id.layout_user_nick_name_in_group, "field 'layoutUserNickNameInGroup'", LinearLayout.class);
    view7f090305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chat-record row has a field and a click listener but no separate text view.
    view = Utils.findRequiredView(source, R.id.layout_chat_record, "field 'layoutChatRecord' and method 'onViewClicked'");
    target.layoutChatRecord = Utils.castView(view, R.id.layout_chat_record, "field 'layoutChatRecord'", LinearLayout.class);
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon is bound only as a field; clicks reach the surrounding layout_disturb row instead.
    target.imgDisturb = Utils.findRequiredViewAsType(source, R.id.img_disturb, "field 'imgDisturb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_disturb, "field 'layoutDisturb' and method 'onViewClicked'");
    target.layoutDisturb = Utils.castView(view, R.id.layout_disturb, "field 'layoutDisturb'", LinearLayout.class);
    view7f0902c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_group, "field 'btnExitGroup' and method 'onViewClicked'");
    target.btnExitGroup = Utils.castView(view, R.id.btn_exit_group, "field 'btnExitGroup'", TextView.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupDetailsActivity target = this.target;
    // A second call fails here because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupMember = null;
    target.btnCheckMore = null;
    target.tvGroupName = null;
    target.layoutGroupName = null;
    target.tvGroupNotice = null;
    target.layoutGroupNotice = null;
    target.tvUserNickNameInGroup = null;
    target.layoutUserNickNameInGroup = null;
    target.layoutChatRecord = null;
    target.imgDisturb = null;
    target.layoutDisturb = null;
    target.btnExitGroup = null;

    // Removing listeners drops the anonymous classes that capture the activity, so the views no
    // longer reference it.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f090305.setOnClickListener(null);
    view7f090305 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;

    // The base class clears its bindings last, after this class's fields.
    super.unbind();
  }
}
