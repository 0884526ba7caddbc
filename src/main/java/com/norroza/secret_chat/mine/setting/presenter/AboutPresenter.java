/*
 * Serves the about screen by turning each contract call into a request on HttpApi and routing the
 * response back to the attached view. Both methods follow one shape: subscribe with a
 * BaseSubscriber, register the subscription through addSubscribe, then on success pass the
 * unwrapped data and on failure pass only the error message.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.setting.contract.AboutContract;
import com.norroza.secret_chat.mine.setting.values.AppPlatformInfoValues;
import com.norroza.secret_chat.user.values.AppConfigValues;

import java.util.Map;

import javax.inject.Inject;

public class AboutPresenter extends RxPresenter<AboutContract.View> implements AboutContract.Presenter {

    /**
     * Dagger builds this with the current activity and the API client, and hands both to
     * RxPresenter; mHttpApi below comes from there.
     */
    @Inject
    public AboutPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void getAppPlatformInfo(Map<String, Object> options) {
        addSubscribe(mHttpApi.getAppPlatformInfo(options).subscribeWith(new BaseSubscriber<ResultData<AppPlatformInfoValues>>() {
            @Override
            public void onSuccess(ResultData<AppPlatformInfoValues> response) {
                // When no view is attached (mView is null), the response is dropped rather than
                // delivered.
                if (mView == null) {
                    return;
                }
                mView.getAppPlatformInfoSuccess(response.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage reaches the view; throwable, message and code go unused.
                mView.getAppPlatformInfoFail(errorMessage);
            }
        }));
    }

    @Override
    public void getEditionIntroduce(Map<String, Object> options) {
        // The edition introduction comes from the app config endpoint and is delivered as
        // AppConfigValues.
        addSubscribe(mHttpApi.getAppConfig(options).subscribeWith(new BaseSubscriber<ResultData<AppConfigValues>>() {
            @Override
            public void onSuccess(ResultData<AppConfigValues> response) {
                if (mView == null) {
                    return;
                }
                mView.getEditionIntroduceSuccess(response.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.getEditionIntroduceFail(errorMessage);
            }
        }));
    }

}
