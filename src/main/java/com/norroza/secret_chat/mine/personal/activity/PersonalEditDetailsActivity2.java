/*
 * Shows and edits the signed-in user's profile. The rows are first filled from values cached in
 * UserUtils, then replaced by the presenter's details reply, which also refreshes that cache. Each
 * editable row sets changeType and collects a value through a date picker, list popup, address
 * sheet or image chooser. Every path ends in changeUserInformation, which sends only the fields
 * for that changeType; images go through upLoadFile first and their URLs feed the same update. The
 * reply handlers read changeType again, so a second edit started before a reply arrives changes
 * which branch handles that reply.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickMixEvent;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.imageloader.GlideImageLoader;
import com.norroza.secret_chat.mine.personal.adapter.UserEditDetailsPhotoAdapter;
import com.norroza.secret_chat.mine.personal.contract.PersonalEditDetailsContract2;
import com.norroza.secret_chat.mine.personal.presenter.PersonalEditDetailsPresenter2;
import com.norroza.secret_chat.mine.personal.values.SpecialRemarkValues;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.values.ProfessionalRangeValues;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.user.values.AddressValues;
import com.norroza.secret_chat.utils.ImageUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.CircleImageView;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.norroza.secret_chat.widget.UISheetDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the profile editor: the injected presenter makes the network calls and reports back
 * through the *Success and *Fail callbacks below.
 */
public class PersonalEditDetailsActivity2 extends BaseMvpActivity<PersonalEditDetailsPresenter2> implements PersonalEditDetailsContract2.View {

