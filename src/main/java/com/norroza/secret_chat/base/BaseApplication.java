/*
 * Sets up the process once, in onCreate. It publishes itself as the static instance, starts
 * xUtils, builds the Dagger component and injects itself, starts CountryService, then configures
 * RongIM. The activity list is plain shared state that activities add to and remove from.
 * getList() hands out that list itself, not a copy.
 */
package com.norroza.secret_chat.base;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.norroza.secret_chat.chat.RongCloudUtils;
import com.norroza.secret_chat.chat.RongExtensionModule;
import com.norroza.secret_chat.chat.VideoMessage;
import com.norroza.secret_chat.chat.VideoMessageItemProvider;
import com.norroza.secret_chat.di.AppComponent;
import com.norroza.secret_chat.di.DaggerAppComponent;
import com.norroza.secret_chat.di.module.AppModule;
import com.norroza.secret_chat.di.module.HttpModule;

import com.norroza.secret_chat.live.ChatroomKit;

import org.xutils.x;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        // Set before anything else so code run by the later steps can already call getInstance().
        instance = this;
        // The app's local tables (DaoConfig, CityDB, FriendDbOper) go through xUtils.
        x.Ext.init(this);
        // Must be built before the user-info provider below can run, since that lambda fetches
        // profiles through it.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
        appComponent.inject(this);
        startService(new android.content.Intent(this, com.norroza.secret_chat.utils.database.city.CountryService.class));
        // The IM client and the live rooms' chat-room kit with their message types; the chat
        // input bar's plugins; received messages; chat peers' names and avatars from the app's users.
        RongIM.init(this);
        ChatroomKit.init(this);
        // Unregisters every default extension module, so the chat input bar gets its plugins only
        // from RongExtensionModule.
        for (DefaultExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            RongExtensionManager.getInstance().unregisterExtensionModule(module);
        }
        RongExtensionManager.getInstance().registerExtensionModule(new RongExtensionModule());
        // The custom VideoMessage type and the provider that draws it in a conversation are
        // registered as a pair.
        RongIM.registerMessageType(VideoMessage.class);
        RongIM.registerMessageTemplate(new VideoMessageItemProvider());
        RongIM.setOnReceiveMessageListener((message, left) -> RongCloudUtils.handleReceivedMessage(message));
        RongIM.setUserInfoProvider(userId -> {
            Map<String, Object> map = new HashMap<>();
            // The chat user id must be a decimal integer string; Integer.valueOf throws
            // NumberFormatException on anything else.
            map.put("user_id", Integer.valueOf(userId));
            // Any request error is dropped, so that user keeps whatever the chat UI already shows
            // until a later lookup succeeds.
            appComponent.getHttpApi().getUserInformation(map).subscribe(r -> RongIM.getInstance().refreshUserInfoCache(
                    new UserInfo(userId, r.getData().getName(), Uri.parse(String.valueOf(r.getData().getAvatar())))), e -> { });
            // Returns null at once, so the name and avatar appear only when refreshUserInfoCache
            // runs after the response; the true argument asks RongIM to cache what it gets.
            return null;
        }, true);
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
