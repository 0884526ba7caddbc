/*
 * Profile-editing screen that loads the signed-in user's details through the presenter, fills the
 * rows and a nine-slot photo grid, and sends edited fields back one at a time. Edits made in place
 * first set the shared changeType. The presenter callbacks getSelectOptionsSuccess,
 * changeUserInformation and userUpdateInformationSuccess then switch on that value to pick the
 * dialog, the request parameters and the follow-up work. A second edit started before the first
 * returns therefore redirects the rest of the first. Images go picker result, then file upload,
 * then an update call built from the upload result. Cached UserUtils values fill the screen first,
 * and server data and EventBus events from the child edit screens later overwrite them.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.norroza.secret_chat.mine.activity.UserPhotoDetailsActivity;
import com.norroza.secret_chat.mine.personal.adapter.UserEditDetailsPhotoAdapter;
import com.norroza.secret_chat.mine.personal.contract.PersonalEditDetailsContract;
import com.norroza.secret_chat.mine.personal.presenter.PersonalEditDetailsPresenter;
import com.norroza.secret_chat.mine.personal.values.SpecialRemarkValues;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.mine.values.ProfessionalRangeValues;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.mine.values.UserPhotoValues;
import com.norroza.secret_chat.user.values.AddressValues;
import com.norroza.secret_chat.utils.ButtonUtils;
import com.norroza.secret_chat.utils.ImageUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.utils.database.city.CityCache;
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
 * @Description: 个人详情-编辑资料
 */
public class PersonalEditDetailsActivity extends BaseMvpActivity<PersonalEditDetailsPresenter> implements PersonalEditDetailsContract.View {
    /**
     * 用户头像
     */
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    /**
     * 头像
     */
    @BindView(R.id.layout_user_avatar)
    LinearLayout layoutUserAvatar;
    /**
     * 秘聊id
     */
    @BindView(R.id.tv_user_secret_id)
    TextView tvUserSecretId;
    /**
     * 秘聊id
     */
    @BindView(R.id.layout_user_secret_id)
    LinearLayout layoutUserSecretId;
    /**
     * 用户昵称
     */
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    /**
     * 昵称
     */
    @BindView(R.id.layout_user_nick_name)
    LinearLayout layoutUserNickName;
    /**
     * 生日
     */
    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    /**
     * 生日
     */
    @BindView(R.id.layout_user_birthday)
    LinearLayout layoutUserBirthday;
    /**
     * 代表星座
     */
    @BindView(R.id.tv_user_star_constellation)
    TextView tvUserStarConstellation;
    /**
     * 星座
     */
    @BindView(R.id.layout_user_star_constellation)
    LinearLayout layoutUserStarConstellation;
    /**
     * 年龄
     */
    @BindView(R.id.tv_user_age)
    TextView tvUserAge;
    /**
     * 年龄
     */
    @BindView(R.id.layout_user_age)
    LinearLayout layoutUserAge;
    /**
     * 常住地
     */
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    /**
     * 常住地
     */
    @BindView(R.id.layout_user_address)
    LinearLayout layoutUserAddress;
    /**
     * 特别签名
     */
    @BindView(R.id.tv_user_special_sign)
    TextView tvUserSpecialSign;
    /**
     * 特别签名
     */
    @BindView(R.id.layout_user_special_sign)
    LinearLayout layoutUserSpecialSign;
    /**
     * 微信号
     */
    @BindView(R.id.tv_user_wx_no)
    TextView tvUserWxNo;
    /**
     * 微信号
     */
    @BindView(R.id.layout_user_wx_no)
    LinearLayout layoutUserWxNo;
    /**
     * 交友信息
     */
    @BindView(R.id.tv_user_make_friends_info)
    TextView tvUserMakeFriendsInfo;
    /**
     * 个人交友信息
     */
    @BindView(R.id.layout_user_make_friends_info)
    LinearLayout layoutUserMakeFriendsInfo;
    /**
     * 特别定制
     */
    @BindView(R.id.tv_user_special_remarks)
    TextView tvUserSpecialRemarks;
    /**
     * 特别定制
     */
    @BindView(R.id.layout_user_special_remarks)
    LinearLayout layoutUserSpecialRemarks;
    /**
     * 我的相册列表
     */
    @BindView(R.id.rv_user_photo)
    RecyclerView rvUserPhoto;
    /**
     * 身高
     */
    @BindView(R.id.tv_user_height)
    TextView tvUserHeight;
    /**
     * 身高
     */
    @BindView(R.id.layout_user_height)
    LinearLayout layoutUserHeight;
    /**
     * 月收入
     */
    @BindView(R.id.tv_user_monthly_income)
    TextView tvUserMonthlyIncome;
    /**
     * 月收入
     */
    @BindView(R.id.layout_user_monthly_income)
    LinearLayout layoutUserMonthlyIncome;
    /**
     * 职业
     */
    @BindView(R.id.tv_user_profession)
    TextView tvUserProfession;
    /**
     * 职业
     */
    @BindView(R.id.layout_user_profession)
    LinearLayout layoutUserProfession;
    /**
     * 学历
     */
    @BindView(R.id.tv_user_education)
    TextView tvUserEducation;
    /**
     * 学历
     */
    @BindView(R.id.layout_user_education)
    LinearLayout layoutUserEducation;
    /**
     * 婚史
     */
    @BindView(R.id.tv_user_marriage_history)
    TextView tv_user_marriage_history;
    /**
     * 真人认证
     */
    @BindView(R.id.tv_user_real_person)
    TextView tvUserRealPerson;
    /**
     * 真人认证
     */
    @BindView(R.id.layout_user_real_person)
    LinearLayout layoutUserRealPerson;
    /**
     * 实名认证
     */
    @BindView(R.id.tv_user_real_name)
    TextView tvUserRealName;
    /**
     * 实名认证
     */
    @BindView(R.id.layout_user_real_name)
    LinearLayout layoutUserRealName;
    /**
     * 单身认证
     */
    @BindView(R.id.tv_user_single_certification)
    TextView tvUserSingleCertification;
    /**
     * 单身认证
     */
    @BindView(R.id.layout_user_single_certification)
    LinearLayout layoutUserSingleCertification;
    /**
     * 车
     */
    @BindView(R.id.tv_user_cars)
    TextView tvUserCars;
    /**
     * 车
     */
    @BindView(R.id.layout_user_cars)
    LinearLayout layoutUserCars;
    /**
     * 房
     */
    @BindView(R.id.tv_user_house)
    TextView tvUserHouse;
    /**
     * 房
     */
    @BindView(R.id.layout_user_house)
    LinearLayout layoutUserHouse;
    /**
     * 学历认证
     */
    @BindView(R.id.tv_user_qualifications)
    TextView tvUserQualifications;
    /**
     * 学历认证
     */
    @BindView(R.id.layout_user_qualifications)
    LinearLayout layoutUserQualifications;
    /**
     * 二维码
     */
    @BindView(R.id.img_user_two_code)
    ImageView imgUserTwoCode;
    /**
     * 二维码
     */
    @BindView(R.id.layout_user_two_code)
    LinearLayout layoutUserTwoCode;


