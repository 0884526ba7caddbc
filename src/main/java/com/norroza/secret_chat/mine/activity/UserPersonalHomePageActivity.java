/*
 * Shows another user's (or the signed-in user's own) profile page, identified by the "userId"
 * intent extra, and lets the viewer follow, unfollow, chat or open photos. initialize() builds the
 * tab strip, photo strip and a two-page pager, then asks the presenter for the user's details. The
 * presenter calls back into getUserDetailsSuccess or getUserDetailsFail, which fill the header,
 * badges, tags and album. The presenter reports follow toggles through userFocusOtherUserSuccess
 * or userFocusOtherUserFail. The loaded details stay in userDetailsValues, where the hosted
 * fragments can read them through getUserDetails().
 */
package com.norroza.secret_chat.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.di.ActivityComponent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.HasComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.mine.adapter.PageAdapter;
import com.norroza.secret_chat.mine.adapter.UserHomePhotoAdapter;
import com.norroza.secret_chat.mine.adapter.UserHomeSpecialRemarkAdapter;
import com.norroza.secret_chat.mine.contract.PersonalHomePageContract;
import com.norroza.secret_chat.mine.fragment.UserPersonalPageBasicInfoFragment;
import com.norroza.secret_chat.mine.fragment.UserPersonalPageDynamicsFragment;
import com.norroza.secret_chat.mine.personal.values.SpecialRemarkValues;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.presenter.PersonalHomePagePresenter;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.CustomViewPager;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户个人主页
 */
public class UserPersonalHomePageActivity extends BaseMvpActivity<PersonalHomePagePresenter> implements PersonalHomePageContract.View, HasComponent<ActivityComponent> {

