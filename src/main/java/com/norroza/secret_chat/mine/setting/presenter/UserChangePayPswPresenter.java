/*
 * Drives the change-payment-password screen with two independent server calls: one requests an SMS
 * code and one submits the new pay password, both through mHttpApi. Each call's stream is
 * subscribed with a BaseSubscriber and registered through addSubscribe from RxPresenter. Success
 * hands the server's message to the view, and failure hands over errorMessage. There is no
 * ordering between the two calls here, so any rule that the code must be fetched before the change
 * is up to the caller and the server.
 */
package com.norroza.secret_chat.mine.setting.presenter;

import android.app.Activity;

import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.base.RxPresenter;
import com.norroza.secret_chat.mine.setting.contract.UserChangePayPswContract;

import java.util.Map;

import javax.inject.Inject;

public class UserChangePayPswPresenter extends RxPresenter<UserChangePayPswContract.View> implements UserChangePayPswContract.Presenter {

    @Inject
    public UserChangePayPswPresenter(Activity mContext, HttpApi mHttpApi) {

        super(mContext, mHttpApi);

    }

    @Override
    public void userGetMobileCode(Map<String, Object> data) {

        // The request map goes to sendSms as given, and its keys are neither checked nor filled in
        // here.
        addSubscribe(mHttpApi.sendSms(data).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {

                // The view can be null by the time the response arrives, so the result is dropped
                // instead of calling into a missing view.
                if (mView == null) return;

                mView.userGetMobileCodeSuccess(t.getMessage());

            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {

                if (mView == null) return;

                // The view gets errorMessage. The throwable, message and code are not
                // passed on.
                mView.userGetMobileCodeFail(errorMessage);

            }
        }));
    }

    @Override
    public void userChangePayPsw(Map<String, Object> data) {

        // The change request goes to the userSetPayPsw endpoint with the caller's map unchanged.
        addSubscribe(mHttpApi.userSetPayPsw(data).subscribeWith(new BaseSubscriber<ResultData>() {
            @Override
            public void onSuccess(ResultData t) {

                if (mView == null) return;

                mView.userChangePayPswSuccess(t.getMessage());

            }

            @Override
            public void onFailure(Throwable throwable, String message, int code, String errorMessage) {

                // A failure after the view is gone is dropped silently, the same as a late
                // success.
                if (mView == null) return;

                mView.userChangePayPswFail(errorMessage);

            }
        }));

    }

}
