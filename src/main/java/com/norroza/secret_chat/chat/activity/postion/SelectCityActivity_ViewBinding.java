/*
 * Butter Knife binding that fills SelectCityActivity's searchEt and indexableLayout from the
 * layout and clears them on unbind.
 */
package com.norroza.secret_chat.chat.activity.postion;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not of the expected type.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexable_layout, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // Unbinding twice throws because the target is cleared on the first call; the fields are
    // nulled before the base class unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.indexableLayout = null;

    super.unbind();
  }
}
