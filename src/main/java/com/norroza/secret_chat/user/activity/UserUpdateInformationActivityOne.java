/*
 * Runs the first step of profile setup. The user picks an avatar from the album or the camera, a
 * gender, a nickname (typed or fetched at random) and a birthday. Submission is two chained
 * presenter calls: onViewClicked validates the inputs and uploads the picked image path, then
 * upLoadFileSuccess passes the returned strings to userUpdateInformation. Only
 * userUpdateInformationSuccess opens the second screen. The loading popup opened before the upload
 * stays up across both requests and is closed by whichever callback ends the chain.
 */
package com.norroza.secret_chat.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.imageloader.GlideImageLoader;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.user.contract.UserUpdateInforImgContract;
import com.norroza.secret_chat.user.presenter.UserUpdateInforImgPresenter;
import com.norroza.secret_chat.utils.ImageUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.UserUtils;
import com.norroza.secret_chat.widget.CircleImageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 完善信息
 */
public class UserUpdateInformationActivityOne extends BaseMvpActivity<UserUpdateInforImgPresenter>
        implements UserUpdateInforImgContract.View {
    /**
     * The bound views are filled by the ViewBinding constructor and set back to null by its
     * unbind, so they hold views only between those two calls.
     */
    @BindView(R.id.img_user_avatar)
    CircleImageView imgUserAvatar;
    @BindView(R.id.btn_sex_man)
    TextView btnSexMan;
    @BindView(R.id.btn_sex_woman)
    TextView btnSexWoman;
    @BindView(R.id.tv_user_nick_name)
    EditText tvUserNickName;
    @BindView(R.id.btn_random)
    TextView btnRandom;
    @BindView(R.id.btn_user_birth)
    TextView btnUserBirth;
    @BindView(R.id.btn_next)
    TextView btnNext;

    private String userAvatar = "";
    /**
     * Gender code sent as "sex": the man button sets 1 and the woman button sets 2. It starts at
     * 1, so a user who never taps a gender button submits 1.
     */
    private int sex = 1;

    /**
     * Passed to the picker as its selection limit, which is why the result handlers read only the
     * first item.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Set by the album and camera branches of onActivityResult. The next button refuses to submit while it
     * is empty.
     */
    private String path;
    /**
     * Reused list that holds the single path passed to the upload. It is cleared first, so a
     * repeated tap on next never also sends an earlier path.
     */
    private List<String> fileList = new ArrayList<>();
    private File file;
    /**
     * Rebuilt on every userUpdateInformation call to join the upload results.
     */
    private StringBuffer stringBuffer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_improve_information_one;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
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
    protected void initialize() {
        setTitleText("完善资料（1/2）");
        initImagePicker();
    }

    private void initImagePicker() {
        // ImagePicker is a single shared instance, so these settings stay in force for any later
        // screen that uses it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                  //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @OnClick({R.id.btn_next, R.id.btn_sex_man, R.id.btn_sex_woman, R.id.btn_random, R.id.btn_user_birth, R.id.img_user_avatar})
    @SuppressLint("ResourceAsColor")
    public void onViewClicked(View view) {
        // One handler serves all six bound clicks, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.btn_next: {
                // The checks run in the order nickname, birthday, image, so the toast names the
                // first missing item. Text made only of whitespace counts as empty.
                if (TextUtils.isEmpty(tvUserNickName.getText().toString().trim())) {
                    ToastUtils.toastText("昵称不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(btnUserBirth.getText().toString().trim())) {
                    ToastUtils.toastText("生日不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(path)) {
                    ToastUtils.toastText("图片不能为空！");
                    return;
                }

                // The upload starts only after all three checks pass.
                fileList.clear();
                fileList.add(path);
                submitUserAvatar(fileList);
            }
            break;
            case R.id.btn_sex_man: {
                // The selected button gets the filled background and white text, and the other
                // gets the outlined background and black text. The woman branch mirrors this.
                sex = 1;
                btnSexMan.setBackground(getResources().getDrawable(R.drawable.bg_round_cd0d53_15));
                btnSexMan.setTextColor(getResources().getColor(R.color.bgColor_white));

                btnSexWoman.setBackground(getResources().getDrawable(R.drawable.bg_null_white_15));
                btnSexWoman.setTextColor(getResources().getColor(R.color.bgColor_black));
            }
            break;
            case R.id.btn_sex_woman: {
                sex = 2;
                btnSexMan.setBackground(getResources().getDrawable(R.drawable.bg_null_white_15));
                btnSexMan.setTextColor(getResources().getColor(R.color.bgColor_black));

                btnSexWoman.setBackground(getResources().getDrawable(R.drawable.bg_round_cd0d53_15));
                btnSexWoman.setTextColor(getResources().getColor(R.color.bgColor_white));
            }
            break;
            case R.id.btn_random: {
                getRandNick();
            }
            break;
            case R.id.btn_user_birth: {
                //日期选择
                Calendar calendar = Calendar.getInstance();
                // The range end is today's date taken in a fixed UTC+8 zone, not in the device's
                // zone.
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                int currentYear = calendar.get(Calendar.YEAR);
                //月份从0开始
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                final DatePicker picker = new DatePicker(this);
                picker.setCanLoop(false);                                   //禁用循环
                picker.setWheelModeEnable(true);                            //设置轮子模式是否启动
                picker.setTopPadding(15);                                    //按钮到上边缘的距离
                picker.setRangeStart(1950, 1, 1);                     //最小时间
                // Days after today cannot be picked, so the birthday can never lie in the future.
                picker.setRangeEnd(currentYear, currentMonth, currentDay);  //最大时间
                picker.setSelectedItem(1995, 10, 14);     //默认选中日期
                picker.setWeightEnable(true);                               //启用权重
                picker.setLineColor(Color.BLACK);                           //线条颜色
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The picked parts are joined with hyphens as year-month-day. This text is
                        // what the birthday check and the submitted "birthday" value read.
                        btnUserBirth.setText(year + "-" + month + "-" + day);
                    }
                });
                //滚动时实时更新标题
                picker.setOnWheelListener(new DatePicker.OnWheelListener() {

                    @Override
                    public void onYearWheeled(int index, String year) {
                        // While scrolling, the title previews the current combination. The button
                        // text is written only by the pick listener above.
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
            }
            break;
            case R.id.img_user_avatar: {
                // Constructing the popup shows it at once. No reference is kept, and the popup's
                // own buttons dismiss it.
                new UserUpdateInformationActivityOne.PopupWindows(mContext, imgUserAvatar);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes come from the popup: 100 from the album button and 101 from the camera
        // button. Both branches do the same work.
        switch (requestCode) {
            case 100:
                if (data != null) {
                    //返回多张照片的路径
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    path = selImageList.get(0).path;
                    //压缩并存储图片
                    file = new File(ImageUtils.saveBitmap(mContext, path));
                    //加载图片
                    Glide.with(mContext).
                            asBitmap().
                            load(path).
                            into(imgUserAvatar);
                } else {
                    // A null intent leaves path and the displayed avatar as they were.
                    ToastUtils.toastText("没有数据");
                }
                break;
            case 101:
                if (data != null) {
                    //返回多张照片的路径
                    selImageList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    // picpath and path receive the same value, and the rest matches the album
                    // branch.
                    String picpath = path = selImageList.get(0).path;
                    //压缩并存储图片
                    file = new File(ImageUtils.saveBitmap(mContext, picpath));
                    //加载图片
                    Glide.with(mContext).
                            asBitmap().
                            load(picpath).
                            into(imgUserAvatar);
                } else {
                    ToastUtils.toastText("没有数据");
                }
                break;
            default:
                break;
        }
    }

    private void getRandNick() {
        // No parameters are sent. The nickname comes back through getRandNickSuccess.
        Map<String, Object> parameterMap = new HashMap<>();
        mPresenter.getRandNick(parameterMap);
    }

    @Override
    public void getRandNickSuccess(String result) {
        // An empty result keeps whatever nickname is already typed.
        if (!TextUtils.isEmpty(result)) {
            tvUserNickName.setText(result);
        }
    }

    @Override
    public void getRandNickFail(String result) {
        ToastUtils.toastText(result);
    }

    //(1)上传图片
    private void submitUserAvatar(List<String> pathList) {
        // The loading popup opens here. It stays up until upLoadFileFail,
        // userUpdateInformationFail or userUpdateInformationSuccess closes it.
        showLoadPop("提交中...");
        Map<String, Object> parameterMap = new HashMap<>();
        mPresenter.upLoadFile(parameterMap, pathList);
    }

    @Override
    public void upLoadFileSuccess(List<String> result) {
        //（2）上传图片成功后，修改基础信息
        userUpdateInformation(result);
    }

    @Override
    public void upLoadFileFail(String result) {
        // An upload failure ends the chain here. The profile is not updated, and the user can tap
        // next again.
        closeLoadPop();
        ToastUtils.toastText(result);
    }

    //（2）编辑用户资料
    private void userUpdateInformation(List<String> result) {
        stringBuffer = new StringBuffer();
        // Joins the results with commas: [a, b, c] gives "a,b,c", and a single result passes
        // through unchanged. The separator test looks at the buffer, not the position, so a
        // leading empty string adds no comma: ["", b] gives "b".
        for (String s : result) {
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(s);
            } else {
                stringBuffer.append(",");
                stringBuffer.append(s);
            }
        }

        Map<String, Object> parameterMap = new HashMap<>();
        // Sends avatar (the joined upload results), sex (1 or 2), and name and birthday, both as
        // trimmed screen text.
        parameterMap.put("avatar", stringBuffer.toString());
        parameterMap.put("sex", sex);
        parameterMap.put("name", tvUserNickName.getText().toString().trim());
        parameterMap.put("birthday", btnUserBirth.getText().toString().trim());
        mPresenter.userUpdateInformation(parameterMap);
    }

    @Override
    public void userUpdateInformationSuccess(String result) {
        // Reached only after both the upload and the update have succeeded. It stores 0 through
        // UserUtils.setUserFirst and then opens step two.
        closeLoadPop();
        ToastUtils.toastText(result);
        UserUtils.setUserFirst(0);
        Intent intent = new Intent(mContext, UserUpdateInformationActivityTwo.class);
        startActivity(intent);
    }

    @Override
    public void userUpdateInformationFail(String result) {
        closeLoadPop();
        ToastUtils.toastText(result);
    }

    /**
     * Because this is a non-static inner class, its startActivityForResult calls go through this
     * activity, and their results arrive in the onActivityResult above.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(final Context mContext, View parent) {
            View view = View.inflate(mContext, R.layout.dialog_picture, null);
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_ins));

            LinearLayout ll_popup = view.findViewById(R.id.layout_bottom);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in_2));

            // The popup fills the screen, takes no focus and ignores outside touches, so dismissal
            // is left to its buttons.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setFocusable(false);
            setOutsideTouchable(false);
            setContentView(view);

            // The popup shows itself from within its own constructor, anchored to the bottom of
            // the parent's window.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button mbt1 = view.findViewById(R.id.dialog_modif_1);
            Button mbt2 = view.findViewById(R.id.dialog_modif_2);
            Button mbt3 = view.findViewById(R.id.dialog_modif_3);
            mbt1.setOnClickListener(v -> {
                //相册选择
                WLog.i("相册选择");
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                // Code 100 selects the album branch of onActivityResult.
                startActivityForResult(intent, 100);
                dismiss();
            });
            mbt2.setOnClickListener(v -> {
                WLog.i("相机选择");
                //拍照选择
                try {
                    //跳转到拍照界面
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    // 设置标记
                    intent.putExtra("TAKE", true);
                    // Together with the "TAKE" extra, code 101 selects the camera branch. Any
                    // exception here is only printed, and the popup still closes.
                    startActivityForResult(intent, 101);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            });
            // Cancel only dismisses the popup.
            mbt3.setOnClickListener(v -> dismiss());
        }
    }
}
