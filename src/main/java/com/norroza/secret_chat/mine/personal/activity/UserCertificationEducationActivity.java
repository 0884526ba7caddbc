/*
 * Lets the user pick one image for education certification and submit it to the server in two
 * steps. The shared ImagePicker grid and preview screens return through onActivityResult, which
 * keeps images (read by submit) and selImageList (shown by the adapter) up to date. Submit has the
 * presenter upload the picked paths; the returned strings are then joined into an "image"
 * parameter for the certification request. One loading popup covers both requests. On success a
 * refresh event is posted and the screen finishes.
 */
package com.norroza.secret_chat.mine.personal.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.POPConfig;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.adapter.ImagePickerAdapter;
import com.norroza.secret_chat.imageloader.GlideImageLoader;
import com.norroza.secret_chat.mine.personal.contract.UserCertificationImgContract;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationEducationPresenter;
import com.norroza.secret_chat.mine.personal.values.UserDetailsFlushBean;
import com.norroza.secret_chat.utils.ImageUtils;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.widget.FullyGridLayoutManager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter is injected in initInject and reports back through the upload and certification
 * callbacks of UserCertificationImgContract.View implemented below.
 */
public class UserCertificationEducationActivity extends  BaseMvpActivity<UserCertificationEducationPresenter> implements UserCertificationImgContract.View{




    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * One picture per submission; this limit goes to the picker, to the adapter and to the picker
     * again on each add tap.
     */
    private int maxImgCount = 1;
    /**
     * Recreated on every userUpdateInformation call, so no text carries over between submissions.
     */
    private StringBuffer stringBuffer;
    /**
     * File of the first picked image, used here only for the media scanner broadcast.
     */
    File imageUri;
    /**
     * Holds the copy that ImageUtils.saveBitmap writes; the upload sends the picker paths from
     * images, not this file.
     */
    private File file;


    /**
     * Position value for which the item click opens the picker grid; other positions open the
     * preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Cleared and refilled on each submit, so earlier paths are not uploaded again.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Injection sets mPresenter, which every submit and callback chain relies on.
     */
    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        // The picker singleton is configured before the grid that opens it.
        setTitleText("学历认证");
        initImagePicker();

        initWidget();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_certification_education;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }



    /**
     * Sets the app-wide ImagePicker singleton; these values last until another caller changes
     * them.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //照片保存宽
        imagePicker.setOutPutY(1000);                         //照片保存高
    }

    /**
     * Builds the selection list and the adapter, then wires taps and deletes before the adapter
     * goes into the three-column grid.
     */
    private void initWidget() {
        selImageList = new ArrayList<ImageItem>();

        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.isEdit(true);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The preview answers under REQUEST_CODE_PREVIEW and the grid under
                // REQUEST_CODE_SELECT, and onActivityResult handles both.
                if (position != IMAGE_ITEM_ADD) {
                    //打开预览
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    // The preview starts at the tapped position in the adapter's current list.
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);

                } else {
                    // Set again because another screen may have changed the shared picker's limit.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, selImageList);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);

                }

            }

            // Removes the matching item from the shown list and from the picked images that submit
            // uploads. The loop runs over tempSelImageList, so removing from the others does not
            // disturb it.
            @Override
            public void delete(ImageItem item) {
                //点击删除按钮取消选中
                for (ImageItem imageItem:tempSelImageList){
                // Matching relies on ImageItem.equals.
                if (imageItem.equals(item)){
                    selImageList.remove(imageItem);
                    images.remove(imageItem);
                    // Passes the shortened selection back to the adapter.
                    adapter.setImages(selImageList);
                }


            }
            }
        });
        rvPic.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rvPic.setHasFixedSize(true);
        rvPic.setAdapter(adapter);
    }




    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results for REQUEST_CODE_SELECT replace the selection here; the preview screen's
        // (REQUEST_CODE_PREVIEW) are handled below.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            // images is the list submit uploads; each grid result replaces it.
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            imageUri = new File(images.get(0).path);
            // Asks the Android media scanner to index the picked file so gallery apps can list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageUri)));
            /**
             * 图片选择结果返回
             */
                if (images != null) {
                    // tempSelImageList (walked by delete) and selImageList (shown by the adapter)
                    // are both reset to this result.
                    tempSelImageList.clear();
                    selImageList.clear();
                    tempSelImageList.addAll(images);
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    String Uri = selImageList.get(0).path;
                    // Saves a copy of the first picked image through ImageUtils.saveBitmap.
                    String path = ImageUtils.saveBitmap(mContext, Uri);
                    file = new File(path);

                }

        }

        // The preview hands back the pictures left after its deletes; they are the selection now.
        if (requestCode == REQUEST_CODE_PREVIEW && data != null) {
            // Replacing images here keeps a picture deleted in the preview out of the next upload.
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            selImageList.clear();
            selImageList.addAll(images);
            adapter.setImages(selImageList);
        }
    }
    /**
     * Stays null until a grid result arrives, and submit checks for that.
     */
    ArrayList<ImageItem> images = null;

    /**
     * Last grid result; only the REQUEST_CODE_SELECT branch refills it.
     */
    private ArrayList<ImageItem> tempSelImageList = new ArrayList<>();

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks images, which tracks picker and preview results and deletes.
                if (images == null || images.size() ==0) {
                    ToastUtils.toastText("图片不能为空！");
                } else {
                    // 提交文件
                    fileList.clear();
                    // Only each item's path is passed on for upload.
                    for (ImageItem imageItem:images){
                        fileList.add(imageItem.path);
                    }
                    submitCertificationFile(fileList);
                }
                break;
        }
    }

    /**
     * 认证提交文件
     */
    private void submitCertificationFile(List<String> images) {
        // Closed only by upLoadFileFail or by one of the certification callbacks, so it spans both
        // requests.
        showLoadPop("更新中...");
        // The upload is sent with an empty parameter map.
        HashMap<String, Object> requestParameters = new HashMap<>();
        // Answers arrive in upLoadFileSuccess or upLoadFileFail.
        mPresenter.upLoadFile(requestParameters, images);

    }

    @Override
    public void upLoadFileSuccess(List<String> imgs) {
        // Starts the certification request while the popup is still showing.
        userUpdateInformation(imgs);
    }

    @Override
    public void upLoadFileFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    private void userUpdateInformation(List<String> imgs) {
        // Joins results with commas, so ["x","y"] becomes "x,y". A comma goes in only when the
        // buffer is already non-empty, so ["","y"] gives "y", and an empty list sends "".
        stringBuffer = new StringBuffer();
        for (String s : imgs) {
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(s);
            } else {
                stringBuffer.append(",");
                stringBuffer.append(s);
            }
        }
        Map<String, Object> requestParameters = new HashMap<>();
        requestParameters.put("image", stringBuffer.toString());
        // Ends in userCertificationInformationSuccess or userCertificationInformationFail.
        mPresenter.userCertificationInformation(requestParameters);


    }

    @Override
    public void userCertificationInformationSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
        // 通知刷新用户详情（学历认证）
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_CERTIFICATION_EDUCATION));
        // Closes this screen after the refresh event, unlike the vehicle screen, which opens a
        // result screen instead.
        finish();
    }

    @Override
    public void userCertificationInformationFail(String msg) {
        // The selection is kept after a failure so the user can submit again.
        closeLoadPop();
        ToastUtils.toastText(msg);
    }
}
