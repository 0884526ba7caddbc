/*
 * Lets the user pick a check-in address on an AMap map and returns it to the caller. Location
 * comes from the map's location source: activate starts an AMapLocationClient, and the first
 * successful fix places a marker, records city and district, and starts a nearby lookup. Tapping
 * the map starts the same lookup for the tapped point. Results from onPoiSearched or
 * onRegeocodeSearched refill dataList, which the NearbyAdapter shares, and the adapter's delegate
 * stores the chosen row in poiItemValues. The title bar's right text then returns that entry with
 * city, area and coordinates through setResult and closes the screen.
 */
package com.norroza.secret_chat.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseActivity;
import com.norroza.secret_chat.home.adapter.NearbyAdapter;
import com.norroza.secret_chat.home.values.PoiItemValues;
import com.norroza.secret_chat.utils.GetAddressUtil;
import com.norroza.secret_chat.utils.LocationUtil;
import com.norroza.secret_chat.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own listener for map, location, search, geocoding, adapter-selection and permission
 * events, so every result lands in the fields below and onRightTextClick reads them back.
 */
public class UserSelectAddressActivity extends BaseActivity implements AMap.OnMarkerClickListener, NearbyAdapter.NearbyAdapterDelegate, AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMapClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.mapView)
    MapView mMapView;//地图的容器
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    private AMap mAMap;//地图对象
    private MarkerOptions markOptions;//绘制坐标点的地图对象参数选项
    /**
     * Only one GPS marker exists at a time; setMarket removes the previous one before adding a new
     * one.
     */
    private Marker mGPSMarker;//绘制坐标点的实例
    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged only updates
     * the blue dot while it is set.
     */
    private OnLocationChangedListener mListener;//位置变化时的监听事件
    public AMapLocationClient mLocationClient = null;//定位客户端
    public AMapLocationClientOption mLocationOption = null;//客户端的参数
    private AMapLocation location;//经纬度及城市等等的定位对象
    /**
     * city and area are filled by a location fix or by the map-tap address lookup, then copied
     * into the returned result; they stay empty until one of these succeeds.
     */
    private String city = "";//城市
    private String area = "";//区
    private Intent intent;
    //文字搜索
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private PoiResult poiResult; // poi返回的结果
    /**
     * doSearchQuery always resets this to 0, so only the first page of results is requested.
     */
    private int currentPage;// 当前页面，从0开始计数

    private NearbyAdapter nearbyAdapter;
    /**
     * The currently chosen entry: set by the adapter delegate or, after a POI search, defaulted to
     * the first result; onRightTextClick refuses to return while it is null.
     */
    private PoiItemValues poiItemValues;
    private GeocodeSearch geocoderSearch;
    private LatLng latLng;
    /**
     * Centre of the next POI search and of getGeoSearche; set from a location fix or a map tap and
     * null before either, so no search may start earlier.
     */
    private Double searchLat;//用于搜索的经纬度
    private Double searchLon;
    private List<PoiItem> poiItems;
    /**
     * Chooses the lookup after a fix or tap: true runs doSearchQuery, false runs getAddress and
     * fills the list through onRegeocodeSearched.
     */
    private boolean searchOk = true;//为true时进行poi搜索，否则进行逆地理编码来获取地址
    /**
     * The same list instance is handed to NearbyAdapter, so callbacks clear and refill it in place
     * and then call notifyDataSetChanged instead of replacing it.
     */
    private List<PoiItemValues> dataList = new ArrayList<>();
    private boolean hasPermission = false;//默认没有定位权限

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_select_address;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initialize() {
        setTitleText("选择签到地址");
        setTitleRightTextColor(getResources().getColor(R.color.textcolor_blue_20B1FF));
        setTitleRightText("确定");
        hasPermission = EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasPermission) {
            EasyPermissions.requestPermissions(this, "为了更好使用软件,我们需要您的定位权限", 100, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        rvAddress.setHasFixedSize(true);
        nearbyAdapter = new NearbyAdapter(mContext, dataList);//实例化适配器
        nearbyAdapter.setNearbyAdapterDelegate(this);//设置适配器点击事件
        rvAddress.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvAddress.setAdapter(nearbyAdapter);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.bgColor;
    }

    @Override
    protected boolean isShowStatusBar() {
        return true;
    }

    /**
     * mMapView must receive onCreate before initMap calls getMap on it.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMapView.onCreate(savedInstanceState);
        initMap(savedInstanceState);//初始化地图
    }

    /**
     * Registers this activity as map-load, map-click, location-source and geocode listener, styles
     * the location dot and zooms to level 17; enabling the location layer at the end is what leads
     * the map to call activate and start locating.
     */
    private void initMap(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        geocoderSearch = new GeocodeSearch(this);
        mAMap = mMapView.getMap();//获取地图对象
        mAMap.setOnMapLoadedListener(this);//地图加载完成的事件
        mAMap.setOnMapClickListener(this);//给地图设置点击事件
        mAMap.setLocationSource(this);// 设置定位源
        geocoderSearch.setOnGeocodeSearchListener(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//定位蓝点的样式
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));//设置定位蓝点的外圈的颜色
        myLocationStyle.strokeWidth(0.0f);//设置定位蓝点精度圆圈的宽度
        myLocationStyle.anchor(0.5f, 0.7f);//设置定位点偏移量
        mAMap.setMyLocationStyle(myLocationStyle);//将地址的参数添加进地图
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(17));//给地图设置缩放值
        CircleOptions circleOptions = new CircleOptions();//地图上添加一个圆圈的配置参数
        circleOptions.radius(20);//设置圆圈半径
        mAMap.addCircle(circleOptions);//将圆圈的参数添加进地图
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);//是否显示定位的按钮
        mAMap.setMyLocationEnabled(true);//是否定位的小蓝点
    }

    @Override
    public void selectAdress(PoiItemValues values) {
        poiItemValues = values;
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        if (poiItemValues != null) {
            intent = new Intent();
            poiItemValues.setCity(city);
            poiItemValues.setArea(area);
            poiItemValues.setLat(poiItemValues.getLat());
            poiItemValues.setLng(poiItemValues.getLng());
            intent.putExtra("poiItemValues", poiItemValues);
            intent.putExtra("city", city);//城市
            intent.putExtra("area", area);//区
            intent.putExtra("lat", poiItemValues.getLat());//纬度
            intent.putExtra("lng", poiItemValues.getLng());//经度
            intent.setExtrasClassLoader(getClassLoader());
            setResult(-1, intent);
            finish();
        } else {
            ToastUtils.toastText("请选择地址");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        location = aMapLocation;
        if (mListener != null && location != null) {
            if (location != null && location.getErrorCode() == 0) {
                mListener.onLocationChanged(location);// 显示系统小蓝点
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                setMarket(latLng, location.getCity(), location.getPoiName());
                city = location.getCity();
                area = location.getDistrict();
                searchLon = location.getLongitude();
                searchLat = location.getLatitude();
                if (searchOk) {//重新搜索
                    doSearchQuery("政府机构及社会团体|公司企业", "130000|170000");
                } else {
                    getAddress(latLng);
                }
                // 停止定位
                mLocationClient.stopLocation();
            }
        } else {
            ToastUtils.toastText("定位失败");
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(20000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onMapClick(final LatLng latLng) {
        //点击地图清除地图上的marker
        mAMap.clear();
        searchLon = latLng.longitude;
        searchLat = latLng.latitude;
        setMarket(latLng, "", "");
        LocationUtil.getCurrentLocation(this, new LocationUtil.LocationCallBack() {
            @Override
            public void onSuccess(Location location) {
                GetAddressUtil getAddressUtil = new GetAddressUtil(mContext);
                String address = getAddressUtil.getAddress(latLng.longitude, latLng.latitude);
                // The address string is split at its first underscore: for "A_B" city becomes "A"
                // and area becomes "B".
                city = address.substring(0, address.indexOf("_"));
                area = address.substring(address.indexOf("_") + 1, address.length());
            }

            @Override
            public void onFail(String errorInfo) {
            }
        });
        //获取地址信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits 500 ms before starting the lookup; the lookup itself is asynchronous,
                    // so this thread ends right after sending it.
                    Thread.sleep(500);
                    if (searchOk) {//重新搜索
                        doSearchQuery("政府机构及社会团体|公司企业", "130000|170000");
                    } else {
                        getAddress(latLng);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // A plain marker is added at the tap besides the draggable one from setMarket, and the
        // camera recentres without changing zoom.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        mAMap.addMarker(markerOptions);
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();// 隐藏infowindow窗口
        } else {
            marker.showInfoWindow();
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState); //保存地图当前的状态
        }
    }

    public void onResume() {
        super.onResume();
        if (mMapView != null) {//生命周期的回调事件
            mMapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {//生命周期的回调事件
            mMapView.onPause();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {//生命周期的回调事件
            mMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    private void setMarket(LatLng latLng, String title, String snippet) {
        // Replaces the previous GPS marker with a new draggable one at latLng; its info window
        // opens only when the snippet is non-empty, so a map tap, which passes an empty snippet,
        // shows none.
        if (null != mGPSMarker) {
            mGPSMarker.remove();
        }
        markOptions = new MarkerOptions();
        markOptions.draggable(true);//设置Marker可拖动
        mGPSMarker = mAMap.addMarker(markOptions);
        mGPSMarker.setPosition(latLng);
        mGPSMarker.setSnippet(snippet); // 设置marker描述
        if (!TextUtils.isEmpty(snippet)) {
            mGPSMarker.showInfoWindow();// 设置默认显示信息窗口
        }
        mMapView.invalidate();// 刷新地图
    }

    /**
     * POI搜索回调
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only code 1000 is handled as a result, and any other code is shown in a toast. A result
        // whose query is not the latest one started by doSearchQuery is dropped, so an older
        // search finishing late cannot overwrite the list.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有一些搜索建议，
                    poiResult.getSearchSuggestionKeywords();
                    // Rebuilds the list from the first page: for 3 POIs dataList gets 3 entries,
                    // the first marked selected and also stored as poiItemValues so confirming
                    // works without a tap; with 0 POIs the list empties and the selection is
                    // cleared.
                    dataList.clear();
                    for (int i = 0; i < poiItems.size(); i++) {
                        PoiItemValues values = new PoiItemValues();
                        if (dataList.size() == 0 && i == 0) {
                            values.setSelected(true);
                        }
                        values.setLat(poiItems.get(i).getLatLonPoint().getLatitude());
                        values.setLng(poiItems.get(i).getLatLonPoint().getLongitude());
                        values.setTitle(poiItems.get(i).getTitle());
                        values.setSnippet(poiItems.get(i).getSnippet());
                        dataList.add(values);
                    }
                    if (dataList != null && dataList.size() > 0)
                        this.poiItemValues = dataList.get(0);
                    else
                        this.poiItemValues = null;
                    nearbyAdapter.notifyDataSetChanged();
                }
            } else {
                Toast.makeText(mContext, "无搜索结果", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "错误码" + rCode, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    //<editor-fold desc="获取位置信息">
    /**
     * 发送逆地理编码请求
     */
    public void getAddress(final LatLng latLonPoint) {
        // Sends a reverse-geocoding request for the point with a range of 1000 in AMap
        // coordinates; the answer arrives in onRegeocodeSearched on this activity.
        LatLonPoint lp = new LatLonPoint(latLonPoint.latitude, latLonPoint.longitude);
        RegeocodeQuery query = new RegeocodeQuery(lp, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    private void getGeoSearche() {
        // Same request as getAddress, but built from the stored searchLat and searchLon, which
        // must be non-null.
        LatLonPoint lp = new LatLonPoint(searchLat, searchLon);
        RegeocodeQuery query = new RegeocodeQuery(lp, 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Refills dataList from the POIs around the reverse-geocoded address, marking the first
        // selected. Unlike onPoiSearched it leaves poiItemValues unchanged, so the earlier choice
        // stays in effect until a row is tapped; a null or empty POI list leaves the list empty.
        if (rCode == 1000) {
            poiItems = result.getRegeocodeAddress().getPois();
            dataList.clear();
            if (poiItems != null && poiItems.size() > 0) {
                for (int i = 0; i < poiItems.size(); i++) {
                    PoiItemValues values = new PoiItemValues();
                    if (dataList.size() == 0 && i == 0) {
                        values.setSelected(true);
                    }
                    values.setLat(poiItems.get(i).getLatLonPoint().getLatitude());
                    values.setLng(poiItems.get(i).getLatLonPoint().getLongitude());
                    values.setTitle(poiItems.get(i).getTitle());
                    values.setSnippet(poiItems.get(i).getSnippet());
                    dataList.add(values);
                }
            }
            nearbyAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.ToastShortMessage(this, "获取地址信息失败,错误代码:" + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        // Forward geocoding is never requested here, so any result reaching this callback is
        // reported as a failure with its code.
        ToastUtils.ToastShortMessage(this, "获取地址信息失败,错误代码:" + rCode);
    }
    //</editor-fold>

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied; both take no action, so a grant does not restart locating from
        // here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keywords, String type) {
        // Builds the query with an empty keyword and the given type filter, asking for the first
        // page of up to 100 items within 1000 m of searchLat and searchLon. Storing it in query
        // lets onPoiSearched discard results from earlier searches.
        String key = "";
        currentPage = 0;
        query = new PoiSearch.Query(key, type, "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型

        query.setPageSize(100);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(searchLat, searchLon), 1000));// 设置搜索区域为以lp点为圆心，其周围1000米范围
        poiSearch.searchPOIAsyn();// 异步搜索
    }
}
