/*
 * Declares the presenter and view pair for the about screen. The presenter takes a map of request
 * options to fetch platform info or the edition introduction, and each request ends in a success
 * callback with the data or a fail callback with a message.
 */
package com.norroza.secret_chat.mine.setting.contract;

import com.norroza.secret_chat.base.BasePresenter;
import com.norroza.secret_chat.base.BaseView;
import com.norroza.secret_chat.mine.setting.values.AppPlatformInfoValues;
import com.norroza.secret_chat.user.values.AppConfigValues;

import java.util.Map;

public class AboutContract {
    public interface View extends BaseView {
        void getAppPlatformInfoSuccess(AppPlatformInfoValues values);

        void getAppPlatformInfoFail(String msg);

        void getEditionIntroduceSuccess(AppConfigValues values);

        void getEditionIntroduceFail(String msg);
    }

    public interface Presenter extends BasePresenter<View> {
        void getAppPlatformInfo(Map<String, Object> options);

        void getEditionIntroduce(Map<String, Object> options);
    }
}
