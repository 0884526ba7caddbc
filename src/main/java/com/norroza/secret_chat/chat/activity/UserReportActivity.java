/*
 * Lets the user report another user by choosing reasons, attaching up to nine images and adding an
 * optional description. Reasons come from the presenter and fill a three-column grid. Tapping a
 * reason toggles it in strList, and the image picker's result refills selImageList. Submitting
 * runs two steps in order: upLoadFiles sends the image paths, then upLoadFileSuccess passes the
 * returned URLs to userReport, which posts the report. The loading popup opened by upLoadFiles
 * stays up through both calls and closes only in a fail callback or in postUserReportSuccess.
 */
package com.norroza.secret_chat.chat.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.call.OnItemViewClickEvent;
import com.norroza.secret_chat.chat.adapter.ReportReasonAdapter;
import com.norroza.secret_chat.chat.contract.UserReportContract;
import com.norroza.secret_chat.chat.presenter.UserReportPresenter;
import com.norroza.secret_chat.chat.values.ReportReasonValues;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.adapter.ImagePickerAdapter;
import com.norroza.secret_chat.imageloader.GlideImageLoader;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.FullyGridLayoutManager;
import com.norroza.secret_chat.widget.SpaceItemDecorationRB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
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

public class UserReportActivity extends BaseMvpActivity<UserReportPresenter> implements UserReportContract.View {

    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;

    @BindView(R.id.rv_report_reason)
    RecyclerView rvReportReason;

    @BindView(R.id.rv_report_pic)
    RecyclerView rvReportPic;

    @BindView(R.id.tv_text_length)
    TextView tvTextLength;

    @BindView(R.id.ed_report_desp)
    EditText edReportDesp;

    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    @BindView(R.id.tv_pic_length)
    TextView tvPicLength;

    private ImagePickerAdapter adapter;

    /**
     * Reasons fetched from the server. The adapter holds this same list, so appending to it and
     * notifying the adapter refreshes the grid.
     */
    private List<ReportReasonValues> dataList = new ArrayList<>();
    /**
     * Titles of the reasons that are toggled on. Each title appears at most once, because a click
     * either removes it or adds it.
     */
    private List<String> strList = new ArrayList<>();

    private ReportReasonAdapter reportReasonAdapter;
    private ReportReasonValues reportReasonValues;

    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Scratch buffer shared by the counter labels and the joined request strings; each use
     * replaces it with a new buffer.
     */
    private StringBuffer stringBuffer;

