/*
 * Asks the server to send an SMS verification code. userGetMobileCode passes its params to
 * HttpApi.sendSms, registers the subscription through addSubscribe, and reports back to mView
 * through the success or fail callback. It repeats the SMS step of the login presenter, but
 * against its own contract's view type.
 */
package com.norroza.secret_chat.user.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.user.contract.UserMobileVerifyCodeContract;

import java.util.Map;

import javax.inject.Inject;

public class UserMobileVerifyCodePresenter extends RxPresenter<UserMobileVerifyCodeContract.View> implements UserMobileVerifyCodeContract.Presenter {

    @Inject
    public UserMobileVerifyCodePresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userGetMobileCode(Map<String, Object> params) {
        // The params map is forwarded untouched, so the caller must supply whatever fields sendSms
        // expects.
        addSubscribe(mHttpApi.sendSms(params).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData data) {
                // Guards against a reply arriving while mView is null; the reply is discarded
                // instead of calling a method on null.
                if (mView == null) {
                    return;
                }
                // The view gets the server message text, not a data payload. On failure only
                // errorMessage is passed, not the throwable, message or code.
                mView.userGetMobileCodeSuccess(data.getMessage());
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
}