    /**
     * Marker value kept with the picker constants; nothing in this class reads it.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for the album picker started from the photo grid, matched in onActivityResult
     * to upload the chosen files as album photos.
     */
    public static final int REQUEST_CODE_SELECT = 1000;
    /**
     * Preview request code kept beside the select code; onActivityResult has no branch for it, so
     * a result under this code is ignored.
     */
    public static final int REQUEST_CODE_PREVIEW = 1001;
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Holds the ImagePicker singleton after initImagePicker; the avatar click changes its select
     * limit through this reference.
     */
    private ImagePicker imagePicker;
    /**
     * 年
     */
    private int year;
    /**
     * 月
     */
    private int month;
    /**
     * 日
     */
    private int day;
    /**
     * Birthday string built as year-month-day in the date picker callback, sent as the birthday
     * parameter and saved locally once the update succeeds.
     */
    private String birthDay;
    /**
     * Calendar read once in initialize to seed year, month and day; month is zero-based as
     * Calendar.MONTH returns it.
     */
    Calendar calendar;
    /**
     * Copy of the chosen avatar produced by ImageUtils.saveBitmap; the upload itself sends the
     * paths in fileList, not this file.
     */
    private File file;
    /**
     * Local path of the first image from the avatar picker, loaded straight into the avatar view
     * before the upload finishes.
     */
    private String path;
    /**
     * 修改类型
     */
    private int changeType;
    /**
     * 照片个数
     */
    private int maxImgCount = 1;
    /**
     * 当前点击的照片位置
     */
    private int selectPos;
    /**
     * Local file paths handed to the presenter for upload; cleared and refilled on each picker
     * result so only the latest choice is sent.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Ids of the photos currently in the album, rebuilt from server data on each load; album
     * uploads append new values and deletions remove ids before it is joined into the album
     * parameter.
     */
    private List<String> urlList = new ArrayList<>();
    /**
     * Titles of the options returned for the current mold, in server order, so a dialog position
     * maps straight to the same index in the parsed list.
     */
    private List<String> strList = new ArrayList<>();
    private List<AddressValues> addressList1 = new ArrayList<>();
    private List<AddressValues> addressList2 = new ArrayList<>();
    /**
     * 用户详情
     */
    private UserDetailsValues userDetailsValues;
    /**
     * 用户照片
     */
    private UserPhotoValues userPhotoValues;
    /**
     * 用户照片列表
     */
    private List<UserPhotoValues> photoList = new ArrayList<>();
    /**
     * Adapter built over photoList; the list is cleared and refilled in place, so
     * notifyDataSetChanged is enough and the list object must never be replaced.
     */
    private UserEditDetailsPhotoAdapter userEditDetailsPhotoAdapter;
    /**
     * 弹出层
     */
    private UISheetDialog dialog;
    private UISheetDialog selectAddressDialog;
    /**
     * 一级城市Bean
     */
    private CityCache leve1Bean = null;
    /**
     * 二级城市Bean
     */
    private CityCache leve2Bean = null;
    /**
     * 三级级城市Bean
     */
    private CityCache leve3Bean = null;
    /**
     * Scratch buffer reused by the birthday, address and join code; each user creates a new one
     * first, so nothing carries over between uses.
     */
    private StringBuffer stringBuffer;
    /**
     * 复合性数据类型
     */
    private String mold;
    /**
     * 省id
     */
    private String province_id;
    /**
     * 市id
     */
    private String city_id;
    /**
     * 地址类型
     */
    private int addressType;
    private long parentId;
    /**
     * 收入id
     */
    private int incomeId;
    /**
     * 婚史
     */
    private int mMarriageHistory = 0;

    /**
     * 认证状态（0未认证、1认证中、2认证成功、3认证失败）
     */
    private int status;
    /**
     * sheet dialog-->职业选择
     */
    private UISheetDialog professionSelectDialog;
    /**
     * 职业bean对象
     */
    private ProfessionalRangeValues professionalRangeValues;
    /**
     * 一级
     */
    private List<ProfessionalRangeValues> list1 = new ArrayList<>();
    /**
     * 二级
     */
    private List<ProfessionalRangeValues> list2 = new ArrayList<>();

    /**
     * Runs at creation: shows cached profile values, wires the photo grid, configures the picker,
     * then requests fresh details from the server.
     */
    @Override
    protected void initialize() {
        setTitleText("资料编辑");
        // Seeds year, month and day from the current time; the birthday picker computes its own
        // range separately in GMT+8.
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Registration must happen here so onEventMainThread receives refresh events from the
        // nickname, signature, remarks and certification screens.
        registerEventBus();
        // Cached values from UserUtils fill the rows immediately so the screen is not blank while
        // getUserDetails is in flight.
        tvUserSecretId.setText(String.valueOf(UserUtils.getUserId()));

        // The default avatar icon doubles as placeholder and error image, so a missing or failed
        // URL still shows a picture.
        Glide.with(mContext).asBitmap().load(UserUtils.getUserAvatar()).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).into(imgUserAvatar);
        tvUserNickName.setText(UserUtils.getUserNickName());
        tvUserWxNo.setText(UserUtils.getUserOpenid());
        tvUserBirthday.setText(UserUtils.getUserBirthday());
        tvUserNickName.setText(UserUtils.getUserNickName());
        tvUserSpecialSign.setText(UserUtils.getUserSpecialSign());
        tvUserMakeFriendsInfo.setText(UserUtils.getUserMakeFriendsInfo());
        tvUserSpecialRemarks.setText(UserUtils.getUserSpecialRemarks());

