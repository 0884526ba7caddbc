/*
 * Connects the fragment's @BindView fields to views in the inflated layout, and later disconnects
 * them. The constructor first lets BaseFragment_ViewBinding bind its own part. It then looks up
 * each of the nine views by resource id with Utils.findRequiredViewAsType, which throws with the
 * given field description if a view is missing or has the wrong type. unbind clears the stored
 * target first, so a second call throws IllegalStateException; it then nulls the nine fields and
 * lets the base class finish.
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

public class IndexRecentFragment_ViewBinding extends BaseFragment_ViewBinding {
    private IndexRecentFragment target;

    @UiThread
    public IndexRecentFragment_ViewBinding(IndexRecentFragment target, View source) {
        super(target, source);

        // The target is kept so that unbind can reach its fields; once cleared, it also marks the
        // binding as already released.
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
        target.layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'layoutBanner'", RelativeLayout.class);
        target.rvIndexRecent = Utils.findRequiredViewAsType(source, R.id.rv_index_recent, "field 'rvIndexRecent'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
        target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    }

    @Override
    public void unbind() {
        IndexRecentFragment target = this.target;
        // A second unbind call fails at this point, because the target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.refreshLayoutHeard = null;
        target.nestedScrollView = null;
        target.banner = null;
        target.indicator = null;
        target.layoutBanner = null;
        target.rvIndexRecent = null;
        target.layoutNoData = null;
        target.loadLayoutFooter = null;

        // The base class releases its own bindings only after this class's fields are nulled.
        super.unbind();
    }
}
