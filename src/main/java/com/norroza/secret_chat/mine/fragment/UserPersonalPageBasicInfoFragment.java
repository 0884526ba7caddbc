/*
 * Fills a read-only profile section with the details held by UserPersonalHomePageActivity.
 * onAttach and initialize both read those details from the host activity, so the fragment works
 * only inside that activity. initialize then copies each non-empty text field into its label and
 * always sets the house, car and id labels. Nothing is fetched here; the values come only from the
 * activity.
 */
package com.norroza.secret_chat.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseFragment;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.values.UserDetailsValues;

public class UserPersonalPageBasicInfoFragment extends BaseFragment {

    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    @BindView(R.id.tv_user_monthly_income)
    TextView tvUserMonthlyIncome;
    @BindView(R.id.tv_user_profession)
    TextView tvUserProfession;
    @BindView(R.id.tv_user_qualifications)
    TextView tvUserQualifications;
    @BindView(R.id.tv_user_house)
    TextView tvUserHouse;
    @BindView(R.id.tv_user_cars)
    TextView tvUserCars;
    @BindView(R.id.tv_user_secret_id)
    TextView tvUserSecretId;
    @BindView(R.id.tv_user_make_friends_info)
    TextView tvUserMakeFriendsInfo;

    /**
     * The details last read from the host activity. It stays null until the activity has details
     * to give.
     */
    private UserDetailsValues userDetailsValues;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        userDetailsValues = ((UserPersonalHomePageActivity) context).getUserDetails();
    }

    /**
     * Puts type into the arguments under the key "type".
     */
    public static UserPersonalPageBasicInfoFragment newInstance(String type) {
        UserPersonalPageBasicInfoFragment fragment = new UserPersonalPageBasicInfoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_personal_page_basic_info;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    public void initialize() {
        // Read again at this point, so details set on the activity after attach are used; the
        // activity calls this again when its details arrive.
        userDetailsValues = ((UserPersonalHomePageActivity) getActivity()).getUserDetails();
        // With null details nothing is written, and the labels keep the text from the layout.
        if (userDetailsValues != null) {
            // Null or empty text fields are skipped, so a label keeps what it showed before
            // instead of being blanked.
            if (!TextUtils.isEmpty(userDetailsValues.getHeight())) {
                tvUserHeight.setText(userDetailsValues.getHeight());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getIncome())) {
                tvUserMonthlyIncome.setText(userDetailsValues.getIncome());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getProfession())) {
                tvUserProfession.setText(userDetailsValues.getProfession());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getXueli())) {
                tvUserQualifications.setText(userDetailsValues.getXueli());
            }
            // Only the value 2 picks the first label; any other number, including 0, picks the
            // second.
            tvUserHouse.setText(userDetailsValues.getHouse() == 2 ? "有房" : "无房");
            tvUserCars.setText(userDetailsValues.getCar() == 2 ? "有车" : "无车");
            // The id is always written, converted to its decimal text.
            tvUserSecretId.setText(String.valueOf(userDetailsValues.getId()));
            if (!TextUtils.isEmpty(userDetailsValues.getJiaoyou())) {
                tvUserMakeFriendsInfo.setText(userDetailsValues.getJiaoyou());
            }
        }
    }
}
