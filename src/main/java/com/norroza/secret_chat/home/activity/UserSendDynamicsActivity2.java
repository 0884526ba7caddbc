/*
 * Lets the user write a post with a title, content, up to nine images and a place, then publishes
 * it in two asynchronous steps. The place comes either from the map's own location fix or from an
 * address picked on a separate screen. Both paths write the shared city, area, lat and lon fields
 * and the address label. On send, the selected image paths go to the presenter for upload, and
 * only the upload success callback builds the post from the returned URLs and asks the presenter
 * to publish it. The map view must be passed every activity lifecycle call, and the location
 * client is released in deactivate or onDestroy.
 */
package com.norroza.secret_chat.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.adapter.ImagePickerAdapter;
import com.norroza.secret_chat.home.contract.UserSendDynamicsContract;
import com.norroza.secret_chat.home.presenter.UserSendDynamicsPresenter;
import com.norroza.secret_chat.home.values.PoiItemValues;
import com.norroza.secret_chat.imageloader.GlideImageLoader;
import com.norroza.secret_chat.utils.ToastUtils;
import com.norroza.secret_chat.utils.Util;
import com.norroza.secret_chat.widget.FullyGridLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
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

import pub.devrel.easypermissions.EasyPermissions;

public class UserSendDynamicsActivity2 extends BaseMvpActivity<UserSendDynamicsPresenter> implements UserSendDynamicsContract.View,
        AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, EasyPermissions.PermissionCallbacks {

    private boolean hasPermission = false;

    @BindView(R.id.mapView)
    MapView mMapView;
    private AMap mAMap = null;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private OnLocationChangedListener mListener;
    private AMapLocation location;
    /**
     * Coordinates stay 0 and city and area stay empty until a successful location fix or an
     * address pick sets them. A post sent before either happens carries these defaults.
     */
    private Double lon = 0D;
    private Double lat = 0D;
    private String city = "";
    private String area = "";
    private PoiItemValues poiItemValues;
    /**
     * Scratch buffer reused by the address label and by the comma-joined URL list. Each use starts
     * a fresh buffer before writing, so nothing carries over between them.
     */
    private StringBuffer stringBuffer;

    @BindView(R.id.tv_dynamics_address)
    TextView tvDynamicsAddress;
    @BindView(R.id.ed_dynamics_title)
    EditText edDynamicsTitle;
    @BindView(R.id.ed_dynamics_content)
    EditText edDynamicsContent;
    @BindView(R.id.layout_dynamics_address)
    LinearLayout layoutDynamicsAddress;
    @BindView(R.id.rv_dynamics_pic)
    RecyclerView rvDynamicsPic;
    @BindView(R.id.btn_send_dynamics)
    TextView btnSendDynamics;

    /**
     * The current selection shown by the adapter and the source of the file paths on send.
     * tempSelImageList holds the last result returned by the picker and is what delete matches
     * against.
     */
    private ArrayList<ImageItem> selImageList;
    private ArrayList<ImageItem> tempSelImageList = new ArrayList<>();
    private ImagePickerAdapter adapter;
    /**
     * The cap of nine images is applied both to the picker's select limit and to the adapter's
     * grid.
     */
    private int maxImgCount = 9;

    private static final int REFRESH_UI = 0x001;
    /**
     * The position the adapter reports for the add tile, in place of a real image index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private List<String> fileList = new ArrayList<>();

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().
                appComponent(getAppComponent()).
                activityModule(new ActivityModule(this)).
                build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_send_dynamics;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor_white;
    }

    @Override
    protected void initialize() {
        setTitleText("发动态");
        // Both fine and coarse location must be held. If not, the system prompt is shown with
        // request code 100, and the answer comes back through onRequestPermissionsResult.
        hasPermission = EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasPermission) {
            EasyPermissions.requestPermissions(this, "为了更好使用软件,我们需要您的定位权限", 100, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Bound views are used right after super.onCreate, so view binding must be in place by
        // then. The map view needs its own onCreate with the saved state before getMap is called.
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        initMap(savedInstanceState);
        Util.sHA1(mContext);
        // 内容不为空时才可点击发布按钮
        handler.sendEmptyMessage(REFRESH_UI);
        edDynamicsContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit posts the check through the handler instead of toggling the button
                // here.
                handler.sendEmptyMessage(REFRESH_UI);
            }
        });

        initImagePicker();
        initWidget();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_UI:
                    if (!TextUtils.isEmpty(edDynamicsContent.getText().toString().trim())) {
                        btnSendDynamics.setEnabled(true);
                    } else {
                        btnSendDynamics.setEnabled(false);
                    }
                    break;
            }
        }
    };

    private void initImagePicker() {
        // The picker is a shared singleton, so these settings apply to every later launch of it
        // from this screen.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.isEdit(true);
        adapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == IMAGE_ITEM_ADD) {   //跳转到图片选择器
                    // The limit is set again before each launch because the singleton may have
                    // been reconfigured since initImagePicker. Passing selImageList lets the grid
                    // open with the current images already checked.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount);
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, selImageList);
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false); // 是否是直接打开相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);  //跳转到图片选择界面
                } else {
                    //打开预览
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                }
            }
            @Override
            public void delete(ImageItem imageItem) {
                // Removes the matching item from the shown selection and refreshes the grid.
                // Matching runs against tempSelImageList, so only items from the last picker
                // result are found.
                for (ImageItem item : tempSelImageList) {
                    if(item.equals(imageItem)) {
                        selImageList.remove(item);
                        adapter.setImages(selImageList);
                    }
                }
            }
        });

        rvDynamicsPic.setLayoutManager(new FullyGridLayoutManager(this, 4));
        rvDynamicsPic.setHasFixedSize(true);
        rvDynamicsPic.setAdapter(adapter);
    }

    File imageUri;
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A picked address comes back as RESULT_OK, while the image picker returns its own
        // RESULT_CODE_ITEMS. That is why the two cases are separate branches.
        if (resultCode == RESULT_OK) {
            // 选择地址回调数据
            if (requestCode == 8002) {
                // 8002 is the request code used when opening the address screen. City and area are
                // read from the extras first, then overwritten from poiItemValues when it is
                // present.
                city = intent.getStringExtra("city");
                area = intent.getStringExtra("area");
                poiItemValues = intent.getParcelableExtra("poiItemValues");
                if (poiItemValues != null) {
                    lat = poiItemValues.getLat();
                    lon = poiItemValues.getLng();
                    city = poiItemValues.getCity();
                    area = poiItemValues.getArea();
                    // The label is the city, followed by a middle dot and the area only when the
                    // area is non-empty. City A with area B gives A·B, city A alone gives A, and
                    // area B with no city gives ·B.
                    stringBuffer = new StringBuffer();
                    if (!TextUtils.isEmpty(city)) {
                        stringBuffer.append(city);
                    }
                    if (!TextUtils.isEmpty(area)) {
                        stringBuffer.append("·");
                        stringBuffer.append(area);
                    }
                    tvDynamicsAddress.setText(stringBuffer.toString());
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (intent != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // The first returned image's file is announced to the media scanner so the gallery
                // indexes it, for example a photo just taken with the camera option.
                imageUri = new File(images.get(0).path);
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageUri)));
                if (images != null){
                    // The picker was opened with the current list, so it returns the full
                    // selection, not just additions. Both lists are therefore cleared and refilled
                    // rather than appended to.
                    tempSelImageList.clear();
                    selImageList.clear();
                    tempSelImageList.addAll(images);
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    /**
     * 点击返回按钮 弹出弹窗
     */
    @Override
    public void onBackClick(View v) {
        // Confirm dialog about abandoning the post, sized to the screen width minus 60 dp.
        // Touching outside or pressing back does not dismiss it, so the user must pick a button.
        // Only confirm finishes the activity; cancel leaves the draft open.
        new XPopup.Builder(mContext).maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asConfirm("提示", "确定放弃发布动态吗？\n发布动态可以增加您的曝光度", "等一等", "放弃",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false)
                .show();
    }

    // 点击手机屏幕返回键弹出弹窗
    @Override
    public void onBackPressedSupport() {
        // Same dialog as onBackClick, so the hardware back key also needs confirmation before
        // leaving.
        new XPopup.Builder(mContext).maxWidth(Util.getScreenWidth(mContext) - Util.dip2px(mContext, 60)).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .asConfirm("提示", "确定放弃发布动态吗？\n发布动态可以增加您的曝光度", "等一等", "放弃",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }, false)
                .show();
    }

    @OnClick({R.id.layout_dynamics_address, R.id.btn_send_dynamics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the address picker with request code 8002, whose result onActivityResult
            // reads.
            case R.id.layout_dynamics_address:
                // 选择定位
                startActivityForResult(new Intent(mContext, UserSelectAddressActivity.class), 8002);
                break;
            // Checks run in the order title, content, images. The first failure shows its message
            // and stops the send.
            case R.id.btn_send_dynamics:
                // 发布动态
                if (TextUtils.isEmpty(edDynamicsTitle.getText().toString().trim())) {
                    ToastUtils.toastText("标题不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(edDynamicsContent.getText().toString().trim())) {
                    ToastUtils.toastText("内容不能为空！");
                    return;
                }
                // At least one image in the current selection is required.
                if (selImageList == null || selImageList.size() == 0) {
                    ToastUtils.toastText("图片不能为空！");
                    return;
                }
                // fileList is cleared first so a repeated tap does not send the same paths twice.
                fileList.clear();
                for (ImageItem image : selImageList) {
                    fileList.add(image.path);
                }
                upLoadFiles(fileList);
                break;
        }
    }

    /**
     * 上传文件
     */
    private void upLoadFiles(List<String> files) {
        // The upload goes through the presenter with an empty parameter map. The post itself is
        // sent only from upLoadFileSuccess; on failure the presenter's message is shown and
        // nothing is published.
        HashMap<String, Object> uploadParamsMap = new HashMap<>();
        mPresenter.upLoadFile(uploadParamsMap, files);
    }

    @Override
    public void upLoadFileSuccess(List<String> imgUrls) {
        userSendDynamics(imgUrls);
    }

    @Override
    public void upLoadFileFail(String msg) {
        ToastUtils.toastText(msg);
    }

    @Override
    public void upLoadVideoFileSuccess(List<String> imgUrls) {

    }

    @Override
    public void upLoadVideoFileFail(String msg) {

    }

    /**
     * 动态发布
     */
    private void userSendDynamics(List<String> imgUrls) {
        // Joins the uploaded URLs with commas and no trailing separator: u1 and u2 give u1,u2, and
        // a single URL is passed unchanged.
        stringBuffer = new StringBuffer();
        for (String imgUrl : imgUrls) {
            if (TextUtils.isEmpty(stringBuffer.toString())) {
                stringBuffer.append(imgUrl);
            } else {
                stringBuffer.append(",");
                stringBuffer.append(imgUrl);
            }
        }

        // Coordinates and place come from whichever ran last, the location fix or the address
        // pick, or stay at the defaults if neither did.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("title", edDynamicsTitle.getText().toString().trim());
        mParams.put("content", edDynamicsContent.getText().toString().trim());
        mParams.put("imgs", stringBuffer.toString());
        mParams.put("lng", lon);
        mParams.put("lat", lat);
        mParams.put("city", city);
        // 发布第三个地址地区
        mParams.put("area", area);
        mPresenter.userSendDynamics(mParams);
    }

    @Override
    public void userSendDynamicsSuccess(String msg) {
        // 发动态成功
        ToastUtils.toastText(msg);
        // The screen closes only after the server reports success. On failure the draft stays open
        // for another try.
        finish();
    }

    @Override
    public void userSendDynamicsFail(String msg) {
        // 发动态失败
        ToastUtils.toastText(msg);
    }

    /**
     * 初始化Map
     */
    private void initMap(Bundle savedInstanceState) {
        // Registers this activity as the map's load listener and location source. Enabling the
        // my-location layer at the end is what leads the map to call activate.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setOnMapLoadedListener(this);// 地图加载完成监听
        mAMap.setLocationSource(this);// 设置定位监听

        MyLocationStyle myLocationStyle = new MyLocationStyle();

        // Draws the accuracy circle in blue at alpha 100 of 255 with no outline. The marker is
        // anchored at half its width and 70% of its height.
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.anchor(0.5f, 0.7f);

        mAMap.setMyLocationStyle(myLocationStyle);
        // 缩放级别
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.radius(20);

        mAMap.addCircle(circleOptions);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示，非必需设置。

        mAMap.setMyLocationEnabled(true);// 显示当前手机位置(内置【有无蓝点】功能)
    }

    /**
     * 定位完成回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are forwarded to the map and copied into city, district and
        // the coordinates. The label then shows city·district, and the client is stopped so the
        // first good fix is kept. A fix arriving after an address was picked replaces that pick. A
        // non-zero error code does nothing, while a missing listener or location shows the failure
        // toast.
        location = aMapLocation;
        if (mListener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);
                new LatLng(location.getLatitude(), location.getLongitude());
                city = location.getCity();
                area = location.getDistrict();

                stringBuffer = new StringBuffer();
                stringBuffer.append(location.getCity());
                stringBuffer.append("·");
                stringBuffer.append(location.getDistrict());

                tvDynamicsAddress.setText(stringBuffer.toString());

                lon = location.getLongitude();
                lat = location.getLatitude();
                mLocationClient.stopLocation();
            }
        } else {
            ToastUtils.toastText("定位失败");
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this when the my-location layer is enabled. It builds a fresh client each
        // time, running continuously in high-accuracy mode with address lookup and a 2000 ms
        // interval. Polling ends in onLocationChanged after the first good fix.
        mListener = listener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);// 设置定位场景
        mLocationOption.setNeedAddress(true);// 设置是否返回地址信息
        mLocationOption.setOnceLocation(false);// 设置是否单次定位
        mLocationOption.setWifiActiveScan(true);// 设置是否强制刷新WIFI
        mLocationOption.setMockEnable(true);// 设置是否允许模拟定位
        mLocationOption.setInterval(2000);//设置定位时间间隔
        mLocationClient.setLocationOption(mLocationOption);
        // 此方法为每次进入定位界面都会定位，调用mLocationClient.stopLocation();方法后，只能定位当次，再次进入如果需要定位，需要上面这一句
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The listener is cleared first, so a late callback falls into the failure branch of
        // onLocationChanged instead of pushing a fix to the map.
        mListener = null;
        if (mLocationClient != null) {
            // 停止定位
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onResume() {
        // The map view has no lifecycle of its own, so each of these callbacks forwards the
        // matching activity event to it.
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Also stops and releases the location client if one was created.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 定位权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which dispatches it to onPermissionsGranted or
        // onPermissionsDenied. Both are empty, so neither outcome changes the screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