    @BindView(R.id.layout_user_home_page)
    LinearLayout layoutUserHomePage;
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.img_real_name)
    ImageView imgRealName;
    @BindView(R.id.img_real_people)
    ImageView imgRealPeople;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_user_single_certification)
    TextView tvUserSingleCertification;
    @BindView(R.id.tv_user_house)
    TextView tvUserHouse;
    @BindView(R.id.tv_user_car)
    TextView tvUserCar;
    @BindView(R.id.tv_user_education)
    TextView tvUserEducation;
    @BindView(R.id.tv_user_special_sign)
    TextView tvUserSpecialSign;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.rv_user_photo)
    RecyclerView rvUserPhoto;
    @BindView(R.id.rv_user_special_remarks)
    RecyclerView rvUserSpecialRemarks;
    @BindView(R.id.btn_chat)
    TextView btnChat;
    @BindView(R.id.btn_cancel_focus)
    TextView btnCancelFocus;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;

    /**
     * Not filled anywhere in this activity; the special remarks RecyclerView is bound but never
     * given an adapter here.
     */
    private List<SpecialRemarkValues> remarksList = new ArrayList<>();
    private SpecialRemarkValues specialRemarkValues;
    private UserHomeSpecialRemarkAdapter userHomeSpecialRemarkAdapter;
    /**
     * Tag strings for the LabelsView; filled from the loaded details and passed to setLabels.
     */
    private ArrayList<String> label = new ArrayList<>();
    /**
     * Holds the full album. Photo clicks pass this list, not the shortened preview, to the photo
     * viewer, so the click position indexes into it.
     */
    private List<UserPhotoValues> photoList = new ArrayList<>();
    /**
     * Holds at most the first four album photos, given to the photo adapter at construction.
     */
    private List<UserPhotoValues> tempPhotoList = new ArrayList<>();
    private UserHomePhotoAdapter userHomePhotoAdapter;
    private UserPhotoValues userPhotoValues;
    /**
     * The id of the profile shown. It stays -1 when the intent lacks the "userId" extra, and it is
     * sent as "user_id" and "follow_id" in presenter requests.
     */
    private int userId;
    /**
     * The last successful details response, or null before it arrives. The chat and avatar clicks
     * check it for null before use.
     */
    private UserDetailsValues userDetailsValues;
    /**
     * Built lazily by getComponent() and cached after the first call.
     */
    private ActivityComponent activityComponent;
    /**
     * Tab titles. The same strings go to the tab views and to the two fragments' newInstance
     * calls, so index 0 matches the dynamics page and index 1 matches the info page.
     */
    private String[] tabStr = {"动态", "信息"};
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Public accessor for the loaded details. It returns null until getUserDetailsSuccess has run.
     */
    public UserDetailsValues getUserDetails() {
        return userDetailsValues;
    }

    public void setUserDetails(UserDetailsValues userDetailsValues) {
        this.userDetailsValues = userDetailsValues;
    }

    /**
     * Implements the contract's View method by returning the id read from the intent in
     * initialize().
     */
    @Override
    public int getUserId() {
        return userId;
    }

    /**
     * Order matters here: userId must be read before getUserInfo() sends it, and the tabs must
     * exist before the pager listener calls getTabAt(position).
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initialize() {
        setTitleText("个人主页");
        if (getIntent() != null) {
            // With no extra, -1 is used, which the later self-check compares against the signed-in
            // id.
            userId = getIntent().getIntExtra("userId", -1);
        }
        // On one's own profile the follow and chat buttons are hidden. getUserDetailsSuccess also
        // skips its button logic in this case, so they stay hidden.
        if (userId == UserUtils.getUserId()) {
            btnCancelFocus.setVisibility(View.GONE);
            btnChat.setVisibility(View.GONE);
        }
        // The request goes out before the pager and fragments are set up. The success callback
        // therefore guards its fragment refresh on the list size and on the fragment's view.
        getUserInfo();
        // The second argument of createTabLayoutView is not read by that method.
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[0], 0)));
        tabLayout.addTab(tabLayout.newTab().setCustomView(createTabLayoutView(tabStr[1], 0)));
        // Tab 0 is styled as selected by hand, because the selection listener is added only later
        // and does not fire for the initial tab.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        TextView tab_tv = tab.getCustomView().findViewById(R.id.textview);
        tab_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tab_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        TextView view_bg = tab.getCustomView().findViewById(R.id.textview_bg);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_bg.getLayoutParams();
        // The indicator width scales with the title length. A two-character title such as
        // tabStr[0] gives 2 × dip2px(20), roughly 40dp in pixels.
        layoutParams.width = tab_tv.getText().length() * Util.dip2px(mContext, 20);
        layoutParams.height = Util.dip2px(mContext, 5);
        view_bg.setLayoutParams(layoutParams);
        view_bg.setVisibility(View.VISIBLE);
        tab_tv.invalidate();

        //加载用户相册的adapter
        userHomePhotoAdapter = new UserHomePhotoAdapter(mContext, tempPhotoList);
        // A horizontal strip, with SpaceItemDecorationRB adding a 5dp gap measured in pixels via
        // dip2px.
        rvUserPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvUserPhoto.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 5)));
        rvUserPhoto.setAdapter(userHomePhotoAdapter);

        userHomePhotoAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                // userPhotoValues is stored but not read again in this class. The viewer is opened
                // with the full photoList and the clicked position.
                userPhotoValues = userHomePhotoAdapter.getItem(position);
                startActivity(new Intent(mContext, UserPhotoDetailsActivity.class).putExtra("photoList", (Serializable) photoList).putExtra("position", position));

            }
        });

        // Page 0 is already the default. This runs before the adapter is set, so it does not
        // switch pages by itself.
        mViewPager.setCurrentItem(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab and the pager drive each other. When a page selects its tab here,
                // setCurrentItem on the page already shown makes no further change, so the two
                // listeners do not loop.
                mViewPager.setCurrentItem(tab.getPosition());
                // The selected styling (bold, 20sp, visible underline sized from the text length)
                // mirrors the manual setup done for tab 0 in initialize().
                tab.getCustomView().findViewById(R.id.textview).setSelected(true);

                TextView tab_tv = tab.getCustomView().findViewById(R.id.textview);
                tab_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tab_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                TextView view_bg = tab.getCustomView().findViewById(R.id.textview_bg);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_bg.getLayoutParams();
                layoutParams.width = tab_tv.getText().length() * Util.dip2px(mContext, 20);
                layoutParams.height = Util.dip2px(mContext, 5);
                view_bg.setLayoutParams(layoutParams);
                view_bg.setVisibility(View.VISIBLE);
                tab_tv.invalidate();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts to the unselected look: normal weight at 16sp, with the underline view
                // hidden via GONE.
                tab.getCustomView().findViewById(R.id.textview).setSelected(false);

                TextView tab_tv = tab.getCustomView().findViewById(R.id.textview);
                tab_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tab_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                TextView view_bg = tab.getCustomView().findViewById(R.id.textview_bg);
                view_bg.setVisibility(View.GONE);
                tab_tv.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // A fresh list replaces the field's initial value. Index 1 must be the basic-info
        // fragment, because getUserDetailsSuccess casts fragmentList.get(1) to that type.
        fragmentList = new ArrayList<>();
        fragmentList.add(UserPersonalPageDynamicsFragment.newInstance(tabStr[0]));
        fragmentList.add(UserPersonalPageBasicInfoFragment.newInstance(tabStr[1]));

        // A limit of 2 with only two pages keeps both fragments alive when swiping, so their views
        // persist.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes the pager. Selecting the tab
                // fires onTabSelected, which restyles it.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * One handler for three bound views, dispatched by view id.
     */
    @OnClick({R.id.btn_cancel_focus, R.id.btn_chat, R.id.img_user_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_focus://关注用户&取消关注
                userFocusOtherUser();
                break;
            case R.id.btn_chat://聊天
                // Chat needs the loaded details for the target id and display name, so a tap
                // before the details arrive does nothing.
                if (userDetailsValues != null) {
                    RongIM.getInstance().startPrivateChat(mContext, String.valueOf(userDetailsValues.getId()), userDetailsValues.getName());
                }
                break;
            // Opens the avatar in the same photo viewer as the album by wrapping it in a one-item
            // list at position 0. Thumb and full path both use the avatar URL.
            case R.id.img_user_avatar:
                if (userDetailsValues == null) {
                    break;
                }
                List<UserPhotoValues> avatarList = new ArrayList<>();
                UserPhotoValues values = new UserPhotoValues();
                values.setThumb(userDetailsValues.getAvatar());
                values.setFilepath(userDetailsValues.getAvatar());
                avatarList.add(values);
//                图片查看器
                startActivity(new Intent(mContext, UserPhotoDetailsActivity.class).putExtra("photoList", (Serializable) avatarList).putExtra("position", 0));
                break;
        }
    }

    /**
     * Inflates the tab_item_index layout and sets only the title text. Styling and the underline
     * are applied by initialize() and the tab listener.
     */
    private View createTabLayoutView(String tabstr, int drawable) {
        View inflate = View.inflate(mContext, R.layout.tab_item_index, null);
        TextView tv = inflate.findViewById(R.id.textview);
        tv.setText(tabstr);
        return inflate;
    }

    /**
     * Sends the profile id under the key "user_id"; the reply arrives in getUserDetailsSuccess or
     * getUserDetailsFail.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        mPresenter.getUserDetails(map);
    }

    /**
     * Stores the details, refreshes the info fragment if its view exists, then fills the header
     * when the details are non-null. A null response only clears the stored details.
     */
    @Override
    public void getUserDetailsSuccess(UserDetailsValues userDetailsValues) {
        this.userDetailsValues = userDetailsValues;
        setUserDetails(userDetailsValues);
        // Refreshes the info fragment only when both fragments exist and its view has been
        // created; otherwise the call is skipped.
        if (fragmentList.size() > 1 && fragmentList.get(1).getView() != null) {
            ((UserPersonalPageBasicInfoFragment) fragmentList.get(1)).initialize();
        }
        if (userDetailsValues != null) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(userDetailsValues.getAvatar())
                    .placeholder(R.mipmap.icon_user_avatar)
                    .error(R.mipmap.icon_user_avatar)
                    .into(imgUserAvatar);

            tvUserNickName.setText(userDetailsValues.getName());
            // Button visibility is decided only when viewing someone else. A friend gets the chat
            // button; anyone else gets the follow or unfollow button.
            if (userId != UserUtils.getUserId()) {
                if (userDetailsValues.getIs_friend() == 1) {
                    btnChat.setVisibility(View.VISIBLE);
                    btnCancelFocus.setVisibility(View.GONE);
                } else {
                    if (userDetailsValues.getIs_follow() == 1) {
                        btnCancelFocus.setText("取关");
                    } else {
                        btnCancelFocus.setText("关注");
                    }
                    btnCancelFocus.setVisibility(View.VISIBLE);
                    btnChat.setVisibility(View.GONE);
                }
            }

            // The two sex icons are loaded up front, and one is chosen by the sex value below.
            Drawable draw_left_sex_f = getResources().getDrawable(R.mipmap.icon_sex_famel);
            Drawable draw_left_sex_m = getResources().getDrawable(R.mipmap.icon_man);
            draw_left_sex_f.setBounds(Util.dip2px(mContext, 3), 0, 0, 0);
            draw_left_sex_m.setBounds(Util.dip2px(mContext, 3), 0, 0, 0);
            // Only sex == 1 gets the blue background and male icon. Any other value, including 0
            // or an unknown code, gets the pink female style.
            if (userDetailsValues.getSex() != 1) {//tvUserAge默认是女
                tvUserAge.setBackgroundResource(R.drawable.bg_round_dd4b84_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(draw_left_sex_f, null, null, null);
            } else {
                tvUserAge.setBackgroundResource(R.drawable.bg_round_7bb8f4_8);
                tvUserAge.setCompoundDrawablesWithIntrinsicBounds(draw_left_sex_m, null, null, null);
            }
            // An empty or null age shows "0" rather than blank.
            tvUserAge.setText(TextUtils.isEmpty(userDetailsValues.getAge()) ? "0" : userDetailsValues.getAge());
            // An empty province hides the address view entirely instead of showing an empty label.
            tvUserAddress.setText(TextUtils.isEmpty(userDetailsValues.getProvince()) ? "" : userDetailsValues.getProvince());
            tvUserAddress.setVisibility(TextUtils.isEmpty(userDetailsValues.getProvince()) ? View.GONE : View.VISIBLE);
            //vip
            if (userDetailsValues.getVip() == 1) {
                // When vip == 1, both verification badges are always shown, in colour when
                // verified (== 1) and grey otherwise. House, car and education are also always
                // shown, highlighted only when the value is 2.
                imgRealName.setVisibility(View.VISIBLE);
                if (userDetailsValues.getIdcard() == 1) {
                    imgRealName.setImageResource(R.mipmap.icon_real_name);
                } else {
                    imgRealName.setImageResource(R.mipmap.icon_real_name_gray);
                }


                imgRealPeople.setVisibility(View.VISIBLE);
                if (userDetailsValues.getReal() == 1) {
                    imgRealPeople.setImageResource(R.mipmap.icon_real_people);
                } else {
                    imgRealPeople.setImageResource(R.mipmap.icon_real_people_gray);
                }

                imgVip.setVisibility(View.VISIBLE);
                tvUserSingleCertification.setVisibility(View.VISIBLE);
                // Marriage codes map as 0 single, 1 married, 2 divorced and 3 widowed. Any other
                // code leaves the text as the layout set it, while the view is still made visible.
                if (userDetailsValues.getMarry() == 0) {
                    tvUserSingleCertification.setText("单身");
                } else if (userDetailsValues.getMarry() == 1) {
                    tvUserSingleCertification.setText("已婚");
                } else if (userDetailsValues.getMarry() == 2) {
                    tvUserSingleCertification.setText("离异");
                } else if (userDetailsValues.getMarry() == 3) {
                    tvUserSingleCertification.setText("丧偶");
                }
                tvUserHouse.setVisibility(View.VISIBLE);
                if (userDetailsValues.getHouse() == 2) {
                    tvUserHouse.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_6cb5f9_a6e7fc_8));
                } else {
                    tvUserHouse.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_d8_8));
                }

                tvUserCar.setVisibility(View.VISIBLE);
                if (userDetailsValues.getCar() == 2) {
                    tvUserCar.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_31b68e_4fe1b6_8));
                } else {
                    tvUserCar.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_d8_8));
                }
                tvUserEducation.setVisibility(View.VISIBLE);
                if (userDetailsValues.getEducation() == 2) {
                    tvUserEducation.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_d78f05_e9d341_8));
                } else {
                    tvUserEducation.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_d8_8));
                }

            } else {

                // For non-VIP users, each badge is hidden only when its value is 0. Any non-zero
                // value, not just 1, shows it.
                imgRealName.setVisibility(userDetailsValues.getIdcard() == 0 ? View.GONE : View.VISIBLE);
                imgRealPeople.setVisibility(userDetailsValues.getReal() == 0 ? View.GONE : View.VISIBLE);
                imgVip.setVisibility(userDetailsValues.getVip() == 0 ? View.GONE : View.VISIBLE);

                tvUserSingleCertification.setVisibility(View.VISIBLE);
                if (userDetailsValues.getMarry() == 0) {
                    tvUserSingleCertification.setText("单身");
                } else if (userDetailsValues.getMarry() == 1) {
                    tvUserSingleCertification.setText("已婚");
                } else if (userDetailsValues.getMarry() == 2) {
                    tvUserSingleCertification.setText("离异");
                } else if (userDetailsValues.getMarry() == 3) {
                    tvUserSingleCertification.setText("丧偶");
                }

                // In this branch house, car and education appear only when their value is 2, with
                // no grey fallback style.
                tvUserCar.setVisibility(userDetailsValues.getCar() == 2 ? View.VISIBLE : View.GONE);
                tvUserHouse.setVisibility(userDetailsValues.getHouse() == 2 ? View.VISIBLE : View.GONE);
                tvUserEducation.setVisibility(userDetailsValues.getEducation() == 2 ? View.VISIBLE : View.GONE);
            }

            // An empty signature leaves whatever text the layout already holds in place.
            if (!TextUtils.isEmpty(userDetailsValues.getSign())) {
                tvUserSpecialSign.setText(userDetailsValues.getSign());
            }

            //tags标签
            if (userDetailsValues.getTags() != null && userDetailsValues.getTags().size() > 0) {
                // Tags are appended to the field list rather than replacing it, and padding,
                // background and margins are set after the labels.
                label.addAll(userDetailsValues.getTags());
                labelsView.setLabels(label);
                labelsView.setLabelTextPadding(Util.dip2px(mContext, 8), Util.dip2px(mContext, 3), Util.dip2px(mContext, 8), Util.dip2px(mContext, 3));
                labelsView.setLabelBackgroundResource(R.drawable.bg_null_white_5);
                labelsView.setWordMargin(Util.dip2px(mContext, 5));
                labelsView.setLineMargin(Util.dip2px(mContext, 5));
            }

            //加载用户相册
            if (userDetailsValues.getAlbum() != null && userDetailsValues.getAlbum().size() > 0) {
                // The preview keeps at most four photos. An album of six puts items 0–3 in
                // tempPhotoList, and an album of three puts in all three.
                if (userDetailsValues.getAlbum().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        tempPhotoList.add(userDetailsValues.getAlbum().get(i));
                    }
                } else {
                    tempPhotoList.addAll(userDetailsValues.getAlbum());
                }

                // The full album goes to photoList, which both the click handler and setAllData
                // receive.
                photoList.addAll(userDetailsValues.getAlbum());
                rvUserPhoto.setVisibility(View.VISIBLE);
                userHomePhotoAdapter.setAllData(photoList);
                userHomePhotoAdapter.notifyDataSetChanged();
            } else {
                rvUserPhoto.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the presenter's error message as a toast; no views change.
     */
    @Override
    public void getUserDetailsFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * 关注和取关
     */
    private void userFocusOtherUser() {
        // Sends the profile id under "follow_id". The same request is used for both follow and
        // unfollow, and the success callback decides which label to show.
        Map<String, Object> map = new HashMap<>();
        map.put("follow_id", userId);
        mPresenter.userFocusOtherUser(map);
    }

    @Override
    public void userFocusOtherUserSuccess(String msg) {
        // The follow state is flipped locally instead of re-fetching: 1 becomes 0 with the "关注"
        // label, and anything else becomes 1 with "取关".
        if (userDetailsValues.getIs_follow() == 1) {
            userDetailsValues.setIs_follow(0);
            btnCancelFocus.setText("关注");
        } else {
            userDetailsValues.setIs_follow(1);
            btnCancelFocus.setText("取关");
        }
        // Broadcasts a USER_FLUSH_MINE_DATA refresh on the default EventBus, so subscribers
        // elsewhere can reload the current user's data.
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
        ToastUtils.toastText(msg);
    }

    /**
     * On failure the stored follow state and button label are left unchanged.
     */
    @Override
    public void userFocusOtherUserFail(String msg) {
        ToastUtils.toastText(msg);
    }

    /**
     * Injects this activity, including its presenter, through a freshly built component. This
     * component is separate from the one cached by getComponent().
     */
    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    /**
     * Builds the component on the first call and returns the cached one afterwards, so the
     * fragments share a single instance.
     */
    @Override
    public ActivityComponent getComponent() {
        return (activityComponent != null) ? activityComponent :
                (activityComponent = DaggerActivityComponent.builder().appComponent(getAppComponent())
                        .activityModule(new ActivityModule(this)).build());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home_page;
    }

    /**
     * Returns true so the base activity shows the status bar.
     */
    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }
}
