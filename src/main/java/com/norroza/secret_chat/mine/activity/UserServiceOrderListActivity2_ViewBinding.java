/*
 * Connects UserServiceOrderListActivity2 to its layout with ButterKnife. The constructor finds
 * every required view by id and assigns it to the activity's fields. The avatar image and the
 * send-message button are also wired to the activity's shared onViewClicked. unbind nulls the
 * fields, detaches both listeners and can be called only once.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;

public class UserServiceOrderListActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private UserServiceOrderListActivity2 target;

  /**
   * Saved copies of the two clickable views, so that unbind can remove their listeners after it
   * has nulled the activity's fields.
   */
  private View imgRedWomanAvatarView;

  private View btnSendMsgToRedWomanView;

  @UiThread
  public UserServiceOrderListActivity2_ViewBinding(UserServiceOrderListActivity2 target) {
    // The decor view is the search root, so every id is looked up in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserServiceOrderListActivity2_ViewBinding(final UserServiceOrderListActivity2 target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then throws if the view is not a
    // CircleImageView, so a layout mismatch is reported with the field name given in the message.
    view = Utils.findRequiredView(source, R.id.img_red_woman_avatar, "field 'imgRedWomanAvatar' and method 'onViewClicked'");
    target.imgRedWomanAvatar = Utils.castView(view, R.id.img_red_woman_avatar, "field 'imgRedWomanAvatar'", CircleImageView.class);
    imgRedWomanAvatarView = view;
    // The debouncing listener drops extra taps until the main thread re-enables clicks. The view
    // is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only, so they are only looked up and type-checked, with no
    // listener.
    target.tvRedWomanOnline = Utils.findRequiredViewAsType(source, R.id.tv_red_woman_online, "field 'tvRedWomanOnline'", TextView.class);
    target.tvRedWomanNickName = Utils.findRequiredViewAsType(source, R.id.tv_red_woman_nick_name, "field 'tvRedWomanNickName'", TextView.class);
    target.tvRedWomanLevel = Utils.findRequiredViewAsType(source, R.id.tv_red_woman_level, "field 'tvRedWomanLevel'", TextView.class);
    target.tvServiceOrderFrequency = Utils.findRequiredViewAsType(source, R.id.tv_service_order_frequency, "field 'tvServiceOrderFrequency'", TextView.class);
    target.tvServiceOrderCost = Utils.findRequiredViewAsType(source, R.id.tv_service_order_cost, "field 'tvServiceOrderCost'", TextView.class);
    target.tvServiceOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_service_order_date, "field 'tvServiceOrderDate'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.rvServiceOrder = Utils.findRequiredViewAsType(source, R.id.rv_service_order, "field 'rvServiceOrder'", RecyclerView.class);
    // Second clickable view; it goes to the same onViewClicked as the avatar, which separates the
    // two cases by id.
    view = Utils.findRequiredView(source, R.id.btn_send_msg_to_red_woman, "field 'btnSendMsgToRedWoman' and method 'onViewClicked'");
    target.btnSendMsgToRedWoman = Utils.castView(view, R.id.btn_send_msg_to_red_woman, "field 'btnSendMsgToRedWoman'", TextView.class);
    btnSendMsgToRedWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserServiceOrderListActivity2 target = this.target;
    // target marks whether the binding is still active, so a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the views once it has been
    // unbound.
    target.imgRedWomanAvatar = null;
    target.tvRedWomanOnline = null;
    target.tvRedWomanNickName = null;
    target.tvRedWomanLevel = null;
    target.tvServiceOrderFrequency = null;
    target.tvServiceOrderCost = null;
    target.tvServiceOrderDate = null;
    target.layoutNoData = null;
    target.rvServiceOrder = null;
    target.btnSendMsgToRedWoman = null;

    // Listeners are removed through the saved views, because the activity's fields are already
    // null by this point.
    imgRedWomanAvatarView.setOnClickListener(null);
    imgRedWomanAvatarView = null;
    btnSendMsgToRedWomanView.setOnClickListener(null);
    btnSendMsgToRedWomanView = null;

    // The base class releases its own bindings after this class's.
    super.unbind();
  }
}
