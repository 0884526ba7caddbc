/*
 * Finds the send screen's views, stores them in the activity's fields and routes taps on the
 * address row and the send button to onViewClicked; unbind undoes all of it. super binds the base
 * views first, and then the constructor fills this screen's fields in turn. unbind clears this
 * screen's fields and listeners before letting the base clear its own. Both clicks arrive in one
 * method, which must tell them apart by the view passed in.
 */
package com.norroza.secret_chat.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for the second send-dynamics screen: the map, the text fields and the
 * picture grid. The address row and the send button route clicks to onViewClicked; the back arrow
 * goes through the base binding to the screen's own onBackClick.
 */
public class UserSendDynamicsActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  private UserSendDynamicsActivity2 target;

  /**
   * Kept only so unbind can detach the listener; the activity's field holds the same view cast to
   * LinearLayout.
   */
  private View layoutDynamicsAddressView;

  private View btnSendDynamicsView;

  @UiThread
  public UserSendDynamicsActivity2_ViewBinding(UserSendDynamicsActivity2 target) {
    // With no root given, the window's decor view is searched, so every view of the activity can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSendDynamicsActivity2_ViewBinding(final UserSendDynamicsActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change fails here rather than at first use.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.tvDynamicsAddress = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_address, "field 'tvDynamicsAddress'", TextView.class);
    target.edDynamicsTitle = Utils.findRequiredViewAsType(source, R.id.ed_dynamics_title, "field 'edDynamicsTitle'", EditText.class);
    target.edDynamicsContent = Utils.findRequiredViewAsType(source, R.id.ed_dynamics_content, "field 'edDynamicsContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_dynamics_address, "field 'layoutDynamicsAddress' and method 'onViewClicked'");
    target.layoutDynamicsAddress = Utils.castView(view, R.id.layout_dynamics_address, "field 'layoutDynamicsAddress'", LinearLayout.class);
    layoutDynamicsAddressView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvDynamicsPic = Utils.findRequiredViewAsType(source, R.id.rv_dynamics_pic, "field 'rvDynamicsPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_dynamics, "field 'btnSendDynamics' and method 'onViewClicked'");
    target.btnSendDynamics = Utils.castView(view, R.id.btn_send_dynamics, "field 'btnSendDynamics'", TextView.class);
    btnSendDynamicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserSendDynamicsActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvDynamicsAddress = null;
    target.edDynamicsTitle = null;
    target.edDynamicsContent = null;
    target.layoutDynamicsAddress = null;
    target.rvDynamicsPic = null;
    target.btnSendDynamics = null;

    layoutDynamicsAddressView.setOnClickListener(null);
    layoutDynamicsAddressView = null;
    btnSendDynamicsView.setOnClickListener(null);
    btnSendDynamicsView = null;

    // The base binding clears its own views last, after this screen's fields are set to null.
    super.unbind();
  }
}
