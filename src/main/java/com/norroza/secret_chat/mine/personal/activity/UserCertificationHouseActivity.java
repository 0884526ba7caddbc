/*
 * Lets the user pick one picture with the shared ImagePicker, preview or delete it, upload it
 * through the presenter, then send the returned server paths as a comma-joined "image" parameter.
 * initialize configures the picker and wires an ImagePickerAdapter to selImageList, and
 * onActivityResult refills that list from the picker or preview screen. The submit click reads the
 * images field, which only those results set. Submission is two presenter calls in order,
 * upLoadFile and then, from upLoadFileSuccess, userCertificationInformation. One loading popup
 * spans both calls and is closed by either failure callback or by the final success, which posts a
 * UserDetailsFlushBean and finishes.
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
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationHousePresenter;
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
 *     @desc: 房产认证
 */

public class UserCertificationHouseActivity extends BaseMvpActivity<UserCertificationHousePresenter> implements
        UserCertificationImgContract.View {
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的图片
    /**
     * Passed both to the picker's select limit and to the adapter, so at most one picture can be
     * chosen.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    /**
     * onItemClick treats this position as the add tile and opens the grid; any other position
     * opens the preview.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The two request codes tell onActivityResult whether a result came from the preview screen or
     * the selection grid.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int REQUEST_CODE_SELECT = 100;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    /**
     * Mirrors the last grid result; delete() searches it to find which item to drop from
     * selImageList and images.
     */
    private  ArrayList<ImageItem> tempSelImageList = new ArrayList<>(); //当前选择的所有图片
    /**
     * Set to the file at the path ImageUtils.saveBitmap returns for the first picked picture.
     */
    private File file;
    /**
     * File of the first picked picture, used only to build the media scanner broadcast.
     */
    File imageUri;
    /**
     * Rebuilt from scratch on each userUpdateInformation call, so earlier submissions leave
     * nothing behind.
     */
    private StringBuffer stringBuffer;
    /**
     * Local paths handed to the upload; cleared before each fill so repeated submit taps do not
     * duplicate entries.
     */
    private List<String> fileList = new ArrayList<>();
    /**
     * Latest list from the grid or preview result; null until the first result, which is what the
     * submit check tests.
     */
    ArrayList<ImageItem> images = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_certification_house;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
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
        setTitleText(" 房产认证");
        initImagePicker();
        initWidget();
    }
    /**
     * ImagePicker.getInstance() is shared, so these settings apply to the one picker instance and
     * must be in place before the grid is opened.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.isEdit(true);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to IMAGE_ITEM_ADD opens the grid; for example, tapping a
                // picture at position 0 goes to the preview branch instead.
                if (position == IMAGE_ITEM_ADD) {//打开选择
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount);
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        // Hands the current selection to the grid under "IMAGES"; the result comes
                        // back with REQUEST_CODE_SELECT.
                        intent.putExtra("IMAGES", selImageList);
                        intent.putExtra("TAKE", false); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    // The preview gets the adapter's current list and the tapped position; its
                    // result comes back with REQUEST_CODE_PREVIEW.
                    intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                }
            }
            @Override
            public void delete(ImageItem imageItem) {
                //注意: 在删除图片时，要同时删除真实选择的图片缓存
                for (ImageItem item : tempSelImageList) {
                    if (item.equals(imageItem)) {
                        selImageList.remove(item);
                        images.remove(item);
                        adapter.setImages(selImageList);
                    }
                }
            }
        });
        // Lays the pictures out in a three-column grid.
        rvPic.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rvPic.setHasFixedSize(true);
        rvPic.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //本次选中的图片的集合
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null && requestCode == REQUEST_CODE_SELECT) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            imageUri = new File(images.get(0).path);
            //发送广播通知图片增加了
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageUri)));
            if (images != null) {
                // Both lists are cleared before refilling, so a new pick replaces the old
                // selection instead of adding to it.
                tempSelImageList.clear();
                selImageList.clear();
                //增加选择的图片
                tempSelImageList.addAll(images);
                selImageList.addAll(images);
                adapter.setImages(selImageList);

                String path = selImageList.get(0).path;
                // Only the first picture is processed, which fits the one-picture limit.
                file = new File(ImageUtils.saveBitmap(mContext,path));
            }
        }
        // The preview hands back the pictures left after its deletes; they are the selection now.
        if (requestCode == REQUEST_CODE_PREVIEW && data != null) {
            // images is replaced too, so deleting the only picture in the preview leaves an empty
            // list and the submit check then stops.
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            selImageList.clear();
            selImageList.addAll(images);
            adapter.setImages(selImageList);
        }
    }
    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Null before any pick and empty after deleting everything; either case shows a
                // toast and stops before the loading popup appears.
                if (images == null || images.size() == 0){
                    ToastUtils.toastText("图片不能为空！");
                    return;
                }
                // Copies the local paths of images, in order, into the list the upload receives.
                fileList.clear();
                for(ImageItem imageItem : images){
                    fileList.add(imageItem.path);
                }
                submitCertificationFile(fileList);
                break;
        }
    }
    /**
     * The map passed with the paths is empty; the paths list carries everything uploaded.
     */
    private void submitCertificationFile(List<String> pathList){
        // This popup stays open across both requests and is closed only in the failure callbacks
        // or the final success.
        showLoadPop("更新中...");
        Map<String, Object> map = new HashMap<>();
        mPresenter.upLoadFile(map, pathList);
    }
    @Override
    public void upLoadFileSuccess(List<String> path) {
        // Upload success does not close the popup; it chains straight into the certification
        // request with the returned server paths.
        userUpdateInformation(path);
    }
    @Override
    public void upLoadFileFail(String error) {
        closeLoadPop();
        ToastUtils.toastText(error);
    }
    /**
     * Joins the paths with commas, e.g. ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg"; an empty path
     * leaves the buffer empty, so the next path is added without a leading comma.
     */
    private void userUpdateInformation(List<String> path){
        stringBuffer = new StringBuffer();
        for(String imageHeadPath : path){
            if (TextUtils.isEmpty(stringBuffer.toString())){
                stringBuffer.append(imageHeadPath);
            } else {
                stringBuffer.append(",").append(imageHeadPath);
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("image",stringBuffer.toString());
        mPresenter.userCertificationInformation(params);
    }
    @Override
    public void userCertificationInformationSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
        // Subscribers receive USER_CERTIFICATION_HOUSE so they can refresh user details before
        // this screen closes.
        EventBus.getDefault().post(new UserDetailsFlushBean(POPConfig.USER_CERTIFICATION_HOUSE));
        finish();
    }

    @Override
    public void userCertificationInformationFail(String error) {
        closeLoadPop();
        ToastUtils.toastText(error);
    }
}
