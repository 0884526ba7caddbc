/*
 * Lazy singleton that starts one location request in its constructor and stores the city name when
 * the callback arrives. Both getters read the same field, so before the callback, after a failed
 * fix or with no city in the result, they return the initial value.
 */
package com.norroza.secret_chat.chat.activity.postion;

import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.norroza.secret_chat.base.BaseApplication;

/**
 * The city the device is in: its name (shown in the city header) and a code that the header
 * matches against CityValue.getArea(). Located once, when first asked for; "" until then. The
 * location gives no separate city code, so the name serves as the code (the header also matches
 * by containment, so "北京市" still finds "北京").
 */
public class PositionLogic {

    private static PositionLogic instance;

    private String cityName = "";

    private PositionLogic() {
        final AMapLocationClient client = new AMapLocationClient(BaseApplication.getInstance());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(location -> {
            // The client is released inside its own callback, since a once-only request delivers a
            // single result and no other reference to it is kept.
            client.onDestroy();
            // Error code 0 means success; a failure or blank city leaves the field unchanged, and
            // no new request is ever started by this instance.
            if (location != null && location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCity())) {
                cityName = location.getCity();
            }
        });
        client.startLocation();
    }

    /**
     * synchronized so two first callers cannot each build an instance and start two location
     * requests.
     */
    public static synchronized PositionLogic getInstance() {
        if (instance == null) {
            instance = new PositionLogic();
        }
        return instance;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityName;
    }
}
