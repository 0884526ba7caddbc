/*
 * Connects UserPersonalHomePageActivity2's annotated view fields to views under a given root and
 * attaches the cancel-focus click handler; unbind undoes all of it. The constructor lets the base
 * binding handle inherited fields first, then looks up and casts each id in source. It keeps the
 * button so its listener can be removed later. Bind and unbind each run once, and a second unbind
 * throws.
 */
package com.norroza.secret_chat.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity_ViewBinding;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.CustomViewPager;
import com.norroza.secret_chat.widget.JudgeNestedScrollView;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserPersonalHomePageActivity2_ViewBinding extends BaseActivity_ViewBinding {
    private UserPersonalHomePageActivity2 target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View btnCancelFocusView;

    @UiThread
    public UserPersonalHomePageActivity2_ViewBinding(UserPersonalHomePageActivity2 target) {
        // Binding an activity without an explicit root searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserPersonalHomePageActivity2_ViewBinding(UserPersonalHomePageActivity2 target, View source) {
        // The base class binds its own fields first, so fields at both levels are set when this
        // constructor returns.
        super(target, source);

        this.target = target;

        // Each required lookup throws with a message naming the field if the id is missing from
        // source or the view has another type, so the layout and the field declarations must
        // agree.
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
        target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tab_layout_top, "field 'tabLayoutTop'", TabLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.imgUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_user_avatar, "field 'imgUserAvatar'", CircleImageView.class);
        target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
        target.imgRealName = Utils.findRequiredViewAsType(source, R.id.img_real_name, "field 'imgRealName'", ImageView.class);
        target.imgRealPeople = Utils.findRequiredViewAsType(source, R.id.img_real_people, "field 'imgRealPeople'", ImageView.class);
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
        target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.tvUserSingleCertification = Utils.findRequiredViewAsType(source, R.id.tv_user_single_certification, "field 'tvUserSingleCertification'", TextView.class);
        target.tvUserHouse = Utils.findRequiredViewAsType(source, R.id.tv_user_house, "field 'tvUserHouse'", TextView.class);
        target.tvUserCar = Utils.findRequiredViewAsType(source, R.id.tv_user_car, "field 'tvUserCar'", TextView.class);
        target.tvUserEducation = Utils.findRequiredViewAsType(source, R.id.tv_user_education, "field 'tvUserEducation'", TextView.class);
        target.layoutUserHomePage = Utils.findRequiredViewAsType(source, R.id.layout_user_home_page, "field 'layoutUserHomePage'", LinearLayout.class);
        target.tvUserSpecialSign = Utils.findRequiredViewAsType(source, R.id.tv_user_special_sign, "field 'tvUserSpecialSign'", TextView.class);
        target.rvUserSpecialRemarks = Utils.findRequiredViewAsType(source, R.id.rv_user_special_remarks, "field 'rvUserSpecialRemarks'", RecyclerView.class);
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
        target.rvUserPhoto = Utils.findRequiredViewAsType(source, R.id.rv_user_photo, "field 'rvUserPhoto'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", CustomViewPager.class);
        View view;
        // The button is fetched as a plain View first because it serves both the field and the
        // click method, then cast for the field; the message names both uses.
        view = Utils.findRequiredView(source, R.id.btn_cancel_focus, "field 'btnCancelFocus' and method 'onViewClicked'");
        target.btnCancelFocus = Utils.castView(view, R.id.btn_cancel_focus, "field 'btnCancelFocus'", TextView.class);
        btnCancelFocusView = view;
        // The debouncing listener ignores clicks that come right after a previous one, then
        // forwards the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and nulling the field before clearing anything makes a
        // repeated unbind fail on the null check instead of running twice.
        UserPersonalHomePageActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling every field drops the activity's references to its views.
        target.layoutRoot = null;
        target.tabLayoutTop = null;
        target.scrollView = null;
        target.smartRefreshLayout = null;
        target.imgUserAvatar = null;
        target.tvUserNickName = null;
        target.imgRealName = null;
        target.imgRealPeople = null;
        target.imgVip = null;
        target.tvUserAge = null;
        target.tvUserAddress = null;
        target.tvUserSingleCertification = null;
        target.tvUserHouse = null;
        target.tvUserCar = null;
        target.tvUserEducation = null;
        target.layoutUserHomePage = null;
        target.tvUserSpecialSign = null;
        target.rvUserSpecialRemarks = null;
        target.labelsView = null;
        target.rvUserPhoto = null;
        target.tabLayout = null;
        target.mViewPager = null;
        target.btnCancelFocus = null;

        // The listener is removed from the retained button so it no longer calls into the
        // activity.
        this.btnCancelFocusView.setOnClickListener(null);
        this.btnCancelFocusView = null;

        // Base fields are released last, reversing the constructor's order.
        super.unbind();
    }
}
