/*
 * Loads server configuration for a user agreement screen. getUserProtocol sends its params to
 * HttpApi.getAppConfig, registers the subscription with addSubscribe, and on reply calls mView's
 * success or fail method.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.user.contract.UserProtocolContract;
import com.norroza.secret_chat.user.values.AppConfigValues;

import java.util.Map;

import javax.inject.Inject;

public class UserProtocolPresenter extends RxPresenter<UserProtocolContract.View> implements UserProtocolContract.Presenter {

    @Inject
    public UserProtocolPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getUserProtocol(Map<String, Object> params) {
        // The request is getAppConfig, and the view gets the whole AppConfigValues payload, not a
        // single agreement field.
        addSubscribe(mHttpApi.getAppConfig(params).subscribeWith(new BaseSubscriber<ResultData<AppConfigValues>>() {
            @Override
            public void onSuccess(ResultData<AppConfigValues> data) {
                // Skips the reply when mView is null, so a reply with no view set does not throw.
                if (mView == null) {
                    return;
                }
                mView.getUserProtocolSuccess(data.getData());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage reaches the view; the throwable, message and code are dropped.
                mView.getUserProtocolFail(errorMessage);
            }
        }));
    }
}
