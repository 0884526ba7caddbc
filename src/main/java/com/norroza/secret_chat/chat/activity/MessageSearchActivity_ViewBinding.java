/*
 * Binds MessageSearchActivity's views from its layout and sends clicks on the back, clear and
 * search views to onViewClicked. The constructor finds each view by id under the source root,
 * which defaults to the window's decor view, casts it to the field's type and stores it on the
 * activity. A missing or mistyped view makes the lookup fail. The three clickable views are also
 * kept here so that unbind can detach their listeners after nulling every view field. unbind can
 * run only once.
 */
package com.norroza.secret_chat.chat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MessageSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MessageSearchActivity target;

  /**
   * Kept only so that unbind can remove the click listeners after the activity's own fields are
   * nulled.
   */
  private View imgBackView;
  private View imgClearView;
  private View btnSearchView;

  @UiThread
  public MessageSearchActivity_ViewBinding(MessageSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSearchActivity_ViewBinding(MessageSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and castView are used here, not findRequiredViewAsType, because the raw
    // view is needed for the listener as well as for the typed field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. All three
    // listeners pass the clicked view on, so onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.tvSearchTips = Utils.findRequiredViewAsType(source, R.id.tv_search_tips, "field 'tvSearchTips'", TextView.class);
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageSearchActivity target = this.target;
    // A second call finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edSearchContent = null;
    target.imgClear = null;
    target.btnSearch = null;
    target.refreshLayoutHeard = null;
    target.tvSearchTips = null;
    target.rvResult = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;

    super.unbind();
  }
}
