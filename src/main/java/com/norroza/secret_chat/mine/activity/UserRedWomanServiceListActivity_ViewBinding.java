/*
 * Binds the views of the red woman service list screen onto the fields of
 * UserRedWomanServiceListActivity and sends taps on two of those views to its onViewClicked. The
 * constructor looks up each required view in source and assigns it to the target. unbind later
 * clears those same fields and detaches both listeners, so the two lists must be kept in step
 * whenever a view is added or removed. unbind may run only once per binding.
 */
package com.norroza.secret_chat.mine.activity;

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
import com.norroza.secret_chat.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class UserRedWomanServiceListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private UserRedWomanServiceListActivity target;

  /**
   * Keeps the img_top view after the target's fields are cleared, so unbind can still remove its
   * click listener.
   */
  private View view7f09024b;

  /**
   * Same role as the field above, for the layout_single_team view.
   */
  private View view7f0902f1;

  @UiThread
  public UserRedWomanServiceListActivity_ViewBinding(UserRedWomanServiceListActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRedWomanServiceListActivity_ViewBinding(final UserRedWomanServiceListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method when the id is missing,
    // rather than leaving imgTop null.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'onViewClicked'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", ImageView.class);
    view7f09024b = view;
    // The debouncing listener ignores rapid repeat taps. Both clickable views share onViewClicked,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRedWomanAvatar = Utils.findRequiredViewAsType(source, R.id.img_red_woman_avatar, "field 'imgRedWomanAvatar'", CircleImageView.class);
    target.tvRedWomanOnline = Utils.findRequiredViewAsType(source, R.id.tv_red_woman_online, "field 'tvRedWomanOnline'", TextView.class);
    target.tvRedWomanNickName = Utils.findRequiredViewAsType(source, R.id.tv_red_woman_nick_name, "field 'tvRedWomanNickName'", TextView.class);
    target.tvRedWomanLevel = Utils.findRequiredViewAsType(source, R.id.tv_red_woman_level, "field 'tvRedWomanLevel'", TextView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    target.tvSingleTeamName = Utils.findRequiredViewAsType(source, R.id.tv_single_team_name, "field 'tvSingleTeamName'", TextView.class);
    // layout_single_team is both bound as a field and made clickable, in the same way as img_top.
    view = Utils.findRequiredView(source, R.id.layout_single_team, "field 'layoutSingleTeam' and method 'onViewClicked'");
    target.layoutSingleTeam = Utils.castView(view, R.id.layout_single_team, "field 'layoutSingleTeam'", LinearLayout.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.rvRedWomanService = Utils.findRequiredViewAsType(source, R.id.rv_red_woman_service, "field 'rvRedWomanService'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserRedWomanServiceListActivity target = this.target;
    // A second call throws instead of silently doing nothing, so the owner must call unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.imgRedWomanAvatar = null;
    target.tvRedWomanOnline = null;
    target.tvRedWomanNickName = null;
    target.tvRedWomanLevel = null;
    target.rvTeam = null;
    target.tvSingleTeamName = null;
    target.layoutSingleTeam = null;
    target.layoutTop = null;
    target.refreshLayoutHeard = null;
    target.rvRedWomanService = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // Listeners are removed before the cached views are dropped, so those views no longer hold
    // references back to target.
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;

    // The base class's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