    @BindView(R.id.layout_user_avatar)
    LinearLayout layoutUserAvatar;
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.layout_user_two_code)
    LinearLayout layoutUserTwoCode;
    @BindView(R.id.img_user_two_code)
    ImageView imgUserTwoCode;
    @BindView(R.id.tv_user_secret_id)
    TextView tvUserSecretId;
    @BindView(R.id.layout_user_secret_id)
    LinearLayout layoutUserSecretId;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    @BindView(R.id.layout_user_nick_name)
    LinearLayout layoutUserNickName;
    @BindView(R.id.tv_user_wx_no)
    TextView tvUserWxNo;
    @BindView(R.id.layout_user_wx_no)
    LinearLayout layoutUserWxNo;
    @BindView(R.id.tv_user_special_sign)
    TextView tvUserSpecialSign;
    @BindView(R.id.layout_user_special_sign)
    LinearLayout layoutUserSpecialSign;
    @BindView(R.id.tv_user_make_friends_info)
    TextView tvUserMakeFriendsInfo;
    @BindView(R.id.layout_user_make_friends_info)
    LinearLayout layoutUserMakeFriendsInfo;
    @BindView(R.id.tv_user_special_remarks)
    TextView tvUserSpecialRemarks;
    @BindView(R.id.layout_user_special_remarks)
    LinearLayout layoutUserSpecialRemarks;
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.layout_user_birthday)
    LinearLayout layoutUserBirthday;
    @BindView(R.id.tv_user_star_constellation)
    TextView tvUserStarConstellation;
    @BindView(R.id.layout_user_star_constellation)
    LinearLayout layoutUserStarConstellation;
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    @BindView(R.id.layout_user_age)
    LinearLayout layoutUserAge;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.layout_user_address)
    LinearLayout layoutUserAddress;
    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    @BindView(R.id.layout_user_height)
    LinearLayout layoutUserHeight;
    @BindView(R.id.tv_user_monthly_income)
    TextView tvUserMonthlyIncome;
    @BindView(R.id.layout_user_monthly_income)
    LinearLayout layoutUserMonthlyIncome;
    @BindView(R.id.tv_user_profession)
    TextView tvUserProfession;
    @BindView(R.id.layout_user_profession)
    LinearLayout layoutUserProfession;
    @BindView(R.id.tv_user_real_person)
    TextView tvUserRealPerson;
    @BindView(R.id.layout_user_real_person)
    LinearLayout layoutUserRealPerson;
    @BindView(R.id.tv_user_real_name)
    TextView tvUserRealName;
    @BindView(R.id.layout_user_real_name)
    LinearLayout layoutUserRealName;
    @BindView(R.id.tv_user_single_certification)
    TextView tvUserSingleCertification;
    @BindView(R.id.layout_user_single_certification)
    LinearLayout layoutUserSingleCertification;
    @BindView(R.id.tv_user_cars)
    TextView tvUserCars;
    @BindView(R.id.layout_user_cars)
    LinearLayout layoutUserCars;
    @BindView(R.id.tv_user_house)
    TextView tvUserHouse;
    @BindView(R.id.layout_user_house)
    LinearLayout layoutUserHouse;
    @BindView(R.id.tv_user_qualifications)
    TextView tvUserQualifications;
    @BindView(R.id.layout_user_qualifications)
    LinearLayout layoutUserQualifications;
    @BindView(R.id.rv_user_photo)
    RecyclerView rvUserPhoto;


    /**
     * Request code for the album picker. Its result takes the multi-image branch of
     * onActivityResult, while avatar picks come back with 100 or 101.
     */
    public final static int REQUEST_CODE_SELECT = 1000;
    /**
     * Last picker result. It is passed back as IMAGES so the album picker reopens with it
     * preselected, and each onActivityResult branch replaces it.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * The album click sets it to 9 minus the current album size, for example 5 when four photos
     * exist.
     */
    private int maxImgCount = 1;               //允许选择图片最大数

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_PREVIEW = 1001;

    private ImagePicker imagePicker;
    /**
     * Copy written by ImageUtils.saveBitmap for an avatar pick. The upload sends the original path
     * held in fileList.
     */
    private File file;
    private String path;

    /**
     * 选择地址
     */
    private UISheetDialog selectAddressDialog;
    private ProfessionalRangeValues professionalRangeValues;
    /**
     * Top-level address entries. The entry flagged selected supplies province_id when the address
     * is saved.
     */
    private List<AddressValues> addressList1 = new ArrayList<>();
    /**
     * Child entries of the chosen top-level entry. The selected one supplies city_id.
     */
    private List<AddressValues> addressList2 = new ArrayList<>();
    /**
     * Backs the album grid: real album entries first, then empty UserPhotoValues placeholders up
     * to nine cells.
     */
    private List<UserPhotoValues> photoList = new ArrayList<>();
    /**
     * Meaning of the next address reply: 0 fills both lists from scratch, 1 refills only
     * addressList2.
     */
    private int addressType;//0第一次调用，1第二次调用
    private UserPhotoValues userPhotoValues;
    private UserEditDetailsPhotoAdapter userEditDetailsPhotoAdapter;
    private UserDetailsValues userDetailsValues;
    /**
     * Local paths for the next upLoadFile call. Each onActivityResult branch rebuilds it.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Album values sent as the comma-joined album field: ids of existing photos from the details
     * reply, followed by newly uploaded URLs.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * URLs from the latest avatar upload. Each upload replaces them, and changeUserInformation
     * joins them into the avatar field.
     */
    private List<String> avatarUrlList = new ArrayList<>();
    /**
     * Titles of the current income or profession options, shown in the list popup.
     */
    private List<String> strList = new ArrayList<>();

    /**
     * Read again by upLoadFileSuccess, changeUserInformation and userUpdateInformationSuccess
     * after each async reply, so it must be set before the request starts.
     */
    private int changeType;//1头像，2生日(星座年龄一起改)、3星座、4身高、5月收入、6职业、7地址、8相册
    private UISheetDialog professionSelectDialog;
    private List<ProfessionalRangeValues> list1 = new ArrayList<>();
    private List<ProfessionalRangeValues> list2 = new ArrayList<>();
    private String mold;
    /**
     * Shared scratch buffer, rebuilt by the birthday pick and by each join in
     * changeUserInformation.
     */
    private StringBuffer stringBuffer;
    /**
     * Birthday as picked, for example 1995-10-14. It is sent with changeType 2 and cached in
     * UserUtils once the server accepts it.
     */
    private String birthDay;
    //日期控件
    Calendar calendar;
    private int year;
    private int day;
    private int month;

    /**
     * Certification status copied from userDetailsValues just before a certification screen is
     * opened.
     */
    private int status;

    private long parentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_details;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected void initInject() {
        // Builds the activity component and injects this activity; mPresenter is set this way
        // before any presenter call below.
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        setTitleText("资料编辑");
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Needed so onEventMainThread receives the flush events posted by the edit screens this
        // activity opens.
        registerEventBus();
        //用户ID
        tvUserSecretId.setText(String.valueOf(UserUtils.getUserId()));
        // Shows the cached values at once. getUserInformation later overwrites them with the
        // server reply.
        Glide.with(mContext).asBitmap().load(UserUtils.getUserAvatar())
                .error(R.mipmap.icon_user_avatar)
                .placeholder(R.mipmap.icon_user_avatar)
                .into(imgUserAvatar);
        tvUserNickName.setText(UserUtils.getUserNickName());
        tvUserBirthday.setText(UserUtils.getUserBirthday());
        tvUserNickName.setText(UserUtils.getUserNickName());
        tvUserSpecialSign.setText(UserUtils.getUserSpecialSign());
        tvUserMakeFriendsInfo.setText(UserUtils.getUserMakeFriendsInfo());
        tvUserSpecialRemarks.setText(UserUtils.getUserSpecialRemarks());
        //相册
        userEditDetailsPhotoAdapter = new UserEditDetailsPhotoAdapter(mContext, photoList);
        rvUserPhoto.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 8)));
        rvUserPhoto.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvUserPhoto.setAdapter(userEditDetailsPhotoAdapter);
        userEditDetailsPhotoAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                // Marks the upload that follows as an album change, so its URLs go to urlList and
                // the update sends the album field.
                changeType = 8;
                if (userDetailsValues != null) {
                    // Free slots are computed from the last details reply: an album of four allows
                    // five more picks, and no reply yet allows nine.
                    if (userDetailsValues.getAlbum() != null && userDetailsValues.getAlbum().size() > 0) {
                        maxImgCount = 9 - userDetailsValues.getAlbum().size();
                    } else {
                        maxImgCount = 9;
                    }
                } else {
                    maxImgCount = 9;
                }
                switch (type) {
                    // Only the add-photo cell type is handled; clicks on any other type are
                    // ignored.
                    case POPConfig.USER_EDIT_DETAILS_ADD_PHOTO:
                        //设置支持选择最大图片数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount);
                        //复原之前已选
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // IMAGES restores the earlier selection. TAKE is false here and true in
                        // the camera button of PopupWindows.
                        intent.putExtra("IMAGES", selImageList);
                        intent.putExtra("TAKE", false);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }
            }
        });
        initImagePicker();
        getUserInformation();
    }


    /**
     * Configures the shared ImagePicker singleton. Both the album picker and the avatar popup open
     * ImageGridActivity with this setup; each flow changes only the select limit.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                        //不裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    /**
     * Sends an empty parameter map. The reply arrives in getUserDetailsSuccess or
     * getUserDetailsFail, and both close this loading popup.
     */
    private void getUserInformation() {
        showLoadPop("加载中...");
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getUserDetails(map);
    }

    /**
     * Rebuilds the album grid and URL list from the reply, caches the key fields in UserUtils, and
     * fills every row. Empty text fields keep whatever the row already showed.
     */
    @Override
    public void getUserDetailsSuccess(UserDetailsValues values) {
        closeLoadPop();
        userDetailsValues = values;
        //相册
        photoList.clear();
        urlList.clear();
        if (userDetailsValues != null) {
            if (userDetailsValues.getAlbum() != null && userDetailsValues.getAlbum().size() > 0) {
                for (UserPhotoValues pictureValues : userDetailsValues.getAlbum()) {
                    // The album field is seeded with photo ids, so a later album update resends
                    // the existing photos along with the new URLs.
                    urlList.add(pictureValues.getId());
                }
                photoList.addAll(userDetailsValues.getAlbum());
                // Pads the grid to nine cells: three photos give six placeholders. With more than
                // nine photos the count is negative and the loop does not run.
                int count = 9 - userDetailsValues.getAlbum().size();
                for (int i = 0; i < count; i++) {
                    userPhotoValues = new UserPhotoValues();
                    photoList.add(userPhotoValues);
                }
            } else {
                for (int i = 0; i < 9; i++) {
                    userPhotoValues = new UserPhotoValues();
                    photoList.add(userPhotoValues);
                }
            }
            userEditDetailsPhotoAdapter.notifyDataSetChanged();
            UserUtils.setUserId(values.getId());
            UserUtils.setIsSecurity(values.getIs_security());
            UserUtils.setRosePrice(values.getRose_price());
            UserUtils.setMatchmakerPrice(values.getMatchmaker_price());
            // An empty avatar leaves the cached image or the placeholder in place and keeps the
            // cached URL.
            if (!TextUtils.isEmpty(values.getAvatar())) {
                Glide.with(mContext).asBitmap().load(values.getAvatar())
                        .error(R.mipmap.icon_user_avatar)
                        .placeholder(R.mipmap.icon_user_avatar)
                        .into(imgUserAvatar);
                UserUtils.setUserAvatar(values.getAvatar());
            }
            tvUserSecretId.setText(String.valueOf(values.getId()));
            if (!TextUtils.isEmpty(values.getName())) {
                tvUserNickName.setText(values.getName());
                UserUtils.setUserNickName(values.getName());
                UserUtils.setUserName(values.getName());
            }
            if (!TextUtils.isEmpty(values.getSign())) {
                tvUserSpecialSign.setText(values.getSign());
                UserUtils.setUserSpecialSign(values.getSign());
            }
            if (!TextUtils.isEmpty(values.getJiaoyou())) {
                tvUserMakeFriendsInfo.setText(values.getJiaoyou());
                UserUtils.setUserMakeFriendsInfo(values.getJiaoyou());
            }
            // Local buffer that shadows the field. Non-empty tags are joined with commas, so ["a",
            // "", "b"] becomes "a,b".
            StringBuffer stringBuffer = new StringBuffer();
            if (values.getTags() != null && values.getTags().size() > 0) {
                for (String str : values.getTags()) {
                    if (!TextUtils.isEmpty(str)) {
                        if (TextUtils.isEmpty(stringBuffer.toString())) {
                            stringBuffer.append(str);
                        } else {
                            stringBuffer.append(",");
                            stringBuffer.append(str);
                        }
                    }
                }
                // Runs only when the tag list is non-empty, so an empty list keeps the cached
                // remarks text.
                tvUserSpecialRemarks.setText(stringBuffer.toString());
                UserUtils.setUserSpecialRemarks(stringBuffer.toString());
            }
            if (!TextUtils.isEmpty(values.getBirthday())) {
                tvUserBirthday.setText(Util.stringToDate(values.getBirthday()));
            }
            if (!TextUtils.isEmpty(values.getStar())) {
                tvUserStarConstellation.setText(values.getStar());
            }
            if (!TextUtils.isEmpty(values.getAge())) {
                tvUserAge.setText(values.getAge());
            }
            if (!TextUtils.isEmpty(values.getProvince())) {
                tvUserAddress.setText(values.getProvince());
            }
            if (!TextUtils.isEmpty(values.getHeight())) {
                tvUserHeight.setText(values.getHeight());
            }
            if (!TextUtils.isEmpty(values.getIncome())) {
                tvUserMonthlyIncome.setText(values.getIncome());
            }
            if (!TextUtils.isEmpty(values.getProfession())) {
                tvUserProfession.setText(values.getProfession());
            }
            // 0 means not verified. Any other value shows the verified label, and car and house
            // use their own wording for it.
            tvUserRealPerson.setText(values.getIdcard() == 0 ? "未认证" : "已认证");
            tvUserRealName.setText(values.getReal() == 0 ? "未认证" : "已认证");
            tvUserSingleCertification.setText(values.getSingle() == 0 ? "未认证" : "已认证");
            tvUserCars.setText(values.getCar() == 0 ? "未认证" : "有车");
            tvUserHouse.setText(values.getHouse() == 0 ? "未认证" : "有房");
            tvUserQualifications.setText(values.getEducation() == 0 ? "未认证" : "已认证");
        }
    }

    @Override
    public void getUserDetailsFail(String str) {
        closeLoadPop();
        ToastUtils.toastText(str);
    }

    /**
     * Single click handler for the profile rows; ids outside the switch fall through to default.
     * The remarks, car, house and education rows do nothing until the details reply has set
     * userDetailsValues.
     */
    @OnClick({2131297041, 2131297017, 2131297028, 2131297043, 2131297035, 2131297039, 2131297038, 2131297025,
            2131297018, 2131297015, 2131297021, 2131297027, 2131297030, 2131297034, 2131297033, 2131297037, 2131297032,
            2131297023, 2131297019})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_user_avatar:
                // changeType 1 makes upLoadFileSuccess store the URLs as the avatar. The select
                // limit of 1 matches the single-item read in onActivityResult 100 and 101.
                changeType = 1;
                if (imagePicker != null) {
                    imagePicker.setSelectLimit(1);
                }
                new PopupWindows(mContext, imgUserAvatar);
                break;
            case R.id.layout_user_nick_name:
                startActivity(new Intent(mContext, UserChangeNickNameActivity.class));
                break;
            case R.id.layout_user_special_sign:
                startActivity(new Intent(mContext, UserChangeSpecialSignActivity.class));
                break;
            case R.id.layout_user_make_friends_info:
                startActivity(new Intent(mContext, UserChangeMakeFriendsInfoActivity.class));
                break;
            case R.id.layout_user_special_remarks:
                // Does nothing until userDetailsValues is loaded by getUserDetailsSuccess.
                if (userDetailsValues == null) break;
                // Passes the current tags as a Serializable extra so the remarks screen starts
                // from them. That screen's flush event later triggers a reload.
                startActivity(new Intent(mContext, UserChangeSpecialRemarksActivity.class).putExtra("tags", (Serializable) userDetailsValues.getTags()));
                break;
            case R.id.layout_user_birthday:
                changeType = 2;
                Calendar instance = Calendar.getInstance();
                // The upper bound is today's date in GMT+8. The month gets +1 because Calendar
                // months run 0 to 11 while the picker takes 1 to 12.
                instance.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                int nowYear = instance.get(Calendar.YEAR);
                int nowMonth = instance.get(Calendar.MONTH) + 1;
                int nowDay = instance.get(Calendar.DAY_OF_MONTH);
                DatePicker picker = new DatePicker(this);
                picker.setCanLoop(false);
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                // Birthdays can be picked from 1950-01-01 through today. The wheel starts at
                // 1995-10-14.
                picker.setRangeStart(1950, 1, 1);
                picker.setRangeEnd(nowYear, nowMonth, nowDay);
                picker.setSelectedItem(1995, 10, 14);
                picker.setWeightEnable(true);
                picker.setLineColor(0xff000000);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Age is the current year minus the picked year, ignoring month and day,
                        // so a birthday later this year still counts as a full year.
                        int nowYear = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                        int age = nowYear - Integer.valueOf(year);
                        tvUserAge.setText(String.valueOf(age));
                        // getAstro also writes the constellation row, which changeUserInformation
                        // reads back for the star field.
                        getAstro(Integer.valueOf(month), Integer.valueOf(day));
                        tvUserBirthday.setText(year + "-" + month + "-" + day);
                        stringBuffer = new StringBuffer();
                        stringBuffer.append(year);
                        stringBuffer.append("-");
                        stringBuffer.append(month);
                        stringBuffer.append("-");
                        stringBuffer.append(day);
                        // Built from the picker strings as year-month-day. The row above already
                        // shows the same text before the server replies.
                        birthDay = stringBuffer.toString();
                        // With changeType 2 the update sends birthday, star and age together.
                        changeUserInformation();
                    }
                });
                // Shows the date currently under the wheels as the picker title while the user
                // scrolls.
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                    }
                });
                picker.show();
                break;
            case R.id.layout_user_address:
                changeType = 7;
                // Parent id 0 requests the top level. This relies on addressType being 0, its
                // initial value, which is also reset after each final pick, so the reply fills
                // addressList1.
                getSelectAddress(0l);
                break;
            case R.id.layout_user_height:
                changeType = 4;
                List<String> list = new ArrayList<>();
                // Fifty options, from 150cm through 199cm. The chosen text is sent with its unit,
                // for example 172cm.
                for (int i = 150; i < 200; i++) {
                    list.add(i + "cm");
                }
                // The popup is the screen width minus 60dp wide, with height in a 400:315 ratio. A
                // 1080px screen at density 3 gives 900px wide and 900*400/315 = 1142px high, using
                // integer division.
                new XPopup.Builder(mContext)
                        .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                        .maxHeight((Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)) * 400 / 315)
                        .dismissOnBackPressed(false)
                        .autoDismiss(false)
                        .asCenterListBindLayout(R.layout._xpopup_center_impl_list_custom, R.layout.item_xpopup_item1_list, "身高", list.toArray(new String[list.size()]), 2,
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        tvUserHeight.setText(text);
                                        changeUserInformation();
                                    }
                                }
                        )
                        .show();

                break;
            case R.id.layout_user_monthly_income:
                changeType = 5;
                // Option category for the server request. getSelectOptionsSuccess picks the income
                // popup or the profession popup from changeType, not from mold.
                mold = "sr";
                getSelectOptions();
                break;
            case R.id.layout_user_profession:
                changeType = 6;
                mold = "zy";
                getSelectOptions();
                break;
            case R.id.layout_user_real_name:
                startActivity(new Intent(mContext, UserCertificationRealNameActivity.class));
                break;
            case R.id.layout_user_single_certification:
                startActivity(new Intent(mContext, UserSingleCertificationActivity.class));
                break;
            case R.id.layout_user_cars:
                if (userDetailsValues == null) break;
                // A nonzero status opens the result screen with that status and a from tag. Zero
                // opens the matching certification form.
                status = userDetailsValues.getCar();
                if (status != 0) {
                    startActivity(new Intent(mContext, UserCertificationResultActivity.class).putExtra("status", status).putExtra("from", "car"));
                } else {
                    startActivity(new Intent(mContext, UserCertificationCarActivity.class));
                }
                break;
            case R.id.layout_user_house:
                if (userDetailsValues == null) break;
                status = userDetailsValues.getHouse();
                if (status != 0) {
                    startActivity(new Intent(mContext, UserCertificationResultActivity.class).putExtra("status", status).putExtra("from", "house"));
                } else {
                    startActivity(new Intent(mContext, UserCertificationHouseActivity.class));
                }
                break;
            case R.id.layout_user_qualifications:
                if (userDetailsValues == null) break;
                status = userDetailsValues.getEducation();
                if (status != 0) {
                    startActivity(new Intent(mContext, UserCertificationResultActivity.class).putExtra("status", status).putExtra("from", "education"));
                } else {
                    startActivity(new Intent(mContext, UserCertificationEducationActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出拍照或选择相册的窗口
     */
    public class PopupWindows extends PopupWindow {

        /**
         * Shows itself full screen from inside its own constructor, anchored to the bottom of
         * parent. The caller keeps no reference, so each button dismisses the popup itself.
         */
        public PopupWindows(Context mContext, View parent) {
            //加载布局
            View view = View.inflate(mContext, R.layout.dialog_picture, null);
            // The whole view fades in while the button panel slides up from the bottom.
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.layout_bottom);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext,
                    R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(false);//是否获取焦点
            setOutsideTouchable(false);//弹窗外不可点击
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();
            Button bt1 = (Button) view
                    .findViewById(R.id.dialog_modif_1);
            Button bt2 = (Button) view
                    .findViewById(R.id.dialog_modif_2);
            Button bt3 = (Button) view
                    .findViewById(R.id.dialog_modif_3);
            bt1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Gallery pick with request code 100. Because this is an inner class, the
                    // activity's startActivityForResult receives the result.
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    startActivityForResult(intent, 100);
                    dismiss();
                }
            });
            bt2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Camera capture with request code 101. onActivityResult handles it the same
                    // way as a gallery pick.
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 101);
                    dismiss();
                }
            });
            bt3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }

    /**
     * Writes the constellation for a month in 1 to 12 to its row and returns it. Index month-1 is
     * the sign that ends in that month, and index month is the sign that starts there. March 10 is
     * before edge 21, so index 2 gives 双鱼座; March 25 gives index 3, 白羊座.
     */
    private String getAstro(int month, int day) {
        // Capricorn appears at both ends: January 5 gives index 0, and December 25 is on or after
        // edge 22, which gives index 12.
        String[] constellationArr = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // Entry month-1 is the first day of the sign that begins in that month.
        int[] constellationEdgeDay = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        int index = month;
        if (day < constellationEdgeDay[month - 1]) {
            index = index - 1;
        }
        tvUserStarConstellation.setText(constellationArr[index]);
        return constellationArr[index];
    }

    /**
     * Asks the presenter for the option list of the current mold. The reply arrives in
     * getSelectOptionsSuccess, where changeType decides which popup to show.
     */
    private void getSelectOptions() {
        Map<String, Object> map = new HashMap<>();
        map.put("mold", mold);
        mPresenter.getSelectOptions(map);
    }

    @Override
    public void getSelectOptionsSuccess(ResultDataList resultDataList) {
        strList.clear();
        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0) {
            GsonBuilder builder = new GsonBuilder();
            builder.enableComplexMapKeySerialization();
            Gson gson = builder.create();
            // Round-trips the untyped list through JSON so its elements become
            // SpecialRemarkValues, whatever type they were parsed as.
            String json = gson.toJson(resultDataList.getList()).toString();
            List<SpecialRemarkValues> list = gson.fromJson(json, new TypeToken<List<SpecialRemarkValues>>() {
            }.getType());
            for (SpecialRemarkValues flagBean : list) {
                strList.add(flagBean.getTitle());
            }
            switch (changeType) {
                case 5:

                    new XPopup.Builder(mContext)
                            .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                            .maxHeight((Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)) * 400 / 315)
                            .dismissOnBackPressed(false)
                            .autoDismiss(false)
                            .asCenterListBindLayout(R.layout._xpopup_center_impl_list_custom, R.layout.item_xpopup_item1_list, "月收入", strList.toArray(new String[strList.size()]), 0,
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            // The row text is set before the request, and
                                            // changeUserInformation sends it from the row, so the
                                            // screen shows the choice even if the update fails.
                                            tvUserMonthlyIncome.setText(text);
                                            changeUserInformation();
                                        }
                                    }
                            )
                            .show();
                    break;
                case 6:
                    new XPopup.Builder(mContext)
                            .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                            .maxHeight((Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)) * 400 / 315)
                            .dismissOnBackPressed(false)
                            .autoDismiss(false)
                            .asCenterListBindLayout(R.layout._xpopup_center_impl_list_custom, R.layout.item_xpopup_item1_list, "职业", strList.toArray(new String[strList.size()]), 0,
                                    new OnSelectListener() {
                                        @Override
                                        public void onSelect(int position, String text) {
                                            // Same flow as income, but the profession row is sent
                                            // as the profession field.
                                            tvUserProfession.setText(text);
                                            changeUserInformation();
                                        }
                                    }
                            )
                            .show();
                    break;

            }
        }
    }

    @Override
    public void getSelectOptionsFail(String str) {
        ToastUtils.toastText(str);
    }

    /**
     * Loads the children of parentId, where 0 means the top level. addressType must already say
     * which list the reply fills.
     */
    private void getSelectAddress(long parentId) {
        Map<String, Object> map = new HashMap<>();
        map.put("parent_id", parentId);
        mPresenter.getSelectAddress(map);
    }

    @Override
    public void getSelectAddressSuccess(ResultDataList resultDataList) {
        // A top-level load resets both lists. A child load keeps addressList1 and its selection.
        if (addressType == 0) {
            addressList1.clear();
            addressList2.clear();
        } else {
            addressList2.clear();
        }
        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0) {
            GsonBuilder builder = new GsonBuilder();
            builder.enableComplexMapKeySerialization();
            Gson gson = builder.create();
            String json = gson.toJson(resultDataList.getList()).toString();
            List<AddressValues> values = gson.fromJson(json, new TypeToken<List<AddressValues>>() {
            }.getType());
            if (addressType == 0) {
                addressList1.addAll(values);//全国二级地址
                // The first entry starts selected, so province_id and city_id have a value even if
                // the user never taps another entry.
                addressList1.get(0).setSelected(true);
            }
            if (addressType == 1) {
                addressList2.addAll(values);//全省三级地址
                addressList2.get(0).setSelected(true);
            }
            // Only after a top-level load is addressList2 still empty at this point; the follow-up
            // request switches addressType to 1 before it is sent.
            if (addressList2.size() == 0) {
                addressType = 1;
                getSelectAddress(addressList1.get(0).getId());
            }
            // The sheet appears only once both lists have entries, which is after the second
            // reply.
            if (addressList1 != null && addressList1.size() > 0 && addressList2 != null && addressList2.size() > 0) {
                //二级地址
                if (selectAddressDialog == null) {
                    selectAddressDialog = new UISheetDialog(mContext, 1);
                    selectAddressDialog.builder()
                            .setCancelable(false).setCanceledOnTouchOutside(false)
                            .show();
                }
                selectAddressDialog.showSelecetAddress(addressList1, addressList2);
                selectAddressDialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
                    @Override
                    public void clickEvent(int type, int position, Object data) {
                        switch (type) {
                            case POPConfig.USER_SELECT_ADDRESS:
                                // Final pick: resetting addressType and dropping the sheet
                                // reference makes the next address edit start over from the top
                                // level.
                                addressType = 0;
                                String title = (String) data;
                                tvUserAddress.setText(title);
                                selectAddressDialog = null;
                                // changeType is still 7, so the update sends the ids of the
                                // entries flagged selected in both lists.
                                changeUserInformation();
                                break;
                            case POPConfig.USER_SELECT_ADDRESS_CITY:
                                // A top-level tap reloads only the child list for the tapped
                                // entry's id.
                                addressType = 1;
                                AddressValues selectedValues = (AddressValues) data;
                                AddressValues values1 = addressList1.get(position);
                                getSelectAddress(selectedValues.getId());
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * A failed address load shows nothing and leaves the lists and addressType unchanged.
     */
    @Override
    public void getSelectAddressFail(String str) {

    }

    /**
     * The result is handled whenever data is non-null: the album branch uploads every picked
     * image, and the avatar branches preview the first picked image and upload it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                if (data != null) {
                    // selImageList is replaced on the next line anyway; clearing fileList keeps
                    // earlier paths out of this upload.
                    selImageList.clear();
                    fileList.clear();
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"); //直接显示
                    for (ImageItem imageItem : selImageList) {
                        fileList.add(imageItem.path);
                    }
                    submitUserAvatar();
                } else {
                    ToastUtils.toastText("没有数据");
                }
                break;
            case 100:    //从相册选择的结果
                if (data != null) {
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"); //直接显示
                    // Only the first item is used, matching the select limit of 1 set before the
                    // avatar popup.
                    path = selImageList.get(0).path;
                    file = new File(ImageUtils.saveBitmap(mContext, path));
                    // The avatar preview updates before the upload, so it shows the new image even
                    // if the upload or the update fails.
                    Glide.with(mContext).asBitmap().load(path).into(imgUserAvatar);
                    fileList.clear();
                    fileList.add(path);
                    submitUserAvatar();
                } else {
                    ToastUtils.toastText("没有数据");
                }
                break;
            case 101:    //拍照的结果
                if (data != null) {
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"); //直接显示
                    String paths = selImageList.get(0).path;
                    file = new File(ImageUtils.saveBitmap(mContext, paths));
                    Glide.with(mContext).asBitmap().load(paths).into(imgUserAvatar);
                    fileList.clear();
                    fileList.add(paths);
                    submitUserAvatar();
                } else {
                    ToastUtils.toastText("没有数据");
                }
                break;

        }
    }


    /**
     * Used for both the album and the avatar; changeType decides how upLoadFileSuccess treats the
     * URLs. The loading popup stays up until the update reply or an upload failure.
     */
    private void submitUserAvatar() {
        showLoadPop("更新中...");
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.upLoadFile(map, fileList);
    }

    /**
     * Album URLs are appended after the existing ones and avatar URLs replace the previous avatar
     * upload, then the profile update is sent. changeType still holds 1 or 8 from the click that
     * started the upload.
     */
    @Override
    public void upLoadFileSuccess(List<String> list) {
        // A null or empty list leaves both URL lists as they were, but the update is still sent.
        if (list != null && list.size() > 0) {
            if (changeType == 1) {
                avatarUrlList.clear();
                avatarUrlList.addAll(list);
            } else {
                urlList.addAll(list);
            }
        }
        changeUserInformation();
    }

    @Override
    public void upLoadFileFail(String str) {
        closeLoadPop();
        ToastUtils.toastText(str);
    }


    /**
     * Builds a map holding only the fields for the current changeType and sends it. Cases 1 and 8
     * show no loading popup because submitUserAvatar has already shown one.
     */
    private void changeUserInformation() {
        Map<String, Object> map = new HashMap<>();
        switch (changeType) {
            case 1:
                stringBuffer = new StringBuffer();
                // Joins with commas and no trailing separator: ["u1", "u2"] becomes "u1,u2".
                for (String str : avatarUrlList) {
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(str);
                    } else {
                        stringBuffer.append(",");
                        stringBuffer.append(str);
                    }
                }
                map.put("avatar", stringBuffer.toString());//头像
                break;
            case 2:
                showLoadPop("更新中...");
                // Star and age come from the rows that the date pick just filled.
                map.put("birthday", birthDay);
                map.put("star", tvUserStarConstellation.getText().toString().trim());
                map.put("age", tvUserAge.getText().toString().trim());
                break;
            case 3:
                showLoadPop("更新中...");
                map.put("star", tvUserStarConstellation.getText().toString().trim());
                break;
            case 4:
                showLoadPop("更新中...");
                map.put("height", tvUserHeight.getText().toString().trim());
                break;
            case 5:
                showLoadPop("更新中...");
                map.put("income", tvUserMonthlyIncome.getText().toString().trim());
                break;
            case 6:
                showLoadPop("更新中...");
                map.put("profession", tvUserProfession.getText().toString().trim());
                break;

            case 7:
                showLoadPop("更新中...");
                // The picked entries carry the selected flag in both lists.
                for (AddressValues values : addressList1) {
                    if (values.isSelected()) map.put("province_id", values.getId());
                }
                for (AddressValues values : addressList2) {
                    if (values.isSelected()) map.put("city_id", values.getId());
                }
                break;
            case 8:
                stringBuffer = new StringBuffer();
                // Same join as the avatar, over existing ids plus new URLs, so the album field
                // lists the whole album.
                for (String str : urlList) {
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(str);
                    } else {
                        stringBuffer.append(",");
                        stringBuffer.append(str);
                    }
                }
                map.put("album", stringBuffer.toString());
                break;
        }
        // Reply arrives in userUpdateInformationSuccess or userUpdateInformationFail, and both
        // close the loading popup.
        mPresenter.userUpdateInformation(map);

    }

    @Override
    public void userUpdateInformationSuccess(String str) {
        closeLoadPop();
        ToastUtils.toastText(str);
        // Other change types need no follow-up because their rows were set before the request.
        switch (changeType) {
            case 1:
                // Posts a flush event for the other screens that show the avatar.
                EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                break;
            case 2:
                tvUserBirthday.setText(birthDay);
                UserUtils.setUserBirthday(birthDay);
                break;
            case 8:
                // Reloads the details so the grid and urlList show the server's album, including
                // the ids of the new photos.
                getUserInformation();
                break;
        }
    }

    @Override
    public void userUpdateInformationFail(String str) {
        closeLoadPop();
        ToastUtils.toastText(str);
    }


    /**
     * Receives every object posted on the default bus. Only UserDetailsFlushBean is handled, and
     * each type re-reads its value from UserUtils, where the edit screen stored it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object obj) {
        if (obj instanceof UserDetailsFlushBean) {
            int type = ((UserDetailsFlushBean) obj).type;
            switch (type) {
                case 7001:
                    tvUserNickName.setText(UserUtils.getUserNickName());
                    break;
                case POPConfig.EDIT_USER_SPECIAL_SIGN:
                    tvUserSpecialSign.setText(UserUtils.getUserSpecialSign());
                    break;
                case POPConfig.EDIT_USER_MAKE_FRIENDS_INFO:
                    tvUserMakeFriendsInfo.setText(UserUtils.getUserMakeFriendsInfo());
                    break;
                case POPConfig.EDIT_USER_SPECIAL_REMARKS:
                    tvUserSpecialRemarks.setText(UserUtils.getUserSpecialRemarks());
                    // Also reloads the details so userDetailsValues holds the new tags for the
                    // next remarks edit.
                    getUserInformation();
                    break;
                case POPConfig.USER_CERTIFICATION_CAR:
                    // The certification screens cache their status in UserUtils; 0 shows not
                    // verified.
                    tvUserCars.setText(UserUtils.getUserCertificationCar() == 0 ? "未认证" : "有车");
                    break;
                case POPConfig.USER_CERTIFICATION_HOUSE:
                    tvUserHouse.setText(UserUtils.getUserCertificationHouse() == 0 ? "未认证" : "有房");
                    break;
                case POPConfig.USER_CERTIFICATION_EDUCATION:
                    tvUserQualifications.setText(UserUtils.getUserCertificationEducation() == 0 ? "未认证" : "已认证");
                    break;
            }
        }
    }

    /**
     * Fills list1 and list2 with seven named entries each, numbered 1 through 7, and marks the
     * first entry of each list selected.
     */
    private void getData() {
        list1 = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            professionalRangeValues = new ProfessionalRangeValues();
            professionalRangeValues.setName("职业分类" + i);
            list1.add(professionalRangeValues);
        }
        list1.get(0).setSelected(true);
        list2 = new ArrayList<>();
        for (int i = 1; i < 8; i++) {
            professionalRangeValues = new ProfessionalRangeValues();
            professionalRangeValues.setName("职业" + i);
            list2.add(professionalRangeValues);
        }
        list2.get(0).setSelected(true);
    }
}
