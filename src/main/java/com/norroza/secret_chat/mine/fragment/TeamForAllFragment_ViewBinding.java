/*
 * Binds the five views of the fragment's layout to its fields by id and clears them again. The
 * constructor finds each view in source and assigns it to the target, and unbind sets those fields
 * back to null before the base binding releases its own views.
 */
package com.norroza.secret_chat.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class TeamForAllFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TeamForAllFragment target;

    @UiThread
    public TeamForAllFragment_ViewBinding(TeamForAllFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is not found in source or the view is not of the given
        // type; the quoted field description is used in that error.
        target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
        target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TeamForAllFragment target = this.target;
        // target is cleared before the fields, so calling unbind twice throws here rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayoutHeard = null;
        target.rvTeam = null;
        target.layoutNoData = null;
        target.loadLayoutFooter = null;
        target.smartRefreshLayout = null;

        super.unbind();
    }
}