    /**
     * The adapter shows this same list, so it is changed in place and then handed to the adapter
     * again.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Copy of the last picker result. delete loops over this list rather than selImageList, so
     * removing from selImageList does not disturb the loop.
     */
    private ArrayList<ImageItem> tempSelImageList = new ArrayList<>();//当前选择的所有图片
    /**
     * Limit passed to the picker and the adapter; the "/9" in the image counter is written
     * separately.
     */
    private int maxImgCount = 9;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_report;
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
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initialize() {
        setTitleText(" 举报中心");
        reportReasonAdapter = new ReportReasonAdapter(mContext, dataList);
        rvReportReason.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvReportReason.addItemDecoration(new SpaceItemDecorationRB(Util.dip2px(mContext, 10)));
        rvReportReason.setAdapter(reportReasonAdapter);
        // A click toggles the reason's title in strList, but the toast shows its name field, not
        // the title.
        reportReasonAdapter.setOnItemViewClickEvent(new OnItemViewClickEvent() {
            @Override
            public void clickEvent(int position) {
                String strReason = dataList.get(position).getTitle();
                if (strList.contains(strReason)) {
                    strList.remove(strReason);
                } else {
                    strList.add(strReason);
                }
                ToastUtils.toastText(dataList.get(position).getName());
            }
        });
        getReportOptions();

        initImagePicker();
        initWidget();
        edReportDesp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200; for example, 37 characters gives "37/200".
                // The 200 is only displayed here and is not enforced.
                stringBuffer = new StringBuffer();
                stringBuffer.append(s.length());
                stringBuffer.append("/");
                stringBuffer.append(200);
                tvTextLength.setText(stringBuffer.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initImagePicker() {
        // ImagePicker is a singleton, so these settings stay in effect for any other screen that
        // uses it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.isEdit(true);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports IMAGE_ITEM_ADD (-1) for the add tile. Any other position is
                // an existing image, which opens the preview-and-delete screen.
                if (position != IMAGE_ITEM_ADD) {
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {
                    // Reapplies the limit on the shared picker, then passes the current selection
                    // to the grid under EXTRAS_IMAGES.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, selImageList);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }

            @Override
            public void delete(ImageItem imageItem) {
                // Removes the item that equals the deleted one, then refreshes the adapter and the
                // counter; deleting one of three images shows "2/9".
                for (ImageItem item : tempSelImageList) {
                    if (item.equals(imageItem)) {
                        selImageList.remove(item);
                        adapter.setImages(selImageList);
                        stringBuffer = new StringBuffer();
                        stringBuffer.append(selImageList.size());
                        stringBuffer.append("/");
                        stringBuffer.append(9);
                        tvPicLength.setText(stringBuffer.toString());
                    }
                }
            }
        });
        rvReportPic.setLayoutManager(new FullyGridLayoutManager(this, 3));
        rvReportPic.setHasFixedSize(true);
        rvReportPic.setAdapter(adapter);
    }

    /**
     * File of the first picked image, used only for the media-scan broadcast.
     */
    File imageUri;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with items is read, and only for REQUEST_CODE_SELECT.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                imageUri = new File(images.get(0).path);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageUri)));
                if (images != null) {
                    // Both lists are cleared before adding, so each picker result replaces the
                    // whole selection instead of adding to it.
                    tempSelImageList.clear();
                    selImageList.clear();
                    tempSelImageList.addAll(images);
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                    stringBuffer = new StringBuffer();
                    stringBuffer.append(selImageList.size());
                    stringBuffer.append("/");
                    stringBuffer.append(9);
                    tvPicLength.setText(stringBuffer.toString());
                }
            }
        }
    }

    /**
     * Requests the options with mold set to "report". The success or fail callback closes the
     * popup.
     */
    private void getReportOptions() {
        showLoadPop("加载中...");
        Map<String,Object> map = new HashMap<>();
        map.put("mold","report");
        mPresenter.getReportOptions(map);
    }

    @Override
    public void getReportOptionsSuccess(ResultDataList resultDataList) {
        closeLoadPop();
        if (null != resultDataList && null != resultDataList.getList() && resultDataList.getList().size() > 0){
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            // Converts the generic items to ReportReasonValues by turning them into JSON and
            // parsing that JSON again; the results are appended to dataList.
            List<ReportReasonValues> objectList = gson.fromJson(gson.toJson(resultDataList.getList()).toString(), new TypeToken<List<ReportReasonValues>>() {}.getType());
            dataList.addAll(objectList);
        }
        // Runs even when the result is empty or null, so the grid is redrawn either way.
        reportReasonAdapter.notifyDataSetChanged();
    }

    @Override
    public void getReportOptionsFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // At least one reason and one image are required; the description may be empty.
                if (null == strList || strList.size() == 0){
                    ToastUtils.toastText("请选择情报原因！");
                    return;
                }
                if (null == selImageList || selImageList.size() == 0){
                    ToastUtils.toastText("图片不能为空！");
                    return;
                }
                // fileList is rebuilt from the current selection's paths on each submit.
                fileList.clear();
                for (ImageItem item : selImageList){
                    fileList.add(item.path);
                }
                upLoadFiles(fileList);
                break;
        }
    }

    ArrayList<ImageItem> images = null;
    private List<String> fileList = new ArrayList<>();
    /**
     * Sends an empty parameter map together with the paths. The parameter hides the field of the
     * same name.
     */
    private void upLoadFiles(List<String> fileList){
        showLoadPop("提交中...");
        HashMap<String,Object> map = new HashMap<>();
        mPresenter.upLoadFile(map,fileList);
    }

    /**
     * The popup stays open here; userReport continues the chain, and the post callbacks close it.
     */
    @Override
    public void upLoadFileSuccess(List<String> imageList) {
        userReport(imageList);
    }

    @Override
    public void upLoadFileFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }

    /**
     * Reasons are joined with no separator, so ["A","B"] gives "AB". URLs are joined with commas,
     * so ["u1","u2"] gives "u1,u2". user_id comes from the "userId" intent extra.
     */
    private void userReport(List<String> imageUrls){
        Map<String,Object> map = new HashMap<>();
        stringBuffer = new StringBuffer();
        for (String reason :  strList){
            stringBuffer.append(reason);
        }
        map.put("reason",stringBuffer.toString());
        stringBuffer = new StringBuffer();
        for (String url : imageUrls){
            // An empty buffer means this is the first URL, so no comma goes before it.
            if (TextUtils.isEmpty(stringBuffer.toString())){
                stringBuffer.append(url);
            }else{
                stringBuffer.append(",");
                stringBuffer.append(url);
            }
        }
        map.put("user_id",getIntent().getStringExtra("userId"));
        map.put("image",stringBuffer.toString());
        map.put("content",edReportDesp.getText().toString().trim());

        mPresenter.postUserReport(map);
    }

    /**
     * Ignores the server message, shows a fixed toast and closes the screen.
     */
    @Override
    public void postUserReportSuccess(String msg) {
        closeLoadPop();
        ToastUtils.toastText("投诉成功！");
        finish();
    }

    @Override
    public void postUserReportFail(String msg) {
        closeLoadPop();
        ToastUtils.toastText(msg);
    }
}
