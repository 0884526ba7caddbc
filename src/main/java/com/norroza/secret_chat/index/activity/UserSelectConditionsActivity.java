/*
 * Lets the user pick a location and an age filter and hands both back to the calling screen.
 * initialize restores the last saved age and city text from UserUtils, or shows the "请选择"
 * placeholder when nothing is stored. Tapping a row opens a UISheetDialog whose click callback
 * writes the choice into that row's TextView and, for locations, into the id fields. The right
 * title button saves the displayed texts, returns age, city_id and catyName through setResult and
 * finishes. city_id and catyName are only filled when a location is picked during this visit, so a
 * restored city is returned with empty ids.
 */
package com.norroza.secret_chat.index.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.index.presenter.UserSelectConditionsPresenter;
import com.norroza.secret_chat.index.values.AgeRangeValues;
import com.norroza.secret_chat.utils.ButtonUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.utils.database.city.CityCache;
import com.norroza.secret_chat.widget.UISheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc:筛选条件页
 */
public class UserSelectConditionsActivity extends BaseMvpActivity<UserSelectConditionsPresenter> {
    @BindView(R.id.tv_conditions)
    TextView tvConditions;
    @BindView(R.id.tv_conditions_line)
    TextView tvConditionsLine;
    @BindView(R.id.tv_conditions_address)
    TextView tvConditionsAddress;
    @BindView(R.id.layout_conditions_address)
    LinearLayout layoutConditionsAddress;
    @BindView(R.id.tv_conditions_age)
    TextView tvConditionsAge;
    @BindView(R.id.layout_conditions_age)
    LinearLayout layoutConditionsAge;
    private UISheetDialog dialog;
    /**
     * Rebuilt on every location pick to join the level names.
     */
    private StringBuffer stringBuffer;
    private CityCache leve1Bean;
    private CityCache leve2Bean;
    private CityCache leve3Bean;
    /**
     * --------------------------年龄相关-----------------------------
     */
    private UISheetDialog selectAgaDialog;
    /**
     * Age entries for the two columns of the age dialog; getData replaces both lists each time the
     * dialog opens, so earlier selection state is dropped.
     */
    private List<AgeRangeValues> list1 = new ArrayList<>();
    private List<AgeRangeValues> list2 = new ArrayList<>();
    /**
     * Serves only as a loop variable for getData, and ends up pointing at the last entry of list2.
     */
    private AgeRangeValues ageRangeValues;
    /**
     * Filled from the location dialog's level-1 and level-2 item codes; these stay empty strings
     * until a location is picked.
     */
    private String province_id = "";
    private String city_id = "";
    private String catyName = "";

    @Override
    protected void initialize() {
        setTitleText("筛选");
        setTitleRightText("确定");
        //下划线长度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvConditionsLine.getLayoutParams(); //获取LayoutParams
        // Width scales with the character count at 18dp each, so a two-character title gives 36dp
        // converted to pixels; the line is 8dp tall.
        params.width = tvConditions.getText().toString().length() * Util.dip2px(mContext, 18); //控制view的宽度
        params.height = Util.dip2px(mContext, 8); //控制view的高度
        tvConditionsLine.setLayoutParams(params);

        // A stored empty value falls back to the placeholder, and the placeholder itself is what
        // gets saved later if the user never chooses.
        if(!TextUtils.isEmpty(UserUtils.getSearchAge())){
            tvConditionsAge.setText(UserUtils.getSearchAge());
        }else{
            tvConditionsAge.setText("请选择");
        }

        if(!TextUtils.isEmpty(UserUtils.getSearchCity())){
            tvConditionsAddress.setText(UserUtils.getSearchCity());
        }else{
            tvConditionsAddress.setText("请选择");
        }
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        // Persists exactly what the rows show, placeholder text included, so the next visit
        // restores it.
        UserUtils.setSearchCity(tvConditionsAddress.getText().toString());
        UserUtils.setSearchAge(tvConditionsAge.getText().toString());

        Intent intent = new Intent();
        // The age is trimmed for the result but stored untrimmed above.
        intent.putExtra("age", tvConditionsAge.getText().toString().trim());
        intent.putExtra("city_id", city_id);
        intent.putExtra("catyName", catyName);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_select_conditions;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.layout_conditions_address, R.id.layout_conditions_age})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_conditions_address:
                //判断双击
                if (!ButtonUtils.isFastDoubleClick(R.id.layout_user_height)) {
                    showCountry();
                }
                break;
            case R.id.layout_conditions_age:
                if (!ButtonUtils.isFastDoubleClick(R.id.layout_user_height)) {
                    // The lists are rebuilt before the dialog is created, so it always starts from
                    // fresh entries with the first age selected.
                    getData();

                    //设置布局，大小，Dialog样式：
                    selectAgaDialog = new UISheetDialog(mContext, 1, 10016);
                    selectAgaDialog.builder()
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(true)
                            .show();
                    selectAgaDialog.setAgeRange1(list1);
                    selectAgaDialog.setAgeRange2(list2);
                    selectAgaDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
                        @Override
                        public void clickEvent(int type, int pos, Object object) {
                            // The callback delivers the chosen age text as a String; only the
                            // USER_SELECT_AGE event type changes the row.
                            String strAge = (String) object;
                            if(type == POPConfig.USER_SELECT_AGE){
                                tvConditionsAge.setText(strAge);
                            }
                        }
                    });
                }
                break;
        }
    }

    private void showCountry() {
        dialog = new UISheetDialog(this
                , 1, 10012);
        dialog.builder();
        dialog.show();
        dialog.hidCancel();
        dialog.hidTitle();
        dialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int pos, Object object) {
                if (type == POPConfig.USER_SELECT_ADDRESS) {
                    // Reads the levels selected in the dialog; names "A" and "B" give "A-B", and a
                    // missing level-2 name leaves just "A".
                    leve1Bean = dialog.leve1Bean;//省市级别
                    leve2Bean = dialog.leve2Bean;//市州级别
                    stringBuffer = new StringBuffer();
                    if (leve1Bean != null && !TextUtils.isEmpty(leve1Bean.getName()))
                        stringBuffer.append(leve1Bean.getName());
                    if (leve2Bean != null && !TextUtils.isEmpty(leve2Bean.getName()))
                        stringBuffer.append("-").append(leve2Bean.getName());

                    tvConditionsAddress.setText(stringBuffer.toString());
                    // province_id and city_id take the item codes of the two levels, while
                    // catyName takes the level-1 name rather than the level-2 one.
                    province_id = leve1Bean.getItemCode();
                    city_id = leve2Bean.getItemCode();
                    catyName = leve1Bean.getName();
                    // The dialog is closed only after an address event; other event types leave it
                    // open.
                    dialog.dismiss();
                }
            }
        });
    }

    private void getData() {
        list1 = new ArrayList<>();
        // Covers ages 18 through 59, which is 42 entries per list, stored as strings; each list
        // gets its own objects, so selecting in one column cannot change the other.
        for (int i = 18; i < 60; i++) {
            ageRangeValues = new AgeRangeValues();
            ageRangeValues.setAge(i + "");
            list1.add(ageRangeValues);
        }
        list1.get(0).setSelected(true);

        list2 = new ArrayList<>();
        for (int i = 18; i < 60; i++) {
            ageRangeValues = new AgeRangeValues();
            ageRangeValues.setAge(i + "");
            list2.add(ageRangeValues);
        }
        list2.get(0).setSelected(true);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }
}
