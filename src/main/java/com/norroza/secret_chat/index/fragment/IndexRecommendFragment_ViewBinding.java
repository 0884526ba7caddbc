/*
 * Connects the fragment's @BindView fields to views in an inflated layout and later disconnects
 * them. The constructor looks up each id in the source view and casts it to the field's declared
 * type. unbind clears those fields and then lets the base binding clear its own. A binding can be
 * cleared only once.
 */
package com.norroza.secret_chat.index.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;
import com.ms.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class IndexRecommendFragment_ViewBinding extends BaseFragment_ViewBinding {
  private IndexRecommendFragment target;

  @UiThread
  public IndexRecommendFragment_ViewBinding(IndexRecommendFragment target, View source) {
    // The base binding runs first, so fields declared higher in the fragment hierarchy are bound
    // before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws, and the quoted
    // field name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", RelativeLayout.class);
    target.rvIndexRecommend = Utils.findRequiredViewAsType(source, R.id.rv_index_recommend, "field 'rvIndexRecommend'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
  }

  /**
   * Clearing the fields releases the fragment's references to the layout's views; a second call
   * finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    IndexRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.refreshLayoutHeard = null;
    target.nestedScrollView = null;
    target.banner = null;
    target.indicator = null;
    target.layoutBanner = null;
    target.rvIndexRecommend = null;
    target.layoutNoData = null;
    target.loadLayoutFooter = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
