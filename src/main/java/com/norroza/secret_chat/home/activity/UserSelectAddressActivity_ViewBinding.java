/*
 * ButterKnife binding that finds the map view and the address list inside the activity's decor
 * view, or inside a given root view, and assigns them to the activity's fields. Each lookup fails
 * at once if its view is missing or has the wrong type.
 */
package com.norroza.secret_chat.home.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

public class UserSelectAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserSelectAddressActivity target;

  @UiThread
  public UserSelectAddressActivity_ViewBinding(UserSelectAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSelectAddressActivity_ViewBinding(UserSelectAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserSelectAddressActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // clearing twice. The base class unbinds last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.rvAddress = null;

    super.unbind();
  }
}
