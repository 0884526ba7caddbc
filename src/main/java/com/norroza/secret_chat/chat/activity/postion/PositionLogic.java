package com.norroza.secret_chat.chat.activity.postion;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Holds the city the device was last located in: its name (shown in the city header) and a code
 * that the header matches against CityValue.getArea() by equality or containment. Callers may set
 * it directly, or ask for one located fix with {@link #locate(Context, Runnable)}.
 */
public class PositionLogic {

    private static volatile PositionLogic instance;

    private String cityName = "";
    private String cityCode = "";

    private PositionLogic() {
    }

    public static PositionLogic getInstance() {
        if (instance == null) {
            synchronized (PositionLogic.class) {
                if (instance == null) {
                    instance = new PositionLogic();
                }
            }
        }
        return instance;
    }

    /** The located city's name, or "" when not located yet. */
    public String getCityName() {
        return cityName;
    }

    /** The located city's code, or "" when not located yet. */
    public String getCityCode() {
        return cityCode;
    }

    /** Stores the current city. Null values are kept as "". */
    public void setCity(String name, String code) {
        this.cityName = name == null ? "" : name;
        this.cityCode = code == null ? "" : code;
    }

    /**
     * Asks the location client for one fix with its address and stores the fix's city. The
     * location client gives no separate city code, so the city name serves as the code (the header
     * matches by containment, so "北京市" still finds "北京"). A failed fix keeps the old values.
     * onDone (may be null) runs after the result, successful or not.
     */
    public void locate(Context context, final Runnable onDone) {
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.stopLocation();
                client.onDestroy();
                if (location != null && location.getErrorCode() == 0 && !TextUtils.isEmpty(location.getCity())) {
                    setCity(location.getCity(), location.getCity());
                }
                if (onDone != null) {
                    onDone.run();
                }
            }
        });
        client.startLocation();
    }
}
