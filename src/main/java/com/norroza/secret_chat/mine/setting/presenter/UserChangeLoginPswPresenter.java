/*
 * Backs the change-login-password screen with two requests on HttpApi: sendSms for the mobile code
 * and userSetLoginPsw for the change itself. Neither call depends on the other here, so the view
 * controls their order. Each result returns to the view as a message, and is dropped if no view is
 * attached.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.setting.contract.UserChangeLoginPswContract;

import java.util.Map;

import javax.inject.Inject;

public class UserChangeLoginPswPresenter extends RxPresenter<UserChangeLoginPswContract.View> implements UserChangeLoginPswContract.Presenter {

    @Inject
    public UserChangeLoginPswPresenter(Activity context, HttpApi api) {
        super(context, api);
    }

    @Override
    public void userGetMobileCode(Map<String, Object> options) {
        // The mobile code is requested through the sendSms endpoint, and the options map is passed
        // through unchanged.
        addSubscribe(mHttpApi.sendSms(options).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData response) {
                if (mView == null) {
                    return;
                }
                mView.userGetMobileCodeSuccess(response.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                mView.userGetMobileCodeFail(errorMessage);
            }
        }));
    }

    @Override
    public void userChangeLoginPsw(Map<String, Object> options) {
        // The change is submitted through userSetLoginPsw with the options map as given.
        addSubscribe(mHttpApi.userSetLoginPsw(options).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData response) {
                if (mView == null) {
                    return;
                }
                mView.userChangeLoginPswSuccess(response.getMessage());
            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                if (mView == null) {
                    return;
                }
                // Only errorMessage is forwarded; throwable, message and code are not used.
                mView.userChangeLoginPswFail(errorMessage);
            }
        }));
    }

}