        // Binding the adapter to photoList before any load means the grid starts empty and fills
        // when getUserDetailsSuccess pads the list to nine slots.
        userEditDetailsPhotoAdapter = new UserEditDetailsPhotoAdapter(mContext, photoList);
        // Adds 8dp of right and bottom spacing, converted to pixels for the device density.
        rvUserPhoto.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 8)));
        // Three columns of a staggered grid, so the nine slots appear as three rows.
        rvUserPhoto.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        rvUserPhoto.setAdapter(userEditDetailsPhotoAdapter);
        // One listener handles add, delete and preview for the grid; the type argument chooses the
        // action and the position is stored for the delete popup.
        userEditDetailsPhotoAdapter.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int type, int position, Object data) {
                // Kept in a field because DeletePicPopupWindows reads it later, after the popup's
                // delete button is tapped.
                selectPos = position;
                changeType = 8;
                // Remaining capacity is nine minus the photos already on the server; for example 4
                // album photos leave a limit of 5, and no loaded details or an empty album give 9.
                if (userDetailsValues != null) {
                    if (userDetailsValues.getAlbum() != null && userDetailsValues.getAlbum().size() > 0) {
                        maxImgCount = 9 - userDetailsValues.getAlbum().size();
                    } else {
                        maxImgCount = 9;
                    }
                } else {
                    maxImgCount = 9;
                }
                switch (type) {
                    case POPConfig.USER_EDIT_DETAILS_ADD_PHOTO://图片添加按钮点击事件
                        // Applies the limit to the shared picker singleton just before launch,
                        // overriding the limit of 1 the avatar path may have set.
                        ImagePicker.getInstance().setSelectLimit(maxImgCount);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // False asks the picker to open its gallery grid instead of starting the
                        // camera directly.
                        intent.putExtra("TAKE", false); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case POPConfig.USER_EDIT_DETAILS_DELETE_PHOTO://删除照片
                        // The popup shows itself from its constructor, so no reference is kept.
                        new DeletePicPopupWindows(mContext, rvUserPhoto);
                        break;
                    case POPConfig.USER_EDIT_DETAILS_PREVIEW_PHOTO://查看照片
                        // Passes the server album and the tapped index to the full-screen viewer;
                        // the padding slots are not part of this list.
                        startActivity(new Intent(mContext, UserPhotoDetailsActivity.class).putExtra("photoList", (Serializable) userDetailsValues.getAlbum()).putExtra("position", selectPos));
                        break;
                }
            }
        });
        // Picker configuration runs before the first network call so the picker is ready whenever
        // a result arrives.
        initImagePicker();
        getUserInformation();
    }

    /**
     * @Description: 初始化照片选择器
     */
    private void initImagePicker() {
        // Settings go onto the ImagePicker singleton, so they are shared with any other screen
        // using it and persist after this one closes.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Lets the user take a new photo from inside the picker grid as well as choose an existing
        // image.
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    /**
     * @Description: 获取用户信息
     */
    private void getUserInformation() {
        // The loading popup opened here is closed by getUserDetailsSuccess or getUserDetailsFail.
        showLoadPop("加载中...");
        Map<String, Object> params = new HashMap<>();
        // Sends an empty map, so the request carries no parameters from this screen.
        mPresenter.getUserDetails(params);
    }

    /**
     * Rebuilds the photo grid and every row from server data and writes several values back into
     * the UserUtils cache that other screens read.
     */
    @Override
    public void getUserDetailsSuccess(UserDetailsValues userDetailsValues) {
        closeLoadPop();
        // Kept so later clicks (preview, remarks, certifications, QR code) read the latest server
        // state; those clicks do nothing while it is still null.
        this.userDetailsValues = userDetailsValues;
        // Both lists are cleared first so a reload after an album change replaces the old slots
        // and ids instead of adding to them.
        photoList.clear();
        urlList.clear();
        if (userDetailsValues != null) {
            if (userDetailsValues.getAlbum() != null && userDetailsValues.getAlbum().size() > 0) {
                for (UserPhotoValues userPhotoValues : userDetailsValues.getAlbum()) {
                    // urlList becomes the id list of existing photos, the base that album uploads
                    // extend and deletions shrink.
                    urlList.add(userPhotoValues.getId());
                }
                photoList.addAll(userDetailsValues.getAlbum());
                // Pads with empty entries up to nine slots; 4 real photos get 5 blanks, and an
                // album of nine or more gets none.
                for (int i = 0; i < 9 - userDetailsValues.getAlbum().size(); i++) {
                    userPhotoValues = new UserPhotoValues();
                    photoList.add(userPhotoValues);
                }
            } else {
                // No album means nine empty slots.
                for (int i = 0; i < 9; i++) {
                    userPhotoValues = new UserPhotoValues();
                    photoList.add(userPhotoValues);
                }
            }
            // Refreshes the grid once after both the real photos and the padding are in place.
            userEditDetailsPhotoAdapter.notifyDataSetChanged();
            tvUserEducation.setText(TextUtils.isEmpty(userDetailsValues.getXueli()) ? "" : userDetailsValues.getXueli());
            // These values are cached unconditionally, so an empty server value overwrites an
            // older cached one.
            UserUtils.setUserId(userDetailsValues.getId());
            UserUtils.setIsSecurity(userDetailsValues.getIs_security());
            UserUtils.setRosePrice(userDetailsValues.getRose_price());
            UserUtils.setMatchmakerPrice(userDetailsValues.getMatchmaker_price());
            UserUtils.setGroupId(userDetailsValues.getGroup_id());
            UserUtils.setUserQrcode(userDetailsValues.getQrcode());
            UserUtils.setUserLevel(userDetailsValues.getLevel());
            UserUtils.setUserShangmai(userDetailsValues.getShangmai());
            // Avatar, nickname, signature and friend info only replace the cached values when the
            // server sends non-empty text, so an empty field keeps what is already shown.
            if (!TextUtils.isEmpty(userDetailsValues.getAvatar())) {
                Glide.with(mContext).asBitmap().load(userDetailsValues.getAvatar()).error(R.mipmap.icon_user_avatar).placeholder(R.mipmap.icon_user_avatar).into(imgUserAvatar);
                UserUtils.setUserAvatar(userDetailsValues.getAvatar());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getStar())) {
                tvUserStarConstellation.setText(userDetailsValues.getStar());
            }
            tvUserSecretId.setText(String.valueOf(userDetailsValues.getId()));
            if (!TextUtils.isEmpty(userDetailsValues.getName())) {
                tvUserNickName.setText(userDetailsValues.getName());
                UserUtils.setUserNickName(userDetailsValues.getName());
                UserUtils.setUserName(userDetailsValues.getName());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getSign())) {
                tvUserSpecialSign.setText(userDetailsValues.getSign());
                UserUtils.setUserSpecialSign(userDetailsValues.getSign());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getJiaoyou())) {
                tvUserMakeFriendsInfo.setText(userDetailsValues.getJiaoyou());
                UserUtils.setUserMakeFriendsInfo(userDetailsValues.getJiaoyou());
            }
            // Local buffer that shadows the stringBuffer field, so the tag join does not disturb
            // other users of that field.
            StringBuffer stringBuffer = new StringBuffer();
            // Joins non-empty tags with commas, skipping blanks; tags a, empty, b give a,b. A null
            // or empty tag list leaves the row and the cache untouched.
            if (userDetailsValues.getTags() != null && userDetailsValues.getTags().size() > 0) {
                for (String s : userDetailsValues.getTags()) {
                    if (!TextUtils.isEmpty(s)) {
                        if (TextUtils.isEmpty(stringBuffer.toString())) {
                            stringBuffer.append(s);
                        } else {
                            stringBuffer.append(",");
                            stringBuffer.append(s);
                        }
                    }
                }
                // The joined text is both shown and cached, so the remarks screen's event handler
                // can redisplay it from UserUtils.
                tvUserSpecialRemarks.setText(stringBuffer.toString());
                UserUtils.setUserSpecialRemarks(stringBuffer.toString());
            }
            // Converts the server birthday through Util.stringToDate before showing it.
            if (!TextUtils.isEmpty(userDetailsValues.getBirthday())) {
                tvUserBirthday.setText(Util.stringToDate(userDetailsValues.getBirthday()));
            }
            if (!TextUtils.isEmpty(userDetailsValues.getStar())) {
                tvUserStarConstellation.setText(userDetailsValues.getStar());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getAge())) {
                tvUserAge.setText(userDetailsValues.getAge());
            }
            // Province and city are joined with no separator here, while a fresh selection in
            // showCountry and the update callback use a hyphen.
            StringBuffer buffer = new StringBuffer();
            if (!TextUtils.isEmpty(userDetailsValues.getProvince())) {
                buffer.append(userDetailsValues.getProvince());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getCity())) {
                buffer.append(userDetailsValues.getCity());
            }
            // Set even when empty, so a user without province or city sees a blank row instead of
            // the cached value.
            tvUserAddress.setText(buffer.toString());
            if (!TextUtils.isEmpty(userDetailsValues.getHeight())) {
                tvUserHeight.setText(userDetailsValues.getHeight());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getIncome())) {
                tvUserMonthlyIncome.setText(userDetailsValues.getIncome());
                UserUtils.setUserIncome(userDetailsValues.getIncome());
            }
            if (!TextUtils.isEmpty(userDetailsValues.getProfession())) {
                tvUserProfession.setText(userDetailsValues.getProfession());
            }
            // Any non-zero value counts as verified for real-person and real-name, so only 0 shows
            // the not-verified text.
            tvUserRealPerson.setText(userDetailsValues.getIdcard() == 0 ? "未认证" : "已认证");
            tvUserRealName.setText(userDetailsValues.getReal() == 0 ? "未认证" : "已认证");
            // Single status has text only for 0 and 1; any other value leaves the row unchanged.
            switch (userDetailsValues.getSingle()) {
                case 0:
                    tvUserSingleCertification.setText("未认证");
                    break;
                case 1:
                    tvUserSingleCertification.setText("已认证");
                    break;
            }
            // Car, house and education statuses share the scale 0 not verified, 1 in review, 2
            // verified, 3 failed, and each is cached before its text is set.
            UserUtils.setUserCertificationCar(userDetailsValues.getCar());
            switch (userDetailsValues.getCar()) {
                case 0:
                    tvUserCars.setText("未认证");
                    break;
                case 1:
                    tvUserCars.setText("认证中");
                    break;
                case 2:
                    tvUserCars.setText("认证成功");
                    break;
                case 3:
                    tvUserCars.setText("认证失败");
                    break;
            }
            UserUtils.setUserCertificationHouse(userDetailsValues.getHouse());
            switch (userDetailsValues.getHouse()) {
                case 0:
                    tvUserHouse.setText("未认证");
                    break;
                case 1:
                    tvUserHouse.setText("认证中");
                    break;
                case 2:
                    tvUserHouse.setText("认证成功");
                    break;
                case 3:
                    tvUserHouse.setText("认证失败");
                    break;
            }
            UserUtils.setUserCertificationEducation(userDetailsValues.getEducation());
            switch (userDetailsValues.getEducation()) {
                case 0:
                    tvUserQualifications.setText("未认证");
                    break;
                case 1:
                    tvUserQualifications.setText("认证中");
                    break;
                case 2:
                    tvUserQualifications.setText("认证成功");
                    break;
                case 3:
                    tvUserQualifications.setText("认证失败");
                    break;
            }
            //0单身、1已婚、2离异、3丧偶
            if (userDetailsValues.getMarry() == 0) {
                // Values other than 0 to 3 leave the marriage row unchanged.
                tv_user_marriage_history.setText("单身");
            } else if (userDetailsValues.getMarry() == 1) {
                tv_user_marriage_history.setText("已婚");
            } else if (userDetailsValues.getMarry() == 2) {
                tv_user_marriage_history.setText("离异");
            } else if (userDetailsValues.getMarry() == 3) {
                tv_user_marriage_history.setText("丧偶");
            }
        }
    }

    /**
     * Closes the loading popup opened by getUserInformation and shows the server message.
     */
    @Override
    public void getUserDetailsFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * One handler for every editable row; rows that open a separate edit screen leave changeType
     * alone, while in-place edits set it before any asynchronous step.
     */
    @OnClick({R.id.layout_user_two_code, R.id.layout_user_avatar, R.id.layout_user_nick_name, R.id.layout_user_wx_no, R.id.layout_user_secret_id, R.id.layout_user_special_sign, R.id.layout_user_special_remarks, R.id.layout_user_make_friends_info, R.id.layout_user_birthday, R.id.layout_user_address, R.id.layout_user_height, R.id.layout_user_monthly_income, R.id.layout_user_profession, R.id.layout_user_education, R.id.layout_user_real_person, R.id.layout_user_real_name, R.id.layout_user_single_certification, R.id.layout_user_qualifications, R.id.layout_user_house, R.id.layout_user_cars, R.id.layout_user_marriage_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // changeType 1 marks the avatar path, and the picker limit drops to one image; the
            // chosen image comes back under request code 100 or 101.
            case R.id.layout_user_avatar:
                //头像
                changeType = 1;
                if (imagePicker != null) {
                    imagePicker.setSelectLimit(1);
                }
                new PopupWindows(mContext, imgUserAvatar);
                break;
            // Nickname is edited on its own screen, which reports back through EventBus.
            case R.id.layout_user_nick_name:
                //昵称
                startActivity(new Intent(mContext, UserChangeNickNameActivity.class));
                break;
            case R.id.layout_user_birthday:
                //生日
                if (ButtonUtils.isFastDoubleClick(R.id.layout_user_birthday)) {
                    return;
                }
                // changeType 2 makes changeUserInformation send birthday, star and age together.
                changeType = 2;
                // Upper bound of the picker is today in GMT+8 regardless of the device time zone.
                final Calendar c = Calendar.getInstance();
                // 获取当前时区的时间，并设置时区为东8区
                c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                int mYear = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based while the picker takes 1 to 12, so one is added;
                // zero-based 11 becomes 12.
                int mMonth = c.get(Calendar.MONTH)+1;
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                final DatePicker picker = new DatePicker(this);
                picker.setCanLoop(false);
                picker.setWheelModeEnable(true);
                picker.setTopPadding(15);
                // Birthdays can be chosen from the first day of 1950 up to today.
                picker.setRangeStart(1950, 1, 1);
                picker.setRangeEnd(mYear,mMonth,mDay);
                // Initial wheel position before the user scrolls.
                picker.setSelectedItem(1995, 10, 14);
                picker.setWeightEnable(true);
                picker.setLineColor(Color.BLACK);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Age is the current year minus the birth year, with no check of month and
                        // day; a birth year 30 below the current year gives 30 even before this
                        // year's birthday.
                        int age = Integer.parseInt(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))) - Integer.valueOf(year);
                        tvUserAge.setText(String.valueOf(age));
                        // getAstro writes the sign into the constellation row itself, which
                        // changeUserInformation then reads as the star parameter.
                        getAstro(Integer.valueOf(month), Integer.valueOf(day));
                        tvUserBirthday.setText(year + "-" + month + "-" + day);
                        // Same year-month-day text as the row; kept in birthDay because the
                        // success callback sets and caches it.
                        stringBuffer = new StringBuffer();
                        stringBuffer.append(year);
                        stringBuffer.append("-");
                        stringBuffer.append(month);
                        stringBuffer.append("-");
                        stringBuffer.append(day);
                        birthDay = stringBuffer.toString();
                        // Sends the update right after the pick, with no confirm step.
                        changeUserInformation();
                    }
                });
                // Each wheel move rewrites the picker title with the current selection, combining
                // the moved wheel's value with the other two read from the picker.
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
                //常住地
                if (ButtonUtils.isFastDoubleClick(R.id.layout_user_address)) {
                    return;
                }
                // changeType 7 makes the update send province_id and city_id set by the address
                // dialog.
                changeType = 7;
                showCountry();
                break;
            case R.id.layout_user_special_sign:
                //特别签名
                startActivity(new Intent(mContext, UserChangeSpecialSignActivity.class));
                break;
            case R.id.layout_user_special_remarks:
                //特别定制
                if (userDetailsValues == null) {
                    break;
                }
                // The current server tags are passed so the remarks screen opens with the existing
                // selection.
                startActivity(new Intent(mContext, UserChangeSpecialRemarksActivity.class).putExtra("tags", (Serializable) userDetailsValues.getTags()));
                break;
            case R.id.layout_user_make_friends_info:
                //个人交友信息
                startActivity(new Intent(mContext, UserChangeMakeFriendsInfoActivity.class));
                break;
            case R.id.layout_user_height:
                //身高
                if (ButtonUtils.isFastDoubleClick(R.id.layout_user_height)) {
                    return;
                }
                // changeType 4 makes changeUserInformation send the height row's text.
                changeType = 4;
                List<String> strings = new ArrayList<>();
                // Builds 50 options from 150cm to 199cm.
                for (int i = 150; i < 200; i++) {
                    strings.add(i + "cm");
                }
                // Dialog width is the screen width less 60dp and height is that width times
                // 400/315; with a 900px usable width, 900*400/315 gives 1142 after integer
                // division.
                new XPopup.Builder(mContext)
                        .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                        .maxHeight((Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)) * 400 / 315)
                        .dismissOnBackPressed(false)
                        .autoDismiss(false)
                        .asCenterListBindLayout(R.layout._xpopup_center_impl_list_custom, R.layout.item_xpopup_item1_list, "身高", strings.toArray(new String[strings.size()]), 2, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, final String text) {
                                // The chosen text such as 170cm goes into the row and is sent as
                                // is.
                                tvUserHeight.setText(text);
                                changeUserInformation();
                            }
                        })
                        .show();
                break;
            case R.id.layout_user_monthly_income:
                //月收入
                if (ButtonUtils.isFastDoubleClick(R.id.layout_user_monthly_income)) {
                    return;
                }
                // Income, profession and education load their options from the server; mold names
                // the option set and changeType tells getSelectOptionsSuccess which dialog to
                // build.
                changeType = 5;
                mold = "sr";
                getSelectOptions();
                break;
            case R.id.layout_user_profession:
                //职业
                if (ButtonUtils.isFastDoubleClick(R.id.layout_user_profession)) {
                    return;
                }
                changeType = 6;
                mold = "zy";
                getSelectOptions();
                break;
            case R.id.layout_user_education:
                //学历
                if (ButtonUtils.isFastDoubleClick(R.id.layout_user_education)) {
                    return;
                }
                changeType = 9;
                mold = "xl";
                getSelectOptions();
                break;
            case R.id.layout_user_marriage_history:
                //婚史
                changeType = 10;
                // The order of these four labels matches the marry codes 0 to 3 used in
                // getUserDetailsSuccess, so the list position is sent directly.
                List<String> strings1 = new ArrayList<>();
                strings1.add("单身");
                strings1.add("已婚");
                strings1.add("离异");
                strings1.add("丧偶");
                new XPopup.Builder(mContext)
                        .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                        .maxHeight((Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)) * 400 / 315)
                        .dismissOnBackPressed(false)
                        .autoDismiss(false)
                        .asCenterListBindLayout(R.layout._xpopup_center_impl_list_custom, R.layout.item_xpopup_item1_list, "婚史", strings1.toArray(new String[strings1.size()]), 0, (position, text) -> {
                            // Stores the position as the marry code; choosing the third entry
                            // sends 2.
                            mMarriageHistory = position;
                            tv_user_marriage_history.setText(text);
                            changeUserInformation();
                        })
                        .show();
                break;
            case R.id.layout_user_real_name:
                //实名认证
                startActivity(new Intent(mContext, UserCertificationRealNameActivity.class));
                break;
            case R.id.layout_user_single_certification:
                //单身认证
                if (userDetailsValues == null) {
                    break;
                }
                // The single-verification screen opens only while status is 0; any other status
                // does nothing.
                status = userDetailsValues.getSingle();
                if (status == 0) {
                    startActivity(new Intent(mContext, UserSingleCertificationActivity.class));
                }
                break;
            case R.id.layout_user_cars:
                //车
                if (userDetailsValues == null) {
                    break;
                }
                // Status 0 and 3 reopen the car submission screen; 1, 2 and any other value show
                // the result screen with the status and a car source tag.
                status = userDetailsValues.getCar();
                switch (status) {
                    case 0:
                        startActivity(new Intent(mContext, UserCertificationCarActivity.class));
                        break;
                    default:
                        startActivity(new Intent(mContext, UserCertificationResultActivity.class).putExtra("status", status).putExtra("from", "car"));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, UserCertificationCarActivity.class));
                        break;
                }
                break;
            case R.id.layout_user_house:
                //房 状态 0未认证 1认证中 2认证完成 3认证失败
                if (userDetailsValues == null) {
                    break;
                }
                // Same routing as the car row, with house screens and a house source tag.
                status = userDetailsValues.getHouse();
                switch (status) {
                    case 0:
                        startActivity(new Intent(mContext, UserCertificationHouseActivity.class));
                        break;
                    default:
                        startActivity(new Intent(mContext, UserCertificationResultActivity.class).putExtra("status", status).putExtra("from", "house"));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, UserCertificationHouseActivity.class));
                        break;
                }
                break;
            case R.id.layout_user_qualifications:
                //学历
                if (userDetailsValues == null) {
                    break;
                }
                // Same routing again for the education certificate.
                status = userDetailsValues.getEducation();
                switch (status) {
                    case 0:
                        startActivity(new Intent(mContext, UserCertificationEducationActivity.class));
                        break;
                    default:
                        startActivity(new Intent(mContext, UserCertificationResultActivity.class).putExtra("status", status).putExtra("from", "education"));
                        break;
                    case 3:
                        startActivity(new Intent(mContext, UserCertificationEducationActivity.class));
                        break;
                }
                break;
            case R.id.layout_user_two_code:
                //二维码
                if (userDetailsValues == null) {
                    break;
                }
                // Wraps the QR code URL as a one-item photo list so the existing photo viewer can
                // display it.
                List<UserPhotoValues> userPhotoValuesList = new ArrayList<>();
                UserPhotoValues values = new UserPhotoValues();
                // Thumbnail and full path both point at the same QR code URL.
                values.setThumb(userDetailsValues.getQrcode());
                values.setFilepath(userDetailsValues.getQrcode());
                userPhotoValuesList.add(values);
                startActivity(new Intent(mContext, UserPhotoDetailsActivity.class).putExtra("photoList", (Serializable) userPhotoValuesList).putExtra("position", 0));
                break;
        }
    }

    /**
     * @Description: 根据出生日期计算出星座
     * @Param: [month, day]
     */
    private String getAstro(int month, int day) {
        // Thirteen entries: Capricorn appears at both ends so early January (index 0) and late
        // December (index 12) both resolve to it.
        String[] astro = new String[]{
                "摩羯座",
                "水瓶座",
                "双鱼座",
                "白羊座",
                "金牛座",
                "双子座",
                "巨蟹座",
                "狮子座",
                "处女座",
                "天秤座",
                "天蝎座",
                "射手座",
                "摩羯座"
        };
        // arr[m-1] is the first day of the second sign in month m; earlier days belong to the
        // previous sign.
        int[] arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};// 两个星座分割日
        // Starts at the month number, which indexes the sign that begins in that month.
        int index = month;
        // 所查询日期在分割日之前，索引-1，否则不变
        if (day < arr[index - 1]) {
            // Example: March 15 is before arr[2], 21, so the index drops to 2, Pisces; March 25
            // stays at 3, Aries; December 25 stays at 12, Capricorn.
            index = index - 1;
        }
        // 返回索引指向的星座string
        tvUserStarConstellation.setText(astro[index]);
        // Only valid for months 1 to 12, as the date picker supplies.
        return astro[index];
    }

    /**
     * @Description: 城市选择
     */
    private void showCountry() {
        // The sheet dialog builds and shows the province and city selector; the result comes back
        // through its click listener.
        dialog = new UISheetDialog(PersonalEditDetailsActivity.this, 1, 10012);
        dialog.builder();
        dialog.show();
        dialog.hidCancel();
        dialog.hidTitle();
        // The selection arrives as a click event of type USER_SELECT_ADDRESS, with the chosen
        // levels read from the dialog's own fields.
        dialog.setOnItemViewClickMixEvent(new OnItemViewClickMixEvent() {
            @Override
            public void clickEvent(int id, int position, Object data) {
                switch (id) {
                    case POPConfig.USER_SELECT_ADDRESS:
                        // Both levels are copied into fields because userUpdateInformationSuccess
                        // rebuilds the address text from them later.
                        leve1Bean = dialog.leve1Bean;
                        leve2Bean = dialog.leve2Bean;
                        // Builds the display text as province, hyphen, city, leaving out any level
                        // without a name.
                        stringBuffer = new StringBuffer();
                        if (leve1Bean != null && !TextUtils.isEmpty(leve1Bean.getName())) {
                            stringBuffer.append(leve1Bean.getName());
                        }
                        if (leve2Bean != null && !TextUtils.isEmpty(leve2Bean.getName())) {
                            stringBuffer.append("-");
                            stringBuffer.append(leve2Bean.getName());
                        }
                        tvUserAddress.setText(stringBuffer.toString());
                        // The item codes become the province_id and city_id sent in the update.
                        province_id = leve1Bean.getItemCode();
                        city_id = leve2Bean.getItemCode();
                        dialog.dismiss();
                        // The update is sent as soon as the dialog closes.
                        changeUserInformation();
                        break;
                }
            }
        });
    }

    /**
     * @Description: 获取复合性数据类型
     */
    private void getSelectOptions() {
        // The mold value set by the clicked row decides which option set the server returns.
        Map<String, Object> params = new HashMap<>();
        params.put("mold", mold);
        mPresenter.getSelectOptions(params);
    }

    /**
     * Parses the returned options and opens the list dialog matching changeType, so changeType
     * must still hold the value set by the click that started the request.
     */
    @Override
    public void getSelectOptionsSuccess(ResultDataList data) {
        // Cleared first so the dialog never shows titles from an earlier option set.
        strList.clear();
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // Round-trips the raw list through Gson to turn it into typed SpecialRemarkValues
            // objects.
            final List<SpecialRemarkValues> mList = gson.fromJson(gson.toJson(data.getList()).toString(), new TypeToken<List<SpecialRemarkValues>>() {
            }.getType());
            if (mList != null && mList.size() > 0) {
                // Titles keep server order, so a dialog position indexes the same item in mList.
                for (SpecialRemarkValues values : mList) {
                    strList.add(values.getTitle());
                }
                // An empty or missing list opens no dialog.
                switch (changeType) {
                    case 5:
                        //月收入
                        new XPopup.Builder(mContext)
                                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                                .maxHeight((Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)) * 400 / 315)
                                .dismissOnBackPressed(false)
                                .autoDismiss(false)
                                .asCenterListBindLayout(R.layout._xpopup_center_impl_list_custom, R.layout.item_xpopup_item1_list, "月收入", strList.toArray(new String[strList.size()]), 0, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, final String text) {
                                        // Income also records the option id, sent as income_id
                                        // beside the income text.
                                        incomeId=mList.get(position).getId();
                                        tvUserMonthlyIncome.setText(text);
                                        changeUserInformation();
                                    }
                                })
                                .show();
                        break;
                    case 6:
                        //职业
                        new XPopup.Builder(mContext)
                                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                                .maxHeight((Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)) * 400 / 315)
                                .dismissOnBackPressed(false)
                                .autoDismiss(false)
                                .asCenterListBindLayout(R.layout._xpopup_center_impl_list_custom, R.layout.item_xpopup_item1_list, "职业", strList.toArray(new String[strList.size()]), 0, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, final String text) {
                                        // Profession sends only the chosen text, with no id.
                                        tvUserProfession.setText(text);
                                        changeUserInformation();
                                    }
                                })
                                .show();
                        break;
                    case 9:
                        //学历
                        new XPopup.Builder(mContext)
                                .maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60))
                                .maxHeight((Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)) * 400 / 315)
                                .dismissOnBackPressed(false)
                                .autoDismiss(false)
                                .asCenterListBindLayout(R.layout._xpopup_center_impl_list_custom, R.layout.item_xpopup_item1_list, "学历", strList.toArray(new String[strList.size()]), 0, new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, final String text) {
                                        // Education sends only the chosen text, as the xueli
                                        // parameter.
                                        tvUserEducation.setText(text);
                                        changeUserInformation();
                                    }
                                })
                                .show();
                        break;
                }
            }
        }
    }

    @Override
    public void getSelectOptionsFail(String msg) {
        // Only a toast; no dialog opens and changeType keeps its value.
        ToastUtils.toastText(msg);
    }

    /**
     * Routes picker results: the select code carries album photos, 100 and 101 carry an avatar.
     * Each ends in submitUserAvatar, and changeType decides whether the upload feeds the avatar or
     * the album.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SELECT:
                if (data != null) {
                    // Both lists are cleared so only the photos just chosen are uploaded.
                    selImageList.clear();
                    fileList.clear();
                    // The picker returns the chosen items under extra_result_items; each item's
                    // path is queued for upload.
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    for (ImageItem item : selImageList) {
                        fileList.add(item.path);
                    }
                    // Album path: changeType is still 8 from the grid click, so upLoadFileSuccess
                    // appends the results to the album ids.
                    submitUserAvatar();
                } else {
                    ToastUtils.toastText("没有数据");
                }
                break;
            case 100:
                if (data != null) {
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // Only the first item is used; the avatar limit set on the picker is one.
                    path = selImageList.get(0).path;
                    // Writes a copy of the image through ImageUtils.saveBitmap and keeps it in
                    // file.
                    file = new File(ImageUtils.saveBitmap(mContext, path));
                    // Shows the new avatar right away, before the upload completes.
                    Glide.with(mContext).asBitmap().load(path).into(imgUserAvatar);
                    fileList.clear();
                    fileList.add(path);
                    submitUserAvatar();
                } else {
                    ToastUtils.toastText("没有数据");
                }
                break;
            // Same avatar handling as code 100, for the picker opened in camera mode.
            case 101:
                if (data != null) {
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    String path = selImageList.get(0).path;
                    file = new File(ImageUtils.saveBitmap(mContext, path));
                    Glide.with(mContext).asBitmap().load(path).into(imgUserAvatar);
                    fileList.clear();
                    fileList.add(path);
                    submitUserAvatar();
                } else {
                    ToastUtils.toastText("没有数据");
                }
                break;
        }
    }

    /**
     * @Description: 提交用户头像
     */
    private void submitUserAvatar() {
        // Shared by avatar and album uploads; the loading popup stays open until the update call
        // returns, or closes on upload failure.
        showLoadPop("更新中...");
        Map<String, Object> params = new HashMap<>();
        // Uploads every path in fileList; the result arrives in upLoadFileSuccess or
        // upLoadFileFail.
        mPresenter.upLoadFile(params, fileList);
    }

    @Override
    public void upLoadFileSuccess(final List<String> data) {
        // An avatar upload sends urlList holding only the uploaded result, then restores the photo
        // ids. An album upload (changeType 8) appends the new URLs to the existing photo ids.
        List<String> albumIds = new ArrayList<>(urlList);
        // Avatar path: urlList is emptied so the avatar parameter is built only from the upload
        // result.
        if (changeType == 1) {
            urlList.clear();
        }
        // Uploaded values are appended in returned order, after any existing album ids.
        if (data != null && data.size() > 0) {
            urlList.addAll(data);
        }
        // Must run while urlList holds the combined values, since changeUserInformation joins the
        // list as it is at call time.
        changeUserInformation();
        // Restoring the saved ids keeps later album edits working from the full album.
        if (changeType == 1) {
            urlList.clear();
            urlList.addAll(albumIds);
        }
    }

    @Override
    public void upLoadFileFail(String msg) {
        // The update is never sent, so changeType stays as the failed edit set it.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * @Description: 修改用户信息
     * @Param: []
     */
    private void changeUserInformation() {
        // Builds the parameters for the field named by changeType and sends them in one update
        // call; most cases open the loading popup themselves.
        Map<String, Object> params = new HashMap<>();
        switch (changeType) {
            // Avatar and album cases open no popup here because submitUserAvatar already showed
            // one, and album deletion sends without a popup.
            case 1:
                //头像
                stringBuffer = new StringBuffer();
                // Comma-joins urlList; two entries 12 and 34 give 12,34 as the avatar value.
                for (String s : urlList) {
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(s);
                    } else {
                        stringBuffer.append(",");
                        stringBuffer.append(s);
                    }
                }
                params.put("avatar", stringBuffer.toString());
                break;
            // Birthday also sends the sign and age shown in the rows, which the picker callback
            // filled.
            case 2:
                //生日
                showLoadPop("更新中...");
                params.put("birthday", birthDay);
                params.put("star", tvUserStarConstellation.getText().toString().trim());
                params.put("age", tvUserAge.getText().toString().trim());
                break;
            case 3:
                //星座
                showLoadPop("更新中...");
                params.put("star", tvUserStarConstellation.getText().toString().trim());
                break;
            case 4:
                //身高
                showLoadPop("更新中...");
                params.put("height", tvUserHeight.getText().toString().trim());
                break;
            case 5:
                //月收入
                showLoadPop("更新中...");
                // income_id comes from the option chosen in the income dialog and is 0 if none was
                // picked yet.
                params.put("income_id", incomeId);
                params.put("income", tvUserMonthlyIncome.getText().toString().trim());
                break;
            case 6:
                //职业
                showLoadPop("更新中...");
                params.put("profession", tvUserProfession.getText().toString().trim());
                break;
            case 7:
                //常住地
                showLoadPop("更新中...");
                // The ids come from the last address selection in showCountry.
                params.put("province_id", province_id);
                params.put("city_id", city_id);
                break;
            // The full album id list is sent each time, so deletions work by leaving an id out and
            // additions by appending one.
            case 8:
                //我的相册列表
                stringBuffer = new StringBuffer();
                for (String s : urlList) {
                    if (TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.append(s);
                    } else {
                        stringBuffer.append(",");
                        stringBuffer.append(s);
                    }
                }
                params.put("album", stringBuffer.toString());
                break;
            case 9:
                //学历
                showLoadPop("更新中...");
                params.put("xueli", tvUserEducation.getText().toString().trim());
                break;
            case 10:
                //0单身、1已婚、2离异、3丧偶
                showLoadPop("更新中...");
                // Sends the list position chosen in the marriage dialog.
                params.put("marry", mMarriageHistory);
                break;
        }
        // A changeType outside 1 to 10 sends an empty map.
        mPresenter.userUpdateInformation(params);
    }

    /**
     * Closes the popup, shows the message, then runs the follow-up for the field just saved.
     */
    @Override
    public void userUpdateInformationSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
        // Avatar and address changes notify other screens to refresh through EventBus; birthday
        // and income are cached locally.
        switch (changeType) {
            case 1:
                //头像
                EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                break;
            case 2:
                //生日
                tvUserBirthday.setText(birthDay);
                UserUtils.setUserBirthday(birthDay);
                break;
            case 5:
                // Caches the income text so the next opening of this screen shows it before the
                // server responds.
                UserUtils.setUserIncome(tvUserMonthlyIncome.getText().toString().trim());
                break;
            // Rebuilds the province-hyphen-city text from the stored levels, the same format
            // showCountry used.
            case 7:
                //常住地
                stringBuffer = new StringBuffer();
                if (leve1Bean != null && !TextUtils.isEmpty(leve1Bean.getName())) {
                    stringBuffer.append(leve1Bean.getName());
                }
                if (leve2Bean != null && !TextUtils.isEmpty(leve2Bean.getName())) {
                    stringBuffer.append("-");
                    stringBuffer.append(leve2Bean.getName());
                }
                tvUserAddress.setText(stringBuffer.toString());
                EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_FLUSH_MINE_DATA));
                break;
            // Album changes reload the details, which rebuilds urlList, photoList and the grid
            // from the server copy.
            case 8:
                //我的相册列表
                getUserInformation();
                break;
        }
    }

    /**
     * Only a message; the rows keep the values the user picked even though the server did not save
     * them.
     */
    @Override
    public void userUpdateInformationFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Full-screen bottom popup offering the avatar's two image sources and a cancel button.
     */
    public class PopupWindows extends PopupWindow {

        /**
         * Shows itself from the constructor at the bottom of parent, then wires its three buttons.
         */
        public PopupWindows(final Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.dialog_picture, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.layout_bottom);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            // Full-screen size, no focus and no outside touch, so the popup covers the screen and
            // only its buttons respond.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            /*设置不可获取焦点*/
            setFocusable(false);
            /*设置不可触摸弹出框以外的区域*/
            setOutsideTouchable(false);
            setContentView(view);
            /*显示在parent的底部*/
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // 刷新状态
            update();
            // 获取按钮们
            Button btn_take_photo = view.findViewById(R.id.dialog_modif_1);
            Button btn_pick_photo = view.findViewById(R.id.dialog_modif_2);
            Button btn_cancel = view.findViewById(R.id.dialog_modif_3);
            // 设置各个按钮的点击监听
            btn_take_photo.setOnClickListener(v -> {
                // Opens the picker grid without the camera flag; the result returns under code
                // 100.
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                // Runs on the enclosing activity, so onActivityResult receives the result.
                startActivityForResult(intent, 100);
                dismiss();
            });
            // Opens the picker with TAKE set to true; the result returns under code 101.
            btn_pick_photo.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                //是否是直接打开相机
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 101);
                dismiss();
            });
            // Cancel only closes the popup; changeType stays at 1.
            btn_cancel.setOnClickListener(v -> dismiss());
        }
    }


    /**
     * Bottom popup asking whether to delete the grid photo at selectPos.
     */
    public class DeletePicPopupWindows extends PopupWindow {

        /**
         * Same layout and display rules as the avatar popup, with delete and cancel buttons.
         */
        public DeletePicPopupWindows(final Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.dialog_delete_picture, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));
            LinearLayout ll_popup = view.findViewById(R.id.layout_bottom);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            /*设置不可获取焦点*/
            setFocusable(false);
            /*设置不可触摸弹出框以外的区域*/
            setOutsideTouchable(false);
            setContentView(view);
            /*显示在parent的底部*/
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // 刷新状态
            update();
            // 获取按钮们
            Button btn_delete = view.findViewById(R.id.btn_delete);
            Button btn_cancel = view.findViewById(R.id.btn_cancel);
            // 设置各个按钮的点击监听
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除照片
                    dismiss();
                    if (photoList != null && photoList.size() > 0) {
                        // Reads the id of the tapped slot; selectPos was stored when the grid
                        // reported the delete click.
                        String id = photoList.get(selectPos).getId();
                        // Only an id present in urlList is removed and sent; a slot whose id is
                        // not in the list sends nothing.
                        if (urlList.contains(id)) {
                            urlList.remove(id);
                            // changeType is 8 from the grid click, so the shortened list is sent
                            // as the album, and success reloads the grid.
                            changeUserInformation();
                        }
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Runs on the main thread, so views can be updated directly; events other than
     * UserDetailsFlushBean are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        // 接收到分发到事件
        if (event instanceof UserDetailsFlushBean) {
            // Text edits made on other screens are read back from the UserUtils cache;
            // certification events refetch the details instead.
            switch (((UserDetailsFlushBean) event).type) {
                case 7001:
                    //获取昵称
                    tvUserNickName.setText(UserUtils.getUserNickName());
                    break;
                case POPConfig.EDIT_USER_SPECIAL_SIGN:
                    //特别签名
                    tvUserSpecialSign.setText(UserUtils.getUserSpecialSign());
                    break;
                case POPConfig.EDIT_USER_SPECIAL_REMARKS:
                    //特别定制
                    tvUserSpecialRemarks.setText(UserUtils.getUserSpecialRemarks());
                    // Remarks show the cached text at once, then reload so userDetailsValues has
                    // the new tags for the next edit.
                    getUserInformation();
                    break;
                case POPConfig.EDIT_USER_MAKE_FRIENDS_INFO:
                    //个人交友信息
                    tvUserMakeFriendsInfo.setText(UserUtils.getUserMakeFriendsInfo());
                    break;
                // A change in car, house, education, real-name or single status reloads the
                // details so the rows and click routing use the new status.
                case POPConfig.USER_CERTIFICATION_CAR:
                    getUserInformation();
                    break;
                case POPConfig.USER_CERTIFICATION_HOUSE:
                    getUserInformation();
                    break;
                case POPConfig.USER_CERTIFICATION_EDUCATION:
                    getUserInformation();
                    break;
                case POPConfig.USER_CERTIFICATION_REAL_NAME:
                case POPConfig.USER_CERTIFICATION_SINGLE:
                    getUserInformation();
                    break;
            }
        }
    }

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_details;
    }

    /**
     * Builds the Dagger component for this activity and injects the presenter used as mPresenter.
     */
    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    /**
     * Tells the base activity to draw the status bar, coloured by getStatusBarColor.
     */
    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    /**
     * Fills list1 and list2 with seven sample entries each and marks the first of each as
     * selected.
     */
    private void getData(){
        list1 = new ArrayList<>();
        // The loop runs for 1 through 7, so the names end in 1 to 7.
        for (int i = 1; i < 8; i++) {
            professionalRangeValues = new ProfessionalRangeValues();
            professionalRangeValues.setName("职业分类" + i);
            list1.add(professionalRangeValues);
        }
        // Marks the first entry as selected; both lists hold seven items here, so index 0 exists.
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
