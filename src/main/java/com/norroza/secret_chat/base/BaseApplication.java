package com.norroza.secret_chat.base;

import android.app.Activity;
import android.app.Application;

import com.norroza.secret_chat.di.AppComponent;
import com.norroza.secret_chat.di.DaggerAppComponent;
import com.norroza.secret_chat.di.module.AppModule;
import com.norroza.secret_chat.di.module.HttpModule;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the app component and the open activities, oldest first.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    private AppComponent appComponent;

    private final List<Activity> activityList = new ArrayList<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The app's local tables (DaoConfig, CityDB, FriendDbOper) go through xUtils.
        x.Ext.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        appComponent.inject(this);
        startService(new android.content.Intent(this, com.norroza.secret_chat.utils.database.city.CountryService.class));
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public List<Activity> getList() {
        return activityList;
    }
}
